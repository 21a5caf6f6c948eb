/*
 * Callback that receives the list of codes for the checked categories.
 */
package com.melrivex.zgsc.listener;

import java.util.List;

/**
 * 品类勾选
 */
public interface OnSeedClickListener {
  void onSeedClick(List<String> codes);
}

/*
 * Notifies when an item, with its view, position and data, is selected or unselected.
 */
package com.melrivex.zgsc.listener;

import android.view.View;

public interface OnSeedSelectItemListener {
  void onItemSelected(View view, int position, Object data);

  void onItemUnselected(View view, int position, Object data);
}

/*
 * onPick receives the tapped row and its city; onCancel follows a cancelled dialog.
 */
package com.melrivex.joinmapmodule.interfaces;

import com.melrivex.joinmapmodule.bean.JoinCityBean;

/**
 * 城市选择结果回调
 */
public interface JoinOnPickListener {

    void onPick(int position, JoinCityBean data);

    void onCancel();
}

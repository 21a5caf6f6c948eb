package com.melrivex.joinmapmodule.interfaces;

import com.melrivex.joinmapmodule.bean.JoinCityBean;

/**
 * 定位结果回调，state 为 {@link com.melrivex.joinmapmodule.JoinCityPicker#LOCATE_SUCCESS} 或
 * {@link com.melrivex.joinmapmodule.JoinCityPicker#LOCATE_FAILED}
 */
public interface OnLocationListener {

    void onLocated(JoinCityBean city, int state);
}

/*
 * Receives the city picker's results for HomeFragment. A pick shows the chosen city's name in the
 * header and replaces the stored location under pref_location with one built from that city. A
 * cancel hands control back to the fragment so it can restore its theme.
 */
package com.melrivex.zgsc.fragment.button;

import android.util.Log;

import com.melrivex.joinmapmodule.bean.JoinCityBean;
import com.melrivex.joinmapmodule.interfaces.JoinOnPickListener;
import com.melrivex.zgsc.fragment.citypick.bean.LocationBean;
import com.melrivex.zgsc.utils.SharedPrefUtil;

/**
 * 定义城市选择器的回调监听器
 */
class CityPickListener implements JoinOnPickListener {
    final HomeFragment fragment;

    CityPickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPick(int requestCode, JoinCityBean data) {
        Log.e("HomeFragment", "onPick: " + data.toString());
        fragment.cityName.setText(" " + data.getName());
        // Any stored entry is removed before the new one is put under the same key, so only the
        // latest pick stays.
        LocationBean locationBean = (LocationBean) SharedPrefUtil.getInstance().get("pref_location");
        if (locationBean != null) {
            SharedPrefUtil.getInstance().remove("pref_location");
        }
        SharedPrefUtil.getInstance().put("pref_location", fragment.toLocationBean(data));
    }

    @Override
    public void onCancel() {
        fragment.onCityPickCancel();
    }
}

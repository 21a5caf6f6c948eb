/*
 * Contract for each row type in the DTU device list: an item builds its own view from the
 * inflater, its position, a convertView that may be recycled, and the adapter, and it handles
 * clicks in onViewClick.
 */
package com.melrivex.zgsc.bean;

import android.view.LayoutInflater;
import android.view.View;

import com.melrivex.zgsc.fragment.igcontrol.DtuDeviceListAdapter;

public interface IDtuDeviceItem {

    /**
     * 使用该接口来获取列表每一项的view
     * @param convertView view
     * @param adapter 其适配器
     */
    View getView(LayoutInflater inflater, int position, View convertView, DtuDeviceListAdapter adapter);

    void onViewClick(View view);
}

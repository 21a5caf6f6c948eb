/*
 * Callback for a row click, carrying the clicked view, the row's bean as Object, and its position.
 */
package com.melrivex.zgsc.adapter.msg;

import android.view.View;

/**
 * 新朋友点击监听
 */
public interface  OnClickItemListener{
     void onItemClick(View view, Object object,int position);

}

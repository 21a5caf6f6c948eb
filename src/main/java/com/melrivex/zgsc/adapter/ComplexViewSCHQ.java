package com.melrivex.zgsc.adapter;

import android.widget.LinearLayout;

import com.melrivex.zgsc.adapter.entity.SchqItemEntity;
import com.melrivex.zgsc.widget.MyMarqueeFactory;

/**
 * 蔬菜行情
 */
public class ComplexViewSCHQ extends MyMarqueeFactory<LinearLayout, SchqItemEntity> {
}

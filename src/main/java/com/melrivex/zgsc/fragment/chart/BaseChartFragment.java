package com.melrivex.zgsc.fragment.chart;

import com.melrivex.zgsc.base.BaseFragment;

/**
 * 图表页面基类：子类设置图表风格、坐标轴、图例并构造数据
 */
public abstract class BaseChartFragment extends BaseFragment {

    /**
     * 图表风格
     */
    protected abstract void setupChartStyle();

    /**
     * 图表x轴、y轴
     */
    protected abstract void setupAxes();

    /**
     * 图表图例
     */
    protected abstract void setupLegend();

    /**
     * 构造图表数据
     *
     * @param count 数据个数
     * @param range 数值范围
     */
    protected abstract void generateChartData(int count, float range);
}

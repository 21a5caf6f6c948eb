/*
 * Fills in the base swipe adapter with fixed resources given at construction: one item layout used
 * for every viewType, one layout for the right-hand menu, and the LayoutHelper that vlayout uses
 * to place the rows.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import androidx.annotation.LayoutRes;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 *  单条目代理适配器 右侧有删除按钮
 */
public abstract class SwipeItemDelegateAdapter<T> extends BaseSwipeDelegateAdapter<T> {

    private int itemLayoutRes;  // 布局资源id

    private int swipeLayoutRes; //右侧菜单的布局资源id

    private LayoutHelper layoutHelper;  //布局类

    /**
     * 构造函数
     *
     * @param itemLayoutRes   布局资源id
     * @param swipeLayoutRes 右侧菜单的布局资源id
     * @param layoutHelper    布局类
     */
    public SwipeItemDelegateAdapter(@LayoutRes int itemLayoutRes, @LayoutRes int swipeLayoutRes, LayoutHelper layoutHelper) {
        this.itemLayoutRes = itemLayoutRes;
        this.swipeLayoutRes = swipeLayoutRes;
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // viewType is ignored, so all rows share the same item layout.
        return itemLayoutRes;
    }

    @Override
    protected int getMenuLayoutRes() {
        return swipeLayoutRes;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}

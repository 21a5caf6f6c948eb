/*
 * vlayout section in which every row uses the same layout, with its LayoutHelper fixed at
 * construction. The parent classes inflate layoutRes for each holder, and the second constructor
 * passes an initial data collection on to the base adapter.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.Collection;

public abstract class SimpleDelegateAdapter<T> extends BaseDelegateAdapter<T> {

    private int layoutRes;
    private LayoutHelper layoutHelper;

    public SimpleDelegateAdapter(int layoutRes, LayoutHelper layoutHelper) {
        this.layoutRes = layoutRes;
        this.layoutHelper = layoutHelper;
    }

    public SimpleDelegateAdapter(int layoutRes, LayoutHelper layoutHelper, Collection<T> dataList) {
        super(dataList);
        this.layoutRes = layoutRes;
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        // The view type is ignored, so any type a subclass reports inflates this one layout.
        return layoutRes;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}

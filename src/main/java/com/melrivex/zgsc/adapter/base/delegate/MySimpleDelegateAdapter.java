/*
 * vlayout section with a distinct first row. Position 0 reports view type 1 and uses
 * type1LayoutRes, and every later position reports type 2 and uses type2LayoutRes; for three items
 * the types are 1, 2, 2.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import com.alibaba.android.vlayout.LayoutHelper;
import com.melrivex.zgsc.R;

public abstract class MySimpleDelegateAdapter<T> extends BaseDelegateAdapter<T> {

    private int type1LayoutRes;
    private int type2LayoutRes;

    private LayoutHelper layoutHelper;

    public MySimpleDelegateAdapter(int type1LayoutRes, int type2LayoutRes, LayoutHelper layoutHelper) {
        this.type2LayoutRes = type2LayoutRes;
        this.type1LayoutRes = type1LayoutRes;
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        if (viewType == 1) {
            return type1LayoutRes;
        } else if (viewType == 2){
            return type2LayoutRes;
        } else {
            // Types other than 1 and 2, which this class's getItemViewType does not report, fall
            // back to R.layout.adapter_vlayout_rv.
            return R.layout.adapter_vlayout_rv;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }
}

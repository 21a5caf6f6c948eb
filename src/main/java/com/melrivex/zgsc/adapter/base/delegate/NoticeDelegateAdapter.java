/*
 * vlayout section that inflates one layout for every row but reports view type 1 for position 0
 * and type 2 for every later position. getLayoutRes ignores the type, so both types inflate
 * layoutRes; the type only keeps first-row holders in a separate recycling pool.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import com.alibaba.android.vlayout.LayoutHelper;

public abstract class NoticeDelegateAdapter<T> extends BaseDelegateAdapter<T> {

    private int layoutRes;
    private LayoutHelper layoutHelper;

    public NoticeDelegateAdapter(int layoutRes, LayoutHelper layoutHelper) {
        this.layoutRes = layoutRes;
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return layoutRes;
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

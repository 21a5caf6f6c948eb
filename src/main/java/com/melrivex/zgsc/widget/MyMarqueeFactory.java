/*
 * Base factory holding the child views a marquee shows and the click listener that
 * MarqueeItemClickListener calls with a view and its holder.
 */
package com.melrivex.zgsc.widget;

import android.view.View;

import java.util.List;

public abstract class MyMarqueeFactory<T extends View, E> {

    protected List<View> views;
    /**
     * MarqueeItemClickListener reads this field directly, so it must be set before an item is
     * clicked.
     */
    protected OnItemClickListener<View, E> onItemClickListener;
    private MyMarqueeView marqueeView;

    /**
     * 含有实际绘制在界面的子View
     */
    public List<View> getViews() {
        return views;
    }

    public void setMarqueeView(MyMarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    public static class ViewHolder<V extends View, P> {

    }


    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(View v, ViewHolder<V, E> holder);
    }

}

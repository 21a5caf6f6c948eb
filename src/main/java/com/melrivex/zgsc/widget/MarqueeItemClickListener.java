/*
 * Forwards a click to the factory's item click listener together with the stored holder; both
 * fields must be set first.
 */
package com.melrivex.zgsc.widget;

import android.view.View;

class MarqueeItemClickListener implements View.OnClickListener {

    MyMarqueeFactory factory;
    MyMarqueeFactory.ViewHolder holder;

    @Override
    public void onClick(View v) {
        //noinspection unchecked
        factory.onItemClickListener.onItemClick(v, holder);
    }
}

/*
 * Base vlayout section adapter whose rows can be swiped to reveal a menu drawer. createHolder
 * wraps each inflated row in a SmartSwipe sliding consumer and attaches the subclass's menu layout
 * as the right drawer. It then returns a SwipeRecyclerViewHolder that holds both the wrapper view
 * and the consumer.
 */
package com.melrivex.zgsc.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.SwipeConsumerExclusiveGroup;
import com.billy.android.swipe.consumer.SlidingConsumer;
import com.melrivex.zgsc.utils.SwipeRecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public abstract class BaseSwipeDelegateAdapter<T> extends XDelegateAdapter<T, RecyclerViewHolder> {

    /**
     * One group per adapter instance, shared by all of its rows.
     */
    SwipeConsumerExclusiveGroup exclusiveGroup = new SwipeConsumerExclusiveGroup();

    @NonNull
    @Override
    protected RecyclerViewHolder getViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    protected RecyclerViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {

        View contentView = inflateView(parent, getLayoutRes(viewType));
        // Inflated without a parent, so the menu root gets no layout attributes from a container.
        View leftMenuView = LayoutInflater.from(parent.getContext()).inflate(getMenuLayoutRes(), null);

        // Each row gets its own sliding consumer. The colors are ARGB values: a translucent black
        // scrim and a darker shadow. Joining the shared exclusive group means that opening this
        // row's drawer closes any other drawer that is open.
        SwipeConsumer consumer = SmartSwipe.wrap(contentView)
                .addConsumer(new SlidingConsumer())
                .setRightDrawerView(leftMenuView)
                .setScrimColor(0x2F000000)
                .setShadowColor(0x80000000)
                .addToExclusiveGroup(exclusiveGroup);


        // The wrapper, not contentView, becomes the holder's itemView, because SmartSwipe puts the
        // content inside it.
        return new SwipeRecyclerViewHolder(consumer.getWrapper(), consumer);
    }

    protected abstract int getLayoutRes(int viewType);

    protected abstract int getMenuLayoutRes();

}

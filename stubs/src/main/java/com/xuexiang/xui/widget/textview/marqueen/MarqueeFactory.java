package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's MarqueeFactory (library not served here): makes one item view per data item
 * (generateMarqueeItemView) and hands a tapped one to the listener.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private OnItemClickListener<T, E> mListener;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mListener = listener;
    }

    public void setData(List<E> data) {
        mViews.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            T view = generateMarqueeItemView(data.get(i));
            ViewHolder<T, E> holder = new ViewHolder<>(view, data.get(i), i);
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(v, holder);
                }
            });
            mViews.add(view);
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    /** An item view with its data and position. */
    public static class ViewHolder<V extends View, P> {
        public final V mMarqueeView;
        public final P data;
        public final int position;

        ViewHolder(V view, P data, int position) {
            this.mMarqueeView = view;
            this.data = data;
            this.position = position;
        }

        public P getData() {
            return data;
        }
    }

    /** Called with the tapped item. */
    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(View view, ViewHolder<V, E> holder);
    }
}

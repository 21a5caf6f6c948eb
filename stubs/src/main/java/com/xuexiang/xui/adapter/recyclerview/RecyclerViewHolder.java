package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.imageview.ImageLoader;

/**
 * Stand-in for XUI's RecyclerViewHolder (library not served here): finds and caches the item's
 * views and fills them (text, image, click, visibility, background).
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** Cached. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public <T extends View> T findView(int viewId) {
        return findViewById(viewId);
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return findViewById(viewId);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public RecyclerViewHolder text(int viewId, CharSequence value) {
        TextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    public RecyclerViewHolder text(int viewId, int stringRes) {
        TextView view = findViewById(viewId);
        view.setText(stringRes);
        return this;
    }

    public RecyclerViewHolder image(int viewId, Drawable drawable) {
        ImageView view = findViewById(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /** Loaded through ImageLoader. */
    public RecyclerViewHolder image(int viewId, Object uri) {
        ImageView view = findViewById(viewId);
        ImageLoader.get().loadImage(view, uri);
        return this;
    }

    /** Id 0 means the item itself. */
    public RecyclerViewHolder click(int viewId, View.OnClickListener listener) {
        View view = viewId == 0 ? itemView : findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public RecyclerViewHolder visible(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder textColorId(int viewId, int colorRes) {
        TextView view = findViewById(viewId);
        view.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public RecyclerViewHolder backgroundResId(int viewId, int resId) {
        findViewById(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Called with the clicked item. */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
}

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
 * Obfuscated names as the callers use them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** findViewById (cached) */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /** findViewById */
    public <T extends View> T a(int viewId) {
        return findViewById(viewId);
    }

    /** findView */
    public <T extends View> T d(int viewId) {
        return findViewById(viewId);
    }

    /** findView */
    public View b(int viewId) {
        return findViewById(viewId);
    }

    /** getTextView */
    public TextView c(int viewId) {
        return findViewById(viewId);
    }

    /** getContext */
    public Context b() {
        return itemView.getContext();
    }

    /** text(viewId, value) */
    public RecyclerViewHolder text(int viewId, CharSequence value) {
        TextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    /** text */
    public RecyclerViewHolder a(int viewId, CharSequence value) {
        return text(viewId, value);
    }

    /** text(viewId, stringRes) */
    public RecyclerViewHolder a(int viewId, int stringRes) {
        TextView view = findViewById(viewId);
        view.setText(stringRes);
        return this;
    }

    /** image(viewId, drawable) */
    public RecyclerViewHolder a(int viewId, Drawable drawable) {
        ImageView view = findViewById(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /** image(viewId, uri): loaded through ImageLoader */
    public RecyclerViewHolder image(int viewId, Object uri) {
        ImageView view = findViewById(viewId);
        ImageLoader.get().loadImage(view, uri);
        return this;
    }

    /** image(viewId, uri) */
    public RecyclerViewHolder a(int viewId, Object uri) {
        return image(viewId, uri);
    }

    /** click(viewId, listener); id 0 means the item itself */
    public RecyclerViewHolder click(int viewId, View.OnClickListener listener) {
        View view = viewId == 0 ? itemView : findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /** click */
    public RecyclerViewHolder a(int viewId, View.OnClickListener listener) {
        return click(viewId, listener);
    }

    /** visible(viewId, visibility) */
    public RecyclerViewHolder c(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
        return this;
    }

    /** textColorId(viewId, colorRes) */
    public RecyclerViewHolder b(int viewId, int colorRes) {
        TextView view = findViewById(viewId);
        view.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /** backgroundResId(viewId, resId) */
    public RecyclerViewHolder d(int viewId, int resId) {
        findViewById(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Called with the clicked item. */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
}

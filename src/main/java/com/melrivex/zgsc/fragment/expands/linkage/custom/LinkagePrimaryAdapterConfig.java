/*
 * Configures the primary (group title) column of the linkage library's two-list view. It returns
 * the row layout and the ids of its root and title views, and styles each title by whether its
 * group is checked. Clicks go to a listener given at construction. setContext must run before
 * onBindViewHolder, which loads drawables and colours through that Context.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.melrivex.zgsc.R;

public class LinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

    private Context mContext;
    private OnPrimaryItemClickListener mListener;

    /**
     * listener may be null, and clicks are then ignored.
     */
    public LinkagePrimaryAdapterConfig(OnPrimaryItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isChecked, String title) {
        // The view in holder.mGroupTitle is cast to TextView, so the layout from getLayoutId() must
        // hold a TextView under the id from getGroupTitleViewId().
        TextView tv = (TextView) holder.mGroupTitle;
        tv.setText(title);
        // A checked row gets a grey drawable with a left border and an unchecked row a plain white
        // one. Both are set on every bind, so a recycled row never keeps its old look.
        tv.setBackground(isChecked ? mContext.getResources().getDrawable(R.drawable.background_full_border_grey_left) : mContext.getResources().getDrawable(R.drawable.background_no_corner_white));
        // Text turns the accent colour when checked and the title colour otherwise.
        tv.setTextColor(ContextCompat.getColor(mContext, isChecked ? R.color.colorAccent : R.color.text_color_title));
        // The checked title scrolls as a marquee, which TextView animates only while focused or
        // selected, hence the focus flags below. Unchecked titles are cut with an ellipsis.
        tv.setEllipsize(isChecked ? TextUtils.TruncateAt.MARQUEE :TextUtils.TruncateAt.END);
        tv.setFocusable(isChecked);
        tv.setFocusableInTouchMode(isChecked);
        //字幕重复滚动：-1时无限循环，n时循环次数
        tv.setMarqueeRepeatLimit(isChecked ? -1 : 0);
    }

    @Override
    public void onItemClick(LinkagePrimaryViewHolder holder, View clickedView, String title) {
        if (mListener != null) {
            mListener.onPrimaryItemClick(holder, clickedView, title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_linkage_primary;
    }

    @Override
    public int getRootViewId() {
        return R.id.layout_group;
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    public interface OnPrimaryItemClickListener {
        void onPrimaryItemClick(LinkagePrimaryViewHolder holder, View view, String title);
    }
}

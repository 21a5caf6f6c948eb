/*
 * Supplies the row layout, view ids, styling and callbacks for a primary (group title) list
 * through ICustomLinkagePrimaryAdapterConfig. setContext must run before the first bindItem,
 * because the colours are read through that Context. bindItem styles the title by whether its
 * group is checked and then hands the row to the bind listener. Clicks go only to the click
 * listener. Both listeners are optional and are set together by setListeners.
 */
package com.melrivex.zgsc.fragment.expands.linkage.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melrivex.zgsc.R;

public class DefaultLinkagePrimaryAdapterConfig implements ICustomLinkagePrimaryAdapterConfig {

    private Context mContext;
    private OnPrimaryItemBindListener mListener;
    private OnPrimaryItemClickListner clickListner;

    /**
     * Either listener may be null. The matching callback in bindItem or onItemClick is then
     * skipped.
     */
    public void setListeners(OnPrimaryItemBindListener mListener, OnPrimaryItemClickListner clickListner) {
        this.mListener = mListener;
        this.clickListner = clickListner;
    }

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void bindItem(CustomLinkagePrimaryViewHolder holder, boolean isChecked, String title) {
        // holder.titleView is cast, so the title view in the row layout must be a TextView.
        TextView tv = (TextView) holder.titleView;
        tv.setText(title);
        // mContext comes only from setContext, so binding before that call throws
        // NullPointerException.
        tv.setBackgroundColor(mContext.getResources().getColor(isChecked ? R.color.colorPurple : R.color.colorWhite));
        tv.setTextColor(ContextCompat.getColor(mContext, isChecked ? R.color.colorWhite : R.color.colorGray));
        // Only the checked row scrolls its title as a marquee, and a TextView animates a marquee
        // only while it is focused or selected, hence the focus flags. Unchecked titles end with
        // an ellipsis.
        tv.setEllipsize(isChecked ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        tv.setFocusable(isChecked);
        tv.setFocusableInTouchMode(isChecked);
        //字幕重复滚动：-1时无限循环，n时循环次数
        tv.setMarqueeRepeatLimit(isChecked ? -1 : 0);
        // Runs after the default styling, so the listener can override colours or text for this
        // row.
        if (mListener != null) {
            mListener.onPrimaryItemBind(holder, title);
        }
    }

    @Override
    public void onItemClick(CustomLinkagePrimaryViewHolder holder, View clickedView, String title, int position) {
        if (clickListner != null) {
            clickListner.onPrimaryItemClick(holder, clickedView, title, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_adapter_linkage_primary;
    }

    @Override
    public int getGroupTextId() {
        return R.id.tv_group;
    }

    @Override
    public int getGroupLayoutId() {
        return R.id.layout_group;
    }

    public interface OnPrimaryItemClickListner {
        void onPrimaryItemClick(CustomLinkagePrimaryViewHolder holder, View view, String title, int position);
    }

    public interface OnPrimaryItemBindListener {
        void onPrimaryItemBind(CustomLinkagePrimaryViewHolder holder, String title);
    }
}

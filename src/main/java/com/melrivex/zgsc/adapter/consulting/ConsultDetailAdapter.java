/*
 * Shows one consulting article as a one-row block inside a vlayout DelegateAdapter. The row holds
 * the author name, title, type tag, read, like and collection counts, and the HTML body in an
 * expandable text view. The article bean and the three counts are fixed at construction and no
 * setter exists, so showing new counts needs a new adapter. onCreateViewHolder inflates the detail
 * layout into a ButterKnife-bound ViewHolder. onBindViewHolder hands off to bindItemViewHolder,
 * which copies the bean into those views and attaches a listener that swaps the expand/collapse
 * label and icon.
 */
package com.melrivex.zgsc.adapter.consulting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.consulting.ConsultAllBean;
import com.melrivex.zgsc.widget.CircleImageView;
import com.melrivex.zgsc.widget.ExpandableTextView;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class ConsultDetailAdapter extends DelegateAdapter.Adapter {
    private String logTag = getClass().getSimpleName();
    /**
     * Never assigned in this class, so it keeps the int default 0, and position 0 reports view
     * type 0.
     */
    private int headerViewType;
    private LinearLayoutHelper layoutHelper;
    private Context context;
    private ConsultAllBean consultBean;
    /**
     * The counts are stored as given and only formatted into resource strings at bind time.
     */
    private int readNum;
    private int likeNum;
    private int collectionNum;

    public ConsultDetailAdapter(Context context, LinearLayoutHelper layoutHelper, ConsultAllBean consultBean, int readNum, int likeNum, int collectionNum) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.consultBean = consultBean;
        this.readNum = readNum;
        this.likeNum = likeNum;
        this.collectionNum = collectionNum;
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a ViewHolder, which is a
        // RecyclerViewHolder subclass.
        bindItemViewHolder((RecyclerViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed in, so the caller decides how this block is laid out within
        // the DelegateAdapter.
        return layoutHelper;
    }

    @NonNull
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_detail_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to headerViewType and any other position to its own index. Because
        // getItemCount is 1, only position 0 actually occurs.
        if (position == 0)
            return headerViewType;
        return position;
    }

    @SuppressLint("StringFormatMatches")
    public void bindItemViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.title.setText(consultBean.getTitle());
            // The body arrives as HTML markup, and Html.fromHtml turns it into styled text before
            // it reaches the expandable view.
            viewHolder.expandableTv.setText(Html.fromHtml(consultBean.getContent()));
            // Concatenating with an empty string turns any value into a String before display, so
            // a null name becomes the text "null".
            viewHolder.releaseName.setText("" + consultBean.getCreateName());
            // getString with an argument puts the count into the resource's placeholder. For
            // example, likeNum 12 fills the like-count string with 12. The read and collection
            // lines below work the same way.
            viewHolder.tvLikeNum.setText(String.format(context.getString(R.string.consult_likes_num, likeNum)));
            viewHolder.tvFollowNum.setText(String.format(context.getString(R.string.consult_collection_num, collectionNum)));
            viewHolder.tvReadNum.setText(String.format(context.getString(R.string.consult_read_num, readNum)));
            viewHolder.titleType.setText(consultBean.getInformationType());
            // The listener is attached again on every bind and captures this viewHolder, so it
            // only updates the label and icon of the row it was bound with.
            viewHolder.expandableTv.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {

                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    Log.e(logTag, "onExpandStateChanged: " + isExpanded);
                    // Expanded shows the collapse text and icon. Collapsed shows the expand-all
                    // text and icon.
                    if (isExpanded) {
                        viewHolder.expandAllText.setText(context.getString(R.string.consult_close_expand));
                        viewHolder.expandAllImgage.setImageResource(R.drawable.icon_close_expand);
                    } else {
                        viewHolder.expandAllText.setText(context.getString(R.string.consult_expand_all));
                        viewHolder.expandAllImgage.setImageResource(R.drawable.icon_open_expand);
                    }

                }
            });
        }
    }

    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.tx_image)
        CircleImageView txImage;
        @BindView(R.id.release_name)
        TextView releaseName;
        @BindView(R.id.follow_btn)
        Button followBtn;
        @BindView(R.id.top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.title_type)
        TextView titleType;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_all_text)
        TextView expandAllText;
        @BindView(R.id.expand_all_imgage)
        ImageView expandAllImgage;
        @BindView(R.id.expand_collapse)
        LinearLayout expandCollapse;
        @BindView(R.id.expandable_tv)
        ExpandableTextView expandableTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the bean holds.
        return 1;
    }
}

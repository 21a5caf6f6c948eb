/*
 * Shows each banner entry, a string passed to the image loader, in the row's ImageView, using a
 * flat grey placeholder while loading or when the string is empty. A click on an image forwards
 * its position to a banner click listener if one is set.
 */
package com.melrivex.zgsc.adapter.userinfo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melrivex.zgsc.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;

public class UserInfoBannerAdapter extends BaseRecyclerAdapter<String> {

    private String tag = getClass().getSimpleName();

    /**
     * One drawable shared by every row, used both as the loading placeholder and as the image for
     * empty entries.
     */
    private ColorDrawable placeholder = new ColorDrawable(Color.parseColor("#555555"));
    /**
     * True selects DiskCacheStrategyEnum.RESOURCE for each load; false would select NONE.
     */
    private boolean useDiskCache = true;
    /**
     * May be null; onItemClick then ignores the click.
     */
    private BannerLayout.OnBannerItemClickListener itemClickListener;

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder, final int position, String model) {

        Log.e(tag, "bindData: "+position);

        ImageView iv_image = (ImageView) holder.findViewById(R.id.riv);
        // TextUtils.isEmpty is true for both null and "", and either case skips the loader and
        // shows the placeholder directly.
        if (!TextUtils.isEmpty(model)) {
            ImageLoader.get().loadImage(iv_image, model, placeholder, useDiskCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
        } else {
            iv_image.setImageDrawable(placeholder);
        }
        // The lambda captures the position given at bind time, and that value is what the listener
        // receives.
        iv_image.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.userinfo_banner_image_item;
    }

    /**
     * item点击事件
     *
     * @param position 位置
     * @param v        点击的view
     */
    private void onItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}

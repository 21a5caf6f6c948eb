/*
 * Base class for indicator banners whose items are MyBannerItem.FrontFile records. Each page is
 * inflated from a layout the subclass supplies, its ImageView is filled from the item's file
 * address, and the title view shows the item's title. Every constructor calls init, which sets a
 * solid-colour placeholder, turns disk caching on and reads the height/width scale from the
 * container. loadImage uses that state to choose between sized loading, unsized loading and
 * showing only the placeholder.
 */
package com.melrivex.zgsc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.bean.seedlingSelection.MyBannerItem;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseIndicatorBanner;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.strategy.DiskCacheStrategyEnum;
import com.xuexiang.xui.widget.imageview.strategy.LoadOption;

import java.lang.ref.WeakReference;

/**
 * T is the concrete subclass type, passed through to the base banner.
 */
public abstract class BaseImageBanner<T extends BaseImageBanner<T>> extends BaseIndicatorBanner<MyBannerItem.FrontFile, T> {
    /**
     * 占位图
     */
    protected Drawable placeHolderDrawable;
    /**
     * 开启磁盘缓存功能
     */
    protected boolean enableCache;
    /**
     * 图片长/宽
     */
    protected double scale;

    public BaseImageBanner(Context context) {
        super(context);
        init(context);
    }

    public BaseImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        placeHolderDrawable = new ColorDrawable(ResUtils.getColor(R.color.default_image_banner_placeholder_color));
        //默认使用磁盘缓存
        enableCache = true;
        // Read once at construction; a value of 0 or below makes loadImage skip fixed sizing.
        scale = this.getContainerScale();
    }

    @Override
    public void onTitleSelect(TextView tv, int position) {
        // A null item leaves the title text unchanged.
        MyBannerItem.FrontFile item = getItem(position);
        if (item != null) {
            tv.setText(item.getTitle());
        }
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(getContext(), getItemLayoutId(), null);
        ImageView imageView = (ImageView) inflate.findViewById(getImageViewId());
        WeakReference<ImageView> reference = new WeakReference<>(imageView);
        ImageView imgView = reference.get();

        // When the item is null, the inflated page is returned with its image left as the layout
        // defines it.
        MyBannerItem.FrontFile item = getItem(position);
        if (item != null && imgView != null) {
            loadImage(imgView, item);
        }
        return inflate;
    }

    /**
     * Layout for one page; the view with getImageViewId() inside it must be an ImageView, or the
     * cast in onCreateItemView fails.
     */
    protected abstract int getItemLayoutId();

    protected abstract int getImageViewId();

    protected void loadImage(ImageView imgView, MyBannerItem.FrontFile item) {
        String imageUrl = item.getFileAddress();
        if (!TextUtils.isEmpty(imageUrl)) {
            // For example, item width 1080 and scale 0.5 give a 1080 x 540 image, cropped from the
            // centre, and the loader is asked for that size.
            if (scale > 0) {
                // 按长/宽比例设置图片尺寸
                int imageWidth = getItemWidth();
                int imageHeight = (int) (imageWidth * scale);
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
                LoadOption option = LoadOption.of(placeHolderDrawable)
                        .setSize(imageWidth, imageHeight)
                        .setCacheStrategy(enableCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
                ImageLoader.get().loadImage(imgView, imageUrl, option);
            } else {
                ImageLoader.get().loadImage(imgView, imageUrl, placeHolderDrawable, enableCache ? DiskCacheStrategyEnum.RESOURCE : DiskCacheStrategyEnum.NONE);
            }
        } else {
            // A null or empty address shows only the placeholder colour.
            imgView.setImageDrawable(placeHolderDrawable);
        }
    }

    public boolean getEnableCache() {
        return enableCache;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public double getScale() {
        return scale;
    }

    @Override
    protected void onDetachedFromWindow() {
        // pauseScroll() runs before the superclass detach, while the banner is still attached.
        pauseScroll();
        super.onDetachedFromWindow();
    }
}

/*
 * Each showAdDialog call builds a new translucent dialog holding a ViewPager and a close label.
 * The pager's size comes from paddingDp and widthPerHeight, and it has one Glide-loaded image page
 * per AdInfo, or none when the list is null. The close label calls any close listener and then
 * dismisses the dialog. The transformer, padding, ratio and background setters are read only when
 * the dialog is shown, while both listeners are read at click time. dismissAdDialog acts only on
 * the dialog made by the latest call.
 */
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

/**
 * Stand-in for adlibrary's AdManager (library not served here; adverts are a service that is not
 * rebuilt): a plain dialog paging through the given adverts' images, with a close button. The
 * bounciness and speed of the entry animation are taken and ignored (there is none here).
 */
public class AdManager {

    private final Activity activity;
    private final List<AdInfo> adInfos;
    private ViewPager.PageTransformer transformer;
    private int paddingDp = 44;
    private float widthPerHeight = 0.75f;
    private boolean backTransparent = true;
    private double bounciness;
    private double speed;
    private OnImageClickListener imageClickListener;
    private View.OnClickListener closeListener;
    private Dialog dialog;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        this.transformer = transformer;
        return this;
    }

    public AdManager setPadding(int paddingDp) {
        this.paddingDp = paddingDp;
        return this;
    }

    public AdManager setWidthPerHeight(float widthPerHeight) {
        this.widthPerHeight = widthPerHeight;
        return this;
    }

    public AdManager setAnimBackViewTransparent(boolean backTransparent) {
        this.backTransparent = backTransparent;
        return this;
    }

    public AdManager setBounciness(double bounciness) {
        this.bounciness = bounciness;
        return this;
    }

    public AdManager setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    /** Shows the dialog; the animation type is taken and ignored (there is no entry animation). */
    public void showAdDialog(int animType) {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(backTransparent ? Color.TRANSPARENT : 0x99000000);
        int pad = (int) (paddingDp * activity.getResources().getDisplayMetrics().density);
        int width = activity.getResources().getDisplayMetrics().widthPixels - 2 * pad;

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new AdPagerAdapter());
        if (transformer != null) pager.setPageTransformer(true, transformer);
        root.addView(pager, new FrameLayout.LayoutParams(width, (int) (width / widthPerHeight), Gravity.CENTER));

        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (closeListener != null) closeListener.onClick(v);
            dismissAdDialog();
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private class AdPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return adInfos == null ? 0 : adInfos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AdInfo info = adInfos.get(position);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setContentDescription(info.getTitle());
            Glide.with(activity).load(info.getActivityImg()).into(image);
            image.setOnClickListener(v -> {
                if (imageClickListener != null) imageClickListener.onImageClick(v, info);
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo adInfo);
    }
}

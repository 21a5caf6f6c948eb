package com.xuexiang.xui.widget.banner.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for XUI's BannerLayout (library not served here): a container; the code uses only its item click listener type. */
public class BannerLayout extends FrameLayout {

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called with the tapped position. */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}

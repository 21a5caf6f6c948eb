/*
 * Fills in the two hooks of BaseImageBanner: the item layout seed_radius_banner_item and the view
 * id iv. Apart from these hooks, it only passes its two constructors straight through.
 */
package com.melrivex.zgsc.widget.seedingSelection;

import android.content.Context;
import android.util.AttributeSet;

import com.melrivex.zgsc.R;
import com.melrivex.zgsc.widget.BaseImageBanner;

/**
 * The image banner at the top of the seedling market.
 */
public class RadiusImageBanner extends BaseImageBanner<RadiusImageBanner> {

    public RadiusImageBanner(Context context) {
        super(context);
    }

    public RadiusImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.seed_radius_banner_item;
    }

    @Override
    protected int getImageViewId() {
        return R.id.iv;
    }
}

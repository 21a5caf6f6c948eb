package com.xuexiang.xui.adapter.simple;

import android.graphics.drawable.Drawable;

import com.xuexiang.xui.utils.ResUtils;

/** Stand-in for XUI's AdapterItem (library not served here): a title with an icon. */
public class AdapterItem {

    private CharSequence mTitle;
    private Drawable mIcon;

    public AdapterItem(CharSequence title, Drawable icon) {
        mTitle = title;
        mIcon = icon;
    }

    public AdapterItem(CharSequence title, int drawableId) {
        this(title, ResUtils.getDrawable(drawableId));
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    @Override
    public String toString() {
        return String.valueOf(mTitle);
    }
}

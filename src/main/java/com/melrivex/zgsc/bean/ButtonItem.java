/*
 * A menu entry for a simple list adapter: the title and icon go to AdapterItem, and the entry also
 * carries a Class and an int tab id. Their setters return the item itself, so calls can be chained
 * after construction.
 */
package com.melrivex.zgsc.bean;

import android.graphics.drawable.Drawable;

import com.xuexiang.xui.adapter.simple.AdapterItem;

public class ButtonItem extends AdapterItem {

    /**
     * 跳转的类
     */
    private Class cl;
    /**
     * Not set by the constructor, so it stays 0 until setTabEntryId is called.
     */
    private int tabEntryId;

    public ButtonItem(CharSequence title, Drawable icon, Class cl) {
        super(title, icon);
        this.cl = cl;
    }

    public Class getCl() {
        return cl;
    }

    public ButtonItem setCl(Class cl) {
        this.cl = cl;
        return this;
    }

    public int getTabEntryId() {
        return tabEntryId;
    }

    public ButtonItem setTabEntryId(int tabEntryId) {
        this.tabEntryId = tabEntryId;
        return this;
    }
}

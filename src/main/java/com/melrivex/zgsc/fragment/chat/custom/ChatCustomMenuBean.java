/*
 * Holds one bottom-menu entry for ChatCustomMenuLayout. An entry has two icon resources for its
 * selected and unselected states, the adapter and layout manager for the panel it opens, a
 * visibility flag, a selection flag, and an id that changes how a tap is handled. Apart from
 * toString, the class is plain getters and setters.
 */
package com.melrivex.zgsc.fragment.chat.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChatCustomMenuBean {

    /**
     * imgClickListener ： 顶部按钮事件监听
     * onClickId ： 与监听事件对应
     * adapter : 菜单数据的适配器
     */
    private int imgPressId;
    /**
     * Icon resource drawn while isSelected is false; imgPressId is drawn while it is true.
     */
    private int imgBounceId;

    private View.OnClickListener imgClickListener;
    /**
     * Shown in the menu panel when this entry is tapped; null makes ChatCustomMenuLayout fall back
     * to a new ChatCustomAdapter1.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Null falls back to a vertical LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Defaults to shown; ChatCustomMenuLayout.setItemMenu drops entries set to false.
     */
    private boolean isShow = true;
    private boolean isSelected;
    /**
     * ChatCustomMenuLayout compares this with 1103. A match only notifies its listener, without
     * toggling the selection or the panel.
     */
    private int onClickId;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getImgPressId() {
        return imgPressId;
    }

    public void setImgPressId(int imgPressId) {
        this.imgPressId = imgPressId;
    }

    public int getImgBounceId() {
        return imgBounceId;
    }

    public void setImgBounceId(int imgBounceId) {
        this.imgBounceId = imgBounceId;
    }

    public int getOnClickId() {
        return this.onClickId;
    }

    public void setOnClickId(int onClickId) {
        this.onClickId = onClickId;
    }

    @Override
    public String toString() {
        return "ChatCustomMenuBean{" +
                "onClickId=" + onClickId +
                ", imgPressID=" + imgPressId +
                ", imgBounceID=" + imgBounceId +
                ", imgClickListener=" + imgClickListener +
                ", adapter=" + adapter +
                ", layoutManager=" + layoutManager +
                ", isShow=" + isShow +
                ", isSelcet=" + isSelected +
                '}';
    }
}

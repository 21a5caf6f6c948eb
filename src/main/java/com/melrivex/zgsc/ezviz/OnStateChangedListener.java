package com.melrivex.zgsc.ezviz;

/**
 * 播放器点击及选中状态变化的监听
 */
public interface OnStateChangedListener {

    /**
     * 播放器点击
     *
     * @param position 播放器位置
     */
    void onPlayerClicked(int position);

    /**
     * Item 选择改变
     *
     * @param position 播放器位置
     */
    void onSelectionChanged(int position);

}

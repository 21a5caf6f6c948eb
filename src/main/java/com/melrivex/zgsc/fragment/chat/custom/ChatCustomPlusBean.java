/*
 * Holds one entry of the more menu as three ints, a click id, an image id and a text, which are
 * set once and only read afterwards.
 */
package com.melrivex.zgsc.fragment.chat.custom;

/**
 * 更多菜单的一项：点击id、图标、文字
 */
public class ChatCustomPlusBean {
    private int onClickId;
    private int imageId;
    private int text;

    public ChatCustomPlusBean(int onClickId, int imageId, int text) {
        this.onClickId = onClickId;
        this.imageId = imageId;
        this.text = text;
    }

    public int getOnClickId() {
        return onClickId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getText() {
        return text;
    }
}

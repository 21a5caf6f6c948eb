/*
 * Holds the two drawable resource ids a like button shows, one for liked and one for unliked,
 * together with the kind of icon.
 */
package com.melrivex.zgsc.widget.specialView;

import androidx.annotation.DrawableRes;

/**
 * 点赞按钮的一组图标：点赞时与未点赞时
 */
public class Icon {
    private final int onIconResourceId;
    private final int offIconResourceId;
    private final IconType iconType;

    /**
     * Only resource ids are stored here. SpecialButton.setIcon resolves them into drawables.
     */
    public Icon(@DrawableRes int onIconResourceId, @DrawableRes int offIconResourceId, IconType iconType) {
        this.onIconResourceId = onIconResourceId;
        this.offIconResourceId = offIconResourceId;
        this.iconType = iconType;
    }

    public int getOnIconResourceId() {
        return onIconResourceId;
    }

    public int getOffIconResourceId() {
        return offIconResourceId;
    }
}

/*
 * Names the kinds of icon set that an Icon can be built with.
 */
package com.melrivex.zgsc.widget.specialView;

/**
 * 点赞按钮的图标种类
 */
public enum IconType {
    Heart,
    Thumb,
    Star
}

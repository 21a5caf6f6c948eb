package com.xuexiang.xpage.enums;

/** Stand-in for XPage's CoreAnim (library not served here): page switch animations. */
public enum CoreAnim {
    none, present, slide, fade, zoom
}

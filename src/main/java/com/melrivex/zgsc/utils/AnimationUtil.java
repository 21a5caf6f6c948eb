/*
 * Holds only a private tag constant set to its own simple class name.
 */
package com.melrivex.zgsc.utils;

/**
 * Animation配置类
 */
public class AnimationUtil {

    final private static String TAG = AnimationUtil.class.getSimpleName();
}

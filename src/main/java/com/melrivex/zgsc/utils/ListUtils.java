/*
 * Treats null and empty collections or arrays alike as empty, so callers need no separate null
 * check.
 */
package com.melrivex.zgsc.utils;

import java.util.Collection;

/**
 * 集合工具
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}

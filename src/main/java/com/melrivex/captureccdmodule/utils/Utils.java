/*
 * Null-tolerant emptiness checks for strings and collections; isEmptyList runs the same test as
 * isEmpty(Collection).
 */
package com.melrivex.captureccdmodule.utils;

import java.util.Collection;

/**
 * 字符串、集合判空
 */
public class Utils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        // trim strips characters up to U+0020, so a string of only spaces and tabs is blank but
        // not empty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> collection) {
        return isEmpty(collection);
    }
}

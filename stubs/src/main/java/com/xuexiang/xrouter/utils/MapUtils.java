package com.xuexiang.xrouter.utils;

import java.util.Map;

/** Stand-in for XRouter's MapUtils (library not served here). */
public final class MapUtils {
    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}

package com.xuexiang.xrouter.utils;

import java.util.Map;

/** Stand-in for XRouter's MapUtils (library not served here). Obfuscated: b = isEmpty. */
public final class MapUtils {
    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean b(Map<?, ?> map) {
        return isEmpty(map);
    }
}

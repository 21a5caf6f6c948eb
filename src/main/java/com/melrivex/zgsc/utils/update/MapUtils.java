/*
 * Converts an object into a name-to-value map by reflection, for use as request parameters.
 */
package com.melrivex.zgsc.utils.update;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转参数表
 */
public class MapUtils {

    /**
     * 把对象的非静态字段按字段名放进Map，值为null的字段不放
     */
    public static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        // getDeclaredFields lists only the runtime class's own fields, so inherited fields are
        // left out. Synthetic instance fields, such as an inner class's outer reference, are
        // included. HashMap keeps no field order.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(obj);
            if (value != null) {
                map.put(field.getName(), value);
            }
        }
        return map;
    }
}

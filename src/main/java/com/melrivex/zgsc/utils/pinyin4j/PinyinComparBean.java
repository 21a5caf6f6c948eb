/*
 * Base item for pinyin-initial sorting; the base getField returns "#", and fieldOf computes the
 * letter from a name.
 */
package com.melrivex.zgsc.utils.pinyin4j;

/**
 * 按拼音首字母排序的条目：getField() 为 A-Z 或 #
 */
public class PinyinComparBean {

    public String getField() {
        return "#";
    }

    /**
     * 名称的首字母（A-Z），其他为 #
     */
    public static String fieldOf(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        // "apple" gives "A", a Chinese name gives its first character's pinyin initial, and "1号"
        // gives "#".
        String item = ConvertPinyin.getPinyin(name.trim().substring(0, 1)).toUpperCase();
        return item.length() > 0 && item.charAt(0) >= 'A' && item.charAt(0) <= 'Z' ? item.substring(0, 1) : "#";
    }
}

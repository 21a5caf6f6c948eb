/*
 * Converts text to toneless pinyin one char at a time, taking the first reading of each Chinese
 * character and keeping any other char as it is.
 */
package com.melrivex.zgsc.utils.pinyin4j;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音：每个汉字取第一个读音（不带声调，小写），其他字符原样保留
 */
public class ConvertPinyin {

    public static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] array = PinyinHelper.toHanyuPinyinStringArray(c);
            if (array != null && array.length > 0) {
                // The default output format puts a tone digit after each syllable. Only these
                // pinyin strings lose their digits, so digits in the input text itself stay.
                sb.append(array[0].replaceAll("[0-9]", ""));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}

/*
 * Number helpers for display: formatNumber shortens counts of ten thousand or more using the 万
 * unit, and parseNumber reads input leniently, falling back to 0.
 */
package com.melrivex.zgsc.utils;

import java.math.BigDecimal;

/**
 * 数字工具
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * 数量显示，达到一万时显示为“x.x万”
     *
     * @param number   数字文本
     * @param withUnit 是否带“万”单位
     */
    public static String formatNumber(String number, boolean withUnit) {
        long value;
        try {
            value = Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            // Text that is not a whole number is returned exactly as given.
            return number;
        }
        if (!withUnit || value < 10000) {
            return String.valueOf(value);
        }
        // Divides by 10000 to one decimal, rounding half up, then drops a trailing zero. For
        // example, 12345 gives 1.2万, 15000 gives 1.5万, and 20000 gives 2万.
        return new BigDecimal(value).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * 输入的数字文本，非数字返回0
     */
    public static double parseNumber(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}

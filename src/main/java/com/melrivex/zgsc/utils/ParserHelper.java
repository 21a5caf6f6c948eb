/*
 * Parses strictly and throws NumberFormatException on bad text. parseFloat also throws that
 * exception for null, while toInt fails at trim instead.
 */
package com.melrivex.zgsc.utils;

/**
 * 文本转数值；非数字时抛出NumberFormatException（由调用方处理）
 */
public final class ParserHelper {
    private ParserHelper() {
    }

    public static int toInt(String s) {
        return Integer.parseInt(s.trim());
    }

    public static float parseFloat(String s) {
        if (s == null) {
            throw new NumberFormatException("null");
        }
        return Float.parseFloat(s.trim());
    }
}

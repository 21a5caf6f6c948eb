/*
 * Null-tolerant string helpers for checks, fallbacks, trimming and display formatting. Several
 * public methods are plain aliases of isEmpty, isBlank, defaultIfEmpty, safeString or formatText,
 * so a change to one of those changes its aliases too.
 */
package com.melrivex.zgsc.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public final class StringUtils {
    /**
     * Placeholder that getDisplayText returns for null or empty input.
     */
    private static final String NO_INFO = "暂无信息";

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        return isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * 为空或只含空白
     */
    public static boolean isBlank(String s) {
        // trim strips only characters up to U+0020, so a string made of full-width spaces (U+3000)
        // counts as not blank.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isTrimEmpty(String s) {
        return isBlank(s);
    }

    public static boolean isSpace(String s) {
        return isBlank(s);
    }

    public static boolean isEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static String defaultIfEmpty(String s, String defaultValue) {
        // Only null and zero-length input fall back; a string of spaces is returned unchanged.
        return isEmpty(s) ? defaultValue : s;
    }

    public static String getOrDefault(String s, String defaultValue) {
        return defaultIfEmpty(s, defaultValue);
    }

    public static String getDisplayText(String s) {
        return defaultIfEmpty(s, NO_INFO);
    }

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    public static String toSafeString(String s) {
        return safeString(s);
    }

    public static String formatText(String s) {
        return safeString(s).trim();
    }

    public static String formatContent(String s) {
        return formatText(s);
    }

    /**
     * 数值显示：整数不带小数，否则保留两位
     */
    public static String formatNumber(float value) {
        // "0.##" drops a zero fraction and keeps at most two digits with HALF_EVEN rounding: 3.0
        // gives "3" and 1.5 gives "1.5". The decimal separator follows the default locale.
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 日期时间文本只取日期部分（yyyy-MM-dd），无法解析则原样返回
     */
    public static String formatTime(String time) {
        if (isEmpty(time)) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // parse(String) reads only a leading yyyy-MM-dd and ignores what follows, so a
            // "yyyy-MM-dd HH:mm:ss" value comes back as its date part. The formatter is lenient by
            // default, so an out-of-range month or day rolls over instead of failing.
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 取文本中的第一个数（如“1.5米”取“1.5”），没有则返回空串
     */
    public static String extractNumber(String s) {
        // Takes the first match only: "约-2.5度" gives "-2.5", and "3.米" gives "3" because a dot
        // needs a digit after it.
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(safeString(s));
        return m.find() ? m.group() : "";
    }
}

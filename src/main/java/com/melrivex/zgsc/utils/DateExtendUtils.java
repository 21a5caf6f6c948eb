/*
 * Formats and parses dates with shared SimpleDateFormat instances in the China locale. The parse
 * methods first turn every 'T' into a space. They return null on null input, the text "null", or a
 * parse error, which is logged; the millisecond variant returns -1 instead. parseAnyDate picks a
 * parser by the shape of the text: the JSON /Date(ms)/ form, a date-time with a one- to
 * three-digit fraction, or a plain date-time. formatRelativeTime turns the gap to now into
 * minutes, hours or days, falling back to a plain date.
 */
package com.melrivex.zgsc.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 转换时间格式
 */

public class DateExtendUtils {
    public static final SimpleDateFormat MILLIS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    /**
     * Pattern "0" prints a number with no fraction digits and no grouping.
     */
    public static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("0");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat TIME_HM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * A second instance with the same pattern as DATE_FORMAT.
     */
    public static final SimpleDateFormat DATE_FORMAT_ALT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat SHORT_DATE_TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MM-dd", Locale.CHINA);

    public static final SimpleDateFormat CHINESE_SHORT_DATE_FORMAT = new SimpleDateFormat("MM月dd", Locale.CHINA);

    /**
     * Produces 17 digits with no separators, down to milliseconds.
     */
    public static final SimpleDateFormat COMPACT_MILLIS_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);

    /**
     * Returns "" for null, while formatDateTime and formatShortDate return null.
     */
    public static String formatDate(Date time) {
        if (time != null)
            return DATE_FORMAT.format(time);
        return "";
    }

    /**
     * 短日期String格式化
     *
     * @param time
     * @return
     */

    public static String formatDateString(String time) {
        // Parses with parseDate and then reformats, so a null or unparseable value gives "" and
        // any time part after the date is dropped.
        return formatDate(parseDate(time));
    }

    /**
     * 日期时间String格式化
     *
     * @param time
     * @return
     */

    public static String formatDateTimeString(String time) {
        return formatDateTime(DateExtendUtils.parseDateTime(time));
    }

    /**
     * 日期时间格式化
     *
     * @param time
     * @return
     */

    public static String formatDateTime(Date time) {
        return time == null ? null : DATE_TIME_FORMAT.format(time);
    }

    /**
     * 短日期格式化
     *
     * @param time
     * @return
     */

    public static String formatShortDate(Date time) {

        return time == null ? null : SHORT_DATE_FORMAT.format(time);
    }

    /**
     * 短中日期格式化
     *
     * @param time
     * @return
     */

    public static String formatChineseShortDate(Date time) {

        return time == null ? "" : CHINESE_SHORT_DATE_FORMAT.format(time);
    }

    /**
     * 将字符串转为时间<br>
     * 格式:yyyy-MM-dd HH:mm:ss.SSS
     *
     * @param str
     * @return
     */

    public static Date parseMillisDate(String str) {
        if (str == null || "null".equals(str)) {
            return null;
        }
        try {
            // Every 'T' becomes a space, turning an ISO-style separator into the one the pattern
            // expects.
            str = str.replaceAll("T", " ");
            return MILLIS_FORMAT.parse(str);
        } catch (ParseException e) {
            Log.e("DateUtil", "解析时间错误: " + str, e);
        }
        return null;
    }

    /**
     * 将字符串转为时间毫秒<br>
     * 格式:yyyy-MM-dd HH:mm:ss
     *
     * @param str
     * @return
     */

    public static long parseDateTimeToMillis(String str) {
        // Returns -1 instead of null for missing or unparseable input.
        if (str == null || "null".equals(str)) {
            return -1;
        }
        try {
            str = str.replaceAll("T", " ");
            return DATE_TIME_FORMAT.parse(str).getTime();
        } catch (ParseException e) {
            Log.e("DateUtil", "解析时间错误: " + str, e);
        }
        return -1;
    }

    /**
     * 将字符串转为时间 yyyy-MM-dd HH:mm:ss
     *
     * @param str
     * @return
     */

    public static Date parseDateTime(String str) {
        if (str == null || "null".equals(str)) {
            return null;
        }
        try {
            str = str.replaceAll("T", " ");
            return DATE_TIME_FORMAT.parse(str);
        } catch (ParseException e) {
            Log.e("DateUtil", "解析时间错误: " + str, e);
        }
        return null;
    }

    /**
     * 将字符串转为时间 yyyy-MM-dd
     *
     * @param str
     * @return
     */

    public static Date parseDate(String str) {
        if (str == null || "null".equals(str)) {
            return null;
        }
        try {
            str = str.replaceAll("T", " ");
            // Parsing stops after the day, so a full date-time string still parses, to midnight of
            // that day.
            return DATE_FORMAT.parse(str);
        } catch (ParseException e) {
            Log.e("DateUtil", "解析时间错误: " + str, e);
        }
        return null;
    }

    /**
     * 把多种格式的String时间解释成Date
     * 可以处理Json日期以及带毫秒或不带毫秒的日期时间
     *
     * @param date
     * @return
     */

    public static Date parseAnyDate(String date) {
        Date dateTime = null;
        try {
            // Group 2 holds the milliseconds; an optional +offset may follow inside the
            // parentheses.
            Pattern datePrefix = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/");
            // A null date throws here and is caught below, so parseAnyDate returns null.
            if (datePrefix.matcher(date).matches()) {
                // 处理Json Date格式的时间
                dateTime = parseJsonDate(date);
            } else {
                date = date.replaceAll("T", " ");
                // 处理yyyy-MM-dd HH:mm:ss.xxx的时间格式，毫秒可能有一位以上
                Pattern pattern = Pattern.compile("^(\\d{4})-([0-1]\\d)-([0-3]\\d) ([0-5]\\d):([0-5]\\d):([0-5]\\d).(\\d{1,3})$");
                if (pattern.matcher(date).matches()) {
                    // Index 1 is the fraction after the dot, which is padded below to three
                    // digits.
                    String[] splitStr = date.split("\\.");
                    // A one- or two-digit fraction is padded with zeros, so ".5" style values keep their
                    // meaning: ".12" becomes ".120".
                    if (splitStr[1].length() == 2)
                        dateTime = parseMillisDate(date + "0");
                    else if (splitStr[1].length() == 1)
                        dateTime = parseMillisDate(date + "00");
                    else
                        dateTime = parseMillisDate(date);
                } else {
                    // 其他格式的时间
                    dateTime = parseDateTime(date);
                }
            }
        } catch (Exception ex) {
            // Any exception, including a non-numeric JSON body, leaves dateTime null.
            ex.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 解析jsondate <br>
     * 格式:/Date(1456991338788)/
     *
     * @param dateString
     * @return
     */

    public static Date parseJsonDate(String dateString) {
        if (StringUtils.isEmpty(dateString) || "null".equals(dateString)) {
            return null;
        }
        Pattern datePrefix = Pattern.compile("\\/(Date\\((.*?)(\\+.*)?\\))\\/");
        // Replacing with $2 keeps only the digits, so "/Date(1456991338788+0800)/" becomes
        // "1456991338788" and the offset is ignored; a non-numeric body makes Long.parseLong throw
        // NumberFormatException.
        dateString = datePrefix.matcher(dateString).replaceAll("$2");
        Date dateTime = new Date(Long.parseLong(dateString));
        return dateTime;
    }

    /**
     * 从年月日创建日期<br>
     * month从1开始
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return
     */

    public static Date createDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; the time of day stays that of the call, and
        // out-of-range days roll over, so month 2 with day 30 lands in March.
        cal.set(year, month - 1, day);
        return cal.getTime();
    }

    /**
     * 友好的显示日期时间格式
     *
     * @param time
     * @return
     */

    public static String formatRelativeTimeString(String time) {
        return formatRelativeTime(parseAnyDate(time));
    }

    /**
     * 友好的显示日期时间格式
     *
     * @param time
     * @return
     */

    public static String formatRelativeTime(Date time) {
        if (time == null)
            return "";
        // A time in the future gives a negative delta and so returns "刚刚".
        long delta = new Date().getTime() - time.getTime();
        if (delta < 1L * 60 * 1000) {// 小于一分钟
            return "刚刚";
        }
        if (delta < 60L * 60 * 1000) {// 小于一小时
            // Integer division truncates: a delta of 125000 ms gives "2分钟前", and 59 min 59 s gives
            // 59.
            return delta / 60 / 1000 + "分钟前";
        }
        if (delta < 24L * 60 * 60 * 1000) {// 小于一天
            return delta / 60 / 60 / 1000 + "小时前";
        }
        if (delta < 30L * 24*60 * 60 * 1000) {// 小于一个月
            return delta / 24/60 / 60 / 1000 + "天前";
        }
        // From 30 days on, the plain yyyy-MM-dd date is shown.
        return formatDate(time);
    }

}

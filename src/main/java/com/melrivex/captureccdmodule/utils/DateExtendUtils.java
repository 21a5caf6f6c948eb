/*
 * Shared date and number formatters with fixed patterns and Chinese locale, plus a helper that
 * formats the current time as a compact timestamp. Because the formatters are static
 * SimpleDateFormat instances, every caller shares the same objects.
 */
package com.melrivex.captureccdmodule.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateExtendUtils {
	/**
	 * SimpleDateFormat keeps mutable state and is not thread-safe, so callers on different threads
	 * must not use these shared instances at the same time.
	 */
	public static final SimpleDateFormat DATE_TIME_MILLIS_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
	/**
	 * Pattern "0" prints no fraction digits and rounds half-even by default, so 2.5 gives "2" and
	 * 3.7 gives "4".
	 */
	public static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("0");
	public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat HOUR_MINUTE_FORMAT = new SimpleDateFormat(
			"HH:mm", Locale.CHINA);
	
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
			"HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.CHINA);
	/**
	 * Same pattern as DATE_FORMAT, but a separate instance.
	 */
	public static final SimpleDateFormat DATE_FORMAT_SECONDARY = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.CHINA);
	public static final SimpleDateFormat MONTH_DAY_TIME_FORMAT = new SimpleDateFormat(
			"MM-dd HH:mm:ss", Locale.CHINA);
	public static final SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat(
			"MM-dd", Locale.CHINA);

	/**
	 * Gives 17 digits: 4 for the year, then 2 each for month, day, hour, minute and second, then 3
	 * for milliseconds.
	 */
	public static final SimpleDateFormat COMPACT_TIMESTAMP_FORMAT = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA);

	public static String getCompactTimestamp() {
		// Uses the current time in the default time zone.
		return COMPACT_TIMESTAMP_FORMAT.format(Calendar.getInstance().getTime());
	}

}

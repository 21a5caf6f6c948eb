/*
 * Turns timer settings into a 1440-entry on/off table with one entry per minute of the day. For
 * each setting, toMinute parses the start, the second part becomes a length in minutes, and that
 * many minutes from the start are marked, wrapping past midnight.
 */
package com.melrivex.zgsc.utils;

import java.util.List;

/**
 * 定时设置转为一天1440分钟的开关表。
 * 每条设置为“开始HH:mm,结束HH:mm”（结束早于开始时跨过零点），或“开始HH:mm,分钟数”。
 */
public final class TimerUtils {
    private static final int MINUTES_OF_DAY = 24 * 60;

    private TimerUtils() {
    }

    public static boolean[] toTimeSlots(List<String> settings) {
        boolean[] slots = new boolean[MINUTES_OF_DAY];
        for (String setting : settings) {
            String[] parts = setting.split(",");
            int start = toMinute(parts[0]);
            // A setting whose start is not "HH:mm" or that has no second part is skipped.
            // Non-numeric hours, minutes or durations throw NumberFormatException out of the
            // method.
            if (start < 0 || parts.length < 2) {
                continue;
            }
            String second = parts[1].trim();
            // For "22:00,02:00" this gives 120 - 1320 = -1200, then 240 after adding a day, which
            // marks 22:00 through 01:59. "08:00,08:00" gives 0 and marks nothing.
            int length = second.contains(":") ? toMinute(second) - start : Integer.parseInt(second);
            if (length < 0) {
                length += MINUTES_OF_DAY;
            }
            // The 1440 cap means a duration longer than a day marks the whole day once and stops.
            for (int i = 0; i < length && i < MINUTES_OF_DAY; i++) {
                slots[(start + i) % MINUTES_OF_DAY] = true;
            }
        }
        return slots;
    }

    public static boolean[] toBinaryDaySlots(List<String> settings) {
        return toTimeSlots(settings);
    }

    public static boolean[] parseTimerSetting(List<String> settings) {
        return toTimeSlots(settings);
    }

    private static int toMinute(String hhmm) {
        String[] hm = hhmm.trim().split(":");
        if (hm.length != 2) {
            return -1;
        }
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }
}

/*
 * Turns timestamps into relative labels or a calendar date, and turns durations into zero-padded
 * hh:mm:ss.
 */
package com.example.myapplication.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.example.myapplication.MyApplication;
import com.iberrygo.android.R;

import java.util.Locale;

public class DateUtils {

    /**
     * Each unit is truncated: 90 s gives 1m ago and 23.9 h gives 23h ago. A span of 7 days or more
     * prints the date instead. A future timestamp gives a negative span and falls into the
     * just-now branch.
     */
    public static String formatRelativeTime(final long timestamp) {
        final long timeSpan = System.currentTimeMillis() - timestamp;
        if (timeSpan < 60 * 1000) {
            return MyApplication.instance.getString(R.string.just_now);
        } else if (timeSpan < 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%dm ago", timeSpan / (60 * 1000));
        } else if (timeSpan < 24 * 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%dh ago", timeSpan / (60 * 60 * 1000));
        } else if (timeSpan < 7 * 24 * 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%dd ago", timeSpan / (24 * 60 * 60 * 1000));
        } else {
            return TimeUtils.millis2String(timestamp, "yyyy-MM-dd");
        }
    }

    public static String formatElapsed(long elapsedTime) {

        // The sub-second remainder is dropped. Hours do not wrap, so 90000000 ms gives 25:00:00.
        long elapsedSeconds = elapsedTime / 1000L;

        String seconds = padTwoDigits(elapsedSeconds % 60L);
        String minutes = padTwoDigits(elapsedSeconds / 60L % 60L);
        String hours = padTwoDigits(elapsedSeconds / 3600L);

        return hours + ":" + minutes + ":" + seconds;
    }

    /**
     * Zero and negative values become 00; 7 gives 07 and 123 stays 123.
     */
    public static String padTwoDigits(long n) {
        return n >= 10L ? String.valueOf(n)
                : (n > 0L
                ? String.format(Locale.getDefault(), "0%d", n)
                : "00");
    }
}

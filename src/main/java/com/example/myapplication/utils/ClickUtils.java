/*
 * Debounces clicks by comparing the current time with the last accepted click, either globally or
 * per view id. A click is accepted only when more than 550 ms have passed, and only accepted
 * clicks update the stored time.
 */
package com.example.myapplication.utils;

import android.util.SparseArray;
import android.view.View;

public class ClickUtils {

    public static long lastClickTime;

    public static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (isIntervalExceeded(lastClickTime, time)) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    public static boolean isFastClickView(View v) {
        // Views that share an id, including all views without one, share a single slot. The
        // default of 0 lets the first click through.
        long lastClickTime = lastClickTimes.get(v.getId(), 0L);
        long time = System.currentTimeMillis();
        if (isIntervalExceeded(lastClickTime, time)) {
            lastClickTimes.put(v.getId(), time);
            return false;
        }
        return true;
    }

    public static boolean isIntervalExceeded(long lastClickTime, long time) {
        // With last 1000 and now 1500, the click counts as fast; with now 1551 it does not.
        // Because of Math.abs, a clock that moves backwards by more than 550 ms also lets a click
        // through.
        return Math.abs(time - lastClickTime) > 550;
    }
}

/*
 * Static screen metrics and dp-to-px conversion. density falls back to the system display density
 * whenever it is still 0, so conversions work even before setup runs.
 */
package com.example.myapplication.utils;

import android.content.res.Resources;

/**
 * Screen metrics shared across the process. The first activity fills screenWidth, screenHeight
 * and density; setup() derives the rest.
 */
public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /**
     * Width of the screen held upright: the shorter side.
     */
    public static int widthPixel;

    public static void setup() {
        // A density of 0 means it was never filled in.
        if (density == 0) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        // If screenWidth and screenHeight were never set, widthPixel stays 0.
        widthPixel = Math.min(screenWidth, screenHeight);
    }

    public static int dp2px(float dp) {
        float scale = density != 0 ? density : Resources.getSystem().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 139 dp at density 2.75 gives 382.25 + 0.5, cut to 382.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same result as dp2px, as is px below.
     */
    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int px(float dp) {
        return dp2px(dp);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's own status bar dimension; 0 is returned when the system has
        // none.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}

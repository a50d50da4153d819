/*
 * Maps an online-status string to a display colour and an enabled flag, both held on the instance.
 */
package com.example.myapplication.model;

import android.graphics.Color;
import android.text.TextUtils;

public class OnlineStatusAttr {
    private boolean isEnable;

    public static final String STATUS_ONLINE = "Online";
    public static final String STATUS_OFFLINE = "Offline";
    public static final String STATUS_IN_CALL = "InCall";
    public static final String STATUS_BUSY = "Busy";
    public static final String STATUS_AVAILABLE = "Available";

    private int color;

    public int getColor() {
        return color;
    }

    /**
     * Overwrites both fields on this instance and returns it for chaining. "Online" and
     * "Available" give green and enabled. "InCall" and "Busy" give red and disabled. Any other
     * value, "Offline" and null included, gives grey and disabled. Matching is exact and
     * case-sensitive.
     */
    public OnlineStatusAttr getOnlineStatusAttr(String onlineStatus) {
        // Colours are #AARRGGBB strings; Color.parseColor turns them into packed ARGB ints, all
        // fully opaque here.
        final String STATUS_GREEN = "#FF4FD591";
        final String STATUS_RED = "#FFFF6C76";
        final String STATUS_GREY = "#ff999999";

        if (TextUtils.equals(onlineStatus, STATUS_ONLINE)) {
            setColor(Color.parseColor(STATUS_GREEN));
            setEnable(true);
        } else if (TextUtils.equals(onlineStatus, STATUS_IN_CALL)) {
            setColor(Color.parseColor(STATUS_RED));
            setEnable(false);
        } else if (TextUtils.equals(onlineStatus, STATUS_BUSY)) {
            setColor(Color.parseColor(STATUS_RED));
            setEnable(false);
        } else if (TextUtils.equals(onlineStatus, STATUS_AVAILABLE)) {
            setColor(Color.parseColor(STATUS_GREEN));
            setEnable(true);
        } else {
            setColor(Color.parseColor(STATUS_GREY));
            setEnable(false);
        }
        return this;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}

/*
 * Reads the ANDROID_ID setting through the content resolver; RequestInterceptor sends the result
 * as the device-id header.
 */
package com.example.myapplication.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {
    public static String getAndroidId(Context context) {
        return Settings.System.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
    }
}

/*
 * Static lookups of the device language and of the FileProvider authority, which is derived from
 * the package name.
 */
package com.example.myapplication.utils;

import android.content.Context;

import java.util.Locale;

/**
 * App-wide values read from the device and the package.
 */
public class AppUtils {

    /**
     * The device's language code, such as "en" or "ar".
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Authority of the app's FileProvider, under which the photo picker shares captured images.
     */
    public static String getFileProviderAuthority(Context context) {
        // A package "a.b" gives "a.b.fileprovider"; it must equal the authority the provider is
        // declared with, or sharing a file fails.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * The value the photo picker's setting takes: the FileProvider authority.
     */
    public static String getPhotoSettingValue(Context context) {
        return getFileProviderAuthority(context);
    }
}

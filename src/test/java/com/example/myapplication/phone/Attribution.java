/*
 * Lets tests deliver a conversion to the app as if the attribution SDK had answered. listener
 * searches the class of AppsFlyerLib's instance for a static field of type
 * AppsFlyerConversionListener, and convert passes the map to that listener's
 * onConversionDataSuccess. The app must have registered its listener first; otherwise convert
 * throws IllegalStateException.
 */
package com.example.myapplication.phone;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Plays AppsFlyer's attribution answer, which can't come here: hands a conversion map to the
 * conversion listener that the app registered with the SDK.
 */
public final class Attribution {
    private Attribution() {
    }

    public static void convert(Map<String, Object> conversionData) {
        listener().onConversionDataSuccess(conversionData);
    }

    private static AppsFlyerConversionListener listener() {
        try {
            // Only fields declared by the instance's runtime class are searched. The first static
            // listener that is not null wins.
            for (Field field : AppsFlyerLib.getInstance().getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == AppsFlyerConversionListener.class) {
                    field.setAccessible(true);
                    Object listener = field.get(null);
                    if (listener != null) return (AppsFlyerConversionListener) listener;
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection failures are rethrown unchecked, so callers need not handle a checked
            // exception.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no conversion listener registered with AppsFlyer");
    }
}

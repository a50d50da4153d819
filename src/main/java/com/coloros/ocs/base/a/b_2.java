package com.coloros.ocs.base.a;

import android.util.Log;

public final class b_2 {
public static boolean a;

static {
    // Read once at class load, so changing the tag's log level later has no effect in a running
    // process.
    boolean loggable = false;
    if (Log.isLoggable("OcsBase", 3)) {
        loggable = true;
    }
    a = loggable;
}

public static void a(String tag, String message) {
    if (a) {
        Log.d("OcsBase." + tag, message);
    }
}

/**
 * Info and error output ignore the flag and always log.
 */
public static void b(String tag, String message) {
    Log.i("OcsBase." + tag, message);
}

public static void c(String tag, String message) {
    Log.e("OcsBase.".concat(tag), message);
}
}

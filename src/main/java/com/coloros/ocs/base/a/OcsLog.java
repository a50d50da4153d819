/*
 * Sends log calls to android.util.Log under tags prefixed with OcsBase., so a tag of Auth logs as
 * OcsBase.Auth; only debug output depends on the flag.
 */
package com.coloros.ocs.base.a;

import android.util.Log;

public final class OcsLog {
/**
 * Public and writable, so callers can override the level read at class load.
 */
public static boolean debugEnabled;

static {
    // Read once at class load, so changing the tag's log level later has no effect in a running
    // process.
    debugEnabled = Log.isLoggable("OcsBase", Log.DEBUG);
}

public static void debug(String tag, String message) {
    if (debugEnabled) {
        Log.d("OcsBase." + tag, message);
    }
}

/**
 * Info and error output ignore the flag and always log.
 */
public static void info(String tag, String message) {
    Log.i("OcsBase." + tag, message);
}

public static void error(String tag, String message) {
    Log.e("OcsBase.".concat(tag), message);
}
}

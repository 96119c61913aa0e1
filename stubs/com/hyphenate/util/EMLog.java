// Stand-in for the Hyphenate chat SDK (not served by any registry): the SDK's log helper.
package com.hyphenate.util;

import android.util.Log;

/**
 * Writes to the Android log; debug lines only after EMClient.setDebugMode(true).
 */
public class EMLog {
    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

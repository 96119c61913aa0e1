/*
 * Reads and writes int values in the app's default SharedPreferences file.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 的读写
 */
public class PreferenceUtils {

    public static int getPrefInt(Context context, String key, int defaultValue) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        return settings.getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory values at once, so a following getPrefInt sees the new
        // value; the disk write happens in the background.
        settings.edit().putInt(key, value).apply();
    }
}

/*
 * Opens the chat settings file once per process; later init calls keep the first handle.
 */
package com.jalbenex.soku.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天设置的 SharedPreferences（与 DemoModel 同一个文件），DemoHelper 初始化聊天时打开一次
 */
public class PreferenceManager {
    private static SharedPreferences preferences;

    /**
     * synchronized, so concurrent first calls open the file only once.
     */
    public static synchronized void init(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
        }
    }
}

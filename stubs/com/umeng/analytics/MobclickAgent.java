/** Stand-in for Umeng analytics' MobclickAgent (not served by any registry): page sessions; the stand-in logs them. */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

/**
 * 页面统计。onResume 记下页面开始时间，onPause 把停留时长写进日志；没有统计服务器。
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final HashMap<String, Long> RESUMED = new HashMap<>();

    public static synchronized void onResume(Context context) {
        RESUMED.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        Long start = RESUMED.remove(page);
        if (start != null) {
            Log.i(TAG, page + " session " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}

/*
 * Shows toasts from any thread. Both public methods pass a duration to showToast, which shows the
 * toast at once on the main thread or posts it to MAIN_HANDLER otherwise.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 提示。show 显示较长时间，showShortToast 显示较短时间；不在主线程调用时转到主线程显示。
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread that Toast needs.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    private static void showToast(Context context, final String msg, final int duration) {
        if (context == null) {
            return;
        }
        // 用 Application 的 Context，避免 Toast 持有已经关闭的 Activity
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // Comparing loopers tells whether the caller is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, duration).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, msg, duration).show();
                }
            });
        }
    }
}

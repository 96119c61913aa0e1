/*
 * Builds intents that carry a source action id, looks up image resources by name, and checks
 * connectivity. The last two use the application context from PPApplication and return 0 or false
 * when that context is not set.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalbenex.soku.base.PPApplication;

/**
 * 页面跳转与常用判断
 */
public class Utils {

    /**
     * 跳转时带上的来源行为 ID，目标页 PPBaseActivity 从 "preActionId" 读出并上报
     */
    private static final String EXTRA_PRE_ACTION = "preActionId";

    /**
     * 给已有的 Intent 加上来源行为 ID
     */
    public static Intent getMyIntent(Intent intent, int actionId) {
        // Changes and returns the same Intent object, so the call can be chained.
        intent.putExtra(EXTRA_PRE_ACTION, actionId);
        return intent;
    }

    /**
     * 新建跳转到 cls 的 Intent 并带上来源行为 ID
     */
    public static Intent getMyIntent(Context context, Class<?> cls, int actionId) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_PRE_ACTION, actionId);
        return intent;
    }

    /**
     * 按图片名取资源 ID（先找 mipmap，再找 drawable），找不到返回 0
     */
    public static int getImageResourceId(String name) {
        Context context = PPApplication.getContext();
        if (context == null || name == null) {
            return 0;
        }
        // getIdentifier returns 0 when nothing matches; a name present as both a mipmap and a
        // drawable resolves to the mipmap.
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkConnected() {
        Context context = PPApplication.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as unavailable.
        return info != null && info.isConnected();
    }
}

/*
 * Reports whether the currently active network, of any type, is connected.
 */
package com.jalbenex.soku.view.flowlayout.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetworkUtil {

    /**
     * 当前是否已连上网络（任何类型）
     */
    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the system has no connectivity service, the answer is false.
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

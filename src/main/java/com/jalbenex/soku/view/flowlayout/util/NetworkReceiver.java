/*
 * Receives broadcasts, reads the current connectivity from NetworkUtil, logs it as connected or
 * disconnected, and forwards the boolean to the listener given at construction.
 */
package com.jalbenex.soku.view.flowlayout.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkReceiver.class.getSimpleName();

    private ConnectivityListener mListener;

    public NetworkReceiver(ConnectivityListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected = NetworkUtil.getConnectivityStatus(context);

        String status = isConnected ? "connected" : "disconnected";
        Log.d(TAG, status);

        // The listener must be non-null, and it is called on every broadcast, even when the state
        // has not changed.
        mListener.onChanged(isConnected);
    }
}

/*
 * Hands every broadcast it receives, with the same context and intent, to the listener given at
 * construction; it does no filtering of its own.
 */
package com.jalbenex.soku.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalbenex.soku.interface1.IMsgReceiverListener;

/**
 * 消息广播接收器：收到的广播原样交给注册时传入的监听者处理。
 */
public class MsgReceiver extends BroadcastReceiver {
    private IMsgReceiverListener listener;

    public MsgReceiver(IMsgReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener must not be null; the constructor does not check this.
        listener.onReceiveMsg(context, intent);
    }
}

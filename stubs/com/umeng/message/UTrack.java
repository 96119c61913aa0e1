/** Stand-in for Umeng push's UTrack (not served by any registry): reports message clicks; the stand-in logs them. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

/**
 * 推送消息统计。没有统计服务器，点击记在日志里。
 */
public class UTrack {
    private static final String TAG = "UTrack";
    private static UTrack instance;
    private final Context context;

    private UTrack(Context context) {
        this.context = context;
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
        Log.i(TAG, context.getPackageName() + " message clicked: msg_id=" + (msg == null ? null : msg.msg_id));
    }
}

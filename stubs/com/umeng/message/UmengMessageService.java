/** Stand-in for Umeng push's UmengMessageService (not served by any registry): the service a pushed message is delivered to. */
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 推送消息服务。每次以 Intent 启动时把该 Intent 交给 onMessage（主线程），处理完即停止本次启动。
 * 替身没有推送服务器，只有被显式 startService 时才会收到消息。
 */
public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                onMessage(this, intent);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/** Stand-in for Umeng push's PushAgent (not served by any registry): the push client; the stand-in has no push server. */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.android.agoo.common.AgooConstants;

/**
 * 推送客户端。没有推送服务器可连：register 不编造设备号，直接回调 onFailure；
 * 消息只在 deliver 时（替身的推送通道，由测试调用）送到 setPushIntentServiceClass 指定的服务。
 * onAppStart 把应用启动记进日志。
 */
public class PushAgent {
    private static final String TAG = "PushAgent";
    /** register 失败时报的错误码 */
    public static final String ERROR_NO_SERVER = "-1";
    private static PushAgent instance;
    private final Context context;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        this.pushIntentServiceClass = serviceClass;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVER, "push server not available (stand-in); messages for "
                    + (pushIntentServiceClass == null ? "no service" : pushIntentServiceClass.getName())
                    + " will not arrive");
        }
    }

    /**
     * 推送通道送来一条消息：像 SDK 那样把消息的 JSON 放在 AgooConstants.MESSAGE_BODY 里启动登记的推送服务；
     * 没有登记服务时消息丢掉
     */
    public synchronized void deliver(String messageJson) {
        if (pushIntentServiceClass != null) {
            context.startService(new Intent(context, pushIntentServiceClass)
                    .putExtra(AgooConstants.MESSAGE_BODY, messageJson));
        }
    }

    public synchronized void onAppStart() {
        appStarts++;
        Log.i(TAG, context.getPackageName() + " app start #" + appStarts);
    }
}

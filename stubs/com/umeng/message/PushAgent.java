/** Stand-in for Umeng push's PushAgent (not served by any registry): the push client; the stand-in has no push server. */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

/**
 * 推送客户端。没有推送服务器可连：register 不编造设备号，直接回调 onFailure；
 * 也就不会有消息送到 setPushIntentServiceClass 指定的服务。onAppStart 把应用启动记进日志。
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

    public synchronized void onAppStart() {
        appStarts++;
        Log.i(TAG, context.getPackageName() + " app start #" + appStarts);
    }
}

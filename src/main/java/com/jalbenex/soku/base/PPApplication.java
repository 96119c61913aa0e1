/*
 * Start-up sets the static instance first, so later steps and the static getters can reach the
 * application. It then records the screen width, prepares the database and login state, and sets
 * up image loading, chat, sharing and push, in that order on the main thread. The request queue is
 * built lazily instead of at start-up.
 */
package com.jalbenex.soku.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jalbenex.soku.db.PPDBHelper;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.service.UmengNotificationService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.LinkedList;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;

/**
 * 应用入口（清单里的 android:name）。持有全局单例、Volley 请求队列、屏幕宽度和打开中的 Activity 列表，
 * 启动时初始化本地数据库、图片加载、聊天、分享和推送。启动阶段不发任何网络请求。
 */
public class PPApplication extends Application {
    private static final String TAG = "PPApplication";

    /**
     * Null until onCreate runs, so getInstance and getContext return null before that.
     */
    private static PPApplication instance;

    /**
     * 屏幕宽度（像素），onCreate 时取一次
     */
    public static int SCREEN_WIDTH;

    /**
     * PPBaseActivity 在 onCreate 里加入、onDestroy 里移除
     */
    public List<Activity> activitys = new LinkedList<>();

    private RequestQueue requestQueue;

    public static PPApplication getInstance() {
        return instance;
    }

    /**
     * 全局 Context（即 Application 本身）
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other start-up step, so everything later in this method already sees
        // a non-null instance.
        instance = this;

        // Read once at launch, so after a rotation it still holds the launch-time width.
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;

        // 本地数据库：先建好表，之后各 DAO 直接打开使用
        new PPDBHelper().getWritableDatabase().close();
        // 库里存着上次登录的用户就算已登录，MainActivity 据此自动登录
        UserManager.getInstance().setLogin(UserManager.getInstance().hasUser());

        // 图片加载（Universal Image Loader）
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // 聊天（环信 EaseUI）
        DemoHelper.getInstance().init(this);

        // 分享 / 第三方登录
        ShareSDK.initSDK(this);

        // 友盟推送：消息交给 UmengNotificationService，由 MyNotificationService 显示成通知，点通知再交给 MyPushIntentService
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        // Both callbacks only log, so a failed registration does not stop start-up, and nothing
        // here retries it.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d(TAG, "push register success: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.d(TAG, "push register failure: " + s + " " + s1);
            }
        });
    }

    /**
     * 全局 Volley 请求队列，第一次用到时创建
     */
    public synchronized RequestQueue getRequestQueue() {
        // synchronized ensures that concurrent first calls create a single queue.
        if (requestQueue == null) {
            // Built on the application context, so the queue does not hold on to any activity.
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
}

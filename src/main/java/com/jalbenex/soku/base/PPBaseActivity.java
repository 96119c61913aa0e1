/*
 * Base activity that every screen extends for shared lifecycle work. It registers itself in the
 * application's activity list and listens for chat-connection loss, which can force a logout. It
 * watches for screenshots while visible and offers a share dialog for each one. It reports
 * screen-time events to "/sk/user/action.do". It stops the location service when the app leaves
 * the foreground and restarts it on return. The static tracking fields (rootId, itemId, startTime,
 * actionId, preActionId) are shared by all activities, so whichever screen last set them decides
 * what onStop reports.
 */
package com.jalbenex.soku.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.NetUtils;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ShareScreenActivity;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.manager.ScreenShotListenManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.service.LocationService;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.MyShareScreenDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PPBaseActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared across every activity instance; subclasses set these before
     * onStop so userSimpleTrack sends the current page's ids.
     */
    public static int rootId;
    public static int itemId;
    /**
     * Epoch seconds, not milliseconds, reset in both onStart and onResume; onStop's page event
     * uses it as the start of the visit.
     */
    public static long startTime;
    public static int actionId;
    public static int preActionId;
    public Context mContext;
    /**
     * Becomes false only when onStop sees the app has left the foreground and stops location;
     * onResume uses it to restart location exactly once on return.
     */
    private boolean isActive = true;

    MyShareScreenDialog shareDialog;
    private View.OnClickListener clickBack;
    public RequestQueue apiQueue;
    public final String TAG = this.getClass().getSimpleName();
    ScreenShotListenManager screenManager;
    /**
     * Holds the action ids that, when arriving as the "preActionId" extra, cause an event to be
     * reported at creation.
     */
    List<Integer> intAction = new ArrayList<>();
    public LoadingDialog wattingDialog;
    private EMConnectionListener connectionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Paired with the removal in onDestroy so the application's list holds only live
        // activities.
        PPApplication.getInstance().activitys.add(this);
        apiQueue = PPApplication.getInstance().getRequestQueue();
        // Shared back handler: hiding the keyboard first keeps it from staying open over the
        // previous screen after onBackPressed finishes this one.
        clickBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                onBackPressed();
            }
        };

        wattingDialog = new LoadingDialog(mContext);

        //添加一个网络连接的监听
        connectionListener = new MyConnectionListener();
        // The inner listener holds a reference to this activity, so onDestroy must remove it to
        // match this add.
        EMClient.getInstance().addConnectionListener(connectionListener);

        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.onAppStart();

        // Defaults to 0 when the launching intent carries no extra; 0 is never reported because it
        // is not in intAction and is also checked explicitly below.
        preActionId = getIntent().getIntExtra("preActionId", 0);
        intAction.add(120197);
        intAction.add(120198);

        if(intAction.contains(preActionId)) {
            if(preActionId != 0) {
                userEventTrack(preActionId);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Looked up lazily on the first resume so subclasses can call setContentView in their own
        // onCreate; R.id.iv_back is tried before R.id.tv_back, and a layout with neither simply
        // gets no back handler.
        if (backview == null) {
            backview = findViewById(R.id.iv_back);
        }
        if (backview == null) {
            backview = findViewById(R.id.tv_back);
        }
        if (backview != null) {
            backview.setOnClickListener(clickBack);
        }
        startTime = System.currentTimeMillis() / 1000;
        // When the app is in the background, the location restart below is skipped and isActive
        // stays false until a resume finds the app in the foreground.
        if (!isAppOnForeground()) {
            return;
        }
        if (!isActive) {
            try {
                isActive = true;
                startLocate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis() / 1000;
        //启用截屏分享
        try {
            // The manager and listener are created once per activity, but listening starts on
            // every onStart and stops in onStop, so screenshots are caught only while this screen
            // is visible.
            if (screenManager == null) {
                //获取截屏管理器的实例
                screenManager = ScreenShotListenManager.getInstance(this);
                //设置截屏监听
                screenManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
                    @Override
                    public void onShot(String imagePath) {
                        showMyShareDialog(imagePath);
                    }
                });
            }
            screenManager.startListen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both start and stop use the application context, so the service is shared by all screens
     * rather than tied to this activity.
     */
    public void startLocate() {
        startService(new Intent(PPApplication.getContext(), LocationService.class));
    }

    public void stopLocate() {
        stopService(new Intent(PPApplication.getContext(), LocationService.class));
    }

    /**
     * finish() after super makes sure the activity closes even when a subclass or fragment back
     * stack would otherwise consume the press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        // The page-time event is sent before super.onStop for every actionId except the two
        // listed, using the shared static fields and the current time as end time.
        if (actionId != 110001 && actionId != 110076)
            userSimpleTrack();
        super.onStop();

        try {
            if (screenManager != null) {
                screenManager.stopListen();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Location stops only when the whole app is no longer foreground, so moving between the
        // app's own screens leaves the service running.
        if (isAppOnForeground()) {
            return;
        }
        try {
            isActive = false;
            stopLocate();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onDestroy() {
        // Dismissing the loading dialog before super.onDestroy keeps a still-showing dialog from
        // outliving its window.
        hideWaitingDialog();
        // Only layouts that contain R.id.slide_img have a Banner; clear() is called so its content
        // is released with the activity.
        Banner banner = (Banner) findViewById(R.id.slide_img);
        if (banner != null) {
            banner.clear();
        }
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
        PPApplication.getInstance().activitys.remove(this);
        System.gc();
    }

    public void showWaitingDialog() {

        wattingDialog.showDialog();

    }

    public void hideWaitingDialog() {

        wattingDialog.hideDialog();

    }

    /**
     * Chat SDK connection listener; callbacks may come off the main thread, which is why
     * onDisconnected posts its work with runOnUiThread before touching UI or user state.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    LogUtil.showLog("EMError", error + "");
                    // 207: account removed, 206: logged in on another device
                    if (error == EMError.USER_REMOVED) {
                        ShareSDK.initSDK(mContext);
                        ToastUtil.show(mContext, "账号出错");
                        UserManager.getInstance().logOut();
                        EMClient.getInstance().logout(false);


                        // Platform lookups or removal can throw; the catch keeps a failure there
                        // from aborting the UI-thread task after logout has already happened.
                        try {
                            Platform platform = ShareSDK.getPlatform(QQ.NAME);
                            platform.removeAccount();
                            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                            weChat.removeAccount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        ShareSDK.initSDK(mContext);
                        ToastUtil.show(mContext, "帐号在其他设备登录");
                        UserManager.getInstance().logOut();
                        EMClient.getInstance().logout(false);

                        Intent mIntent3 = new Intent();
                        mIntent3.setAction("android.intent.action.LOGIN_BROADCAST");
                        mIntent3.putExtra("name", "logout");
                        mContext.sendBroadcast(mIntent3);

                        // Called after logOut, so channels are rebuilt for whatever uid
                        // UserManager reports once the user is logged out.
                        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
                        try {
                            Platform platform = ShareSDK.getPlatform(QQ.NAME);
                            platform.removeAccount();
                            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                            weChat.removeAccount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (UserManager.getInstance().isLogin()) {
                        NetUtils.hasNetwork(mContext);
                    }
                }
            });
        }
    }

    /**
     * A one-off event has start time now, end time 0 and no root or item id; it also becomes
     * preActionId, so the next page report names it as the preceding action.
     */
    public void userEventTrack(int action) {
        userTrack(0, 0, System.currentTimeMillis() / 1000, 0, action, 0);
        preActionId = action;
    }

    /**
     * End time is taken at call time in epoch seconds; for example, startTime 1000 reported at
     * 1045 gives a 45-second visit.
     */
    public void userPageTrack(int rootId, int itemId, long startTime, int action, int preAction) {
        userTrack(rootId, itemId, startTime, System.currentTimeMillis() / 1000, action, preAction);
    }

    public void userSimpleTrack() {
        userPageTrack(this.rootId, this.itemId, this.startTime, this.actionId, this.preActionId);

    }

    /**
     * All six values are sent as strings, e.g. rootid "0" and pre_action "120197", and
     * SortUtil.getUrl turns the map into the request parameters. Responses are ignored, so
     * delivery is fire-and-forget. Tagging with the class name lets a Volley queue cancel this
     * screen's requests by tag.
     */
    private void userTrack(int rootid, int id, long startTime, long endTime, int action, int pre_action) {

        Map<String, String> map = new HashMap<>();
        map.put("rootid", rootid + "");
        map.put("id", id + "");
        map.put("starttime", startTime + "");
        map.put("endtime", endTime + "");
        map.put("action", action + "");
        map.put("pre_action", pre_action + "");
        String url = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/user/action.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
            }
        });

        request.setTag(TAG);
        apiQueue.add(request);
    }

    /**
     * True only if a running process has this app's package name and foreground importance; a null
     * process list counts as background.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    /**
     * Any dialog still showing from an earlier screenshot is dismissed first so only the newest
     * one is visible. Tapping the dialog opens ShareScreenActivity with the image path, and the
     * dialog closes by itself after 3 seconds.
     */
    public void showMyShareDialog(final String imgPath) {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
        shareDialog = new MyShareScreenDialog(mContext, R.style.ScreenShotDialog, imgPath, new MyShareScreenDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(DialogInterface dialog, String content) {
                Intent intent = new Intent(mContext, ShareScreenActivity.class);
                intent.putExtra("path", imgPath);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        shareDialog.show();
        new TimeCount(shareDialog, 3000, 1000).start();// 总共3秒，过1秒执行一次回调
    }

    public void dismissMyShareDialog() {
        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }
        }
    }

    //固定字体大小 控件大小
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling the overridden getResources here resets a non-default font scale before the
        // framework applies the new configuration.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Static so it holds no reference to the activity; it keeps only the dialog it was built with,
     * so a timer from an earlier screenshot can only dismiss that earlier dialog.
     */
    public static class TimeCount extends CountDownTimer {
        Dialog dialog;

        public TimeCount(Dialog dialog, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            this.dialog = dialog;
        }

        @Override
        public void onFinish() {// 倒计时完成
            // By the time the timer finishes, the dialog may already be gone through a tap or a
            // newer screenshot, so it is dismissed only if it is still showing.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程

        }
    }

    /**
     * Cached back button found in onResume; it stays null when the layout has neither back id.
     */
    private View backview;
}

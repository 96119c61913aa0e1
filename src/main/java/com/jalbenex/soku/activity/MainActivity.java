/*
 * Main tab screen. It hosts the tab pages, shows a cached splash advert and checks for app
 * updates. Login runs as a chain of steps: autoPresenter calls back setAutoSuccess, which stores
 * uid, token and device for signPresenter to read through the getters. That leads to setEMResult,
 * then msgPresenter, and finally setMsg and setNotificationData, which broadcast the unread count
 * and toggle the tab dot. The location and login receivers are registered in onCreate and
 * unregistered in onDestroy. The static mainLocation and str1 let other screens read the latest
 * location and token.
 */
package com.jalbenex.soku.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.application.my.sokuadvert.AdvertOpenScreenListener;
import com.application.my.sokuadvert.OpenScreenView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.iyipiao.apst.AdvancedPagerSlidingTabStrip;
import com.jalbenex.soku.Listener.FragmentBackListener;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.MainFragmentAdapter;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.entity.AppVersionEntity;
import com.jalbenex.soku.entity.AppVersionListEntity;
import com.jalbenex.soku.entity.LoginRequestEntity;
import com.jalbenex.soku.entity.NewsFrontAdsEntity;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.interface1.IMainAutoInerface;
import com.jalbenex.soku.interface1.IMainEMLoginInterface;
import com.jalbenex.soku.interface1.IMainMsgInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.NotificationManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.SplashModel;
import com.jalbenex.soku.model.VMainVersionModel;
import com.jalbenex.soku.service.UpdateService;
import com.jalbenex.soku.presenter.MainAutoPresenter;
import com.jalbenex.soku.presenter.MainMsgPresenter;
import com.jalbenex.soku.presenter.MainSignPresenter;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.CustomViewPager;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

/**
 * 首页：底部四个标签（新闻、生活、橙页、我的，见MainFragmentAdapter）。
 * 启动时用保存的token自动登录，再登录聊天、取用户资料和通知，把未读数广播给各页面；
 * 记下定位广播里的最新位置（mainLocation）；帐号被删、被挤、被禁时（DemoHelper带来的extra）退出登录并提示。
 * 页面通过firstHandler/meHandler登记刷新用的Handler，通过setBackPress接管返回键。
 */
public class MainActivity extends PPBaseActivity implements IMainAutoInerface, IMainEMLoginInterface, IMainMsgInterface {

    /**
     * 最新定位，列表页用来算距离；还没定位时为null
     */
    public static LatLng mainLocation;
    /**
     * 最近一次登录拿到的token（LoginActivity登录时写入）
     */
    public static String str1;

    /**
     * 两次返回键间隔小于它才退出
     */
    private static final long EXIT_INTERVAL = 2000;
    /**
     * 开屏广告显示多久（OpenScreenView 从 4 倒数到 0）
     */
    private static final long SPLASH_TIME = 5000;

    /**
     * Looked up with findViewById in onCreate rather than bound by annotation.
     */
    CustomViewPager vpMain;
    AdvancedPagerSlidingTabStrip tabs;
    View vGray;

    /**
     * Null until the page registers one; refreshPages checks for null and sends an empty message
     * with what set to 0.
     */
    private Handler firstHandler;
    private Handler meHandler;
    /**
     * 为true时返回键交给backListener
     */
    private boolean isInterception = false;
    private FragmentBackListener backListener;
    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private long lastBackTime = 0;

    private MainAutoPresenter autoPresenter;
    private MainSignPresenter signPresenter;
    private MainMsgPresenter msgPresenter;

    /**
     * These four stay empty, and uid stays 0, until setAutoSuccess runs; signPresenter reads them
     * through the getters below.
     */
    private LoginRequestEntity myLRE;
    private int uid;
    private String token;
    private String device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 首页停留不单独上报（PPBaseActivity.onStop跳过110001）
        actionId = 110001;
        vpMain = (CustomViewPager) findViewById(R.id.vp_main);
        tabs = (AdvancedPagerSlidingTabStrip) findViewById(R.id.tabs);
        vGray = findViewById(R.id.v_gray);

        vpMain.setScanScroll(false);
        // With four tabs, a limit of 3 keeps every page alive while switching.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(new MainFragmentAdapter(getSupportFragmentManager()));
        tabs.setViewPager(vpMain);
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 离开网页标签时不再拦截返回键
                if (isInterception) {
                    setBackPress(false, null);
                }
            }
        });

        autoPresenter = new MainAutoPresenter(this);
        signPresenter = new MainSignPresenter(this);
        msgPresenter = new MainMsgPresenter(this);

        showOpenScreen();
        checkVersion();

        registerReceiver(locationReceiver, new IntentFilter(Constant.BROADCAST_LOCATION));
        registerReceiver(loginReceiver, new IntentFilter(Constant.BROADCAST_LOGIN));
        startLocate();

        // The account check runs first. When it returns true, the auto-login request is skipped
        // whatever isLogin says.
        if (!checkAccountException(getIntent()) && UserManager.getInstance().isLogin()) {
            autoPresenter.netRequest(TAG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so getIntent, and any later check, sees the new extras.
        setIntent(intent);
        checkAccountException(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is recomputed on return to this screen only while both the app login
        // and the chat connection are up.
        if (UserManager.getInstance().isLogin() && EMClient.getInstance().isConnected()) {
            setMsg();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(locationReceiver);
        unregisterReceiver(loginReceiver);
        stopLocate();
        super.onDestroy();
    }

    /**
     * 帐号被删、在别处登录、被禁用：退出本地登录并提示。有这几种情况时返回true
     */
    private boolean checkAccountException(Intent intent) {
        int message;
        // The extras are checked in order: conflict, then removed, then forbidden. If several are
        // set, only the first one's message is shown.
        if (intent.getBooleanExtra(Constant.ACCOUNT_CONFLICT, false)) {
            message = R.string.main_account_conflict;
        } else if (intent.getBooleanExtra(Constant.ACCOUNT_REMOVED, false)) {
            message = R.string.main_account_removed;
        } else if (intent.getBooleanExtra(Constant.ACCOUNT_FORBIDDEN, false)) {
            message = R.string.main_account_forbidden;
        } else {
            return false;
        }
        // 用过一次就去掉，转屏重建时不再提示
        intent.removeExtra(Constant.ACCOUNT_CONFLICT);
        intent.removeExtra(Constant.ACCOUNT_REMOVED);
        intent.removeExtra(Constant.ACCOUNT_FORBIDDEN);
        logoutLocal();
        // The dialog can't be dismissed with back or an outside tap, only with OK. The logout has
        // already run by then.
        new AlertDialog.Builder(this)
                .setTitle(R.string.main_account_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.main_ok, null)
                .show();
        return true;
    }

    /**
     * 清掉本地登录和聊天登录，通知各页面已退出，频道换回未登录时的
     */
    private void logoutLocal() {
        UserManager.getInstance().logOut();
        // A failed chat logout is only printed; the broadcast and the channel reset below still
        // run.
        try {
            EMClient.getInstance().logout(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This activity's own loginReceiver also gets this broadcast and refreshes the registered
        // pages.
        Intent intent = new Intent(Constant.BROADCAST_LOGIN);
        intent.putExtra("name", "logout");
        sendBroadcast(intent);
        // Called after logOut, so the uid passed here is whatever UserManager reports once logged
        // out.
        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
    }

    /**
     * 新闻页登记刷新用的Handler
     */
    public void firstHandler(Handler handler) {
        this.firstHandler = handler;
    }

    /**
     * “我的”页登记刷新用的Handler
     */
    public void meHandler(Handler handler) {
        this.meHandler = handler;
    }

    /**
     * 当前新闻频道，页面停留统计用它作rootId
     */
    public void setPageRootId(int id) {
        rootId = id;
    }

    /**
     * isInterception为true时返回键交给listener（如网页页先退网页历史），false时恢复默认
     */
    public void setBackPress(boolean isInterception, FragmentBackListener listener) {
        this.isInterception = isInterception;
        // The listener is kept only while intercepting, so turning interception off also drops the
        // reference.
        this.backListener = isInterception ? listener : null;
    }

    /**
     * 弹出“不感兴趣”框时把首页压暗
     */
    public void setGrayBg(boolean gray) {
        vGray.setVisibility(gray ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Both the flag and a listener are needed; a true flag with a null listener falls through
        // to the exit logic.
        if (isInterception && backListener != null) {
            backListener.onbackForward();
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms records the time and shows the tip. A press at 11500 ms is
        // 1500 ms later, within 2000, so the activity closes. A press at 12500 ms would only show
        // the tip again.
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtil.show(mContext, getString(R.string.main_exit_tip));
            return;
        }
        super.onBackPressed();
    }

    private void refreshPages() {
        if (meHandler != null) {
            meHandler.sendEmptyMessage(0);
        }
        if (firstHandler != null) {
            firstHandler.sendEmptyMessage(0);
        }
    }

    // ---------------- 开屏广告 ----------------

    /**
     * 上次存下的开屏广告图（SPLASH_ADV_PATH）盖在首页上，点“跳过”或倒计时完就关掉，点图由OpenScreenView
     * 打开广告链接（SPLASH_ADV_DATA）；再用SplashModel取最新的开屏广告，图下载好后存给下次启动
     */
    private void showOpenScreen() {
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String path = settings.getString(Constant.SPLASH_ADV_PATH, "");
        // File.length is 0 for a missing file, so a deleted or near-empty cached image skips the
        // splash.
        if (!TextUtils.isEmpty(path) && new File(path).length() > 10) {
            final OpenScreenView splash = (OpenScreenView) getLayoutInflater().inflate(R.layout.view_open_screen, null);
            splash.setAdvertImagPath(path);
            // Shared by the skip button and the timer. The parent check makes the second of the
            // two calls a no-op.
            final Runnable close = new Runnable() {
                @Override
                public void run() {
                    if (splash.getParent() != null) {
                        ((ViewGroup) splash.getParent()).removeView(splash);
                    }
                }
            };
            splash.setOnSkipClickListener(new AdvertOpenScreenListener() {
                @Override
                public void onClick() {
                    close.run();
                }
            });
            // Added on top of the inflated layout, so it covers the whole screen until it is
            // removed.
            addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Runs the removal 5000 ms after the overlay is added.
            splash.postDelayed(close, SPLASH_TIME);
        }
        // Runs whether or not a splash was shown. The result only changes what the next launch
        // shows.
        new SplashModel().netRequest(0, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject jsonObject, int position) {
                NewsFrontAdsEntity[] ads;
                try {
                    // A parse error returns early and leaves the saved advert as it was.
                    ads = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), NewsFrontAdsEntity[].class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Only the first advert is used. An empty array or a blank image URL clears all
                // three keys, so the next launch shows nothing.
                if (ads.length == 0 || TextUtils.isEmpty(ads[0].getF_image())) {
                    // 没有开屏广告了：下次不再显示
                    settings.edit().remove(Constant.SPLASH_ADV_PATH).remove(Constant.SPLASH_ADV_ID)
                            .remove(Constant.SPLASH_ADV_DATA).apply();
                    return;
                }
                final NewsFrontAdsEntity ad = ads[0];
                // Uses the application context so the download is not tied to this activity's
                // lifecycle; the three keys are saved only once the file is ready.
                Glide.with(getApplicationContext()).load(ad.getF_image()).downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        settings.edit().putString(Constant.SPLASH_ADV_PATH, resource.getAbsolutePath())
                                .putInt(Constant.SPLASH_ADV_ID, ad.getF_adslot_id())
                                .putString(Constant.SPLASH_ADV_DATA, ad.getF_url()).apply();
                    }
                });
            }

            @Override
            public void failure(int position) {
            }
        });
    }

    // ---------------- 版本检测 ----------------

    /**
     * 服务器上有更高的版本（VERSION_CODE）时提示更新，点“更新”由UpdateService下载并在通知栏显示进度；
     * 当前版本低于MIN_VERSION_CODE时必须更新（不能取消）
     */
    private void checkVersion() {
        new VMainVersionModel().netRequest(TAG, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                final AppVersionEntity version;
                int current;
                try {
                    // A parse error or a missing package info ends the check silently.
                    version = new Gson().fromJson(jsonObject.toString(), AppVersionListEntity.class).getData();
                    current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // No dialog when the server code is not higher than the installed one, or when the
                // activity is finishing.
                if (version == null || version.getVERSION_CODE() <= current || isFinishing()) {
                    return;
                }
                // Example: installed 5, minimum 7, latest 9 gives force true. The dialog can't be
                // cancelled and has no "later" button.
                boolean force = current < version.getMIN_VERSION_CODE();
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                        .setTitle(getString(R.string.main_update_title, version.getVERSION_NAME()))
                        .setMessage(version.getNEW_FEATURE() + "\n" + getString(R.string.main_update_size, version.getAPPSIZE()))
                        .setCancelable(!force)
                        .setPositiveButton(R.string.main_update_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download URL is handed to the service as the update_url
                                // extra.
                                Intent intent = new Intent(mContext, UpdateService.class);
                                intent.putExtra("update_url", version.getURL());
                                startService(intent);
                            }
                        });
                if (!force) {
                    builder.setNegativeButton(R.string.main_update_later, null);
                }
                builder.show();
            }

            @Override
            public void failure() {
            }
        });
    }

    // ---------------- 自动登录 ----------------

    @Override
    public void setAutoSuccess(LoginRequestEntity myLRE, int uid, String token, String device) {
        this.myLRE = myLRE;
        this.uid = uid;
        this.token = token;
        this.device = device;
        // Static copy of the token for other screens; it is overwritten on each successful
        // auto-login.
        str1 = token;
        // 接着登录聊天、取用户资料
        signPresenter.netRequest(TAG);
    }

    @Override
    public void setAutoFailure() {
        // presenter已经退出了本地登录，这里让各页面按未登录刷新
        Intent intent = new Intent(Constant.BROADCAST_LOGIN);
        intent.putExtra("name", "logout");
        sendBroadcast(intent);
        refreshPages();
    }

    // ---------------- 聊天登录 ----------------

    @Override
    public String getUserName() {
        // Example: uid 42 gives the chat user name sk_42.
        return "sk_" + uid;
    }

    @Override
    public String getPassword() {
        // The password is built from the same name as getUserName plus a fixed suffix, hashed by
        // MD5Util, so it changes only with the uid.
        return MD5Util.MD5("sk_" + uid + "YOUR_PASSWORD_SALT");
    }

    /**
     * 聊天登录成功（在聊天SDK的线程里回调）：取通知，算未读数
     */
    @Override
    public void setEMResult() {
        // Moves back to the UI thread before starting the notification request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msgPresenter.netRequest(TAG);
            }
        });
    }

    /**
     * 用户资料更新后刷新“我的”页
     */
    @Override
    public void setMyUserName(String str) {
        // Only the "me" page is refreshed; the news page handler is not sent anything.
        if (meHandler != null) {
            meHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public LoginRequestEntity getMyLRE() {
        return myLRE;
    }

    // ---------------- 消息 ----------------

    /**
     * 未读数 = 聊天未读 + 未读通知，广播给新闻页和“我的”页，新闻标签上显示小红点
     */
    @Override
    public void setMsg() {
        // Also reached from onResume. Posting to the UI thread lets callers on any thread update
        // the tab dot.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: 3 unread chat messages and 2 unread notifications give 5, and the dot
                // is shown. When logged out the count stays 0, so 0 is broadcast and the dot is
                // hidden.
                int count = 0;
                if (UserManager.getInstance().isLogin()) {
                    // If either source throws, the count keeps what was added before the error.
                    try {
                        if (EMClient.getInstance().isConnected()) {
                            count += EMClient.getInstance().chatManager().getUnreadMessageCount();
                        }
                        count += NotificationManager.getInstance().getUnreadCount(UserManager.getInstance().getUid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(Constant.BROADCAST_MSG);
                intent.putExtra("name", "msg");
                intent.putExtra("msg", count);
                sendBroadcast(intent);
                if (count > 0) {
                    // The dot is placed on tab 0.
                    tabs.showDot(0);
                } else {
                    tabs.hideDot(0);
                }
            }
        });
    }

    /**
     * 有新通知：先亮小红点，随后setMsg算出准确的未读数
     */
    @Override
    public void setNotificationData(List<NotificationEntity> result) {
        // Only turns the dot on; hiding it is left to setMsg and the login receiver.
        if (result != null && !result.isEmpty()) {
            tabs.showDot(0);
        }
    }

    // ---------------- 广播 ----------------

    /**
     * 定位广播：记下最新位置
     */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LatLng latLng = intent.getParcelableExtra("location");
            // An intent without a location keeps the previous value instead of clearing it.
            if (latLng != null) {
                mainLocation = latLng;
            }
        }
    };

    /**
     * 登录、退出广播：刷新各页面和未读数
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshPages();
            // When logged in, notifications are fetched again, which leads on to the count update.
            // When logged out, the dot is hidden directly.
            if (UserManager.getInstance().isLogin()) {
                msgPresenter.netRequest(TAG);
            } else {
                tabs.hideDot(0);
            }
        }
    };
}

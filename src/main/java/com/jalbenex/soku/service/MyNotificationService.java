/*
 * A started service with two entry paths, chosen by the intent's action. A plain start parses the
 * "UmengMsg" JSON and posts a notification. The notification's PendingIntent restarts the service
 * with ACTION_CLICK and the same JSON, and that start handles the click. Each start stops itself
 * by its startId when done and is not restarted after being killed. Bad messages are only logged.
 */
package com.jalbenex.soku.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.util.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;
import org.json.JSONObject;

/**
 * 把UmengNotificationService转来的推送消息（"UmengMsg"里的JSON）显示成通知栏通知。
 * 点击通知回到本服务：记一次点击，再按消息的after_open打开网页、指定页面或者应用首页。
 */
public class MyNotificationService extends Service {
    private static final String TAG = MyNotificationService.class.getSimpleName();
    /**
     * Notification channel used on Android 8 and later; it is created each time a notification is
     * shown.
     */
    private static final String CHANNEL_ID = "soku_push";
    /**
     * Only intents carrying this action are treated as clicks; any other start shows a
     * notification.
     */
    private static final String ACTION_CLICK = "com.jalbenex.soku.action.PUSH_CLICK";
    /**
     * This extra carries the raw JSON into the service, and the click intent carries it back
     * again.
     */
    private static final String EXTRA_MSG = "UmengMsg";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String msgJson = intent.getStringExtra(EXTRA_MSG);
                // 空消息或者格式不对的消息不显示
                if (!TextUtils.isEmpty(msgJson)) {
                    UMessage msg = new UMessage(new JSONObject(msgJson));
                    if (ACTION_CLICK.equals(intent.getAction())) {
                        onNotificationClick(msg, msgJson);
                    } else {
                        showNotification(msg, msgJson);
                    }
                }
            }
        } catch (Exception e) {
            // This catches JSONException from malformed JSON as well as anything thrown while
            // showing or handling a message; such messages are dropped.
            LogUtil.d(TAG + " bad push message: " + e.getMessage());
        } finally {
            // stopSelf(startId) stops the service only if no newer start has arrived, so a message
            // that comes in meanwhile is not cut off.
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /**
     * 通知标题、内容和提示取自消息体；通知id取消息id，同一条消息只占一条通知
     */
    private void showNotification(UMessage msg, String msgJson) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }
        // A message whose msg_id is set always maps to the same id, so a repeat replaces its
        // notification. Without msg_id the JSON text's hash is used instead.
        int notifyId = TextUtils.isEmpty(msg.msg_id) ? msgJson.hashCode() : msg.msg_id.hashCode();

        Intent clickIntent = new Intent(this, MyNotificationService.class);
        clickIntent.setAction(ACTION_CLICK);
        clickIntent.putExtra(EXTRA_MSG, msgJson);
        // notifyId is also the request code, so each notification keeps its own click intent;
        // FLAG_UPDATE_CURRENT replaces the extras when the same code is reused.
        PendingIntent contentIntent = PendingIntent.getService(this, notifyId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // An empty title falls back to the app name, and an empty ticker falls back to that title.
        String title = TextUtils.isEmpty(msg.title) ? getString(R.string.app_name) : msg.title;
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg.text)
                .setTicker(TextUtils.isEmpty(msg.ticker) ? title : msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build();
        manager.notify(notifyId, notification);
    }

    /**
     * 带scheme的消息交给MyPushIntentService按scheme打开对应的详情页；否则go_url打开网址，
     * go_activity打开消息指定的页面，其余回到应用首页
     */
    private void onNotificationClick(UMessage msg, String msgJson) {
        // Scheme messages go to MyPushIntentService and return before trackMsgClick, so this
        // service records no click for them.
        if (msg.extra.containsKey("scheme")) {
            startService(new Intent(this, MyPushIntentService.class).putExtra(AgooConstants.MESSAGE_BODY, msgJson));
            return;
        }
        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
        Intent target = null;
        // go_url needs a non-empty url and go_activity needs a non-empty class name; any other
        // after_open value leads to MainActivity.
        if ("go_url".equals(msg.after_open) && !TextUtils.isEmpty(msg.url)) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
        } else if ("go_activity".equals(msg.after_open) && !TextUtils.isEmpty(msg.activity)) {
            target = new Intent();
            // The class is looked up in this app's own package.
            target.setClassName(this, msg.activity);
        }
        if (target == null) {
            target = new Intent(this, MainActivity.class);
        }
        // A Service context has no task, so NEW_TASK is needed to start an activity from here.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fallback also covers a URL that no installed app can open, since startActivity then
        // throws.
        try {
            startActivity(target);
        } catch (Exception e) {
            // 指定的页面不存在时回到首页
            Intent main = new Intent(this, MainActivity.class);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(main);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through start intents.
        return null;
    }
}

// Stand-in for the Hyphenate EaseUI kit (not served by any registry): new-message notifications.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Puts new messages in the status bar. Title, icon, texts and the launch intent come from the
 * app's EaseNotificationInfoProvider where it gives them; sound and vibration follow the
 * EaseUI settings provider.
 */
public class EaseNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";

    private final Context appContext;
    private final Set<String> fromUsers = new HashSet<>();
    private int notificationNum;
    private EaseNotificationInfoProvider notificationInfoProvider;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * Shows (or updates) the chat notification for message, unless the settings forbid it.
     */
    public synchronized void onNewMsg(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        notificationNum++;
        fromUsers.add(message.getFrom());

        String title = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        String ticker = message.getFrom() + ": " + EaseCommonUtils.getMessageDigest(message, appContext);
        String content = fromUsers.size() + "个联系人发来" + notificationNum + "条消息";
        int smallIcon = 0;
        Intent intent = null;
        EaseNotificationInfoProvider provider = notificationInfoProvider;
        if (provider != null) {
            if (provider.getTitle(message) != null) {
                title = provider.getTitle(message);
            }
            if (provider.getDisplayedText(message) != null) {
                ticker = provider.getDisplayedText(message);
            }
            String latest = provider.getLatestText(message, fromUsers.size(), notificationNum);
            if (latest != null) {
                content = latest;
            }
            smallIcon = provider.getSmallIcon(message);
            intent = provider.getLaunchIntent(message);
        }
        if (intent == null) {
            intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }

        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        int defaults = 0;
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setSmallIcon(smallIcon != 0 ? smallIcon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setDefaults(defaults);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * The app's say in what a chat notification shows; null (or 0 for the icon) keeps the
     * notifier's own choice.
     */
    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}

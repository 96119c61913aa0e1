// Stand-in for the Hyphenate EaseUI kit (not served by any registry): the chat UI controller.
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the chat client, holds the app's user and settings providers and the notifier, and keeps
 * the stack of foreground activities (a message is notified only when that stack is empty).
 */
public class EaseUI {
    private static EaseUI instance;

    private boolean sdkInited;
    private EaseUserProfileProvider userProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseNotifier notifier;
    private final List<Activity> activityList = new ArrayList<>();

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Inits EMClient and the notifier once; later calls change nothing. The app has one process,
     * so this always reports true.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (sdkInited) {
            return true;
        }
        EMClient.getInstance().init(context, options);
        notifier = new EaseNotifier(context);
        sdkInited = true;
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized boolean hasForegroundActivies() {
        return !activityList.isEmpty();
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Gives the user (nick, avatar) behind a chat user name.
     */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    /**
     * The app's message settings, asked by the notifier.
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }
}

/*
 * Reads chat settings from the private preferences file, with one getter per key. Each getter
 * falls back to a fixed default when the key is absent. Nothing in this class writes, so the
 * values change only through other writers of the same file and keys.
 */
package com.jalbenex.soku.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天相关的本地设置：新消息提醒（通知、声音、震动、扬声器）、离线时是否推送来电，
 * 以及私有部署时自定义的REST和IM服务器。保存在SharedPreferences里，未设置时取默认值。
 */
public class DemoModel {
    /**
     * Same file name that PreferenceManager opens, so both work on one file.
     */
    private static final String PREF_NAME = "chat_settings";
    /**
     * Renaming any key string hides the values already saved and makes its getter return the
     * default.
     */
    private static final String KEY_MSG_NOTIFICATION = "shared_key_setting_notification";
    private static final String KEY_MSG_SOUND = "shared_key_setting_sound";
    private static final String KEY_MSG_VIBRATE = "shared_key_setting_vibrate";
    private static final String KEY_MSG_SPEAKER = "shared_key_setting_speaker";
    private static final String KEY_PUSH_CALL = "shared_key_push_call";
    private static final String KEY_CUSTOM_SERVER = "shared_key_enable_custom_server";
    private static final String KEY_REST_SERVER = "shared_key_rest_server";
    private static final String KEY_IM_SERVER = "shared_key_im_server";

    private final SharedPreferences preferences;

    public DemoModel(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getSettingMsgNotification() {
        // The four message alert settings default to on; push calls and the custom server default
        // to off.
        return preferences.getBoolean(KEY_MSG_NOTIFICATION, true);
    }

    public boolean getSettingMsgSound() {
        return preferences.getBoolean(KEY_MSG_SOUND, true);
    }

    public boolean getSettingMsgVibrate() {
        return preferences.getBoolean(KEY_MSG_VIBRATE, true);
    }

    public boolean getSettingMsgSpeaker() {
        return preferences.getBoolean(KEY_MSG_SPEAKER, true);
    }

    /**
     * 离线时是否给对方发送来电推送
     */
    public boolean isPushCall() {
        return preferences.getBoolean(KEY_PUSH_CALL, false);
    }

    public boolean isCustomServerEnable() {
        // Independent of the two address keys, so an address can be stored while this switch is
        // off; callers should check both.
        return preferences.getBoolean(KEY_CUSTOM_SERVER, false);
    }

    /**
     * 未设置时为null
     */
    public String getRestServer() {
        return preferences.getString(KEY_REST_SERVER, null);
    }

    /**
     * 未设置时为null；可以是"host:port"
     */
    public String getIMServer() {
        // When a port is included, the caller has to split it from the host.
        return preferences.getString(KEY_IM_SERVER, null);
    }

}

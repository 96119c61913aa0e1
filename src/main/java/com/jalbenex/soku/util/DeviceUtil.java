/*
 * Reports device and app details through android.os.Build, the secure settings and the package
 * manager. Both id methods share getDeviceId, whose fallback depends only on Build fields.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.jalbenex.soku.base.PPApplication;

import java.util.UUID;

/**
 * 设备信息：设备标识、机型、系统版本、应用版本
 */
public class DeviceUtil {

    /**
     * 设备标识：优先取 ANDROID_ID，取不到时用机型信息生成一个固定的 UUID
     */
    public static String getDeviceId() {
        String id = null;
        Context context = PPApplication.getContext();
        if (context != null) {
            try {
                // Reading the setting can throw; the exception is logged and the fallback below is
                // used instead.
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(id)) {
            // A name-based UUID is derived from the bytes alone, so the same brand, model and
            // fingerprint always give the same id; getBytes uses the platform default charset.
            id = UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
        }
        return id;
    }

    /**
     * 设备名称（厂商 + 型号），例如 "Xiaomi MI 6"
     */
    public static String getFacilityName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 设备编号，同 getDeviceId
     */
    public static String getFacilityId() {
        return getDeviceId();
    }

    /**
     * 系统版本，例如 "8.0.0"
     */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 应用版本名（versionName），取不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // versionName may be absent from the package info, hence the null check.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

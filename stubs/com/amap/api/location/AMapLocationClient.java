/** Stand-in for AMap's location client AMapLocationClient (not served by any registry): reports a location taken from a setting. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 定位客户端。没有定位设备：startLocation 后把 Java 系统属性 {@code soku.location}（"纬度,经度"，单位度）
 * 给出的位置报给监听器；没设置时用奥克兰市中心 {@value #DEFAULT_LOCATION}。
 * 属性写错时报 errorCode {@value #ERROR_BAD_SETTING}。
 * 连续定位（onceLocation 为 false）时每隔 interval 毫秒再报一次（每次重新读属性），直到 stopLocation / onDestroy。
 * 回调在创建客户端的线程的 Looper 上（没有 Looper 时用主线程）。
 */
public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "soku.location";
    public static final String DEFAULT_LOCATION = "-36.8485,174.7633";
    static final int ERROR_BAD_SETTING = 1;

    private final Handler handler;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started && !option.onceLocation) {
                // 间隔至少 1 秒，免得 interval 为 0 时不停地报
                handler.postDelayed(this, Math.max(1000, option.interval));
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation readLocation() {
        // Every fix names the gps provider and carries a fixed 10 m accuracy and no address,
        // whereas the AMap SDK reports the provider, accuracy and, when asked, the address of each
        // real fix.
        AMapLocation location = new AMapLocation("gps");
        location.setTime(System.currentTimeMillis());
        String setting = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION);
        try {
            String[] parts = setting.split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setAccuracy(10f);
        } catch (RuntimeException e) {
            location.setErrorCode(ERROR_BAD_SETTING);
            location.setErrorInfo(LOCATION_PROPERTY + " is not \"lat,lng\": " + setting);
        }
        return location;
    }
}

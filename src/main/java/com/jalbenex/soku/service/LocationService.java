/*
 * Runs AMap continuous location updates for as long as the service lives and rebroadcasts each
 * successful fix inside the app's own package. onCreate starts the client with the default option
 * set, and the service itself is the listener. onDestroy releases the client. Binding is not
 * supported, so the service can only be used as a started service.
 */
package com.jalbenex.soku.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

public class LocationService extends Service implements AMapLocationListener {
    private LatLng latlng;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the last fix with error code 0; latlng holds that fix's coordinates.
     */
    private AMapLocation myLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyLocation();
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);// 可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        // A two-second interval with once-location turned off gives repeated updates, each of
        // which reaches onLocationChanged.
        mOption.setInterval(2000);// 可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);// 可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);// 可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);// 可选，设置是否等待。默认是false
        mOption.setLocationCacheEnable(true); // 可选，设置是否使用缓存定位,默认为true

        return mOption;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // Error code 0 marks a successful fix; a null or failed result sends nothing.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            this.myLocation = amapLocation;
            latlng = new LatLng(amapLocation.getLatitude(),
                    amapLocation.getLongitude());
            Intent intent = new Intent();
            intent.setAction("android.intent.action.LOCATION_BROADCAST");
            // Restricting the broadcast to this package delivers it only to this app's receivers;
            // the LatLng travels under the extra key location.
            intent.setPackage(getPackageName());
            intent.putExtra("location", latlng);
            sendBroadcast(intent);
        }
    }

    /**
     * Creates the option and the client lazily, so a repeat call reuses them; the option is then
     * applied before starting.
     */
    private void startLocation() {
        // 设置定位参数
        if (null == mLocationOption) {
            mLocationOption = getDefaultOption();
        }
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    private void stopLocation() {
        // 停止定位
        mLocationClient.stopLocation();
    }

    private void destroyLocation() {
        if (null != mLocationClient) {
            // Releasing the client stops updates, and nulling it lets a later startLocation build
            // a fresh one.
            mLocationClient.onDestroy();
            mLocationClient = null;
            mLocationClient = null;
        }
    }
}

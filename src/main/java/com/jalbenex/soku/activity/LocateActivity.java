/*
 * Lets the user choose a point on a map, or only shows a given point. The selection is always the
 * map centre: whenever the camera settles, onCameraChangeFinish calls setPicked, which keeps a
 * single marker there and prints the coordinates. The camera is moved by the passed-in position,
 * by a one-shot location fix, or by a tap that recentres on the tapped point. On confirm the
 * chosen point and the address text are returned to the caller. The MapView's lifecycle methods
 * are forwarded from the activity's own.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.util.ToastUtil;

import java.util.Locale;

/**
 * 地图选点 / 查看位置。
 * 传入 "latlng"（LatLng，可无或为 0,0）、"title"（地址文字）和 "isadd"（默认 true）。
 * isadd 为 true 时可以点地图或用当前定位选点、修改地址文字，确定后以 resultCode 200 返回
 * "latlng" 和 "title"；为 false 时只显示该位置。
 */
public class LocateActivity extends PPBaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener {

    /**
     * 发布页在 onActivityResult 里比对的 resultCode（REQUEST_SELECT）
     */
    public static final int RESULT_SELECT = 200;
    /**
     * Zoom used when jumping to a passed-in position or a location fix; taps keep the current
     * zoom.
     */
    private static final float PICK_ZOOM = 16f;

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_latlng)
    TextView tvLatlng;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private AMap aMap;
    private Marker marker;
    /**
     * Null until the camera first settles; confirm refuses while it is null.
     */
    private LatLng picked;
    private boolean isAdd;
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is used; the other
        // lifecycle calls are forwarded at the end of the class.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);

        // The entry mode defaults to picking when "isadd" is absent; in view mode the address,
        // confirm button, location button and tip are disabled or hidden.
        isAdd = getIntent().getBooleanExtra("isadd", true);
        String title = getIntent().getStringExtra("title");
        LatLng latLng = getIntent().getParcelableExtra("latlng");

        etTitle.setText(title == null ? "" : title);
        etTitle.setEnabled(isAdd);
        tvSure.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        tvMyLocation.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        tvTip.setVisibility(isAdd ? View.VISIBLE : View.GONE);

        // A null position or exactly 0,0 counts as no position.
        if (hasPosition(latLng)) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, PICK_ZOOM));
        } else if (isAdd) {
            // 没有传入位置时从当前定位开始选
            startLocation();
        } else {
            tvLatlng.setText("暂无位置信息");
        }

        if (isAdd) {
            // 点地图把该点移到中心，中心即选中的位置
            mapView.setOnTouchListener(new View.OnTouchListener() {
                // Start point and moved flag are reset on every ACTION_DOWN; once the finger
                // travels past the touch slop the gesture is a drag and ACTION_UP does not
                // recentre.
                private float downX;
                private float downY;
                private boolean moved;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                        downY = event.getY();
                        moved = false;
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                            moved = true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
                        LatLng touched = fromScreen(event.getX(), event.getY());
                        if (touched != null) {
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(touched, aMap.getCameraPosition().zoom));
                        }
                    }
                    // Returning false leaves every event to the map, so panning and zooming still
                    // work alongside tap detection.
                    return false;
                }
            });
        }
    }

    private static boolean hasPosition(LatLng latLng) {
        // Only exactly 0,0 is rejected; a point with one zero coordinate still counts.
        return latLng != null && (latLng.latitude != 0.0 || latLng.longitude != 0.0);
    }

    /**
     * 视图坐标换经纬度：在可见区域四角之间按比例插值
     */
    private LatLng fromScreen(float x, float y) {
        int w = mapView.getWidth();
        int h = mapView.getHeight();
        // Before layout the view has no size, so a tap then is ignored.
        if (w <= 0 || h <= 0) {
            return null;
        }
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        double fx = x / w;
        double fy = y / h;
        // Linear interpolation over the visible corners: for width 1000 and x 250, fx is 0.25, and
        // with farLeft longitude 120.0 and farRight 120.4 the result is 120.1. Latitude runs from
        // the far-left (top) to the near-left (bottom) corner, so y at half height between 31.0
        // and 30.8 gives 30.9.
        double lng = region.farLeft.longitude + (region.farRight.longitude - region.farLeft.longitude) * fx;
        double lat = region.farLeft.latitude + (region.nearLeft.latitude - region.farLeft.latitude) * fy;
        return new LatLng(lat, lng);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Every camera move that finishes sets the pick to the new centre, whether it came from a
        // drag, a tap or a location fix.
        setPicked(position.target);
    }

    private void setPicked(LatLng latLng) {
        picked = latLng;
        // The old marker is removed first so there is never more than one.
        if (marker != null) {
            marker.remove();
        }
        marker = aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker)));
        // Locale.US keeps a "." decimal separator whatever the device locale; six decimals are
        // shown, e.g. "31.230416, 121.473701".
        tvLatlng.setText(String.format(Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude));
    }

    private void startLocation() {
        // The client is built once and reused; with once-location set, each startLocation yields a
        // single fix.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        // Error code 0 means a valid fix; moving the camera then selects the point through
        // onCameraChangeFinish.
        if (location.getErrorCode() == 0) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, PICK_ZOOM));
        } else {
            ToastUtil.show(mContext, "定位失败");
        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_my_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_my_location:
                startLocation();
                break;
            case R.id.tv_sure:
                // Both a picked point and a non-empty trimmed address are required before
                // returning.
                if (picked == null) {
                    ToastUtil.show(mContext, "请在地图上选择位置");
                    return;
                }
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show(mContext, "请填写地址");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden before the activity finishes.
                imm.hideSoftInputFromWindow(etTitle.getWindowToken(), 0);
                Intent data = new Intent();
                data.putExtra("latlng", picked);
                data.putExtra("title", title);
                // The result carries RESULT_SELECT with the picked LatLng as a Parcelable and the
                // trimmed address.
                setResult(RESULT_SELECT, data);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and released before the map view is destroyed, and the
        // field is cleared.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }
}

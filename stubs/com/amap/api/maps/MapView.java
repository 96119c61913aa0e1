/** Stand-in for AMap's MapView (not served by any registry): a plain view that draws a placeholder map with its markers and my-location dot. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.mapcore.util.ep;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapbox.AMapMapBoxHelper;
import com.autonavi.amap.mapbox.mapstyle.MapSytleTask;
import com.autonavi.amap.mapbox.mapstyle.ReadMapStyleTask;

import java.util.List;

/**
 * 地图视图。没有地图引擎和底图数据：画浅色底、随相机移动的网格、中心坐标与缩放级别，
 * 标记画成它的图标（没有图标画红点，图标底边中点对准位置），定位点画精度圈和定位图标（没有图标画蓝点）。
 * 点中标记时回调 OnMarkerClickListener。相机在 onSaveInstanceState / onCreate 之间保存恢复。
 * onCreate 时加载海外底图样式（ReadMapStyleTask、MapSytleTask），样式只存下，不改占位图。
 */
public class MapView extends View {
    private static final String KEY_LAT = "amap.camera.lat";
    private static final String KEY_LNG = "amap.camera.lng";
    private static final String KEY_ZOOM = "amap.camera.zoom";

    /** 没有缓存的样式时用的海外底图样式 */
    private static final String DEFAULT_STYLE = "style_zh_cn";

    private final AMap aMap = new AMap(this);
    private final AMapMapBoxHelper mapBoxHelper = new AMapMapBoxHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        setClickable(true);
    }

    public AMap getMap() {
        return aMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            aMap.restoreCamera(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
        }
        loadMapStyle();
    }

    /**
     * 地图建好时像地图库那样加载海外底图样式（在地图库的后台任务线程上）：先读缓存的样式，
     * 再按读到的样式名和 MD5（没有缓存时是默认样式、空 MD5）向服务端取样式，有新的就存下。
     */
    private void loadMapStyle() {
        final Context context = getContext().getApplicationContext();
        ep.a().a(new Runnable() {
            @Override
            public void run() {
                final String[] local = {DEFAULT_STYLE, ""};
                ReadMapStyleTask read = new ReadMapStyleTask(context);
                read.setDefatultStyleName(DEFAULT_STYLE);
                read.setOnCompleteListener(new ReadMapStyleTask.OnReadMapStyleTaskComplete() {
                    @Override
                    public void OnReadMapStyleTaskComplete(String styleName, String styleContent, String styleMd5) {
                        local[0] = styleName;
                        local[1] = styleMd5;
                    }
                });
                read.run();
                MapSytleTask download = new MapSytleTask(context, mapBoxHelper);
                download.setMapStyleKey(local[0]);
                download.setMapStyleVuleMD5(local[1]);
                download.run();
            }
        });
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
        // 占位图由 View 绘制驱动，没有需要暂停的渲染线程。
    }

    public void onDestroy() {
        aMap.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = aMap.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    float viewWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    float viewHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        Projection projection = aMap.getProjection();
        CameraPosition camera = aMap.getCameraPosition();

        canvas.drawColor(Color.rgb(0xEE, 0xEB, 0xE3));
        // 网格：跟着相机移动，间隔 64dp
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xD6, 0xD2, 0xC8));
        PointF origin = projection.toScreenLocation(camera.target);
        float step = 64 * density;
        for (float x = ((w / 2f - origin.x) % step + step) % step; x < w; x += step) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = ((h / 2f - origin.y) % step + step) % step; y < h; y += step) {
            canvas.drawLine(0, y, w, y, paint);
        }

        // 定位点
        Location location = aMap.myLocation();
        if (location != null) {
            MyLocationStyle style = aMap.myLocationStyle();
            PointF p = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            float radius = (float) (location.getAccuracy() / projection.metersPerPixel(location.getLatitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, radius, paint);
            if (style.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(style.getStrokeWidth());
                paint.setColor(style.getStrokeColor());
                canvas.drawCircle(p.x, p.y, radius, paint);
            }
            Bitmap icon = iconOf(style.getMyLocationIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() * style.getAnchorU(),
                        p.y - icon.getHeight() * style.getAnchorV(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(0x03, 0x91, 0xFF));
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }

        // 标记
        for (Marker marker : aMap.markers()) {
            PointF p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = iconOf(marker.getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }

        // 中心坐标和缩放级别
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12 * density);
        canvas.drawText(String.format("地图  %.5f, %.5f  z%.1f", camera.target.latitude,
                camera.target.longitude, camera.zoom), 8 * density, h - 8 * density, paint);
    }

    private Bitmap iconOf(BitmapDescriptor descriptor) {
        return descriptor == null ? null : descriptor.getBitmap(getContext());
    }

    /**
     * Only taps on markers are handled here. In AMap's map view, dragging and pinching move and
     * zoom the camera; here they do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker hit = markerAt(event.getX(), event.getY());
            if (hit != null) {
                aMap.clickMarker(hit);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 找点中的标记：最后画的（最上面的）优先，按图标范围判断，没有图标按 24dp 半径。
     */
    private Marker markerAt(float x, float y) {
        Projection projection = aMap.getProjection();
        List<Marker> markers = aMap.markers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = iconOf(marker.getIcon());
            if (icon != null) {
                if (Math.abs(x - p.x) <= icon.getWidth() / 2f && y <= p.y && y >= p.y - icon.getHeight()) {
                    return marker;
                }
            } else if (Math.hypot(x - p.x, y - p.y) <= 24 * density) {
                return marker;
            }
        }
        return null;
    }
}

/** Stand-in for AMap's Projection (not served by any registry): Web-Mercator conversion between the camera and the view. */
package com.amap.api.maps;

import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * 投影：Web 墨卡托，缩放级别 z 时整个世界宽 256·2^z dp。
 * 视图还没有尺寸（未布局）时按屏幕尺寸算。
 */
public class Projection {
    private final CameraPosition camera;
    private final float width;
    private final float height;
    private final float density;

    Projection(CameraPosition camera, float width, float height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, camera.zoom) * density;
    }

    private static double[] toWorld(LatLng latLng, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (latLng.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    private static LatLng fromWorld(double x, double y, double size) {
        double lng = x / size * 360.0 - 180.0;
        lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lng);
    }

    /**
     * 经纬度在视图中的像素位置。
     */
    public PointF toScreenLocation(LatLng latLng) {
        double size = worldSize();
        double[] center = toWorld(camera.target, size);
        double[] p = toWorld(latLng, size);
        double dx = p[0] - center[0];
        // 跨 180 度经线时取较近的一边
        if (dx > size / 2) {
            dx -= size;
        } else if (dx < -size / 2) {
            dx += size;
        }
        return new PointF((float) (width / 2 + dx), (float) (height / 2 + p[1] - center[1]));
    }

    public VisibleRegion getVisibleRegion() {
        double size = worldSize();
        double[] center = toWorld(camera.target, size);
        double left = center[0] - width / 2.0;
        double right = center[0] + width / 2.0;
        double top = Math.max(0, center[1] - height / 2.0);
        double bottom = Math.min(size, center[1] + height / 2.0);
        LatLng nearLeft = fromWorld(left, bottom, size);
        LatLng nearRight = fromWorld(right, bottom, size);
        LatLng farLeft = fromWorld(left, top, size);
        LatLng farRight = fromWorld(right, top, size);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /**
     * 当前缩放级别下，纬度 latitude 处一个像素代表的米数。
     */
    double metersPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / worldSize();
    }
}

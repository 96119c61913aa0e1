/** Stand-in for AMap's MyLocationStyle (not served by any registry): how the my-location dot is drawn. */
package com.amap.api.maps.model;

import android.graphics.Color;

/**
 * 定位蓝点样式：图标、锚点、精度圈的边框色/宽与填充色。
 */
public class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;
    private int strokeColor = Color.argb(180, 3, 145, 255);
    private int radiusFillColor = Color.argb(40, 3, 145, 255);
    private float strokeWidth = 1.0f;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}

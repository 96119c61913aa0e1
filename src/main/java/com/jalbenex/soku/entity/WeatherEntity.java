/*
 * Holds a weather summary and turns its raw fields into display values: a temperature range string
 * and an Android mipmap resource id for the icon.
 */
package com.jalbenex.soku.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * 天气对象
 * <p/>
 */
public class WeatherEntity implements Serializable {

    private String maxTemperature;
    private String minTemperature;
    private String titlecn;
    private String icon;

    /**
     * 获取城市
     *
     * @return 城市
     */
    public String getCity() {
        // Returns titlecn, which is written only through setCity.
        return titlecn;
    }

    /**
     * 设置城市
     *
     * @param city 城市
     */
    public void setCity(String city) {
        this.titlecn = city;
    }

    /**
     * 获取气温
     *
     * @return 气温
     */
    public String getTemperature() {
        // For example, a min of "3" and a max of "10" give "3-10℃"; an unset value appears as null
        // in the text.
        return minTemperature + "-" + maxTemperature + "℃";
    }

    public int getIcon(Context context) {
        int id = 0;
        try {
            // Hyphens become underscores because Android resource names cannot contain '-', so
            // "a-b" is looked up as mipmap "a_b". A null icon throws here and is caught, and no
            // match also leaves 0, so callers must treat 0 as no icon.
            id = context.getResources().getIdentifier(icon.replace("-", "_"), "mipmap", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "WeatherEntity{" +
                "city='" + titlecn + '\'' +
                ", temperature='" + minTemperature + "-" + maxTemperature + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}

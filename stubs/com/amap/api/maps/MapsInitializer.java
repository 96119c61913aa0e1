/** Stand-in for AMap's MapsInitializer (not served by any registry): global map settings read by the style tasks. */
package com.amap.api.maps;

/**
 * 全局地图设置。联网默认打开；没有设置离线样式文件路径或 assets 路径。
 */
public class MapsInitializer {
    private static final boolean netWorkEnable = true;
    private static final String worldVectorOfflineMapStyleFilePath = null;
    private static final String worldVectorOfflineMapStyleAssetsPath = null;

    public static boolean getNetWorkEnable() {
        return netWorkEnable;
    }

    public static String getWorldVectorOfflineMapStyleFilePath() {
        return worldVectorOfflineMapStyleFilePath;
    }

    public static String getWorldVectorOfflineMapStyleAssetsPath() {
        return worldVectorOfflineMapStyleAssetsPath;
    }
}

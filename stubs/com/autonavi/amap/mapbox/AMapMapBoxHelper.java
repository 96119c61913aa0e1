/** Stand-in for AMap's com.autonavi.amap.mapbox.AMapMapBoxHelper (not served by any registry): holds the overseas (mapbox) base-map style a style task hands it. */
package com.autonavi.amap.mapbox;

/**
 * 海外底图样式的接收方。替身没有地图引擎去应用样式，只保存 MapSytleTask 交来的样式状态。
 */
public class AMapMapBoxHelper {
    private boolean firstDownloadStyleFinished;
    private String styleJson;
    private String styleName;
    private String mapHole;
    private int minLevel;
    private int maxLevel;
    private boolean runLowFrame;
    private String mapBoundary;

    public synchronized void setFirstDownloadStyleFinish() {
        firstDownloadStyleFinished = true;
    }

    public synchronized void setStyleJson(String styleJson, String styleName) {
        this.styleJson = styleJson;
        this.styleName = styleName;
    }

    public synchronized void setMapHole(String hole) {
        this.mapHole = hole;
    }

    public synchronized void setAMapShowedLevel(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    public synchronized void setRunLowFrame(boolean runLowFrame) {
        this.runLowFrame = runLowFrame;
    }

    public synchronized void setMapBoundary(String boundary) {
        this.mapBoundary = boundary;
    }
}

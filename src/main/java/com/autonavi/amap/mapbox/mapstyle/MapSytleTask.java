/*
 * Downloads a map style in the background and applies it to an AMapMapBoxHelper that is held only
 * weakly. The style id and local MD5 set on the task go to a MapStyleRequest. run Base64-decodes
 * and decompresses the returned content and records the style name. Only when the server's md5
 * differs from the local one and the content parses does it save that md5, write the JSON to the
 * cache file ReadMapStyleTask reads first, and push style, hole, zoom range and boundary to the
 * helper. Two static parsers turn style JSON into a MapStyle: a full JSON parse and a character
 * scan.
 */
package com.autonavi.amap.mapbox.mapstyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.amap.api.mapcore.util.en;
import com.amap.api.mapcore.util.ep;
import com.amap.api.mapcore.util.hd;
import com.amap.api.maps.MapsInitializer;
import com.autonavi.amap.mapbox.AMapMapBoxHelper;
import com.autonavi.base.amap.mapcore.FileUtil;
import com.autonavi.base.amap.mapcore.tools.GLFileUtil;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapSytleTask implements Runnable {

    private static int STATE_DEFAULT = -1;
    private static int STATE_START = 1;
    private static int STATE_READING = 2;
    private static int STATE_END = 3;
    private Context mContext;
    /**
     * Weak so that a pending download does not keep the helper alive; run returns early once the
     * helper has been cleared.
     */
    WeakReference<AMapMapBoxHelper> mMapBoxHelperReference = null;
    private MapStyleRequest request;
    private String styleContentMd5;
    /**
     * Kept beside the request for logging, for the stored style name and as the name passed to
     * setStyleJson.
     */
    private String style;

    public MapSytleTask(Context context, AMapMapBoxHelper helper) {
        this.mContext = context;
        this.mMapBoxHelperReference = new WeakReference<>(helper);
        if (this.request == null) {
            this.request = new MapStyleRequest(this.mContext, "");
        }
    }

    public void setMapStyleKey(String mapStyle) {
        if (this.request != null) {
            this.request.setMapStyleKey(mapStyle);
        }
        this.style = mapStyle;
    }


    /**
     * This MD5 is sent as localmd5 and also compared case-insensitively with the server's md5 in
     * run. An equal value skips applying the download.
     */
    public void setMapStyleVuleMD5(String mapStyleMd5) {
        if (this.request != null) {
            this.request.setMapStyleValueMd5(mapStyleMd5);
        }
        this.styleContentMd5 = mapStyleMd5;
    }

    @Override
    public void run() {
        try {
            if (!MapsInitializer.getNetWorkEnable()) {
                return;
            }
            if (mMapBoxHelperReference == null) {
                return;
            }
            if (mMapBoxHelperReference.get() == null) {
                return;
            }
            MapStyleUtils.LOGD("MapSytleTask run style:" + this.style + "md5:" + this.styleContentMd5);
            if (request != null) {
                MapStyleRequest.MapStyleResult result = this.request.getData();
                if (result != null) {
                    MapStyleUtils.LOGD("MapSytleTask run setMapStyleUrl result.info:" + result.info + " result.infocode:" + result.infocode + " result.md5:" + result.md5);
                    String unCompressContent = "";
                    if (!TextUtils.isEmpty(result.content)) {
                        // content arrives as Base64 text of compressed data, so it is decoded and
                        // then decompressed. An empty content leaves unCompressContent empty, and
                        // nothing is applied below.
                        unCompressContent = FileUtil.uncompressToString(Base64.decode(result.content.getBytes(), Base64.DEFAULT));
                        MapStyleUtils.LOGD("MapSytleTask run setMapStyleUrl unCompressContent:" + unCompressContent);
                    }
                    // The style name is written under the same keys that ReadMapStyleTask reads
                    // back through en.b, whether or not the content changed.
                    en.a(this.mContext, "mapsty", "mapstyna", this.style);
                    // Same file that ReadMapStyleTask checks first when no source is set, so a
                    // saved download takes precedence there over offline or bundled styles.
                    String cachePath = GLFileUtil.getCacheDir(mContext).getAbsolutePath() + "/mapSytleALLFile00x.json";
                    MapStyle mapStyle = new MapStyle();
                    // Called before the MD5 comparison, so the helper is told the first download
                    // finished even when nothing new is applied.
                    mMapBoxHelperReference.get().setFirstDownloadStyleFinish();
                    if (!result.md5.equalsIgnoreCase(this.styleContentMd5)) {
                        if (!TextUtils.isEmpty(unCompressContent)) {
                            // The md5 is saved and the cache file written only after parsing
                            // succeeds. A malformed reply therefore neither replaces the cached
                            // style nor marks itself as current.
                            if (parseContent(unCompressContent, mapStyle)) {
                                en.a(this.mContext, "mapsty", "mapstymd5", result.md5);
                                GLFileUtil.writeDatasToFile(cachePath, unCompressContent.getBytes());
                                MapStyleUtils.LOGD("MapSytleTask run setMapStyleUrl ");
                                mMapBoxHelperReference.get().setStyleJson(mapStyle.style, this.style);
                                mMapBoxHelperReference.get().setMapHole(mapStyle.hole);
                                mMapBoxHelperReference.get().setAMapShowedLevel(mapStyle.minLevel, mapStyle.maxLevel);
                                mMapBoxHelperReference.get().setRunLowFrame(false);
                                mMapBoxHelperReference.get().setMapBoundary(mapStyle.boundary);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            hd.c(e, "MapSytleTask", "download mapStyle");
            e.printStackTrace();
        }
    }

    /**
     * 解析样式内容
     */
    public static boolean parseContent(String response, MapStyle result) {
        // Copies only the keys present, so missing keys leave the matching MapStyle fields as they
        // were. For {"zoomlevel":["3","18"]} the result gets minLevel 3 and maxLevel 18, and an
        // array of any other length sets both to 0. A non-numeric level, or a zoomlevel that is
        // not an array, lands in the catch and returns false, with fields set before the failure
        // left in place.
        if (TextUtils.isEmpty(response) || result == null) {
            return false;
        }
        try {
            JSONObject jsonObjectAll = new JSONObject(response);
            if (jsonObjectAll.has("version")) {
                result.version = jsonObjectAll.optString("version");
            }
            if (jsonObjectAll.has("style")) {
                result.style = jsonObjectAll.optString("style");
            }
            if (jsonObjectAll.has("hole")) {
                result.hole = jsonObjectAll.optString("hole");
            }
            if (jsonObjectAll.has("boundary")) {
                result.boundary = jsonObjectAll.optString("boundary");
            }

            if (jsonObjectAll.has("zoomlevel")) {
                JSONArray jsonLevelArray = jsonObjectAll.optJSONArray("zoomlevel");
                if (jsonLevelArray.length() == 2) {
                    result.minLevel = Integer.parseInt(jsonLevelArray.getString(0));
                    result.maxLevel = Integer.parseInt(jsonLevelArray.getString(1));
                } else {
                    result.maxLevel = 0;
                    result.minLevel = 0;
                }
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 解析样式内容中的hole和zoomlevel
     */
    public static boolean parseContentHoleAndZoomLevel(String response, MapStyle result) {
        // Scans characters instead of building a JSON tree, filling only hole and the zoom range.
        // A quote opens or closes a key, and at the closing quote the text is compared with hole
        // and zoomlevel. Once two matches have been counted, quotes are ignored. Square brackets
        // are counted in indexLevel, and a key's array ends when that count returns to zero.
        if (TextUtils.isEmpty(response) || result == null) {
            return false;
        }
        try {
            int holeState = STATE_DEFAULT;
            int zoomlevelState = STATE_DEFAULT;
            StringBuilder keySb = null;
            int holeStartPos = -1;
            int holeEndPos = -1;
            StringBuilder levelSb = null;
            int keyCount = 0;
            boolean isBegin = false;
            int jsonResponseLength = response.length();
            int indexLevel = 0;
            // The loop stops once both arrays have closed, so the rest of a large style is never
            // scanned.
            for (int i = 0; i < jsonResponseLength; i++) {
                char ch = response.charAt(i);
                switch (ch) {
                    case '[':
                        if (holeState == STATE_START) {
                            holeState = STATE_READING;
                            holeStartPos = i;
                        } else if (zoomlevelState == STATE_START) {
                            zoomlevelState = STATE_READING;
                        }
                        indexLevel++;
                        break;
                    case ']':
                        --indexLevel;
                        if (indexLevel == 0) {
                            if (holeState == STATE_READING) {
                                holeState = STATE_END;
                                holeEndPos = i;
                            } else if (zoomlevelState == STATE_READING) {
                                zoomlevelState = STATE_END;
                            }
                        }
                        break;
                    case '{':
                        break;
                    case '}':
                        break;
                    case '\"':
                        if (keyCount < 2) {
                            if (isBegin == false) {
                                keySb = new StringBuilder();
                                isBegin = true;
                            } else if (keySb != null) {
                                if (keySb.toString().equals("hole")) {
                                    holeState = STATE_START;
                                    keyCount = keyCount + 1;
                                    isBegin = false;
                                } else if (keySb.toString().equals("zoomlevel")) {
                                    zoomlevelState = STATE_START;
                                    levelSb = new StringBuilder();
                                    keyCount = keyCount + 1;
                                    isBegin = false;
                                } else {
                                    isBegin = false;
                                }
                            } else {
                                isBegin = false;
                            }
                        }
                        break;
                    default:
                        // Inside the zoomlevel array, every character except brackets, braces and
                        // quotes goes to levelSb, commas included: [3,18] collects "3,18".
                        if (zoomlevelState == STATE_READING) {
                            levelSb.append(ch);
                        } else if (isBegin == true) {
                            if (keySb == null) {
                                keySb = new StringBuilder();
                            }
                            keySb.append(ch);
                        }
                }
                if ((holeState == STATE_END) &&
                        (zoomlevelState == STATE_END)) {
                    break;
                }
            }
            if (holeState == STATE_END) {
                // holeEndPos + 1 keeps the closing bracket, so "hole":[[1,2]] yields the text
                // [[1,2]].
                result.hole = response.substring(holeStartPos, holeEndPos + 1);
            }
            if (zoomlevelState == STATE_END) {
                String zoomlevelStr = levelSb.toString();
                if (zoomlevelStr != null) {
                    // Exactly two parts set the range, and anything else sets both to 0. A part
                    // parseInt rejects, such as " 18" from [3, 18], throws, and the catch falls
                    // back to parseContent on the whole response.
                    String[] levelArray = zoomlevelStr.split(",");
                    if (levelArray.length == 2) {
                        result.minLevel = Integer.parseInt(levelArray[0]);
                        result.maxLevel = Integer.parseInt(levelArray[1]);
                    } else {
                        result.maxLevel = 0;
                        result.minLevel = 0;
                    }
                }
            }
            // true is returned even when neither key was found; result is then left unchanged.
            return true;
        } catch (Throwable e) {
            return parseContent(response, result);
        }
    }

    public static class MapStyle {
        public String boundary;
        public String hole;
        /**
         * Both stay 0 when zoomlevel is absent or does not have exactly two entries.
         */
        public int minLevel;
        public int maxLevel;
        public String style;
        public String version;

    }

    public void start() {
        ep.a().a(this);
    }

    public void interrupt() {
    }


    public interface OnMapStyleTaskComplete {
        void onComplete(byte[] data);
    }
}

/*
 * Loads a map style from one source and hands its name, text and MD5 to a listener. The last
 * setter called decides the source: a file path or byte array of zipped data, or raw JSON bytes.
 * When no setter was called, a fallback chain starts with the cached download that MapSytleTask
 * writes. Both readStyleData overloads end in the byte-array one, which unzips when asked, picks
 * the style name, hashes the bytes and calls the listener on the thread running run.
 */
package com.autonavi.amap.mapbox.mapstyle;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.amap.api.mapcore.util.en;
import com.amap.api.mapcore.util.ep;
import com.amap.api.maps.MapsInitializer;
import com.autonavi.base.amap.mapcore.FileUtil;
import com.autonavi.base.amap.mapcore.tools.GLFileUtil;

public class ReadMapStyleTask implements Runnable {
    private static final int TYPE_DEFAULT = 0;// 默认
    private static final int TYPE_PATH = 1;// zip文件路径
    private static final int TYPE_BYTE_DATA = 2;// zip字节数据
    private static final int TYPE_JSON_DATA = 3;// 未压缩的样式数据

    private OnReadMapStyleTaskComplete listener;
    /**
     * Used only when neither the stored name nor a zip entry supplies a name.
     */
    private String defaultStyleName = "";
    private String stylePath = null;
    private byte[] styleData = null;
    private int type = TYPE_DEFAULT;
    private Context mContext;


    public ReadMapStyleTask(Context context) {
        this.mContext = context;
    }

    public void setStylePath(String stylePath) {
        this.stylePath = stylePath;
        type = TYPE_PATH;
    }

    public void setStyleData(byte[] styleData) {
        this.styleData = styleData;
        type = TYPE_BYTE_DATA;
    }

    public void setStyleJSONData(byte[] styleData) {
        this.styleData = styleData;
        type = TYPE_JSON_DATA;
    }

    @Override
    public void run() {
        try {
            String cachePath = GLFileUtil.getCacheDir(mContext).getAbsolutePath() + "/mapSytleALLFile00x.json";
            // Name saved by MapSytleTask after a download; a zip entry name read later replaces
            // it.
            String mapStyleName = (String) en.b(mContext, "mapsty", "mapstyna", "");
            String mapStyleMd5 = (String) en.b(mContext, "mapsty", "mapstymd5", "");
            if (type == TYPE_DEFAULT) {
                // Fallback order is cached download (plain JSON), then offline style file, then
                // offline style asset, then the bundled asset. Every source except the cache is
                // treated as zipped.
                if (MapStyleUtils.isFileExit(cachePath)) {
                    readStyleData(mapStyleName, cachePath, false, false, listener);
                } else if (!TextUtils.isEmpty(MapsInitializer.getWorldVectorOfflineMapStyleFilePath())) {
                    readStyleData(mapStyleName, MapsInitializer.getWorldVectorOfflineMapStyleFilePath(), false, true, listener);
                } else if (!TextUtils.isEmpty(MapsInitializer.getWorldVectorOfflineMapStyleAssetsPath())) {
                    readStyleData(mapStyleName, MapsInitializer.getWorldVectorOfflineMapStyleAssetsPath(), true, true, listener);
                } else {
                    readStyleData(mapStyleName, "map_custom/mapbox/style/style_zh_cn.data", true, true, listener);
                }
            } else if (type == TYPE_PATH) {
                readStyleData(mapStyleName, stylePath, false, true, listener);
            } else if (type == TYPE_BYTE_DATA) {
                readStyleData(mapStyleName, styleData, true, listener);
            } else if (type == TYPE_JSON_DATA) {
                // Raw JSON bypasses the stored name, so the name comes from defaultStyleName or
                // stays null.
                readStyleData(null, styleData, false, listener);
            }
        } catch (Throwable e) {
            // Anything thrown while reading ends here with only a log line. If it was thrown
            // before the callback, the listener is not called.
            Log.d("MapStyleUtils", "ReadMapStyleTask error" + e.toString());
        }
    }

    private void readStyleData(String mapSytleName, String mapStyleFilePath, boolean isAssets, boolean isZip, OnReadMapStyleTaskComplete listener) {
        byte[] streamByte;
        if (isAssets) {
            streamByte = FileUtil.readFileContentsFromAssets(mContext, mapStyleFilePath);
        } else {
            streamByte = GLFileUtil.readFileContents(mapStyleFilePath);
        }
        MapStyleUtils.LOGD("ReadMapStyleTask run mapStyleFilePath:" + mapStyleFilePath + " isAssets " + isAssets + " isZip " + isZip);
        readStyleData(mapSytleName, streamByte, isZip, listener);
    }

    private void readStyleData(String mapSytleName, byte[] stream, boolean isZip, OnReadMapStyleTaskComplete listener) {
        byte[] streamByte;
        String mapSytleMd5;
        String mapSytleContent;
        if (isZip) {
            Pair<String, byte[]> styleFileData = FileUtil.uncompressToByte(stream);
            // If decompression returns null, the input bytes are used as they are, so data that is
            // not zipped still loads.
            if (styleFileData != null) {
                streamByte = styleFileData.second;
                // The zip entry name overrides the stored name; getPreSubString receives the entry
                // name and an escaped-dot regex.
                mapSytleName = MapStyleUtils.getPreSubString(styleFileData.first, "\\.");
                MapStyleUtils.LOGD("ReadMapStyleTask read styleName from zip file" + styleFileData.first);
            } else {
                streamByte = stream;
            }
        } else {
            streamByte = stream;
        }
        if (TextUtils.isEmpty(mapSytleName) && !TextUtils.isEmpty(defaultStyleName)) {
            mapSytleName = defaultStyleName;
        }
        // The MD5 is taken over the bytes after decompression, the same data passed as
        // styleContent. new String decodes them with the platform default charset.
        mapSytleMd5 = MapStyleUtils.getContentMD5(streamByte);
        mapSytleContent = new String(streamByte);
        MapStyleUtils.LOGD("ReadMapStyleTask run mapSytleName:" + mapSytleName + " mapSytleMd5:" + mapSytleMd5);
        if (listener != null) {
            listener.OnReadMapStyleTaskComplete(mapSytleName, mapSytleContent, mapSytleMd5);
        }
    }

    public void setOnCompleteListener(OnReadMapStyleTaskComplete onCompleteListener) {
        listener = onCompleteListener;
    }

    public void setDefatultStyleName(String styleName) {
        defaultStyleName = styleName;
    }

    public void start() {
        ep.a().a(this);
    }

    public void interrupt() {
        mContext = null;
    }

    public interface OnReadMapStyleTaskComplete {
        void OnReadMapStyleTaskComplete(String styleName, String styleContent, String styleMd5);
    }
}

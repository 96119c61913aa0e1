/** Stand-in for AMap's com.autonavi.base.amap.mapcore.tools.GLFileUtil (not served by any registry): cache directory and whole-file reads and writes. */
package com.autonavi.base.amap.mapcore.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class GLFileUtil {

    /**
     * @return 应用的缓存目录
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * 把数据整个写进文件（覆盖），需要时先建上级目录。
     */
    public static void writeDatasToFile(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 文件全部内容；文件不存在或读不了时返回 null
     */
    public static byte[] readFileContents(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

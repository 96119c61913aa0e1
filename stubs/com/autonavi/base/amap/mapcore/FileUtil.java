/** Stand-in for AMap's com.autonavi.base.amap.mapcore.FileUtil (not served by any registry): unzip and asset reading for map style data. */
package com.autonavi.base.amap.mapcore;

import android.content.Context;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 样式数据是 zip 压缩的：取第一个文件条目。
 */
public class FileUtil {

    /**
     * @return zip 里第一个文件的内容（UTF-8 文本）；数据不是 zip 时返回 null
     */
    public static String uncompressToString(byte[] data) {
        Pair<String, byte[]> entry = uncompressToByte(data);
        return entry == null ? null : new String(entry.second, StandardCharsets.UTF_8);
    }

    /**
     * @return zip 里第一个文件的（条目名，内容）；数据为 null、不是 zip 或没有文件条目时返回 null
     */
    public static Pair<String, byte[]> uncompressToByte(byte[] data) {
        if (data == null) {
            return null;
        }
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    return new Pair<>(entry.getName(), readAll(zip));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return assets 里该文件的全部字节；读不到时返回 null
     */
    public static byte[] readFileContentsFromAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

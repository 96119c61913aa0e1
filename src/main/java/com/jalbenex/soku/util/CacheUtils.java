/*
 * Sums and deletes the app's cache files. Both operations walk the internal cache directory, and
 * the external cache directory only while external storage is mounted. getTotalCacheSize adds the
 * two byte totals and formats the sum. clearAllCache empties both directories but keeps the
 * directories themselves.
 */
package com.jalbenex.soku.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部缓存目录和外部缓存目录）的大小统计与清除
 */
public class CacheUtils {

    /**
     * 缓存总大小，格式化成 "0K"、"12.5KB"、"3.2MB" 这样的文本
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存；全部删掉返回 true
     */
    public static boolean clearAllCache(Context context) {
        boolean ok = deleteDirContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The delete call comes before && ok, so the external directory is still emptied after
            // an internal failure.
            ok = deleteDirContent(context.getExternalCacheDir()) && ok;
        }
        return ok;
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static boolean deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        String[] children = dir.list();
        if (children != null) {
            for (String child : children) {
                // Same ordering: every child is tried even after an earlier one failed.
                ok = deleteFile(new File(dir, child)) && ok;
            }
        }
        return ok;
    }

    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            // A directory must be emptied first because File.delete fails on a non-empty
            // directory; if any child is left, delete returns false and that result reaches the
            // caller.
            deleteDirContent(file);
        }
        return file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which counts that directory as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 字节数格式化：不足 1KB 显示 "0K"，其余保留两位小数
     */
    private static String getFormatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, which round turns into "1.50KB"; 512 bytes gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return round(gigaByte) + "GB";
        }
        return round(teraBytes) + "TB";
    }

    private static String round(double value) {
        // Going through Double.toString keeps the printed decimal form of the double, so half-up
        // rounding acts on those digits; for example, 2.345 becomes 2.35.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

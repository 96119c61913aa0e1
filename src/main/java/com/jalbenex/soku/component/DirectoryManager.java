/*
 * Builds fixed directory paths for bitmap cache, temp files and logs under external storage,
 * computed once when the eager singleton is constructed. The bitmap, temp and log getters call
 * initDirectory first, which creates any missing directory and logs the mkdirs result. The root
 * path and app cache getters skip that step. Temp file names come from the current millisecond
 * time, and clearTempDir deletes the entries directly inside the temp directory.
 */
package com.jalbenex.soku.component;

import android.os.Environment;

import com.jalbenex.soku.base.PPApplication;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 管理缓存、临时文件和日志路径
 */

public class DirectoryManager {

    private static final String CACHE_DIRECTORY_BITMAP = "/Skykiwi/cache/";
    private static final String CACHE_DIRECTORY_TEMP = "/Skykiwi/temp/";
    private static final String CACHE_DIRECTORY_LOG = "/Skykiwi/log/";
    private static final String ROOT_DIRECTORY = "/Skykiwi";


    private static DirectoryManager directoryManager = new DirectoryManager();

    private String rootCachePath;
    private String bitmapCachePath;
    private String tempCachePath;
    private String logPath;
    private File bitmapCacheDir;
    private File tempCacheDir;
    private File logDir;

    private DirectoryManager() {
        // Paths are captured here once, so they reflect the external storage root at the time the
        // class initializes.
        rootCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + ROOT_DIRECTORY;
        bitmapCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + CACHE_DIRECTORY_BITMAP;
        tempCachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + CACHE_DIRECTORY_TEMP;
        logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + CACHE_DIRECTORY_LOG;
        bitmapCacheDir = new File(bitmapCachePath);
        tempCacheDir = new File(tempCachePath);
        logDir = new File(logPath);
    }


    public static DirectoryManager getInstance() {
        return directoryManager;
    }

    private void initDirectory() {
        // Each directory is checked on its own, and mkdirs also creates the shared /Skykiwi
        // parent; the log shows true or false.
        if (!bitmapCacheDir.exists()) {
            Logger.d("create : " + bitmapCacheDir.mkdirs());
        }
        if (!tempCacheDir.exists()) {
            Logger.d("create : " + tempCacheDir.mkdirs());
        }
        if (!logDir.exists()) {
            Logger.d("create : " + logDir.mkdirs());
        }
    }

    /**
     * app 根缓存路径
     */
    public String getRootCacheDirPath() {
        return rootCachePath;
    }

    /**
     * 锁定一个当前临时上传头像路径
     */
    public String getCurrentTempUserLogoFilePath() {
        //拼接名称
        String newNameSuffix = ".jpg";
        StringBuilder newNameBuilder = new StringBuilder();
        // With a time of 1234 this yields "<temp path>1234.jpg", so two calls in the same
        // millisecond return the same path.
        newNameBuilder.append(System.currentTimeMillis());
        newNameBuilder.append(newNameSuffix);
        // The temp path ends with "/", so plain concatenation places the file inside it; this call
        // also creates missing directories.
        String filePrePath = getTempCachePath();
        return filePrePath + newNameBuilder.toString();
    }
    /**
     * 生成一个当前临时压缩文件路径
     */
    public String getCurrentTempCompressFilePath() {
        //拼接名称
        String newNameSuffix = "compress.jpg";
        StringBuilder newNameBuilder = new StringBuilder();
        newNameBuilder.append(System.currentTimeMillis());
        // The suffix follows the timestamp directly, for example 1234compress.jpg.
        newNameBuilder.append(newNameSuffix);
        String filePrePath = getTempCachePath();
        return filePrePath + newNameBuilder.toString();
    }

    /**
     * 前端Bitmap缓存路径
     */
    public String getBitmapCacheDirPath() {
        initDirectory();
        return bitmapCachePath;
    }


    /**
     * 临时文件路径
     */
    public String getTempCachePath() {
        initDirectory();
        return tempCachePath;
    }


    /**
     * 统一管理log日志
     */
    public String getLogPath() {
        initDirectory();
        return logPath;
    }

    /**
     * App内部Path
     */
    public String getAppCachePath(){
        // This is the app-private cache directory, and no directory creation is done for it.
        return PPApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    public boolean isCreateSuccess(File file) {
        // This checks only that the path exists, not whether it is a directory or was just
        // created.
        return file.exists();
    }


    public void clearTempDir(){
        File tempfile = new File(getTempCachePath());
        // listFiles returns null if the path is not a directory or cannot be read, which the check
        // below guards against.
        File [] files = tempfile.listFiles();
        if(files != null && files.length !=0){
            for (File tempFile : files){
                try{
                    // Only direct children are removed, and a boolean false from delete, such as
                    // for a non-empty subdirectory, is ignored.
                    tempFile.delete();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}

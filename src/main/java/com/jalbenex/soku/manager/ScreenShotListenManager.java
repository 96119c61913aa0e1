/*
 * Registers two ContentObservers, one for internal and one for external image storage. On each
 * change it queries the newest image row of that store, filters it by time and by path keywords,
 * drops paths already reported, and passes the rest to the listener. startListen sets the time
 * cutoff and registers the observers; stopListen unregisters them. The reported-path list survives
 * a stop and restart, so a screenshot reported before a restart is not reported again.
 */
package com.jalbenex.soku.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 截屏监听管理器。
 * <p>
 * 监听系统媒体库（MediaStore）中图片的新增；新增的图片路径带有截屏关键字、并且是开始监听之后
 * 才加入的，就当作一次截屏，把图片路径回调给OnScreenShotListener（在主线程）。
 * 每次getInstance都返回新的实例，每个页面各用各的管理器和监听。
 */
public class ScreenShotListenManager {

    /**
     * 截屏图片路径里常见的关键字
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏", "截图"
    };

    /**
     * 读取媒体库时用到的列
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };

    /**
     * 开始监听之前多少秒内加入的图片也算（媒体库的时间精确到秒）
     */
    private static final long ADDED_TOLERANCE_SECONDS = 2;

    /**
     * 回调过的路径，同一张截图媒体库可能通知多次
     */
    private static final int MAX_CALLBACK_PATHS = 20;

    private final Context context;
    /**
     * Both observers are built with this main-looper handler, so onChange, the media query and the
     * listener call all run on the main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Reported paths, oldest first, trimmed to MAX_CALLBACK_PATHS; contains scans at most 20
     * entries.
     */
    private final List<String> callbackPaths = new ArrayList<>();
    private OnScreenShotListener listener;
    /**
     * Both observers are null while not listening; stopListen relies on that to skip
     * unregistering.
     */
    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;
    /**
     * 开始监听的时间（秒）
     */
    private long startListenTime;

    private ScreenShotListenManager(Context context) {
        this.context = context;
    }

    public static ScreenShotListenManager getInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * 开始监听；已经在监听时先停掉再重新开始
     */
    public void startListen() {
        stopListen();
        // Integer division drops the fraction: a start at 1000.9 s is stored as 1000.
        startListenTime = System.currentTimeMillis() / 1000;
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = context.getContentResolver();
        // notifyForDescendants is true, so changes on single image URIs under each collection also
        // trigger onChange.
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    /**
     * 停止监听
     */
    public void stopListen() {
        // Does nothing beyond fetching the resolver when not listening, which is why startListen
        // can call it first; callbackPaths and startListenTime are not reset here.
        ContentResolver resolver = context.getContentResolver();
        if (internalObserver != null) {
            resolver.unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            resolver.unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    /**
     * 媒体库有变化时，取最新加入的一张图片来判断
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending and reading only the first row treats the newest
            // image as the changed one; a change to an older image re-examines the newest image,
            // which checkCallback then drops as already reported.
            cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            // A null cursor (provider unavailable) or an empty store leaves nothing to check.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            // A null or empty DATA path is rejected inside checkScreenShot.
            handleMediaRowData(path, dateAdded);
        } catch (Exception e) {
            // 没有读取媒体库的权限等情况，不当作截屏
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early return and
            // exceptions.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String path, long dateAdded) {
        // checkCallback records the path as a side effect, so it runs only for rows that passed
        // checkScreenShot; a path is recorded even when no listener is set, so it is not reported
        // later.
        if (!checkScreenShot(path, dateAdded) || checkCallback(path)) {
            return;
        }
        if (listener != null) {
            listener.onShot(path);
        }
    }

    /**
     * 开始监听之后加入、路径带截屏关键字的图片才算截屏
     */
    private boolean checkScreenShot(String path, long dateAdded) {
        // Example: listening starts at 1000 s; an image added at 998 passes (998 + 2 = 1000, not
        // below 1000), while one added at 997 is dropped (999 < 1000).
        if (TextUtils.isEmpty(path) || dateAdded + ADDED_TOLERANCE_SECONDS < startListenTime) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language; the Chinese
        // keywords are not changed by lowercasing.
        String lowerPath = path.toLowerCase(Locale.ROOT);
        // Any substring match counts, so a folder whose name contains a keyword makes every new
        // image in it count as a screenshot.
        for (String keyword : KEYWORDS) {
            if (lowerPath.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 这张图片是否已经回调过；没有回调过的记下来
     */
    private boolean checkCallback(String path) {
        // Repeated notifications for the same image stop here; a new path is recorded before the
        // listener runs.
        if (callbackPaths.contains(path)) {
            return true;
        }
        // With 20 paths stored, the oldest is removed first, so the 21st distinct screenshot
        // evicts the first, and that first path could be reported again if it shows up as the
        // newest image.
        if (callbackPaths.size() >= MAX_CALLBACK_PATHS) {
            callbackPaths.remove(0);
        }
        callbackPaths.add(path);
        return false;
    }

    /**
     * 媒体库内容观察者，回调在主线程
     */
    private class MediaContentObserver extends ContentObserver {
        private final Uri contentUri;

        MediaContentObserver(Uri contentUri) {
            // Passing uiHandler makes the system deliver onChange on the main thread.
            super(uiHandler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each observer queries only its own store, so internal and external changes are
            // checked separately.
            handleMediaContentChange(contentUri);
        }
    }

    public interface OnScreenShotListener {
        /**
         * Called on the main thread with the image's DATA path.
         */
        void onShot(String imagePath);
    }
}

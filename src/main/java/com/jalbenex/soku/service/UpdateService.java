/*
 * Downloads an update APK from a URL given in the starting intent, showing progress in one
 * notification, then checks that the package has the running app's package name and signing
 * certificates before opening the system installer. onHandleIntent runs on the IntentService
 * worker thread and calls startUpdate, which prepares the notification builder and target file,
 * then calls downloadUpdateFile and hasSameSigner. The outcome is posted as a message to
 * updateHandler, which updates the notification on the thread that created the service. The
 * builder, file and notification manager are fields shared by the worker and the handler, so
 * startUpdate must set them before any message is sent.
 */
package com.jalbenex.soku.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.component.DirectoryManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 安装通知次服务
 */
public class UpdateService extends IntentService {
    public static final String name = "UpdateService";
    /**
     * Used as the notification id in every notify call, not as a channel id, so progress, success
     * and failure all replace the same notification.
     */
    public static final int CHANNEL_ID = 929;
    /**
     * Message codes read by updateHandler to choose between the install and failure branches.
     */
    public static final int DOWNLOAD_COMPLETE = 0;
    public static final int DOWNLOAD_FAIL = 111;
    private String updateUrl;
    private File updateDir = null;
    private File updateFile = null;

    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    private NotificationCompat.Builder mBuilder;
    /**
     * Set true once bytes arrive, and back to false by the handler or on a non-200 reply;
     * startUpdate returns at once while it is true.
     */
    private boolean isDownloading;


    public UpdateService() {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing or empty extra ends the request without posting any notification.
        updateUrl = intent.getStringExtra("update_url");
        if (TextUtils.isEmpty(updateUrl)){
            return;
        }
        startUpdate(updateUrl);
    }

    private void startUpdate(String updateUrl) {
        if (isDownloading){
            return;
        }
        // The APK path is only assigned when external storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            updateFile = new File(DirectoryManager.getInstance().getTempCachePath(),"skykiwi_update.apk");
        }

        updateNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android O; the id "default" created here must equal the one
        // passed to the builder below for the notification to be posted on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "default";
            String channelName = "skykiwi";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            updateNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(this,"default");
        // Ongoing keeps the progress notification from being swiped away until the handler sets
        // auto-cancel on completion or failure.
        mBuilder.setOngoing(true);
        mBuilder.setContentTitle("手机天维");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);//设置通知小ICON
        mBuilder.setTicker("开始下载");
        updateIntent = new Intent(this, MainActivity.class);
        // During the download a tap opens MainActivity; on success the handler replaces this with
        // the installer intent.
        updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
        mBuilder.setContentIntent(updatePendingIntent);
        // One message is used per attempt: it stays DOWNLOAD_COMPLETE unless the catch switches it
        // to DOWNLOAD_FAIL.
        Message msg = updateHandler.obtainMessage();
        msg.what = UpdateService.DOWNLOAD_COMPLETE;
        try {
            if (!updateFile.exists()) {
                updateFile.createNewFile();
            }
            long downloadPosition = downloadUpdateFile(updateUrl, updateFile);
            // If the server returned no bytes, no message is sent and the notification keeps its
            // last text.
            if (downloadPosition > 0) {
                // A package whose name or signatures differ from the installed app is handled as a
                // failed download, so the failure branch deletes the file instead of offering it
                // for install.
                if (!hasSameSigner(updateFile)) {
                    throw new Exception("fail!");
                }
                updateHandler.sendMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            msg.what = DOWNLOAD_FAIL;
            updateHandler.sendMessage(msg);
        }
    }


    /**
     * Returns true only when the archive parses, declares this app's package name, and its
     * signature set equals the installed app's set; comparing as sets ignores order and repeats,
     * so [A,B] matches [B,A] but [A] does not match [A,B]. No signatures on either side gives
     * false.
     */
    private boolean hasSameSigner(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Built without a Looper, so it binds to the thread that constructs the service, the main
     * thread; messages sent from the worker are handled there.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            Uri uri;
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    intent = new Intent(Intent.ACTION_VIEW);
                    uri = Uri.fromFile(updateFile);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(PPApplication.getContext(), "com.jalbenex.soku.fileProvider", updateFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    startActivity(intent);

                    // The installer intent also becomes the notification's tap action, so the user
                    // can reopen the installer after leaving it.
                    updatePendingIntent =
                            PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    mBuilder.setContentIntent(updatePendingIntent);
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                    mBuilder.setContentText("下载完成,点击安装。");
                    mBuilder.setAutoCancel(true);
                    updateNotificationManager.notify(CHANNEL_ID, mBuilder.build());
                    isDownloading = false;
                    break;

                case DOWNLOAD_FAIL:
                    // Removes the partial or rejected APK so a later attempt starts without it.
                    if (updateFile != null){
                        try {
                            updateFile.delete();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    mBuilder.setContentText("下载失败，请重新下载");
                    // This still opens MainActivity unless an earlier success in the same service
                    // instance replaced it.
                    mBuilder.setContentIntent(updatePendingIntent);
                    mBuilder.setAutoCancel(true);
                    updateNotificationManager.notify(CHANNEL_ID, mBuilder.build());
                    isDownloading = false;
                    break;
            }
        }
    };


    /**
     * Streams the response body into saveFile in 4 KB chunks, overwriting it, and returns the
     * number of bytes written; any reply other than 200 throws.
     */
    public long downloadUpdateFile(String downloadUrl, File saveFile) throws Exception {
        int currentSize = 0;
        long totalSize = 0;
        int progress250 = 0;

        HttpURLConnection httpConnection = null;
        InputStream input = null;
        FileOutputStream output = null;

        try {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestProperty("User-Agent", "PacificHttpClient");
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);

            // Serves both as the progress bar maximum and as the divisor for the percentage below.
            int updateTotalSize = httpConnection.getContentLength();

            if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Posts the notification before reading so it appears before any bytes arrive.
                updateNotificationManager.notify(CHANNEL_ID, mBuilder.build());
                input = httpConnection.getInputStream();
                output = new FileOutputStream(saveFile, false);

                byte[] buffer = new byte[1024 * 4];// 设置缓存为4k大小
                while ((currentSize = input.read(buffer)) > 0) {
                    isDownloading = true;
                    output.write(buffer, 0, currentSize);
                    totalSize += currentSize;

                    // progress250 counts updates, not percent: the first chunk always notifies,
                    // then an update fires only when the percent minus one exceeds the count. With
                    // count 1, 2% gives 1 > 1, false; 3% gives 2 > 1, true, and the count becomes
                    // 2, so roughly one notification per percent rather than per chunk.
                    if (progress250 == 0 || (int) (totalSize * 100 / updateTotalSize) - 1 > progress250) {
                        progress250 += 1;
                        mBuilder.setProgress(updateTotalSize, (int) totalSize, false);
                        mBuilder.setContentText("已下载:" + Math.abs((int) (totalSize * 100 / updateTotalSize)) + "%");
                        updateNotificationManager.notify(CHANNEL_ID, mBuilder.build());
                    }
                }
            } else {
                isDownloading = false;
                throw new Exception("fail!");
            }
        } finally {
            // Runs after success and failure alike, releasing the connection and both streams.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
        return totalSize;
    }
}

/* Stand-in for the Luban image compressor (iyipiao fork, not served by any registry): scales down and re-encodes as JPEG into the cache dir. */
package com.iyipiao.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片压缩：Luban.get(context).load(file).putGear(3).setCompressListener(listener).launch()。
 * 在后台线程按最长边缩小、按 EXIF 方向摆正、以 JPEG 质量重新编码，写到 cacheDir/luban_disk_cache 下，
 * 然后在主线程回调 onSuccess(新文件) 或 onError。
 * 所有压缩在同一个后台线程里按 launch 的顺序逐个执行，所以回调顺序与 launch 顺序一致。
 */
public class Luban {

    private static final String CACHE_DIR_NAME = "luban_disk_cache";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "luban-compress");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private File file;
    private int gear = 3;
    private OnCompressListener compressListener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    /** 要压缩的图片 */
    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** 压缩档次：3 档（默认）压得最狠，更低的档次保留更大的尺寸和质量 */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    /** 开始压缩 */
    public void launch() {
        final File source = file;
        final int level = gear;
        final OnCompressListener listener = compressListener;
        final File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress(source, level, cacheDir);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private static File compress(File source, int gear, File cacheDir) throws IOException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException("image not found: " + source);
        }
        // 档次越高压得越狠：3 档最长边 1280、质量 60；更低的档次最长边 1920、质量 85
        int maxSide = gear >= 3 ? 1280 : 1920;
        int quality = gear >= 3 ? 60 : 85;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + source);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);

        // 先用 2 的幂次采样，解码出不小于目标尺寸的图，再精确缩放
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("failed to decode image: " + source);
        }

        Matrix matrix = new Matrix();
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > maxSide) {
            float scale = (float) maxSide / decodedLong;
            matrix.postScale(scale, scale);
        }
        int degrees = readRotation(source);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create cache dir: " + cacheDir);
        }
        File target = File.createTempFile("luban_", ".jpg", cacheDir);
        boolean written = false;
        try (OutputStream out = new FileOutputStream(target)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            bitmap.recycle();
            if (!written) {
                target.delete();
            }
        }
        if (!written) {
            throw new IOException("failed to encode JPEG: " + target);
        }
        return target;
    }

    /** 按 EXIF 方向得到需要旋转的角度；读不到就不转 */
    private static int readRotation(File source) {
        try {
            ExifInterface exif = new ExifInterface(source.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}

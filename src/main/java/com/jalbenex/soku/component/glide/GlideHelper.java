/*
 * Static wrappers over Glide's load chain, each starting from Glide.with(context) so that the
 * request follows that context's lifecycle. The cache-clearing method splits its work by thread,
 * because Glide requires memory clearing on the main thread and disk clearing off it.
 */
package com.jalbenex.soku.component.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jalbenex.soku.base.PPApplication;

/**
 * Glide 3.7 图片加载的统一入口（BitmapManager 调用）
 */
public class GlideHelper {

    /**
     * 加载网络图片
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void display(Context context, ImageView imageView, Integer resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 加载网络图片，加载中和失败时显示 placeHolder
     */
    public static void display(Context context, ImageView imageView, String url, int placeHolder) {
        // The same resource serves as placeholder and error image, so a failed load looks the same
        // as one still pending.
        Glide.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    /**
     * 加载本地 Gif 资源并播放
     */
    public static void displayGif(Context context, ImageView imageView, int resId) {
        // SOURCE caches the original data rather than each resized result, so the animation is not
        // re-encoded per size.
        Glide.with(context).load(resId).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * 加载网络图片并做变换（例如圆角），加载中和失败时显示 placeHolder
     */
    public static void displayWithTransform(Context context, ImageView imageView, String url,
                                            BitmapTransformation transformation, int placeHolder) {
        // asBitmap is needed because the transformation works on bitmaps; a gif url then shows
        // only its first frame.
        Glide.with(context).load(url).asBitmap().transform(transformation)
                .placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    /**
     * 清除 Glide 的内存缓存（主线程）和磁盘缓存（子线程）
     */
    public static void clearCache() {
        // Uses the application context, so callers need no activity; before the application
        // exists, the method returns without clearing anything.
        final Context context = PPApplication.getContext();
        if (context == null) {
            return;
        }
        Runnable clearMemory = new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        };
        // On the main thread the memory is cleared at once; otherwise it is posted and may finish
        // after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            clearMemory.run();
        } else {
            new Handler(Looper.getMainLooper()).post(clearMemory);
        }
        // Each call starts a new thread, and the disk cache empties some time after this method
        // returns, with no notice when it is done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}

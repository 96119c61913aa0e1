/*
 * Eagerly created singleton that passes each image-loading request on to GlideHelper, always using
 * the application instance as the context rather than the caller's. Each display method chooses
 * the GlideHelper call for its case: a plain load, a default-logo or user-logo placeholder, a
 * local GIF resource, or a rounded-corner transform. Callers get the shared instance through
 * getInstance.
 */
package com.jalbenex.soku.component;

import android.widget.ImageView;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.component.glide.GlideHelper;
import com.jalbenex.soku.component.glide.GlideRoundTransform;
import com.jalbenex.soku.component.glide.PlaceHolder;

/**
 * 图片加载工具基于Glide
 */
public class BitmapManager {
    private static BitmapManager instance = new BitmapManager();

    private BitmapManager() {
    }

    public static BitmapManager getInstance() {
        return instance;
    }


    //显示一般图片
    public void display(ImageView imageView, String url) {
        GlideHelper.display(PPApplication.getInstance(), imageView, url);
    }

    public void display(ImageView imageView, Integer url) {
        GlideHelper.display(PPApplication.getInstance(), imageView, url);
    }

    //同上，加载失败显示默认图
    public void displayDefaultPic(ImageView imageView, String url) {
        GlideHelper.display(PPApplication.getInstance(), imageView, url, PlaceHolder.holder_default_logo);
    }

    //显示用户头像
    public void displayUserLogo(ImageView imageView, String url) {
        GlideHelper.display(PPApplication.getInstance(), imageView, url, PlaceHolder.holder_default_user_logo);
    }

    //显示本地资源Gif
    public void displayGif(ImageView imageView, int resId) {
        GlideHelper.displayGif(PPApplication.getInstance(), imageView, resId);
    }

    //显示圆角图片
    public void displayRoundLogo(ImageView imageView, String url) {
        // A new rounded transform with radius 10 is built on every call, and the default logo is
        // used as the placeholder.
        GlideHelper.displayWithTransform(PPApplication.getInstance(), imageView, url, new GlideRoundTransform(PPApplication.getInstance(), 10), PlaceHolder.holder_default_logo);
    }

    /**
     * 清除缓存
     */
    public void clearCache(String url) {
        // The url argument is ignored, and the whole Glide cache is cleared instead of a single
        // entry.
        GlideHelper.clearCache();
    }

}

/*
 * Shows a screenshot thumbnail in a small dialog pinned to the right edge of the screen. The path
 * given to the constructor is decoded at reduced size in onCreate, and the window is then
 * repositioned and made non-modal for touches. A tap anywhere on the root view hands that same
 * path back through the listener.
 */
package com.jalbenex.soku.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalbenex.soku.R;

/**
 * 截屏后在屏幕右侧弹出的小框，显示截图的缩略图和“分享截图”。
 * 点击时把截图路径交给OnDialogClickListener，是否关闭由监听决定。
 */
public class MyShareScreenDialog extends Dialog implements View.OnClickListener {
    /**
     * 缩略图解码时的最大边长（像素），避免整张截图载入内存
     */
    private static final int THUMB_MAX_SIDE = 480;

    /**
     * Path of the screenshot file; it is read once in onCreate for the thumbnail and passed
     * unchanged to the listener on every tap.
     */
    private String imgPath;
    private OnDialogClickListener listener;

    public MyShareScreenDialog(Context context, int themeResId, String imgPath, OnDialogClickListener listener) {
        super(context, themeResId);
        this.imgPath = imgPath;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_screen);
        findViewById(R.id.share_screen_root).setOnClickListener(this);
        ImageView img = (ImageView) findViewById(R.id.share_screen_img);
        // A null thumbnail leaves the image view as the layout defines it, so an unreadable file
        // still shows the dialog.
        Bitmap thumb = decodeThumb(imgPath);
        if (thumb != null) {
            img.setImageBitmap(thumb);
        }

        // 贴在屏幕右侧，不挡住页面其余部分的操作
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        win.setAttributes(lp);
        win.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * 按缩略图大小采样解码；文件还没写完或读不出来时返回null
     */
    private static Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; for an unreadable or unfinished file outWidth and
        // outHeight stay at zero or below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample size doubles until the longer side fits: a 1080x2340 shot gives 2340, 1170
        // and 585, then 292 at sample 8, so it decodes to about 135x292.
        while (Math.max(options.outWidth, options.outHeight) / sample > THUMB_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        listener.onDialogClick(this, imgPath);
    }

    public interface OnDialogClickListener {
        /**
         * @param dialog  当前的框
         * @param content 截图路径
         */
        void onDialogClick(DialogInterface dialog, String content);
    }
}

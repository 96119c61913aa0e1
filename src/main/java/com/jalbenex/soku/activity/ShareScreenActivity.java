/*
 * Shows a screenshot saved elsewhere and shares that file as an image to whichever platform the
 * user taps. onCreate reads the "path" extra and finishes at once if the path is empty or the file
 * is missing; otherwise it decodes a downscaled preview. Each share button calls share with a
 * platform name. The SDK callback then shows the outcome in a toast and closes the screen only on
 * success.
 */
package com.jalbenex.soku.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 截屏分享：显示刚截的图（"path"），点平台按钮把这张图分享出去。
 */
public class ShareScreenActivity extends PPBaseActivity implements View.OnClickListener {
    /**
     * ShareSDK的图片分享类型
     */
    private static final int SHARE_IMAGE = 2;

    ImageView ivShot;
    /**
     * Set in onCreate and read by share. The original file is what gets shared, not the downscaled
     * preview.
     */
    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_screen);
        ivShot = (ImageView) findViewById(R.id.iv_shot);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_moments).setOnClickListener(this);
        findViewById(R.id.share_weibo).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_twitter).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        imgPath = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(imgPath) || !new File(imgPath).exists()) {
            ToastUtil.show(mContext, getString(R.string.share_screen_no_img));
            finish();
            return;
        }
        // 按屏幕宽度缩小解码，截图原图可能很大
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without pixels, so the sample factor can be
        // chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int width = getResources().getDisplayMetrics().widthPixels;
        int sample = 1;
        // Doubles the factor while one more halving still leaves the image at least screen-wide.
        // For example, a 4320-pixel shot on a 1080-pixel screen gives 2 (2160), then 4 (1080),
        // then stops because 540 is too narrow. If the bounds read failed, the width is not
        // positive and the factor stays 1.
        while (width > 0 && options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        // A failed decode just leaves the preview empty. Sharing still uses the file path.
        if (bitmap != null) {
            ivShot.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                share(Wechat.NAME);
                break;
            case R.id.share_moments:
                share(WechatMoments.NAME);
                break;
            case R.id.share_weibo:
                share(SinaWeibo.NAME);
                break;
            case R.id.share_qq:
                share(QQ.NAME);
                break;
            case R.id.share_twitter:
                share(Twitter.NAME);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 以图片方式分享截图到指定平台
     */
    private void share(String platformName) {
        try {
            // Each share initializes the SDK before looking up the platform.
            ShareSDK.initSDK(this);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(SHARE_IMAGE);
            sp.setImagePath(imgPath);
            sp.setText(getString(R.string.app_name));
            Platform platform = ShareSDK.getPlatform(platformName);
            // Only onComplete closes the screen. After an error or a cancel the user stays here
            // and can try another platform.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.show(mContext, "分享成功");
                    finish();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    ToastUtil.show(mContext, "分享失败");
                    LogUtil.showLog("share", platform.getName() + " error code:" + i);
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    ToastUtil.show(mContext, "取消分享");
                }
            });
            platform.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(mContext, "分享失败");
        }
    }
}

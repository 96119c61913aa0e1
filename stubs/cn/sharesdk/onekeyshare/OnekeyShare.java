/** Stand-in for ShareSDK's OnekeyShare share sheet (not served by any registry): a plain platform list that shares through Platform. */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 一键分享。show() 弹出一个平台列表；选中后按设置的内容生成分享参数，先交给
 * ShareContentCustomizeCallback 修改，再调用该平台的 share()，结果用 Toast 提示。
 */
public class OnekeyShare {
    private static final String[] PLATFORM_NAMES = {
            Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, QQ.NAME, Twitter.NAME};
    private static final String[] PLATFORM_LABELS = {"微信好友", "微信朋友圈", "新浪微博", "QQ", "Twitter"};

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private boolean disableSSO;
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    /**
     * Offers a plain list dialog of five fixed platforms, unlike OnekeyShare itself, which shows
     * an icon panel of the platforms the app has configured.
     */
    public void show(final Context context) {
        ShareSDK.initSDK(context);
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(PLATFORM_LABELS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        share(context, ShareSDK.getPlatform(PLATFORM_NAMES[which]));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(final Context context, Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        params.setComment(comment);
        params.setSite(site);
        params.setSiteUrl(siteUrl);
        params.setShareType(Platform.SHARE_WEBPAGE);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        platform.SSOSetting(disableSSO);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform plat, int action, Throwable t) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform plat, int action) {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
        platform.share(params);
    }
}

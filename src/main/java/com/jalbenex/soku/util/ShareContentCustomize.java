/*
 * For the platform named SinaWeibo only, appends the share URL straight after the text with no
 * separator; other platforms are left unchanged.
 */
package com.jalbenex.soku.util;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomize implements ShareContentCustomizeCallback {
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        String shareContent = paramsToShare.getText();
        if ("SinaWeibo".equals(platform.getName())) {
            // 判断分享平台

            paramsToShare.setText(shareContent + paramsToShare.getUrl());

        }
    }

}

/*
 * Turns login outcomes arriving as Messages into either a callback or a toast. For a completed
 * auth it reads the unionid from the result map, loads the named platform through ShareSDK, takes
 * nickname, icon, gender and id from the platform's stored data, and passes them all to
 * ILoginOpenInterface.iLoginOpen.
 */
package com.jalbenex.soku.handler1;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.ILoginOpenInterface;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;

public class LoginHandler extends Handler {
    /**
     * Codes the sender must put in Message.what; handleMessage ignores any other value.
     */
    private static final int MSG_AUTH_COMPLETE = 1;
    private static final int MSG_AUTH_ERROR= 2;
    private static final int MSG_AUTH_CANCEL= 3;
    private static final int MSG_LOGIN= 4;
    private ILoginOpenInterface openInterface;

    public LoginHandler(ILoginOpenInterface openInterface) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // be created on a thread that has one.
        super();
        this.openInterface = openInterface;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_AUTH_COMPLETE:
                // obj[0] is the platform name, obj[1] the auth result map
                Object[] obj = (Object[]) msg.obj;
                String platformName = (String) obj[0];
                String unionid = (String) ((HashMap) obj[1]).get("unionid");
                Platform platform = ShareSDK.getPlatform(PPApplication.getContext(), platformName);
                // Commas are stripped, so a nickname of a,b is passed on as ab.
                String nickname = platform.getDb().getUserName().replace(",", "");
                String headimg = platform.getDb().getUserIcon();
                String sex = platform.getDb().getUserGender();
                String openid = platform.getDb().getUserId();

                openInterface.iLoginOpen(platform, unionid, openid, nickname, headimg, sex);
                break;
            case MSG_AUTH_ERROR:
                ToastUtil.show(PPApplication.getContext(), "登录失败");
                break;
            case MSG_AUTH_CANCEL:
                ToastUtil.show(PPApplication.getContext(), "取消登录");
                break;
            case MSG_LOGIN:
                ToastUtil.show(PPApplication.getContext(), "登录成功");
                break;
        }
    }
}

/*
 * Logs a user in with a username and password against the KIWI account service and reports the
 * result to the view. netRequest first ends any live chat session and clears the QQ and Wechat
 * accounts held by ShareSDK. It then builds the request URL from two parameter maps and hands it
 * to the model. An anonymous callback handles the JSON reply. Only signal 1 reaches the view as a
 * parsed entity; every other outcome hides the dialog and shows a toast.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.KIWILoginRequestEntity;
import com.jalbenex.soku.interface1.ILoginKIWIInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VLoginKIWIModel;
import com.jalbenex.soku.util.DeviceUtil;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps its own typed reference to the view as well as passing it to the superclass, so the
 * callback can reach the methods declared on ILoginKIWIInterface.
 */
public class ILoginKIWIPresenter extends LoginKIWIPresenter {
    private final VLoginKIWIModel model;
    private ILoginKIWIInterface baseInterface;
    public ILoginKIWIPresenter(ILoginKIWIInterface baseView) {
        super(baseView);
        this.baseInterface = baseView;
        model = new VLoginKIWIModel();
    }

    @Override
    public void netRequest(final String TAG, final Activity activity ,final String password, final String username) {
        // If a chat session from an earlier account is still connected, it is logged out and the
        // stored QQ and Wechat authorizations are removed, so the new login does not inherit them.
        // Nothing is cleared when the chat client is not connected.
        if (EMClient.getInstance().isConnected()) {
            EMClient.getInstance().logout(false);
            // Failures while clearing the social accounts are only printed, so they never stop the
            // login request below.
            try {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.removeAccount();
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.removeAccount();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // stringMap carries the password together with client metadata: the source tag, the app
        // version name, the OS name and system version, and the stored device id. The username
        // goes in a separate map, and SortUtil.getKIWIUrl combines both maps into the final URL.
        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("password",password);
        stringMap.put("source","soku");
        stringMap.put("v", DeviceUtil.getVersionName(activity));
        stringMap.put("c","Android");
        stringMap.put("cv", DeviceUtil.getSysVersion());
        stringMap.put("device_id", DeviceDao.getInstance().getDevice());
        Map<String,String> stringMap1 = new HashMap<>();
        stringMap1.put("username", username);
        String KIWIUrl = SortUtil.getKIWIUrl(stringMap, stringMap1);
        model.setUrl(KIWIUrl);
        model.netRequest(TAG,new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                String msg = "";
                try {
                    LogUtil.showLog("logreselt",jsonObject.toString()+"");
                    // The reply's signal field selects the outcome. A missing or non-integer
                    // signal throws and lands in the catch block below.
                    int intInfo = jsonObject.getInt("signal");
                    switch (intInfo) {
                        // On signal 1 the whole reply object, not a nested data field, is mapped
                        // to KIWILoginRequestEntity. msg stays empty, so no toast is shown and the
                        // dialog is left for the view to handle.
                        case 1:
                            Gson gson = new Gson();
                            KIWILoginRequestEntity entity = gson.fromJson(jsonObject.toString(), KIWILoginRequestEntity.class);
                            baseInterface.setBaseJsonKIWIRequestSuccess(entity);
                            break;
                        case 100:
                            msg= "参数错误";
                            baseInterface.iHideDialog();
                            break;
                        case 101:
                            msg= "程序内部异常";
                            baseInterface.iHideDialog();
                            break;
                        case 102:
                            msg= "非法访问";
                            baseInterface.iHideDialog();
                            break;
                        case 103:
                            msg= "签名不正确";
                            baseInterface.iHideDialog();
                            break;
                        case 400:
                            msg= "接口不存在";
                            baseInterface.iHideDialog();
                            break;
                        case 403:
                            msg= "请求被拒绝";
                            baseInterface.iHideDialog();
                            break;
                        case 12107:
                            msg= "系统繁忙";
                            baseInterface.iHideDialog();
                            break;
                        // Several codes share one message. For example, signal 1053 falls through
                        // to the password-error text, the dialog is hidden, and that text is
                        // toasted.
                        case 1051:
                        case 1052:
                        case 1053:
                        case 1058:
                            msg= "密码错误";
                            baseInterface.iHideDialog();
                            break;
                        case 1059:
                            msg= "用户名或密码错误";
                            baseInterface.iHideDialog();
                            break;
                        case 1054:
                        case 1055:
                        case 1056:
                            msg= "用户名错误";
                            baseInterface.iHideDialog();
                            break;
                        case 1057:
                            msg= "用户不存在";
                            baseInterface.iHideDialog();
                            break;
                        // Any signal not listed, such as 0 or 500, still hides the dialog and
                        // produces the generic login-error toast.
                        default:
                            msg= "登录错误";
                            baseInterface.iHideDialog();
                            break;
                    }
                    // msg is non-empty in every branch except signal 1, so this line toasts
                    // exactly the failure cases.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.show(PPApplication.getContext(),msg);
                    }
                } catch (Exception e) {
                    // Parse errors, including a Gson mapping failure for signal 1, hide the dialog
                    // and show the generic login-failed toast.
                    e.printStackTrace();
                    baseInterface.iHideDialog();
                    ToastUtil.show(PPApplication.getContext(),"登录失败");
                }
            }

            @Override
            public void failure() {
                // A failure reported by the model gets the same handling as a parse error: the
                // dialog is hidden and the login-failed toast is shown.
                baseInterface.iHideDialog();
                ToastUtil.show(PPApplication.getContext(),"登录失败");
            }
        });
    }
}

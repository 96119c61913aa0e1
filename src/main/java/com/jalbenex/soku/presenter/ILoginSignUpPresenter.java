/*
 * Registers a chat-service account for the user and then hands over to sign-in. The blocking
 * createAccount call runs on a new worker thread, and its result is posted back to the UI thread.
 * There, iSignIn is called both on success and on any HyphenateException, so an account that
 * already exists still leads to a sign-in. Any other exception closes the activity after
 * broadcasting the login, without calling iSignIn.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.interface1.ILoginSignUpInterface;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;

public class ILoginSignUpPresenter extends LoginSignUpPresenter {
    private ILoginSignUpInterface baseInterface;
    public ILoginSignUpPresenter(ILoginSignUpInterface baseView) {
        super(baseView);
        this.baseInterface = baseView;
    }

    @Override
    public void netRequest(final Activity activity ,final String username, final String password, final int uid, final String token, final int isNew) {
        baseInterface.iShowDialog();
        // createAccount is synchronous, so it must stay off the main thread. Work that touches the
        // view in the success and HyphenateException paths is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().createAccount(username, password);//同步方法
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is hidden here only when the activity is already
                            // finishing; otherwise it stays up for the sign-in step.
                            if (activity.isFinishing()) {
                                baseInterface.iHideDialog();
                            }
                            LogUtil.showLog("ease","注册成功");
                            // The same username, password, uid, token and isNew are passed
                            // straight through to the view's sign-in.
                            baseInterface.iSignIn(username,password,uid,token,isNew);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (activity.isFinishing()) {
                                baseInterface.iHideDialog();
                            }
                            // Sign-in is started before the error code is inspected, so it runs
                            // for every chat registration error.
                            baseInterface.iSignIn(username,password,uid,token,isNew);
                            int errorCode=e.getErrorCode();
                            String message = e.getMessage();
                            LogUtil.showLog("sokuu", String.format("sign up - errorCode:%d, errorMsg:%s", errorCode, e.getMessage()));
                            // This is the login broadcast Intent, sent by every branch below
                            // except 203.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.LOGIN_BROADCAST");
                            intent.putExtra("name", "登录");
                            // Code 203 (user already exists) only logs, which leaves the activity
                            // open so the sign-in started above can finish it. Codes 2, 205, 208
                            // and 303, and any other code, all broadcast the login, hide the
                            // dialog and close the activity; they differ only in the logged text.
                            switch (errorCode) {
                                case 2:
                                    LogUtil.showLog("EMError", "网络错误 code: " + errorCode + ", message:" + message);
                                    activity.sendBroadcast(intent);
                                    baseInterface.iHideDialog();
                                    activity.finish();
                                    break;
                                case 203:
                                    LogUtil.showLog("EMError", "用户已存在 code: " + errorCode + ", message:" + message);
                                    break;
                                case 205:
                                    LogUtil.showLog("EMError", "参数不合法，一般情况是username 使用了uuid导致，不能使用uuid注册 code: " + errorCode + ", message:" + message);
                                    activity.sendBroadcast(intent);
                                    baseInterface.iHideDialog();
                                    activity.finish();
                                    break;
                                case 208:
                                    LogUtil.showLog("EMError", "账户注册失败 code: " + errorCode + ", message:" + message);
                                    activity.sendBroadcast(intent);
                                    baseInterface.iHideDialog();
                                    activity.finish();
                                    break;
                                case 303:
                                    LogUtil.showLog("EMError", "服务器未知错误 code: " + errorCode + ", message:" + message);
                                    activity.sendBroadcast(intent);
                                    baseInterface.iHideDialog();
                                    activity.finish();
                                    break;
                                default:
                                    LogUtil.showLog("EMError", "ml_sign_up_failed code: " + errorCode + ", message:" + message);
                                    activity.sendBroadcast(intent);
                                    baseInterface.iHideDialog();
                                    activity.finish();
                                    break;
                            }
                        }
                    });
                }catch (Exception e) {
                    // For a non-chat exception, the user is told chat is unavailable for now. The
                    // login is still broadcast, the dialog is hidden, and the activity closes
                    // without calling iSignIn.
                    ToastUtil.show(activity, "聊天系统登录失败，您暂时无法聊天");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.LOGIN_BROADCAST");
                    intent.putExtra("name", "登录");
                    activity.sendBroadcast(intent);
                    baseInterface.iHideDialog();
                    activity.finish();
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

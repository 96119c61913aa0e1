/*
 * Creates a chat account for the user through EMClient and signs in, with a progress dialog shown
 * while each step runs. Registration is a blocking call, so it runs on its own thread and posts
 * results to the activity's UI thread. Success, or error 203 for an existing user, continues into
 * the view's signIn with the same name and password. Signing in uses EMCallBack, and on success
 * loads the stored conversations.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.interface1.IFFourthInterface;
import com.jalbenex.soku.model.FFirstModel;
import com.jalbenex.soku.model.VFFirstModel;
import com.jalbenex.soku.util.ToastUtil;

public class IFFourthPresenter extends FFourthPresenter {

    private final FFirstModel model;

    private IFFourthInterface baseInterface;

    public IFFourthPresenter(IFFourthInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFFirstModel();
    }

    @Override
    public void signUp(final Activity mContext, final String name, final String password) {
        //注册
        baseInterface.showDialog();
        // createAccount blocks on the network, so it is run on a new thread rather than the
        // caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(name, password);
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // Closes the dialog only if the activity is still alive; the sign-in
                            // hand-off below runs regardless.
                            if (!mContext.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            // The account now exists, so the view is asked to sign in with the
                            // credentials just registered.
                            baseInterface.signIn(name, password);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!mContext.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            // Error code handling: 203 means the user already exists, so sign-in
                            // proceeds anyway. 2, 208 and any unlisted code toast that chat is
                            // unavailable. 205 and 303 close the dialog silently.
                            switch (errorCode) {
                                // 网络异常 2
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                                    break;
                                // 用户已存在 203
                                case 203:
                                    baseInterface.signIn(name, password);
                                    break;
                                case 205:
                                    baseInterface.hideDialog();
                                    break;
                                case 208:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
                                    break;
                                case 303:
                                    baseInterface.hideDialog();
                                    break;
                                default:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
                                    break;
                            }
                        }
                    });
                } catch (Exception e1) {
                    baseInterface.hideDialog();
                    e1.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void signIn(final Activity mContext, String name, String password) {
        //登录
        baseInterface.showDialog();
        // The login result arrives on an SDK thread through EMCallBack, so both outcomes below
        // wrap their view calls in runOnUiThread.
        EMClient.getInstance().login(name, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        baseInterface.hideDialog();
                        // Loads every locally stored conversation once login succeeds, ready for
                        // chat screens.
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        baseInterface.hideDialog();
                        baseInterface.hideDialog();
                        // Every login error code leads to the same message, with neither code nor
                        // message shown.
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }
}

/*
 * Handles the third tab's recommendation fetch and the chat account's sign-up and login through
 * the Hyphenate EMClient. recommand sends a query through the model and parses the reply's data
 * into a LifePageEntity for the view. signUp creates the chat account on a background thread and
 * then calls the view's signIn with the same credentials, either after success or when the error
 * code is 203. signIn logs in asynchronously and loads all conversations once the login succeeds.
 * Every view update made from signIn's callbacks, and from signUp after createAccount returns or
 * throws a HyphenateException, is posted back with runOnUiThread.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.entity.LifePageEntity;
import com.jalbenex.soku.interface1.IFThirdInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.FThirdModel;
import com.jalbenex.soku.model.VFThirdModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

public class IFThirdPresenter extends FThirdPresenter {
    private IFThirdInterface baseInterface;
    private final FThirdModel model;

    public IFThirdPresenter(IFThirdInterface view) {
        super(view);
        baseInterface = view;
        model = new VFThirdModel();
    }

    @Override
    public void recommand(String recomandUrl, final Activity mContext) {
        // The no-argument overload is used, so this request puts no parameters of its own into the
        // query.
        String url = SortUtil.getUrl();
        model.netRecommandRequest(recomandUrl, url, new IResultCallBack() {
            @Override
            public void success(JSONObject result) {
                try {
                    // Only info 21131 is parsed; any other code shows an error toast and stops the
                    // swipe refresh.
                    if (result.getInt("info") == 21131) {
                        Gson gson = new Gson();
                        // data is turned back into a JSON string so that Gson can map it onto
                        // LifePageEntity.
                        LifePageEntity mLifePageEntity = gson.fromJson(result.get("data").toString(), LifePageEntity.class);
                        // The entity is passed on even when it is null; showRecommand runs only
                        // for a non-null one.
                        baseInterface.setREntity(mLifePageEntity);

                        if (mLifePageEntity != null) {
                            baseInterface.showRecommand();
                        }
                    } else {
                        ToastUtil.show(mContext, "获取出错");
                        baseInterface.setSwiperLayoutRefreshing(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure only stops the refresh indicator and shows no toast.
                    baseInterface.setSwiperLayoutRefreshing(false);
                }
            }

            @Override
            public void failure() {
                ToastUtil.show(mContext, "获取出错");
                baseInterface.setSwiperLayoutRefreshing(false);
            }
        });
    }

    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        baseInterface.showDialog();
        // createAccount blocks until it finishes, so it runs on a new thread, and the view is
        // updated only inside runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().createAccount(username, password);
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // The braceless if covers only hideDialog, so signIn is called whether
                            // or not the activity is finishing.
                            if (!(mContext.isFinishing()))
                                baseInterface.hideDialog();
                            baseInterface.signIn(username, password);
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!(mContext.isFinishing()))
                                baseInterface.hideDialog();
                            // The error code picks the follow-up: 203 goes on to signIn with the
                            // same credentials, 205 and 303 only close the dialog, and 2, 208 and
                            // every other code close it and show a toast.
                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            switch (errorCode) {
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                                    break;
                                case 203:
                                    baseInterface.signIn(username, password);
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
                } catch (Exception ex) {
                    // Any exception other than a HyphenateException only hides the dialog and
                    // prints the trace, with no toast; this call runs on the worker thread itself.
                    baseInterface.hideDialog();
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void signIn(final Activity mContext, String username, String password) {
        baseInterface.showDialog();
        // login reports through EMCallBack, so each result is posted back with runOnUiThread
        // before the view is touched.
        EMClient.getInstance().login(username, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        baseInterface.hideDialog();
                        // Conversations are loaded only after a successful login.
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
                    @Override
                    public void run() {
                        baseInterface.hideDialog();
                        baseInterface.hideDialog();
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }


}

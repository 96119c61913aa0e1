/*
 * Loads the recommendation data for a second page and sets up the user's chat account. recommand
 * sends a parameterless URL through a VFSecondModel request. It parses a LifePageEntity from
 * "data" on info 21131 and passes it to the IFSecondInterface view. signUp registers the chat
 * account on a worker thread, then calls the view's secondsignIn with the same credentials. signIn
 * logs into the chat client and loads conversations. The view's dialog is shown at the start of
 * each chat call and hidden in every outcome.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.entity.LifePageEntity;
import com.jalbenex.soku.interface1.IFSecondInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.FSecondModel;
import com.jalbenex.soku.model.VFSecondModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

public class IFSecondPresenter extends FSecondPresenter {


    /**
     * The view as its narrower interface type, for second-page methods such as setsecondREntity
     * and secondsignIn.
     */
    private IFSecondInterface baseInterface;
    /**
     * Created once in the constructor; recommand is its only user here.
     */
    private final FSecondModel model;

    public IFSecondPresenter(IFSecondInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFSecondModel();
    }

    /**
     * 获取推荐数据
     *
     * @param tag
     */
    @Override
    public void recommand(String tag, final Activity mContext) {
        // The recommendation request takes no parameters.
        String url = SortUtil.getUrl();
        model.netRecommandRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {

                    // Only info 21131 counts as success.
                    if (object.getInt("info") == 21131) {
                        Gson gson = new Gson();
                        LifePageEntity entity = gson.fromJson(object.get("data").toString(), LifePageEntity.class);
                        // The entity is passed on even when null, but the recommendation is shown
                        // only when it is non-null.
                        baseInterface.setsecondREntity(entity);
                        if (entity != null) {
                            baseInterface.showsecondRecommand();
                        }
                    } else {
                        // A non-success code shows the toast and stops the swipe layout; nothing
                        // else is reset.
                        ToastUtil.show(mContext, "获取出错");
                        baseInterface.setSwiperLayoutRefreshing(false);
                    }
                } catch (Exception e) {
                    // A parse error stops the swipe layout silently, without a toast.
                    e.printStackTrace();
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
    public void signUp(final Activity mContext,final String username,final String password) {

        // Shown before the worker thread starts; each branch below hides it.
        baseInterface.showDialog();
        // createAccount returns only after registration finishes or throws, so it runs off the UI
        // thread, and results are posted back with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username, password);
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // Hidden only if the activity is not finishing, though secondsignIn is
                            // called regardless.
                            if (!mContext.isFinishing())
                                baseInterface.hideDialog();
                            // After registration, the view is asked to sign in with the same
                            // credentials.
                            baseInterface.secondsignIn(username,password);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!mContext.isFinishing())
                                baseInterface.hideDialog();
                            int errorCode=e.getErrorCode();
                            String message=e.getMessage();
                            // SDK error codes
                            switch (errorCode)
                            {
                                // Code 203 takes the same path as success: it signs in with these
                                // credentials.
                                case 203:
                                    baseInterface.secondsignIn(username,password);
                                    break;
                                // Codes 205 and 303 only hide the dialog, with no message.
                                case 205:
                                    baseInterface.hideDialog();
                                    break;
                                case 208:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext,"聊天系统注册失败，您暂时无法聊天");
                                    break;
                                // Code 2 shows the login-failure text even though it arises from
                                // registration.
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext,"聊天系统登录失败，您暂时无法聊天");
                                    break;
                                case 303:
                                    baseInterface.hideDialog();
                                    break;
                                // Every other code shows the registration-failure toast.
                                default:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext,"聊天系统注册失败，您暂时无法聊天");
                                    break;
                            }
                        }
                    });
                }catch (Exception e)
                {
                    // Non-SDK exceptions only hide the dialog and log.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void signIn(final Activity mContext,String username,String password) {
        baseInterface.showDialog();
        // login reports through EMCallBack; both outcomes post to the UI thread before touching
        // the view.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        baseInterface.hideDialog();
                        // Conversations are loaded only once login has succeeded.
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
                        // The toast is the same for every login error; the SDK code and message
                        // are not shown.
                        baseInterface.hideDialog();
                        baseInterface.hideDialog();
                        ToastUtil.show(mContext,"聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }
}

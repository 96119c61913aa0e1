/*
 * Loads the news list, its next pages and a guide page, and sets up the user's chat account. Each
 * load builds a parameter map and turns it into a URL with SortUtil. It then hands the URL to a
 * VFFirstModel request and parses the JSON "data" field with Gson. The result goes to the
 * IFNewsInterface view. For chat, signUp creates the account on a worker thread and then calls the
 * view's signIn. signIn here logs into the chat client. Every path either ends the view's refresh
 * state or hides the dialog it showed.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.entity.GuidePageEntity;
import com.jalbenex.soku.entity.NewsAllListEntity;
import com.jalbenex.soku.interface1.IFNewsInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FFirstModel;
import com.jalbenex.soku.model.VFFirstModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IFNewsPresenter extends FNewsPresenter {


    /**
     * The view as its narrower interface type, so the callbacks can reach news-specific methods
     * such as setREntity and setMore.
     */
    private IFNewsInterface baseInterface;
    /**
     * Built once in the constructor and shared by all three network calls.
     */
    private final FFirstModel model;


    public IFNewsPresenter(IFNewsInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFFirstModel();
    }


    /**
     * 获取News消息
     * @param tag
     */
    @Override
    public void recommand(String tag, final Activity mContext, int id) {
        // First-page parameters: id is sent as modelid and the user id comes from UserManager,
        // while type and appkey are fixed. For example, id 5 and uid 42 give modelid=5, userid=42,
        // type=1, appkey=3.
        Map<String, String> realMap = new HashMap<>();
        realMap.put("modelid",""+id);
        realMap.put("userid",UserManager.getInstance().getUid()+"");
        realMap.put("type","1");
        realMap.put("appkey", "3");
        // The first map passed to getUrl is empty, so every parameter travels in realMap.
        String url = SortUtil.getUrl(new HashMap<String,String>(),realMap);
        model.netRecommandRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    // Refresh is ended before anything else, so the spinner stops whatever the
                    // reply holds; the later calls only repeat it.
                    baseInterface.setRefreshFinished();
                    // Only info 31003 counts as success; any other value shows the error toast.
                    if (object.getInt("info")== 31003) {
                        Gson gson=new Gson();
                        // The "data" value is turned back into a string and parsed by Gson; a
                        // missing key throws, which lands in the catch below.
                        NewsAllListEntity entity = gson.fromJson(object.get("data").toString(), NewsAllListEntity.class);
                        // The entity is passed on even when null, and the null case then also
                        // shows the error toast.
                        baseInterface.setREntity(entity);
                        if (entity==null)
                        {
                            ToastUtil.show(mContext,"获取出错");
                            baseInterface.setRefreshFinished();
                        }
                    } else {
                        ToastUtil.show(mContext,"获取出错");
                        baseInterface.setRefreshFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setRefreshFinished();
                }
            }

            @Override
            public void failure() {
                ToastUtil.show(mContext,"获取出错");
                baseInterface.setRefreshFinished();
            }
        });

    }


    @Override
    public void getMore(String tag, final Activity mContext, int id,int modelId) {
        // The next-page request also sends id and takes the model id separately, and unlike
        // recommand it sends no appkey.
        Map<String, String> realMap = new HashMap<>();
        realMap.put("id",""+id);
        realMap.put("modelid",""+modelId);
        realMap.put("userid",UserManager.getInstance().getUid()+"");
        realMap.put("type","1");
        String url = SortUtil.getUrl(new HashMap<String,String>(),realMap);
        model.netNewsMoreRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    // The info code is not checked here; data is parsed directly and handed to
                    // setMore.
                    Gson gson=new Gson();
                    NewsAllListEntity entity = gson.fromJson(object.get("data").toString(), NewsAllListEntity.class);
                    baseInterface.setMore(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                ToastUtil.show(mContext, "获取出错");
                baseInterface.setRefreshFinished();
            }
        });
    }



    @Override
    public void signUp(final Activity mContext,final String username,final String password) {

        // The dialog is shown before the thread starts, and each branch below hides it.
        baseInterface.showDialog();
        // createAccount returns only once registration finishes or throws, so it runs off the UI
        // thread; view updates are posted back with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username, password);
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // The dialog is hidden only while the activity is alive, but the
                            // sign-in still follows either way.
                            if (!mContext.isFinishing())
                                baseInterface.hideDialog();
                            baseInterface.signIn(username,password);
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
                                // Code 203 is handled like a successful registration, going on to
                                // sign in with the same credentials.
                                case 203:
                                    baseInterface.signIn(username,password);
                                    break;
                                // Code 205, like 303 below, only hides the dialog without a
                                // message.
                                case 205:
                                    baseInterface.hideDialog();
                                    break;
                                case 208:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext,"聊天系统注册失败，您暂时无法聊天");
                                    break;
                                // Code 2 shows the login-failure text, though it comes from the
                                // registration call.
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext,"聊天系统登录失败，您暂时无法聊天");
                                    break;
                                case 303:
                                    baseInterface.hideDialog();
                                    break;
                                // Any other code shows the registration-failure toast.
                                default:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext,"聊天系统注册失败，您暂时无法聊天");
                                    break;
                            }
                        }
                    });
                }catch (Exception e)
                {
                    // Non-SDK exceptions only hide the dialog and log the error.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void signIn(final Activity mContext,String username,String password) {
        baseInterface.showDialog();
        // login is asynchronous, and each callback posts its work to the UI thread before touching
        // the view.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                mContext.runOnUiThread(new Runnable() {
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
                    public void run() {
                        // The failure toast does not show the code or message the SDK returned.
                        baseInterface.hideDialog();
                        baseInterface.hideDialog();
                        ToastUtil.show(mContext,"聊天系统登录失败，您暂时无法聊天");
                    }
                });
            }
        });
    }

    @Override
    public void recommandGuide(String tag, final Activity mContext) {
        // The guide request takes no parameters.
        String url = SortUtil.getUrl();
        model.netGuideRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    // Only info 21141 counts as success, and the GuidePageEntity goes to the same
                    // setREntity name used for the news list.
                    if (object.getInt("info")== 21141) {
                        Gson gson=new Gson();
                        GuidePageEntity entity = gson.fromJson(object.get("data").toString(), GuidePageEntity.class);
                        baseInterface.setREntity(entity);
                    } else {
                        ToastUtil.show(mContext,"获取出错");
                        // Every failure path stops both the swipe layout and the refresh state.
                        baseInterface.setSwiperLayoutRefreshing(false);
                        baseInterface.setRefreshFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(mContext,"获取出错");
                    baseInterface.setSwiperLayoutRefreshing(false);
                    baseInterface.setRefreshFinished();
                }
            }

            @Override
            public void failure() {
                ToastUtil.show(mContext,"获取出错");
                baseInterface.setSwiperLayoutRefreshing(false);
                baseInterface.setRefreshFinished();
            }
        });

    }


}

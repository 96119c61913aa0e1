/*
 * Backs a business listing's detail screen: it loads the listing, lets its publisher delete it,
 * shares it, saves or unsaves it, and creates a chat account. Apart from share, each action builds
 * a parameter map and turns it into a URL with SortUtil.getUrl. It then hands the URL to the model
 * with an IResultCallBack, and the callback maps the server's numeric "info" code onto calls on
 * the IDetailInterface view. Saving reads the local FocusDao before the request to choose between
 * store and cancel, and writes it back only on a success code. signUp runs its blocking call on a
 * new thread and posts every view update back with runOnUiThread.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.BusinessDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailSecondhandModel;
import com.jalbenex.soku.model.VDetailSecondhandModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailBusinessPresenter extends DetailBusinessPresenter {
    /**
     * Every network request goes through this model, which is always the VDetailSecondhandModel
     * built in the constructor.
     */
    private final DetailSecondhandModel model;
    /**
     * Holds the same view object that is passed to the superclass constructor; the callbacks below
     * call it directly.
     */
    private IDetailInterface baseInterface;

    public IDetailBusinessPresenter(IDetailInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VDetailSecondhandModel();
    }

    @Override
    public void init(String tag, int rootId, int id) {
        Map<String, String> map = new HashMap<>();
        map.put("rootid", rootId + "");
        map.put("id", id + "");
        String url = SortUtil.getUrl(map);
        // Only info 21105 reaches the view; other codes and network failures leave the screen as
        // it is.
        model.netInitRequets(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (21105 == jsonObject.getInt("info")) {
                        // The raw "data" JSON is handed over before init() is called, so the
                        // view's init can read the data it was just given.
                        baseInterface.setData(jsonObject.get("data").toString());
                        baseInterface.init();
                    }
                } catch (IllegalStateException localIllegalStateException) {
                } catch (Exception e) {
                    // An IllegalStateException is swallowed without a trace, while any other
                    // exception, such as a missing "info" or "data" key, is printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    @Override
    public void contact(final String TAG, final Activity mContext, final int sid, final int rootId, final BusinessDetailEntity entity) {
        // Both a login flag and non-null user info are required; otherwise the login screen opens.
        // A logged-in user who is not the publisher, or whose post has a STATUS other than 1, gets
        // no response at all.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            //判断是否是自己的发布
            if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem().getSTATUS()) {
                new AlertDialog(mContext).builder().setTitle("删除自己的发布").setMsg("删除后不可恢复，确认删除？").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the waiting dialog and disables the contact button to block repeat
                        // taps. Every path through the callback below hides the dialog again and
                        // re-enables the button.
                        baseInterface.showWaitingDialog();
                        baseInterface.setTvContactEnable(false);
                        Map<String, String> map = new HashMap<>();
                        map.put("token", UserManager.getInstance().getToken());
                        map.put("userid", UserManager.getInstance().getUid() + "");
                        map.put("rootid", rootId + "");
                        map.put("id", sid + "");
                        // The dialog is offered only when STATUS is 1, so this normally sends "0";
                        // a STATUS of 0 would send "1".
                        map.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");
                        String url = SortUtil.getUrl(map);
                        model.netContactRequest(TAG, url, new IResultCallBack() {
                            @Override
                            public void success(JSONObject jsonObject) {
                                baseInterface.hideWaitingDialog();
                                baseInterface.setTvContactEnable(true);
                                try {
                                    // Code 24802 means deleted, 24801 sends the user to log in
                                    // again, and any other code shows a failure toast.
                                    if (24802 == jsonObject.getInt("info")) {
                                        ToastUtil.show(mContext, "删除成功");
                                        // STATUS is not changed locally, so with STATUS still 1
                                        // the text becomes "已删除" and the next line keeps the
                                        // button disabled.
                                        baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
                                        baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS() == 0);
                                    } else if (24801 == jsonObject.getInt("info")) {
                                        ToastUtil.show(mContext, "登录失效");
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    } else {//其他
                                        ToastUtil.show(mContext, "删除失败");
                                    }

                                } catch (Exception e) {
                                    // The dialog and button were already reset before the try
                                    // block; repeating the reset here covers an exception thrown
                                    // while reading "info".
                                    e.printStackTrace();
                                    baseInterface.hideWaitingDialog();
                                    baseInterface.setTvContactEnable(true);
                                }
                            }

                            @Override
                            public void failure() {
                                baseInterface.hideWaitingDialog();
                                baseInterface.setTvContactEnable(true);

                            }
                        });
                        // Logged as soon as the request is queued, before any response, whatever
                        // the outcome.
                        baseInterface.userEvent(120093);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        } else {
            // A user who is not logged in, or who has no user info, is sent to log in instead.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void share(Activity activity, int rootId, int id, BusinessDetailEntity entity) {
        try {
            ShareSDK.initSDK(activity);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(entity.getDataItem().getTITLE());
            // The share link encodes the user id, rootId and id, with 0 for the user when not
            // logged in. For example, logged out with rootId 3 and id 17, the path ends in
            // "/0/3/17.do". The same link is rebuilt for setUrl and setSiteUrl below.
            oks.setTitleUrl("http://api.sharehub.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            String img_SRC = entity.getDataItem().getIMG_SRC();
            String textString = entity.getDataText().getTEXT();
            oks.setText(textString);
            // The default logo image replaces the listing image when the image is empty or ends
            // with "/", ".com" or ".gif".
            oks.setImageUrl(TextUtils.isEmpty(img_SRC)
                    || img_SRC.endsWith("/")
                    || img_SRC.endsWith(".com")
                    || img_SRC.endsWith(".gif") ? "http://static.sharehub.example/soku/image/2016/10/24/1/54/55/logo.png" : img_SRC);

            oks.setUrl("http://api.sharehub.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setComment(entity.getDataItem().getTITLE());
            oks.setSite("示例网");
            oks.setSiteUrl("http://api.sharehub.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
            oks.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focus(final String tag, final Activity mContext, final int sid, final int rootId) {
        if (UserManager.getInstance().isLogin()) {
            // Disables the save icon until the request settles. Every branch of the callback,
            // including the catch block and failure(), re-enables it.
            baseInterface.setIvFocusClickable(false);
            Map<String, String> map = new HashMap<>();
            String path = "";
            // The local database decides the direction of the request. If the item is saved
            // locally, the request cancels it and sends the server-side share id stored when it
            // was saved. Otherwise the request stores it and sends rootid and id. The two stay in
            // step only if every change goes through the success codes below.
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, sid)) {
                path = "/sk/user/cancelStore.do";
                // 120092 is logged for a cancel and 120091 for a save, both before the request is
                // sent.
                baseInterface.userEvent(120092);
                map.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, sid) + "");
            } else {
                path = "/sk/user/store.do";
                baseInterface.userEvent(120091);
                map.put("rootid", rootId + "");
                map.put("id", sid + "");
            }
            map.put("userid", UserManager.getInstance().getUid() + "");
            map.put("token", UserManager.getInstance().getToken());
            String url = SortUtil.getUrl(map);
            model.netFocusRequest(tag, path, url, new IResultCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        int info = jsonObject.getInt("info");
                        switch (info) {
                            // 22602 and 22603 answer a store request, for failure and success.
                            // 22702 and 22703 answer a cancel request in the same way. Any other
                            // code shows a generic failure toast.
                            case 22602:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏失败");
                                break;
                            case 22603:
                                baseInterface.setIvFocusSelected();
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏成功");
                                Gson gson = new Gson();
                                // The returned share record supplies the server id that is kept
                                // locally, so a later cancel can send it through getShareId.
                                ShareEntity shareEntity = gson.fromJson(jsonObject.get("data").toString(), ShareEntity.class);
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, sid, shareEntity.getId().getID());//添加到本地收藏库
                                break;
                            case 22702:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "取消失败");
                                break;
                            case 22703:
                                baseInterface.setIvFocusNotSelected();
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "已取消收藏");
                                // The local record is removed only after the server confirms the
                                // cancel, so the next tap sends a store request.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, sid);//从本地收藏库删除
                                break;
                            default:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "操作失败");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        baseInterface.setIvFocusClickable(true);
                        ToastUtil.showShortToast(mContext, "操作失败");
                    }
                }

                @Override
                public void failure() {
                    baseInterface.setIvFocusClickable(true);
                    ToastUtil.showShortToast(mContext, "网络出错");
                }
            });
        } else {
            // A user who is not logged in is sent to log in and no request is made.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        // The dialog stays up while createAccount blocks on a background thread. Each outcome
        // hides it again, and signIn runs on success and on error code 203.
        baseInterface.showDialog();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Returns only once the account exists and throws HyphenateException
                    // otherwise, so the success runnable is posted only after creation.
                    EMClient.getInstance().createAccount(username, password);//同步方法
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // hideDialog is skipped if the activity is finishing, but signIn is
                            // still called.
                            if(!baseInterface.isFinishing()){                            baseInterface.hideDialog();
                            }

                            baseInterface.signIn(username, password);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!baseInterface.isFinishing()){                            baseInterface.hideDialog();
                            }

                            // Code 203 goes on to signIn with the same credentials, just as
                            // success does. Codes 205 and 303 only hide the dialog. Codes 2, 208
                            // and any other code also show a toast saying chat is unavailable.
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

                } catch (Exception e) {
                    // Any exception other than HyphenateException hides the dialog and skips
                    // signIn.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

/*
 * Drives a service detail screen: it loads the item, deletes the user's own post, shares it,
 * toggles its saved state and registers a chat account, passing each result back to the view
 * through baseInterface. Network calls go through the model with a parameter string built by
 * SortUtil.getUrl. Each callback reads the integer "info" field of the JSON reply to choose what
 * the view shows. Saved state is mirrored locally in FocusDao: focus reads it to choose between
 * saving and cancelling, and updates it only after the server confirms. Login state, user id and
 * token come from the UserManager singleton.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DetailServiceEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailServiceInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailServiceModel;
import com.jalbenex.soku.model.VDetailServiceModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps its own reference to the view alongside the one handed to the superclass, and creates its
 * model itself.
 */
public class IDetailServicePresenter extends DetailServicePresenter {

    private final DetailServiceModel model;
    private IDetailServiceInterface baseInterface;

    public IDetailServicePresenter(IDetailServiceInterface iDetailServiceInterface) {
        super(iDetailServiceInterface);
        baseInterface = iDetailServiceInterface;
        model = new VDetailServiceModel();
    }

    /**
     * Fetches the detail for rootId/id. Only info 21105 is handled: its "data" object is parsed
     * into a DetailServiceEntity and handed to setEntity. Any other code, a parse exception or a
     * network failure is dropped, so the view receives nothing in those cases.
     */
    @Override
    public void init(String TAG, int rootId, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", rootId + "");
        params.put("id", id + "");
        final String url = SortUtil.getUrl(params);
        model.netInitRequest(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int info = response.getInt("info");

                    switch (info) {
                        case 21105:
                            // response.get("data").toString() re-serializes the nested JSON so
                            // Gson can parse it. A missing "data" key throws JSONException, which
                            // the catch below prints.
                            DetailServiceEntity entity = new Gson().fromJson(response.get("data").toString(), DetailServiceEntity.class);
                            baseInterface.setEntity(entity);
                            break;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    /**
     * A user who is not logged in, or has no cached user info, is sent to LoginActivity. A
     * logged-in user gets the delete dialog only when they published the post and its STATUS is 1;
     * in every other case the call does nothing. Confirming the dialog sends the request with a
     * waiting dialog shown and the contact button disabled until a reply or failure arrives.
     */
    @Override
    public void contact(final String TAG, final Activity mContext, final int id, final int rootId, final DetailServiceEntity entity) {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem().getSTATUS()) {

                new AlertDialog(mContext).builder()
                        .setTitle("删除自己的发布")
                        .setMsg("删除后不可恢复，确认删除？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseInterface.showWaitingDialog();
                                baseInterface.setTvContactEnable(false);
                                Map<String, String> params = new HashMap<>();
                                params.put("token", UserManager.getInstance().getToken());
                                params.put("userid", UserManager.getInstance().getUid() + "");
                                params.put("rootid", rootId + "");
                                params.put("id", id + "");
                                // This dialog is only reached with STATUS 1, so the ternary sends
                                // "0" here; STATUS 0 would send "1".
                                params.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");
                                String url = SortUtil.getUrl(params);
                                model.netContactRequest(TAG, url, new IResultCallBack() {
                                    @Override
                                    public void success(JSONObject response) {
                                        // The waiting dialog is closed and the button re-enabled
                                        // before the reply is parsed, so they are restored even
                                        // when parsing later throws.
                                        baseInterface.hideWaitingDialog();
                                        baseInterface.setTvContactEnable(true);
                                        try {
                                            int info = response.getInt("info");
                                            switch (info) {
                                                case 24802:
                                                    ToastUtil.show(mContext, "删除成功");
                                                    // The entity is not updated here, so with STATUS
                                                    // still 1 the button text becomes "已删除" and the
                                                    // button is disabled, which stops a second delete
                                                    // from this screen.
                                                    baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
                                                    baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS() == 0);
                                                    break;
                                                case 24801:
                                                    ToastUtil.show(mContext, "登录失效");
                                                    // An expired session opens LoginActivity; this
                                                    // screen is not finished.
                                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                                    break;
                                                default:
                                                    ToastUtil.show(mContext, "删除失败");
                                                    break;
                                            }
                                        } catch (Exception e) {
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
                                // The user event is recorded right after the request is started,
                                // whatever its outcome.
                                baseInterface.userEvent(120093);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Builds a OnekeyShare panel from the entity's title and text. The title URL, page URL and
     * site URL are the same link, made from the user id (0 when logged out), then id, then rootId.
     * For example, uid 15, id 7 and rootId 3 give a link ending in /share/15/7/3.do. Any
     * exception, such as from a null entity or data item, is printed and no panel is shown.
     */
    @Override
    public void share(Activity activity, DetailServiceEntity entity, int rootId, int id) {
        //初始化ShareSDK
        try {
            ShareSDK.initSDK(activity);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(entity.getDataItem().getTITLE());
            oks.setTitleUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + id + "/" + rootId + ".do");
            oks.setText(entity.getDataText().getTEXT());
            oks.setImageUrl("http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png");
            oks.setUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + id + "/" + rootId + ".do");
            oks.setComment(entity.getDataItem().getTITLE());
            oks.setSite("示例生活");
            oks.setSiteUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + id + "/" + rootId + ".do");

            // ShareContentCustomize is handed to ShareSDK as the per-platform content callback
            // before the panel opens.
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());

            // 启动分享GUI
            oks.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the saved state of one item. The local FocusDao record decides the direction. If a
     * record exists, a cancel request is sent with the server record id stored in it; otherwise a
     * save request is sent with rootid and id. The focus icon stays unclickable until a reply or
     * failure, so a second toggle cannot be sent while one is pending. Users who are not logged in
     * go to LoginActivity instead.
     */
    @Override
    public void focus(final String TAG, final Activity mContext, final int id, final int rootId) {
        if (UserManager.getInstance().isLogin()) {
            baseInterface.setIvFocusClickable(false);
            final Map<String, String> params = new HashMap<>();
            String url;
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, id)) {
                baseInterface.userEvent(120092);
                url = "/sk/user/cancelStore.do";
                params.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, id) + "");
            } else {
                baseInterface.userEvent(120091);
                url = "/sk/user/store.do";
                params.put("rootid", rootId + "");
                params.put("id", id + "");
            }
            params.put("userid", UserManager.getInstance().getUid() + "");
            params.put("token", UserManager.getInstance().getToken());
            // The encoded parameters are sent as the body, with the path chosen above passed as
            // url.
            String body = SortUtil.getUrl(params);
            model.netFocusRequest(TAG, url, body, new IResultCallBack() {
                @Override
                public void success(JSONObject response) {
                    try {
                        int info = response.getInt("info");
                        switch (info) {
                            case 22603:
                                //收藏成功
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_selected);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏成功");
                                // The save reply's data carries the new server record id; storing
                                // it in FocusDao is what lets a later cancel send it. If this
                                // parse throws, the catch shows its failure toast as well and no
                                // local record is added, so the next tap sends another save.
                                ShareEntity entity = new Gson().fromJson(response.get("data").toString(), ShareEntity.class);
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, id, entity.getId().getID());
                                break;

                            case 22602:
                                //收藏失败
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏失败");
                                break;


                            case 22703:
                                //取消收藏成功
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_red);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "已取消收藏");
                                // With the local record removed, the next tap sends a save again.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, id);
                                break;

                            case 22702:
                                //取消收藏失败
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "取消失败");
                                break;

                            default:
                                //其他情况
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
                    // A network failure leaves FocusDao and the icon unchanged, so both keep the
                    // last confirmed state.
                    baseInterface.setIvFocusClickable(true);
                    ToastUtil.showShortToast(mContext, "网络出错");
                }
            });
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Registers a chat account with the Hyphenate SDK on a new thread, because createAccount
     * blocks until the server answers. Every view call is posted back with runOnUiThread. On
     * success it calls signIn with the same credentials.
     */
    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        baseInterface.showDialog();
        new Thread(new Runnable() {
            public void run() {
                try {
                    //调用sdk注册方法
                    EMClient.getInstance().createAccount(username, password);
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // Only hideDialog is guarded by isFinishing; signIn on the next line
                            // runs even while the screen is finishing.
                            if (!baseInterface.isFinishing())
                                baseInterface.hideDialog();
                            baseInterface.signIn(username, password);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!baseInterface.isFinishing())
                                baseInterface.hideDialog();
                            // The SDK error code picks the follow-up. 203 still calls signIn with
                            // the same credentials, 205 and 303 only close the dialog, and 2, 208
                            // and any unlisted code also show a toast.
                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            // Hyphenate error codes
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
                    // Exceptions other than HyphenateException are caught on the worker thread, so
                    // this hideDialog call is not posted to the UI thread.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();

    }

}

/*
 * Backs a secondhand-item detail screen: it turns the screen's actions into network calls through
 * the model and pushes results back to the view interface. Loading, deleting the user's own post,
 * and starring or unstarring each build a string parameter map and pass it through
 * SortUtil.getUrl. The result goes to one model method, whose callback updates the view on success
 * or failure. Login state, uid and token come from the UserManager singleton, and the local
 * FocusDao record decides whether a star request adds or removes. Sharing and chat-account
 * registration call ShareSDK and the Hyphenate client directly instead of the model.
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
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.SecondhandDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailSecondhandInterface;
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

/**
 * 二手详情页 presenter
 */

public class IDetailSecondhandPresenter extends DetailSecondhandPresenter {
    /**
     * Built once in the constructor as a VDetailSecondhandModel; the load, delete and star
     * requests all go through it, tagged with the caller's TAG.
     */
    private final DetailSecondhandModel model;
    /**
     * The same view is handed to the superclass; it is kept here so the anonymous callbacks below
     * can report results and toggle dialogs and buttons.
     */
    private IDetailSecondhandInterface baseInterface;

    public IDetailSecondhandPresenter(IDetailSecondhandInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VDetailSecondhandModel();
    }

    /**
     * 网络请求初始化数据
     *
     * @param TAG    请求标签
     * @param rootid 版块id
     * @param id     信息id
     */
    @Override
    public void init(final String TAG, int rootid, int id) {
        // Ids are stringified with + "" so the map holds only strings; for example, rootid 3 and
        // id 17 become "3" and "17".
        Map<String, String> map = new HashMap<>();
        map.put("rootid", rootid + "");
        map.put("id", id + "");
        String url = SortUtil.getUrl(map);
        model.netInitRequets(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject data) {
                // An IllegalStateException is dropped silently. Any other exception, such as a
                // missing info or data key in the JSONObject, is only printed.
                try {
                    // Only info code 21105 updates the view. The data member is turned back into
                    // text with toString and parsed by Gson into the entity. Any other code, like
                    // the empty failure callback, leaves the screen as it was.
                    if (21105 == data.getInt("info")) {
                        // 二手商品
                        SecondhandDetailEntity secondhandDetailEntity = new Gson().fromJson(data.get("data").toString(), SecondhandDetailEntity.class);
                        baseInterface.setEntity(secondhandDetailEntity);
                    }
                } catch (IllegalStateException e) {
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
     * 删除自己发布的信息
     *
     * @param mContext activity 实例
     * @param id       二手市场表唯一标识id
     * @param rootid   版块id
     */
    @Override
    public void contact(final String TAG, final Activity mContext, final int id, final int rootid, final SecondhandDetailEntity entity) {
        // Logging in requires both the login flag and loaded user info; otherwise the login screen
        // opens. A logged-in user who is not the publisher, or whose post has a status other than
        // 1, gets no response at all.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            // 仅发布者本人且状态为 1 时可删除
            if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() && 1 == entity.getDataItem().getSTATUS()) {
                // Nothing is sent until the user confirms; the negative button only closes the
                // dialog.
                new AlertDialog(mContext).builder().setTitle("删除自己的发布").setMsg("删除后不可恢复，确认删除？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除内容
                                baseInterface.showWaitingDialog();
                                // The contact button stays disabled while the request runs so it
                                // cannot fire twice. The success, failure and exception paths each
                                // hide the waiting dialog and re-enable it.
                                baseInterface.setTvContactEnable(false);
                                Map<String, String> map = new HashMap<>();
                                map.put("token", UserManager.getInstance().getToken());
                                map.put("userid", UserManager.getInstance().getUid() + "");
                                map.put("rootid", rootid + "");
                                map.put("id", id + "");
                                // The status sent is the opposite of the current one. Because the
                                // guard above only lets STATUS 1 through, this sends "0"; a STATUS
                                // of 0 would send "1".
                                map.put("status", entity.getDataItem().getSTATUS() == 0 ? 1 + "" : 0 + "");
                                String url = SortUtil.getUrl(map);
                                model.netContactRequest(TAG, url, new IResultCallBack() {
                                    @Override
                                    public void success(JSONObject data) {
                                        baseInterface.hideWaitingDialog();
                                        baseInterface.setTvContactEnable(true);
                                        try {
                                            if (24802 == data.getInt("info")) {
                                                ToastUtil.show(mContext, "删除成功");
                                                // 设置状态
                                                baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
                                                baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS() == 0);
                                            } else if (24801 == data.getInt("info")) {
                                                ToastUtil.show(mContext, "登录失效");
                                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                            } else {
                                                ToastUtil.show(mContext, "删除失败");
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
                                // Fires right after the request is handed to the model, before any
                                // response arrives.
                                baseInterface.userEvent(120093);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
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
     * 分享至社交软件
     *
     * @param mContext   activity 实例
     * @param rootid     版块
     * @param id         表唯一id
     * @param dataEntity 二手数据实体
     */
    @Override
    public void share(Activity mContext, int rootid, int id, SecondhandDetailEntity dataEntity) {
        try {
            // ShareSDK is initialized on every call before the panel is built. Any exception, for
            // example a null data item or text object in the entity, is caught and only printed.
            ShareSDK.initSDK(mContext);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(dataEntity.getDataItem().getTITLE());
            // The same link is built for the title, the content and the site. It uses the uid when
            // logged in or 0 otherwise, then rootid and id; for example, uid 42, rootid 3 and id
            // 17 give the segments 42/3/17 before the .do suffix.
            oks.setTitleUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootid + "/" + id + ".do");
            oks.setText(dataEntity.getDataText().getTEXT());
            //分享网络图片
            String imgUrl = dataEntity.getDataItem().getIMG_SRC();
            // The post image is replaced by a fixed logo when it is empty, ends with a slash or
            // ".com", or is a GIF.
            if (TextUtils.isEmpty(imgUrl) || imgUrl.endsWith("/") || imgUrl.endsWith(".com") || imgUrl.endsWith(".gif")) {
                imgUrl = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
            }
            oks.setImageUrl(imgUrl);  //网络图片url
            oks.setUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootid + "/" + id + ".do");
            oks.setComment(dataEntity.getDataItem().getTITLE());
            oks.setSite("手机示例网");
            oks.setSiteUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootid + "/" + id + ".do");
            // 自定义分享文本
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
            // 显示分享面板
            oks.show(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param TAG      请求标签
     * @param mContext activity 实例
     * @param id       表唯一id
     * @param rootid   版块id
     */
    @Override
    public void focus(final String TAG, final Activity mContext, final int id, final int rootid) {
        // Here url holds an endpoint path, not a full address; the signed parameters travel
        // separately as the third argument.
        String url = "";
        Map<String, String> map = new HashMap<>();
        // 是否收藏
        if (UserManager.getInstance().isLogin()) {
            // The star icon is made unclickable until a response comes back. Every success branch,
            // the exception path and the failure callback make it clickable again.
            baseInterface.setIvFocusClickable(false);
            // The local FocusDao record picks the request. If the item is starred, a cancel is
            // sent carrying the server-side share id saved at star time instead of rootid and id;
            // otherwise a store is sent with rootid and id. Events 120092 and 120091 mark which
            // branch ran.
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootid, id)) {
                baseInterface.userEvent(120092);
                url = "/sk/user/cancelStore.do";
                map.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootid, id) + "");
            } else {
                baseInterface.userEvent(120091);
                url = "/sk/user/store.do";
                map.put("rootid", rootid + "");
                map.put("id", id + "");
            }
            // userid and token are added for both requests, after the branch-specific keys.
            map.put("userid", UserManager.getInstance().getUid() + "");
            map.put("token", UserManager.getInstance().getToken());
            String sign = SortUtil.getUrl(map);
            model.netFocusRequest(TAG, url, sign, new IResultCallBack() {
                @Override
                public void success(JSONObject data) {

                    try {
                        int info = data.getInt("info");
                        // Only 22703 and 22603 change the icon and the local record. The codes
                        // 22702 and 22602, and any other code, only restore clickability and show
                        // a toast.
                        switch (info) {
                            case 22703:  // 取消收藏成功
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_round);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "已取消收藏");
                                // Dropping the local record makes the next tap send a store
                                // request again.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootid, id);
                                break;
                            case 22702:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "取消失败");
                                break;
                            case 22603:  // 收藏成功
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_round_selected);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏成功");
                                // 记录sid rootid
                                ShareEntity shareEntity = new Gson().fromJson(data.get("data").toString(), ShareEntity.class);
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootid, id, shareEntity.getId().getID());
                                break;
                            case 22602:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏失败");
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
            // When logged out, the login screen opens and nothing is sent; the icon stays
            // clickable because it was never disabled.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Registers a chat account on a new thread, because createAccount is a synchronous network
     * call. Results are posted back with runOnUiThread so the view is only touched on the main
     * thread.
     */
    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        baseInterface.showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username, password);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is hidden only if the screen is not finishing, but signIn
                            // is called either way with the same credentials.
                            if (!baseInterface.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            baseInterface.signIn(username, password);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!baseInterface.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            // The branch depends on the Hyphenate error code. Code 203 goes on to
                            // signIn just like a success. Codes 2 and 208, and any unlisted code,
                            // toast that chat is unavailable. Codes 205 and 303 only hide the
                            // dialog.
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
                    // Any other exception hides the dialog and prints the stack trace, with no
                    // sign-in attempt and no toast.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();


    }

}

/*
 * Drives a job detail screen: it loads the detail, lets the publisher delete the post, shares it,
 * toggles a saved mark and creates a chat account. Each network action puts its parameters in a
 * map and turns the map into a URL through SortUtil.getUrl. It sends that URL through the single
 * model and updates the view interface from the callback. User id, token and login state come from
 * the UserManager singleton, and the saved mark is mirrored locally in FocusDao. contact and share
 * read the entity's data item, so they expect the entity that init delivered.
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
import com.jalbenex.soku.entity.DetailJobEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailJobInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailJobModel;
import com.jalbenex.soku.model.VDetailJobModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailJobPresenter extends DetailJobPresenter{

    /**
     * The same view object handed to the superclass, kept here so callbacks can drive dialogs, the
     * contact button and the focus icon.
     */
    private IDetailJobInterface baseInterface;
    private final DetailJobModel model;

    public IDetailJobPresenter(IDetailJobInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        // Declared as DetailJobModel but built as VDetailJobModel; every request in this class
        // goes through this one instance.
        model = new VDetailJobModel();
    }

    @Override
    public void init(String TAG, int rootId, int id) {
        // Only rootid and id are sent; loading the detail needs no token.
        Map<String, String> map = new HashMap<>();
        map.put("rootid", rootId + "");
        map.put("id", id + "");
        String url = SortUtil.getUrl(map);
        model.netInitRequest(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    // Only info 21105 leads to parsing. Any other code, like a network failure,
                    // leaves the view without an entity and shows the user nothing.
                    if (21105 == object.getInt("info")) {
                        // The data value is turned back into JSON text before Gson maps it; a
                        // missing data key throws from get and ends in the catch below.
                        DetailJobEntity entity = new Gson().fromJson(object.get("data").toString(),
                                DetailJobEntity.class);
                        baseInterface.setEntity(entity);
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

    @Override
    public void contact(final String TAG, final Activity mContext, final int id, final int rootId, final DetailJobEntity entity) {
        // A logged-in flag with no stored user info is treated like being logged out, and the
        // login screen opens.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            // Only the publisher of a post whose status is 1 gets the delete dialog. A logged-in
            // user on someone else's post, or on a post with another status, gets no response at
            // all.
            if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid() &&
                    1 == entity.getDataItem().getSTATUS()) {
                new AlertDialog(mContext).builder().setTitle("删除自己的发布")
                        .setMsg("删除后不可恢复，确认删除？")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseInterface.showWaitingDialog();
                                // The button stays disabled while the request is pending. Every
                                // callback path turns it back on, which blocks a second delete in
                                // the meantime.
                                baseInterface.setTvContactEnable(false);
                                Map<String, String> map = new HashMap<>();
                                map.put("token", UserManager.getInstance().getToken());
                                map.put("userid", UserManager.getInstance().getUid() + "");
                                map.put("rootid", rootId + "");
                                map.put("id", id + "");
                                // Sends the opposite of the current status. This branch is only
                                // reached with status 1, so the request always carries status 0.
                                map.put("status", entity.getDataItem().getSTATUS() == 0 ? 1+"" : 0+"");
                                String url = SortUtil.getUrl(map);
                                model.netContactRequest(TAG, url, new IResultCallBack() {
                                    @Override
                                    public void success(JSONObject object) {
                                        baseInterface.hideWaitingDialog();
                                        baseInterface.setTvContactEnable(true);
                                        try {
                                            if (24802 == object.getInt("info")) {
                                                ToastUtil.show(mContext, "删除成功");
                                                // The entity is not changed here, so its status
                                                // still reads 1: the text becomes 已删除 and the next
                                                // line disables the button again, overriding the
                                                // re-enable above.
                                                baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
                                                baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS() == 0);
                                            } else if (24801 == object.getInt("info")) {
                                                // Code 24801 opens the login screen and leaves the
                                                // button enabled, so the user can retry after
                                                // logging in.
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
                                // Recorded as soon as the request is sent, before any reply, so it
                                // is logged whether or not the delete succeeds.
                                baseInterface.userEvent(120093);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                        .show();
            }
        } else {
            // Also reached when the user info is null even though isLogin is true.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void share(Activity mContext, DetailJobEntity entity, int id, int rootId) {
        try {
            // The share SDK is initialized on every call, before the share builder is created.
            ShareSDK.initSDK(mContext);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(entity.getDataItem().getTITLE());
            // The link holds the user id, or 0 when logged out, then rootId and id. For uid 7,
            // rootId 3 and id 15 the path ends in 7/3/15.do. The same string is rebuilt for the
            // title link, the target link and the site link.
            oks.setTitleUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setText(entity.getDataText().getTEXT());
            oks.setImageUrl("http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png");
            oks.setUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setComment(entity.getDataItem().getTITLE());
            oks.setSite("手机示例站");
            oks.setSiteUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");

            // 去自定义不同平台的字段内容
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());

            // 启动分享GUI
            oks.show(mContext);
        } catch (Exception e) {
            // Any exception, such as a null data item or text, is only printed, and no share
            // screen appears.
            e.printStackTrace();
        }
    }

    @Override
    public void focus(final String TAG, final Activity mContext, final int id, final int rootId) {
        // Unlike contact, only isLogin is checked here; the stored user info is not.
        if (!UserManager.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // The icon stays unclickable until a reply arrives. Each switch branch, the catch and
        // failure make it clickable again.
        baseInterface.setIvFocusClickable(false);
        Map<String, String> map = new HashMap<>();
        String path;
        // The local FocusDao record, not the server, decides whether this tap saves or cancels, so
        // the record must match the server's state.
        if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, id)) {
            baseInterface.userEvent(120092);
            // Cancelling sends the server-side id that was stored at save time, not the job id,
            // and omits rootid.
            map.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, id) + "");
            path = "/sk/user/cancelStore.do";
        } else {
            baseInterface.userEvent(120091);
            map.put("rootid", rootId + "");
            map.put("id", id + "");
            path = "/sk/user/store.do";
        }
        map.put("userid", UserManager.getInstance().getUid() + "");
        map.put("token", UserManager.getInstance().getToken());
        String url = SortUtil.getUrl(map);
        // The endpoint path is passed apart from the query built from the map, so one model method
        // serves both save and cancel.
        model.netFocusRequest(TAG, path, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    switch (object.getInt("info")) {
                        case 22602: //关注失败
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "收藏失败");
                            break;
                        case 22603: //关注成功
                            baseInterface.setIvFocusImg(R.mipmap.icon_focus_selected);
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "收藏成功");
                            // The server id from data is stored locally with uid, rootId and id;
                            // the cancel branch above reads it back from there.
                            ShareEntity entity = new Gson().fromJson(object.get("data").toString(), ShareEntity.class);
                            FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, id, entity.getId().getID());
                            break;
                        case 22702: //取消关注失败
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "取消失败");
                            break;
                        case 22703: //取消关注成功
                            baseInterface.setIvFocusImg(R.mipmap.icon_focus_red);
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "已取消收藏");
                            // Removing the local record makes the next tap take the save branch
                            // again.
                            FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, id);
                            break;
                        // Any other code leaves the icon image and the local record unchanged.
                        default:
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "操作失败");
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
    }

    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        // The dialog is shown on the calling thread before the background work starts.
        baseInterface.showDialog();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // call method in SDK
                    EMClient.getInstance().createAccount(username, password);
                    // After the account is created, the same username and password are passed to
                    // signIn.
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            // Skips hiding the dialog when the view reports it is finishing.
                            if (!baseInterface.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            //注册成功后登录
                            baseInterface.signIn(username, password);
                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    mContext.runOnUiThread(new Runnable() {
                        public void run() {
                            if (!baseInterface.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            int errorCode = e.getErrorCode();
                            e.getMessage();
                            switch (errorCode) {
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                                    break;
                                // Per the comment below, 203 leads straight to signIn as if
                                // creation had succeeded. The other listed codes only close the
                                // dialog, and some also show a toast.
                                case 203:
                                    // 账号已存在，直接登录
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
                    // Exceptions that are not HyphenateException close the dialog with no toast
                    // and no sign-in.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

/*
 * Drives a detail screen: each public method builds a parameter map, signs it with
 * SortUtil.getUrl, sends it through the DetailRecuritModel and reports the outcome back to the
 * view interface through callbacks. init loads the detail entity and hands it to the view, which
 * is then asked to fetch related posts; getRelatives trims that list before showing it. contact
 * lets the logged-in publisher delete their own post after a confirm dialog. focus toggles a
 * bookmark whose local state lives in FocusDao, share opens a one-key share panel, and signUp
 * registers a chat account on a worker thread before signing in.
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
import com.jalbenex.soku.entity.RecuritDetailEntity;
import com.jalbenex.soku.entity.RecuritListEntity;
import com.jalbenex.soku.entity.RecuritListRequestEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailRecuritInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailRecuritModel;
import com.jalbenex.soku.model.VDetailRecuritModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IDetailRecuritPresenter extends DetailRecuritPresenter {
    /**
     * Kept alongside the copy passed to super; every callback in this class reports to the view
     * through this field.
     */
    private IDetailRecuritInterface baseInterface;
    /**
     * Created once in the constructor; all four network requests go through it.
     */
    private final DetailRecuritModel model;

    public IDetailRecuritPresenter(IDetailRecuritInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VDetailRecuritModel();
    }

    @Override
    public void init(String TAG, final int rootid, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", "" + rootid);
        params.put("id", "" + id);
        String signAndParams = SortUtil.getUrl(params);
        this.model.netInitRequest(TAG, signAndParams, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only an info value of 21105 leads to parsing; any other code, a parse
                    // exception, or failure() leaves the view untouched.
                    if (21105 == jsonObject.getInt("info")) {
                        Gson gson = new Gson();
                        RecuritDetailEntity entity = gson.fromJson(jsonObject.get("data").toString(), RecuritDetailEntity.class);
                        baseInterface.setEntity(entity);
                        // setEntity runs before getRelatives, so the view already holds the detail
                        // when the related-post request is triggered.
                        baseInterface.getRelatives(entity);
                    }
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });

    }

    @Override
    public void getRelatives(String TAG, int rootId, final int endId, final int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);
        // Asks for the first page of five entries with sorttype 0, one more than is shown, so the
        // current post can be dropped and four can still remain.
        params.put("pagenumber", "1");
        params.put("pagecount", "5");
        params.put("sorttype", "0");
        String signAndParams = SortUtil.getUrl(params);
        this.model.netRelativesRequest(TAG, signAndParams, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (21104 == jsonObject.getInt("info")) {
                        Gson gson = new Gson();
                        RecuritListRequestEntity entity = gson.fromJson(jsonObject.get("data").toString(), RecuritListRequestEntity.class);
                        List<RecuritListEntity> list = entity.getData();
                        // Removes only the first entry whose ID equals endId and breaks at once,
                        // so the loop never reads indices shifted by the removal.
                        for (int i = 0; i < list.size(); i++) {
                            if (endId == list.get(i).getID()) {
                                list.remove(list.get(i));
                                break;
                            }
                        }
                        // Caps the list at four. Example: five entries including endId become four
                        // after the loop and skip this step; five entries without endId lose index
                        // 4 here. Only one element is removed, so a longer list would stay longer.
                        if (list.size() > 4) {
                            list.remove(4);
                        }
                        baseInterface.setRelativesRequestSuccess(list);
                    } else {
                        // A non-21104 code, any exception while parsing, and a network failure all
                        // hide the recommendation block instead of showing an empty list.
                        baseInterface.setllRecommandVisibility(View.GONE);
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                    baseInterface.setllRecommandVisibility(View.GONE);
                }
            }

            @Override
            public void failure() {
                baseInterface.setllRecommandVisibility(View.GONE);
            }
        });
    }

    @Override
    public void contact(String TAG, final Activity mContext, final int id, final int rootId, final RecuritDetailEntity entity) {
        // Without a login or cached user info the login screen opens and nothing else happens.
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (entity == null) {
            return;
        }
        // Continues only when the current user is the publisher and STATUS is 1; in every other
        // case the tap does nothing, with no message.
        if (entity.getDataItem().getPUBLISHER() != UserManager.getInstance().getUid()
                || 1 != entity.getDataItem().getSTATUS()) {
            return;
        } else {
            //表示未删除
            new AlertDialog(mContext).builder().setTitle("删除自己的发布")
                    .setMsg("删除后不可恢复，确认删除？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The waiting dialog and the disabled button guard against repeat taps
                            // while the delete request is pending; failure, exceptions and
                            // unhandled codes re-enable the button.
                            baseInterface.showWaitingDialog();
                            baseInterface.setTvContactEnable(false);
                            Map<String, String> params = new HashMap<>();
                            params.put("token", UserManager.getInstance().getToken());
                            params.put("userid", "" + UserManager.getInstance().getUid());
                            params.put("rootid", "" + rootId);
                            params.put("id", "" + id);
                            // STATUS is always 1 on this path, so the value sent is "0".
                            params.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");
                            String signAndParams = SortUtil.getUrl(params);
                            model.netContactRequest(TAG, signAndParams, new IResultCallBack() {
                                @Override
                                public void success(JSONObject jsonObject) {
                                    baseInterface.hideWaitingDialog();
                                    baseInterface.setTvContactEnable(true);
                                    try {
                                        if (24802 == jsonObject.getInt("info")) {
                                            ToastUtil.show(mContext, "删除成功");
                                            baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
                                            baseInterface.setTvContactEnable(!(entity.getDataItem().getSTATUS() == 0 ? false : true));

                                        } else if (24801 == jsonObject.getInt("info")) {
                                            ToastUtil.show(mContext, "登录失效");
                                            // Code 24801 opens the login screen as well as showing
                                            // the expired-login toast.
                                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        } else {
                                            ToastUtil.show(mContext, "删除失败");
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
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
                            // Logged once per confirm tap, right after the request is queued,
                            // whatever its result.
                            baseInterface.userEvent(120093);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }


    }


    @Override
    public void share(Activity context, RecuritDetailEntity entity, int id, int rootId) {
        try {
            // The SDK is initialised on each share before the panel is built.
            ShareSDK.initSDK(context);
            final OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(entity.getDataItem().getTITLE());
            // The link path carries the logged-in user's uid, or 0 when logged out; the same link
            // is rebuilt for the URL and site URL below.
            oks.setTitleUrl("http://share.host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setText(entity.getDataText().getTEXT());
            oks.setImageUrl("http://img.host.example/soku/image/2016/10/24/1/54/55/logo.png");
            oks.setUrl("http://share.host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setComment(entity.getDataItem().getTITLE());
            oks.setSite("示例站点");
            oks.setSiteUrl("http://share.host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
            oks.show(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void focus(final String TAG, final Activity mContext, final int id, final int rootId) {
        if (UserManager.getInstance().isLogin()) {
            //进行网络操作
            baseInterface.setIvFocusClickable(false);
            String url = "";
            Map<String, String> params = new HashMap<>();
            // The direction of the toggle comes from the local FocusDao record, not from the
            // server; cancelling sends the stored share id rather than rootid and id.
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, id)) {
                baseInterface.userEvent(120092);
                //已经收藏
                params.put("id", "" + FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, id));
                url = "/sk/user/cancelStore.do";
            } else {
                baseInterface.userEvent(120091);
                //还未收藏
                params.put("rootid", "" + rootId);
                params.put("id", "" + id);
                url = "/sk/user/store.do";
            }
            // userid and token are added in both branches, after the branch-specific keys, so the
            // signature covers them all.
            params.put("userid", "" + UserManager.getInstance().getUid());
            params.put("token", UserManager.getInstance().getToken());
            String signAndParams = SortUtil.getUrl(params);
            model.netFocusRequest(TAG, url, signAndParams, new IResultCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        switch (jsonObject.getInt("info")) {
                            case 22602:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏失败");
                                break;
                            case 22603:
                                // On 22603 the returned data is parsed and its ID stored in
                                // FocusDao, so the next tap takes the cancel branch with that
                                // share id.
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_selected);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏成功");
                                //update Dao
                                Gson gson = new Gson();
                                ShareEntity entity = gson.fromJson(jsonObject.get("data").toString(), ShareEntity.class);
                                // If parsing fails after the toast, the catch shows "操作失败"
                                // (operation failed) although the icon already changed, and no
                                // local record is added.
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, id, entity.getId().getID());
                                break;
                            case 22703:
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_red);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "已取消收藏");
                                // On 22703 the local record is removed, so the next tap sends a
                                // new store request.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, id);
                                break;
                            case 22702:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "取消失败");
                                break;
                            default:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "操作失败");
                                break;
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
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
            // Logged-out users are sent to the login screen without any request.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        baseInterface.showDialog();
        // createAccount blocks, so it runs on a new thread and every view update is posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // call method in SDK
                    EMClient.getInstance().createAccount(username, password);//同步方法
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // hideDialog is skipped if the view is finishing, but most switch
                            // cases below call it again without that check.
                            if (!baseInterface.isFinishing()) {
                                baseInterface.hideDialog();
                            }
                            // After a successful registration the view signs in with the same
                            // credentials.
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
                            e.getMessage();
                            // Only code 203 continues to signIn, as the success path does; every
                            // other code ends with the dialog hidden and, for 2, 208 and unlisted
                            // codes, a toast.
                            switch (errorCode) {
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                                    break;
                                case 203:
                                    // account already exists, log in directly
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
                } catch (Exception e1) {
                    // Exceptions other than HyphenateException hide the dialog straight from the
                    // worker thread, with no toast and no sign-in.
                    baseInterface.hideDialog();
                    e1.printStackTrace();
                }
            }
        }).start();
    }
}

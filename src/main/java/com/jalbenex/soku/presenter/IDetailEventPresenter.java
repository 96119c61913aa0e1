/*
 * Presenter for the event detail screen that turns view actions into network requests through a
 * DetailEventModel and reports the results back to the IDetailEventInterface view. Each request
 * method builds a string map of parameters, passes it to SortUtil.getUrl, and hands the result to
 * the model together with the caller's tag. It then branches on the integer "info" code in the
 * reply to update the view, show toasts, and record favourite or like state in FocusDao or
 * AgreeDao. Actions that need an account check UserManager first and open LoginActivity when no
 * one is logged in. Sharing goes through ShareSDK, using either the one-key share panel or a
 * single named platform, with a link built from user id, root id and item id.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.EventDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailEventInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailEventModel;
import com.jalbenex.soku.model.VDetailEventModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the detail presenter contract on top of a VDetailEventModel. The view is passed to
 * the super constructor and also kept here so that the anonymous callbacks can call it directly.
 */
public class IDetailEventPresenter extends DetailEventPresenter {

    /**
     * Created once in the constructor. Every network request in this class goes through it; share
     * and singleShare do not use it.
     */
    private final DetailEventModel model;
    private IDetailEventInterface baseInterface;

    public IDetailEventPresenter(IDetailEventInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VDetailEventModel();
    }

    /**
     * Loads the event for the first time. Only info code 21105 counts as success; any other code,
     * a network failure, or any exception while reading the reply ends in loadFailed, so the view
     * always receives exactly one outcome.
     */
    @Override
    public void init(String tag,int rootId, int id) {
        Map<String, String> net = new HashMap<>();
        net.put("rootid", rootId + "");
        net.put("id", id + "");
        // Only rootid and id are sent. No token is added, so this request does not depend on the
        // login state.
        String url = SortUtil.getUrl(net);
        model.netInitRequest(tag,url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (21105 == jsonObject.getInt("info")) {
                        // The comment below refers to the replace: only the exact text
                        // "IMG_LIST":"" with no spaces is rewritten to an empty array, so an empty
                        // value parses with the same JSON type as a filled list.
                        String json = jsonObject.get("data").toString();
                        //防止Img_list类型不一致
                        json = json.replace("\"IMG_LIST\":\"\"","\"IMG_LIST\":[]");
                        EventDetailEntity entity = new Gson().fromJson(json, EventDetailEntity.class);
                        // setEvent runs before init, so the view already holds the parsed entity
                        // when it initializes.
                        baseInterface.setEvent(entity);
                        baseInterface.init();
                    }else {
                        baseInterface.loadFailed();
                    }
                } catch (IllegalStateException e){
                    e.printStackTrace();
                    baseInterface.loadFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.loadFailed();
                }
            }

            @Override
            public void failure() {
                baseInterface.loadFailed();
            }
        });
    }

    /**
     * Posts a comment or a reply. When no one is logged in, nothing is sent and LoginActivity
     * opens instead.
     */
    @Override
    public void requestComment(String tag, final Activity mContext, String comment, int rootId, int replyId, int targetId, int otherUid) {
        if (UserManager.getInstance().isLogin()) {
            Map<String, String> netParameter = new HashMap<>();
            Map<String, String> typeParameter = new HashMap<>();
            netParameter.put("token", UserManager.getInstance().getToken());
            netParameter.put("userid", UserManager.getInstance().getUid() + "");
            // The comment text goes into a separate map from the other parameters, and both maps
            // are given to SortUtil.getUrl.
            typeParameter.put("comment", comment);
            netParameter.put("rootid", rootId + "");
            netParameter.put("id", replyId + "");
            netParameter.put("targetid", targetId + "");
            // Zero means there is no user being replied to, so the otheruid parameter is left out
            // entirely. For example, otherUid 15 sends otheruid=15, while 0 sends nothing.
            if (otherUid != 0) {
                netParameter.put("otheruid", otherUid + "");
            }
            String url = SortUtil.getUrl(netParameter, typeParameter);
            model.netCommentRequest(tag,url, new IResultCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    // 评论请求结束，恢复评论状态
                    try {
                        // Only 22203 counts as success. 22202, any other code, and a parse
                        // exception all show the same failure toast and leave the input untouched.
                        if (22202 == jsonObject.getInt("info")) {
                            //评论失败
                            ToastUtil.showShortToast(mContext, "评论失败");
                        } else if (22203 == jsonObject.getInt("info")) {
                            // On success, the input text and hint are reset and preComment(0, 0,
                            // "") clears the reply target, so the next comment is not sent as a
                            // reply. The view is then refreshed to show the new comment.
                            baseInterface.setEtCommentText("");
                            baseInterface.setEtCommentHint("评论");
                            baseInterface.preComment(0, 0, "");
                            ToastUtil.showShortToast(mContext, "评论成功");//评论成功
                            baseInterface.refresh();
                        } else {
                            //评论失败
                            ToastUtil.showShortToast(mContext, "评论失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(mContext, "评论失败");
                    }
                }

                @Override
                public void failure() {
                    ToastUtil.showShortToast(mContext, "网络出错");
                }
            });
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Opens the one-key share panel. The link appends the uid, or 0 when logged out, then rootId
     * and the static DetailEventActivity.itemId. For example, uid 42, rootId 3 and itemId 7 give
     * ".../42/3/7.do". Any exception is only printed.
     */
    @Override
    public void share(Activity activity, int rootId, EventDetailEntity eventDetailEntity) {
        try {
            ShareSDK.initSDK(activity);
            OnekeyShare oks = new OnekeyShare();
            // 关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle(eventDetailEntity.getDataItem().getTITLE());
            // titleUrl QQ和QQ空间跳转链接
            oks.setTitleUrl("http://api.share-host.example/base/share/"
                    + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                    + rootId + "/" + DetailEventActivity.itemId + ".do");
            // text是分享文本，所有平台都需要这个字段
            oks.setText("地址：" + eventDetailEntity.getDataItem().getADDRESS() + "\n" + "电话：" + eventDetailEntity.getDataItem().getMOBILE());
            // The image falls back to the app logo when the source is empty or ends in "/", ".com"
            // or ".gif". For example, "a/b.jpg" is kept, while "a/b.gif" or "" is replaced.
            String imgurl = eventDetailEntity.getDataItem().getIMG_SRC();
            if (TextUtils.isEmpty(imgurl) || imgurl.endsWith("/")||imgurl.endsWith(".com")||imgurl.endsWith(".gif")) {
                imgurl = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
            }
            oks.setImageUrl(imgurl);
            // url在微信、微博，Facebook等平台中使用
            oks.setUrl("http://api.share-host.example/base/share/"
                    + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                    + rootId + "/" + DetailEventActivity.itemId + ".do");
            // comment是我对这条分享的评论，仅在人人网和QQ空间使用
            oks.setComment(eventDetailEntity.getDataItem().getTITLE());
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite("示例站点");
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl("http://api.share-host.example/base/share/"
                    + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                    + rootId + "/" + DetailEventActivity.itemId + ".do");

            // 启动分享GUI
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
            // The customize callback is set before show, so it applies to the share that the panel
            // launches.
            oks.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares straight to one platform chosen by tag, with no panel. It uses the id argument rather
     * than DetailEventActivity.itemId, so the link is ".../uid/rootId/id.do".
     */
    @Override
    public void singleShare(String tag,final Activity activity,EventDetailEntity eventDetailEntity,int id,int rootId) {
        try {
            ShareSDK.initSDK(activity);
            Platform.ShareParams shareParams = new Platform.ShareParams();

            shareParams.setTitle(eventDetailEntity.getDataItem().getTITLE());
            // titleUrl QQ和QQ空间跳转链接
            shareParams.setTitleUrl("http://api.share-host.example/base/share/"
                    + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                    + rootId + "/" + id + ".do");
            // text是分享文本，所有平台都需要这个字段
            shareParams.setText(eventDetailEntity.getDataItem().getTITLE());
            String imgurl = eventDetailEntity.getDataItem().getIMG_SRC();
            if (TextUtils.isEmpty(imgurl) || imgurl.endsWith("/")||imgurl.endsWith(".com")||imgurl.endsWith(".gif")) {
                imgurl = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
            }
            shareParams.setImageUrl(imgurl);
            // url在微信、微博，Facebook等平台中使用
            shareParams.setUrl("http://api.share-host.example/base/share/"
                    + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                    + rootId + "/" + id + ".do");
            // comment是我对这条分享的评论，仅在人人网和QQ空间使用
            shareParams.setComment(eventDetailEntity.getDataItem().getTITLE());
            // site是分享此内容的网站名称，仅在QQ空间使用
            shareParams.setSite("示例站点");
            // siteUrl是分享此内容的网站地址，仅在QQ空间使用
            shareParams.setSiteUrl("http://api.share-host.example/base/share/"
                    + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                    + rootId + "/" + id + ".do");
            // Any tag other than "wechat", "wechatmoments" or "weibo" leaves this null, so nothing
            // is shared and no toast appears.
            Platform platform = null;
            if (TextUtils.equals("wechat", tag)) {
                platform = ShareSDK.getPlatform(Wechat.NAME);

                // Both WeChat targets share as a web page. The Weibo branch sets no share type.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }else if(TextUtils.equals("wechatmoments", tag)){
                platform = ShareSDK.getPlatform(WechatMoments.NAME);

                shareParams.setShareType(Platform.SHARE_WEBPAGE);
            }else if (TextUtils.equals("weibo",tag)){
                // For Weibo, the text is replaced with the title followed directly by the share
                // link, with no separator between them.
                shareParams.setText(eventDetailEntity.getDataItem().getTITLE() + "http://api.share-host.example/base/share/"
                        + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/"
                        + rootId + "/" + id + ".do");
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            }
            if (platform != null) {
                // The listener is attached before share is called, so the completion, error or
                // cancel toast can be shown.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        ToastUtil.show(activity,"分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.show(activity,"分享失败");
                        LogUtil.showLog("share",platform.getName() + " error code:" + i);
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.show(activity,"取消分享");
                    }
                });
                platform.share(shareParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the favourite state of the current item, which is identified by rootId and the
     * static DetailEventActivity.itemId. FocusDao's local record decides whether this request
     * stores the item or cancels it.
     */
    @Override
    public void focus(String tag,final Activity mContext, int rootId) {
        if (UserManager.getInstance().isLogin()) {
            // The favourite button is disabled while the request runs. Every branch of both
            // callbacks, including the exception path, enables it again, so repeated taps cannot
            // send overlapping requests.
            baseInterface.setIvFocusClickable(false);
            Map<String, String> net = new HashMap<>();
            String url;
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, DetailEventActivity.itemId)) {//取消收藏
                baseInterface.userEvent(120092);
                url = "/sk/user/cancelStore.do";
                // A cancel sends the server-side id that addFocus saved when the store succeeded,
                // not the item id. This means a cancel only works for items stored through this
                // path.
                net.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, DetailEventActivity.itemId) + "");
            } else {//收藏
                baseInterface.userEvent(120091);
                url = "/sk/user/store.do";
                net.put("rootid", rootId + "");
                net.put("id", DetailEventActivity.itemId + "");
            }
            net.put("userid", UserManager.getInstance().getUid() + "");
            net.put("token", UserManager.getInstance().getToken());
            String getUrl = SortUtil.getUrl(net);
            // The path and the query are passed separately. The path depends on which branch was
            // taken, and the query holds the shared userid and token.
            model.netFocusRequest(tag,url, getUrl, new IResultCallBack() {

                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        switch (jsonObject.getInt("info")) {
                            case 22602://收藏失败
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏失败");
                                break;
                            case 22603://收藏成功
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_round_selected);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏成功");
                                // The toast and icon change come before parsing, so if the data
                                // cannot be parsed the user sees the success toast followed by the
                                // catch's "操作失败". No local record is written in that case.
                                ShareEntity shareEntity = new Gson().fromJson(jsonObject.get("data").toString(), ShareEntity.class);
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, DetailEventActivity.itemId, shareEntity.getId().getID());
                                break;
                            case 22702://取消失败
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "取消失败");
                                break;
                            case 22703://已取消收藏
                                baseInterface.setIvFocusImg(R.mipmap.icon_focus_round);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "已取消收藏");
                                // The local record is removed only after the server confirms the
                                // cancel, so the next tap will store the item again.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, DetailEventActivity.itemId);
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
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Fetches the detail again after a change such as a new comment. Unlike init, it passes the
     * patched JSON string to the view rather than a parsed entity. Other codes, exceptions and
     * network failures produce no feedback.
     */
    @Override
    public void refresh(String tag,int rootId, int id) {
        Map<String, String> net = new HashMap<>();
        net.put("rootid", rootId + "");
        net.put("id", id + "");
        String url = SortUtil.getUrl(net);
        model.netRefreshRequest(tag,url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (21105 == jsonObject.getInt("info")) {
                        String json = jsonObject.get("data").toString();
                        //防止Img_list类型不一致
                        json = json.replace("\"IMG_LIST\":\"\"","\"IMG_LIST\":[]");
                        baseInterface.setRefreshRequstSuccess(json);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure() {
            }
        });
    }
    /**
     * Sends a like. Besides being logged in, a non-null user info is also required; otherwise
     * LoginActivity opens.
     */
    @Override
    public void approve(String tag,final Activity mContext,int id, int rootId) {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            Map<String, String> net = new HashMap<>();
            net.put("token", UserManager.getInstance().getToken());
            net.put("userid", UserManager.getInstance().getUid() + "");
            net.put("rootid", rootId + "");
            net.put("id", id + "");

            String url = SortUtil.getUrl(net);
            model.netApproveRequest(tag,url, new IResultCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        switch (jsonObject.getInt("info")) {
                            // Here 22301 means the server considers the user logged out even
                            // though the local check passed, so LoginActivity opens.
                            case 22301://未登录
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                break;
                            case 22302:
                                ToastUtil.show(mContext,"操作出错");
                                break;
                            case 22303://点赞成功
                                // The local like is recorded only after the server confirms it,
                                // and the view then shows the liked state.
                                AgreeDao.getInstance().agree(com.jalbenex.soku.manager.UserManager.getInstance().getUid(), 0, id, rootId);
                                baseInterface.setAgree(true);
                                break;
                            default:
                                ToastUtil.show(mContext,"操作出错");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure() {
                    ToastUtil.show(mContext,"操作出错");
                }
            });
            // This runs right after the request is queued, without waiting for the reply, so it
            // fires whatever the outcome.
            baseInterface.userEvent(120091);
        }else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Mirror of approve for removing a like. It uses its own request and its own set of info
     * codes, and AgreeDao.disagree undoes the local record.
     */
    @Override
    public void disapprove(String tag,final Activity mContext,int id, int rootId) {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            Map<String, String> net = new HashMap<>();
            net.put("token", UserManager.getInstance().getToken());
            net.put("userid", UserManager.getInstance().getUid() + "");
            net.put("rootid", rootId + "");
            net.put("id", id + "");

            String url = SortUtil.getUrl(net);
            model.netDisapproveRequest(tag,url, new IResultCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        switch (jsonObject.getInt("info")) {
                            case 22801://未登录
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                break;
                            case 22802:
                                ToastUtil.show(mContext,"操作出错");
                                break;
                            case 22803://取消赞成功
                                AgreeDao.getInstance().disagree(com.jalbenex.soku.manager.UserManager.getInstance().getUid(), 0, id, rootId);
                                baseInterface.setAgree(false);
                                break;
                            default:
                                ToastUtil.show(mContext,"操作出错");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void failure() {
                    ToastUtil.show(mContext,"操作出错");
                }
            });
            // As in approve, this runs before any reply arrives.
            baseInterface.userEvent(120092);
        }else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}

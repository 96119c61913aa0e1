/*
 * Presenter for a chat-style detail screen that turns view actions into network requests and sends
 * the results back through the view interface. Each action builds a parameter map, turns it into a
 * query with SortUtil.getUrl and passes it to the DetailChatModel with a callback. The callback
 * reads the integer "info" code from the reply and picks a view update, a toast or a redirect to
 * LoginActivity. Focus, comment, approve and disapprove check UserManager first and open
 * LoginActivity instead of sending when no one is logged in. The local FocusDao and AgreeDao
 * records change only after the server reports success.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DetailChatEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailChatInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailChatModel;
import com.jalbenex.soku.model.VDetailChatModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailChatPresenter extends DetailChatPresenter{
    /**
     * Request layer for every network call in this presenter; the constructor fixes it to
     * VDetailChatModel.
     */
    private final DetailChatModel model;
    /**
     * View that receives every result; the same object is also handed to the superclass
     * constructor.
     */
    private IDetailChatInterface baseInterface;
    public IDetailChatPresenter(IDetailChatInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VDetailChatModel();
    }

    @Override
    public void init(String TAG, int rootid, int id) {
        // Only rootid and id go into the query; no token is sent, so loading the detail needs no
        // login.
        Map<String,String> params = new HashMap<String , String>();
        params.put("rootid",rootid + "");
        params.put("id",id + "");
        final String url = SortUtil.getUrl(params);
        model.netInitRequets(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    // Only info 21105 is handled; any other code leaves the view unchanged.
                    if (21105 == json.getInt("info")){
                        // Empty-string values for COMMENT_IMG and IMG_LIST are rewritten to empty
                        // JSON arrays so Gson reads those keys as arrays. For example
                        // "IMG_LIST":"" becomes "IMG_LIST":[]. Only that exact empty-string form
                        // is changed.
                        String content = json.get("data").toString().replace("\"COMMENT_IMG\":\"\"","\"COMMENT_IMG\":[]").replace("\"IMG_LIST\":\"\"","\"IMG_LIST\":[]");
                        DetailChatEntity entity = new Gson().fromJson(content,DetailChatEntity.class);
                         baseInterface.setEntity(entity);
                    }
                } catch (IllegalStateException ise){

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
    public void refresh(String TAG, int rootid, int id) {
        // Same request and JSON patch as init, but the patched string goes to
        // setRefreshRequestSuccess unparsed, so the view does its own parsing.
        Map<String,String> params = new HashMap<String , String>();
        params.put("rootid",rootid + "");
        params.put("id",id + "");
        final String url = SortUtil.getUrl(params);
        model.netInitRequets(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    if (21105 == json.getInt("info")){
                        String content = json.get("data").toString().replace("\"COMMENT_IMG\":\"\"","\"COMMENT_IMG\":[]").replace("\"IMG_LIST\":\"\"","\"IMG_LIST\":[]");
                        baseInterface.setRefreshRequestSuccess(content);
                    }
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure() {

            }
        });
    }

    @Override
    public void contact(String TAG, final Activity mContext, final int sid, final int rootId, final DetailChatEntity entity) {
        // Only an item with STATUS 1 can be deleted; for any other status the method returns
        // without showing the dialog.
        if (1 != entity.getDataItem().getSTATUS()){
            return;
        }
        AlertDialog dialog = new AlertDialog(mContext).builder().setTitle("删除自己的发布").
            setMsg("删除后不可恢复，确认删除？").setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The waiting dialog and the disabled delete control block repeat taps until
                    // one of the callbacks restores them.
                    baseInterface.showWaitingDialog();
                    baseInterface.setTvDelEnable(false);
                    Map<String,String> params = new HashMap<String , String>();
                    params.put("token", UserManager.getInstance().getToken());
                    params.put("userid", UserManager.getInstance().getUid() + "");
                    params.put("rootid", rootId + "");
                    params.put("id", sid + "");
                    // When the dialog is confirmed and STATUS is still 1, this sends "0".
                    params.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");
                    String url = SortUtil.getUrl(params);
                    model.netContactRequest(TAG, url, new IResultCallBack() {
                        @Override
                        public void success(JSONObject json) {
                            // The control is re-enabled before the code is read, so it is usable
                            // whatever the reply; the success branch may then disable it again.
                            baseInterface.hideWaitingDialog();
                            baseInterface.setTvDelEnable(true);
                            try {
                                if(24802 == json.getInt("info")){
                                    ToastUtil.show(mContext, "删除成功");
                                    // The entity is not updated after deletion, so with STATUS
                                    // still 1 this disables the delete control again.
                                    baseInterface.setTvDelEnable(entity.getDataItem().getSTATUS() == 0);
                                } else if (24801 == json.getInt("info")){
                                    // The server rejected the token, so the user is sent to
                                    // LoginActivity to sign in again.
                                    ToastUtil.show(mContext, "登录失效");
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                } else {
                                    ToastUtil.show(mContext, "删除失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                baseInterface.hideWaitingDialog();
                                baseInterface.setTvDelEnable(true);
                            }
                        }
                        @Override
                        public void failure() {
                            baseInterface.hideWaitingDialog();
                            baseInterface.setTvDelEnable(true);
                        }
                    });
                    // The event is recorded right after netContactRequest is called, whatever the
                    // outcome of the request.
                    baseInterface.userEvent(120093);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //nothing to do
                }
            });
        dialog.show();
    }

    @Override
    public void share(Activity activity, int rootId, int id ,DetailChatEntity entity) {
        try {
            ShareSDK.initSDK(activity);
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(entity.getDataItem().getTITLE());
            // The share link path carries the uid, or 0 when no one is logged in, followed by
            // rootId and id. For example, uid 42, rootId 3 and id 7 give a path ending in
            // /42/3/7.do.
            String url = (UserManager.getInstance().isLogin()?UserManager.getInstance().getUid():0) + "";
            url = "http://api.shareserver.example/base/share/"+url + "/" + rootId + "/" + id + ".do";
            oks.setTitleUrl(url);
            oks.setText(entity.getDataText().getTEXT());
            String img_url = entity.getDataItem().getIMG_SRC();
            // The item image is replaced with a fixed logo when it is empty or ends with "/",
            // ".com" or ".gif". For example, an image ending in "photo.gif" shares the logo
            // instead.
            img_url = TextUtils.isEmpty(img_url)
                    || img_url.endsWith("/")
                    || img_url.endsWith(".com")
                    || img_url.endsWith(".gif")
                    ? "http://static.shareserver.example/soku/image/2016/10/24/1/54/55/logo.png" : img_url;
            oks.setImageUrl(img_url);
            // The same link serves as title URL, page URL and site URL.
            oks.setUrl(url);
            oks.setComment(entity.getDataItem().getTITLE());
            oks.setSite("示例应用");
            oks.setSiteUrl(url);
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
            oks.show(activity);
        } catch (Exception e) {
            // Any exception while building or showing the share panel is only logged, and the user
            // sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void focus(String TAG, final Activity mContext, final int sid, final int rootId) {
        if (!UserManager.getInstance().isLogin()){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // The focus control stays disabled until a reply or a failure re-enables it, which blocks
        // double submits.
        baseInterface.setIvFocusClickable(false);
        String url = "/sk/user/store.do";
        Map<String,String> params = new HashMap<String , String>();
        // The local FocusDao record decides the direction. If a record exists, the request cancels
        // and sends the stored share id instead of rootId and sid. Otherwise it adds and sends
        // rootId and sid.
        if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, sid)){//cancel
            baseInterface.userEvent(120092);
            url = "/sk/user/cancelStore.do";
            params.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, sid) + "");
        } else {//add
            baseInterface.userEvent(120091);
            params.put("rootid", rootId + "");
            params.put("id", sid + "");
        }
        params.put("userid", UserManager.getInstance().getUid() + "");
        params.put("token", UserManager.getInstance().getToken());
        String tmp_url = SortUtil.getUrl(params);
        // Unlike the other actions, the endpoint path and the built query are passed to the model
        // separately.
        model.netFocusRequest(TAG, url, tmp_url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    // Every branch, and the catch, re-enables the focus control. Only 22603 and
                    // 22703 also change the icon and the local record.
                    switch (json.getInt("info")){
                        case 22602://添加收藏
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "收藏失败");
                            break;
                        case 22603://添加收藏
                            baseInterface.setIvFocusImg(R.mipmap.icon_focus_selected);
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "收藏成功");
                            // The reply data is parsed as a ShareEntity to get the share id that a
                            // later cancel has to send.
                            ShareEntity shareEntity =new Gson().fromJson(json.get("data").toString(), ShareEntity.class);
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, sid, shareEntity.getId().getID());
                            break;
                        case 22702://取消收藏
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "取消失败");
                            break;
                        case 22703://取消收藏
                            baseInterface.setIvFocusImg(R.mipmap.icon_focus_red);
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext, "已取消收藏");
                            // Removing the local record makes the next tap take the add path
                            // again.
                            FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, sid);
                            break;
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
    public void requestComment(String TAG, final Activity mContext, int rootId, int id, int targetId, int otherUid, String CONTENT) {
        if (!UserManager.getInstance().isLogin()){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        String url;
        Map<String,String> params = new HashMap<String , String>();
        // The comment text goes into a separate posts map, while the identifiers go into params;
        // SortUtil.getUrl combines both.
        Map<String, String> posts =  new HashMap<String , String>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("userid", UserManager.getInstance().getUid() + "");
        posts.put("comment", CONTENT);
        params.put("rootid", rootId + "");
        params.put("id", id + "");
        params.put("targetid",targetId + "");
        // An otherUid of 0 means there is no target user, and the otheruid key is left out.
        if (otherUid != 0) {
            params.put("otheruid",otherUid + "");
        }
        url = SortUtil.getUrl(params, posts);
        model.netCommentRequest(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                // Submit is re-enabled on any reply and on failure; this method itself never
                // disables it.
                baseInterface.setSubmitEnabled(true);
                try {
                    if(22202 == json.getInt("info")){
                        ToastUtil.showShortToast(mContext, "评论失败");
                    } else if(22203 == json.getInt("info")){
                        // On success the input text, its hint and the pending reply target are
                        // reset (preComment with zeros and empty text), and then the view reloads.
                        baseInterface.setEtCommentText("");
                        baseInterface.setetCommentHint("评论");
                        baseInterface.preComment(0,0,"");
                        ToastUtil.showShortToast(mContext, "评论成功");
                        baseInterface.userEvent(120270);
                        baseInterface.refresh();
                    } else {
                        ToastUtil.showShortToast(mContext, "评论失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext, "评论失败");
                }
            }
            @Override
            public void failure() {
                baseInterface.setSubmitEnabled(true);
                ToastUtil.showShortToast(mContext, "网络出错");
            }
        });
    }

    @Override
    public void approve(String TAG, final Activity mContext, final int id, final int rootId) {
        // Needs loaded user info as well as a login flag; if either is missing, the request is not
        // sent and LoginActivity opens.
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String,String> params = new HashMap<String , String>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("userid", UserManager.getInstance().getUid() + "");
        params.put("rootid", rootId + "");
        params.put("id", id + "");
        String url = SortUtil.getUrl(params);
        model.netApproveRequest(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    switch (json.getInt("info")){
                        case 22301:
                            // 22301 sends the user to LoginActivity.
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            break;
                        case 22302:
                            ToastUtil.show(mContext, "操作出错");
                            break;
                        case 22303:
                            // The approval is stored locally, with 0 as the second argument, only
                            // after 22303, and then the view shows the approved state.
                            AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), 0, id, rootId);
                            baseInterface.setAgree(true);
                            break;
                        default:
                            ToastUtil.show(mContext, "操作出错");
                    }
                }catch (Exception e){
                    ToastUtil.show(mContext, "操作出错");
                    e.printStackTrace();
                }
            }
            @Override
            public void failure() {
                ToastUtil.show(mContext, "操作出错");
            }
        });
    }

    @Override
    public void disapprove(String TAG, final Activity mContext, final int id, final int rootId) {
        // Same login and user-info precondition as approve.
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Map<String,String> params = new HashMap<String , String>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("userid", UserManager.getInstance().getUid() + "");
        params.put("rootid", rootId + "");
        params.put("id", id + "");
        String url = SortUtil.getUrl(params);
        model.netDisapproveRequest(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject json) {
                try {
                    // Mirrors approve, with codes 22801, 22802 and 22803 in place of the 223xx
                    // codes.
                    switch (json.getInt("info")){
                        case 22801:
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            break;
                        case 22802:
                            ToastUtil.show(mContext, "操作出错");
                            break;
                        case 22803:
                            // The local record is reversed only after 22803 confirms, and then the
                            // view shows the not-approved state.
                            AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), 0, id, rootId);
                            baseInterface.setAgree(false);
                            break;
                        default:
                            ToastUtil.show(mContext, "操作出错");
                    }
                }catch (Exception e){
                    ToastUtil.show(mContext, "操作出错");
                    e.printStackTrace();
                }
            }
            @Override
            public void failure() {
                ToastUtil.show(mContext, "操作出错");
            }
        });
    }
}

/*
 * Presents the rent listing detail screen. Each method builds a parameter map, turns it into a
 * request string with SortUtil.getUrl, sends it through the DetailRentModel, and maps the integer
 * "info" field of the JSON reply to calls on the IDetailRentInterface view. init loads the
 * listing, contact lets the publisher delete their own listing after a confirmation dialog, focus
 * toggles a saved flag that is mirrored in the local FocusDao, share opens the OnekeyShare panel,
 * and signUp registers a chat account on a worker thread before asking the view to sign in. Login
 * state, uid and token come from the UserManager singleton, and the methods that need them open
 * LoginActivity first when the user is logged out.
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
import com.jalbenex.soku.entity.RentDetailEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IDetailRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailRentModel;
import com.jalbenex.soku.model.VDetailRentModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailRentPresenter extends DetailRentPresenter{

    /**
     * View that every callback below reports to. It is kept here as well as being passed to the
     * superclass constructor.
     */
    private IDetailRentInterface baseInterface;
    /**
     * Network layer for every request this presenter makes. It is fixed to VDetailRentModel when
     * the presenter is constructed.
     */
    private final DetailRentModel model;

    public IDetailRentPresenter(IDetailRentInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VDetailRentModel();
    }

    @Override
    public void init(String TAG, int rootId, int id) {
        // Only rootid and id are sent, with no token, so the detail request does not depend on
        // login.
        Map<String ,String > param = new HashMap<>();
        param.put("rootid",""+rootId);
        param.put("id",""+id);
        String entry = SortUtil.getUrl(param);
        model.netInitRequest(TAG, entry, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    // The view gets an entity only when info equals 21105. Any other code, a
                    // missing data field or a Gson parse error leaves the screen unchanged,
                    // because both catch blocks only print the stack trace.
                    if (21105 == object.getInt("info")){
                        RentDetailEntity entity = new Gson().fromJson(object.get("data").toString(),RentDetailEntity.class);
                        baseInterface.setEntity(entity);
                    }
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the view keeps whatever it showed before.
            @Override
            public void failure() {

            }
        });
    }

    // 联系人
    @Override
    public void contact(final String TAG,final Activity mContext,final int id,final RentDetailEntity entity, final int rootId) {
        // A logged-in flag with no cached user info also counts as logged out and opens
        // LoginActivity.
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        if (entity == null || entity.getDataItem() == null) {
            return;
        }
        // Only the listing's own publisher can act here. For anyone else the tap does nothing.
        if (entity.getDataItem().getPUBLISHER() != UserManager.getInstance().getUid()) {
            return;
        }
        // The delete dialog is offered only while STATUS is 1. Cancelling the dialog does nothing.
        if (1 == entity.getDataItem().getSTATUS()) {
            new AlertDialog(mContext).builder().setTitle("删除自己的发布").setMsg("删除后不可恢复，确认删除？")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button is disabled while the request is in flight so a second
                            // tap can't send a duplicate delete. Each response path below turns it
                            // back on or sets its final state.
                            baseInterface.showWaitingDialog();
                            baseInterface.setTvContactEnable(false);
                            Map<String ,String > params = new HashMap<>();
                            params.put("token", UserManager.getInstance().getToken());
                            params.put("userid",""+UserManager.getInstance().getUid());
                            params.put("rootid",""+rootId);
                            params.put("id",""+id);
                            // Because of the STATUS check above, this always sends "0". The "1"
                            // branch would apply only to STATUS 0, which never reaches this point.
                            params.put("status",entity.getDataItem().getSTATUS()==0?"1":"0");
                            String entry = SortUtil.getUrl(params);
                            model.netContactRequest(TAG, entry, new IResultCallBack() {
                                @Override
                                public void success(JSONObject object) {
                                    baseInterface.hideWaitingDialog();
                                    baseInterface.setTvContactEnable(true);
                                    try {
                                        if (24802 == object.getInt("info")){
                                            ToastUtil.show(mContext,"删除成功");
                                            // entity is not updated locally, so STATUS is still 1
                                            // here. The text becomes "已删除" and the next line
                                            // disables the button for the rest of the screen.
                                            baseInterface.setTvContactText(entity.getDataItem().getSTATUS()==0?"删除本贴":"已删除");
                                            baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS()==0?true:false);
                                        }else if (24801 == object.getInt("info")){
                                            ToastUtil.show(mContext,"登录失效");
                                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                        }else {
                                            ToastUtil.show(mContext,"删除失败");
                                        }
                                    }catch (Exception e){
                                        // A reply without an integer info lands here. Hiding the
                                        // dialog again repeats what the first lines of success
                                        // already did.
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
                            // The event is sent as soon as the request is queued, before its
                            // outcome is known.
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
    public void share(final Activity activity, final int rootId, final int id, RentDetailEntity entity) {
        // Everything is built inside one try. A null entity, data item or data text throws here,
        // and no share panel appears.
        try {
            ShareSDK.initSDK(activity);
            // The title link, url and site url all use the same path of uid, rootId and id. A
            // logged-out user contributes 0 in place of the uid.
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // title标题
            oks.setTitle(entity.getDataItem().getTITLE());
            // titleUrl跳转链接
            oks.setTitleUrl("http://api.rentapp.example/base/share/" + (UserManager.getInstance().isLogin()?UserManager.getInstance().getUid():0) + "/"+ rootId + "/" + id + ".do");
            // text是分享文本
            oks.setText(entity.getDataText().getTEXT());
            // imageUrl网络图片url，无效时使用默认logo
            String imgUrl = entity.getDataItem().getIMG_SRC();
            // Falls back to the default logo when the image source is empty or ends with "/",
            // ".com" or ".gif". For example, a source ending in ".gif" is replaced, while one
            // ending in ".jpg" is used as is.
            oks.setImageUrl((TextUtils.isEmpty(imgUrl)||imgUrl.endsWith("/")||imgUrl.endsWith(".com")||imgUrl.endsWith(".gif"))?"http://static.rentapp.example/soku/image/2016/10/24/1/54/55/logo.png":imgUrl);
            // url分享链接
            oks.setUrl("http://api.rentapp.example/base/share/" + (UserManager.getInstance().isLogin()?UserManager.getInstance().getUid():0) + "/" + rootId + "/" +  id + ".do");
            // comment是对这条分享的评论
            oks.setComment(entity.getDataItem().getTITLE());
            // site是分享此内容的网站名称
            oks.setSite("示例站点");
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl("http://api.rentapp.example/base/share/" + (UserManager.getInstance().isLogin()?UserManager.getInstance().getUid():0) + "/"+ rootId + "/" + id + ".do");

            oks.setShareContentCustomizeCallback(new ShareContentCustomize());
            // 启动分享GUI
            oks.show(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void focus(final String TAG, final Activity mContext, final int id, final int rootId) {
        if (!UserManager.getInstance().isLogin()){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // The focus icon stays unclickable until a reply arrives. Every branch of the callback,
        // including failure and parse errors, turns it back on.
        baseInterface.setIvFocusClickable(false);
        Map<String,String > params = new HashMap<>();
        String method;
        // The local FocusDao record, not the server, decides whether this tap stores or cancels. A
        // cancel sends the saved share id from an earlier store instead of rootid and id.
        if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(),rootId,id)){
            baseInterface.userEvent(120092);
            method = "/sk/user/cancelStore.do";
            params.put("id",""+FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(),rootId,id));
        }else {
            baseInterface.userEvent(120091);
            method = "/sk/user/store.do";
            params.put("rootid",""+rootId);
            params.put("id",""+id);
        }
        // userid and token are added for both the store and the cancel request.
        params.put("userid",""+UserManager.getInstance().getUid());
        params.put("token",UserManager.getInstance().getToken());
        String url = SortUtil.getUrl(params);
        model.netFocusRequest(TAG, method, url, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    switch (object.getInt("info")){
                        // On a failed store or cancel (22602, 22702) only clickability is
                        // restored, and the icon image keeps its previous state.
                        case 22602:
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext,"收藏失败");
                            break;
                        case  22603:
                            baseInterface.setIvFocusImg(R.mipmap.icon_focus_round_selected);
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext,"收藏成功");
                            // The reply's data is parsed into ShareEntity, and its ID is saved in
                            // FocusDao as the id a later cancel will send. If parsing throws, the
                            // catch block adds an "操作失败" toast after the success toast, and no
                            // local record is kept.
                            ShareEntity entity = new Gson().fromJson(object.get("data").toString(),ShareEntity.class);
                            FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(),rootId,id,entity.getId().getID());
                            break;
                        case 22702:
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext,"取消失败");
                            break;
                        case 22703:
                            baseInterface.setIvFocusImg(R.mipmap.icon_focus_round);
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext,"已取消收藏");
                            // Removing the local record makes the next tap take the store path
                            // again.
                            FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(),rootId,id);
                            break;
                        default:
                            baseInterface.setIvFocusClickable(true);
                            ToastUtil.showShortToast(mContext,"操作失败");
                            break;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    baseInterface.setIvFocusClickable(true);
                    ToastUtil.showShortToast(mContext,"操作失败");
                }
            }

            @Override
            public void failure() {
                baseInterface.setIvFocusClickable(true);
                ToastUtil.showShortToast(mContext,"网络出错");
            }
        });

    }

    @Override
    public void signUp(final Activity mContext, final String username, final String password) {
        baseInterface.showDialog();
        // createAccount is a blocking call that throws HyphenateException on error, so it runs on
        // a new thread. Each view update is posted back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username, password);
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 注册成功后登录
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
                            // The switch uses Hyphenate's numeric error code. Only 203 continues
                            // to signIn. Every other code hides the dialog, and 2, 208 and the
                            // default case also show a toast, while 205 and 303 stay silent.
                            int errorCode = e.getErrorCode();
                            String message = e.getMessage();
                            switch (errorCode) {
                                // 用户已存在，直接登录
                                case 203:
                                    baseInterface.signIn(username, password);
                                    break;
                                case 2:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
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
                                // 注册失败
                                default:
                                    baseInterface.hideDialog();
                                    ToastUtil.show(mContext, "聊天系统注册失败，您暂时无法聊天");
                                    break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any other exception only hides the dialog and prints the trace, and signIn
                    // is not attempted.
                    baseInterface.hideDialog();
                    e.printStackTrace();
                }
            }
        }).start();
    }


}

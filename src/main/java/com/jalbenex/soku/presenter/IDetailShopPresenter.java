/*
 * Drives a shop detail screen in the same way as IDetailServicePresenter: it loads the shop,
 * shares it and toggles its saved state, reporting back through baseInterface. Requests go through
 * the model with parameters encoded by SortUtil.getUrl, and the integer "info" field of each reply
 * selects the branch. Unlike the service presenter, load failures are reported to the view through
 * dataError. Saved state is kept in step with FocusDao, which changes only after the server
 * confirms.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.IDetailShopInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailShopModel;
import com.jalbenex.soku.model.VDetailShopModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailShopPresenter extends DetailShopPresenter {

    private final DetailShopModel model;
    private IDetailShopInterface baseInterface;

    public IDetailShopPresenter(IDetailShopInterface iDetailShopInterface) {
        super(iDetailShopInterface);
        baseInterface = iDetailShopInterface;
        model = new VDetailShopModel();
    }

    /**
     * Loads one shop by rootId/id. Code 21105 parses the data and passes the entity to the view
     * twice, first to setShop and then to init. Any other code, a parse exception or a network
     * failure calls dataError with the same message, so each failed request still reaches the
     * view.
     */
    @Override
    public void init(String TAG, int rootId, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", rootId + "");
        params.put("id", id + "");
        final String url = SortUtil.getUrl(params);
        model.netInitReqeust(TAG, url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int info = response.getInt("info");
                    switch (info) {
                        case 21105:
                            // An empty-string value for COMMENT_IMG or IMG_LIST is rewritten to an
                            // empty JSON array before parsing. For example, "IMG_LIST":"" becomes
                            // "IMG_LIST":[], so Gson reads it as an empty list. The match is
                            // literal, so a value written with a space after the colon is left
                            // unchanged.
                            String str = response.get("data").toString();
                            str = str.replace("\"COMMENT_IMG\":\"\"", "\"COMMENT_IMG\":[]");
                            str = str.replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]");
                            ShopDetailEntity entity = new Gson().fromJson(str, ShopDetailEntity.class);
                            baseInterface.setShop(entity);
                            baseInterface.init(entity);
                            break;

                        default:
                            baseInterface.dataError("数据获取失败");
                            break;
                    }

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    baseInterface.dataError("数据获取失败");
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.dataError("数据获取失败");
                }
            }

            @Override
            public void failure() {
                baseInterface.dataError("数据获取失败");
            }
        });
    }

    /**
     * Does nothing for a null entity. The link is made from the user id (0 when logged out), then
     * rootId, then shopId, which is the reverse of the id order in the service presenter. For
     * example, uid 15, rootId 3 and shopId 7 give a link ending in /share/15/3/7.do. The share
     * text puts the shop's address and phone on two lines.
     */
    @Override
    public void share(Activity activity, int rootId, int shopId, ShopDetailEntity entity) {

        //初始化ShareSDK
        if (entity != null) {
            try {
                ShareSDK.initSDK(activity);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();

                String shareUrl = "http://api.share-host.example/base/share/"
                        + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + shopId + ".do";
                String img_SRC = entity.getDataItem().getIMG_SRC();
                oks.setTitle(entity.getDataItem().getTITLE());
                oks.setTitleUrl(shareUrl);
                oks.setText("地址：" + entity.getDataItem().getADDRESS() + "\n电话：" + entity.getDataItem().getMOBILE());
                oks.setUrl(shareUrl);

                oks.setComment("");
                oks.setSite("示例生活");
                oks.setSiteUrl(shareUrl);
                // Uses the app logo instead of the shop image when that image is empty or ends
                // with "/", ".com" or ".gif". For example, a value ending in "photo.gif" is
                // replaced and one ending in ".jpg" is kept.
                if (TextUtils.isEmpty(img_SRC) || img_SRC.endsWith("/") || img_SRC.endsWith(".com") || img_SRC.endsWith(".gif"))
                    img_SRC = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
                oks.setImageUrl(img_SRC);

                oks.setShareContentCustomizeCallback(new ShareContentCustomize());

                // 启动分享GUI
                oks.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like the focus method of the service presenter but is keyed by shopId. FocusDao
     * decides between save and cancel, the icon stays unclickable until a reply, and the local
     * record changes only on the two success codes.
     */
    @Override
    public void focus(final String TAG, final Activity mContext, final int shopId, final int rootId) {
        if (UserManager.getInstance().isLogin()) {
            baseInterface.setIvFocusClickable(false);
            final Map<String, String> params = new HashMap<>();
            String url;
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, shopId)) {
                baseInterface.userEvent(120092);
                url = "/sk/user/cancelStore.do";
                params.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, shopId) + "");
            } else {
                baseInterface.userEvent(120091);
                url = "/sk/user/store.do";
                params.put("rootid", rootId + "");
                params.put("id", shopId + "");
            }
            params.put("userid", UserManager.getInstance().getUid() + "");
            params.put("token", UserManager.getInstance().getToken());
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
                                // The returned record id is stored so a later cancel can send it
                                // as "id".
                                ShareEntity entity = new Gson().fromJson(response.get("data").toString(), ShareEntity.class);
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, shopId, entity.getId().getID());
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
                                // Removing the local record makes the next tap send a save request
                                // again.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, shopId);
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
                    baseInterface.setIvFocusClickable(true);
                    ToastUtil.showShortToast(mContext, "网络出错");
                }
            });
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}

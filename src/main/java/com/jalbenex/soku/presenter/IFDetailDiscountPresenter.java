/*
 * Drives the discount detail screen: sharing, loading the detail, loading related discounts and
 * toggling a favourite. share builds a OnekeyShare panel from the detail entity, and init fetches
 * the detail and passes it to the view as text. relatives fetches the first page of related
 * discounts, drops the current one and caps the rest at four. focus stores or cancels a favourite
 * on the server and mirrors the result in FocusDao, the state these calls share. FocusDao decides
 * whether focus sends a store or a cancel request and holds the share id that a later cancel
 * needs.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.interface1.IFDetailDiscountInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FDetailDiscountModel;
import com.jalbenex.soku.model.VFDetailDiscountModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IFDetailDiscountPresenter extends FDetailDiscountPresenter {
    private IFDetailDiscountInterface baseInterface;
    private final FDetailDiscountModel model;

    public IFDetailDiscountPresenter(IFDetailDiscountInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VFDetailDiscountModel();
    }

    @Override
    public void share(Activity activity, int rootId, DiscountDetailEntity entity, int id) {
        try {
            // ShareSDK is initialised on every call before the panel is built. Any exception
            // during setup or show is only printed, so a failed share leaves no message for the
            // user.
            ShareSDK.initSDK(activity);
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // title标题
            oks.setTitle(entity.getDataItem().getTITLE());
            // titleUrl是标题的网络链接
            oks.setTitleUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            // text是分享文本，为空时使用标题
            String smallText = entity.getDataItem().getSMALL_TEXT();
            // An empty SMALL_TEXT falls back to the title, so the share text matches the title in
            // that case.
            oks.setText(TextUtils.isEmpty(smallText) ? entity.getDataItem().getTITLE() : smallText);

            // imageUrl是图片的网络路径
            //图片地址无效时使用默认图标
            String photoIcon = entity.getDataItem().getIMG_SRC();
            // An empty image source, or one ending in "/", ".com" or ".gif", is replaced by a
            // default logo. For example, an IMG_SRC of "" shares the logo rather than the item's
            // image.
            if (TextUtils.isEmpty(photoIcon) || photoIcon.endsWith("/") || photoIcon.endsWith(".com") || photoIcon.endsWith(".gif")) {
                photoIcon = "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png";
            }
            oks.setImageUrl(photoIcon);
            // url是分享链接
            oks.setUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            // comment是我对这条分享的评论
            oks.setComment(entity.getDataItem().getTITLE());
            // site是分享此内容的网站名称
            oks.setSite("示例站点");
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl("http://api.share-host.example/base/share/" + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0) + "/" + rootId + "/" + id + ".do");
            oks.setShareContentCustomizeCallback(new ShareContentCustomize());

            // 启动分享GUI
            oks.show(activity);

            // The userEvent call is reached only after show() returns without throwing.
            baseInterface.userEvent(120095);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(String tag, final Activity mContext, int rootId, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);

        String url = SortUtil.getUrl(params);
        model.netInitReqeust(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int info = jsonObject.getInt("info");

                    if (21105 == info) {
                        String content =
                                jsonObject.get("data").toString().replace("\"COMMENT_IMG\":\"\"", "\"COMMENT_IMG\":[]").replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]");
                        baseInterface.setInitRequestSuccess(content);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext, "商家信息获取出错");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast(mContext, "商家信息获取出错");
                }
            }

            @Override
            public void failure() {
                ToastUtil.showShortToast(mContext, "网络出错");
            }
        });
    }

    @Override
    public void relatives(String tag, int rootId, final int discountId, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);
        // Five entries are asked for while at most four are shown, since one of them may be the
        // current discount and is removed below.
        params.put("pagenumber", "1");
        params.put("pagecount", "5");
        params.put("sorttype", "0");

        String url = SortUtil.getUrl(params);
        model.netRelativesRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int info = jsonObject.getInt("info");
                    if (21104 == info) {
                        String discountListEntityString = jsonObject.get("data").toString();
                        DiscountListRequestEntity discountListRequestEntity = new Gson().fromJson(discountListEntityString, DiscountListRequestEntity.class);

                        List<DiscountListEntity> list = discountListRequestEntity.getData();
                        // A null or empty list hides the related section instead of showing an
                        // empty one.
                        if (list == null || list.size() <= 0) {
                            baseInterface.setRelativeDiscountVisible(View.GONE);
                            return;
                        }

                        // The loop breaks right after the first removal, so the for-each loop
                        // never continues over the list once it has been changed.
                        for (DiscountListEntity listEntity : list) {
                            if (listEntity.getID() == discountId) {
                                list.remove(listEntity);
                                break;
                            }
                        }

                        // With five results that include the current discount, removal leaves four
                        // and this check does nothing. With five results and no match, the entry
                        // at index 4 is dropped, leaving four.
                        if (list.size() > 4) {
                            list.remove(4);
                        }

                        baseInterface.setRelativeRequestSuccess(list);
                    } else {
                        baseInterface.setRelativeDiscountVisible(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setRelativeDiscountVisible(View.GONE);
                }
            }

            @Override
            public void failure() {
                baseInterface.setRelativeDiscountVisible(View.GONE);
            }
        });
    }

    @Override
    public void focus(String tag, final Activity mContext, final int discountId, final int rootId) {
        if (!UserManager.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // The favourite button stays unclickable until a reply arrives; every branch of success
        // and failure below makes it clickable again.
        baseInterface.setIvFocusClickable(false);

        Map<String, String> params = new HashMap<>();
        String methodName;
        // A stored favourite for this uid, rootId and discountId leads to a cancel request
        // carrying the saved share id. Otherwise a store request with rootid and id is sent.
        if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, discountId)) {
            baseInterface.userEvent(120092);
            methodName = "/sk/user/cancelStore.do";
            params.put("id", FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(),
                    rootId, discountId) + "");
        } else {
            baseInterface.userEvent(120091);
            methodName = "/sk/user/store.do";
            params.put("rootid", "" + rootId);
            params.put("id", "" + discountId);
        }

        // userid and token are added after the branch, so both the store and the cancel request
        // carry them.
        params.put("userid", "" + UserManager.getInstance().getUid());
        params.put("token", UserManager.getInstance().getToken());
        String url = SortUtil.getUrl(params);
        model.netFocusRequest(tag, methodName, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int info = jsonObject.getInt("info");

                    if (22602 == info) {
                        //收藏失败
                        baseInterface.setIvFocusClickable(true);
                        ToastUtil.showShortToast(mContext, "收藏失败");
                    } else if (22603 == info) {
                        //收藏成功
                        baseInterface.setFocus(true);
                        baseInterface.setIvFocusClickable(true);
                        ToastUtil.showShortToast(mContext, "收藏成功");
                        //数据库收藏
                        ShareEntity shareEntity = new Gson().fromJson(jsonObject.get("data").toString(), ShareEntity.class);
                        FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, discountId, shareEntity.getId().getID());
                    } else if (22702 == info) {
                        //取消失败
                        baseInterface.setIvFocusClickable(true);
                        ToastUtil.showShortToast(mContext, "取消失败");
                    } else if (22703 == info) {
                        //取消成功
                        baseInterface.setFocus(false);
                        baseInterface.setIvFocusClickable(true);
                        ToastUtil.showShortToast(mContext, "已取消收藏");
                        // The local record is removed only after the server confirms the cancel,
                        // so a failed cancel keeps it and the next tap tries to cancel again.
                        FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, discountId);
                    } else {
                        // Unknown info codes leave both FocusDao and the favourite icon unchanged
                        // and only show "操作失败".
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
}

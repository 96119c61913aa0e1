/*
 * Drives a shop detail screen: it loads related discounts and related shops, opens a share panel
 * for the shop, and adds or cancels the shop as a favourite for the logged-in user. Each request
 * is sent through the model with a callback, and the callback parses the JSON reply with Gson and
 * pushes the result or a fallback state into the view interface. The favourite toggle relies on
 * FocusDao as a local record keyed by user id, root id and shop id. That record decides whether a
 * tap adds or cancels, and it holds the server id that a later cancel must send.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.entity.ShareEntity;
import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.IFDetailShopInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FDetailShopModel;
import com.jalbenex.soku.model.VFDetailShopModel;
import com.jalbenex.soku.util.ShareContentCustomize;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IFDetailShopPresenter extends FDetailShopPresenter {

    private final FDetailShopModel model;

    /**
     * Kept with its specific interface type so the callbacks below can call the detail-screen
     * methods directly, alongside the reference handed to the superclass.
     */
    private IFDetailShopInterface baseInterface;

    public IFDetailShopPresenter(IFDetailShopInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VFDetailShopModel();
    }

    @Override
    public void relatives(String tag, Fragment fragment, final int rootId, final int shopId) {
        //relative_discounts  获取相关特价
        Map<String, String> discountMap = new HashMap<>();
        // Precondition: the fragment's arguments must carry a ShopDetailEntity under "detail". The
        // related-shops query further down reads its category id, so the same entity feeds both
        // requests and is also handed to the view first.
        ShopDetailEntity shopDetailEntity = (ShopDetailEntity) fragment.getArguments().getSerializable("detail");
        baseInterface.setShopDetailEntity(shopDetailEntity);
        discountMap.put("rootid", "" + rootId);
        discountMap.put("id", "" + shopId);
        String url_discount = SortUtil.getUrl(discountMap);
        model.netDiscountRequest(tag, url_discount, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only info 21504 is treated as usable. Any other code, an empty list, a parse
                    // exception or a network failure all hide the related-discounts section, so it
                    // stays visible only when at least one discount arrives.
                    if (21504 == jsonObject.getInt("info")) {
                        // The "data" node is turned back into a string and parsed as
                        // DiscountListRequestEntity, whose getData() returns the discount items
                        // passed to the view unchanged.
                        List list = new Gson().fromJson(jsonObject.get("data").toString(), DiscountListRequestEntity.class).getData();
                        if (list != null && list.size() > 0) {
                            baseInterface.addDiscounts(list);
                        } else {
                            baseInterface.setRelativeDiscountVisible(View.GONE);
                        }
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

        //relative_shops  获取相关门店
        Map<String, String> shopMap = new HashMap<>();
        shopMap.put("rootid", "" + rootId);
        // Related shops are looked up by the current shop's category rather than its own id,
        // taking page 1 with 5 items and sort type 0.
        shopMap.put("id", "" + shopDetailEntity.getDataItem().getCATEGORY_ID());
        shopMap.put("pagenumber", "" + 1);
        shopMap.put("pagecount", "" + 5);
        shopMap.put("sorttype", "0");
        String url_shops = SortUtil.getUrl(shopMap);
        model.netCateListRequest(tag, url_shops, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (21104 == jsonObject.getInt("info")) {
                        List<FoodListEntity> list = new Gson().fromJson(jsonObject.get("data").toString(), FoodListRequestEntity.class).getData();
                        if (list != null && list.size() > 0) {
                            for (FoodListEntity entity : list) {
                                //相关门店显示，将当前门店过滤掉
                                if (shopId != entity.getID()) {
                                    baseInterface.addShops(entity);
                                }
                            }
                            // setRelativeShopsState is called on every path (success, empty, other
                            // code, exception, failure), so the view always gets a chance to
                            // settle the section after any addShops calls.
                            baseInterface.setRelativeShopsState();
                        } else {
                            baseInterface.setRelativeShopsState();
                        }
                    } else {
                        baseInterface.setRelativeShopsState();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setRelativeShopsState();
                }
            }

            @Override
            public void failure() {
                baseInterface.setRelativeShopsState();
            }
        });
    }

    @Override
    public void share(final Activity activity, final int rootId, final int shopId, ShopDetailEntity shopDetailEntity) {
        //分享
        if (shopDetailEntity != null) {
            try {
                // The share SDK is initialised with the activity on every call, before the
                // OnekeyShare panel is built.
                ShareSDK.initSDK(activity);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // The share link path is uid/rootId/shopId.do, with uid replaced by 0 when nobody
                // is logged in. For example, uid 12, root 3 and shop 45 give ".../12/3/45.do". The
                // same link is used as title link, content link and site link.
                String url = "http://api.share-host.example/base/share/"
                        + (UserManager.getInstance().isLogin() ? UserManager.getInstance().getUid() : 0)
                        + "/" + rootId + "/" + shopId + ".do";
                String imageUrl = shopDetailEntity.getDataItem().getIMG_SRC();
                // title标题，微信、QQ和QQ空间等平台使用
                oks.setTitle(shopDetailEntity.getDataItem().getTITLE());
                // titleUrl QQ和QQ空间跳转链接
                oks.setTitleUrl(url);
                // text是分享文本，所有平台都需要这个字段
                oks.setText("地址：" + shopDetailEntity.getDataItem().getADDRESS() + "\n"
                        + "电话：" + shopDetailEntity.getDataItem().getMOBILE());
                // url在微信、微博，Facebook等平台中使用
                oks.setUrl(url);
                // comment是我对这条分享的评论，仅在人人网和QQ空间使用
                oks.setComment("");
                // site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite("示例网站");
                // siteUrl是分享此内容的网站地址，仅在QQ空间使用
                oks.setSiteUrl(url);
                // Falls back to the fixed logo image when the shop image is empty, or ends in "/",
                // ".com" or ".gif". Otherwise the shop's own image is used.
                oks.setImageUrl(TextUtils.isEmpty(imageUrl)||imageUrl.endsWith("/")||imageUrl.endsWith(".com")||imageUrl.endsWith(".gif")? "http://static.share-host.example/soku/image/2016/10/24/1/54/55/logo.png" : imageUrl);
                oks.setShareContentCustomizeCallback(new ShareContentCustomize());
                // 启动分享GUI
                oks.show(activity);
            } catch (Exception e) {
                // Any exception while building or showing the panel is only printed, so the user
                // sees no share panel and no message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void focus(String tag, final Activity mContext, final int shopId, final int rootId) {
        // Without a login nothing is sent; the user is taken to LoginActivity instead.
        if (UserManager.getInstance().isLogin()) {
            // The favourite button stays unclickable until a reply or failure comes back, so
            // repeated taps cannot send overlapping requests.
            baseInterface.setIvFocusClickable(false);
            Map<String, String> map = new HashMap<>();
            String postPath = null;
            // The local FocusDao record picks the direction. A stored favourite means cancel,
            // which needs the server id saved when it was added. Otherwise an add is sent with
            // rootid and the shop id.
            if (FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, shopId)) {
                // A separate user-event code is reported for cancel and for add before the request
                // goes out.
                baseInterface.userEvent(120092);
                postPath = "/sk/user/cancelStore.do";
                map.put("id", "" + FocusDao.getInstance().getShareId(UserManager.getInstance().getUid(), rootId, shopId));
            } else {
                baseInterface.userEvent(120091);
                postPath = "/sk/user/store.do";
                map.put("rootid", "" + rootId);
                map.put("id", "" + shopId);
            }
            // Both add and cancel requests carry the user id and token alongside the
            // action-specific fields.
            map.put("userid", "" + UserManager.getInstance().getUid());
            map.put("token", UserManager.getInstance().getToken());
            String url = SortUtil.getUrl(map);
            model.netFocusRequest(tag, postPath, url, new IResultCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    try {
                        int info = jsonObject.getInt("info");
                        // 22602 and 22702 report failure of add and cancel and only re-enable the
                        // button. 22603 and 22703 also flip the favourite icon and update
                        // FocusDao.
                        switch (info) {
                            case 22602:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏失败");
                                break;
                            case 22603:
                                baseInterface.setFocus(true);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "收藏成功");
                                ShareEntity shareEntity = new Gson().fromJson(jsonObject.get("data").toString(), ShareEntity.class);
                                // Saves the id returned in "data" so a later cancel can send it as
                                // "id".
                                FocusDao.getInstance().addFocus(UserManager.getInstance().getUid(), rootId, shopId, shareEntity.getId().getID());
                                break;
                            case 22702:
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "取消失败");
                                break;
                            case 22703:
                                baseInterface.setFocus(false);
                                baseInterface.setIvFocusClickable(true);
                                ToastUtil.showShortToast(mContext, "已取消收藏");
                                // Deleting the local record makes the next tap send an add again.
                                FocusDao.getInstance().removeFocus(UserManager.getInstance().getUid(), rootId, shopId);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A reply that cannot be read re-enables the button and shows a generic
                        // failure toast.
                        baseInterface.setIvFocusClickable(true);
                        ToastUtil.showShortToast(mContext, "操作失败");
                    }
                }

                @Override
                public void failure() {
                    // On a network failure nothing changes locally; the button is just made
                    // clickable again.
                    baseInterface.setIvFocusClickable(true);
                    ToastUtil.showShortToast(mContext, "网络出错");
                }
            });
        } else {
            //收藏并且没有登录下的登录
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }

    }
}

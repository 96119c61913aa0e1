/*
 * Handles a Umeng push message: it parses the JSON body into a UMessage, reports the click to
 * UTrack, then reads the scheme extra to decide which screen to open. shareOpen picks a detail
 * activity by rootId, orderDetail opens an order by orderId and bonusId, and shareNews picks a
 * news activity by rootId. Each activity is started from this service with FLAG_ACTIVITY_NEW_TASK.
 * Any parse or lookup failure is caught and printed, so the message is dropped without crashing.
 */
package com.jalbenex.soku.service;

import android.content.Context;
import android.content.Intent;

import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.DetailBusinessActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.activity.OrderDetailActivity;
import com.jalbenex.soku.util.Utils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.common.AgooConstants;
import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // A body that fails to parse throws here, and the outer catch ends handling before the
            // click is tracked.
            JSONObject json = new JSONObject(intent.getStringExtra(AgooConstants.MESSAGE_BODY));
            UMessage msg = new UMessage(json);
            // The click is tracked before routing, so it is reported even when the scheme is
            // unknown or its extras fail to parse.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);

            // Holds the custom keys of the push payload; scheme, rootId, itemId, orderId and
            // bonusId are all read from this map as strings.
            Map<String, String> extraSet = msg.extra;
            // A missing scheme gives null, which matches no branch, so the message is only
            // tracked.
            String scheme = extraSet.get("scheme");
            try {
                // Putting the literal first lets a null scheme compare as false instead of
                // throwing.
                if ("shareOpen".equals(scheme)) {
                    // 分享卡片
                    int rootId = Integer.parseInt(extraSet.get("rootId"));
                    // Like rootId above, a missing or non-numeric itemId throws
                    // NumberFormatException, which the middle catch prints.
                    int itemId = Integer.parseInt(extraSet.get("itemId"));
                    // Zero in either id means there is nothing to open, so the message is dropped;
                    // for example, rootId 5 with itemId 0 returns without starting anything.
                    if (itemId != 0 && rootId != 0) {
                        Intent intent2;
                        // rootId selects the detail screen: 9 and 10 both open the news detail, 5
                        // and 11 to 14 share the shop detail, and any value not listed, such as 3,
                        // also falls back to the shop detail.
                        switch (rootId) {
                            case 1: // 优惠券
                                intent2 = new Intent(context,
                                        DetailEventActivity.class);
                                break;
                            case 2: // 特卖
                                intent2 = new Intent(context,
                                        DetailDiscountActivity.class);
                                break;
                            case 4: // 汽车
                                intent2 = new Intent(context,
                                        DetailAutomobileActivity.class);
                                break;
                            case 5: // 购物
                                intent2 = new Intent(context,
                                        DetailShopActivity.class);
                                break;
                            case 6: // 交易
                                intent2 = new Intent(context,
                                        DetailSecondhandActivity.class);
                                break;
                            case 7: // 租房
                                intent2 = new Intent(context,
                                        DetailRentActivity.class);
                                break;
                            case 8: // 招聘
                                intent2 = new Intent(context,
                                        DetailRecuritActivity.class);
                                break;
                            case 9:
                                intent2 = new Intent(context,
                                        DetailNewsActivity.class);
                                break;
                            case 10:
                                intent2 = new Intent(context,
                                        DetailNewsActivity.class);
                                break;
                            case 11: // 餐饮
                                intent2 = new Intent(context,
                                        DetailShopActivity.class);
                                break;
                            case 12: // 丽人
                                intent2 = new Intent(context,
                                        DetailShopActivity.class);
                                break;
                            case 13: // 结婚
                                intent2 = new Intent(context,
                                        DetailShopActivity.class);
                                break;
                            case 14: // 宾馆
                                intent2 = new Intent(context,
                                        DetailShopActivity.class);
                                break;
                            case 15: // 同城圈
                                intent2 = new Intent(context,
                                        DetailFriendsActivity.class);
                                break;
                            case 16: // 聊天
                                intent2 = new Intent(context,
                                        DetailChatActivity.class);
                                break;
                            case 17: // 公司
                                intent2 = new Intent(context,
                                        DetailBusinessActivity.class);
                                break;
                            case 18: // 长租
                                intent2 = new Intent(context,
                                        DetailForRentActivity.class);
                                break;
                            case 19: // 服务
                                intent2 = new Intent(context,
                                        DetailServiceActivity.class);
                                break;
                            case 20: // 家政
                                intent2 = new Intent(context, DetailJobActivity.class);
                                break;
                            default:
                                intent2 = new Intent(context,
                                        DetailShopActivity.class);
                                break;
                        }
                        // Each detail screen receives the item under id and the category under
                        // rootid, in lower case.
                        intent2.putExtra("id", itemId);
                        intent2.putExtra("rootid", rootId);
                        // Starting an activity from a service context, which has no task of its
                        // own, requires FLAG_ACTIVITY_NEW_TASK.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                    } else {
                        return;
                    }
                } else if ("orderDetail".equals(scheme)) {
                    // 跳转到订单详情
                    try {
                        // Both ids must parse, and a failure is caught locally so nothing opens;
                        // for example, orderId 42 with bonusId 0 builds the intent through
                        // OrderDetailActivity.getIntentToMe(context, 42, 0).
                        int bonusId = Integer.parseInt(extraSet.get("bonusId"));
                        int orderId = Integer
                                .parseInt(extraSet.get("orderId"));
                        Intent intent2 = OrderDetailActivity.getIntentToMe(
                                context, orderId, bonusId);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("shareNews".equals(scheme)) {
                    // 分享卡片
                    try {
                        int rootId = Integer.parseInt(extraSet.get("rootId"));
                        int newsId = Integer.parseInt(extraSet.get("itemId"));
                        Intent intent2;
                        // rootId 4 opens the picture layout, 8 opens the video layout, and every
                        // other value opens the common news screen; unlike shareOpen, an id of
                        // zero is not rejected.
                        switch (rootId) {
                            case 4:
                                intent2 = NewsPicsActivity.getIntent2Me(context,
                                        newsId, rootId);
                                break;
                            case 8:
                                intent2 = NewsVideoActivity
                                        .getIntent2Me(context, newsId, rootId);
                                break;
                            default:
                                intent2 = NewsCommonActivity.getIntent2Me(
                                        context, newsId, rootId);
                                break;
                        }
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The built intent is passed through Utils.getMyIntent along with 120283,
                        // and the result is what gets started.
                        startActivity(Utils.getMyIntent(intent2, 120283));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Catches failures from the shareOpen branch, which has no catch of its own, such
                // as an unparseable rootId.
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Covers the body parse, the UMessage construction and the click tracking.
            e.printStackTrace();
        }
    }
}

/*
 * Fetches one coupon's order detail for the logged-in user and hands it to the view, or shows a
 * failure toast. The request is signed with the user id, token and coupon id, and only info 23303
 * is parsed into an OrderDetailEntity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.OrderDetailEntity;
import com.jalbenex.soku.interface1.ICouponDetailInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.OrderDetailModel;
import com.jalbenex.soku.model.VOrderDetailModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICouponDetailPresenter extends CouponDetailPresenter {
    private final OrderDetailModel model;
    private ICouponDetailInterface baseInterface;

    public ICouponDetailPresenter(ICouponDetailInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VOrderDetailModel();
    }

    @Override
    public void netRequest(String tag, final Activity mContext, int id) {
        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("userid", UserManager.getInstance().getUid() + "");
        urlMap.put("token", UserManager.getInstance().getToken());
        urlMap.put("id", id + "");
        String url = SortUtil.getUrl(urlMap);
        model.netRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject data) {
                try {
                    // On success the entity goes first to setOrder, then to setNetRequestSuccess
                    // with an empty string as its first argument.
                    if (23303 == data.getInt("info")) {
                        Gson gson = new Gson();
                        OrderDetailEntity orderDetail = gson.fromJson(data.get("data").toString(), OrderDetailEntity.class);
                        baseInterface.setOrder(orderDetail);
                        baseInterface.setNetRequestSuccess("", orderDetail);
                    } else {
                        // Other codes, unreadable replies and network failures all show the same
                        // toast and leave the view unchanged.
                        ToastUtil.show(mContext, "卡券获取失败");
                    }
                } catch (Exception e) {
                    ToastUtil.show(mContext, "卡券获取失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                ToastUtil.show(mContext, "卡券获取失败");
            }
        });
    }
}

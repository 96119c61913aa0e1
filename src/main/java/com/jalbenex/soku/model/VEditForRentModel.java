/*
 * Validates and then submits an edit of a posting that has a desired layout, an area, an expected
 * rent, a phone number and body text. netRequets runs checkCanSubmit and returns failure without
 * sending a request when a rule fails. Otherwise it sends the token, the user id, the two ids and
 * seven matching updkey and updvalue entries, with the context text in a separate map, through
 * SortUtil.getUrl to Constant.EIDT_RENT. The reply is passed to IResultCallBack.
 */
package com.jalbenex.soku.model;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VEditForRentModel extends BaseModel {
    /**
     * categoryId is validated and sent as CATEGORY_ID, while categoryid fills RENT_TYPE; companyId
     * goes out as rootid and carId as id. companyName is written into the WECHAT slot and buyPrice
     * into PRICE, both trimmed, so neither may be null.
     */
    public void netRequets(int categoryId, final int categoryid, final String buyPrice, final
    int companyId, final int buyType, String companyName, final String key, final String
    mobile, final String context, final int carId ,final IResultCallBack carLab) {
        //入参合法性判断
        if (!checkCanSubmit(categoryId, key, buyType, buyPrice, context, mobile, PPApplication
                .getContext())) {
            carLab.failure();
            return;
        }
        final Map<String, String> updParam = new HashMap<>();
        final Map<String, String> ctxParam = new HashMap<>();
        //获取用户信息
        UserEntity userEntity = UserManager.getInstance().getUserInfo();

        updParam.put("token", userEntity.getToken());
        updParam.put("userid", "" + userEntity.getUid());
        updParam.put("rootid", "" + companyId);
        updParam.put("id", "" + carId);
        String newKey = "";
        try {
            // Encoding twice turns a comma in the title into %252C, so it cannot shift the
            // positions in updvalue.
            newKey = URLEncoder.encode(URLEncoder.encode(key, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // There are always seven keys with seven values matched by position. For example,
        // categoryId 2, categoryid 1, buyType 5, mobile "12345", title "t", companyName "w" and
        // buyPrice "800" give "2,1,5,12345,t,w,800".
        updParam.put("updkey", "CATEGORY_ID,RENT_TYPE,LOCATION_CODE,MOBILE,TITLE,WECHAT,PRICE");
        updParam.put("updvalue", categoryId+ "," + categoryid + "," + buyType+ "," +
                     mobile.trim() + "," + newKey+"," + companyName.trim() + ","  + buyPrice.trim() );
        // The body text stays out of updParam and is merged in by SortUtil.getUrl.
        ctxParam.put("context", context);

        String param = SortUtil.getUrl(updParam, ctxParam);
        DataRequest request = new DataRequest(Constant.EIDT_RENT, param, new Response
                .Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                carLab.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                carLab.failure();
            }
        });
        request.setTag("");
        //把这个request加入到请求队列中
        apiQueue.add(request);

    }

    /**
     * Checks the title, the layout id, the area, the expected rent and then the phone number,
     * which needs at least five trimmed characters. The first failure shows its toast and returns
     * false. key, buyPrice and mobile must not be null, because each is trimmed.
     */
    private boolean checkCanSubmit(int categoryId, String key, int buyType, String buyPrice,
                                   String context, String mobile, Context context1) {

        if (TextUtils.isEmpty(key.trim())) {
            ToastUtil.show(context1, "请填写标题");
            return false;
        } else if (categoryId == 0) {
            ToastUtil.show(context1, "请选择期望户型");
            return false;
        } else if (buyType == 0) {
            ToastUtil.show(context1, "请选择所在区域");
            return false;
        } else if (TextUtils.isEmpty(buyPrice.trim())) {
            ToastUtil.show(context1, "请填写期望租金");
            return false;
        } else if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(context1, "请填写电话，不少于5位");
            return false;
        }
        return true;
    }
}

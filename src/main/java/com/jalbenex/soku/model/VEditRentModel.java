/*
 * Validates a rental listing edit and, when it passes, sends one update request that may carry
 * image data. checkCanSubmit gets the application context itself and stops at the first failing
 * rule with a toast; netRequets then reports failure without any network call. After validation,
 * param gets the user token and uid, the record ids, and six or seven column names in updkey
 * paired by position with updvalue. IMG_SRC is added only when updstr is non-empty, and updPic
 * only when updimg is non-empty. The description travels in sparam, SortUtil.getUrl merges both
 * maps, and the reply reaches the caller through IResultCallBack.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VEditRentModel extends BaseModel {
    /**
     * title, money, wechat and mobile must be non-null, because they are trimmed or encoded.
     * updstr and updimg may be null or empty, which leaves the image entries out.
     */
    public void netRequets(int itemtype, String money, int rootid, int locationcode, String wechat, String title, String mobile,
                           String context, ArrayList<String> selectedlist, String updimg, String updstr, int id, IResultCallBack callback) {
        // itemtype is passed to checkCanSubmit, so the type check tests the chosen item type.
        if (!checkCanSubmit(title, itemtype, locationcode, money, mobile, selectedlist)) {       //检查先决条件
            callback.failure();
            return;
        }
        Map<String, String> param = new HashMap<>();
        final Map<String, String> sparam = new HashMap<>();
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        param.put("token", userInfo.getToken());
        param.put("userid", userInfo.getUid() + "");
        param.put("rootid", rootid + "");
        param.put("id", id + "");

        // 标题做两次 URL 编码
        String title2 = "";
        try {
            // Only the title is encoded twice, so a comma in it arrives as %252C instead of
            // splitting updvalue; the other text values are only trimmed.
            title2 = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For example, with updstr empty, an itemtype of 3 and a money of " 50 ", updvalue starts
        // 3,50 and ends with mobile. A non-empty updstr adds IMG_SRC as the seventh key and
        // appends updstr as the last value.
        if (TextUtils.isEmpty(updstr)) {      //图片地址
            param.put("updkey", "CATEGORY_ID,RENT_PRICE,LOCATION_CODE,WECHAT,TITLE,MOBILE");
            param.put("updvalue", itemtype + "," + money.trim() + "," + locationcode + "," + wechat.trim() + "," + title2 + "," + mobile);
        } else {
            param.put("updkey", "CATEGORY_ID,RENT_PRICE,LOCATION_CODE,WECHAT,TITLE,MOBILE,IMG_SRC");
            param.put("updvalue", itemtype + "," + money.trim() + "," + locationcode + "," + wechat.trim() + "," + title2 + "," + mobile + "," + updstr);
        }

        // updPic is sent as its own parameter, outside the updkey/updvalue pair, and only when
        // updimg has text.
        if (!TextUtils.isEmpty(updimg)) {
            param.put("updPic", updimg);
        }
        sparam.put("context", context);
        String url = SortUtil.getUrl(param, sparam);
        DataRequest dataRequest = new DataRequest(Constant.EIDT_RENT, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callback.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callback.failure();
            }
        });
        dataRequest.setTag("");
        // The inherited apiQueue runs the request asynchronously, so the callback fires only after
        // netRequets has returned.
        apiQueue.add(dataRequest);
    }

    /**
     * Rules run in the order title, type, area, rent and phone; the first rule that fails shows
     * its toast and returns false. A zero in itemtype or locationcode means nothing was selected.
     */
    private boolean checkCanSubmit(String title, int itemtype, int locationcode, String money, String mobile, ArrayList<String> selectedlist) {
        Context context = PPApplication.getContext();
        if (TextUtils.isEmpty(title.trim())) {     //标题
            ToastUtil.show(context, "请填写标题");
            return false;
        }

        if (itemtype == 0) {      //类型
            ToastUtil.show(context, "请选择类型");
            return false;
        }

        if (locationcode == 0) {      //地址
            ToastUtil.show(context, "请选择地区");
            return false;
        }

        if (TextUtils.isEmpty(money.trim())) {     //金额
            ToastUtil.show(context, "请填写每周租金，小数点后不超过两位");
            return false;
        }

        // The phone is trimmed before its length is counted, so " 1234 " is rejected as four
        // characters, while "12345" passes.
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        }
        return true;
    }
}

/*
 * Validates a secondhand listing edit and, on success, sends one update request that may carry
 * image data. netRequets calls checkCanSubmit first, and a failing rule ends in a toast plus
 * callback.failure, with no request sent. Otherwise param carries the user token, uid and record
 * ids, plus seven or eight column names in updkey that match updvalue by position, with IMG_SRC
 * only when updstr has text. The description goes into sparam, both maps pass through
 * SortUtil.getUrl, and Volley's listeners relay the outcome to IResultCallBack. checkCanSubmit is
 * public and takes a Context, so it can also be called on its own.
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

public class VEditSecondhandModel extends BaseModel {
    /**
     * title and wechat must be non-null, because they are used without a null test. The check
     * below rejects a null price or mobile before either is trimmed.
     */
    public void netRequets(int rootid, int id, String updimg, int stype, String price, int locationcode, String mobile, String wechat,
                           String title, String context, ArrayList<String> selectedlist, int categoryid, String updstr, IResultCallBack callback) {
        if (!checkCanSubmit(PPApplication.getContext(), title, stype, categoryid, locationcode, price, mobile, selectedlist)) {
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
            // Double encoding turns a comma in the title into %252C, so it cannot be read as an
            // updvalue separator.
            title2 = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // updvalue is positional: stype fills TRADE_TYPE as the second item, and the image source,
        // when present, comes last under IMG_SRC.
        if (TextUtils.isEmpty(updstr)) {      //图片地址
            param.put("updkey", "CATEGORY_ID,TRADE_TYPE,PRICE,LOCATION_CODE,MOBILE,WECHAT,TITLE");
            param.put("updvalue", categoryid + "," + stype + "," + price.trim() + "," + locationcode + "," + mobile.trim() + "," + wechat.trim() + "," + title2);
        } else {
            param.put("updkey", "CATEGORY_ID,TRADE_TYPE,PRICE,LOCATION_CODE,MOBILE,WECHAT,TITLE,IMG_SRC");
            param.put("updvalue", categoryid + "," + stype + "," + price.trim() + "," + locationcode + "," + mobile.trim() + "," + wechat.trim() + "," + title2 + "," + updstr);
        }

        // updPic is added only when updimg has text and stays outside the updkey/updvalue pair.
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
        // The inherited apiQueue runs the request asynchronously, so netRequets returns before
        // either callback runs.
        apiQueue.add(dataRequest);
    }

    /**
     * Rules are checked in the order title, category, type, location, price and phone, and the
     * first failure toasts and returns false. A zero in categoryid, stype or locationcode means
     * nothing was chosen.
     */
    public boolean checkCanSubmit(Context context, String title, int stype, int categoryid, int locationcode, String price, String mobile, ArrayList<String> selectedlist) {
        if (TextUtils.isEmpty(title.trim())) {     //标题
            ToastUtil.show(context, "请填写标题");
            return false;
        }

        if (categoryid == 0) {      //分类
            ToastUtil.show(context, "请选择分类");
            return false;
        }

        if (stype == 0) {      //类型
            ToastUtil.show(context, "请选择类型");
            return false;
        }

        if (locationcode == 0) {      //位置
            ToastUtil.show(context, "请选择位置");
            return false;
        }

        // A null or empty price is rejected here.
        if (TextUtils.isEmpty(price)) {     //价格
            ToastUtil.show(context, "请填写价格，小数点后不超过两位");
            return false;
        }

        // isEmpty also catches null, so a missing mobile is rejected before trim() could throw.
        // Inner spaces are kept, so "12 34" counts as five characters and passes.
        if (TextUtils.isEmpty(mobile) || mobile.trim().length() < 5) {
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        }

        return true;
    }
}

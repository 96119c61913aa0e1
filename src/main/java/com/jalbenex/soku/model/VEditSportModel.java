/*
 * Sends an edit of an existing listing to the server, and separately checks listing form fields.
 * netRequets reads the current user from UserManager and double URL-encodes five free-text fields.
 * It then packs the columns to change into a comma-joined updkey list with a matching updvalue
 * list. Both parameter maps go through SortUtil.getUrl, and one DataRequest is queued to
 * Constant.EIDT_RENT; its JSON reply or failure goes straight to the callback. checkCanSubmit is
 * independent: it stops at the first bad field and shows a toast naming it.
 */
package com.jalbenex.soku.model;

import android.app.Activity;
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
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VEditSportModel extends BaseModel {
    /**
     * Returns nothing; the outcome arrives only through iResultCalBack once the queued request
     * completes.
     */
    public void netRequets(int itemid, int rootid, String oldId, String oldImgSrc,
                           String title, int category_id, String start_time,
                           String end_time, int location_code, String address,
                           String person, String eqpt, String agerange,
                           boolean needNeed, String need, String needother, String context,
                           String mobile, String wechat, ArrayList<String> imgs,
                           double longitute, double latitude,Activity mContext,
                           int requestcode, final IResultCallBack iResultCalBack) {
        final Map<String, String> param = new HashMap<>();
        final Map<String, String> postparam = new HashMap<>();
        // The user returned here is dereferenced at once, so getUserInfo must return a user or
        // this throws NullPointerException.
        UserEntity entity = UserManager.getInstance().getUserInfo();
        param.put("token", entity.getToken());
        param.put("userid", "" + entity.getUid());
        param.put("rootid", "" + itemid);
        param.put("id", "" + rootid);
        String sEqpt = eqpt;
        String sAgerange = agerange;
        String sMobile = mobile;
        String sAddress = address;
        String sTitle = title;
        // Fields that fail to encode keep their raw value
        try {
             // Encoding twice turns a space into "+" and then "%2B", and a comma into "%2C" and
             // then "%252C", so these five fields cannot add separators to updvalue. A null in any
             // of them throws NullPointerException, which is not caught.
             sTitle = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
             sEqpt = URLEncoder.encode(URLEncoder.encode(eqpt, "utf-8"), "utf-8");
             sMobile = URLEncoder.encode(URLEncoder.encode(mobile, "utf-8"), "utf-8");
             sAgerange = URLEncoder.encode(URLEncoder.encode(agerange, "utf-8"), "utf-8");
             sAddress = URLEncoder.encode(URLEncoder.encode(address, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // updkey and updvalue are matched by position, so each branch keeps its key list and value
        // list the same length and order; editing one without the other shifts every later column.
        // With no old image source, the IMG_SRC column is left out.
        if(TextUtils.isEmpty(oldImgSrc)) {
            param.put("updkey", "CATEGORY_ID,START_TIME,END_TIME,LOCATION_CODE,ADDRESS,LONGITUDE,LATITUDE,PERSON,EQPT,AGERANGE,MOBILE,WECHAT,TITLE");
            // person, wechat and the two times are joined unencoded, so a comma inside any of them
            // adds an element to the list. The doubles print in Java's default form, e.g. 31.2
            // stays "31.2".
            param.put("updvalue", category_id + "," + start_time + "," + end_time + ","
                    + location_code + "," + sAddress + "," + longitute + "," + latitude + ","
                    + person + "," + sEqpt + "," + sAgerange + "," + sMobile + "," + wechat + "," + sTitle);
        } else {
            // IMG_SRC sits between WECHAT and TITLE here, and oldImgSrc is placed at the same
            // position in the value list, unencoded.
            param.put("updkey", "CATEGORY_ID,START_TIME,END_TIME,LOCATION_CODE,ADDRESS,LONGITUDE,LATITUDE,PERSON,EQPT,AGERANGE,MOBILE,WECHAT,IMG_SRC,TITLE");
            param.put("updvalue", category_id + "," + start_time + "," + end_time + ","
                    + location_code + "," + sAddress + "," + longitute + "," + latitude + ","
                    + person + "," + sEqpt + "," + sAgerange + "," + sMobile + "," + wechat + "," + oldImgSrc + "," + sTitle);
        }
        // updPic is sent only when an old id is given; a null or empty oldId leaves it out.
        if(!TextUtils.isEmpty(oldId)) {
            param.put("updPic", oldId);
        }
        // The free-text body goes in the post map rather than the comma list, so it is not encoded
        // here and may contain commas.
        postparam.put("context", context);
        // Both maps are turned into the single parameter string that DataRequest receives.
        String paramStr = SortUtil.getUrl(param,postparam);
        LogUtil.showLog("neturlll", "http://api.backend.example" + Constant.EIDT_RENT);
        DataRequest request = new DataRequest(Constant.EIDT_RENT, paramStr, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                iResultCalBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                iResultCalBack.failure();
            }
        });
        request.setTag("");
        // apiQueue is inherited; the request runs asynchronously once added.
        apiQueue.add(request);
    }

    /**
     * Checks run in this order: title, category, region, price, phone. The first failure shows its
     * toast and returns false, so only one message appears at a time. A zero category_id or
     * location_code is rejected. Every string is trimmed without a null check, so null input
     * throws. Example: phone " 1234 " trims to length 4 and fails the five-character minimum.
     */
    private boolean checkCanSubmit (String title, int category_id, int location_code,
                          String startPrice, String phone, ArrayList<String> imgs) {
        Context context = PPApplication.getContext();
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(context, "请填写标题");
            return false;
        }
        if (category_id == 0) {
            ToastUtil.show(context, "请选择类型");
            return false;
        }
        if (location_code == 0) {
            ToastUtil.show(context, "请选择地区");
            return false;
        }
        if (TextUtils.isEmpty(startPrice.trim())) {
            ToastUtil.show(context, "请填写每周租金，小数点后不超过两位");
            return false;
        }
        if (TextUtils.isEmpty(phone.trim()) || phone.trim().length()<5) {
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        }
        return true;
    }
}

/*
 * Validates and then submits an edit of a vehicle listing. netRequets first runs checkCanSubmit,
 * which shows a toast for the first field that fails and makes the method report failure without
 * any network call. When the check passes, it builds matching comma-separated updkey and updvalue
 * lists, with the free-text context kept in a separate map. SortUtil.getUrl merges both maps, and
 * the result is posted to Constant.EIDT_RENT. The server reply, or a request failure, is passed to
 * the IResultCallBack.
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

public class VEditAutomobileModel extends BaseModel {

    /**
     * rentId is sent as rootid and categoryId as id, while the lower-case categoryid supplies the
     * CATEGORY_ID update value. Because true is passed as isEdit, the picture rule in
     * checkCanSubmit never rejects this call.
     */
    public void netRequets(int rentId, int categoryId, String picKey, String typeIds,
                           final int buyType, final int categoryid, final int gearBox,
                           final int buyTime, final String price, final String mileage
            , final String mobile, final String wechat, final String key, final String
                                   carType, String gasVolume, final String context,
                           final ArrayList<String> listPics, final IResultCallBack carLab) {
        //入参合法性判断
        if (!checkCanSubmit(true, key, PPApplication.getContext(), gearBox, buyTime, categoryid,
                carType, mileage, price, mobile, listPics)) {
            // Validation has already shown its own toast, so the caller only gets the bare failure
            // signal.
            carLab.failure();
            return;
        }
        final Map<String, String> updParam = new HashMap<>();
        Map<String, String> ctxParam = new HashMap<>();
        //获取用户信息
        UserEntity userEntity = UserManager.getInstance().getUserInfo();

        updParam.put("token", userEntity.getToken());
        updParam.put("userid", "" + userEntity.getUid());
        updParam.put("rootid", "" + rentId);
        updParam.put("id", "" + categoryId);

        //mileage处理
        String miles = mileage.replace("公里", "");
        // These empty defaults remain if encoding throws. By this point the mileage has lost its
        // 公里 suffix, so "12000公里" is sent as "12000".
        String newKey = "";
        String newCarType = "";
        String newGasVolume = "";
        try {
            // Title, car type and gas volume are URL-encoded twice, so a comma in them cannot
            // split the comma-separated updvalue: "A,B" becomes "A%252CB".
            newKey = URLEncoder.encode(URLEncoder.encode(key, "utf-8"), "utf-8");
            newCarType = URLEncoder.encode(URLEncoder.encode(carType, "utf-8"), "utf-8");
            newGasVolume = URLEncoder.encode(URLEncoder.encode(gasVolume, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Keys and values are matched by position. Without typeIds, eleven keys pair with eleven
        // values and buyType fills the LOCATION_CODE slot. A non-empty typeIds adds a twelfth key,
        // IMG_SRC, whose value is the typeIds string.
        if (TextUtils.isEmpty(typeIds)) {
            updParam.put("updkey", "CATEGORY_ID,GEAR_BOX,BUY_TIME,PRICE,MILES,MOBILE,WECHAT," +
                    "LOCATION_CODE,TITLE,CAR_TYPE,GAS_VOLUME");
            updParam.put("updvalue", categoryid + "," + gearBox + "," + buyTime + "," + price
                    .trim() + "," + miles + "," + mobile.trim() + "," + wechat.trim() + "," +
                    buyType + "," + newKey + "," + newCarType + "," + newGasVolume);
        } else {
            updParam.put("updkey", "CATEGORY_ID,GEAR_BOX,BUY_TIME,PRICE,MILES,MOBILE,WECHAT," +
                    "LOCATION_CODE,TITLE,CAR_TYPE,GAS_VOLUME,IMG_SRC");
            updParam.put("updvalue", categoryid + "," + gearBox + "," + buyTime + "," + price
                    .trim() + "," + miles + "," + mobile.trim() + "," + wechat.trim() + "," +
                    buyType + "," + newKey + "," + newCarType + "," + newGasVolume + "," +
                    typeIds);
        }
        // updPic is sent only when picKey is non-empty; otherwise the parameter is left out.
        if (!TextUtils.isEmpty(picKey)) {
            updParam.put("updPic", picKey);
        }

        // The body text goes into its own map and is passed to SortUtil.getUrl as a second
        // argument, separate from the update keys.
        ctxParam.put("context", context);

        String param = SortUtil.getUrl(updParam, ctxParam);

        DataRequest request = new DataRequest(Constant.EIDT_RENT, param, new Response.Listener<JSONObject>() {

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
     * Checks the fields in a fixed order and stops at the first one that fails, showing one toast
     * and returning false. For example, with an empty title and buyTime 0, only the title message
     * appears. A value of 0 means no year, brand or gearbox has been selected. The phone number
     * must have at least five characters after trimming. The picture rule is skipped whenever
     * isEdit is true. key and listPics must not be null, because key.trim() and listPics.size()
     * are always evaluated.
     */
    public boolean checkCanSubmit(boolean isEdit, String key, Context context, int gearBox, int
            buyTime, int categoryid, String carType, String mileage, String price, String mobile,
                                  ArrayList<String> listPics) {
        if (TextUtils.isEmpty(key.trim())) {
            ToastUtil.show(context, "请填写标题");
            return false;
        } else if (buyTime == 0) {
            ToastUtil.show(context, "请选择年份");
            return false;
        } else if (categoryid == 0) {
            ToastUtil.show(context, "请选择品牌");
            return false;
        } else if (gearBox == 0) {
            ToastUtil.show(context, "请选择变速箱类型");
            return false;
        } else if (TextUtils.isEmpty(carType)) {
            ToastUtil.show(context, "请填写车辆型号");
            return false;
        } else if (TextUtils.isEmpty(mileage)) {
            ToastUtil.show(context, "请填写公里数");
            return false;
        } else if (TextUtils.isEmpty(price)) {
            ToastUtil.show(context, "请填写价格，小数点后不超过两位");
            return false;
        } else if (TextUtils.isEmpty(mobile) || mobile.trim().length() < 5) {
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        } else if (!(listPics.size() >= 2 || isEdit)) {
            ToastUtil.show(context, "至少上传一张图片");
            return false;
        }
        return true;
    }

}

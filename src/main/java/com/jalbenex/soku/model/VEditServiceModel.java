/*
 * Validates a service listing edit and, if it is accepted, sends one update request that may carry
 * image data. netRequets runs checkCanSubmit first; the first failing rule shows a toast, and the
 * caller gets failure without any request being sent. Otherwise param holds the user token, uid
 * and record ids, plus six or seven column names in updkey matched by position with updvalue. The
 * merchant name travels as NAME, and IMG_SRC is added only when updstr has text. The description
 * goes into sparam, SortUtil.getUrl merges the maps, and the Volley listeners forward the outcome
 * to IResultCallBack.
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

public class VEditServiceModel extends BaseModel {
    /**
     * title, company, mobile and wechat must be non-null, because they are trimmed or encoded.
     * selectedlist must be non-null too, because its size is read during validation.
     */
    public void netRequets(int rootid, int id, String updimg, String title, int categoryid, int locationcode, String company, String context,
                           String mobile, String wechat, ArrayList<String> selectedlist, String updstr, IResultCallBack callback) {
        // needImage is passed as true, so the picture-count rule at the end of checkCanSubmit does
        // not reject this request.
        if (!checkCanSubmit(true,PPApplication.getContext(), title, categoryid, locationcode, company, mobile, selectedlist)) {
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

        // 文本字段做两次 URL 编码
        String title2 = "";
        String company2 = "";
        try {
            // Title and company are encoded twice, so a comma in either arrives as %252C and
            // cannot split updvalue.
            title2 = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
            company2 = URLEncoder.encode(URLEncoder.encode(company, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The company value fills NAME, the fifth key. A non-empty updstr adds IMG_SRC as the
        // seventh key and is appended as the last value.
        if (TextUtils.isEmpty(updstr)) {      //图片地址
            param.put("updkey", "CATEGORY_ID,LOCATION_CODE,WECHAT,TITLE,NAME,MOBILE");
            param.put("updvalue", categoryid + "," + locationcode + "," + wechat.trim() + "," + title2 + ","+ company2 + "," + mobile);
        } else {
            param.put("updkey", "CATEGORY_ID,LOCATION_CODE,WECHAT,TITLE,NAME,MOBILE,IMG_SRC");
            param.put("updvalue", categoryid + "," + locationcode + "," + wechat.trim() + "," + title2 + ","+ company2 + "," + mobile + "," + updstr);
        }

        // updPic is sent separately from updkey/updvalue, and only when updimg has text.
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
        // The inherited apiQueue runs the request asynchronously, so netRequets returns before the
        // callback fires.
        apiQueue.add(dataRequest);
    }

    /**
     * Rules run in the order title, service type, area, merchant name, phone and images; the first
     * failure shows its toast and returns false. A zero in categoryid or locationcode means no
     * selection was made.
     */
    private boolean checkCanSubmit(boolean needImage,Context context, String title, int categoryid, int locationcode, String company, String mobile, ArrayList<String> selectedlist) {
        if (TextUtils.isEmpty(title.trim())) {     //标题
            ToastUtil.show(context, "请填写标题");
            return false;
        }

        if (categoryid == 0) {      //服务类型
            ToastUtil.show(context, "请选择服务类型");
            return false;
        }

        if (locationcode == 0) {      //区域
            ToastUtil.show(context, "请选择所在区域");
            return false;
        }

        if (TextUtils.isEmpty(company.trim())) {     //商家名称
            ToastUtil.show(context, "请填写商家名称");
            return false;
        }

        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        }

        // selectedlist.size() is evaluated before needImage, so the list must be non-null even
        // when needImage is true. When needImage is false, a list of size 0 or 1 is rejected.
        if (selectedlist.size() < 2 && !needImage) {
            ToastUtil.show(context, "至少上传一张图片");
            return false;
        }
        return true;
    }
}

/*
 * Validates and then submits an edit of a posting that has a title, a category, an area, an
 * anonymity flag and body text. netRequets runs checkCanSubmit first and reports failure without
 * sending anything if a rule fails. Otherwise it builds the token, the user id, the two ids and
 * matching updkey and updvalue lists, keeping the context text in a separate map. SortUtil.getUrl
 * combines them, the result is posted to Constant.EIDT_RENT, and the reply goes to
 * IResultCallBack.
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

public class VEditChatModel extends BaseModel {
    /**
     * id is sent as rootid and categoryId as id, while the lower-case categoryid is the new
     * CATEGORY_ID value. key1, when non-empty, is sent as updPic.
     */
    public void netRequets(int id, int categoryId, String key1, final int categoryid,
                           final int buyType, final boolean anonymous, final String key,
                           final String context, String typeIds, final ArrayList<String>
                                   listPics, final IResultCallBack carLab) {
        //入参合法性判断
        if (!checkCanSubmit(key, categoryid, buyType, context, listPics, PPApplication
                .getContext())) {
            // The toast from checkCanSubmit is the only message the user sees; the callback just
            // receives failure.
            carLab.failure();
            return;
        }
        final Map<String, String> updParam = new HashMap<>();
        final Map<String, String> ctxParam = new HashMap<>();
        //获取用户信息
        UserEntity userEntity = UserManager.getInstance().getUserInfo();

        updParam.put("token", userEntity.getToken());
        updParam.put("userid", "" + userEntity.getUid());
        updParam.put("rootid", "" + id);
        updParam.put("id", "" + categoryId);

        String newKey = "";
        try {
            // Double URL encoding keeps a comma in the title from splitting updvalue: "a,b" turns
            // into "a%252Cb".
            newKey = URLEncoder.encode(URLEncoder.encode(key, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // anonymous is written as 1 or 0 in the ANONYMOUS slot. For example, categoryid 3, buyType
        // 7, anonymous true and the title "hi" give "3,7,1,hi". A non-empty typeIds adds the
        // IMG_SRC key and appends its value at the end.
        if (TextUtils.isEmpty(typeIds)) {
            updParam.put("updkey", "CATEGORY_ID,LOCATION_CODE,ANONYMOUS,TITLE");
            updParam.put("updvalue", categoryid + "," + buyType + "," + (anonymous ? "1" : "0")
                    + "," + newKey);
        } else {
            updParam.put("updkey", "CATEGORY_ID,LOCATION_CODE,ANONYMOUS,TITLE,IMG_SRC");
            updParam.put("updvalue", categoryid + "," + buyType + "," + (anonymous ? "1" : "0")
                    + "," + newKey + "," + typeIds);
        }
        if (!TextUtils.isEmpty(key1)) {
            updParam.put("updPic", key1);
        }

        // The body text is kept apart from updParam and merged in by SortUtil.getUrl.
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
     * Stops at the first rule that fails and shows one toast: a blank title, categoryid 0, buyType
     * 0, or blank body text, checked in that order. key and context must not be null, because both
     * are trimmed.
     */
    private boolean checkCanSubmit(String key, int categoryid, int buyType, String context,
                                   ArrayList<String> listPics, Context context1) {
        if (TextUtils.isEmpty(key.trim())) {
            ToastUtil.show(context1, "请填写标题");
            return false;
        } else if (categoryid == 0) {
            ToastUtil.show(context1, "请选择分类");
            return false;
        } else if (buyType == 0) {
            ToastUtil.show(context1, "请选择所在区域");
            return false;
        } else if (TextUtils.isEmpty(context.trim())) {
            ToastUtil.show(context1, "请填写吐槽内容");
            return false;
        }
        return true;
    }
}

/*
 * Validates the fields of a job posting edit and, if they all pass, sends them as one update
 * request. netRequets first runs checkCanSubmit, which shows a toast for the first failing field;
 * netRequets then reports failure at once, with no network call. Otherwise it adds the current
 * user's token and uid and joins nine column names in updkey with nine matching values in
 * updvalue. The free-text context goes into a separate map, and SortUtil.getUrl combines both
 * maps. The server reply reaches the caller only through the IResultCallBack success or failure
 * methods.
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
import com.jalbenex.soku.util.StringUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VEditJobModel extends BaseModel {
    /**
     * Every String argument except context must be non-null, because each one is trimmed or
     * encoded before use. The user returned by UserManager must also be non-null, because its
     * token and uid are read directly.
     */
    public void netRequets(int rootid, int locationcode, String title, String mobile, String context, int id, IResultCallBack callback,
                           int categoryId, int sex, int degree, String email, String worktime, String major) {
        if (!checkCanSubmit(PPApplication.getContext(), title, categoryId, degree, major, locationcode, worktime, mobile, email)) {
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
        String major2 = "";
        String worktime2 = "";
        try {
            // Encoding twice turns a comma into %252C (one pass gives %2C, and the second turns
            // the percent sign into %25). A comma typed in title, major or worktime therefore
            // cannot split the comma-joined updvalue. An é becomes %25C3%25A9.
            title2 = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
            major2 = URLEncoder.encode(URLEncoder.encode(major, "utf-8"), "utf-8");
            worktime2 = URLEncoder.encode(URLEncoder.encode(worktime, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        param.put("updkey", "CATEGORY_ID,SEX,LOCATION_CODE,DEGREE,MOBILE,EMAIL,TITLE,WORK_TIME,MAJOR");
        // updvalue is positional: its nth comma-separated item pairs with the nth name in updkey,
        // so both strings must change together. For example, sex sits second to match SEX.
        param.put("updvalue", categoryId + "," + sex + "," + locationcode + "," + degree + "," + mobile.trim() + "," + email.trim() + "," + title2 + "," + worktime2 + "," + major2);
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
        // apiQueue is inherited from BaseModel, and Volley runs the request asynchronously, so
        // netRequets returns before either callback fires.
        apiQueue.add(dataRequest);

    }


    /**
     * Rules are checked in a fixed order, and the first failure shows its toast and returns false,
     * so the user sees one message per attempt. A zero in categoryId, degree or locationcode means
     * nothing was chosen.
     */
    private boolean checkCanSubmit(Context context, String title, int categoryId, int degree, String major, int locationcode, String workTime, String mobile, String email) {
        if (TextUtils.isEmpty(title.trim())) {     //标题
            ToastUtil.show(context, "请填写标题");
            return false;
        }

        if (categoryId == 0) {      //岗位
            ToastUtil.show(context, "请选择职位");
            return false;
        }

        if (degree == 0) {      //学历
            ToastUtil.show(context, "请选择学历");
            return false;
        }
        if (TextUtils.isEmpty(major.trim())) {
            ToastUtil.show(context, "请填写专业");
            return false;
        }

        if (locationcode == 0) {      //工作地点
            ToastUtil.show(context, "请选择工作地点");
            return false;
        }

        if (TextUtils.isEmpty(workTime.trim())) {     //工作时间
            ToastUtil.show(context, "请填写工作时间");
            return false;
        }

        // Length is counted after trim, so " 1234 " is rejected as four characters while "12345"
        // passes.
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {      //电话
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        }

        // Email is optional here: an empty or blank value skips the format check and is sent as an
        // empty string.
        if (!TextUtils.isEmpty(email.trim())) {
            if (!StringUtil.isEmail("" + email)) {
                ToastUtil.show(context, "邮箱格式错误");
                return false;
            }
        }
        return true;
    }
}

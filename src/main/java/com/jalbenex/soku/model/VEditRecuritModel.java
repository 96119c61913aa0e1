/*
 * Validates a recruitment posting edit and, when every rule passes, submits it as a single update
 * request. netRequets calls checkCanSubmit first; if a rule fails, the user sees a toast and the
 * callback gets failure, with no request sent. Otherwise it builds param from the user token, uid,
 * rootid and id, plus ten column names in updkey matched by position to ten values in updvalue.
 * The description goes into sparam, and SortUtil.getUrl combines the two maps. The reply is passed
 * to IResultCallBack from inside the Volley listeners.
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

public class VEditRecuritModel extends BaseModel {
    /**
     * Every String argument other than context must be non-null, because each is trimmed or
     * encoded; context may be null or empty and is replaced below.
     */
    public void netRequets(int jobType, String company, int rootid, int locationcode, String address, String title, String mobile,
                           String context, int id, IResultCallBack callback, int categoryId, int salaryType, String salary, String email) {
        if (!checkCanSubmit(PPApplication.getContext(), jobType, title, company, locationcode, address, categoryId, salaryType, salary, mobile, email)) {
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
        String address2 = "";
        try {
            // Encoding twice keeps commas inside titles, company names or addresses from acting as
            // updvalue separators: "A,B" becomes A%2CB after one pass and A%252CB after two.
            title2 = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
            company2 = URLEncoder.encode(URLEncoder.encode(company, "utf-8"), "utf-8");
            address2 = URLEncoder.encode(URLEncoder.encode(address, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        param.put("updkey", "CATEGORY_ID,SALARY,SALARY_DESC,JOB_TYPE,LOCATION_CODE,MOBILE,EMAIL,TITLE,COMPANY_NAME,ADDRESS");
        // Order matters here: SALARY takes the salary text and SALARY_DESC takes the numeric
        // salaryType, matching the second and third names in updkey.
        param.put("updvalue", categoryId + "," + salary.trim() + "," + salaryType + "," + jobType + "," + locationcode + "," + mobile.trim() + "," + email.trim() + "," +
                title2 + "," + company2 + "," + address2);
        // TextUtils.isEmpty also covers null, so a missing or empty description is sent as a
        // single space and the context entry always has a value.
        if (TextUtils.isEmpty(context)) {    //内容
            sparam.put("context", " ");
        } else {
            sparam.put("context", context);
        }
        String url = SortUtil.getUrl(param, sparam);
        // This uses the same endpoint constant as the job, rent, secondhand and service edit
        // models; success passes the raw JSON reply on, and the OnRequest hook calls
        // callback.failure.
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
        // callback is called.
        apiQueue.add(dataRequest);
    }

    /**
     * The first failing rule shows its toast and returns false, so later rules are not checked. A
     * zero in locationcode, categoryId, salaryType or jobType means no selection was made.
     */
    private boolean checkCanSubmit(Context context, int jobType, String title, String company, int locationcode, String address, int categoryId, int salaryType, String salary, String mobile, String email) {
        if (TextUtils.isEmpty(title.trim())) {     //标题
            ToastUtil.show(context, "请填写标题");
            return false;
        }

        if (TextUtils.isEmpty(company.trim())) {     //公司
            ToastUtil.show(context, "请填写公司名称");
            return false;
        }

        if (locationcode == 0) {      //工作地点
            ToastUtil.show(context, "请选择工作地点");
            return false;
        }

        if (TextUtils.isEmpty(address.trim())) {     //地址
            ToastUtil.show(context, "请填写工作地点");
            return false;
        }

        if (categoryId == 0) {      //岗位
            ToastUtil.show(context, "请选择职位");
            return false;
        }

        if (salaryType == 0) {      //薪资类型
            ToastUtil.show(context, "请选择薪资类型");
            return false;
        }

        // Salary is trimmed first, so a salary made only of spaces is rejected here like an empty
        // one.
        if (TextUtils.isEmpty(salary.trim())) {     //薪资
            ToastUtil.show(context, "请填写每周薪资，小数点后不超过两位");
            return false;
        }

        if (jobType == 0) {      //工作性质
            ToastUtil.show(context, "请选择工作性质");
            return false;
        }

        // The length is measured after trim, so " 1234 " counts as four characters and is
        // rejected, while "12345" passes.
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {      //电话
            ToastUtil.show(context, "请填写电话，不少于5位");
            return false;
        }

        // Unlike in the job model, email is required here: a blank value is rejected before the
        // format check runs.
        if (TextUtils.isEmpty(email.trim())) {
            ToastUtil.show(context, "请填写联系邮箱");
            return false;
        } else {
            if (!StringUtil.isEmail("" + email)) {
                ToastUtil.show(context, "邮箱格式错误");
                return false;
            }
        }
        return true;
    }
}

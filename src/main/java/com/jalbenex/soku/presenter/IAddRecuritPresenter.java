/*
 * Runs the screen for publishing a recruitment post: it fetches position categories and opens a
 * selector for them, validates the form, turns it into a request string and posts it through
 * VAddRecuritModel. The screen is updated only through IAddRecuritInterface calls and toasts, and
 * a successful post finishes the activity. The form asks for company, address, salary, salary type
 * and job type, and it makes the email required. The selector is opened with root 8, and the post
 * has its own success code.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddRecuritInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddRecuritModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.StringUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAddRecuritPresenter extends AddRecuritPresenter {


    /**
     * Request code for the position selector; the activity must check for this value (227) in
     * onActivityResult to read the selection.
     */
    private static final int REQUEST_JOB = 227;
    private final VAddRecuritModel model;
    private IAddRecuritInterface baseInterface;

    public IAddRecuritPresenter(IAddRecuritInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VAddRecuritModel();
    }

    @Override
    public void netJobRequest(String url, final Activity activity) {
        model.netRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int id = response.getInt("info");
                    // Only info 21102 is treated as a category list, parsed from the data field
                    // into GroupListEntity.
                    if (21102 == id) {
                        GroupListEntity mGroupListEntity = new Gson().fromJson(response.get("data").toString(),
                                GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        // Root id 8 and the label "职位" (position) are passed to the selector.
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity, 8,
                                mGroupListEntity.getGroup(), "职位"), REQUEST_JOB);
                    } else {
                        ToastUtil.showShortToast(activity, "获取数据出错");
                        baseInterface.hideWaitingDialog();
                        // Any other code toasts and leaves the screen, whereas a thrown exception
                        // below only hides the dialog.
                        baseInterface.onBackPressed();
                    }
                } catch (Exception e) {
                    baseInterface.hideWaitingDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void failure() {
                baseInterface.setJobRequestFailure();
            }
        });
    }

    @Override
    public void netPostRequest(String url, final Activity activity,
                               int jobType, int categoryId,
                               String salary, int salaryType, int locationCode, String mobile,
                               String email,
                               String title, String company, String context, String address) {
        // Posting is disabled before validation and re-enabled here if any field is rejected, so
        // the corrected form can be submitted again.
        baseInterface.setTvPostEnable(false);
        if (!checkCanSubmit(activity, jobType, title, company, locationCode, address, categoryId, salaryType, salary, mobile, email)) {
            baseInterface.setTvPostEnable(true);
            return;
        }
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();

        UserEntity user = UserManager.getInstance().getUserInfo();
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapValue = new HashMap<>();

        // Fixed-format fields (ids, salary, salary type as salary_desc, job type, location,
        // contact) go into map, and free text (title, company, context, address) goes into
        // mapValue. SortUtil.getUrl builds the body string that the model posts.
        map.put("token", user.getToken());
        map.put("userid", user.getUid() + "");
        map.put("rootid", categoryId + "");
        map.put("show_time", "");
        map.put("salary", salary.trim());
        map.put("salary_desc", "" + salaryType);
        map.put("job_type", "" + jobType);
        map.put("location_code", "" + locationCode);
        map.put("mobile", mobile.trim());
        map.put("email", email.trim());


        mapValue.put("title", title);
        mapValue.put("company", company);
        mapValue.put("context", context);
        mapValue.put("address", "" + address);

        final String jsonData = SortUtil.getUrl(map, mapValue);

        model.netPostRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int id = response.getInt("info");
                    // Only info 24502 counts as published. Every other result marks the job
                    // request as failed and toasts "发布失败" (publish failed).
                    if (24502 == id) {
                        ToastUtil.showShortToast(activity, "发布成功");
                        activity.finish();
                    } else {
                        baseInterface.setJobRequestFailure();
                        ToastUtil.showShortToast(activity, "发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setJobRequestFailure();
                    ToastUtil.showShortToast(activity, "发布失败");
                }

            }

            @Override
            public void failure() {
                baseInterface.setJobRequestFailure();
                ToastUtil.showShortToast(activity, "发布失败");
            }
        }, jsonData);

        // Logged on every call that passes validation, whatever the server answers.
        baseInterface.userEvent(120065);
    }

    /**
     * Validates in this order and stops at the first failing field: title, company, location code,
     * address, category, salary type, salary, job type, mobile, email. A zero for locationCode,
     * categoryId, salaryType or jobType means nothing was selected. Each rejection shows one
     * toast, re-enables posting and hides the waiting dialog; a pass leaves the dialog showing for
     * the request.
     */
    private boolean checkCanSubmit(Activity activity, int jobType, String title, String company, int locationCode, String address, int categoryId, int salaryType, String salary, String mobile, String email) {
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(activity, "请填写标题");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(company.trim())) {
            ToastUtil.show(activity, "请填写公司名称");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (locationCode == 0) {
            ToastUtil.show(activity, "请选择工作地点");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        if (TextUtils.isEmpty(address.trim())) {
            ToastUtil.show(activity, "请填写工作地点");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        if (categoryId == 0) {
            ToastUtil.show(activity, "请选择职位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        if (salaryType == 0) {
            ToastUtil.show(activity, "请选择薪资类型");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        // Only emptiness is checked here, so any non-blank text is sent trimmed as the salary.
        if (TextUtils.isEmpty(salary.trim())) {
            ToastUtil.show(activity, "请填写每周薪资，小数点后不超过两位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (jobType == 0) {
            ToastUtil.show(activity, "请选择工作性质");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // The trimmed number needs at least 5 characters: "1234" fails and "12345" passes.
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(activity, "请填写电话，不少于5位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // Email is required here: a blank value is rejected first with its own prompt, and then a
        // non-blank value must pass StringUtil.isEmail.
        if (TextUtils.isEmpty(email.trim())) {
            ToastUtil.show(activity, "请填写联系邮箱");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        if (!StringUtil.isEmail("" + email)) {
            ToastUtil.show(activity, "邮箱格式错误");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        return true;
    }

}

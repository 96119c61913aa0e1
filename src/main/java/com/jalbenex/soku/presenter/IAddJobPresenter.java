/*
 * Drives the screen for publishing a job post: it fetches the position categories and opens a
 * multi-class selector for them, then validates the filled form, packs it into a request string
 * and posts it through VAddJobModel. The screen is told about results only through
 * IAddJobInterface calls (waiting dialog, post button enablement, failure state) and through
 * toasts. The selector is started with REQUEST_JOB, so the screen's result handling has to use the
 * same code. A successful post finishes the activity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddJobInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddJobModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.StringUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAddJobPresenter extends AddJobPresenter {


    /**
     * Request code for the selector opened from netJobRequest; the activity's onActivityResult
     * must compare against this same value (227) to pick up the chosen position.
     */
    private static final int REQUEST_JOB = 227;
    private final VAddJobModel model;
    /**
     * Kept with its IAddJobInterface type, although the superclass receives the same object,
     * because the methods below need its screen-specific calls such as setJobRequestFailure.
     */
    private IAddJobInterface baseInterface;

    public IAddJobPresenter(IAddJobInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VAddJobModel();
    }

    @Override
    public void netJobRequest(String url, final Activity activity) {
        model.netRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    // Branches on the server's info code, and only 21102 counts as a valid
                    // category list; a missing key throws and lands in the catch below.
                    int id = response.getInt("info");
                    if (21102 == id) {
                        GroupListEntity mGroupListEntity = new Gson().fromJson(response.get("data").toString(),
                                GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        // Root id 20 and the label "职位" (position) are passed to the selector; the
                        // chosen item comes back later through onActivityResult under REQUEST_JOB.
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity, 20,
                                mGroupListEntity.getGroup(), "职位"), REQUEST_JOB);
                    } else {
                        ToastUtil.showShortToast(activity, "获取数据出错");
                        baseInterface.hideWaitingDialog();
                        // Any other info code toasts "获取数据出错" (error getting data) and leaves the
                        // screen.
                        baseInterface.onBackPressed();
                    }
                } catch (Exception e) {
                    // A parse error only closes the dialog; the screen stays open with no toast,
                    // unlike the non-matching-code branch.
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
    public void netPostRequest(String url, final Activity activity, String job_title, int categoryId,
                               int degree, String major,
                               int sex, int locationCode, String work_time,
                               String context, String mobile, String email) {
        // Posting is disabled before validation; if a field is rejected the button is enabled
        // again, both inside checkCanSubmit and just below.
        baseInterface.setTvPostEnable(false);
        if (!checkCanSubmit(activity, job_title, categoryId, degree, major, locationCode, work_time, mobile, email)) {
            baseInterface.setTvPostEnable(true);
            return;
        }
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();

        UserEntity user = UserManager.getInstance().getUserInfo();
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapValue = new HashMap<>();

        // Short fixed-format fields go into map and free text (title, work time, major, context)
        // into mapValue; SortUtil.getUrl builds the body string from both, and the model posts it.
        // Mobile, email and major are trimmed here, while title and context are sent as typed.
        map.put("token", user.getToken());
        map.put("userid", user.getUid() + "");
        map.put("rootid", categoryId + "");
        map.put("show_time", "");
        map.put("sex", "" + sex);
        map.put("location_code", "" + locationCode);
        map.put("degree", degree + "");
        map.put("mobile", mobile.trim());
        map.put("email", email.trim());


        mapValue.put("title", job_title);
        mapValue.put("work_time", "" + work_time);
        mapValue.put("major", major.trim());
        mapValue.put("context", context);

        final String jsonData = SortUtil.getUrl(map, mapValue);

        model.netPostRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int id = response.getInt("info");
                    // Only info 24952 means the job was published; the activity is then finished
                    // and the screen closes.
                    if (24952 == id) {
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
        baseInterface.userEvent(120289);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem, showing one toast for it;
     * for example, an empty title together with categoryId 0 only yields the title prompt. A zero
     * in categoryId, degree or locationCode means nothing was chosen. Every rejection re-enables
     * posting and hides the waiting dialog, while a pass leaves the dialog up for the request that
     * follows.
     */
    private boolean checkCanSubmit(Activity activity, String job_title, int categoryId,
                                   int degree, String major,
                                   int locationCode, String work_time,
                                   String mobile, String email) {
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(job_title.trim())) {
            ToastUtil.show(activity, "请填写标题");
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

        if (degree == 0) {
            ToastUtil.show(activity, "请选择学历");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(major.trim())) {
            ToastUtil.show(activity, "请填写专业");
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
        if (TextUtils.isEmpty(work_time.trim())) {
            ToastUtil.show(activity, "请填写工作时间");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // The trimmed length must be at least 5: "1234" is rejected, while " 12345 " passes and is
        // later sent as "12345".
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(activity, "请填写电话，不少于5位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // Email is optional here: a blank value passes, and only a non-blank value must satisfy
        // StringUtil.isEmail.
        if (!TextUtils.isEmpty(email.trim()) && !StringUtil.isEmail("" + email)) {
            ToastUtil.show(activity, "邮箱格式错误");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        return true;
    }
}

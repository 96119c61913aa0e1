/*
 * Loads the job-type groups for a rental listing and posts the listing, both through
 * VAddForRentModel, with results handled in callbacks. Type loading opens
 * MultiClassSelectorActivity on success, and posting closes the activity on success.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IAddForRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VAddForRentModel;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

public class IAddForRentPresenter extends AddForRentPresenter {
    private static final int REQUEST_JOB = 227;
    private final VAddForRentModel model;
    private IAddForRentInterface baseInterface;

    public IAddForRentPresenter(IAddForRentInterface baseView) {
        super(baseView);
        baseInterface = baseView;
        model = new VAddForRentModel();
    }

    @Override
    public void netTypeRequest(String token, final Activity activity) {
        model.netRequest(token, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only info 21102 counts as success; the groups open the selector with root
                    // 18, the title 职位 and request code 231.
                    if (21102 == jsonObject.getInt("info")) {
                        GroupListEntity groupListEntity = new Gson().fromJson(jsonObject.get("data").toString(), GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity, 18, groupListEntity.getGroup(), "职位"), 231);
                    } else {
                        ToastUtil.showShortToast(activity, "获取数据出错");
                        baseInterface.hideWaitingDialog();
                        baseInterface.onBackPressed();
                    }
                } catch (Exception e) {
                    baseInterface.hideWaitingDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                baseInterface.setTypeRequestFailure();
            }
        });
    }

    /**
     * Success is info 24932, which shows a toast and finishes the activity. Another code, an
     * exception or a transport failure each call setTypeRequestFailure and show the publish-failed
     * toast.
     */
    @Override
    public void netPostRequest(String token, final Activity activity, String urls) {
        model.netPostRequest(token, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    if (24932 == jsonObject.getInt("info")) {
                        ToastUtil.showShortToast(activity, "发布成功");
                        activity.finish();
                    } else {
                        baseInterface.setTypeRequestFailure();
                        ToastUtil.showShortToast(activity, "发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setTypeRequestFailure();
                    ToastUtil.showShortToast(activity, "发布失败");
                }
            }

            @Override
            public void failure() {
                baseInterface.setTypeRequestFailure();
                ToastUtil.showShortToast(activity, "发布失败");
            }
        }, urls);
        // Logged as soon as the request is handed to the model, whatever the outcome.
        baseInterface.userEvent(120288);
    }
}

/*
 * Loads a spot's detail record and lets its publisher toggle the post's status. init sends rootid
 * and id through the detail model. On info 21105 it parses the data object with Gson into a
 * SpotDetailEntity, hands it to the view and then calls the view's init. contact checks login and
 * ownership and locks the contact button behind a waiting dialog. It then sends the flipped status
 * with the user's token and restores or relabels the button from the reply.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.entity.SpotDetailEntity;
import com.jalbenex.soku.interface1.IDetailSpotInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.DetailSpotModel;
import com.jalbenex.soku.model.VDetailSpotModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IDetailSpotPresenter extends DetailSpotPresenter {
    private IDetailSpotInterface baseInterface;
    private final DetailSpotModel model;

    public IDetailSpotPresenter(IDetailSpotInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        // The model is fixed at construction, so every request from this presenter goes through
        // VDetailSpotModel.
        model = new VDetailSpotModel();
    }

    @Override
    public void init(String tag, int rootId, int id) {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);
        String url = SortUtil.getUrl(params);

        model.netInitRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Any info other than 21105 is dropped without touching the view, and
                    // failure() below does nothing, so a failed load leaves the view as it was.
                    int info = jsonObject.getInt("info");

                    if (21105 == info) {
                        SpotDetailEntity spotDetailEntity = new Gson().fromJson(
                                jsonObject.get("data").toString(), SpotDetailEntity.class);
                        // The entity is set before the view's init() so that init runs with the
                        // parsed record already in place.
                        baseInterface.setEntity(spotDetailEntity);
                        baseInterface.init();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
            }
        });
    }

    @Override
    public void contact(String tag, final Activity mContext, int rootId, int id, final SpotDetailEntity entity) {
        // A missing login or missing user info sends the user to the login screen instead of
        // sending a request.
        if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // Only the post's publisher may toggle it: if PUBLISHER differs from the logged-in uid,
        // the method returns before any dialog, button change or request.
        if (entity.getDataItem().getPUBLISHER() != UserManager.getInstance().getUid()) {
            return;
        }

        baseInterface.showWaitingDialog();
        // The button stays disabled until a reply arrives, which blocks a second toggle while one
        // is in flight. The success, exception and failure paths below each hide the dialog and
        // enable it again.
        baseInterface.setTvContactEnable(false);

        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("userid", "" + UserManager.getInstance().getUid());
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);
        // The status sent is the opposite of the current one: STATUS 0 sends "1", and any other
        // value sends "0".
        params.put("status", entity.getDataItem().getSTATUS() == 0 ? "1" : "0");

        String url = SortUtil.getUrl(params);
        model.netContactRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                baseInterface.hideWaitingDialog();
                baseInterface.setTvContactEnable(true);

                try {
                    int info = jsonObject.getInt("info");

                    if (24802 == info) {
                        // The label and enabled state come from the entity's status as it was
                        // before the request, because the entity is not updated here. STATUS 0
                        // gives "删除本贴" and an enabled button; anything else gives "已删除" and a
                        // disabled one.
                        baseInterface.setTvContactText(entity.getDataItem().getSTATUS() == 0 ? "删除本贴" : "已删除");
                        baseInterface.setTvContactEnable(entity.getDataItem().getSTATUS() == 0);
                    } else if (24801 == info) {
                        // info 24801 shows "登录失效" and opens the login screen; every other code
                        // shows "删除失败".
                        ToastUtil.show(mContext, "登录失效");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        ToastUtil.show(mContext, "删除失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.hideWaitingDialog();
                    baseInterface.setTvContactEnable(true);
                }
            }

            @Override
            public void failure() {
                baseInterface.hideWaitingDialog();
                baseInterface.setTvContactEnable(true);
            }
        });
    }
}

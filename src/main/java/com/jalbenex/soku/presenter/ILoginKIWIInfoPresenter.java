/*
 * Fetches the logged-in user's profile from the URL SortUtil.getKIWIUrl builds out of uid and
 * token, and hands it to an ILoginKIWIInfoInterface view. netRequest sets that URL on the model
 * and starts the request. A reply whose signal equals 1 is parsed into KIWIInfoDataEntity and
 * passed on with kiwi_id, kiwi_token and isRegister unchanged. Any other signal, a parse error or
 * a transport failure hides the dialog and shows the same failure toast.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.KIWIInfoDataEntity;
import com.jalbenex.soku.interface1.ILoginKIWIInfoInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VLoginKIWIInfoModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//登录成功，拉取用户信息

public class ILoginKIWIInfoPresenter extends LoginKIWIInfoPresenter{

    private ILoginKIWIInfoInterface baseInterface;

    private final VLoginKIWIInfoModel model;

    public ILoginKIWIInfoPresenter(ILoginKIWIInfoInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VLoginKIWIInfoModel();
    }

    /**
     * kiwi_id, kiwi_token and isRegister are not sent; they are final so the callback can pass
     * them through to the view.
     */
    @Override
    public void netRequest(String tag, final int uid, String token, final int kiwi_id, final String kiwi_token, final boolean isRegister) {

        Map<String, String> params = new HashMap();
        params.put("uid", uid + "");
        params.put("token", token);

        String url = SortUtil.getKIWIUrl(params);

        // The URL must be set on the model before netRequest, which takes only the tag and the
        // callback.
        model.setUrl(url);

        model.netRequest(tag, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

                try {

                    // Reads signal rather than info, unlike the other presenters; a missing key
                    // throws into the catch.
                    int returnCode = jsonObj.getInt("signal");

                    if (1 == returnCode) {

                        String getData = jsonObj.get("data").toString();

                        Gson gson = new Gson();

                        KIWIInfoDataEntity kiwiInfoDataEntity = gson.fromJson(getData, KIWIInfoDataEntity.class);

                        baseInterface.setLoginKIWIInfoSuccess(kiwiInfoDataEntity, kiwi_id, kiwi_token, isRegister);

                    } else {
                        baseInterface.iHideDialog();
                        ToastUtil.show(PPApplication.getContext(), "云帆个人信息获取失败, 请重新登录");
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    baseInterface.iHideDialog();
                    ToastUtil.show(PPApplication.getContext(), "云帆个人信息获取失败, 请重新登录");


                }

            }

            @Override
            public void failure() {
                baseInterface.iHideDialog();
                ToastUtil.show(PPApplication.getContext(), "云帆个人信息获取失败, 请重新登录");

            }
        });


    }
}

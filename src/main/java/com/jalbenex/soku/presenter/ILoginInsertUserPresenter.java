/*
 * Turns the user details passed in into a UserEntity, stores it locally and sends the name, sex
 * and image to the server. netRequest first maps sexs to an int, then builds the entity and gives
 * it to the view and to UserManager. Last, it hands the model the token, uid, raw profile string
 * and twice URL-encoded profile string before starting the request.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.ILoginInsertUserPresenterInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.LoginInsertUserModel;
import com.jalbenex.soku.model.VLoginInsertUserModel;

import java.net.URLEncoder;

import org.json.JSONObject;

public class ILoginInsertUserPresenter extends LoginInsertUserPresenter {

    private ILoginInsertUserPresenterInterface baseInterface;
    private final LoginInsertUserModel model;

    public ILoginInsertUserPresenter(ILoginInsertUserPresenterInterface baseInterface) {

        super(baseInterface);

        this.baseInterface = baseInterface;
        model = new VLoginInsertUserModel();

    }

    @Override
    public void netRequest(String tag, int uid, String username, String imgSrc, Object sexs, int mRegister, String token, String shareType) {


        int sex;


        // "m" maps to 1 and any other String to 2, an Integer is used as is, and anything else,
        // null included, returns before anything is stored or sent.
        if (sexs instanceof String) {

            if (((String) sexs).equals("m")) {
                sex = 1;
            } else {
                sex = 2;
            }

        } else {

            if (sexs instanceof Integer) {
                sex = (int) sexs;
            } else {
                return;
            }

        }

        UserEntity ue = new UserEntity();
        ue.setUserid(uid);
        ue.setUsername(username);
        ue.setImgsrc(imgSrc);
        ue.setSex(sex);
        ue.setHaspwd(mRegister);
        ue.setToken(token);
        ue.setLogin(shareType);

        baseInterface.setUe(ue);

        UserManager.getInstance()
                .insertUserInfo(ue);

        // 同步用户数据
        String updValue = username + "," + sex + "," + imgSrc;

        // The profile string joins name, sex and image with commas, e.g. Amy, 2 and a.png give
        // "Amy,2,a.png".
        String encodeValue = "";
        try {
            // Encoded twice with UTF-8, so a comma becomes %2C and then %252C; if encoding throws,
            // encodeValue keeps its initial value.
            encodeValue = URLEncoder.encode(URLEncoder
                    .encode(updValue, "utf-8"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.setToken(token);
        model.setUid(uid);
        model.setUpdValue(updValue);
        model.setEncodeValue(encodeValue);


        // Both callbacks are empty, so the server's answer does not reach the view.
        model.netRequest(tag, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObj) {

            }

            @Override
            public void failure() {

            }
        });

    }
}

package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for creating a user record with uid, name, image, sex and token.
 */
public abstract class LoginInsertUserPresenter extends BasePresenter {

    public LoginInsertUserPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, int uid, String username, String imgSrc, Object sexs, int mRegister, String token, String shareType);
}

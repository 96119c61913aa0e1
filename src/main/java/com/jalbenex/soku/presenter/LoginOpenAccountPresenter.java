package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for opening an account from a third-party login, sending the third-party ids and profile
 * with it.
 */
public abstract class LoginOpenAccountPresenter extends BasePresenter {

    public LoginOpenAccountPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, String openName, String openid, String unionid, String username, String userimg, String usergender);
}

package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for opening an account from a third-party login, sending the raw response with it.
 */
public abstract class LoginOpenAccountPresenter extends BasePresenter {

    public LoginOpenAccountPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, String id, String code, String token, String source, String name, String raw);
}

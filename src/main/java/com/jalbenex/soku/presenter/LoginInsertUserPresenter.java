package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for creating a user record with source, name, province, city and mobile.
 */
public abstract class LoginInsertUserPresenter extends BasePresenter {

    public LoginInsertUserPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, int source, String id, String name, Object province, int cityId, String city, String moblie);
}

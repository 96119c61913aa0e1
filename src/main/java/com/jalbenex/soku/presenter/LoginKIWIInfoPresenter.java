package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for fetching login info; isAutoLogin tells an automatic login from a manual one.
 */
public abstract class LoginKIWIInfoPresenter extends BasePresenter {

    public LoginKIWIInfoPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, int source,
                                    String id,
                                    int code, String token,
                                    boolean isAutoLogin);
}

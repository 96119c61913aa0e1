package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for fetching login info; isRegister is handed back to the view with the result.
 */
public abstract class LoginKIWIInfoPresenter extends BasePresenter {

    public LoginKIWIInfoPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, int uid,
                                    String token,
                                    int kiwi_id, String kiwi_token,
                                    boolean isRegister);
}

/*
 * Declares one netRequest for subclasses to implement; it takes a tag and a single
 * KIWILoginRequestEntity in place of separate login parameters.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.entity.KIWILoginRequestEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class LoginOpenKIWIPresenter extends BasePresenter {

    public LoginOpenKIWIPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, KIWILoginRequestEntity loginRequestEntity);
}

package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the interest update screen; subclasses send the chosen interests.
 */
public abstract class InterestNewPresenter extends BasePresenter {

    public InterestNewPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void updateRequest(String tag, String cname);
}

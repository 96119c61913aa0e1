package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for interest screens that both load and update the chosen interests.
 */
public abstract class InterestPresenter extends BasePresenter {

    public InterestPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag);
    public abstract void updateRequest(String tag, String cname);
}

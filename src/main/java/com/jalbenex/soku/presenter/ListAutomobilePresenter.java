package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the automobile list, paged by page and pagesize with a sort value.
 */
public abstract class ListAutomobilePresenter extends BasePresenter {

    public ListAutomobilePresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, int page, String className, int pagesize, int id, int sort);
}

package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for column lists, loaded by root id.
 */
public abstract class ListColumnsPresenter extends BasePresenter {

    public ListColumnsPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getData(String tag, int rootid);
}

package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for a multi-level class picker; click loads the children of the clicked group.
 */
public abstract class MultiClassSelectorPresenter extends BasePresenter {

    public MultiClassSelectorPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void click(String tag , Activity activity, int type, GroupEntity groupEntity , int rootId);
}

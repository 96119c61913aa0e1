package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for discount comments in a fragment. It has initial load and paged comments.
 */
public abstract class FDetailDiscountCommentPresenter extends BasePresenter {
    public FDetailDiscountCommentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void initData(String activityId, int id, int intType);

    /**
     * currentPage comes before the trailing string.
     */
    public abstract void comment(String activityId, Activity activity, int id, int intType, int i, int currentPage, String str);
}

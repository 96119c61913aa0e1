package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for shop comments in a fragment.
 */
public abstract class FDetailShopCommentPresenter extends BasePresenter {
    public FDetailShopCommentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int targetId, int i);

    /**
     * Same argument order as the discount comment call.
     */
    public abstract void comment(String activityId, Activity activity, int targetId, int type, int i, int currentPage, String str);
}

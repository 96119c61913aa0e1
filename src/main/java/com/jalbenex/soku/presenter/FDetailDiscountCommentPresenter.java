/*
 * Declares a presenter that loads the comments for an item by root id and id, and sends a comment
 * with target and other-user ids.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FDetailDiscountCommentPresenter extends BasePresenter {
    public FDetailDiscountCommentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * initData takes rootId then id, which is the same order that comment uses.
     */
    public abstract void initData(String tag, int rootId, int id);

    /**
     * otherUid comes before the trailing string.
     */
    public abstract void comment(String tag, Activity activity, int rootId, int id, int targetId, int otherUid, String content);
}

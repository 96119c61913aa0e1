/*
 * Declares a presenter that loads comments for an item and sends a comment naming a target id and
 * another user id.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FDetailShopCommentPresenter extends BasePresenter {
    public FDetailShopCommentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * The ints run rootId, id, targetId, otherUid, and the text comes last.
     */
    public abstract void comment(String tag, Activity activity, int rootId, int id, int targetId, int otherUid, String content);
}

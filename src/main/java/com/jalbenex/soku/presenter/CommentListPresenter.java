/*
 * Declares a presenter that fetches comments one page at a time and sends a reply tied to a root
 * id, item id, target id and other user.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class CommentListPresenter extends BasePresenter {
    public CommentListPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Only a tag and an int page number are taken here, with no Activity.
     */
    public abstract void netRequest(String tag, int pagenumber);

    /**
     * targetid and otherUid follow the id, and all are ints.
     */
    public abstract void netCommentRequest(String tag, Activity activity, String comment, int rootId, int id, int targetid, int otherUid);
}

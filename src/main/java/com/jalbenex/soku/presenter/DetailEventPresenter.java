/*
 * Declares an event detail presenter that loads and refreshes an item, records approvals, sends
 * comments and shares it. focus and share take fewer ids than the other actions.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.EventDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailEventPresenter extends BasePresenter {
    public DetailEventPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * approve and disapprove take id before rootId, the reverse of the order used by init and
     * refresh.
     */
    public abstract void approve(String tag, Activity activity, int id, int rootId);

    public abstract void disapprove(String tag, Activity activity, int id, int rootId);

    /**
     * Here the comment text comes before the ids, and replyId sits where other calls put the item
     * id.
     */
    public abstract void requestComment(String tag, Activity activity, String comment, int rootId, int replyId, int targetId, int otherUid);

    /**
     * singleShare needs the platform name. share does not.
     */
    public abstract void singleShare(String platform, Activity activity, EventDetailEntity eventDetailEntity, int id, int rootId);

    /**
     * share takes only rootId and the entity, with no item id, while singleShare also takes id.
     */
    public abstract void share(Activity activity, int rootId, EventDetailEntity entity);

    public abstract void refresh(String tag, int rootId, int id);

    /**
     * focus takes no item id, unlike other detail presenters.
     */
    public abstract void focus(String tag, Activity activity, int rootId);
}

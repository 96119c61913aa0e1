/*
 * Declares a detail presenter for a post that loads and reloads the item, records approvals and
 * disapprovals, and sends comments, contacts, focus and shares. Loading takes no Activity, while
 * the user actions do.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DetailChatEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailChatPresenter extends BasePresenter {
    public DetailChatPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootid, int id);

    /**
     * approve and disapprove take id before rootId, while init and refresh take rootid before id.
     */
    public abstract void approve(String tag, Activity activity, int id, int rootId);

    public abstract void disapprove(String tag, Activity activity, int id, int rootId);

    /**
     * sid takes the item id's place, and the entity comes last.
     */
    public abstract void contact(String tag, Activity activity, int sid, int rootId, DetailChatEntity detailChatEntity);

    public abstract void focus(String tag, Activity activity, int sid, int rootId);

    /**
     * share switches to rootId before id, unlike contact and focus.
     */
    public abstract void share(Activity activity, int rootId, int id, DetailChatEntity entity);

    /**
     * targetId and otherUid are passed before the string argument.
     */
    public abstract void requestComment(String tag, Activity activity, int rootId, int id, int targetId, int otherUid, String content);

    /**
     * refresh takes the same arguments as init and needs no Activity.
     */
    public abstract void refresh(String tag, int rootid, int id);
}

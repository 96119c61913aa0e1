package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.NewsDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for news detail. It has the largest set of detail actions, including related items.
 */
public abstract class DetailNewsPresenter extends BasePresenter {
    public DetailNewsPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int mid, int sid);

    public abstract void approve(String tag, Activity activity, int sid, int mid);

    public abstract void disapprove(String tag, Activity activity, int sid, int mid);

    public abstract void refresh(String tag, int mid, int sid);

    /**
     * Here mid and sid come first and the comment last. Event detail uses a different order.
     */
    public abstract void requestComment(String tag, Activity activity, int mid, int sid, int toid, int toUserID, String comment);

    public abstract void share(Activity activity, NewsDetailEntity entity, int sid, int mid);

    /**
     * The mid argument is last, after the entity and sid.
     */
    public abstract void singleShare(String platform, Activity activity, NewsDetailEntity entity, int sid, int mid);

    public abstract void focus(String tag, Activity activity, int sid, int mid);

    /**
     * Related items are requested by mid and sid; the item with currentId is left out.
     */
    public abstract void getRelatives(String tag, int mid, int currentId, int sid);
}

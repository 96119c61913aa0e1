package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the chat screen. Concrete subclasses supply upView.
 */
public abstract class ChatPresenter extends BasePresenter {
    public ChatPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * The forum image URL and name are passed in directly, not looked up from the id.
     */
    public abstract void upView(String activityId, Activity activity, int id, String forumHeadImgUrl, String forumname);
}

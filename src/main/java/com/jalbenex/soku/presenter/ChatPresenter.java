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
     * The title is looked up from toChatUsername only when titleName is empty.
     */
    public abstract void upView(String tag, Activity activity, int chatType, String toChatUsername, String titleName);
}

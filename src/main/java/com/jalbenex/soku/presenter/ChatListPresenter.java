/*
 * Declares a presenter that updates a conversation list view from chat SDK lists and offers a
 * postDelay hook keyed only by a tag.
 */
package com.jalbenex.soku.presenter;

import com.hyphenate.chat.EMContact;
import com.hyphenate.chat.EMConversation;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.List;

public abstract class ChatListPresenter extends BasePresenter {
    public ChatListPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Both lists use the chat SDK's EMConversation and EMContact types, so callers pass SDK
     * objects rather than app entities.
     */
    public abstract void upView(String tag, List<EMConversation> conversations, List<EMContact> contacts);

    /**
     * Takes only a tag string and no Activity.
     */
    public abstract void postDelay(String tag);
}

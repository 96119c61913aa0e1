// Stand-in for the Hyphenate chat SDK (not served by any registry): listener of message events.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Message events from EMChatManager, delivered on the EMClient worker thread.
 */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);
}

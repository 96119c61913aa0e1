// Stand-in for the Hyphenate chat SDK (not served by any registry): conversations and message sending.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.util.EMLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every account's conversations in memory, keyed by the other user's name. What the
 * current user sends is stored in his conversation; when the receiver is an account on this
 * device, an unread copy lands in the receiver's conversation with the sender.
 */
public class EMChatManager {
    private static final String TAG = "EMChatManager";

    private final EMClient client;
    /** owner -> (other user -> conversation) */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * Messages live only in memory, so there is nothing to read back: this makes the current
     * user's conversation map ready.
     */
    public void loadAllConversations() {
        String me = client.getCurrentUser();
        if (me != null) {
            synchronized (this) {
                EMLog.d(TAG, "conversations of " + me + ": " + conversationsOf(me).size());
            }
        }
    }

    /**
     * A copy of the current user's conversations, keyed by the other user's name; empty when
     * nobody is logged in.
     */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        if (me == null) {
            return new LinkedHashMap<>();
        }
        return new LinkedHashMap<>(conversationsOf(me));
    }

    /**
     * The current user's conversation with username, or null when they have no messages.
     */
    public synchronized EMConversation getConversation(String username) {
        String me = client.getCurrentUser();
        return me == null ? null : conversationsOf(me).get(username);
    }

    /**
     * One of the current user's messages by id, or null.
     */
    public synchronized EMMessage getMessage(String msgId) {
        String me = client.getCurrentUser();
        if (me == null) {
            return null;
        }
        for (EMConversation conversation : conversationsOf(me).values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Unread messages over all of the current user's conversations.
     */
    public synchronized int getUnreadMessageCount() {
        String me = client.getCurrentUser();
        if (me == null) {
            return 0;
        }
        int count = 0;
        for (EMConversation conversation : conversationsOf(me).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Appends the message to the current user's conversation with its receiver, hands a copy to
     * the receiver when that account is on this device, then tells the message listeners
     * (onMessageChanged, change null) on the EMClient worker thread. Without a logged-in user
     * nothing is stored or told.
     */
    public void sendMessage(final EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null) {
            EMLog.e(TAG, "sendMessage: not logged in, message dropped: " + message);
            return;
        }
        synchronized (this) {
            if (message.getFrom() == null) {
                message.setFrom(me);
            }
            String to = message.getTo();
            conversation(me, to).addMessage(message);
            if (!me.equals(to) && client.hasAccount(to)) {
                conversation(to, me).addMessage(message.copyForReceiver());
            }
        }
        client.runOnWorker(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageChanged(message, null);
                }
            }
        });
    }

    /**
     * Stand-in only: what the chat server pushes when a user who is not on this device (the
     * admin, or a user on another phone) writes to the current user. The text lands unread in the
     * current user's conversation with username, then the message listeners hear
     * onMessageReceived on the EMClient worker thread. Without a logged-in user nothing arrives
     * and null is returned.
     */
    public EMMessage receiveTextMessage(String username, String content) {
        String me = client.getCurrentUser();
        if (me == null) {
            EMLog.e(TAG, "receiveTextMessage: not logged in, message from " + username + " dropped");
            return null;
        }
        final EMMessage message = EMMessage.createTxtReceiveMessage(content, username);
        synchronized (this) {
            conversation(me, username).addMessage(message);
        }
        client.runOnWorker(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> messages = new ArrayList<>();
                messages.add(message);
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(messages);
                }
            }
        });
        return message;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private Map<String, EMConversation> conversationsOf(String owner) {
        Map<String, EMConversation> conversations = store.get(owner);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            store.put(owner, conversations);
        }
        return conversations;
    }

    private EMConversation conversation(String owner, String other) {
        Map<String, EMConversation> conversations = conversationsOf(owner);
        EMConversation conversation = conversations.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other);
            conversations.put(other, conversation);
        }
        return conversation;
    }
}

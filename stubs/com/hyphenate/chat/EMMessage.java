// Stand-in for the Hyphenate chat SDK (not served by any registry): a chat message.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One message: id, sender, receiver, body, string attributes and the time it was created.
 * A message delivered to another account on this device is a copy with the same id, unread
 * until that account's conversation is marked read.
 */
public class EMMessage {
    public enum Type {
        TXT, CMD
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private static final AtomicLong SEQ = new AtomicLong();

    private final String msgId;
    private String from;
    private final String to;
    private final EMMessageBody body;
    private final Type type;
    private final long msgTime;
    private final Map<String, String> attributes = new HashMap<>();
    private ChatType chatType = ChatType.Chat;
    private boolean unread;

    private EMMessage(String msgId, String from, String to, EMMessageBody body, Type type, long msgTime) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = body;
        this.type = type;
        this.msgTime = msgTime;
    }

    /**
     * A text message from the current user to username.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        long now = System.currentTimeMillis();
        return new EMMessage(now + "-" + SEQ.incrementAndGet(), EMClient.getInstance().getCurrentUser(),
                username, new EMTextMessageBody(content), Type.TXT, now);
    }

    /**
     * A text message from username to the current user, unread (what the chat server pushes).
     */
    static EMMessage createTxtReceiveMessage(String content, String username) {
        long now = System.currentTimeMillis();
        EMMessage message = new EMMessage(now + "-" + SEQ.incrementAndGet(), username,
                EMClient.getInstance().getCurrentUser(), new EMTextMessageBody(content), Type.TXT, now);
        message.unread = true;
        return message;
    }

    /**
     * The receiver's copy: same id, body, time and attributes, unread.
     */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(msgId, from, to, body, type, msgTime);
        copy.attributes.putAll(attributes);
        copy.chatType = chatType;
        copy.unread = true;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized boolean isUnread() {
        return unread;
    }

    synchronized void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}

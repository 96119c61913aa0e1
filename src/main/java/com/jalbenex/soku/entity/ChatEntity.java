/*
 * Immutable pair: nick and uid are set once in the constructor and afterwards only read through
 * the getters.
 */
package com.jalbenex.soku.entity;

/**
 * 聊天联系人：用户ID和昵称，存在 chat 表中（见 ChatDao）。
 */
public class ChatEntity {

    private String nick;
    private int uid;

    public ChatEntity(String nick, int uid) {
        this.nick = nick;
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }
}

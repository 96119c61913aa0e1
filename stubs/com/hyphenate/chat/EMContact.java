// Stand-in for the Hyphenate chat SDK (not served by any registry): a chat contact.
package com.hyphenate.chat;

/**
 * A chat user name with a display nick; the nick is the user name until one is set.
 */
public class EMContact {
    protected String username;
    protected String nick;

    public EMContact(String username) {
        this.username = username;
        this.nick = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}

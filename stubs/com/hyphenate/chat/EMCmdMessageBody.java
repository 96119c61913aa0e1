// Stand-in for the Hyphenate chat SDK (not served by any registry): body of a command message.
package com.hyphenate.chat;

/**
 * The action string of a CMD message.
 */
public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}

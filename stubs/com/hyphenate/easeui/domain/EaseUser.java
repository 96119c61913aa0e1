// Stand-in for the Hyphenate EaseUI kit (not served by any registry): a user as the chat UI shows it.
package com.hyphenate.easeui.domain;

import com.hyphenate.chat.EMContact;

/**
 * A contact with an avatar url and the initial letter used for sorting.
 */
public class EaseUser extends EMContact {
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        super(username);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}

// Stand-in for the Hyphenate EaseUI kit (not served by any registry): message and user helpers.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Short text of a message and the sort letter of a user.
 */
public class EaseCommonUtils {
    /**
     * The text of a TXT message; other kinds have no text to show.
     */
    public static String getMessageDigest(EMMessage message, Context context) {
        if (message.getType() == EMMessage.Type.TXT) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        // Unlike EaseUI, which gives a label per message kind, this stub gives empty text.
        return "";
    }

    /**
     * The upper-case first letter of the nick (or user name); "#" when it is not a latin letter.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = !TextUtils.isEmpty(user.getNick()) ? user.getNick() : user.getUsername();
        String letter = "#";
        if (!TextUtils.isEmpty(name)) {
            char first = Character.toUpperCase(name.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                letter = String.valueOf(first);
            }
        }
        user.setInitialLetter(letter);
    }
}

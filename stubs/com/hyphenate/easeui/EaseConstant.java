// Stand-in for the Hyphenate EaseUI kit (not served by any registry): chat UI constants.
package com.hyphenate.easeui;

/**
 * Constants of the chat UI; the app's Constant extends this class.
 */
public class EaseConstant {
    /** chat type of a one-to-one chat */
    public static final int CHATTYPE_SINGLE = 1;
}

// Stand-in for the Hyphenate EaseUI kit (not served by any registry): user look-up helper.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Looks users up through the profile provider set on EaseUI.
 */
public class EaseUserUtils {
    /**
     * The provider's user for username, or null when no provider is set.
     */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider != null ? provider.getUser(username) : null;
    }
}

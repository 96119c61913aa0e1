/** Stand-in for ShareSDK's Twitter platform (not served by any registry). */
package cn.sharesdk.twitter;

import cn.sharesdk.framework.Platform;

/**
 * Twitter
 */
public class Twitter extends Platform {
    public static final String NAME = "Twitter";

    @Override
    public String getName() {
        return NAME;
    }
}

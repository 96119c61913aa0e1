// Stand-in for the Hyphenate chat SDK (not served by any registry): holder of the call options.
package com.hyphenate.chat;

/**
 * Gives access to the call options, one set per EMClient.
 */
public class EMCallManager {
    private final EMCallOptions callOptions = new EMCallOptions();

    EMCallManager() {
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }
}

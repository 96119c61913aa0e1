// Stand-in for the Hyphenate chat SDK (not served by any registry): audio/video call options.
package com.hyphenate.chat;

/**
 * Call settings; the stand-in places no calls, so they are only kept.
 */
public class EMCallOptions {
    private boolean sendPushIfOffline;

    public void setIsSendPushIfOffline(boolean sendPushIfOffline) {
        this.sendPushIfOffline = sendPushIfOffline;
    }
}

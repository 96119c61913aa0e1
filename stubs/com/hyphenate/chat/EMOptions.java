// Stand-in for the Hyphenate chat SDK (not served by any registry): chat options given to EaseUI.init.
package com.hyphenate.chat;

/**
 * Chat settings. The stand-in has no server, so the server and ack settings are only kept.
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private String restServer;
    private String imServer;
    private int imPort;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public void setRestServer(String restServer) {
        this.restServer = restServer;
    }

    public void setIMServer(String imServer) {
        this.imServer = imServer;
    }

    public void setImPort(int imPort) {
        this.imPort = imPort;
    }
}

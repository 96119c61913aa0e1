// Stand-in for the Hyphenate chat SDK (not served by any registry): listener of the chat connection state.
package com.hyphenate;

/**
 * Told when the chat connection comes up and when it is lost, with an EMError code.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}

/*
 * Listener with one argument-free callback and no parent interface.
 */
package com.jalbenex.soku.interface1;

public interface ILogReceiverListener {
    public void onLoginReceived();
}

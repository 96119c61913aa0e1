/*
 * A callback with one no-argument method, passed to request constructors along with their
 * listener.
 */
package com.jalbenex.soku.network;

public interface OnRequest {
    public void onMyRequest();
}

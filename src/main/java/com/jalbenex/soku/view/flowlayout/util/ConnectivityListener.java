/*
 * Callback that receives a boolean flag telling whether the device is connected.
 */
package com.jalbenex.soku.view.flowlayout.util;

public interface ConnectivityListener {

    void onChanged(boolean connected);
}

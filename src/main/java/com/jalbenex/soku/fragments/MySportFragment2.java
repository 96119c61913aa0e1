/*
 * Shows the sport list requested with status code 2.
 */
package com.jalbenex.soku.fragments;

public class MySportFragment2 extends MySportFragment {
    @Override
    public int getStatus() {
        return 2;
    }
}

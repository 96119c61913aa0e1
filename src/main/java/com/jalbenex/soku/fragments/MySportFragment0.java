/*
 * Shows the sport list requested with status code 0.
 */
package com.jalbenex.soku.fragments;

public class MySportFragment0 extends MySportFragment {
    @Override
    public int getStatus() {
        return 0;
    }
}

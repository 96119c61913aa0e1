/*
 * Shows the sport list requested with status code 5.
 */
package com.jalbenex.soku.fragments;

public class MySportFragment4 extends MySportFragment {
    @Override
    public int getStatus() {
        return 5;
    }
}

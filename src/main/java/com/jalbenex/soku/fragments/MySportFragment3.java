/*
 * Shows the sport list requested with status code 4.
 */
package com.jalbenex.soku.fragments;

public class MySportFragment3 extends MySportFragment {
    @Override
    public int getStatus() {
        return 4;
    }
}

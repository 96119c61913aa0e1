/*
 * Shows the sport list requested with status code 1.
 */
package com.jalbenex.soku.fragments;

public class MySportFragment1 extends MySportFragment{

    @Override
    public int getStatus() {
        return 1;
    }
}

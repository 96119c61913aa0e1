package com.jalbenex.soku.interface1;

import android.view.View;

public interface NoInterestClickListener {
    /**
     * Called when an item is marked as not interesting; the position is passed through as given.
     */
    void noInterestclick(int position,View view);
}

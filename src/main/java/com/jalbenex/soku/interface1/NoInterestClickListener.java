package com.jalbenex.soku.interface1;

import android.view.View;

public interface NoInterestClickListener {
    /**
     * Called when an item is marked as not interesting; antiRepeat is passed through as given.
     */
    void noInterestclick(int antiRepeat,View view);
}

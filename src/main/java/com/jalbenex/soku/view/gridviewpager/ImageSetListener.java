package com.jalbenex.soku.view.gridviewpager;

import android.widget.ImageView;

/**
 * Called for each grid cell with its ImageView and absolute list index.
 */
public interface ImageSetListener {

    void setImage(ImageView v, int pos);
}

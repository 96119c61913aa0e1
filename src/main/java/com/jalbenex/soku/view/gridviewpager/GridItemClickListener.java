/*
 * Callback for a grid item click, given its page, position and data.
 */
package com.jalbenex.soku.view.gridviewpager;

public interface GridItemClickListener {

    void click(int inPage, int pos, String data);
}

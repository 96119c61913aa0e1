/*
 * Callback for a grid item long click, given its page, position and data.
 */
package com.jalbenex.soku.view.gridviewpager;

public interface GridItemLongClickListener {

    void click(int inPage, int pos, String data);
}

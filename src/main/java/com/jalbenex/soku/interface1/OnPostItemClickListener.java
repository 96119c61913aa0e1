package com.jalbenex.soku.interface1;

public interface OnPostItemClickListener {
    /**
     * Reports a click on a post item by its state and pid, without a position.
     */
    void onItemClick(int state,long pid);
}

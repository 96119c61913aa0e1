package com.jalbenex.soku.interface1;

public interface OnPostItemClickListener {
    /**
     * Reports a click on a post item by its position and pid.
     */
    void onItemClick(int position,long pid);
}

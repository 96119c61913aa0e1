package com.jalbenex.soku.interface1;

public interface OnPolishClickListener {
    /**
     * Reports a polish click with the row position, the item's root id and its pid.
     */
    void onPolishClick(int position, int rootId,long pid);
}

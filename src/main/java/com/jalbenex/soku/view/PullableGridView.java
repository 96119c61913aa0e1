package com.jalbenex.soku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView used as the content of a {@link PullToRefreshLayout}: it tells the layout when it is
 * scrolled to its top (pull-down refresh may start) or to its bottom (pull-up load-more may start).
 */
public class PullableGridView extends GridView {

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 是否滑到顶部：没有内容，或第一行完全可见
     */
    public boolean canPullDown() {
        // An empty grid counts as being at the top, so pull-down refresh still works with no
        // items.
        if (getCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        // Child 0 is the first visible cell. Its top at or below the top padding means the first
        // row is fully shown.
        return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= getPaddingTop();
    }

    /**
     * 是否滑到底部：最后一项完全可见
     */
    public boolean canPullUp() {
        if (getCount() == 0) {
            // An empty grid never starts load-more.
            return false;
        }
        // The last child is the last visible cell. Its bottom must be inside the bottom padding.
        View last = getChildAt(getChildCount() - 1);
        return getLastVisiblePosition() == getCount() - 1 && last != null
                && last.getBottom() <= getHeight() - getPaddingBottom();
    }
}

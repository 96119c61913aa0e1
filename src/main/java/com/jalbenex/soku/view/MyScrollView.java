package com.jalbenex.soku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to a ScrollListener: every scroll change, and reaching the
 * top. Reaching the bottom is reported by subclasses (ElasticScrollView reports it when the
 * content is pulled past the bottom edge).
 */
public class MyScrollView extends ScrollView {

    /**
     * 滚动监听
     */
    public interface ScrollListener {
        void onScrolledToBottom();

        void onScrolledToTop();

        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * Protected so subclasses can report onScrolledToBottom through it. It may be null.
     */
    protected ScrollListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        scrollListener.onScroll(l, t, oldl, oldt);
        // Fires once on arriving at the top, not on every change while resting there.
        if (t == 0 && oldt != 0) {
            scrollListener.onScrolledToTop();
        }
    }

    /**
     * True when the visible bottom has reached the end of the child.
     */
    protected boolean isScrolledToBottom() {
        // With no child there is nothing to scroll, so the view counts as at the bottom.
        if (getChildCount() == 0) {
            return true;
        }
        // Only the first child is checked, since ScrollView holds one. Example: scrollY 800 plus
        // height 1200 reaches a 2000 px child.
        return getScrollY() + getHeight() >= getChildAt(0).getHeight();
    }
}

/*
 * Finds the first MyScrollView among its descendants and installs one fixed ScrollListener on it.
 * That listener forwards each event to whichever OnScrollBottomListener is currently set. Because
 * of this, the outer listener can be set before or after the scroll view is bound. Binding is
 * tried after inflation, when a direct child is added and whenever the listener is set.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * SwipeRefreshLayout around a {@link MyScrollView} (such as ElasticScrollView) that passes the
 * scroll view's events on to an {@link OnScrollBottomListener}: every scroll change, reaching the
 * top, and the "bottom" event the scroll view reports (ElasticScrollView: content pulled up past
 * the bottom edge), which the screens use to open more content.
 */
public class LoadSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * 内部滚动视图的滚动事件
     */
    public interface OnScrollBottomListener {
        void onScrollBottom();

        void onScrolledTop();

        void onScroll(int l, int t, int oldl, int oldt);
    }

    /**
     * May be null, and each forwarding call checks it, so events arriving before a listener is set
     * are dropped.
     */
    private OnScrollBottomListener onScrollBottomListener;
    private MyScrollView mScrollView;

    /**
     * Created once and reused, so binding the same scroll view again just reinstalls the same
     * object.
     */
    private final MyScrollView.ScrollListener scrollListener = new MyScrollView.ScrollListener() {
        @Override
        public void onScrolledToBottom() {
            if (onScrollBottomListener != null) {
                onScrollBottomListener.onScrollBottom();
            }
        }

        @Override
        public void onScrolledToTop() {
            if (onScrollBottomListener != null) {
                onScrollBottomListener.onScrolledTop();
            }
        }

        @Override
        public void onScroll(int l, int t, int oldl, int oldt) {
            if (onScrollBottomListener != null) {
                onScrollBottomListener.onScroll(l, t, oldl, oldt);
            }
        }
    };

    public LoadSwipeRefreshLayout(Context context) {
        super(context);
    }

    public LoadSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
        this.onScrollBottomListener = onScrollBottomListener;
        // Searching again here also picks up a scroll view nested deeper than a direct child that
        // appeared after the other hooks ran.
        bindScrollView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindScrollView();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // onViewAdded fires only for direct children, and once a scroll view is bound, later
        // additions trigger no further search.
        if (mScrollView == null) {
            bindScrollView();
        }
    }

    private void bindScrollView() {
        MyScrollView scrollView = findScrollView(this);
        // When no scroll view is found, any earlier binding is kept.
        if (scrollView != null) {
            mScrollView = scrollView;
            mScrollView.setScrollListener(scrollListener);
        }
    }

    /**
     * Depth-first pre-order search where the first match in child order wins. For example, a
     * MyScrollView inside a LinearLayout at index 0 is returned before one sitting directly at
     * index 1.
     */
    private MyScrollView findScrollView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof MyScrollView) {
                return (MyScrollView) child;
            }
            if (child instanceof ViewGroup) {
                MyScrollView found = findScrollView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

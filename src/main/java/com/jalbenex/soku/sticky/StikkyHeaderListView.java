package com.jalbenex.soku.sticky;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Sticky header for a ListView. A transparent placeholder as tall as the header becomes the list's
 * first header row, so the rows start below the header; as the list scrolls the header is moved up
 * by the same distance, but never by more than (header height - minimum height).
 */
public class StikkyHeaderListView {
    private final ListView mListView;
    private final View mHeader;
    private final View mPlaceholder;
    private final int mMinHeight;
    private int mHeaderHeight;

    StikkyHeaderListView(ListView listView, View header, int minHeight) {
        mListView = listView;
        mHeader = header;
        mMinHeight = minHeight;

        mPlaceholder = new View(listView.getContext());
        mPlaceholder.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, so the placeholder row cannot be clicked or selected.
        mListView.addHeaderView(mPlaceholder, null, false);

        // 头部高度改变（例如切换全屏/半屏地图）时占位高度跟着改变
        mHeader.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setHeaderHeight(bottom - top);
            }
        });
        // Before the first layout getHeight() is 0; the layout listener sets the real height
        // later.
        setHeaderHeight(mHeader.getHeight());

        // This replaces any scroll listener the list already had, since a ListView keeps only one.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                StikkyHeaderListView.this.onScroll(getScrolledY());
            }
        });
    }

    private void setHeaderHeight(int height) {
        // Setting layout params requests a new layout. Skipping an unchanged height avoids a
        // layout pass every time the header lays out.
        if (height == mHeaderHeight) {
            return;
        }
        mHeaderHeight = height;
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) mPlaceholder.getLayoutParams();
        params.height = height;
        mPlaceholder.setLayoutParams(params);
    }

    private int getScrolledY() {
        if (mListView.getFirstVisiblePosition() == 0 && mListView.getChildCount() > 0) {
            // While the placeholder row is visible, its top offset is the scroll distance; for
            // example, a top of -150 means 150px scrolled.
            return -mListView.getChildAt(0).getTop();
        }
        // 占位行已滚出屏幕：头部已收到最小高度
        return mHeaderHeight;
    }

    /**
     * Moves the header for a list scrolled by scrolledY pixels; 0 puts it back in full.
     */
    public void onScroll(int scrolledY) {
        // Example: a header of 600 with a minimum of 200 moves at most 400. scrolledY 250 moves it
        // up 250, 500 stops at 400, and negative values give 0.
        int maxTranslation = Math.max(0, mHeaderHeight - mMinHeight);
        int translation = Math.max(0, Math.min(scrolledY, maxTranslation));
        mHeader.setTranslationY(-translation);
    }
}

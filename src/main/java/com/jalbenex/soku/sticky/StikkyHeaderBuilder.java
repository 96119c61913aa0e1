package com.jalbenex.soku.sticky;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Builds a {@link StikkyHeaderListView}: a header view laid over the top of a ListView that moves
 * up as the list scrolls, until only its minimum height is left.
 * <p>
 * Usage: {@code StikkyHeaderBuilder.stickTo(listView).setHeader(R.id.header, root)
 * .minHeightHeader(200).build()}.
 */
public class StikkyHeaderBuilder {
    private final ListView mListView;
    private View mHeader;
    /**
     * 0 lets the header scroll fully out of view.
     */
    private int mMinHeight = 0;

    private StikkyHeaderBuilder(ListView listView) {
        mListView = listView;
    }

    public static StikkyHeaderBuilder stickTo(ListView listView) {
        return new StikkyHeaderBuilder(listView);
    }

    /**
     * The header is looked up by id inside root (for example the window's decor view).
     */
    public StikkyHeaderBuilder setHeader(int resId, ViewGroup root) {
        // root must already contain the header. A missing id leaves mHeader null, and build() then
        // throws.
        mHeader = root.findViewById(resId);
        return this;
    }

    /**
     * 头部收起后保留的最小高度（px）
     */
    public StikkyHeaderBuilder minHeightHeader(int minHeight) {
        mMinHeight = minHeight;
        return this;
    }

    public StikkyHeaderListView build() {
        if (mHeader == null) {
            throw new IllegalStateException("StikkyHeaderBuilder: the header view was not found");
        }
        // Each call adds another placeholder row to the list, so call build() once per list.
        return new StikkyHeaderListView(mListView, mHeader, mMinHeight);
    }
}

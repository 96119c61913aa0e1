/*
 * Switches a frame between its own declared children and two state views created on first use: a
 * centred indeterminate spinner and a centred empty-data text. setMode shows or hides every other
 * child as one group, then shows at most one of the two state views. Nothing is created or hidden
 * until setMode is first called, so until then the content shows as laid out.
 */
package com.jalbenex.soku.view.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Container that switches between its own content and two state views: a centred progress spinner
 * while data loads, and an "empty" message when there is nothing to show. The children declared in
 * the layout are the content; setMode picks what is visible.
 */
public class FlowLayout extends FrameLayout {

    /**
     * 显示模式：内容、加载中、无数据
     */
    public enum MODE {
        CONTENT, PROGRESS, EMPTY
    }

    private ProgressBar mProgressView;
    private TextView mEmptyView;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMode(MODE mode) {
        if (mode == null) {
            // A null mode counts as content.
            mode = MODE.CONTENT;
        }
        // The state views are created on the first call, so they are added after the declared
        // children and draw above them in the frame.
        ensureStateViews();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The state views are skipped here because their visibility is set separately below.
            // Every other child, including any added later, follows the content flag.
            if (child == mProgressView || child == mEmptyView) {
                continue;
            }
            // All content children get the same visibility, so a child that was hidden on purpose
            // becomes visible again in content mode.
            child.setVisibility(mode == MODE.CONTENT ? View.VISIBLE : View.GONE);
        }
        mProgressView.setVisibility(mode == MODE.PROGRESS ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(mode == MODE.EMPTY ? View.VISIBLE : View.GONE);
    }

    private void ensureStateViews() {
        // Each state view is created only once, and later calls reuse it.
        if (mProgressView == null) {
            mProgressView = new ProgressBar(getContext());
            mProgressView.setIndeterminate(true);
            addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (mEmptyView == null) {
            mEmptyView = new TextView(getContext());
            mEmptyView.setText("暂无数据");
            mEmptyView.setTextColor(Color.parseColor("#999999"));
            mEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mEmptyView.setGravity(Gravity.CENTER);
            addView(mEmptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}

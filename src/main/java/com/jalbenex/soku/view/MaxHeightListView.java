package com.jalbenex.soku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView whose height wraps its rows but never exceeds a ratio of the screen height (for the
 * drop-down menus). With no ratio set (0 or less) it measures like a plain ListView.
 */
public class MaxHeightListView extends ListView {
    /** 最大高度占屏幕高度的比例 */
    private float mMaxRatio = 0f;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the cap as a fraction of the screen height, e.g. 0.5f for half the screen.
     */
    public void setmMaxRatio(float mMaxRatio) {
        this.mMaxRatio = mMaxRatio;
        // requestLayout makes a new ratio take effect on the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxRatio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Example: a 1920 px tall screen with 0.5f gives a 960 px cap.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * mMaxRatio);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // A smaller size offered by the parent wins. With UNSPECIFIED the size carries no meaning,
        // so it is ignored.
        if (mode != MeasureSpec.UNSPECIFIED && size < maxHeight) {
            maxHeight = size;
        }
        // AT_MOST 让列表按内容高度包裹，同时不超过上限
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}

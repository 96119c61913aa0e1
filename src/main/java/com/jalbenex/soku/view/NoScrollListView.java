package com.jalbenex.soku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures all of its rows, so it shows its full height inside a scroll view
 * instead of scrolling by itself.
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST 的上限足够大，ListView 会测量全部行；右移 2 位保证数值在 MeasureSpec 可用范围内
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Every row is measured, so the whole list fits and the enclosing scroll view does the
        // scrolling.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

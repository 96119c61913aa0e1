/*
 * A ListView that measures its full content height, so it can sit inside a scroll view without
 * scrolling on its own.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ForScrollListView extends ListView {

    public ForScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForScrollListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置非常大的尺寸，但是要比虚拟高度大
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}

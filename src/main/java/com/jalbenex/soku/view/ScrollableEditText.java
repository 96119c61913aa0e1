package com.jalbenex.soku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Multi-line EditText that can scroll its own text while it sits inside a ScrollView: while the
 * finger is on it and the text can scroll, the parent is asked not to steal the gesture.
 */
public class ScrollableEditText extends EditText {

    public ScrollableEditText(Context context) {
        super(context);
    }

    public ScrollableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // 文字超过可见高度时，由输入框自己处理滑动
                    boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
                    // When the text cannot scroll, the parent keeps interception and scrolls as
                    // usual.
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Released on up or cancel so the next gesture starts with the parent free to
                    // intercept again.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}

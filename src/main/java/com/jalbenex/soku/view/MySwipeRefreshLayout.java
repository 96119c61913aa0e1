/*
 * Records where each gesture starts, and once a move is clearly sideways it stops the refresh
 * layout from intercepting for the rest of that gesture, so the child keeps the events. Every
 * other case goes through the normal SwipeRefreshLayout interception.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children (horizontal lists, pagers
 * inside the content), so only a vertical pull starts the refresh.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Set once a gesture is judged horizontal and kept until UP, CANCEL or the next DOWN, so later
     * vertical movement in the same gesture cannot start a refresh.
     */
    private boolean mHorizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // 横向滑动交给子控件
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
            default:
                break;
        }
        // DOWN also reaches super, so SwipeRefreshLayout records its own start point and can still
        // begin a vertical pull.
        return super.onInterceptTouchEvent(ev);
    }
}

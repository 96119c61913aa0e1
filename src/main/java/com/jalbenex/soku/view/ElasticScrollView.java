/*
 * Lets the first child of this scroll view be dragged past its bottom edge with damped resistance,
 * then springs it back when the finger lifts. onLayout saves the child's bounds. While dragging,
 * the child is laid out again, offset from those bounds. ACTION_UP animates the child back and
 * restores the bounds. Every event is still passed to the parent scroll view, so normal scrolling
 * continues alongside.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class ElasticScrollView extends MyScrollView {
    private static final int ANIM_TIME = 300;
    private static final float MOVE_FACTOR = 0.5f;
    /**
     * Largest displacement in pixels; a drag of this length or more is clamped to it.
     */
    private static final double MAX_DISTANCE=300;
    private static final String TAG = "ElasticScrollView";

    private Rect originalRect = new Rect();
    private View contentView;

    private boolean canPullDown = false;
    private boolean canPullUp = false;
    private boolean isMoved = false;
    private float startY;
    /**
     * Counts moves at or beyond MAX_DISTANCE in one gesture, so the bottom callback fires only on
     * the first of them. It is reset on ACTION_UP.
     */
    private int count=0;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (null == contentView) {
            return;
        }
        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                contentView.getBottom());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null == contentView) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                canPullDown = isCanPullDown();
                canPullUp = isCanPullUp();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                // Until a pull becomes possible, startY follows the finger, so the stretch is
                // measured from where the content reached its end and not from the first touch.
                if (!canPullDown && !canPullUp) {
                    startY = ev.getY();
                    canPullDown = isCanPullDown();
                    canPullUp = isCanPullUp();
                } else {
                    int deltaY = (int) (ev.getY() - startY);
                    // Because isCanPullDown always returns false, only an upward finger movement
                    // while scrolled to the end moves the content.
                    boolean shouldMove = (canPullDown && deltaY > 0) // 可以下拉，并且手指向下移动
                            || (canPullUp && deltaY < 0) // 可以上拉，并且手指向上移动
                            || (canPullUp && canPullDown); // 既可以上拉也可以下拉（这种情况出现在ScrollView包裹的控件比ScrollView还小）

                    if (shouldMove) {
                        int offset=0;
                        // Beyond the limit, the offset is 300 with the sign of deltaY. Below it,
                        // the sine curve damps the pull: deltaY -150 gives sin(-π/4)·150 ≈ -106.
                        // As deltaY nears ±300 the sine nears ±1, so the offset meets the clamp
                        // smoothly.
                        if(Math.abs(deltaY)>=MAX_DISTANCE){
                            offset=(int) (deltaY*MAX_DISTANCE/Math.abs(deltaY));
                            count++;
                            if(1==count&&isScrolledToBottom()&&scrollListener!=null){
                                scrollListener.onScrolledToBottom();
                            }
                        }else {
                            offset = (int) (Math.sin(deltaY * Math.PI * MOVE_FACTOR / MAX_DISTANCE) * Math.abs(deltaY));
                        }

                        contentView.layout(originalRect.left, originalRect.top + offset,
                                originalRect.right, originalRect.bottom + offset);
                        isMoved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The flags and count are reset only when the content was actually moved during
                // this gesture.
                if (isMoved) {
                    // 开启动画
                    TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(),
                            originalRect.top);
                    anim.setDuration(ANIM_TIME);
                    contentView.startAnimation(anim);
                    // 设置回到正常的布局位置
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right,
                            originalRect.bottom);

                    canPullDown = false;
                    canPullUp = false;
                    isMoved = false;
                    count=0;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否滚动到底部
     */
    private boolean isCanPullUp(){
        // True when the content's bottom is within the visible area, either because the view is
        // scrolled to the end or because the content is shorter than the view.
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    /**
     * 下拉回弹已关闭
     */
    private boolean isCanPullDown() {
        return false;
    }
}

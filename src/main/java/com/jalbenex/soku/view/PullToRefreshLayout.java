/*
 * Moves three children using two offsets: pullDownY for the header and pullUpY for the footer,
 * with the content shifted by their sum in onLayout. Touch handling picks a pull direction once
 * the finger passes the touch slop at an edge the content allows, then scales each move by the
 * resistance into the matching offset and lays out again. Release either snaps back or enters the
 * refreshing or loading state and calls the listener. The finish methods show the result, wait,
 * animate the offset back to zero and return the state to INIT, and no new pull can start before
 * that.
 */
package com.jalbenex.soku.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Layout with pull-down refresh and pull-up load-more around one content view (the child declared
 * in the layout, normally a {@link PullableGridView}).
 * <p>
 * Pulling down at the top past the header height and releasing calls
 * {@link OnRefreshListener#onRefresh}; the screen ends it with {@link #refreshFinish(int)}
 * (0 success, 1 failure). Pulling up at the bottom past the footer height calls
 * {@link OnRefreshListener#onLoadMore}; {@link #loadmoreFinish(int)} ends it (0 success, 1 failure,
 * 2 no more data: further pull-ups only show "no more" until the next refresh or setHasContent).
 */
public class PullToRefreshLayout extends FrameLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;

    /**
     * INIT is the only state in which startPull accepts a new pull; REFRESHING, LOADING and
     * FINISHING all keep touches from moving the views.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final int FINISHING = 3;

    private static final int MODE_NONE = 0;
    private static final int MODE_DOWN = 1;
    private static final int MODE_UP = 2;

    /** 拉动阻力：手指移动距离与视图移动距离之比的倒数 */
    private static final float RESISTANCE = 0.5f;
    /**
     * Milliseconds the result text stays visible before the header or footer slides back.
     */
    private static final int FINISH_DELAY = 600;

    /**
     * 刷新与加载更多回调
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener mListener;
    /**
     * The first child declared in the layout, picked in attachStateViews; if there is none, no
     * pull can ever start.
     */
    private View contentView;
    private LinearLayout headView;
    private ProgressBar headProgress;
    private TextView headText;
    private LinearLayout footView;
    private ProgressBar footProgress;
    private TextView footText;
    private int headHeight;
    private int footHeight;

    private int state = INIT;
    private int mode = MODE_NONE;
    /** 头部露出的距离（>=0） */
    private float pullDownY = 0;
    /** 底部露出的距离（<=0） */
    private float pullUpY = 0;
    private float downY;
    private float lastY;
    private int touchSlop;
    /**
     * While set, a pull-up only shows a message and release never calls onLoadMore; a refresh
     * start, refreshFinish and setHasContent clear it.
     */
    private boolean noMore = false;
    /**
     * Selects the empty-list message instead of the no-more message, and only matters while noMore
     * is set.
     */
    private boolean noContent = false;
    private ValueAnimator headAnimator;
    private ValueAnimator footAnimator;

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 2 the header is 120 px and the footer 100 px; these are also the distances a
        // pull must reach to trigger.
        headHeight = dp(60);
        footHeight = dp(50);

        headView = createStateView(context);
        // Child 0 is the progress bar and child 1 the text, as createStateView builds them.
        headProgress = (ProgressBar) headView.getChildAt(0);
        headText = (TextView) headView.getChildAt(1);
        headText.setText("下拉刷新");

        footView = createStateView(context);
        footProgress = (ProgressBar) footView.getChildAt(0);
        footText = (TextView) footView.getChildAt(1);
        footText.setText("上拉加载更多");
    }

    private LinearLayout createStateView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        view.addView(progress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(8);
        view.addView(text, params);
        return view;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachStateViews();
    }

    private void attachStateViews() {
        // Called from both onFinishInflate and onAttachedToWindow; the parent check keeps the
        // header and footer from being added twice.
        if (headView.getParent() != null) {
            return;
        }
        // 布局里声明的第一个子控件就是内容
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // Header and footer are added after the content, so the content keeps index 0.
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, footHeight));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachStateViews();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // For example, a 100 px pull-down with a 120 px header places the header at -20..100 and
        // the content's top at 100. During a pull-up the negative pullUpY moves the content and
        // footer up instead.
        int down = (int) pullDownY;
        int offset = (int) (pullDownY + pullUpY);
        headView.layout(0, down - headView.getMeasuredHeight(), width, down);
        int contentBottom = offset;
        if (contentView != null) {
            contentView.layout(0, offset, width, offset + contentView.getMeasuredHeight());
            contentBottom = offset + contentView.getMeasuredHeight();
        }
        // The footer sits directly below the content, so it comes into view as the content is
        // pushed up.
        footView.layout(0, contentBottom, width, contentBottom + footView.getMeasuredHeight());
    }

    private boolean canPullDown() {
        // PullableGridView answers for itself; any other content can be pulled at an edge it
        // cannot scroll past any further.
        if (contentView instanceof PullableGridView) {
            return ((PullableGridView) contentView).canPullDown();
        }
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (contentView instanceof PullableGridView) {
            return ((PullableGridView) contentView).canPullUp();
        }
        return contentView != null && !contentView.canScrollVertically(1);
    }

    /**
     * Decides from the finger's travel whether a pull starts here.
     */
    private boolean startPull(float y) {
        if (state != INIT || contentView == null) {
            return false;
        }
        // A move past the slop picks a mode only if the content allows a pull at that edge.
        // Smaller moves, or a blocked edge, leave the gesture to the content.
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            mode = MODE_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            mode = MODE_UP;
        } else {
            return false;
        }
        // lastY restarts here so the slop distance itself does not count toward the pull.
        lastY = y;
        if (getParent() != null) {
            // Keeps an enclosing scroll view or pager from taking the rest of the gesture once the
            // pull has started.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                mode = MODE_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a mode is set makes this layout take the following moves in
                // onTouchEvent, while the content receives a cancel.
                return mode != MODE_NONE || startPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                mode = MODE_NONE;
                // Claims the DOWN so that, when no child took it, the moves still arrive here and
                // can start a pull.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_NONE && !startPull(ev.getY())) {
                    return true;
                }
                float y = ev.getY();
                // With resistance 0.5 a 40 px finger move shifts the view 20 px, so a 120 px
                // header needs 240 px of travel after the slop.
                float dy = (y - lastY) * RESISTANCE;
                lastY = y;
                if (mode == MODE_DOWN) {
                    // Clamped between zero and the layout height, so moving back past the start
                    // point only closes the header.
                    pullDownY = Math.max(0, Math.min(pullDownY + dy, getHeight()));
                    headText.setText(pullDownY >= headHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    pullUpY = Math.min(0, Math.max(pullUpY + dy, -getHeight()));
                    if (noMore) {
                        footText.setText(noContent ? "暂无内容" : "没有更多数据了");
                    } else {
                        footText.setText(-pullUpY >= footHeight ? "释放立即加载" : "上拉加载更多");
                    }
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mode == MODE_DOWN) {
            // A release short of the header height just slides the header back. Reaching it starts
            // a refresh: the no-more flags are cleared, the header stays open at full height and
            // the listener is notified.
            if (pullDownY >= headHeight) {
                state = REFRESHING;
                noMore = false;
                noContent = false;
                headProgress.setVisibility(View.VISIBLE);
                headText.setText("正在刷新...");
                animateTo(true, headHeight, null);
                if (mListener != null) {
                    mListener.onRefresh(this);
                }
            } else {
                animateTo(true, 0, null);
            }
        } else if (mode == MODE_UP) {
            // With noMore set, even a long pull-up snaps back without calling onLoadMore.
            if (-pullUpY >= footHeight && !noMore) {
                state = LOADING;
                footProgress.setVisibility(View.VISIBLE);
                footText.setText("正在加载...");
                animateTo(false, -footHeight, null);
                if (mListener != null) {
                    mListener.onLoadMore(this);
                }
            } else {
                animateTo(false, 0, null);
            }
        }
        // Resetting the mode ends this gesture; the state set above keeps new pulls out until the
        // matching finish call.
        mode = MODE_NONE;
    }

    /**
     * Animates the header (down = true) or the footer to the given offset.
     */
    private void animateTo(final boolean down, float target, final Runnable end) {
        // Cancelling the running animator for the same side stops two animations from writing the
        // same offset. ValueAnimator.cancel also delivers onAnimationEnd to its listeners, so that
        // animator's end action still runs.
        ValueAnimator old = down ? headAnimator : footAnimator;
        if (old != null) {
            old.cancel();
        }
        float from = down ? pullDownY : pullUpY;
        ValueAnimator animator = ValueAnimator.ofFloat(from, target);
        if (down) {
            headAnimator = animator;
        } else {
            footAnimator = animator;
        }
        // Each frame writes the offset and requests a layout, which is what actually moves the
        // views.
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (down) {
                    pullDownY = value;
                } else {
                    pullUpY = value;
                }
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /**
     * 刷新结束：0 刷新成功，1 刷新失败
     */
    public void refreshFinish(int refreshResult) {
        // Clears the no-more flags so that the footer can load again after any refresh.
        noMore = false;
        noContent = false;
        headProgress.setVisibility(View.GONE);
        headText.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        finish(true);
    }

    /**
     * 加载更多结束：0 加载成功，1 加载失败，2 没有更多数据
     */
    public void loadmoreFinish(int loadResult) {
        footProgress.setVisibility(View.GONE);
        // NO_MORE sets the flag that makes later pull-ups only show a message; SUCCEED and FAIL
        // change nothing but the footer text.
        if (loadResult == NO_MORE) {
            noMore = true;
            footText.setText("没有更多数据了");
        } else {
            footText.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        }
        finish(false);
    }

    private void finish(final boolean down) {
        float shown = down ? pullDownY : pullUpY;
        if (shown == 0) {
            // 没有露出（例如代码触发的刷新），直接复位
            if ((down && state == REFRESHING) || (!down && state == LOADING)) {
                state = INIT;
            }
            return;
        }
        // FINISHING keeps new pulls out during the pause and the slide back; the end action
        // returns to INIT and restores both prompt texts.
        state = FINISHING;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(down, 0, new Runnable() {
                    @Override
                    public void run() {
                        state = INIT;
                        headText.setText("下拉刷新");
                        footText.setText("上拉加载更多");
                    }
                });
            }
        }, FINISH_DELAY);
    }

    /**
     * 有内容：允许再次上拉加载更多
     */
    public void setHasContent() {
        noMore = false;
        noContent = false;
    }

    /**
     * 没有内容：上拉只提示“暂无内容”，不再加载
     */
    public void setNoContent() {
        // Sets both flags, so a pull-up only shows the empty message until setHasContent or a
        // refresh clears them.
        noMore = true;
        noContent = true;
    }
}

/*
 * Reveals the header by changing its top padding. The padding starts at minus the content height,
 * follows one third of the finger's travel from the recorded start point during a pull, and
 * becomes zero while refreshing. A small state machine in onTouchEvent moves between done, pull,
 * release and refreshing. changeHeaderState sets the progress bar and prompt for each state, and
 * the padding for the refreshing and done states. Every event is still passed to the ListView, so
 * normal scrolling works alongside the pull; the footer changes only through the public setters.
 */
package com.jalbenex.soku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with a white pull-down refresh header and a load-more footer.
 * <p>
 * The header is the list's first header view (position 0), hidden above the top. Pulling down at
 * the top of the list reveals it; pulling far enough and releasing puts it into the refreshing
 * state and calls {@link OnRefreshListener#onRefresh()}; {@link #onRefreshComplete()} hides it
 * again. The footer is the last row; the screen drives it with setFootVisible (loading),
 * setFootNoMoreState, setFootLoadFailState and setFootInVisible (no height).
 */
public class PullToRefreshWhiteHeaderListView extends ListView {
    /** 手指移动距离与头部露出距离的比例 */
    private static final int RATIO = 3;

    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    /**
     * DONE means the header is hidden; REFRESHING blocks further pulls until onRefreshComplete.
     */
    private static final int REFRESHING = 3;

    /**
     * 下拉刷新回调
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener refreshListener;

    private LinearLayout headView;
    private ProgressBar headProgress;
    private TextView headTips;
    private TextView headLastUpdated;
    /**
     * Height of the visible header row. It is both how far the header is hidden and the pull
     * distance that arms a refresh.
     */
    private int headContentHeight;

    private LinearLayout footView;
    private LinearLayout footContent;
    private ProgressBar footProgress;
    private TextView footTips;

    private int state = DONE;
    /**
     * True once a start point for the current gesture has been recorded at the top of the list;
     * cleared on UP or CANCEL.
     */
    private boolean isRecorded;
    private float startY;

    public PullToRefreshWhiteHeaderListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshWhiteHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshWhiteHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 头部：白色背景，提示文字 + 刷新进度
        headView = new LinearLayout(context);
        headView.setOrientation(LinearLayout.VERTICAL);
        headView.setBackgroundColor(Color.WHITE);
        headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        LinearLayout headContent = new LinearLayout(context);
        headContent.setOrientation(LinearLayout.HORIZONTAL);
        headContent.setGravity(Gravity.CENTER);
        headContentHeight = dp(60);
        // The row has a fixed height, so showing the last-updated line inside it later does not
        // change how far the header must be hidden.
        headView.addView(headContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headContentHeight));

        headProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headProgress.setVisibility(View.GONE);
        headContent.addView(headProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textsParams.leftMargin = dp(10);
        headContent.addView(texts, textsParams);

        headTips = createText(context, "下拉刷新", 14, "#666666");
        texts.addView(headTips);
        headLastUpdated = createText(context, "", 11, "#999999");
        headLastUpdated.setVisibility(View.GONE);
        texts.addView(headLastUpdated);

        // 隐藏在顶部之外
        headView.setPadding(0, -headContentHeight, 0, 0);
        // Added as a non-selectable header, it occupies position 0, which the touch code uses to
        // detect the top of the list.
        addHeaderView(headView, null, false);

        // 底部：加载更多
        footView = new LinearLayout(context);
        footView.setOrientation(LinearLayout.VERTICAL);
        footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        footContent = new LinearLayout(context);
        footContent.setOrientation(LinearLayout.HORIZONTAL);
        footContent.setGravity(Gravity.CENTER);
        footView.addView(footContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(45)));
        footProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footContent.addView(footProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        footTips = createText(context, "正在加载...", 13, "#999999");
        LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsParams.leftMargin = dp(8);
        footContent.addView(footTips, tipsParams);
        // GONE makes the footer take no height until one of the footer setters shows it.
        footContent.setVisibility(View.GONE);
        addFooterView(footView, null, false);
    }

    private TextView createText(Context context, String text, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener the header is never revealed and the list behaves as a plain
        // ListView.
        if (refreshListener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getFirstVisiblePosition() == 0 && !isRecorded) {
                    isRecorded = true;
                    startY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Covers a gesture that starts lower in the list and scrolls back to the top: the
                // start point is taken at the first move seen there.
                if (!isRecorded && getFirstVisiblePosition() == 0) {
                    isRecorded = true;
                    startY = y;
                }
                if (state != REFRESHING && isRecorded) {
                    // Uses one third of the finger's travel. With a 120 px header, 300 px gives
                    // offset 100 and top padding -20, so 20 px of header shows.
                    int offset = (int) ((y - startY) / RATIO);
                    if (state == RELEASE_TO_REFRESH) {
                        // Keeps the list at the top while the header is being pulled, so the
                        // list's own scrolling does not carry it away.
                        setSelection(0);
                        if (offset <= 0) {
                            changeHeaderState(DONE);
                        } else if (offset < headContentHeight) {
                            changeHeaderState(PULL_TO_REFRESH);
                        }
                    } else if (state == PULL_TO_REFRESH) {
                        setSelection(0);
                        // Reaching the header height arms the refresh; moving back to the start
                        // point or above it cancels the pull.
                        if (offset >= headContentHeight) {
                            changeHeaderState(RELEASE_TO_REFRESH);
                        } else if (offset <= 0) {
                            changeHeaderState(DONE);
                        }
                    } else if (offset > 0 && getFirstVisiblePosition() == 0) {
                        changeHeaderState(PULL_TO_REFRESH);
                    }
                    // Padding follows the finger only in the two pull states; DONE and REFRESHING
                    // get theirs from changeHeaderState.
                    if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
                        headView.setPadding(0, offset - headContentHeight, 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A short pull snaps back. An armed one switches to refreshing, which pins the
                // header fully open, before the listener is called.
                if (state == PULL_TO_REFRESH) {
                    changeHeaderState(DONE);
                } else if (state == RELEASE_TO_REFRESH) {
                    changeHeaderState(REFRESHING);
                    refreshListener.onRefresh();
                }
                isRecorded = false;
                break;
            default:
                break;
        }
        // The event is always passed on, so the list keeps scrolling and handling taps during and
        // after a pull.
        return super.onTouchEvent(ev);
    }

    private void changeHeaderState(int newState) {
        // The state is stored before the views change, so the next move event is matched against
        // the new state.
        state = newState;
        switch (newState) {
            case PULL_TO_REFRESH:
                headProgress.setVisibility(View.GONE);
                headTips.setText("下拉刷新");
                break;
            case RELEASE_TO_REFRESH:
                headProgress.setVisibility(View.GONE);
                headTips.setText("松开刷新");
                break;
            case REFRESHING:
                headProgress.setVisibility(View.VISIBLE);
                headTips.setText("正在刷新...");
                headView.setPadding(0, 0, 0, 0);
                break;
            case DONE:
            default:
                headProgress.setVisibility(View.GONE);
                headTips.setText("下拉刷新");
                headView.setPadding(0, -headContentHeight, 0, 0);
                break;
        }
    }

    /**
     * 刷新结束：收起头部并记录更新时间
     */
    public void onRefreshComplete() {
        // Hour and minute only, in the device locale; the line stays visible for every later pull.
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        headLastUpdated.setText("最近更新：" + time);
        headLastUpdated.setVisibility(View.VISIBLE);
        changeHeaderState(DONE);
    }

    /**
     * 显示底部“正在加载”
     */
    public void setFootVisible() {
        // Shows the row with the spinner and the loading text; the other setters reuse the same
        // row with the spinner hidden.
        footContent.setVisibility(View.VISIBLE);
        footProgress.setVisibility(View.VISIBLE);
        footTips.setText("正在加载...");
    }

    /**
     * 隐藏底部（不占高度）
     */
    public void setFootInVisible() {
        // The footer view itself stays attached; only its content row is hidden, which leaves it
        // with no height.
        footContent.setVisibility(View.GONE);
    }

    /**
     * 底部显示“没有更多了”
     */
    public void setFootNoMoreState() {
        footContent.setVisibility(View.VISIBLE);
        footProgress.setVisibility(View.GONE);
        footTips.setText("没有更多了");
    }

    /**
     * 底部显示“加载失败”
     */
    public void setFootLoadFailState() {
        footContent.setVisibility(View.VISIBLE);
        footProgress.setVisibility(View.GONE);
        footTips.setText("加载失败，请稍后重试");
    }
}

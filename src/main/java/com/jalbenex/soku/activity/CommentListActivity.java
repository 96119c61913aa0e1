/*
 * Shows a paged list of comments and their replies, with an input panel for posting a new comment
 * or a reply. List loading runs through the presenter: getData guards with the isRefreshing flag
 * and requests pageNumber, and the presenter answers through setNetRequestSuccess or
 * setNetRequestFailure, which clear the flag and then either replace the list (page 1) or append
 * to it. Reply taps from the adapter store the reply target via preComment, submit sends it with
 * the typed text, and setCommentRequestSuccess clears the target and reloads from page 1.
 * commentList and userMap are the same objects the adapter holds, so they are changed in place and
 * followed by notifyDataSetChanged.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListCommentRankingAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.ChatDao;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.RankingCommentEntity;
import com.jalbenex.soku.entity.RankingCommentRequestEntity;
import com.jalbenex.soku.interface1.ICommentListInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.CommentListPresenter;
import com.jalbenex.soku.presenter.ICommentListPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.MySwipeRefreshLayout;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：评论
 */

public class CommentListActivity extends PPBaseActivity implements SwipeRefreshLayout.OnRefreshListener, ICommentListInterface {
    @BindView(R.id.lv_comment)
    PullToRefreshWhiteHeaderListView lvComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.view_hide)
    View viewHide;
    @BindView(R.id.rl_comment_bg)
    RelativeLayout rlCommentBg;
    @BindView(R.id.et_comment)
    ScrollableEditText etComment;
    @BindView(R.id.container)
    FlowLayout container;
    ListCommentRankingAdapter commentShopAdapter;
    InputMethodManager imm;

    /**
     * 0 when idle, 1 while a list request is outstanding; getData sets it and both network
     * callbacks reset it, so pull, scroll and refresh cannot start overlapping loads.
     */
    int isRefreshing = 0;
    /**
     * Reusable "no more" header, added when page 1 comes back empty or fails and removed at the
     * start of each load.
     */
    View empty;
    /**
     * Header shown until the first successful response removes it.
     */
    View loading;
    /**
     * The adapter receives this instance, so it must be changed with clear/addAll rather than
     * reassigned.
     */
    List<RankingCommentEntity> commentList = new ArrayList<>();
    MySwipeRefreshLayout mSwipeLayout;
    /**
     * User id to name, accumulated across all loaded pages including repliers; a repeated id keeps
     * the last name seen.
     */
    Map<Integer, String> userMap = new HashMap<>();
    /**
     * Next page to request; starts at 1 and only advances when a page returns at least one item.
     */
    int pageNumber = 1;

    private CommentListPresenter commentListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);
        // Set before the first load because init passes actionId into the adapter.
        actionId = 110010;
        commentListPresenter = new ICommentListPresenter(this);
        // Must run before any bound view is used, such as container on the next line.
        ButterKnife.bind(this);
        // Stays in progress mode until a response switches it to CONTENT.
        container.setMode(FlowLayout.MODE.PROGRESS);
        //初始化下拉布局
        mSwipeLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_container);
        //下拉时触发SwipeRefreshLayout的下拉动画，动画完毕之后就会回调这个方法
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.theme_red, R.color.white);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#efefef"));
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflated without a parent so it can be added and removed as a list header repeatedly.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        lvComment.addHeaderView(loading);
        lvComment.setFootVisible();
        lvComment.setOnScrollListener(onScrollListener);
        // First load for page 1; the presenter must already exist at this point.
        getData();
        etComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an already empty field drops the reply target and restores the plain
                // hint, turning a reply back into a top-level comment; returning true consumes
                // that key, while false lets normal editing go on.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(etComment.getText())) {
                        preComment(0, 0, "", 0, 0);
                        etComment.setHint("评论");
                        return true;
                    }
                }
                return false;
            }
        });
        viewHide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlCommentBg.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the view's click handling still
                // runs.
                return false;
            }
        });
    }

    /**
     * Records every author and reply author from the page into userMap, passes the map to ChatDao,
     * and creates the adapter once with the shared commentList and userMap, so later pages only
     * need notifyDataSetChanged.
     */
    private void init(List<RankingCommentEntity> data) {
        for (RankingCommentEntity rankingCommentEntity : data) {
            userMap.put(rankingCommentEntity.getUSER_ID(), rankingCommentEntity.getUSER_NAME());
            // Reply lists are read only when present and non-empty.
            if (rankingCommentEntity.getCOMMENT_LIST().getData() != null && rankingCommentEntity.getCOMMENT_LIST().getData().size() > 0) {
                for (CommentReplyContentEntity commentReplyContentEntity : rankingCommentEntity.getCOMMENT_LIST().getData()) {
                    userMap.put(commentReplyContentEntity.getUSER_ID(), commentReplyContentEntity.getUSER_NAME());
                }
            }
        }
        ChatDao.getInstance().addChat(userMap);
        if (null == commentShopAdapter) {
            commentShopAdapter = new ListCommentRankingAdapter(mContext, apiQueue, commentList, userMap, click, actionId);
            lvComment.setAdapter(commentShopAdapter);
        }
    }

    private void getData() {
        if (isRefreshing == 0) {
            isRefreshing = 1;
            // Clears any previous empty header so it does not stay above the list during a new
            // load.
            lvComment.removeHeaderView(empty);
            // When not logged in, a toast and the login screen are shown, but the request below is
            // still sent.
            if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            } else {
                ToastUtil.show(mContext, "用户尚未登录");
                startActivity(new Intent(mContext, LoginActivity.class));
            }
            // Page 1 hides the footer; later pages show it as the load-more indicator.
            if (1 == pageNumber)
                lvComment.setFootInVisible();
            else
                lvComment.setFootVisible();

            // The result returns asynchronously through setNetRequestSuccess or
            // setNetRequestFailure.
            commentListPresenter.netRequest(TAG, pageNumber);
        }
    }

    /**
     * Handed to the adapter; a tap on a comment or reply sets the hint and stores the reply
     * target.
     */
    ListCommentRankingAdapter.onClickReplyListener click = new ListCommentRankingAdapter.onClickReplyListener() {
        @Override
        public void onClickReply(int commentId, String username, int userId, int rootId, int id) {
            if (UserManager.getInstance().isLogin()) {
                etComment.setHint("回复" + username + ":");
                rlCommentBg.setVisibility(View.VISIBLE);
                preComment(commentId, userId, username, rootId, id);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    };


    /**
     * Reply target fields; all zero with an empty name means a plain top-level comment.
     */
    private int commentId = 0;
    private int replyUid = 0;
    private String replyUsername = "";
    private int rootId = 0;
    private int id = 0;

    /**
     * Stores the reply target used by requestComment; calling it with zeros and "" clears it.
     */
    void preComment(int commentId, int replyUid, String replyUsername, int rootId, int id) {
        this.commentId = commentId;
        this.replyUid = replyUid;
        this.replyUsername = replyUsername;
        this.rootId = rootId;
        this.id = id;
    }

    void requestComment() {
        // Sends the current text with the stored target ids to the presenter; success comes back
        // through setCommentRequestSuccess.
        commentListPresenter.netCommentRequest(TAG,this, etComment.getText().toString(), rootId, id, commentId, replyUid);

    }

    /**
     * Clears the shown list only when no request is running; pageNumber is reset either way, but
     * getData itself does nothing while a request is outstanding.
     */
    void refresh() {
        if (isRefreshing == 0) {
            commentList.clear();
            if (null != commentShopAdapter)
                commentShopAdapter.notifyDataSetChanged();
        }
        pageNumber = 1;
        getData();
    }


    @OnClick({R.id.tv_submit, R.id.view_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The keyboard is hidden before any checks, so it closes even when submission is
                // refused.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    // Only a completely empty field is rejected; whitespace-only text is sent.
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        ToastUtil.show(mContext, "评论不能为空");
                    } else {
                        requestComment();
                        // Tracked when the request is sent, not when it succeeds.
                        userEventTrack(120045);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.view_hide:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                rlCommentBg.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onRefresh() {
        // A pull starts again at page 1; getData is skipped if a request is already running. The
        // spinner is forced off after 5000 ms whether or not any response arrived.
        pageNumber = 1;
        getData();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 取消刷新
                mSwipeLayout.setRefreshing(false);
            }
        }, 5000);// 5秒后取消刷新
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // Loads the next page when scrolling stops with the last row visible; getCount
                // includes header and footer rows, so the footer coming into view triggers the
                // load.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    getData();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

    };


    @Override
    public void setNetRequestSuccess(JSONObject result) {
        mSwipeLayout.setRefreshing(false);
        container.setMode(FlowLayout.MODE.CONTENT);
        // Cleared before parsing so an exception below still allows the next load.
        isRefreshing = 0;
        mSwipeLayout.setRefreshing(false);
        lvComment.onRefreshComplete();
        try {
            // Only a response whose "info" code is 21106 is parsed; any other code is handled like
            // a failed load.
            int id = result.getInt("info");
            if (21106 == id) {
                // Empty-string image fields are rewritten as empty arrays before parsing, so Gson
                // reads "COMMENT_IMG":"" as "COMMENT_IMG":[] and likewise for IMG_LIST.
                String data1 = result.get("data").toString().replace("\"COMMENT_IMG\":\"\"", "\"COMMENT_IMG\":[]");
                data1 = data1.replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]");
                Gson gson = new Gson();
                List<RankingCommentEntity> data = (gson.fromJson(data1, RankingCommentRequestEntity.class)).getData();
                if (lvComment.getHeaderViewsCount() > 0) {
                    try {
                        lvComment.removeHeaderView(empty);
                        lvComment.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs before the list is filled so the adapter exists when notifyDataSetChanged
                // is called below.
                init(data);
                // Page 1 replaces the whole list; later pages append.
                if (1 == pageNumber) {
                    commentList.clear();
                    if (null != data && data.size() > 0) {
                        commentList.addAll(data);
                        commentShopAdapter.notifyDataSetChanged();
                        pageNumber++;
                        lvComment.onRefreshComplete();
                        lvComment.setFootVisible();
                        // Fewer than 20 items marks the end: 12 items sets the no-more footer,
                        // while exactly 20 leaves load-more active for the next scroll.
                        if (data.size() < 20)
                            lvComment.setFootNoMoreState();
                    } else {
                        // An empty first page still notifies the adapter so the cleared list is
                        // redrawn before the empty header is added.
                        commentShopAdapter.notifyDataSetChanged();
                        lvComment.addHeaderView(empty);
                        lvComment.setFootInVisible();
                    }
                } else {
                    if (null != data && data.size() > 0) {
                        commentList.addAll(data);
                        commentShopAdapter.notifyDataSetChanged();
                        pageNumber++;
                        lvComment.setFootVisible();
                        if (data.size() < 20)
                            lvComment.setFootNoMoreState();
                    } else
                        lvComment.setFootNoMoreState();
                }

            } else {
                if (1 == pageNumber) {
                    lvComment.addHeaderView(empty);
                    lvComment.setFootInVisible();
                } else {
                    lvComment.setFootLoadFailState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (1 == pageNumber) {
                lvComment.addHeaderView(empty);
                lvComment.setFootInVisible();
            } else {
                lvComment.setFootLoadFailState();
            }
        }
    }

    @Override
    public void setNetRequestFailure() {
        container.setMode(FlowLayout.MODE.CONTENT);
        lvComment.onRefreshComplete();
        isRefreshing = 0;
        if (1 == pageNumber) {
            lvComment.addHeaderView(empty);
            lvComment.setFootInVisible();
        } else {
            lvComment.setFootLoadFailState();
        }
    }

    @Override
    public void setCommentRequestSuccess() {

        etComment.setText("");
        etComment.setHint("评论");
        preComment(0, 0, "", 0, 0);
        rlCommentBg.setVisibility(View.GONE);
        refresh();
    }


}

/*
 * Screen with two ranking comment lists in a tabbed pager and a comment box that posts either a
 * new comment or a reply. Both list fragments get the same reply listener. For a logged-in user,
 * that listener shows the input panel and stores the reply target through preComment. A submit
 * click sends the text with that target to the presenter, and a success answer resets the target
 * and refreshes both lists. The target lives in commentId, replyUid and replyUsername plus the
 * static rootId and itemId.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListCommentRankingAdapter;
import com.jalbenex.soku.adapter.RankingFragmentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.RankingBaseFragment;
import com.jalbenex.soku.fragments.RankingFragment1;
import com.jalbenex.soku.fragments.RankingFragment2;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IRankingCommentPresenter;
import com.jalbenex.soku.presenter.RankingCommentPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 评论
 */
public class RankingCommentActivity extends PPBaseActivity implements IOtherResultCallBack {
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

    @BindView(R.id.mpsts)
    PagerSlidingTabStrip1 psts;
    @BindView(R.id.mvp)
    ViewPager vp;

    /**
     * 加载框
     */
    View loading;

    /**
     * 当前为空
     */
    View empty;

    int isRefreshing = 0;
    int pageNumber = 1;
    /**
     * Both fragments are kept as fields so success can call onRefresh on each after a comment is
     * posted.
     */
    private RankingFragment1 fragment1;
    private RankingFragment2 fragment2;
    /**
     * Obtained in onCreate and used by both click cases to close the soft keyboard.
     */
    InputMethodManager imm;

    private RankingCommentPresenter rankingCommentPresenter;
    /**
     * Reply target read at submit time; 0, 0 and an empty name are the values written whenever the
     * box goes back to plain-comment mode.
     */
    private int commentId = 0;//评论id
    private int replyUid = 0;//评论用户
    private String replyUsername = "";//评论用户名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_comment);
        ButterKnife.bind(this);

        // rootId and itemId start at 0, so a delete-key reset before any reply passes 0 for both.
        actionId = 110057;
        rootId = 0;
        itemId = 0;

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Pressing delete on an already empty box turns a reply back into a plain comment: the
        // hint returns to the default and the reply fields are cleared, while the current rootId
        // and itemId are kept. Returning true consumes the key; with text present it returns false
        // so normal deletion happens.
        etComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etComment.getText())){
                    etComment.setHint("评论");
                    preComment(0, 0, "", rootId, itemId);
                    return true;
                }
                return false;
            }
        });

        // Touching the dimmed area hides the panel; returning false lets the touch go on to click
        // handling, so onClick also runs and hides the keyboard.
        viewHide.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent arg1) {
                rlCommentBg.setVisibility(View.GONE);
                return false;
            }
        });

        // initViewPager runs first so the pager already holds its adapter and fragments when
        // setViewPager ties the tab strip to it.
        initViewPager();
        initPagerSliding();
    }

    private void initPagerSliding() {
        // Sizes go through DensityUtils so text, indicator and underline scale with screen
        // density; the indicator is 32dp wide and both text states are white.
        psts.setTextSize(DensityUtils.sp2px(this, 16));
        //选中的下划线部分的颜色
        psts.setIndicatorColorResource(R.color.white);
        //选中的下划线的高
        psts.setIndicatorHeight(DensityUtils.dip2px(this, 3));
        //下划线的颜色
        psts.setUnderlineColor(Color.TRANSPARENT);
        //下划线的高度
        psts.setUnderlineHeight(DensityUtils.dip2px(this, 0.5f));
        //标签是否平分宽度
        psts.setShouldExpand(true);
        psts.setDividerColor(Color.TRANSPARENT);
        psts.setTextColor(Color.parseColor("#FFFFFF"));
        psts.setIndicatorWidth(DensityUtils.dip2px(this, 32));
        psts.setCheckedTextColor(Color.parseColor("#FFFFFF"));
        psts.setTabBackground(R.color.transparent);//标签背景
        psts.setViewPager(vp);
    }

    private void initViewPager() {
        // Pages are added in tab order, and each gets the same reply listener so either list can
        // start a reply here.
        ArrayList<RankingBaseFragment> fragments = new ArrayList<>();
        fragment1 = new RankingFragment1();
        fragment1.setClick(click);
        fragments.add(fragment1);

        fragment2 = new RankingFragment2();
        fragment2.setClick(click);
        fragments.add(fragment2);
        RankingFragmentAdapter adapter = new RankingFragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
    }

    /**
     * 触摸评论事件
     */
    ListCommentRankingAdapter.onClickReplyListener click = new ListCommentRankingAdapter.onClickReplyListener() {
        @Override
        public void onClickReply(int commentId, String replyUsername, int replyUid, int rootId, int itemId) {
            // Logged-in users get the panel with a reply hint and the target stored; others are
            // sent to LoginActivity and nothing is stored.
            if (UserManager.getInstance().isLogin() ) {
                etComment.setHint("回复" + replyUsername + ":");
                rlCommentBg.setVisibility(View.VISIBLE);
                preComment(commentId, replyUid, replyUsername, rootId, itemId);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    };

    /**
     * rootId and itemId are static, so writing them through the class name changes values shared
     * across instances rather than kept per screen.
     */
    public void preComment(int commentId, int replyUid, String replyUsername, int rootId, int itemId) {
        this.commentId = commentId;
        this.replyUid = replyUid;
        this.replyUsername = replyUsername;
        RankingCommentActivity.rootId = rootId;
        RankingCommentActivity.itemId = itemId;
    }

    @OnClick({R.id.tv_submit, R.id.view_hide})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The keyboard is hidden before the login and empty-text checks, so it closes even
                // when the submit is refused.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Both the login flag and cached user info are required; failing either opens
                // LoginActivity instead of posting.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance()
                    .getUserInfo() != null) {
                    if(TextUtils.isEmpty(etComment.getText().toString())){
                        ToastUtil.show(mContext,"评不能为空");
                    }else{
                        // This activity is both the context and the result callback, so the answer
                        // arrives in success or failure below.
                        new IRankingCommentPresenter().comment("111", this, itemId, commentId, replyUid, etComment.getText().toString(), rootId, 1, this);
                        userEventTrack(120163);
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.view_hide:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rlCommentBg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void success(JSONObject o, int i) {
        try {
            if (22202 == o.getInt("info")) {
                ToastUtil.showShortToast(mContext, "评论失败");
            } else if (22203 == o.getInt("info")) {
                etComment.setText("");
                etComment.setHint("评论");
                preComment(0, 0, "", 0, 0);
                rlCommentBg.setVisibility(View.GONE);
                ToastUtil.showShortToast(mContext, "评论成功");
                fragment1.onRefresh();
                fragment2.onRefresh();
            } else {
                ToastUtil.showShortToast(mContext, "评论失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortToast(mContext, "评论失败");
        }
    }

    @Override
    public void failure(int i) {
        ToastUtil.showShortToast(mContext, "网络出错");
    }
}

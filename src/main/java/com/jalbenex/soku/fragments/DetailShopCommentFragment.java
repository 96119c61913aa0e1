/*
 * Shows a shop's rating and comment list inside DetailShopActivity and lets a logged-in user post
 * comments and replies. onAttach takes the shop id and business code from the activity and the
 * first ShopDetailEntity from the "comment" argument. onCreateView then builds a user-id-to-name
 * map and the list adapter from that entity. onResume, and showing the fragment again, ask the
 * presenter to reload. The presenter answers through setInitRequestSuccess, which replaces the
 * list contents, or through setCommentRequestScuccess after a post, which clears the input and
 * reloads. Tapping reply records the target with preComment so the next submit carries it.
 */
package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.CommentNewActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.adapter.ListCommentShopAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.IFDetailShopCommentInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FDetailShopCommentPresenter;
import com.jalbenex.soku.presenter.IFDetailShopCommentPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.ScrollableEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ### 店铺详情==>评论
 */

public class DetailShopCommentFragment extends PPBaseFragment implements IFDetailShopCommentInterface {
    /**
     * Static, so the last shop attached or resumed sets these for every instance; onAttach and
     * onResume overwrite both each time.
     */
    public static int itemId;// 店家Id
    public static int rootId;// 业务代码
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and nulled by the binding's
     * unbind.
     */
    RatingBar ratingbar;
    TextView tvScore;
    TextView tvComment;
    ListView lvComment;
    TextView tvSubmit;
    RelativeLayout rlComment;
    View viewHide;
    RelativeLayout rlCommentBg;
    ScrollableEditText etComment;

    /**
     * One handler serves tv_comment, tv_submit and view_hide, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                if (UserManager.getInstance().isLogin()) {
                    // Opens the new-comment screen for the current shop; the same code goes to
                    // getMyIntent and userEventTrack. It needs shopDetailEntity, which onAttach
                    // sets from the arguments.
                    startActivity(Utils.getMyIntent(
                            CommentNewActivity.getIntentToMe(mContext, rootId, itemId, shopDetailEntity.getDataItem().getTITLE(), true),
                            120139));
                    userEventTrack(120139);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_submit:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Submitting needs both the login flag and stored user info; either missing sends
                // the user to the login screen instead.
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {// 未登录
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // isEmpty only checks length, so whitespace-only text passes and is sent.
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        ToastUtil.show(mContext, "评论不能为空");
                    } else {
                        requestComment();
                        userEventTrack(120140);
                    }
                }
                break;
            // Same effect as the touch listener set in onCreateView, but this path also hides the
            // keyboard.
            case R.id.view_hide:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                rlCommentBg.setVisibility(View.GONE);
                break;
        }
    }


    ListCommentShopAdapter commentShopAdapter;
    View view;
    ShopDetailEntity shopDetailEntity;
    // 评论层级
    private int commentId = 0;
    private int replyUid = 0;
    private String replyUsername = "";
    /**
     * Maps user id to display name for the adapter; a repeated id keeps the last name put. It is
     * filled only in onCreateView, so later reloads leave it unchanged.
     */
    Map<Integer, String> userMap = new HashMap<>();
    /**
     * Formats the score with one decimal, e.g. 3 gives "3.0" and 4.56 gives "4.6".
     */
    DecimalFormat df = new DecimalFormat("#0.0"); // 保留一位小数
    /**
     * This same list object is handed to the adapter, so it is changed in place with clear/addAll;
     * replacing it would cut the adapter off from updates.
     */
    List<CommentEntity> commentList = new ArrayList<>();
    InputMethodManager imm;
    private FDetailShopCommentPresenter presenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment only works inside DetailShopActivity; another host throws
        // ClassCastException here.
        itemId = ((DetailShopActivity) getActivity()).getShopId();
        rootId = ((DetailShopActivity) getActivity()).getRootId();
        shopDetailEntity = (ShopDetailEntity) getArguments().getSerializable("comment");
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_comment, container,
                false);
        ButterKnife.bind(this, view);
        // The presenter is created here, so getData called before onCreateView does nothing
        // because of its null check.
        presenter = new IFDetailShopCommentPresenter(this);
        // Collects names of top-level commenters and of everyone in each comment's reply list;
        // getCOMMENT_LIST must not return null.
        for (CommentEntity commentEntity : shopDetailEntity.getDataClick()) {
            userMap.put(commentEntity.getUSER_ID(), commentEntity.getUSER_NAME());
            if (commentEntity.getCOMMENT_LIST().getData() != null && commentEntity.getCOMMENT_LIST().getData().size() > 0) {
                for (CommentReplyContentEntity tmpEntity : commentEntity.getCOMMENT_LIST().getData()) {
                    userMap.put(tmpEntity.getUSER_ID(), tmpEntity.getUSER_NAME());
                }
            }
        }
        commentList.addAll(shopDetailEntity.getDataClick());
        commentShopAdapter = new ListCommentShopAdapter(mContext, apiQueue, commentList, userMap, click);
        lvComment.setAdapter(commentShopAdapter);
        ratingbar.setRating(shopDetailEntity.getDataItem().getCREDIT_COUNT());
        tvScore.setText(df.format(shopDetailEntity.getDataItem().getCREDIT_COUNT()) + "");
        // Any touch on the overlay hides the comment bar. Returning false leaves the event
        // unconsumed, so the click listener on this view still runs and hides the keyboard.
        viewHide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                rlCommentBg.setVisibility(View.GONE); // 隐藏评论
                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // The ids are refreshed before getData so the reload targets the activity's current shop.
        itemId = ((DetailShopActivity) getActivity()).getShopId();
        rootId = ((DetailShopActivity) getActivity()).getRootId();
        getData(apiQueue);
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads each time the fragment becomes visible again, not only on resume.
        if (!hidden)
            getData(apiQueue);
        super.onHiddenChanged(hidden);
    }

    /**
     * The adapter calls this when a reply is tapped. It shows the input bar only for logged-in
     * users and stores the reply target first, so the next submit posts a reply.
     */
    ListCommentShopAdapter.onClickReplyListener click = new ListCommentShopAdapter.onClickReplyListener() {
        @Override
        public void onClickReply(int COMMENT_ID, String USER_NAME, int USER_ID) {
            // 回复评论,将要回复的情况进行赋值
            if (UserManager.getInstance().isLogin()) {
                rlCommentBg.setVisibility(View.VISIBLE);
                preComment(COMMENT_ID, USER_ID, USER_NAME);
            } else {// 未登录
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    };

    void preComment(int commentId, int replyUid, String replyUsername) {
        this.commentId = commentId;
        this.replyUid = replyUid;
        this.replyUsername = replyUsername;
    }

    /**
     * 三级评论
     */
    void requestComment() {
        String contnet = etComment.getText().toString();
        // commentId and replyUid come from the last preComment, or stay 0 if none was chosen.
        presenter.comment(TAG, getActivity(), rootId, itemId, commentId, replyUid, contnet);
    }

    /**
     * The queue argument is ignored; the request goes through the presenter with the current
     * rootId and itemId.
     */
    public void getData(RequestQueue mApiQueue) { // 获取评论数据
        if (presenter != null) {
            presenter.init(TAG,rootId,itemId);
        }
    }

    @Override
    public void setInitRequestSuccess(String json) {
        Gson gson = new Gson();
        ShopDetailEntity entity = gson.fromJson(
                json, ShopDetailEntity.class);
        // Replacing shopDetailEntity means a later tv_comment tap uses the refreshed title; rating
        // and score are not redrawn here.
        shopDetailEntity = entity;
        commentList.clear();
        commentList.addAll(entity.getDataClick());
        // Invalidating then notifying makes the list redraw from the new contents of commentList.
        commentShopAdapter.notifyDataSetInvalidated();
        commentShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentRequestScuccess() {
        // 在做一个异步网络请求获取评论列表数据
        etComment.setText("");
        rlCommentBg.setVisibility(View.GONE);
        // The list is emptied at once and stays empty until the reload started by getData returns
        // through setInitRequestSuccess.
        commentList.clear();
        commentShopAdapter.notifyDataSetChanged();
        getData(apiQueue); // 重新初始化
    }
}

/*
 * Shows the comments of one discount item. onAttach reads the item and root ids from the hosting
 * DetailDiscountActivity and the DiscountDetailEntity from the "comment" argument, and
 * onCreateView fills the list adapter, rating bar and score from that entity. A reply tap in the
 * adapter calls the click listener, which stores the target comment and user through preComment
 * and opens the input overlay; tv_submit then sends the typed text through the presenter. After
 * the presenter reports a posted comment, the list is emptied and getData asks for fresh data,
 * whose JSON arrives in setInitRequestSuccess and refills the same list the adapter holds.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.CommentNewActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.adapter.ListCommentShopAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.interface1.IFDetailDiscountCommentInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FDetailDiscountCommentPresenter;
import com.jalbenex.soku.presenter.IFDetailDiscountCommentPresenter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.ScrollableEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//优惠详情评论
public class DetailDiscountCommentFragment extends PPBaseFragment implements IFDetailDiscountCommentInterface {
    private FDetailDiscountCommentPresenter presenter;
    /**
     * Static, so every instance of this fragment shares these ids; onAttach sets them from the
     * activity, getData overwrites them after starting a reload, and requestComment reads them.
     */
    public static int rootId;
    public static int itemId;
    //回复别人评论
    private int commentId = 0;
    private int replyUid = 0;
    private String replyUsername = "";
    View view;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.lv_comment)
    ListView lvComment;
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
    /**
     * Maps each user id to a display name, collected in onCreateView from top-level comments and
     * their replies; a repeated id keeps the name seen last. It is filled only in onCreateView, so
     * setInitRequestSuccess adds no names for newly loaded comments.
     */
    Map<Integer, String> userMap = new HashMap<>();
    ListCommentShopAdapter commentShopAdapter;
    /**
     * Formats the credit score with one decimal, e.g. 4 gives "4.0" and 3.456 gives "3.5".
     */
    DecimalFormat df = new DecimalFormat("#0.0");
    DiscountDetailEntity discountDetailEntity;
    InputMethodManager imm;
    /**
     * The adapter holds this same list object, so refreshes clear and refill it in place instead
     * of replacing it.
     */
    List<CommentEntity> commentList = new ArrayList<>();
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment must be attached to a DetailDiscountActivity, and the
        // arguments must carry a DiscountDetailEntity under "comment", since onCreateView
        // dereferences it.
        DetailDiscountCommentFragment.itemId = ((DetailDiscountActivity)getActivity()).itemId;
        DetailDiscountCommentFragment.rootId = ((DetailDiscountActivity)getActivity()).rootId;
        discountDetailEntity = (DiscountDetailEntity) getArguments().getSerializable("comment");
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_comment, container, false);
        ButterKnife.bind(this, view);
        presenter = new IFDetailDiscountCommentPresenter(this);

        // Takes names from each comment and from its nested replies; a null or empty reply list is
        // skipped.
        for (CommentEntity model :  discountDetailEntity.getDataClick()) {
            userMap.put(model.getUSER_ID(), model.getUSER_NAME());
            if (model.getCOMMENT_LIST().getData() != null && model.getCOMMENT_LIST().getData().size() > 0) {
                for (CommentReplyContentEntity contentModel :  model.getCOMMENT_LIST().getData()) {
                    userMap.put(contentModel.getUSER_ID(), contentModel.getUSER_NAME());
                }
            }
        }
        commentList.addAll(discountDetailEntity.getDataClick());

        // click is a field initialised before the constructor body runs, so it is already set when
        // the adapter receives it here.
        commentShopAdapter = new ListCommentShopAdapter(mContext, apiQueue, commentList, userMap, click);
        lvComment.setAdapter(commentShopAdapter);

        ratingbar.setRating(discountDetailEntity.getDataItem().getCREDIT_COUNT());
        tvScore.setText("" + df.format(discountDetailEntity.getDataItem().getCREDIT_COUNT()));
        //遮罩层
        viewHide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlCommentBg.setVisibility(View.GONE);
                return false;
            }
        });

        return view;
    }

    /**
     * Called from the adapter listener before the overlay is shown, so requestComment later sends
     * this comment id and user id.
     */
    void preComment(int mCommentIdd, int mReplyUid, String mReplyUsername) {
        this.commentId = mCommentIdd;
        this.replyUid = mReplyUid;
        this.replyUsername = mReplyUsername;
    }

    void requestComment() {
        // Sends the stored reply target with the static ids; if no reply was tapped yet, commentId
        // and replyUid are still their initial zeros.
        this.presenter.comment(TAG, getActivity(), rootId, itemId,
                commentId, replyUid, etComment.getText().toString());
    }

    @OnClick({R.id.tv_comment, R.id.tv_submit ,R.id.view_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_hide:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                rlCommentBg.setVisibility(View.GONE);
                break;
            case R.id.tv_comment://评论
                // tv_comment opens a separate comment screen instead of the inline overlay; the
                // same code 120156 goes to Utils.getMyIntent and userEventTrack.
                if (UserManager.getInstance().isLogin()){
                    Intent intent = CommentNewActivity.getIntentToMe(mContext,rootId,itemId,discountDetailEntity.getDataItem().getTITLE());
                    startActivity(Utils.getMyIntent(intent, 120156));
                    userEventTrack(120156);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_submit:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Needs both the login flag and user info. Empty text shows a toast and returns
                // before any request or tracking.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    if (TextUtils.isEmpty(etComment.getText().toString())) {
                        ToastUtil.show(mContext,"评论不能为空");
                        return;
                    }
                    requestComment();
                    userEventTrack(120157);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            default:
                break;

        }
    }

    /**
     * Called by the adapter for a reply tap. The target is stored even when the user is not logged
     * in, in which case the login screen opens instead of the overlay.
     */
    ListCommentShopAdapter.onClickReplyListener click = new ListCommentShopAdapter.onClickReplyListener() {
        @Override
        public void onClickReply(int pCommentId, String pReplyUsername, int pReplyUid) {
            preComment(pCommentId, pReplyUid, pReplyUsername);
            if (UserManager.getInstance().isLogin()) {
                rlCommentBg.setVisibility(View.VISIBLE);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }};



    /**
     * Does nothing until onCreateView has created the presenter. The static ids change only if
     * initData returns without throwing.
     */
    public void getData(int rootId, int itemId) {
        if (this.presenter != null) {
            try {
                presenter.initData(TAG, rootId, itemId);
                DetailDiscountCommentFragment.rootId = rootId;
                DetailDiscountCommentFragment.itemId = itemId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setInitRequestSuccess(String data) {
        Gson gson = new Gson();
        // Replaces the entity with the parsed response; the rating bar and score set in
        // onCreateView are not updated here.
        discountDetailEntity = gson.fromJson(data, DiscountDetailEntity.class);

        commentList.clear();
        commentList.addAll(discountDetailEntity.getDataClick());
        commentShopAdapter.notifyDataSetInvalidated();
        commentShopAdapter.notifyDataSetChanged();;
    }

    @Override
    public void setCommnetRequestSuccess(String json) {
        etComment.setText("");
        rlCommentBg.setVisibility(View.GONE);
        // 刷新数据
        commentList.clear();
        commentShopAdapter.notifyDataSetChanged();
        getData(rootId, itemId);
    }
}

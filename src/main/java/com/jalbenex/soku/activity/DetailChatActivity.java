/*
 * Shows one post in full: author, title, body, category, location, date, an image grid of up to
 * nine pictures, the agree count and a threaded comment list, with actions for focus, agree,
 * share, comment, reply, edit and the owner-only polish row. The presenter does the network work
 * and calls back into this activity through the view interface. Full post data arrives in setData
 * or setEntity, and init() then redraws the whole screen. A refresh result goes through
 * initComment and redraws only the comment list. The entity, the comment list, the user-name map
 * and the pending reply target (commentId, replyUid) are shared between the rendering code, the
 * click handlers and the comment submission.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListCommentNormalAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.entity.DetailChatEntity;
import com.jalbenex.soku.entity.EBDetailPost;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.interface1.IDetailChatInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.DetailChatPresenter;
import com.jalbenex.soku.presenter.IDetailChatPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.ScrollableEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen for a single post. It keeps the latest parsed entity and acts as the view the presenter
 * drives.
 */
public class DetailChatActivity extends PPBaseActivity implements IDetailChatInterface {

    /**
     * Stores the last value passed to setCanPolish, which sets it together with the polish row's
     * styling.
     */
    boolean polish = false;

    /**
     * ButterKnife fills these fields in onCreate's bind call, so no view field may be used before
     * setContentView and bind have run.
     */
    @BindView(R.id.et_comment) ScrollableEditText etComment;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.medit) View medit;
    @BindView(R.id.iv_focus) ImageView ivFocus;
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.tv_del) TextView tvDel;
    @BindView(R.id.iv_agree) ImageView ivAgree;
    @BindView(R.id.tv_approve) TextView tvApprove;
    @BindView(R.id.rl_comment) RelativeLayout rlComment;
    @BindView(R.id.lv_reply) ExpandableHeightListView lvReply;
    @BindView(R.id.iv_user) CircleImageView ivUser;
    @BindView(R.id.iv_location) ImageView ivLocation;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.tv_sort) TextView tvSort;
    @BindView(R.id.iv_img) ImageView ivImg;
    @BindView(R.id.tv_comment) TextView tvComment;
    @BindView(R.id.tv_user) TextView tvUser;
    /**
     * These three rows hold the nine grid cells, three per row, and init() hides whole rows that
     * the image count does not need.
     */
    @BindView(R.id.img_layout1) LinearLayout imgLayout1;
    @BindView(R.id.img_layout2) LinearLayout imgLayout2;
    @BindView(R.id.img_layout3) LinearLayout imgLayout3;
    @BindView(R.id.ll_imglist) LinearLayout llImglist;
    /**
     * The grid cells are numbered in reading order: ivDream1 to ivDream3 form the first row, 4 to
     * 6 the second and 7 to 9 the third.
     */
    @BindView(R.id.iv_dream1) ImageView ivDream1;
    @BindView(R.id.iv_dream2) ImageView ivDream2;
    @BindView(R.id.iv_dream3) ImageView ivDream3;
    @BindView(R.id.iv_dream4) ImageView ivDream4;
    @BindView(R.id.iv_dream5) ImageView ivDream5;
    @BindView(R.id.iv_dream6) ImageView ivDream6;
    @BindView(R.id.iv_dream7) ImageView ivDream7;
    @BindView(R.id.iv_dream8) ImageView ivDream8;
    @BindView(R.id.iv_dream9) ImageView ivDream9;
    @BindView(R.id.ll_polish) LinearLayout llPolish;
    @BindView(R.id.tv_polish_info) TextView tvPolishInfo;
    @BindView(R.id.tv_polish) TextView tvPolish;

    /**
     * Maps user id to user name for every commenter and replier seen so far, and the comment
     * adapter receives it. Entries are only added or overwritten and never removed, so names from
     * earlier loads remain.
     */
    Map<Integer, String> userMap = new HashMap<>();

    private String[] images;
    /**
     * The adapter holds this same list instance, so loads clear and refill it in place instead of
     * replacing it, and then notify the adapter.
     */
    List<CommentEntity> commentList = new ArrayList<>();
    ListCommentNormalAdapter commentAdapter;

    /**
     * Called by the adapter when a comment's reply action is tapped. The reply target is recorded
     * before the login check, so it stays set even when the user is sent to the login screen
     * instead of getting the reply hint.
     */
    ListCommentNormalAdapter.onClickReplyListener click = new ListCommentNormalAdapter.onClickReplyListener() {
        @Override
        public void onClickReply(int commentId, String replyUsername, int replyUid) {
            preComment(commentId, replyUid, replyUsername);
            if (UserManager.getInstance().isLogin()) {
                etComment.setHint("回复" + replyUsername + ":");
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    };

    /**
     * Null until the presenter delivers data. After that, setEntity or initComment replaces it on
     * every load.
     */
    private DetailChatEntity entity;

    /**
     * Shown and hidden through showDialog and hideDialog, which the presenter and signIn call
     * around their work.
     */
    LoadingDialog loadingDialog;
    private DetailChatPresenter detailChatPresenter;

    /**
     * Obtained in initView and used only to close the soft keyboard when a comment is submitted.
     */
    InputMethodManager imm;

    /**
     * Together with replyUsername, this is the current reply target: zero ids and an empty name
     * mean a top-level comment. preComment changes it, and requestComment sends it.
     */
    private int commentId = 0, replyUid = 0;
    private String replyUsername = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_chat);
        ButterKnife.bind(this);
        // actionId, itemId and rootId are inherited fields. rootId is fixed here, and every
        // presenter call, DAO lookup and polish request pairs it with itemId.
        actionId = 110085;
        // Registration lets refresh(EBDetailPost) receive posted events. onDestroy unregisters, so
        // the bus does not keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        detailChatPresenter = new IDetailChatPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        // A missing "id" extra leaves itemId at 0. Focus, share, agree and comment submission
        // check for that and then do nothing.
        itemId = getIntent().getIntExtra("id", 0);
        rootId = 16;
        // The data request starts before initView. The icons initView sets depend only on local
        // DAO state, not on the loaded entity.
        getData();
        initView();
    }

    /**
     * Sets up state that needs no server data: the keyboard service, the focus and agree icons
     * from the local DAOs, the delete listener and the key handling of the comment field.
     */
    void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A logged-out user always sees the unselected focus icon, because the DAO is only asked
        // when someone is logged in.
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance()
                .isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_red);
        }
        // The agree icon follows the same rule, based on the agree record stored locally for this
        // user, root and item.
        if (UserManager.getInstance().isLogin() && AgreeDao.getInstance()
                .isAgree(UserManager.getInstance().getUid(), rootId, itemId)) {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_y);
        } else {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_n);
        }
        // Passes the item id taken from the loaded entity rather than the itemId from the intent,
        // so this handler needs the entity to be loaded first.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailChatPresenter.contact(TAG, DetailChatActivity.this, entity.getDataItem().getID(), rootId,
                        entity);
            }
        });

        // Pressing delete on an already empty field drops any pending reply target and restores
        // the default hint. Returning true consumes the key only in that case, so normal deletions
        // inside text still go through.
        etComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(etComment.getText())) {
                    preComment(0, 0, "");
                    etComment.setHint("发表评论");
                    result = true;
                }
                return result;
            }
        });

    }

    /**
     * First load: the presenter answers through setData or setEntity, which leads to a full redraw
     * in init().
     */
    void getData() {
        detailChatPresenter.init(TAG, rootId, itemId);
    }

    @Override
    public void refresh() {
        detailChatPresenter.refresh(TAG, rootId, itemId);
    }

    /**
     * Presenter callback with parsed post data. It stores the entity and redraws every section
     * from it.
     */
    @Override
    public void setEntity(DetailChatEntity entity) {
        this.entity = entity;
        init();
    }

    /**
     * Switches the polish button and its caption between the active style and the disabled
     * "already polished today" style, and always makes the row visible.
     */
    private void setCanPolish(boolean can) {
        this.polish = can;
        if (can) {
            tvPolishInfo.setTextAppearance(mContext, R.style.polish_tv_on);
            tvPolish.setTextAppearance(mContext, R.style.polish_btn_on);
            tvPolish.setText("点击擦亮");
            tvPolish.setBackgroundResource(R.drawable.round_corner_polish);
        } else {
            tvPolishInfo.setTextAppearance(mContext, R.style.polish_tv_off);
            tvPolish.setTextAppearance(mContext, R.style.polish_btn_off);
            tvPolish.setText("今日已擦亮");
            tvPolish.setBackgroundResource(R.drawable.round_corner_polish_off);
        }
        llPolish.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the whole detail view from entity. It expects entity and its data item to be
     * non-null.
     */
    private void init() {
        // Hidden first, so only the publisher's branch below shows it again, and a redraw for any
        // other user leaves it hidden.
        llPolish.setVisibility(View.GONE);
        if (UserManager.getInstance().isLogin()
                && entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()) {
            tvDel.setVisibility(View.VISIBLE);
            // The button becomes active only when DateUtils.isBeforeADay returns true for the
            // post's last update time.
            setCanPolish(DateUtils.isBeforeADay(entity.getDataItem().getUPDATE_TIME()));
        } else {
            tvDel.setVisibility(View.GONE);
        }

        // A non-anonymous post loads the publisher's avatar from a URL built from the publisher
        // id, with the default picture as placeholder. An anonymous post shows the default picture
        // and a fixed anonymous label instead of the name.
        if (entity.getDataItem().getANONYMOUS() == 0) {
            Glide.with(mContext).load("http://account.avatars.example/user/profile/imgSrc.do?type=2&userid="
                    + entity.getDataItem().getPUBLISHER()).asBitmap().centerCrop().placeholder(
                    R.mipmap.user_default).into(ivUser);
            tvUser.setText(entity.getDataItem().getUSER_NAME());
        } else {
            Glide.with(mContext).load(R.mipmap.user_default).asBitmap().centerCrop().into(ivUser);
            tvUser.setText("匿名用户");
        }
        // The empty-string prefix turns the title value into text before it is set.
        tvTitle.setText("" + entity.getDataItem().getTITLE());
        // A body that is empty or only whitespace hides the text view instead of showing a blank
        // block.
        if (TextUtils.isEmpty(entity.getDataItem().getCONTEXT().trim())) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(entity.getDataItem().getCONTEXT());
        }
        tvSort.setVisibility(View.VISIBLE);
        tvSort.setText(entity.getDataItem().getGROUP_NAME());
        String[] areas = getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE counts from 1 while the array counts from 0. For example, code 3 shows
        // areas[2].
        tvLocation.setText(areas[entity.getDataItem().getLOCATION_CODE() - 1]);
        // The main image is always added first and the extra images follow in server order. For
        // example, a cover plus three extras gives a list of four.
        List<String> imglist = new ArrayList<String>();
        imglist.add(entity.getDataItem().getIMG_SRC());
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            for (ImageListEntity i : entity.getDataImg()) {
                imglist.add(i.getIMG_SRC());
            }
        }
        // The edit button is shown only to the publisher and only when STATUS is not 0. In every
        // other case its visibility stays as it was.
        if (UserManager.getInstance().isLogin()
                && UserManager.getInstance().getUid() == entity.getDataItem().getPUBLISHER()) {
            if (entity.getDataItem().getSTATUS() != 0) {
                medit.setVisibility(View.VISIBLE);
            }
        }
        //先都清空
        ivImg.setImageDrawable(null);
        // Clearing every cell first means a redraw with fewer images does not leave pictures from
        // an earlier load in cells that are no longer filled.
        ivDream1.setImageDrawable(null);
        ivDream2.setImageDrawable(null);
        ivDream3.setImageDrawable(null);
        ivDream4.setImageDrawable(null);
        ivDream5.setImageDrawable(null);
        ivDream6.setImageDrawable(null);
        ivDream7.setImageDrawable(null);
        ivDream8.setImageDrawable(null);
        ivDream9.setImageDrawable(null);
        //1-9
        switch (imglist.size()) {
            // The list size picks the layout: one image uses the single large view, two or three
            // fill the first row, four make a two-by-two block, five or six fill two rows, and
            // seven to nine use all three rows.
            case 0:
                llImglist.setVisibility(View.GONE);
                break;
            case 1:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.VISIBLE);
                imgLayout1.setVisibility(View.GONE);
                imgLayout2.setVisibility(View.GONE);
                imgLayout3.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivImg);
                break;
            // With two images only the first row is shown, and its third cell is hidden so the two
            // pictures take the first two slots.
            case 2:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.GONE);
                imgLayout3.setVisibility(View.GONE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                break;
            case 3:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.GONE);
                imgLayout3.setVisibility(View.GONE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream3);
                break;
            // Four images form a square: the third cell of both the first and second rows is
            // hidden, so images 3 and 4 go into ivDream4 and ivDream5.
            case 4:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                imgLayout3.setVisibility(View.GONE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.GONE);
                ivDream4.setVisibility(View.VISIBLE);
                ivDream5.setVisibility(View.VISIBLE);
                ivDream6.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream4);
                Glide.with(mContext).load(imglist.get(3)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream5);
                break;
            // Five images fill the first row and the first two cells of the second row, and the
            // sixth cell is hidden.
            case 5:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                imgLayout3.setVisibility(View.GONE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.VISIBLE);
                ivDream4.setVisibility(View.VISIBLE);
                ivDream5.setVisibility(View.VISIBLE);
                ivDream6.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream3);
                Glide.with(mContext).load(imglist.get(3)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream4);
                Glide.with(mContext).load(imglist.get(4)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream5);
                break;
            // Six images fill both upper rows completely, and the third row stays hidden.
            case 6:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                imgLayout3.setVisibility(View.GONE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.VISIBLE);
                ivDream4.setVisibility(View.VISIBLE);
                ivDream5.setVisibility(View.VISIBLE);
                ivDream6.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream3);
                Glide.with(mContext).load(imglist.get(3)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream4);
                Glide.with(mContext).load(imglist.get(4)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream5);
                Glide.with(mContext).load(imglist.get(5)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream6);
                break;
            // Seven images show all three rows, with only the first cell of the third row in use.
            case 7:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                imgLayout3.setVisibility(View.VISIBLE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.VISIBLE);
                ivDream4.setVisibility(View.VISIBLE);
                ivDream5.setVisibility(View.VISIBLE);
                ivDream6.setVisibility(View.VISIBLE);
                ivDream7.setVisibility(View.VISIBLE);
                ivDream8.setVisibility(View.GONE);
                ivDream9.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream3);
                Glide.with(mContext).load(imglist.get(3)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream4);
                Glide.with(mContext).load(imglist.get(4)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream5);
                Glide.with(mContext).load(imglist.get(5)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream6);
                Glide.with(mContext).load(imglist.get(6)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream7);
                break;
            // Eight images leave only the last cell, ivDream9, hidden.
            case 8:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                imgLayout3.setVisibility(View.VISIBLE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.VISIBLE);
                ivDream4.setVisibility(View.VISIBLE);
                ivDream5.setVisibility(View.VISIBLE);
                ivDream6.setVisibility(View.VISIBLE);
                ivDream7.setVisibility(View.VISIBLE);
                ivDream8.setVisibility(View.VISIBLE);
                ivDream9.setVisibility(View.GONE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream3);
                Glide.with(mContext).load(imglist.get(3)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream4);
                Glide.with(mContext).load(imglist.get(4)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream5);
                Glide.with(mContext).load(imglist.get(5)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream6);
                Glide.with(mContext).load(imglist.get(6)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream7);
                Glide.with(mContext).load(imglist.get(7)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream8);
                break;
            case 9:
                llImglist.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.GONE);
                imgLayout1.setVisibility(View.VISIBLE);
                imgLayout2.setVisibility(View.VISIBLE);
                imgLayout3.setVisibility(View.VISIBLE);
                ivDream1.setVisibility(View.VISIBLE);
                ivDream2.setVisibility(View.VISIBLE);
                ivDream3.setVisibility(View.VISIBLE);
                ivDream4.setVisibility(View.VISIBLE);
                ivDream5.setVisibility(View.VISIBLE);
                ivDream6.setVisibility(View.VISIBLE);
                ivDream7.setVisibility(View.VISIBLE);
                ivDream8.setVisibility(View.VISIBLE);
                ivDream9.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imglist.get(0)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream1);
                Glide.with(mContext).load(imglist.get(1)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream2);
                Glide.with(mContext).load(imglist.get(2)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream3);
                Glide.with(mContext).load(imglist.get(3)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream4);
                Glide.with(mContext).load(imglist.get(4)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream5);
                Glide.with(mContext).load(imglist.get(5)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream6);
                Glide.with(mContext).load(imglist.get(6)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream7);
                Glide.with(mContext).load(imglist.get(7)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream8);
                Glide.with(mContext).load(imglist.get(8)).asBitmap().centerCrop().placeholder(
                        R.mipmap.default640).into(ivDream9);
                break;
            // More than nine images changes no visibility, so the grid keeps its previous layout
            // with every cell cleared.
            default:
                break;
        }

        // Every listener below captures this array, so each redraw installs new listeners that
        // point at the current image list.
        final String[] urls = imglist.toArray(new String[imglist.size()]);
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number passed to imageBrower is sent as the "image_index" extra of the pager
                // screen. The single large view and the first grid cell both pass 1.
                imageBrower(1, urls);
            }
        });
        ivDream1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(1, urls);
            }
        });
        ivDream2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(2, urls);
            }
        });
        ivDream3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(3, urls);
            }
        });
        // with four images the third cell is hidden, so the second row maps to images 3 and 4
        ivDream4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url count decides the index: with four urls this cell shows image 3,
                // otherwise it shows image 4.
                if (urls.length == 4)
                    imageBrower(3, urls);
                else
                    imageBrower(4, urls);
            }
        });
        // Same rule for the fifth cell: with four urls it shows image 4, otherwise it shows image
        // 5.
        ivDream5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (urls.length == 4)
                    imageBrower(4, urls);
                else
                    imageBrower(5, urls);
            }
        });
        // Cells six to nine appear only when their position matches the image number, so they pass
        // their own position directly.
        ivDream6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(6, urls);
            }
        });
        ivDream7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(7, urls);
            }
        });
        ivDream8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(8, urls);
            }
        });
        ivDream9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(9, urls);
            }
        });

        // SHOW_TIME is shown in year-month-day form through DateUtils. The category text is set
        // again from the same field.
        long showtime = entity.getDataItem().getSHOW_TIME();
        tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", showtime));
        tvSort.setText(entity.getDataItem().getGROUP_NAME());
        // This text becomes the agree counter: setAgree later reads it back as an integer and
        // adjusts it by one.
        tvApprove.setText("" + entity.getDataItem().getAGREE_COUNT());

        // Collects the name of every commenter and every replier so the adapter can resolve user
        // ids. A later entry for the same id replaces the earlier name.
        if (entity.getDataClick() != null) {
            for (CommentEntity c : entity.getDataClick()) {
                userMap.put(c.getUSER_ID(), c.getUSER_NAME());
                // The nested list is read only when it is non-null and non-empty, but
                // getCOMMENT_LIST itself is called without a null check.
                if (c.getCOMMENT_LIST().getData() != null && c.getCOMMENT_LIST().getData().size() > 0) {
                    for (CommentReplyContentEntity r : c.getCOMMENT_LIST().getData()) {
                        userMap.put(r.getUSER_ID(), r.getUSER_NAME());
                    }
                }
            }
            commentList.clear();
            commentList.addAll(entity.getDataClick());
            // The adapter is created and attached once. Later loads reuse it with the shared list
            // and map and only notify it of the change.
            if (commentAdapter == null) {
                commentAdapter = new ListCommentNormalAdapter(mContext, apiQueue, commentList, userMap, click);
                lvReply.setAdapter(commentAdapter);
            }
            commentAdapter.notifyDataSetChanged();
        }

        // A tap opens the full comment editor only while the hint is one of the two default texts.
        // While the hint shows a reply target, a tap does nothing here, and the reply is typed
        // directly in this field.
        etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etComment.getHint().equals("发表评论") || etComment.getHint().equals("评论")) {
                    startActivityForResult(
                            Utils.getMyIntent(
                                    ChatAddCommentActivity.getIntentToMe(mContext, itemId, 16, entity.getDataItem().getTITLE()), 120270),
                            COMMENT_REQUESTCODE);
                }
            }
        });
    }

    /**
     * The editor is started with the request code. A result with the response code means a comment
     * was posted, and onActivityResult then refreshes.
     */
    private static int COMMENT_REQUESTCODE = 600, COMMENT_RESPONSECODE = 601;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so cancelling the editor or returning any other result leaves the
        // screen unchanged.
        if (requestCode == COMMENT_REQUESTCODE && resultCode == COMMENT_RESPONSECODE) {
            refresh();
        }
    }

    /**
     * Parses a refresh response into a new entity that replaces the current one. Unlike init(), it
     * redraws only the comment list and userMap, and the header, images and counters keep their
     * previous values.
     */
    void initComment(String data) {
        entity = new Gson().fromJson(data, DetailChatEntity.class);
        if (entity.getDataClick() != null) {
            for (CommentEntity c : entity.getDataClick()) {
                userMap.put(c.getUSER_ID(), c.getUSER_NAME());
                if (c.getCOMMENT_LIST().getData() != null && c.getCOMMENT_LIST().getData().size() > 0) {
                    for (CommentReplyContentEntity r : c.getCOMMENT_LIST().getData()) {
                        userMap.put(r.getUSER_ID(), r.getUSER_NAME());
                    }
                }
            }
            commentList.clear();
            commentList.addAll(entity.getDataClick());
            if (commentAdapter == null) {
                commentAdapter = new ListCommentNormalAdapter(mContext, apiQueue, commentList, userMap, click);
                lvReply.setAdapter(commentAdapter);
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTvDelEnable(boolean isEnable) {
        // The presenter calls this to block or allow the delete/contact button while its request
        // is running.
        tvDel.setEnabled(isEnable);
    }

    /**
     * ButterKnife routes every listed view to this one handler, and the view id selects the
     * action.
     */
    @OnClick({R.id.iv_approve, R.id.iv_focus, R.id.iv_share, R.id.medit, R.id.tv_del, R.id.tv_polish,
            R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_focus:
                // Focus runs only when both ids are known. The presenter reports the new state
                // through setIvFocusImg and setIvFocusClickable.
                if (itemId != 0 && rootId != 0) {
                    detailChatPresenter.focus(TAG, this, itemId, rootId);
                }
                break;
            case R.id.iv_share:
                if (entity != null && itemId != 0 && rootId != 0) {
                    detailChatPresenter.share(this, rootId, itemId, entity);
                }
                // The tracking event is recorded even when the share itself was skipped because
                // data or ids were missing.
                userEvent(120095);
                break;
            case R.id.iv_approve:
                if (UserManager.getInstance().isLogin()) {
                    if (itemId != 0) {
                        // The local agree record decides the direction: an agreed post is
                        // disagreed and the other way round. The presenter then reports the result
                        // through setAgree.
                        if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), rootId, itemId)) {
                            detailChatPresenter.disapprove(TAG, this, itemId, rootId);
                            userEvent(120100);
                        } else {
                            detailChatPresenter.approve(TAG, this, itemId, rootId);
                            userEvent(120099);
                        }
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_submit:
                // The keyboard is closed before any check, so it also closes when the submit is
                // rejected.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Submitting needs both a login and loaded user info. Otherwise the login screen
                // opens and the typed text is kept.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        requestComment();
                    } else {
                        ToastUtil.show(mContext, "评论不能为空");
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_del:
                // The tracking event depends on whether the current user is the publisher. A
                // logged-out tap is passed to the presenter but records no event.
                detailChatPresenter.contact(TAG, this, itemId, rootId, entity);
                if (UserManager.getInstance().isLogin()) {
                    if (entity.getDataItem().getPUBLISHER() == UserManager.getInstance().getUid()) {
                        userEvent(120093);
                    } else {
                        userEvent(120102);
                    }
                }
                break;
            case R.id.medit:
                // Opens the edit screen with the whole entity as a serializable extra and the root
                // id, so the editor starts from the data shown here.
                Intent intent = new Intent(DetailChatActivity.this, AddChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", entity);
                intent.putExtras(bundle);
                intent.putExtra("rootid", rootId);
                startActivity(intent);
                break;
            case R.id.tv_polish:
                // Logged-out taps do nothing. The request result is turned into a toast, and only
                // the success and "less than 24 hours" outcomes switch the row to its disabled
                // state.
                if (UserManager.getInstance().isLogin()) {
                    new PostRefreshRequest().dataRequest(rootId, itemId, new IResultCallBack() {
                        @Override
                        public void success(JSONObject response) {
                            try {
                                // A parse error or an unexpected structure falls into the catch
                                // block below and shows the generic failure toast.
                                DataEntity data = new Gson().fromJson(response.toString(), DataEntity.class);
                                switch (data.getInfo()) {
                                    case 22921:
                                        ToastUtil.show(mContext, "登录失效，请重新登录");
                                        break;
                                    case 22922:
                                        ToastUtil.show(mContext, "已成功擦亮");
                                        setCanPolish(false);
                                        break;
                                    case 22923:
                                        ToastUtil.show(mContext, "操作失败");
                                        break;
                                    case 22924:
                                        ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
                                        setCanPolish(false);
                                        break;
                                    default:
                                        ToastUtil.show(mContext, "操作失败");
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(mContext, "操作失败");
                            }
                        }

                        @Override
                        public void failure() {
                            ToastUtil.show(mContext, "操作失败");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void setIvFocusClickable(boolean isCan) {
        ivFocus.setClickable(isCan);
    }

    @Override
    public void setIvFocusImg(int resid) {
        // Lets the presenter set the focus icon after a focus or unfocus request.
        ivFocus.setImageResource(resid);
    }

    @Override
    public void userEvent(int actionid) {
        userEventTrack(actionid);
    }

    /**
     * Logs into the chat service with the loading dialog shown. The SDK callbacks are not assumed
     * to run on the UI thread, so both outcomes switch to it with runOnUiThread before touching
     * the dialog or showing a toast.
     */
    public void signIn(String username, String password) {
        showDialog();
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // After a successful login all conversations are loaded into memory, so the chat
                // screens can use them straight away.
                runOnUiThread(new Runnable() {
                    public void run() {
                        hideDialog();
                        // 加载所有会话到内存
                        EMClient.getInstance().chatManager().loadAllConversations();
                    }
                });
            }

            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        hideDialog();
                        ToastUtil.show(mContext, "聊天系统登录失败，您暂时无法聊天");
                    }

                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public void showDialog() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {
        loadingDialog.hideDialog();
    }

    /**
     * Opens the pager screen with all url strings and the chosen number as the starting index.
     */
    private void imageBrower(int position, String[] urls2) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    public void setData(String response) {
        setEntity(new Gson().fromJson(response, DetailChatEntity.class));
    }

    @Override
    public void preComment(int commentId, int uid, String username) {
        this.commentId = commentId;
        this.replyUid = uid;
        this.replyUsername = username;
    }

    /**
     * Returns without doing anything until data has loaded and both ids are known. Otherwise it
     * disables submit, and the presenter is expected to enable it again through setSubmitEnabled.
     */
    void requestComment() {
        if (entity == null || itemId == 0 || rootId == 0) {
            return;
        }
        setSubmitEnabled(false);
        detailChatPresenter.requestComment(TAG, this, rootId, itemId, commentId, replyUid, etComment.getText().toString());
    }

    @Override
    public void setEtCommentText(String text) {
        etComment.setText(text);
    }

    @Override
    public void setetCommentHint(String text) {
        etComment.setHint(text);
    }

    /**
     * Updates the icon and moves the displayed count by one instead of reloading. For example, "5"
     * becomes "6" on agree and "4" on disagree, so the label must hold a plain integer.
     */
    @Override
    public void setAgree(boolean isAgree) {
        if (isAgree) {
            ivAgree.setImageResource(R.mipmap.icon_approve_y);
            tvApprove.setText("" + (Integer.parseInt(tvApprove.getText().toString()) + 1));
        } else {
            ivAgree.setImageResource(R.mipmap.icon_approve_n);
            tvApprove.setText("" + (Integer.parseInt(tvApprove.getText().toString()) - 1));
        }
    }

    @Override
    public void setRefreshRequestSuccess(String response) {
        initComment(response);
    }

    @Override
    public void setSubmitEnabled(boolean b) {
        tvSubmit.setEnabled(b);
    }

    /**
     * Runs on the main thread when an EBDetailPost event is posted. It reads the item id from the
     * intent again and performs a full first-style load, which redraws everything through
     * setEntity.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(EBDetailPost post) {
        itemId = getIntent().getIntExtra("id", 0);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows one event: a square image banner, title, category, time range, address, phone, a sanitised
 * HTML introduction and the comment list. It also offers like, favourite, share, report, call and
 * map actions. onCreate asks DetailEventPresenter to load the event, and init renders everything
 * from the entity stored by setEvent, so setEvent must come first. A reply stores its target
 * through preComment, and submit sends that target with the text. Refresh reloads only the
 * comments. Favourite and like state comes from the local FocusDao and AgreeDao, not from the
 * loaded event.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListCommentNormalAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.EventDetailDataItemEntity;
import com.jalbenex.soku.entity.EventDetailEntity;
import com.jalbenex.soku.interface1.IDetailEventInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.DetailEventPresenter;
import com.jalbenex.soku.presenter.IDetailEventPresenter;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.ScrollableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;

/**
 * 活动详情：图片、时间地点电话、介绍，点赞、收藏、分享、举报和评论（可回复某条评论）。
 * 由 "id" 和 "rootid" 指定活动。
 */
public class DetailEventActivity extends PPBaseActivity implements IDetailEventInterface {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_comment)
    ScrollableEditText etComment;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.slide_img)
    Banner slideImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cat)
    TextView tvCat;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.medium_text_view)
    WebView mediumTextView;
    @BindView(R.id.lv_comment)
    ListView lvComment;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareMm;
    @BindView(R.id.ll_share_moments)
    LinearLayout llShareFc;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWb;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;

    private DetailEventPresenter detailEventPresenter;
    private EventDetailEntity entity;
    /**
     * 本页自己的 id；基类的 itemId / rootId 是各页共用的统计字段（presenter 读 itemId）
     */
    private int eventId;
    /**
     * Defaults to 1 when the intent has no "rootid". eventId defaults to 0, and the click handlers
     * skip their actions for 0.
     */
    private int eventRootId;
    /**
     * Banner URLs, kept so a banner click opens the viewer on the same array at the same position.
     */
    private String[] images;
    /**
     * Reused to hold the display size; only x is read, as the banner's side.
     */
    private final Point size = new Point();
    InputMethodManager imm;

    /**
     * The same instance is given to commentAdapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<CommentEntity> commentList = new ArrayList<>();
    /**
     * Maps user id to name for every comment and reply author; this page only adds entries, so
     * names from earlier loads stay across refreshes.
     */
    private final Map<Integer, String> userMap = new HashMap<>();
    private ListCommentNormalAdapter commentAdapter;
    /**
     * 回复对象：commentId、replyUid 为 0 时是直接评论活动
     */
    private int commentId = 0;
    private int replyUid = 0;
    private String replyUsername = "";

    /**
     * A reply needs a login; otherwise the login page opens and the reply target stays as it was.
     */
    ListCommentNormalAdapter.onClickReplyListener click = new ListCommentNormalAdapter.onClickReplyListener() {
        @Override
        public void onClickReply(int id, String name, int uid) {
            if (UserManager.getInstance().isLogin()) {
                preComment(id, uid, name);
                // An empty name gives the hint "回复:"; otherwise the name sits between "回复" and the
                // colon.
                setEtCommentHint(TextUtils.isEmpty(name) ? "回复:" : "回复" + name + ":");
                etComment.requestFocus();
                imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        detailEventPresenter = new IDetailEventPresenter(this);
        // A missing "id" gives 0 and a missing "rootid" gives 1; the load request below still goes
        // out with those values.
        eventId = getIntent().getIntExtra("id", 0);
        eventRootId = getIntent().getIntExtra("rootid", 1);
        // Points the base-class statistics fields at this event.
        itemId = eventId;
        rootId = eventRootId;

        commentAdapter = new ListCommentNormalAdapter(mContext, apiQueue, commentList, userMap, click);
        lvComment.setAdapter(commentAdapter);
        etComment.setOnKeyListener(new View.OnKeyListener() {
            // Acts only on a delete key-down with an empty box and a reply target set; returning
            // true consumes the key. Any other key returns false and edits the text normally.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 输入框为空时按删除键，回复对象退回到活动本身
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && TextUtils.isEmpty(etComment.getText()) && commentId != 0) {
                    preComment(0, 0, "");
                    setEtCommentHint("评论");
                    return true;
                }
                return false;
            }
        });
        // Icons are set from local records before the network load, so they show without waiting
        // for it.
        updateFocusAndAgree();
        // Loading starts last, after the adapter and listeners are in place.
        detailEventPresenter.init(TAG, eventRootId, eventId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume so the shared statistics fields again name this event after
        // another page was shown.
        itemId = eventId;
        rootId = eventRootId;
    }

    private void updateFocusAndAgree() {
        boolean login = UserManager.getInstance().isLogin();
        // When logged out, the unselected icons show whatever the local records hold.
        if (login && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), eventRootId, eventId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_round_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_round);
        }
        setAgree(login && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), eventRootId, eventId));
    }

    @Override
    public void setEvent(EventDetailEntity entity) {
        this.entity = entity;
    }

    @Override
    public void init() {
        // Requires setEvent to have stored the entity first.
        EventDetailDataItemEntity item = entity.getDataItem();
        // 主图在前，其余图片在后；图片浏览用同一个数组
        List<String> list = new ArrayList<>();
        // The main image comes only from IMG_SRC; the others come from getImageList when
        // getDataImg is non-empty.
        if (!TextUtils.isEmpty(item.getIMG_SRC())) {
            list.add(item.getIMG_SRC());
        }
        if (entity.getDataImg() != null && entity.getDataImg().size() > 0) {
            list.addAll(entity.getImageList());
        }
        if (list.size() > 0) {
            images = list.toArray(new String[list.size()]);
            Display display = getWindowManager().getDefaultDisplay();
            // The banner's width and height both become the screen width in pixels.
            display.getSize(size);
            // 正方形，边长为屏幕宽
            slideImg.setLayoutParams(new LinearLayout.LayoutParams(size.x, size.x));
            slideImg.setBannerStyle(Banner.NUM_INDICATOR);
            slideImg.setIndicatorGravity(Banner.RIGHT);
            // Paging is manual only, with a number indicator on the right.
            slideImg.isAutoPlay(false);
            slideImg.setImages(images);
            slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int position) {
                    imageBrower(position, images);
                }
            });
            slideImg.setVisibility(View.VISIBLE);
        } else {
            slideImg.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getTITLE());
        tvCat.setText(item.getGROUP_NAME());
        // Each end is formatted separately, so a missing end time shows the start, then " 至 " and
        // nothing after it.
        tvTime.setText(formatTime(item.getSTART_TIME()) + " 至 " + formatTime(item.getEND_TIME()));
        tvAddr.setText(item.getADDRESS());
        tvMobile.setText(item.getMOBILE());

        String text = entity.getDataText() == null ? null : entity.getDataText().getTEXT();
        // A missing text body or an empty TEXT shows a placeholder paragraph instead of a blank
        // view.
        initWebView(TextUtils.isEmpty(text) ? "<p>暂无简介</p>" : text);

        // Comments come from getDataClick of the same entity.
        setComments(entity.getDataClick());
    }

    /**
     * 时间字段是时间戳字符串（活动的是秒，DateUtils 按大小认）；不是数字时原样显示
     */
    private static String formatTime(String time) {
        // Null or empty input gives "". The value is trimmed before parsing, and a non-numeric
        // value such as "待定" is returned unchanged.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return DateUtils.getMyDateString("yyyy-MM-dd HH:mm", Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * 评论和回复的作者都记进 userMap，适配器用它显示回复对象的名字
     */
    private void setComments(List<CommentEntity> comments) {
        // Cleared before refilling, so a refresh replaces the old comments instead of appending; a
        // null list leaves the section empty.
        commentList.clear();
        if (comments != null) {
            for (CommentEntity c : comments) {
                userMap.put(c.getUSER_ID(), c.getUSER_NAME());
                // Reply authors are recorded too, so the adapter can name a reply target who has
                // no top-level comment.
                if (c.getCOMMENT_LIST() != null && c.getCOMMENT_LIST().getData() != null) {
                    for (CommentReplyContentEntity r : c.getCOMMENT_LIST().getData()) {
                        userMap.put(r.getUSER_ID(), r.getUSER_NAME());
                    }
                }
            }
            commentList.addAll(comments);
        }
        commentAdapter.notifyDataSetChanged();
        // The comment section is hidden when no comment is left.
        llComment.setVisibility(commentList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initWebView(String content) {
        // Scripts stay off; the introduction is only displayed.
        mediumTextView.getSettings().setJavaScriptEnabled(false);
        mediumTextView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mediumTextView.getSettings().setDefaultTextEncodingName("UTF-8");
        mediumTextView.setWebViewClient(new WebViewClient() {
            // 链接能对应到本应用的页面就打开该页面，否则交给外部浏览器
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link that LinkSpliter maps to an app page opens that page; otherwise a plain
                // VIEW intent is built.
                Intent intent = LinkSpliter.getResult(url, mContext);
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always returns true, so the WebView never navigates itself. A failing
                // startActivity, such as when no app handles the scheme, is caught and logged.
                return true;
            }
        });
        // Jsoup.clean keeps the relaxed whitelist plus style on every tag. A style block is then
        // prepended so images shrink to the view width and keep their aspect ratio.
        String html = Jsoup.parse("<style>\nimg{\n max-width:100%;\n height:auto;\n}\n</style>"
                + Jsoup.clean(content, Whitelist.relaxed().addAttributes(":all", "style"))).toString();
        // Loaded with a null base URL as UTF-8 HTML text.
        mediumTextView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void loadFailed() {
        ToastUtil.show(mContext, "数据获取失败");
    }

    @Override
    public void refresh() {
        // Reloads through the presenter; the answer arrives in setRefreshRequstSuccess.
        detailEventPresenter.refresh(TAG, eventRootId, eventId);
    }

    /**
     * 刷新只更新评论，其余内容保持 init 时的样子
     */
    @Override
    public void setRefreshRequstSuccess(String result) {
        // The whole entity is replaced, so later shares, calls and map taps use the refreshed
        // data, although the header is not redrawn.
        entity = new Gson().fromJson(result, EventDetailEntity.class);
        setComments(entity.getDataClick());
        // Posted so the scroll runs after the list lays out its new rows and llComment has its
        // final position.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, llComment.getTop());
            }
        });
    }

    @Override
    public void setEtCommentText(String text) {
        etComment.setText(text);
    }

    @Override
    public void setEtCommentHint(String hint) {
        etComment.setHint(hint);
    }

    @Override
    public void preComment(int commResult, int rateables_id, String comment) {
        // The first argument becomes commentId, the second replyUid and the third replyUsername.
        // preComment(0, 0, "") returns to commenting on the event itself.
        this.commentId = commResult;
        this.replyUid = rateables_id;
        this.replyUsername = comment;
    }

    @Override
    public void setAgree(boolean agree) {
        ivAgree.setImageResource(agree ? R.mipmap.icon_approve_dark_y : R.mipmap.icon_approve_dark_n);
    }

    @Override
    public void setIvFocusClickable(boolean clickable) {
        ivFocus.setClickable(clickable);
    }

    @Override
    public void setIvFocusImg(int img) {
        ivFocus.setImageResource(img);
    }

    @Override
    public void userEvent(int type) {
        userEventTrack(type);
    }

    @OnClick({R.id.tv_submit, R.id.tv_mobile, R.id.iv_focus, R.id.ll_report, R.id.ll_like, R.id.ll_share_wechat,
            R.id.ll_share_moments, R.id.ll_share_weibo, R.id.iv_share, R.id.ll_addr})
    public void onClick(View view) {
        // 除了评论框外，其余操作都要等活动加载完
        switch (view.getId()) {
            case R.id.tv_submit:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // A login flag without user info also counts as logged out.
                if (!UserManager.getInstance().isLogin() || UserManager.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtil.show(mContext, "评论不能为空");
                } else if (entity != null && eventId != 0) {
                    // Reached only with a loaded event and a non-zero eventId. Whitespace-only
                    // text was rejected above, but the untrimmed text is what gets sent, with the
                    // current reply target.
                    detailEventPresenter.requestComment(TAG, this, etComment.getText().toString(), eventRootId, eventId, commentId, replyUid);
                }
                break;
            case R.id.tv_mobile:
                // Needs a loaded event with a phone number. The dialer opens with that number
                // prefilled, and the same code is tracked.
                if (entity != null && !TextUtils.isEmpty(entity.getDataItem().getMOBILE())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getDataItem().getMOBILE()));
                    startActivity(Utils.getMyIntent(intent, 120268));
                    userEventTrack(120268);
                }
                break;
            case R.id.iv_focus:
                if (eventId != 0) {
                    // Set right before the call because the presenter reads itemId.
                    itemId = eventId;
                    detailEventPresenter.focus(TAG, this, eventRootId);
                }
                break;
            case R.id.ll_report:
                if (eventId != 0) {
                    startActivity(FeedbackNewsActivity.getIntentToMe(mContext, eventId, eventRootId));
                    userEvent(120101);
                }
                break;
            case R.id.ll_like:
                if (!UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else if (eventId != 0) {
                    // 赞过（本地记录）就取消，否则点赞
                    if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), eventRootId, eventId)) {
                        // The local AgreeDao record decides the toggle: an existing agree is
                        // withdrawn, otherwise approve is sent. The icon comes from the same
                        // source.
                        detailEventPresenter.disapprove(TAG, this, eventId, eventRootId);
                    } else {
                        detailEventPresenter.approve(TAG, this, eventId, eventRootId);
                    }
                }
                break;
            case R.id.ll_share_wechat:
                // Sharing needs the loaded entity. The channel string picks the target, and each
                // channel tracks its own code.
                if (entity != null) {
                    detailEventPresenter.singleShare("wechat", this, entity, eventId, eventRootId);
                    userEventTrack(120096);
                }
                break;
            case R.id.ll_share_moments:
                if (entity != null) {
                    detailEventPresenter.singleShare("wechatmoments", this, entity, eventId, eventRootId);
                    userEventTrack(120097);
                }
                break;
            case R.id.ll_share_weibo:
                if (entity != null) {
                    detailEventPresenter.singleShare("weibo", this, entity, eventId, eventRootId);
                    userEventTrack(120098);
                }
                break;
            case R.id.iv_share:
                if (entity != null) {
                    itemId = eventId;
                    detailEventPresenter.share(this, eventRootId, entity);
                }
                // The share action is tracked even when the entity has not loaded.
                userEvent(120095);
                break;
            case R.id.ll_addr:
                if (entity != null) {
                    // 只看位置，不选点
                    Intent intent = new Intent(mContext, LocateActivity.class);
                    // With "isadd" false, LocateActivity only shows the point.
                    intent.putExtra("title", entity.getDataItem().getADDRESS());
                    // Missing or unparsable coordinates become 0.0 through parseDegree.
                    intent.putExtra("latlng", new LatLng(parseDegree(entity.getDataItem().getLATITUDE()),
                            parseDegree(entity.getDataItem().getLONGITUDE())));
                    intent.putExtra("isadd", false);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns 0.0 for empty or non-numeric text, so a bad value does not throw; " 31.2 " parses to
     * 31.2 after trimming.
     */
    private static double parseDegree(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Opens the pager on the full URL array at the tapped position.
     */
    private void imageBrower(int position, String[] urls) {
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, emptied and destroyed before super.onDestroy, while the activity
        // still exists.
        if (mediumTextView != null) {
            mediumTextView.setVisibility(View.GONE);
            mediumTextView.removeAllViews();
            mediumTextView.destroy();
        }
        super.onDestroy();
    }
}

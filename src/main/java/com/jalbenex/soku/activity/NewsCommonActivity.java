/*
 * Shows one news article, poll or sign-up activity and handles each reader action on it. onCreate
 * reads the article id and model id from the intent, then requests the detail (request id 9) and
 * two ad slots (request id 18). Replies come back through success or failure with the request id
 * given when they were sent, and success also checks each reply's info code. The detail reply
 * fills the shared fields news and item, which later vote, enroll, share and comment-count code
 * reads, so those actions depend on an earlier successful detail load. Comments are kept in
 * commentList and userMap, which are refilled in place and shown through a single
 * NewsCommentAdapter.
 */
package com.jalbenex.soku.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertImgView;
import com.application.my.sokuadvert.AdvertManager;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddCommentImageGridAdapter;
import com.jalbenex.soku.adapter.AddImageGridAdapter;
import com.jalbenex.soku.adapter.NewsCommentAdapter;
import com.jalbenex.soku.adapter.NewsSingleAdapter;
import com.jalbenex.soku.adapter.VotedAdpater;
import com.jalbenex.soku.adapter.VotingAdpater;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusNewsDao;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.CommentReplyEntity;
import com.jalbenex.soku.entity.CommentRequestRntity;
import com.jalbenex.soku.entity.EBLog;
import com.jalbenex.soku.entity.NewsCommentListItemEntity;
import com.jalbenex.soku.entity.NewsCommonEntity;
import com.jalbenex.soku.entity.NewsCommonRequestEntity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.entity.NewsFrontAdsEntity;
import com.jalbenex.soku.entity.NewsFrontItemEntity;
import com.jalbenex.soku.entity.NewsVoteDetailEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsOtherApproveCancleModel;
import com.jalbenex.soku.model.NewsOtherApproveModel;
import com.jalbenex.soku.model.NewsOtherCommentModel;
import com.jalbenex.soku.model.NewsOtherStoreCancleModel;
import com.jalbenex.soku.model.NewsOtherStoreModel;
import com.jalbenex.soku.model.NewsVideoModel;
import com.jalbenex.soku.model.VDelNewsCommentModel;
import com.jalbenex.soku.model.VEnrollModel;
import com.jalbenex.soku.model.VNewsVoteDetailModel;
import com.jalbenex.soku.model.VNewsVoteModel;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.view.EnrollDialog;
import com.jalbenex.soku.view.EnrollMsgDialog;
import com.jalbenex.soku.view.LoadSwipeRefreshLayout;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.ShareDialog;
import com.jalbenex.soku.view.StateLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The activity is the callback target for its own dialogs, the state layout retry button, the vote
 * option list and the ad loader, so those components report back through the methods implemented
 * below.
 */
public class NewsCommonActivity extends PPBaseActivity implements EnrollMsgDialog.EnrollMsgClickListener, EnrollDialog.DialogPost, IOtherResultCallBack, CommentDialog.CommentPost, ShareDialog.ShareDialogListener, StateLayout.StateLayoutBtListener, AdapterView.OnItemClickListener, AdvertDataLitener {


    /**
     * Header and page views; changeVoteState and changeEnrollState hide mdo, rlreply, llRelative
     * and llHot and show mitem and mvete0, or msign0, in their place.
     */
    ImageView ivBack;
    TextView mtitle;
    TextView msign;
    View mshare;
    View mdo;

    View mshare0;
    View msign0;
    View mvete0;
    AdvertImgView vHeader;
    AdvertImgView vFooter;
    View mitem;
    View mspace;
    /**
     * Maps a user id to a display name, taken from each top-level comment author and each reply
     * author in the detail or comment reply; it is passed to the comment adapter and is only added
     * to, so names from earlier loads stay.
     */
    Map<Integer, String> userMap = new HashMap<>();

    ImageView ivComment;
    ImageView ivShare;
    ImageView ivFocus;
    ImageView ivAgree;

    WebView markdownView;
    ScrollView scrollView;
    TextView itembt;
    ListView itemlv;
    TextView itemtitle;
    View rlreply;
    TextView tvTitle;
    RelativeLayout rlLabel;
    TextView tvLabel;
    TextView tvBrowse;
    TextView tvTime;
    TextView tvCommentCount;
    WebView wvright;
    LinearLayout llReport;
    LinearLayout llShareWeibo;
    LinearLayout llShareWechat;
    LinearLayout llShareMoments;
    RelativeLayout rlComment;
    LinearLayout llLike;
    View rlheader;
    TextView tvS;
    TextView tvSource;
    TextView tvMoreComent;
    NoScrollListView lvRelative;
    LinearLayout llRelative;
    NoScrollListView lvComment;
    StateLayout sl;
    LinearLayout llHot;
    /**
     * Created anew each time changeVoteState finds a poll the user has not voted in; onItemClick
     * and the vote button read option objects and their select flags from it.
     */
    private VotingAdpater votingAdapter;
    /**
     * True when the poll allows at most one choice; set in changeVoteState and read by onItemClick
     * to choose between single and multiple selection.
     */
    private boolean singSelect;
    InputMethodManager imm;
    /**
     * Index of the currently chosen option in single-choice mode, or -1 when none is chosen.
     */
    private int lastPosition = -1;
    private CommentDialog commentDialog;
    private ShareDialog shareDialog;
    /**
     * Parsed data of the latest detail or comment reply, null until one has succeeded; the share
     * handlers read its first text entry.
     */
    NewsCommonEntity news;
    /**
     * First text entry of the detail, holding the article fields, vote detail and activity flags
     * that most handlers read.
     */
    private NewsCommonEntity.NewsCommonDataEntity item;
    List<NewsCommentListItemEntity> commentList = new ArrayList<>();
    /**
     * Option indexes the user has ticked, in the order they were ticked; the vote button turns
     * them into option ids.
     */
    private ArrayList<Integer> positions = new ArrayList<>();
    private int infoid;
    /**
     * Set from the server comment flag; when false the reply bar is hidden and the hot comment
     * block stays hidden even if comments exist.
     */
    private boolean isAllowComment;
    /**
     * Raw text of the latest reply for any request id, overwritten on each call to success.
     */
    private String json;
    /**
     * First ad value of each slot code from the ad reply; the header and footer click handlers use
     * them and do nothing while they are null.
     */
    AdvertEntity.DataBean.ValueBean valueTop = null;
    AdvertEntity.DataBean.ValueBean valueBot = null;

    NewsSingleAdapter aboutAdapter;
    /**
     * Related articles followed by ad entries, both wrapped as NewsFormatEntity so one list and
     * adapter can show them; the row click handler branches on isAd.
     */
    List<NewsFormatEntity> aboutList;
    private int modelid;
    LoadSwipeRefreshLayout mSwipeLayout;
    NewsCommentAdapter commentNewsAdapter;
    AddCommentImageGridAdapter commentAdapter;
    AddImageGridAdapter enrollAdapter;
    /**
     * Request codes handed to the image grid adapters and matched in onActivityResult to tell a
     * comment image pick from an enroll image pick.
     */
    private static final int REQUEST_COMMENT_IMAGE = 733;
    private static final int REQUEST_ENROLL_IMAGE = 732;
    /**
     * Picked image paths for the comment and enroll dialogs; index 0 is kept as the placeholder
     * string add, with picked paths after it.
     */
    ArrayList<String> commentImgs = new ArrayList<>();
    ArrayList<String> enrollImgs = new ArrayList<>();
    EnrollDialog enrollDialog;
    /**
     * Comment index chosen for deletion; set in onClickDel before the delete request and read back
     * when its reply (request id 99) succeeds.
     */
    private int clickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_common);
        ButterKnife.bind(this);
        // actionId is also handed to the comment adapter wherever it is created.
        actionId = 110078;
        EventBus.getDefault().register(this);
        // Both extras have defaults when absent: the article id falls back to 0 and the model id
        // to 3; itemId and rootId are copied from the same values.
        infoid = getIntent().getIntExtra("news_search_id", 0);

        rootId = modelid = getIntent().getIntExtra("news_search_model", 3);
        itemId = infoid;
        // The ad request is sent right after the detail request without waiting for it; ads only
        // fill the two ad views, so the order of their replies does not matter.
        loadNewsDetail();
        fetchAd();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // initState needs infoid already set, because it looks up the local like and collect
        // records by that id.
        initState();
    }

    private void fetchAd() {
        // Asks for both slot codes in one request, comma separated, under request id 18;
        // initAdvert later matches each returned entry against the same codes.
        new AdvertManager(this, "ndtb,ndbb", 18, this).go();
    }

    private void loadNewsDetail() {
        // Request id 9 is the full detail load; swipe refresh, the retry button, EBLog events and
        // duplicate vote or enroll replies reuse it, so each of them re-renders the whole page.
        new NewsVideoModel().netRequest(TAG, modelid, infoid, 9, this);
    }

    private void loadViewCount() {
        // Request id 19 returns a total that replaces the view count first shown from the detail.
        new NewsVideoModel().reqeuestViewCount(TAG, infoid, 19, this);
    }

    @Override
    public void onDestroy() {
        // Stops receiving EBLog events, then hides, empties and destroys both WebViews and nulls
        // their fields; any exception during teardown is ignored.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (markdownView != null) {
                markdownView.getSettings().setBuiltInZoomControls(true);
                markdownView.setVisibility(View.GONE);
                markdownView.removeAllViews();
                markdownView.destroy();
                markdownView = null;
            }
            if (wvright != null) {
                wvright.getSettings().setBuiltInZoomControls(true);
                wvright.setVisibility(View.GONE);
                wvright.removeAllViews();
                wvright.destroy();
                wvright = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void failure(int requestId) {
        // Any failure hides the wait dialog and stops the refresh spinner; only a failed detail
        // load (9) swaps to the fail view, whose retry button calls onStateLayoutClick, while
        // other requests just show a toast.
        hideWaitingDialog();
        mSwipeLayout.setRefreshing(false);
        switch (requestId) {
            case 9:
                sl.showFailView("暂无网络", this);
                break;
            default:
                ToastUtil.show(mContext, "操作失败");
                break;
        }
    }

    @Override
    public void success(JSONObject result, int requestId) {
        hideWaitingDialog();
        LogUtil.showLog("2222221", result.toString());
        // The raw reply text is logged and kept before any parsing, so it is stored even when the
        // handlers below throw.
        json = result.toString();
        try {
            int info = 0;
            // The ad reply (18) is parsed without an info field; every other id reads info first,
            // and since getInt throws when the field is missing, such a reply drops into the catch
            // at the end and no handler runs.
            if (requestId != 18) {
                info = result.getInt("info");
            }
            switch (requestId) {
                case 9:
                    // Only info 31303 counts as a good detail; any other code shows the fail view,
                    // and changeVoteState and changeEnrollState below still run in both cases.
                    if (info == 31303) {
                        sl.showContentView();
                        news = new Gson().fromJson(result.toString(), NewsCommonRequestEntity.class).getData();
                        // An empty text list makes get(0) throw here, and the catch at the end
                        // skips the rest of the reply.
                        item = news.getText().get(0);
                        // A detail flagged as a PC article gets a black header with a white title
                        // and back icon; the status bar is painted black on Lollipop and later, or
                        // made translucent on KitKat.
                        if (item.getF_isPcNews() == 1) {
                            ivBack.setImageResource(R.mipmap.back_white);
                            rlheader.setBackgroundColor(Color.BLACK);
                            mtitle.setTextColor(Color.WHITE);
                            mtitle.setText("资讯新闻");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Window window = getWindow();
                                //清除透明状态栏
                                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                //添加Flag把状态栏设为可绘制模式
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.BLACK);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Window window = getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            }
                        }
                        // The comment flag is compared as the string "0"; any other value, null
                        // included, enables comments and shows the reply bar.
                        if ("0".equals(item.getF_is_allow_comment())) {
                            rlreply.setVisibility(View.GONE);
                            isAllowComment = false;
                        } else {
                            rlreply.setVisibility(View.VISIBLE);
                            isAllowComment = true;
                        }
                        // A link of at least 10 characters switches to external-page mode: the
                        // title and label rows are hidden and the link loads straight into
                        // markdownView; a shorter or empty link renders the article body as local
                        // HTML in the else branch.
                        if (!TextUtils.isEmpty(news.getText().get(0).getF_link()) && news.getText().get(0).getF_link().length() >= 10) {
                            tvTitle.setVisibility(View.GONE);
                            rlLabel.setVisibility(View.GONE);
                            loadWebView(item.getF_link());
                            // Both branches show the source row; when the source is empty the
                            // fixed label 手机资讯 is shown instead.
                            if (!TextUtils.isEmpty(item.getF_source())) {
                                tvSource.setText(item.getF_source());
                                tvS.setVisibility(View.VISIBLE);
                            } else {
                                tvS.setVisibility(View.VISIBLE);
                                tvSource.setText("手机资讯");
                            }
                        } else {
                            tvTitle.setText(item.getF_title());
                            tvTitle.setVisibility(View.VISIBLE);
                            tvLabel.setText(item.getNode_name());
                            tvBrowse.setText(item.getF_views() + "");
                            // The view count from the detail is shown at once and replaced when
                            // request 19 returns.
                            loadViewCount();
                            // The publish date is trimmed to minutes: a value shaped
                            // YYYY-MM-DDThh:mm:ss becomes YYYY-MM-DD hh:mm by turning T into a
                            // space and cutting at the last colon; a value with no colon makes
                            // substring throw, and the catch at the end skips the rest of the
                            // reply.
                            String substring = item.getF_publish_date().replace("T", " ");
                            String substring1 = substring.substring(0, substring.lastIndexOf(":"));
                            tvTime.setText(substring1);
                            rlLabel.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(item.getF_source())) {
                                tvSource.setText(item.getF_source());
                                tvS.setVisibility(View.VISIBLE);
                            } else {
                                tvS.setVisibility(View.VISIBLE);
                                tvSource.setText("手机资讯");
                            }
                            // The body is wrapped in a fixed HTML page with a mobile viewport and
                            // styles that cap images, video and iframes at the page width; every
                            // max-width and max-height text inside the body is removed before
                            // wrapping, while the wrapper's own styles are left as written.
                            initWebView(markdownView, "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html><head><base href=\"\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" /><meta http-equiv=\"pragma\" content=\"no-cache\"><meta http-equiv=\"cache-control\" content=\"no-cache\"></head><style>body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}body{line-height:30px;font-size:16px;color:#222222; word-break: break-all;} body span{}body div{}body p{ margin-top:0px;}body img{ max-width:100%;height:auto;} video{width:100% !important;height:auto !important} iframe{width:90% !important;height:auto !important}</style><body>" + item.getF_value().replace("max-width", "").replace("max-height", "") +
                                    "</body></html>");
                            //版权
                            if (!TextUtils.isEmpty(item.getCopyright_content())) {
                                initWebView(wvright, "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html><head><base href=\"\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" /><meta http-equiv=\"pragma\" content=\"no-cache\"><meta http-equiv=\"cache-control\" content=\"no-cache\"></head><style>body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}body{line-height:30px;font-size:16px;color:#222222; word-break: break-all;} body span{}body div{}body p{ margin-top:0px;}body img{ max-width:100%;height:auto;} video{width:100% !important;height:auto !important} iframe{width:90% !important;height:auto !important}</style><body>" + item.getCopyright_content().replace("max-width", "").replace("max-height", "") +
                                        "</body></html>");
                            } else {
                                wvright.setVisibility(View.GONE);
                            }

                        }
                        // aboutList is rebuilt on each detail reply, related articles first and
                        // ads after them; the related block is hidden when both are empty.
                        aboutList = new ArrayList<>();
                        aboutList.clear();
                        if (news.getAbout() != null && news.getAbout().size() > 0) {
                            for (NewsFrontItemEntity entity : news.getAbout()) {
                                aboutList.add(new NewsFormatEntity(entity));
                            }
                        }
                        if (news.getAdv() != null && news.getAdv().size() > 0) {
                            for (NewsFrontAdsEntity entity : news.getAdv()) {
                                aboutList.add(new NewsFormatEntity(entity));
                            }
                        }
                        if (aboutList.size() > 0) {
                            llRelative.setVisibility(View.VISIBLE);
                            aboutAdapter = new NewsSingleAdapter(this, null, aboutList);
                            lvRelative.setAdapter(aboutAdapter);
                            // Row taps route by kind: ads open their URL or the local ad page, and
                            // articles open the screen matching show_type (6 video, 4 pictures,
                            // any other value another instance of this activity). Each intent goes
                            // through Utils.getMyIntent with the same tracking id.
                            lvRelative.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    final NewsFormatEntity entity = aboutList.get(position);
                                    if (entity.isAd()) {
                                        // An ad URL of at least 10 characters is opened through
                                        // LinkSpliter, with a plain view intent when it returns
                                        // null; a shorter URL shows the ad's HTML in
                                        // NewsAdActivity, each field turned into a string by
                                        // appending "", so a null field becomes the text null.
                                        if (entity.getAd_url().length() >= 10) {
                                            Intent result = LinkSpliter.getResult(entity.getAd_url(), mContext);
                                            if (result == null) {
                                                result = new Intent(Intent.ACTION_VIEW);
                                                result.setData(Uri.parse(entity.getAd_url()));
                                            }
                                            try {
                                                // Launch errors, such as no app able to handle the
                                                // view intent, are printed and ignored.
                                                startActivity(Utils.getMyIntent(result, 120267));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            startActivity(Utils.getMyIntent(NewsAdActivity.getIntent2Me(mContext, entity.getTitle() + "", entity.getAd_html() + "", entity.getSource() + "", entity.getAd_url() + ""), 120267));
                                        }
                                    } else {
                                        if (6 == entity.getShow_type()) {
                                            startActivity(Utils.getMyIntent(NewsVideoActivity.getIntent2Me(mContext, entity.getKeywords(), entity.getNews_id(), entity.getModel_id()), 120267));
                                        } else if (4 == entity.getShow_type()) {
                                            startActivity(Utils.getMyIntent(NewsPicsActivity.getIntent2Me(mContext, entity.getKeywords(), entity.getNews_id(), entity.getModel_id()), 120267));
                                        } else {
                                            startActivity(Utils.getMyIntent(NewsCommonActivity.getIntent2Me(mContext, entity.getNews_id(), entity.getModel_id()), 120267));
                                        }
                                    }
                                }
                            });
                        } else {
                            llRelative.setVisibility(View.GONE);
                        }
                        // Records each comment author and each reply author in userMap before the
                        // adapter that was given this map is refreshed.
                        for (NewsCommentListItemEntity entity : news.getComment()) {
                            userMap.put(entity.getF_creator_id(), entity.getUser_name());
                            if (entity.getComment_list().getData() != null && entity.getComment_list().getData().size() > 0) {
                                for (CommentReplyContentEntity entity1 : entity.getComment_list().getData()) {
                                    userMap.put(entity1.getUSER_ID(), entity1.getUSER_NAME());
                                }
                            }
                        }
                        // commentList is cleared and refilled in place, so the same list object
                        // that was passed to the adapter stays current.
                        commentList.clear();
                        commentList.addAll(news.getComment());
                        // The hot comment block and count show only when there are comments and
                        // commenting is allowed.
                        if (commentList.size() == 0 || !isAllowComment) {
                            findViewById(R.id.ll_hot).setVisibility(View.GONE);
                            tvCommentCount.setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.ll_hot).setVisibility(View.VISIBLE);
                            // Counts above 99 show 99+ with no suffix; for example 150 shows 99+
                            // and 42 shows 42评论.
                            if (item.getF_comments() > 99) {
                                tvCommentCount.setText("99+");
                            } else {
                                tvCommentCount.setText(item.getF_comments() + "评论");
                            }
                            tvCommentCount.setVisibility(View.VISIBLE);
                            // The more-comments link appears when the server total is larger than
                            // the comments delivered here, for example a total of 30 with 10
                            // loaded.
                            if (item.getF_comments() > commentList.size()) {
                                findViewById(R.id.tv_more_coment).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.tv_more_coment).setVisibility(View.GONE);
                            }
                        }
                        // initState has normally created the adapter already; this check keeps a
                        // single adapter if it has not.
                        if (commentNewsAdapter == null) {
                            commentNewsAdapter = new NewsCommentAdapter(mContext, apiQueue, commentList, userMap, infoid, actionId);
                            commentNewsAdapter.setClickReplyListener(rListener);
                            lvComment.setAdapter(commentNewsAdapter);
                        }
                        commentNewsAdapter.notifyDataSetChanged();
                    } else {
                        sl.showFailView("暂无网络", this);
                    }
                    // These run after both the good and the failed branch, so they read item from
                    // the latest successful detail.
                    changeVoteState();
                    changeEnrollState();
                    mSwipeLayout.setRefreshing(false);
                    break;
                case 1:
                    // The picked comment images are dropped on any comment reply, whether or not
                    // it succeeded.
                    commentImgs.clear();
                    if (31103 == info) {
                        ToastUtil.show(mContext, "评论成功");
                        CommentRequestRntity rntity = new Gson().fromJson(result.toString(), CommentRequestRntity.class);
                        NewsCommentListItemEntity entity = null;
                        if (rntity != null) {
                            // On success a local entry is built from the current user name and id,
                            // the present time in seconds, the new comment id from the reply,
                            // empty reply lists and the dialog's text, then put at the top of the
                            // list so it shows without a reload.
                            entity = new NewsCommentListItemEntity(UserManager.getInstance().getUserInfo().getUsername(), new Date().getTime() / 1000, rntity.getData().getF_comment_id(), new CommentReplyEntity(new ArrayList<>(), new ArrayList<>()), UserManager.getInstance().getUid(), 0, commentDialog.getContent());
                        }
                        if (entity != null) {
                            commentList.add(0, entity);
                        }
                        commentNewsAdapter.notifyDataSetChanged();
                        // The addition happens before the string join, so a server count of 5
                        // shows 6评论.
                        tvCommentCount.setText(item.getF_comments() + 1 + "评论");
                        tvCommentCount.setVisibility(View.VISIBLE);
                        try {
                            if (commentDialog != null) {
                                commentDialog.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (info == 31102) {
                        ToastUtil.show(mContext, "评论失败");
                    }
                    break;
                case 99:
                    if (info == 31113) {
                        // Removes the entry whose index onClickDel stored; the list must not
                        // change order between sending the delete and this reply.
                        commentList.remove(clickPosition);
                        commentNewsAdapter.notifyDataSetChanged();
                    }
                    break;
                case 10:
                    // Request id 10 replaces news with the reply data and rebuilds only the
                    // comment list and userMap; the article view, counts and vote state are left
                    // as they are.
                    if (info == 31303) {
                        news = new Gson().fromJson(result.toString(), NewsCommonRequestEntity.class).getData();
                        NewsCommonEntity.NewsCommonDataEntity entity1 = news.getText().get(0);
                        for (NewsCommentListItemEntity entity : news.getComment()) {
                            userMap.put(entity.getF_creator_id(), entity.getUser_name());
                            if (entity.getComment_list().getData() != null && entity.getComment_list().getData().size() > 0) {
                                for (CommentReplyContentEntity entity1Entity : entity.getComment_list().getData()) {
                                    userMap.put(entity1Entity.getUSER_ID(), entity1Entity.getUSER_NAME());
                                }
                            }
                        }
                        commentList.clear();
                        commentList.addAll(news.getComment());
                        if (commentList.size() == 0) {
                            findViewById(R.id.ll_hot).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.ll_hot).setVisibility(View.VISIBLE);
                        }
                        if (commentNewsAdapter == null) {
                            commentNewsAdapter = new NewsCommentAdapter(mContext, apiQueue, commentList, userMap, infoid, actionId);
                            commentNewsAdapter.setClickReplyListener(rListener);
                            lvComment.setAdapter(commentNewsAdapter);
                        }
                        commentNewsAdapter.notifyDataSetChanged();
                    }
                    break;
                case 11:
                    if (31803 == info) {
                        // Like and unlike (11, 12) and collect and uncollect (13, 14) change the
                        // icon and the local record only after the server confirms with the
                        // matching info code, so a failed request leaves both unchanged; each
                        // success is then reported to userEventTrack with its own id.
                        ivAgree.setImageResource(R.mipmap.icon_approve_dark_y);
                        // The local record is what onClick and initState read to choose the next
                        // request and the starting icon.
                        AgreeDao.getInstance().agree(UserManager.getInstance().getUid(), 0, infoid, 0);
                        userEventTrack(120260);
                    }
                    break;
                case 13:
                    if (32203 == info) {
                        ///改变图标
                        ivFocus.setImageResource(R.mipmap.news_details_icon_collect_select);
                        //加入收藏数据库
                        FocusNewsDao.getInstance().addFocus(UserManager.getInstance().getUid(), infoid);
                        userEventTrack(120258);
                    }
                    break;
                case 14:
                    if (32303 == info) {
                        ivFocus.setImageResource(R.mipmap.news_details_icon_collect_normal1);
                        FocusNewsDao.getInstance().removeFocus(UserManager.getInstance().getUid(), infoid);
                        userEventTrack(120259);
                    }
                    break;
                case 12:
                    if (31903 == info) {
                        ivAgree.setImageResource(R.mipmap.icon_approve_dark_n);
                        AgreeDao.getInstance().disagree(UserManager.getInstance().getUid(), 0, infoid, 0);
                        userEventTrack(120261);
                    }
                    break;
                case 15:
                    // Vote reply: 33203 fetches the fresh vote detail as request 16; 33204 means
                    // the user already voted, so the whole detail is reloaded to show the voted
                    // state; any other code shows a failure toast.
                    switch (result.getInt("info")) {
                        case 33203:
                            ToastUtil.show(this, "投票成功");
                            new VNewsVoteDetailModel().netRequets(item.getF_vote_id(), 16, this);
                            break;
                        case 33204:
                            new NewsVideoModel().netRequest(TAG, modelid, infoid, 9, this);
                            ToastUtil.show(this, "重复投票,您已经投票");
                            break;
                        default:
                            ToastUtil.show(this, "投票失败");
                            break;
                    }
                    break;
                case 16:
                    // The vote detail reply replaces item's vote data and marks it as voted, so
                    // changeVoteState takes the results branch and disables the button.
                    NewsVoteDetailEntity envity = new Gson().fromJson(result.toString(), NewsVoteDetailEntity.class);
                    NewsCommonEntity.VoteDetailBean voteDetail = envity.getData().getVoteDetail();
                    item.setVoteDetail(voteDetail);
                    item.setHas_vote(1);
                    changeVoteState();
                    break;
                case 17:
                    switch (result.getInt("info")) {
                        // Enroll reply: 22943 shows the confirmation dialog, empties the picked
                        // images and switches the sign button to its enrolled look; 22945 (already
                        // enrolled) reloads the detail, whose has_join flag then does the same;
                        // 22944 and other codes only toast.
                        case 22943:
                            new EnrollMsgDialog(this, this).show();
                            enrollImgs.clear();
                            changeEnrolled();
                            break;
                        case 22944:
                            ToastUtil.show(this, "活动无效");
                            break;
                        case 22945:
                            new NewsVideoModel().netRequest(TAG, modelid, infoid, 9, this);
                            ToastUtil.show(this, "重复报名,您已报名该活动");
                            break;
                        default:
                            ToastUtil.show(this, "报名失败");
                            break;
                    }
                    break;
                case 18:
                    // Only a non-empty ad list reaches initAdvert; otherwise the ad views keep
                    // their starting visibility.
                    List<AdvertEntity.DataBean> data = new Gson().fromJson(result.toString(), AdvertEntity.class).getData();
                    if (data != null && data.size() > 0) {
                        initAdvert(data);
                    }
                    break;
                case 19:
                    // The total from request 19 overwrites the view count shown from the detail
                    // and ends the refresh spinner.
                    JSONObject data1 = result.getJSONObject("data");
                    int total = data1.getInt("total");
                    tvBrowse.setText(String.valueOf(total));
                    mSwipeLayout.setRefreshing(false);
                    break;
                default:
                    LogUtil.showLog("Unexpected Info", result.toString());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initAdvert(List<AdvertEntity.DataBean> ads) {
        LogUtil.showLog("initadvert", ads);
        // Each entry is matched by its code and only the first value of a slot is kept; a later
        // entry with the same code overwrites an earlier one, and an empty value list throws out
        // of this loop into the catch in success.
        for (AdvertEntity.DataBean dataBean : ads) {
            String code = dataBean.getData();
            switch (code) {
                case "ndtb":
                    valueTop = dataBean.getValue().get(0);
                    break;
                case "ndbb":
                    valueBot = dataBean.getValue().get(0);
                    break;
            }
        }
        try {
            if (valueTop != null) {
                String imgUrl = valueTop.getImgSrc();
                int type = valueTop.getfIsHtml();
                // fIsHtml 2 shows an image from imgSrc (view type 0) and 4 shows HTML from fHtml
                // (view type 1); for the header any other value leaves the view as it was, while
                // the footer is hidden.
                switch (type) {
                    case 2:
                        vHeader.setType(0);
                        vHeader.setImgData(imgUrl, valueTop.getfWidth(), valueTop.getfHeight(), valueTop.getfAdId());
                        vHeader.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        vHeader.setType(1);
                        vHeader.setImgData(valueTop.getfHtml(), valueTop.getfWidth(), valueTop.getfHeight(), valueTop.getfAdId());
                        vHeader.setVisibility(View.VISIBLE);
                        break;
                }
            }
            if (valueBot != null) {
                String imgUrl = valueBot.getImgSrc();
                int type = valueBot.getfIsHtml();
                switch (type) {
                    case 2:
                        vFooter.setType(0);
                        vFooter.setImgData(imgUrl, valueBot.getfWidth(), valueBot.getfHeight(), valueBot.getfAdId());
                        vFooter.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        vFooter.setType(1);
                        vFooter.setImgData(valueBot.getfHtml(), valueBot.getfWidth(), valueBot.getfHeight(), valueBot.getfAdId());
                        vFooter.setVisibility(View.VISIBLE);
                        break;
                    default:
                        vFooter.setVisibility(View.GONE);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the given HTML markup, not a URL, into the view with JavaScript on, no zoom controls
     * and a single-column layout; link taps are handled by the client below instead of navigating.
     */
    private void initWebView(WebView webView, String url) {
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);// 启用支持javascript
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //设置点击缩放或者是双击缩放
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        //设置排版方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This client returns true in every case, so the view never navigates by itself:
                // plain links leave through LinkSpliter or a view intent, linked images open the
                // image viewer when their extension is a known image type, and taps of any other
                // hit type are dropped.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    int type = hitTestResult.getType();
                    // WebView.HitTestResult.SRC_ANCHOR_TYPE 点击链接
                    if (WebView.HitTestResult.SRC_ANCHOR_TYPE == type) {
                        Intent result = LinkSpliter.getResult(url, mContext);
                        if (result == null) {
                            result = new Intent(Intent.ACTION_VIEW);
                            result.setData(Uri.parse(url));
                            try {
                                startActivity(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            startActivity(LinkSpliter.getResult(url, mContext));
                        }
                    }
                    // WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE 点击带链接的图片
                    if (WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE == type) {
                        // The extension is the text after the last dot, matched case-sensitively:
                        // a URL ending in a.jpg gives jpg and opens the viewer, while a.JPG or a
                        // page URL takes the link path.
                        String format = url.substring(url.lastIndexOf(".") + 1);
                        String[] strs = new String[]{"bmp", "jpg", "png", "tiff", "gif", "exif"};
                        if (Arrays.asList(strs).contains(format)) {
                            imageBrower(1, new String[]{url});
                        } else {
                            Intent result = LinkSpliter.getResult(url, mContext);
                            if (result == null) {
                                result = new Intent(Intent.ACTION_VIEW);
                                result.setData(Uri.parse(url));
                                try {
                                    startActivity(result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                startActivity(LinkSpliter.getResult(url, mContext));
                            }
                        }
                    }
                }
                return true;
            }
        });
        //设置加载编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //是否隐藏原图片
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting an https page load http
            // resources.
            webView.getSettings().setMixedContentMode(0);
        }
        // The markup is loaded with a null base URL and UTF-8 encoding.
        webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
    }

    /**
     * Used for external-link articles: the link itself loads into markdownView, and unlike
     * initWebView the client below keeps ordinary navigation inside the same view.
     */
    private void loadWebView(String url) {
        markdownView.setVisibility(View.VISIBLE);

        markdownView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Plain links leave the page through LinkSpliter or a view intent; taps of other
                // hit types, and taps with no hit result at all, load the URL in this view.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult != null) {
                    int type = hitTestResult.getType();
                    // WebView.HitTestResult.SRC_ANCHOR_TYPE 点击链接
                    if (WebView.HitTestResult.SRC_ANCHOR_TYPE == type) {
                        Intent result = LinkSpliter.getResult(url, mContext);
                        if (result == null) {
                            result = new Intent(Intent.ACTION_VIEW);
                            result.setData(Uri.parse(url));
                            try {
                                startActivity(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            startActivity(LinkSpliter.getResult(url, mContext));
                        }
                    }
                    // WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE 点击带链接的图片
                    else if (WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE == type) {
                        // In the external page, image links open the viewer and every other
                        // non-link tap loads inside the same WebView.
                        imageBrower(1, new String[]{url});
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        markdownView.getSettings().setDefaultTextEncodingName("UTF-8");
        markdownView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            markdownView.getSettings().setMixedContentMode(0);
        }
        LogUtil.showLog("url1", url);
        markdownView.loadUrl(url);
    }

    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse("<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                " height:auto;\n" +
                "}\n" +
                "</style>" + htmltext);
        return doc.toString();
    }

    /**
     * 打开大图浏览
     */
    private void imageBrower(int position, String[] urls) {
        // Starts the image pager with the URL array and the index to show first.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    private void initState() {
        // Pulling down reloads the full detail as request 9; both success and failure stop the
        // spinner.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNewsDetail();
            }
        });
        mSwipeLayout.setColorSchemeResources(R.color.theme_red, R.color.white);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#efefef"));
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setDistanceToTriggerSync(300);//设置手指在屏幕下拉多少距离会触发下拉刷新
        // Starting icons come from the local like and collect records for the logged-in user; a
        // logged-out user sees the unselected icons.
        if (UserManager.getInstance().isLogin() && FocusNewsDao.getInstance().isFocus(UserManager.getInstance().getUid(), infoid)) {
            ivFocus.setImageResource(R.mipmap.news_details_icon_collect_select);
        } else {
            ivFocus.setImageResource(R.mipmap.news_details_icon_collect_normal1);
        }
        if (UserManager.getInstance().isLogin() && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), 0, infoid)) {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_y);
        } else {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_n);
        }
        // Creates the comment adapter once, on the list that later replies refill; the detail and
        // comment handlers check for null and reuse it.
        if (commentNewsAdapter == null) {
            commentNewsAdapter = new NewsCommentAdapter(mContext, apiQueue, commentList, userMap, infoid, actionId);
            commentNewsAdapter.setClickReplyListener(rListener);
            lvComment.setAdapter(commentNewsAdapter);
        }
        commentNewsAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches taps by view id. Actions that need a user send a logged-out user to LoginActivity
     * instead; like and collect read the local record first to choose between the add and the
     * remove request.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_report:
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    Intent intent = new Intent(NewsCommonActivity.this, NewsReportActivity.class);
                    intent.putExtra("news_report_id", infoid);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(NewsCommonActivity.this, LoginActivity.class));
                }
                break;
            case R.id.ll_like:
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    /**
                     * 判断是否点赞了
                     */
                    if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(), 0, infoid)) {
                        //取消点赞
                        new NewsOtherApproveCancleModel().netRequest(infoid, 12, this);
                    } else {
                        //点赞
                        new NewsOtherApproveModel().netRequest(infoid, 11, this);
                    }
                } else {
                    startActivity(new Intent(NewsCommonActivity.this, LoginActivity.class));
                }
                break;
            //转发帖子
            case R.id.iv_share:
                // The bottom share icon and both header share views open a new ShareDialog, whose
                // chosen position arrives in shareclick.
                shareDialog = new ShareDialog(this, this);
                shareDialog.show();
                break;
            case R.id.mshare:
            case R.id.mshare0:
                shareDialog = new ShareDialog(this, this);
                shareDialog.show();
                break;
            case R.id.iv_focus:
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    ///判断收藏状态改变图标
                    /**
                     * 判断是否收藏了
                     */
                    if (FocusNewsDao.getInstance().isFocus(UserManager.getInstance().getUid(), infoid)) {
                        //取消收藏
                        new NewsOtherStoreCancleModel().netRequest(infoid, 14, this);
                    } else {
                        //收藏
                        new NewsOtherStoreModel().netRequest(infoid, 13, this);
                    }
                } else {
                    startActivity(new Intent(NewsCommonActivity.this, LoginActivity.class));
                }
                break;
            case R.id.msign:
                if (UserManager.getInstance().isLogin()) {
                    showEnrollDialog();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_comment: {
                // The comment icon, count and more link each open the full comment list with this
                // article id and a root id of 3, and report the same tracking id.
                Intent myIntent = Utils.getMyIntent(NewsCommonActivity.this, NewsCommentListActivity.class, 120257);
                myIntent.putExtra("news_search_id", infoid);
                myIntent.putExtra("news_root_id", 3);
                startActivity(myIntent);
                userEventTrack(120257);
                break;
            }
            case R.id.tv_comment_count: {
                Intent myIntent = Utils.getMyIntent(NewsCommonActivity.this, NewsCommentListActivity.class, 120257);
                myIntent.putExtra("news_search_id", infoid);
                myIntent.putExtra("news_root_id", 3);
                startActivity(myIntent);
                userEventTrack(120257);
                break;
            }
            case R.id.tv_more_coment: {
                Intent myIntent = Utils.getMyIntent(NewsCommonActivity.this, NewsCommentListActivity.class, 120257);
                myIntent.putExtra("news_search_id", infoid);
                myIntent.putExtra("news_root_id", 3);
                startActivity(myIntent);
                userEventTrack(120257);
                break;
            }
            case R.id.rl_comment:
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    // The dialog is made once and reused; setCommentDialogAdapter runs after show
                    // and resets the picked images to the placeholder alone.
                    if (commentDialog == null) {
                        commentDialog = new CommentDialog(this, this);
                    }
                    commentDialog.show();
                    setCommentDialogAdapter();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // The soft keyboard is requested whether or not the user was sent to login.
                imm.showSoftInput(rlComment, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.ll_share_weibo:
                // news must be loaded before these are tapped, since it is read here without a
                // null check.
                singleShare("weibo", news.getText().get(0));
                break;
            case R.id.ll_share_wechat:
                singleShare("wechat", news.getText().get(0));
                break;
            case R.id.ll_share_moments:
                singleShare("wechatmoments", news.getText().get(0));
                break;
            case R.id.itembt:
                // The vote button first scrolls to the bottom and submits only once the scroll
                // position reaches the end; with content 2000 px tall in an 800 px view, scrollY
                // must be at least 1200.
                int height = scrollView.getChildAt(0).getHeight();
                if (height - scrollView.getHeight() <= scrollView.getScrollY()) {
                    if (positions.size() > 0) {
                        if (UserManager.getInstance().isLogin()) {
                            String s = "";
                            // Ticked option ids are joined with commas and the trailing comma cut
                            // off: ids 5 and 9 give "5,9," and then "5,9".
                            for (int p : positions) {
                                s += votingAdapter.getItem(p).getF_voteoption_id() + ",";
                            }
                            s = s.substring(0, s.lastIndexOf(","));
                            new VNewsVoteModel().netRequets(item.getF_vote_id(), s, 15, NewsCommonActivity.this);
                        } else {
                            startActivity(new Intent(NewsCommonActivity.this, LoginActivity.class));
                        }

                    } else {
                        ToastUtil.show(NewsCommonActivity.this, "请选择投票选项");
                    }
                } else {
                    scrollView.smoothScrollTo(0, scrollView.getChildAt(0).getHeight());
                }
                break;
            case R.id.v_header:
                try {
                    // Ad taps pass the slot's value to AdvertClickUtil; a tap before the ads
                    // arrive does nothing.
                    if (valueTop != null) {
                        AdvertClickUtil.click(valueTop, NewsCommonActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.v_footer:
                try {
                    if (valueBot != null) {
                        AdvertClickUtil.click(valueBot, NewsCommonActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent onCreate reads, carrying the article id and the model id as extras; the
     * empty bundle added after them adds nothing.
     */
    public static Intent getIntent2Me(Context context, int newsID, int modelid) {
        Intent intent = new Intent(context, NewsCommonActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("news_search_id", newsID);
        intent.putExtra("news_search_model", modelid);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 单独分享一个一个方式
     */
    public void singleShare(int position, NewsCommonEntity.NewsCommonDataEntity item) {
        // Maps the ShareDialog position to a target: 0 to 4 go to the string overload by platform
        // name, 5 copies the share link, and any other position does nothing and leaves the dialog
        // open.
        switch (position) {
            case 0:
                singleShare("wechat", item);
                break;
            case 1:
                singleShare("wechatmoments", item);
                break;
            case 2:
                singleShare("weibo", item);
                break;
            case 3:
                singleShare("qq", item);
                break;
            case 4:
                singleShare("twitter", item);
                break;
            case 5:
                //self define as copy link
                if (item == null) {
                    ToastUtil.show(mContext, "网页未加载完成");
                    shareDialog.dismiss();
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied link is built from the current user id, the model id and the article
                // id, in the same form the string overload shares.
                cmb.setText("http://api.news-share.example/base/sharenews/" + UserManager.getInstance().getUid() + "/" + modelid + "/" + item.getF_info_id() + ".do");
                ToastUtil.show(mContext, "链接已复制到剪贴板");
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * 单独分享一个一个方式
     *
     * @param platformName 平台名称
     */
    public void singleShare(String platformName, NewsCommonEntity.NewsCommonDataEntity item) {
        try {
            // With item null the method only shows a not-loaded toast; the dialog is still
            // dismissed at the end.
            if (item != null) {
                ShareSDK.initSDK(this);
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle(item.getF_title());
                String uri = "http://api.news-share.example/base/sharenews/" + UserManager.getInstance().getUid() + "/" + modelid + "/" + item.getF_info_id() + ".do";
                params.setTitleUrl(uri);
                params.setText(item.getF_meta_description());
                String imgUrl = item.getF_small_image();
                // The article thumbnail is replaced by a fixed logo when it is empty, ends with a
                // slash or .com, or is a GIF.
                if (TextUtils.isEmpty(imgUrl) || imgUrl.endsWith("/") || imgUrl.endsWith(".com") || imgUrl.endsWith(".gif")) {
                    imgUrl = "http://static.news-share.example/soku/image/2016/10/24/1/54/55/logo.png";
                }
                params.setImageUrl(imgUrl);
                params.setUrl(uri);
                params.setComment(item.getF_title());
                params.setSite("手机资讯");
                params.setSiteUrl(uri);
                Platform platform = null;
                // The wechat, wechatmoments and qq targets set a web-page share type; weibo and
                // twitter instead put the title followed by the link in the share text. Only the
                // first three and weibo report a tracking id.
                if ("wechat".equals(platformName)) {
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    params.setShareType(Platform.SHARE_WEBPAGE);
                    userEventTrack(120263);
                } else if ("wechatmoments".equals(platformName)) {
                    platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    params.setShareType(Platform.SHARE_WEBPAGE);
                    userEventTrack(120264);
                } else if ("weibo".equals(platformName)) {
                    params.setText(item.getF_title() + uri);
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    userEventTrack(120265);
                } else if ("qq".equals(platformName)) {
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    params.setShareType(Platform.SHARE_WEBPAGE);
                } else if ("twitter".equals(platformName)) {
                    params.setText(item.getF_title() + uri);
                    platform = ShareSDK.getPlatform(Twitter.NAME);
                }
                // An unknown platform name leaves platform null, so nothing is shared.
                if (platform != null) {
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        // The listener only reports the outcome with a toast; errors are also
                        // logged with the platform name and error code.
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.show(mContext, "分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.show(mContext, "分享失败");
                            LogUtil.showLog("share", platform.getName() + " error code:" + i);
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.show(mContext, "取消分享");
                        }
                    });
                    // 执行图文分享
                    platform.share(params);
                }
            } else {
                ToastUtil.show(mContext, "网页未加载完成");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the share dialog after any attempt, including one whose exception was caught
        // above.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    @Override
    public void onCommentPost(String content) {
        // The wait dialog opened here is closed by success or failure for request 1; the comment
        // text and the current image list go with the request.
        showWaitingDialog();
        new NewsOtherCommentModel().netRequest(this, infoid, content, commentImgs, 1, this);
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        // Hides the keyboard that was forced open when the dialog was shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        ///提交评论
    }

    @Override
    public void msgClick() {
    }

    @Override
    public void shareclick(int msgPoistion) {
        // Sharing from the dialog needs a loaded detail; without one only a toast is shown and
        // singleShare is not called, so the dialog stays open.
        if (news != null) {
            singleShare(msgPoistion, news.getText().get(0));
            userEventTrack(120266);
        } else {
            ToastUtil.show(mContext, "数据读取失败");
        }
        ///分享
    }

    @Override
    public void onStateLayoutClick() {
        // Retry from the fail view repeats the full detail request.
        new NewsVideoModel().netRequest(TAG, modelid, infoid, 9, NewsCommonActivity.this);
    }

    ///改变投票显示
    private void changeVoteState() {
        // A poll takes over the page: the action bar, reply bar, related and hot blocks hide and
        // the poll area shows. A maximum selection of 1 makes it single choice; has_vote 0 shows
        // selectable options, and any other value shows results with the button disabled.
        if (item.getF_is_vote() == 1) {
            mtitle.setText("投票");
            mdo.setVisibility(View.GONE);
            rlreply.setVisibility(View.GONE);
            llRelative.setVisibility(View.GONE);
            llHot.setVisibility(View.GONE);
            mitem.setVisibility(View.VISIBLE);
            mvete0.setVisibility(View.VISIBLE);
            NewsCommonEntity.VoteDetailBean voteDetail = item.getVoteDetail();
            int typeDes = item.getHas_vote();
            String s = "(多选)";
            if (voteDetail.getF_max_selected() == 1) {
                singSelect = true;
                s = "(单选)";
            }
            ///未投票
            if (typeDes == 0) {
                votingAdapter = new VotingAdpater(voteDetail.getOption());
                itemlv.setAdapter(votingAdapter);
                itemlv.setOnItemClickListener(this);
                itemtitle.setText(voteDetail.getF_title() + s);
            } else {
                VotedAdpater votedAdapter = new VotedAdpater(voteDetail.getOption(), item.getVoteDetail().getF_total());
                itemlv.setAdapter(votedAdapter);
                itembt.setBackgroundColor(Color.parseColor("#dddddd"));
                itembt.setEnabled(false);
                itembt.setText("已投票");
                itemtitle.setText(voteDetail.getF_title());

            }
        }
    }

    ///活动显示状况控制
    private void changeEnrollState() {
        // An activity article hides the same blocks, sets the bottom spacer to 100dp and shows the
        // sign-up area; if the reply says the user already joined, the sign button switches to its
        // enrolled state.
        if (item.getF_is_active() == 1) {
            mtitle.setText("活动");
            mspace.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(100)));
            mdo.setVisibility(View.GONE);
            rlreply.setVisibility(View.GONE);
            llRelative.setVisibility(View.GONE);
            llHot.setVisibility(View.GONE);
            msign0.setVisibility(View.VISIBLE);
            if (news.getHas_join() == 1) {
                changeEnrolled();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Single choice: tapping the chosen option clears it, and tapping another clears the
        // previous one and chooses the new one, so positions holds at most one index; for example
        // with option 2 chosen, tapping 4 leaves positions as [4]. Multiple choice toggles the
        // tapped index in positions.
        if (UserManager.getInstance().isLogin()) {
            NewsCommonEntity.VoteDetailBean.OptionBean item = votingAdapter.getItem(position);
            boolean select = item.isSelect();
            if (singSelect) {
                positions.clear();
                if (lastPosition == position) {
                    item.setSelect(false);
                    lastPosition = -1;
                } else {
                    if (lastPosition >= 0) {
                        votingAdapter.getItem(lastPosition).setSelect(false);
                    }
                    positions.add(position);
                    item.setSelect(true);
                    lastPosition = position;
                }
            } else {
                if (select) {
                    // Boxing the index makes ArrayList remove the matching value; passing the int
                    // itself would remove the element at that index instead.
                    positions.remove(new Integer(position));
                    item.setSelect(false);
                } else {
                    positions.add(position);
                    item.setSelect(true);
                }
            }
            votingAdapter.notifyDataSetChanged();
        } else {
            startActivity(new Intent(NewsCommonActivity.this, LoginActivity.class));
        }
    }

    private void changeButton(boolean b) {
        if (b) {
            itembt.setBackgroundColor(Color.parseColor("#ea5440"));
            itembt.setClickable(true);
        } else {
            itembt.setBackgroundColor(Color.parseColor("#dddddd"));
            itembt.setClickable(false);
        }
    }

    @Override
    public void dialogPost(String[] msgs) {
        showWaitingDialog();
        // The dialog's fields are passed in the order 1, 2, 0, 3, so it must return at least four
        // entries; the picked images go along and the reply comes back as request 17.
        new VEnrollModel().netRequets(this, item.getF_info_id(), msgs[1], msgs[2], msgs[0], msgs[3], enrollImgs, 17, NewsCommonActivity.this);
    }

    private void changeEnrolled() {
        // Turns the sign button green, relabels it and stops it taking clicks.
        msign.setBackgroundColor(Color.parseColor("#22AC39"));
        msign.setText("已报名");
        msign.setClickable(false);
    }

    private void setCommentDialogAdapter() {
        // Each time the dialog opens, the picked list restarts with only the add placeholder;
        // removing an entry in the grid removes it from commentImgs and refreshes the grid.
        commentDialog.setImgVisible(true);
        commentImgs.clear();
        commentImgs.add(0, "add");
        commentAdapter = new AddCommentImageGridAdapter(this, commentImgs, REQUEST_COMMENT_IMAGE, new IAddImageAdapterInterface() {
            @Override
            public void removePositionImg(int i) {
                commentImgs.remove(i);
                commentAdapter.notifyDataSetChanged();
            }
        }, false);
        commentDialog.setImageAdapter(commentAdapter);
    }

    /**
     * Image picking in the enroll dialog is shown only when the activity's image flag is 1; as
     * with comments, the picked list restarts with only the placeholder.
     */
    private void showEnrollDialog() {
        enrollDialog = new EnrollDialog(NewsCommonActivity.this, NewsCommonActivity.this);
        enrollDialog.show();
        enrollDialog.setImgVisible(item.getF_is_active_img() == 1);
        enrollImgs.clear();
        enrollImgs.add(0, "add");
        enrollAdapter = new AddImageGridAdapter(this, enrollImgs, REQUEST_ENROLL_IMAGE, new IAddImageAdapterInterface() {
            @Override
            public void removePositionImg(int i) {
                enrollImgs.remove(i);
                enrollAdapter.notifyDataSetChanged();
            }
        }, true);
        enrollDialog.setImageAdapter(enrollAdapter);
    }

    /**
     * Any EBLog event posted on the bus reloads the full detail on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void checkState(EBLog log) {
        new NewsVideoModel().netRequest(TAG, modelid, infoid, 9, NewsCommonActivity.this);
    }

    ///评论回复、删除回调
    private NewsCommentAdapter.OnClickReplyListener rListener = new NewsCommentAdapter.OnClickReplyListener() {
        @Override
        public void onClickReply(NewsCommentListItemEntity currentData, int currentPosition) {
            // A reply tap opens the comment detail screen with the comment serialized to JSON and
            // its list position under the news_search_id key.
            try {
                Intent intent = new Intent(mContext, NewsCommentDetailActivity.class);
                intent.putExtra("news_comment_detail_data", new Gson().toJson(currentData));
                intent.putExtra("news_search_id", currentPosition);
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClickDel(int currentPoiton) {
            // The index is stored so the delete reply can remove the same entry from commentList.
            clickPosition = currentPoiton;
            new VDelNewsCommentModel().netRequets(commentList.get(currentPoiton).getF_comment_id(), 99, NewsCommonActivity.this);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful pick replaces the list with the returned paths behind the add placeholder;
        // for example two picks give add, path1, path2, and the grid is refreshed.
        if (requestCode == REQUEST_ENROLL_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> select = data.getStringArrayListExtra("selector_results");
                enrollImgs.clear();
                enrollImgs.addAll(select);
                enrollImgs.add(0, "add");
                enrollAdapter.notifyDataSetChanged();
            } else {
                enrollImgs.add(0, "add");
            }
        } else if (requestCode == REQUEST_COMMENT_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> select = data.getStringArrayListExtra("selector_results");
                commentImgs.clear();
                commentImgs.addAll(select);
                commentImgs.add(0, "add");
                commentAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

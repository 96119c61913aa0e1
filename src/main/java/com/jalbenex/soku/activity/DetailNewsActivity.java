/*
 * Shows one news article with its comments, related articles and two advert slots. onCreate reads
 * the item and root ids from the launching intent, then getData starts an advert request and asks
 * the presenter to load the article; the presenter hands the parsed entity to init, which fills
 * the header, the focus and agree icons, the comment list and the sanitized body in the WebView. A
 * single onClick routes every tap and checks login, non-zero ids or a loaded news field before
 * acting. Comments go from CommentDialog to onCommentPost and NewsOtherCommentModel, and the reply
 * comes back through success under REQUEST_COMMIT_COMMENT. The reply target fields and commentImgs
 * are shared between the reply listener, the dialog, the image picker result and the post call.
 */
package com.jalbenex.soku.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertImgView;
import com.application.my.sokuadvert.AdvertManager;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.AddCommentImageGridAdapter;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.adapter.ListCommentNormalAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusDao;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.CommentReplyContentEntity;
import com.jalbenex.soku.entity.NewsDetailEntity;
import com.jalbenex.soku.interface1.IAddImageAdapterInterface;
import com.jalbenex.soku.interface1.IDetailNewsInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsOtherCommentModel;
import com.jalbenex.soku.presenter.DetailNewsPresenter;
import com.jalbenex.soku.presenter.IDetailNewsPresenter;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.util.LinkSpliter;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.ScrollableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;

/**
 * The interfaces make this activity the presenter's view, the advert listener, the comment
 * dialog's post target and the result callback for the comment request, so several asynchronous
 * replies all land on this one object.
 */
public class DetailNewsActivity extends PPBaseActivity implements IDetailNewsInterface ,AdvertDataLitener,CommentDialog.CommentPost,IOtherResultCallBack {
    private DetailNewsPresenter detailNewsPresenter;
    InputMethodManager imm;
    private CommentDialog commentDialog;// 评论
    /**
     * Request id handed to NewsOtherCommentModel. success compares reqId against it to tell a
     * comment reply apart from advert data.
     */
    private static final int REQUEST_COMMIT_COMMENT = 111;
    @BindView(R.id.webview) WebView markdownView;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_label) TextView tvLabel;
    @BindView(R.id.tv_username) TextView tvAuthor;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_source) TextView tvSource;
    @BindView(R.id.tv_browse) TextView tvBrowse;
    @BindView(R.id.lv_comment) NoScrollListView lvComment;
    @BindView(R.id.rl_comment) View rlComment;
    @BindView(R.id.iv_agree) ImageView ivAgree;
    @BindView(R.id.ll_like) LinearLayout llLike;
    @BindView(R.id.ll_report) LinearLayout llReport;
    @BindView(R.id.iv_focus) ImageView ivFocus;
    @BindView(R.id.ll_share_wechat) LinearLayout llShareMm;
    @BindView(R.id.ll_share_moments) LinearLayout llShareFc;
    @BindView(R.id.ll_share_weibo) LinearLayout llShareWb;
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.et_comment) ScrollableEditText etComment;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.lv_relative) NoScrollListView lvRelative;
    @BindView(R.id.rl_reply) RelativeLayout rlReply;
    @BindView(R.id.ll_relative) LinearLayout llRelative;
    @BindView(R.id.v_header) AdvertImgView vHeader;
    @BindView(R.id.v_footer) AdvertImgView vFooter;
    /**
     * Request code passed to the image grid adapter. onActivityResult accepts picked images only
     * when this code arrives with RESULT_OK.
     */
    private static final int REQUEST_COMMENT_IMAGE = 0x2dd;
    GuideArticlesAdapter articlesAdapter;
    AddCommentImageGridAdapter commentAdapter;
    /**
     * Paths of the images picked for the comment. After setCommentDialogAdapter or
     * onActivityResult, index 0 holds the "add" placeholder entry, and the whole list, placeholder
     * included, is passed to the post request.
     */
    ArrayList<String> commentImgs = new ArrayList<String>();
    /**
     * The three reply-target fields are written only by preComment. They keep their values after a
     * post until the next reply tap, and their defaults are used for a plain comment.
     */
    private int commentId = 0;// 回复的评论ID
    private int replyUid = 0;// 发送者 UID
    private String replyUsername = "";//发送者名字;
    /**
     * Maps user id to display name for the comment adapter. Duplicate ids keep the last name put
     * in.
     */
    Map<Integer,String> userMap = new HashMap<>();

    /**
     * This list is shared with commentShopAdapter and is only changed in place with clear and
     * addAll, so the adapter sees new data once it is notified.
     */
    List<CommentEntity> commentList = new ArrayList<>();
    ListCommentNormalAdapter commentShopAdapter;
    NewsDetailEntity news = null;

    /**
     * valuetop and valuebot hold the first value of each advert slot, filled in by initAdvert.
     * They stay null until adverts arrive, and the advert click cases skip while they are null.
     */
    AdvertEntity.DataBean.ValueBean valuetop = null;
    AdvertEntity.DataBean.ValueBean valuebot = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        ButterKnife.bind(this);
        actionId = 110049;
        detailNewsPresenter = new IDetailNewsPresenter(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // itemId and rootId default to 0 when the extras are missing. A zero id makes the guards
        // in onClick, requestComment and onCommentPost skip their requests.
        itemId = getIntent().getIntExtra("id",0);
        rootId = getIntent().getIntExtra("rootid",0);
        getData();
    }
    void getData() {
        // The advert reply comes back through success. Any reqId other than REQUEST_COMMIT_COMMENT
        // is parsed there as advert data.
        new AdvertManager(this,"gndtb,gndbb", 18, this).go();
        detailNewsPresenter.init(TAG,rootId,itemId);
    }
    /**
     * Expects getDataItem, getDataClick and getDataText to be non-null, along with each comment's
     * getCOMMENT_LIST. Only the inner getData list is checked for null.
     */
    public void init(NewsDetailEntity newsDetailEntity) {
        //相关资讯
        detailNewsPresenter.getRelatives(TAG, 9, itemId, newsDetailEntity.getDataItem().getCATEGORY_ID());
        // Collects the names of both top-level commenters and the users inside each comment's
        // reply list.
        for (CommentEntity entity : newsDetailEntity.getDataClick()){
            userMap.put(entity.getUSER_ID(),entity.getUSER_NAME());
            if (entity.getCOMMENT_LIST().getData()!=null&&entity.getCOMMENT_LIST().getData().size()>0){
                for (CommentReplyContentEntity replyContentEntity:entity.getCOMMENT_LIST().getData()){
                    userMap.put(replyContentEntity.getUSER_ID(),replyContentEntity.getUSER_NAME());
                }
            }
        }
        //评论
        commentList.addAll(newsDetailEntity.getDataClick());
        // The hot-comments section is hidden when the article has no comments and shown otherwise.
        if (commentList.size()==0){
            findViewById(R.id.ll_hot).setVisibility(View.GONE);
        }else
            findViewById(R.id.ll_hot).setVisibility(View.VISIBLE);

        // The adapter keeps references to commentList and userMap, so later in-place changes to
        // them appear after a notify call.
        commentShopAdapter = new ListCommentNormalAdapter(mContext,apiQueue,commentList,userMap,click);
        lvComment.setAdapter(commentShopAdapter);
        //关注
        if (UserManager.getInstance().isLogin() && FocusDao.getInstance().isFocus(UserManager.getInstance().getUid(), rootId, itemId)) {
            ivFocus.setImageResource(R.mipmap.icon_focus_selected);
        } else {
            ivFocus.setImageResource(R.mipmap.icon_focus_red);
        }
        //点赞
        if (UserManager.getInstance().isLogin() && AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid(),rootId,itemId)) {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_y);
        } else {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_n);
        }

        tvTitle.setText(newsDetailEntity.getDataItem().getTITLE());
        tvLabel.setVisibility(View.VISIBLE);
        tvLabel.setText(""+newsDetailEntity.getDataItem().getGROUP_NAME());
        tvAuthor.setText(""+newsDetailEntity.getDataItem().getUSER_NAME());
        // A null or empty SHOW_TIME becomes "0" before parsing. A non-numeric string would make
        // Long.parseLong throw NumberFormatException.
        long timeStmp = Long.parseLong(TextUtils.isEmpty(newsDetailEntity.getDataItem().getSHOW_TIME())?"0":newsDetailEntity.getDataItem().getSHOW_TIME());
        tvTime.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", timeStmp));
        tvBrowse.setText(""+newsDetailEntity.getDataItem().getREAD_COUNT());
        // A null SOURCE shows a fixed placeholder text. Any other value is shown as its string
        // form.
        if (newsDetailEntity.getDataItem().getSOURCE()==null){
            tvSource.setText("不详");
        }else
        tvSource.setText(""+newsDetailEntity.getDataItem().getSOURCE());
        // Null text renders the same page template with an empty paragraph, so the WebView is
        // always set up and shown.
        if (newsDetailEntity.getDataText().getTEXT()==null){
            initWebView("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html><head><base href=\"\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" /><meta http-equiv=\"pragma\" content=\"no-cache\"><meta http-equiv=\"cache-control\" content=\"no-cache\"></head><style>body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}body{line-height:30px;font-size:16px;color:#222222; word-break: break-all;} body span{}body div{}body p{ margin-top:0px;}body img{ max-width:100%;height:auto;} video{width:100% !important;height:auto !important} iframe{width:90% !important;height:auto !important}</style><body><p></p></body></html>");
        }else {
            // Removing the literal substrings "max-width" and "max-height" turns an inline style
            // such as max-width:300px into :300px. The browser drops that as an invalid
            // declaration, so the template's img rule max-width:100% stays in force.
            initWebView("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"><html><head><base href=\"\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1.0, user-scalable=no\" /><meta http-equiv=\"pragma\" content=\"no-cache\"><meta http-equiv=\"cache-control\" content=\"no-cache\"></head><style>body,div{font-family:微软雅黑;box-sizing:border-box;word-break: break-all;}body{line-height:30px;font-size:16px;color:#222222; word-break: break-all;} body span{}body div{}body p{ margin-top:0px;}body img{ max-width:100%;height:auto;} video{width:100% !important;height:auto !important} iframe{width:90% !important;height:auto !important}</style><body>"+cleanNewsHtml(newsDetailEntity.getDataText().getTEXT().replace("max-width","").replace("max-height",""))+"</body></html>");
        }

    }

    @SuppressLint("setJavaScriptEnabled")
    private void initWebView(String html) {
        markdownView.setVisibility(View.VISIBLE);
        markdownView.getSettings().setJavaScriptEnabled(true);// 启用js
        markdownView.getSettings().setPluginState(WebSettings.PluginState.ON);// 启用插件
        markdownView.getSettings().setBuiltInZoomControls(false);// 隐藏原生的缩放控件
        markdownView.getSettings().setDisplayZoomControls(false);//不显示webview缩放按钮
        markdownView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        markdownView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条在WebView内侧显示
        markdownView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        // shouldOverrideUrlLoading returns true for every URL, so the WebView never navigates by
        // itself. Only anchor and image-anchor hits do anything, and every other tap is consumed
        // silently.
        markdownView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hit = view.getHitTestResult();
                if (hit != null) {
                    int hitType = hit.getType();
                    if (hitType == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                        // 判断点击的是否是链接
                        if (LinkSpliter.getResult(url, mContext) == null) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            // startActivity throws when no app can handle the URL. The exception
                            // is caught, and the event is tracked only when the launch succeeds.
                            try {
                                startActivity(intent);
                                userEvent(120111);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            startActivity(LinkSpliter.getResult(url, mContext));
                        }
                    }
                    if (hitType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        // An image link opens the image browser with a single-element array at
                        // index 0.
                        String[] urlsAry = {url};

                        imageBrower(0, urlsAry);
                    }

                }
                return true;
            }
        });
        markdownView.getSettings().setDefaultTextEncodingName("UTF-8");
        markdownView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop on, hence the version check. It lets http
        // media load inside the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            markdownView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // With a null base URL the page has no origin of its own, so relative links inside the
        // body cannot resolve against the article's site.
        markdownView.loadDataWithBaseURL(null, getNewContent(html), "text/html", "UTF-8", null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (markdownView != null) {
            markdownView.getSettings().setBuiltInZoomControls(true);
            markdownView.setVisibility(View.GONE);
            markdownView.removeAllViews();
            markdownView.destroy();
            markdownView = null;
        }
    }

    /**
     * Extends Jsoup's relaxed whitelist with media and layout tags and gives every tag style,
     * class and align. Attributes that are not listed are stripped. Video, source and iframe
     * sources are limited to http and https, while img src also allows data: URIs.
     */
    private String cleanNewsHtml(String text) {
        Whitelist whitelist = Whitelist.relaxed()
                .addTags("video", "source", "iframe", "span", "div", "hr", "center", "font")
                .addAttributes(":all", "style", "class", "align")
                .addAttributes("video", "src", "poster", "controls", "width", "height")
                .addAttributes("source", "src", "type")
                .addAttributes("iframe", "src", "width", "height", "frameborder", "allowfullscreen")
                .addProtocols("video", "src", "http", "https")
                .addProtocols("video", "poster", "http", "https")
                .addProtocols("source", "src", "http", "https")
                .addProtocols("iframe", "src", "http", "https")
                .addProtocols("img", "src", "data");
        // Jsoup.clean treats the input as a body fragment and returns only the allowed markup, so
        // the caller wraps it in its own page template.
        return Jsoup.clean(text, whitelist);
    }

    private String getNewContent(String htmltext) {
        // Prepends a second img style block to the already complete page. Jsoup.parse then
        // normalizes the combined string into a single html/head/body document, and toString
        // serializes it back.
        Document doc = Jsoup.parse("<style>\n" + "img{\n" + " max-width:100%;\n" + " height:auto;\n" + "}\n" + "</style>" + htmltext);
        return doc.toString();
    }

    @Override
    public void setEtCommentText(String text) {
        etComment.setText(text);
    }

    @Override
    public void setetCommentHint(String text) {
        etComment.setHint(text);
    }
    @Override
    public void preComment(int commentId,int replyUid,String replyUsername) {
        this.commentId = commentId;
        this.replyUid = replyUid;
        this.replyUsername = replyUsername;
    }

    /**
     * Posts etComment's text through the presenter. Nothing is sent until the news has loaded and
     * both ids are non-zero.
     */
    void requestComment() {
        if (news == null || itemId == 0 || rootId == 0) {
            return;
        }
        detailNewsPresenter.requestComment(TAG,this,rootId,itemId,commentId,replyUid,etComment.getText().toString());
    }
    private void imageBrower(int position, String[] urls) {
        // The extra keys "image_urls" and "image_index" are what ImagePagerActivity reads.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // 图片的路径数组
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    public void userEvent(int type) {
        userEventTrack(type);
    }
    /**
     * One handler for all bound views. The advert taps act only once a slot value has been loaded,
     * and exceptions from the click utility are printed and swallowed.
     */
    @OnClick({R.id.et_comment, R.id.rl_comment, R.id.iv_comment, R.id.ll_like, R.id.ll_report
            , R.id.iv_focus, R.id.iv_share
            , R.id.ll_share_wechat, R.id.ll_share_weibo, R.id.ll_share_moments,R.id.v_header,R.id.v_footer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_header:
                try {
                if (null!=valuetop){
                    AdvertClickUtil.click(valuetop,DetailNewsActivity.this);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;  case R.id.v_footer:
                try {
                if (null!=valuebot){
                    AdvertClickUtil.click(valuebot,DetailNewsActivity.this);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.et_comment:
            case R.id.rl_comment:
                // Opening the comment dialog needs both a login and loaded user info, otherwise
                // LoginActivity starts. The dialog is created once and reused, and
                // setCommentDialogAdapter runs after each show, which resets the images to just
                // the placeholder.
                if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
                    if (commentDialog == null) {
                        commentDialog = new CommentDialog(this, this);
                    }
                    commentDialog.setIsComment(1);
                    commentDialog.show();
                    setCommentDialogAdapter();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                // The soft keyboard is forced up in both branches, including when LoginActivity is
                // being launched.
                imm.showSoftInput(rlComment, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.iv_comment:
                Intent intent = Utils.getMyIntent(this, DetailNewsCommentListActivity.class, 120257);
                intent.putExtra("news_search_id", itemId);
                intent.putExtra("news_root_id", rootId);
                startActivity(intent);
                break;
            case R.id.iv_focus:
                if (itemId == 0 || rootId == 0) {
                    return ;
                }
                detailNewsPresenter.focus(TAG,this,itemId,rootId);
                break;
            case R.id.iv_share:
                // The share event is tracked even when the share itself is skipped because the
                // news is not loaded.
                if (news != null && itemId != 0 && rootId != 0) {
                    detailNewsPresenter.share(this,news,itemId,rootId);
                }
                userEvent(120095);
                break;
            case R.id.ll_like:
                if (UserManager.getInstance().isLogin()) {
                    if(itemId==0){
                        return;
                    }
                    // The like toggle decides between approve and disapprove from the local
                    // AgreeDao record, not from the icon. Only itemId is checked for zero here.
                    if (AgreeDao.getInstance().isAgree(UserManager.getInstance().getUid() , rootId, itemId)) {
                        detailNewsPresenter.disapprove(TAG,this,itemId,rootId);
                        userEvent(120100);
                    } else {
                        detailNewsPresenter.approve(TAG,this,itemId,rootId);
                        userEvent(120099);
                    }
                } else {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.ll_report:
                if (itemId == 0 || rootId == 0) {
                    return;
                }
                mContext.startActivity(FeedbackNewsActivity.getIntentToMe(mContext,itemId,rootId));
                userEvent(120101);
                break;
            case R.id.ll_share_moments:
                if (news == null || itemId == 0 || rootId == 0) {
                    return ;
                }
                // The three single-share cases differ only in the channel string and the tracked
                // event. Each needs loaded news and both ids non-zero.
                detailNewsPresenter.singleShare("wechatmoments",this,news,itemId,rootId);
                userEventTrack(120097);
                break;
            case R.id.ll_share_wechat:
                if (news == null || itemId == 0 || rootId == 0) {
                    return ;
                }
                detailNewsPresenter.singleShare("wechat",this,news,itemId,rootId);
                userEventTrack(120096);
                break;
            case R.id.ll_share_weibo:
                if (news == null || itemId == 0 || rootId == 0) {
                    return ;
                }
                detailNewsPresenter.singleShare("weibo", this,news,itemId,rootId);
                userEventTrack(120098);
                break;
            default:
                break;
        }
    }

    /**
     * The presenter's reload result arrives in setRefreshRequestSuccess.
     */
    public void refresh() {

        detailNewsPresenter.refresh(TAG,rootId,itemId);
    }

    public void setIvFocusClickable(boolean b) {
        ivFocus.setClickable(b);
    }

    public void setIvFocusSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_selected);
    }

    public void setIvFocusNotSelected() {
        ivFocus.setImageResource(R.mipmap.icon_focus_red);
    }

    /**
     * Parses the JSON with Gson into a new entity and replaces news. The comments are then swapped
     * in place. userMap keeps the entries built in init and is not updated from the refreshed
     * comments.
     */
    public void setRefreshRequestSuccess(String json) {
        news = (new Gson()).fromJson(json, NewsDetailEntity.class);
        //评论
        commentList.clear();
        commentList.addAll(news.getDataClick());
        if (commentList.size()==0)
            findViewById(R.id.ll_hot).setVisibility(View.GONE);
        else
            findViewById(R.id.ll_hot).setVisibility(View.VISIBLE);
        commentShopAdapter.notifyDataSetInvalidated();
        commentShopAdapter.notifyDataSetChanged();
        // Sends message 0 to handlerScrollTop after 300 ms, which scrolls the page back near the
        // top.
        handlerScrollTop.sendEmptyMessageDelayed(0, 300);
    }

    public void setNews(NewsDetailEntity news) {
        this.news = news;
    }

    public void setAgree(boolean isAgree) {
        if (isAgree) {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_y);
        } else {
            ivAgree.setImageResource(R.mipmap.icon_approve_dark_n);
        }
    }
    public void noRelatives() {
        llRelative.setVisibility(View.GONE);
    }
    /**
     * A null or empty list hides the related section through noRelatives. Both listeners open this
     * same activity with rootid 9: the adapter's callback uses item.getID(), and the row click
     * casts the adapter's row id to int.
     */
    public void hasRelatives(List<ArticlesListEntity> relative) {
        if (relative != null &&relative.size() >0) {
            articlesAdapter = new GuideArticlesAdapter(mContext,relative);
            articlesAdapter.setOnItemSelectListener(new GuideArticlesAdapter.OnItemSelectListener() {

                @Override
                public void onItemSelect(int position, ArticlesListEntity item) {
                    Intent intent = new Intent(mContext,DetailNewsActivity.class);
                    intent.putExtra("id",item.getID());
                    intent.putExtra("rootid",9);
                    startActivity(Utils.getMyIntent(intent,120108));
                    userEventTrack(120108);

                }
            });
            lvRelative.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(mContext,DetailNewsActivity.class);
                    intent.putExtra("id",(int)l);
                    intent.putExtra("rootid",9);
                    startActivity(Utils.getMyIntent(intent,120108));
                    userEvent(120108);
                }
            });
            lvRelative.setAdapter(articlesAdapter);
            llRelative.setVisibility(View.VISIBLE);
        } else {
            noRelatives();
        }
    }

    /**
     * The reply target is stored even for a logged-out user. Only a logged-in user gets the reply
     * hint with the target's name, and the others are sent to LoginActivity.
     */
    ListCommentNormalAdapter.onClickReplyListener click = new ListCommentNormalAdapter.onClickReplyListener() {

        @Override
        public void onClickReply(int commentId, String username,int uid) {
            preComment(commentId, uid,username);
            if(UserManager.getInstance().isLogin()){
                etComment.setHint("回复" + replyUsername + ":");
            }else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    };
    /**
     * A Handler made without a Looper binds to the main thread, because the activity is
     * constructed there. After normal dispatch, message 0 scrolls fully up and then smooth-scrolls
     * to y = 20, leaving the page 20 pixels from the top.
     */
    Handler handlerScrollTop = new Handler() {

        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                scrollView.smoothScrollTo(0, 20);
            }

        }
    };


    /**
     * Needs commentDialog to exist, so it runs only after the dialog is created in onClick. It
     * resets commentImgs to ["add"], and the remove callback deletes by grid position and
     * refreshes the grid.
     */
    private void setCommentDialogAdapter() {
        commentDialog.setImgVisible(true);
        commentImgs.clear();
        commentImgs.add(0,"add");
        commentAdapter = new AddCommentImageGridAdapter(this,commentImgs,REQUEST_COMMENT_IMAGE,new IAddImageAdapterInterface(){

            @Override
            public void removePositionImg(int position) {
                commentImgs.remove(position);
                commentAdapter.notifyDataSetChanged();
            }
        },false);
        commentDialog.setImageAdapter(commentAdapter);
    }

    @Override
    public void success(JSONObject response, int reqId) {
        if (reqId == REQUEST_COMMIT_COMMENT){
            hideWaitingDialog();
            int info= 0;
            try {
                info = response.getInt("info");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            commentImgs.clear();
            if(info==22203){
                ToastUtil.show(mContext, "评论成功");
                refresh();
                try {
                    if(commentDialog!=null)commentDialog.clear();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                ToastUtil.show(mContext, "评论失败");
            }
        }else {
            // Any other reqId is parsed as advert data, and a null or empty list leaves both slots
            // untouched.
            List<AdvertEntity.DataBean> list = new Gson().fromJson(response.toString(),AdvertEntity.class).getData();
            if (list != null &&list.size() >0) {
                initAdvert(list);
            }
        }
    }

    /**
     * Each slot takes the first value of its matching entry, and a slot missing from the list
     * keeps its previous value and view state.
     */
    private void initAdvert(List<AdvertEntity.DataBean> list) {
        for (AdvertEntity.DataBean item : list) {
            switch (item.getData()) {
                case "gndtb":
                    valuetop = item.getValue().get(0);
                    break;
                case "gndbb":
                    valuebot = item.getValue().get(0);
                    break;
            }
        }

        try {
            if (null!=valuetop){
                String src = valuetop.getImgSrc();
                int fIsHtml = valuetop.getfIsHtml();
                // fIsHtml 2 shows the image source as type 0, and 4 passes getfHtml as type 1. Any
                // other value hides the view. The footer below follows the same rule.
                if (2==fIsHtml) {//直接显示图片
                    vHeader.setType(0);
                    vHeader.setImgData(src, valuetop.getfWidth(), valuetop.getfHeight(), valuetop.getfAdId());
                    vHeader.setVisibility(View.VISIBLE);
                } else if (4==fIsHtml) {//webview显示
                    vHeader.setType(1);
                    vHeader.setImgData(valuetop.getfHtml(), valuetop.getfWidth(), valuetop.getfHeight(), valuetop.getfAdId());
                    vHeader.setVisibility(View.VISIBLE);
                } else {
                    vHeader.setVisibility(View.GONE);
                }
            }
            if (null!=valuebot){
                String src = valuebot.getImgSrc();
                int fIsHtml = valuebot.getfIsHtml();
                if (2==fIsHtml) {//直接显示图片
                    vFooter.setType(0);
                    vFooter.setImgData(src, valuebot.getfWidth(), valuebot.getfHeight(), valuebot.getfAdId());
                    vFooter.setVisibility(View.VISIBLE);
                } else if (4==fIsHtml) {//webview显示
                    vFooter.setType(1);
                    vFooter.setImgData(valuebot.getfHtml(), valuebot.getfWidth(), valuebot.getfHeight(), valuebot.getfAdId());
                    vFooter.setVisibility(View.VISIBLE);
                } else {
                    vFooter.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure(int reqId) {
        hideWaitingDialog();
        ToastUtil.show(mContext, "操作失败");
    }

    /**
     * The waiting dialog is shown only when the guard lets the request go out.
     */
    @Override
    public void onCommentPost(String comment) {
        // The text comes from the dialog's argument, not from etComment. The dialog is dismissed
        // and the keyboard toggled even when the guard blocks the post.
        if (news != null && itemId != 0 && rootId != 0) {
            showWaitingDialog();
            new NewsOtherCommentModel().requestComment(TAG,this,rootId,itemId,commentId,replyUid,comment,commentImgs,REQUEST_COMMIT_COMMENT,this);
        }
        if (commentDialog!=null){
            commentDialog.dismiss();
        }
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The returned list replaces the picks, and the placeholder goes back at index 0: picking
        // a and b gives ["add", a, b].
        if (requestCode == REQUEST_COMMENT_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> add = data.getStringArrayListExtra(
                    "selector_results");
            commentImgs.clear();
            commentImgs.addAll(add);
            commentImgs.add(0,"add");
            commentAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

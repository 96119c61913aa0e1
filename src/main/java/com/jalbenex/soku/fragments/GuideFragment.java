/*
 * Shows one of three screens inside a StateLayout, chosen by url and channel_id: a WebView page, a
 * guide page with banners, advert slots and article tabs, or a pull-to-refresh news feed. Article
 * data arrives through presenter callbacks (setREntity, setMore, showGuideRecommand,
 * setRefreshFinished), and adverts arrive through AdvertManager callbacks (success, failure), each
 * routed by its type number. In the feed, news and feed adverts are requested in parallel; the
 * netsuc flags make initListAdvert merge them only after both have arrived. The cursors newsindex,
 * advertsize and newsId carry across page loads. Visibility changes record a start time so that
 * time spent on the page can be reported through userPageTrack.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertImgView;
import com.application.my.sokuadvert.AdvertManager;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.ListColumnsActivity;
import com.jalbenex.soku.activity.ListEventActivity;
import com.jalbenex.soku.activity.ListHotArticlesActivity;
import com.jalbenex.soku.activity.ListNewsActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.activity.SearchActivity;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.adapter.RecyclerViewArticlesAdapter;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.GuidePageEntity;
import com.jalbenex.soku.entity.NewsAllEntity;
import com.jalbenex.soku.entity.NewsAllListEntity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.entity.NewsFrontTopEntity;
import com.jalbenex.soku.entity.WeatherEntity;
import com.jalbenex.soku.interface1.IFNewsInterface;
import com.jalbenex.soku.interface1.NoInterestClickListener;
import com.jalbenex.soku.model.NewsOtherBlackModel;
import com.jalbenex.soku.presenter.FNewsPresenter;
import com.jalbenex.soku.presenter.IFNewsPresenter;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.ElasticScrollView;
import com.jalbenex.soku.view.LoadSwipeRefreshLayout;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.MarqueeView;
import com.jalbenex.soku.view.NoInterestDialog;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;
import com.jalbenex.soku.view.gridviewpager.GridViewPager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the view for FNewsPresenter, as the receiver for AdvertManager results, and as the
 * listener for the not-interested dialog and the StateLayout retry button.
 */
public class GuideFragment extends ViewPagerFragment implements IFNewsInterface, NoInterestClickListener, NoInterestDialog.NoInterestDialogListener, StateLayout.StateLayoutBtListener, AdvertDataLitener {
    private final static String TAG = "GuideFragment";
    /**
     * Backing list of the feed adapter, holding news entries and inserted advert entries. A list
     * position is mapped to an index here by subtracting headerSize.
     */
    private List<NewsFormatEntity> news = new ArrayList<NewsFormatEntity>();
    private com.jalbenex.soku.adapter.NewsListAdapter newsAdapter;
    private List<NewsFrontTopEntity> topList = new ArrayList<NewsFrontTopEntity>();
    private Banner slideImg;
    private View weatherview;
    private StateLayout sl;
    private FNewsPresenter presenter;
    private PullToRefreshWhiteHeaderListView mListView;
    private View view;
    private String text;
    private NewsAllListEntity rEntity;
    private NewsAllListEntity moreEntity;
    /**
     * Feed adverts from the "nf" request, in server order. Each entry's getfSeq picks the six-item
     * slot it is inserted after.
     */
    private List<AdvertEntity.DataBean.ValueBean> value;
    /**
     * 0 : netsuc[0] = 新闻列表, netsuc[1] = 广告
     */
    private boolean[] netsuc = new boolean[2];
    /**
     * Number of feed adverts already inserted into news. It doubles as the offset for later
     * inserts, because each insert shifts every later item down one place.
     */
    private int advertsize = 0;
    /**
     * Next slot position (6, 12, 18, ...) counted in news-only numbering, not counting adverts
     * already inserted. Reset to 6 whenever a fresh first page is requested.
     */
    private int newsindex = 6;
    private String url;

    /********************************************************************
     * 引导页
     */
    String bbsurl = "http://bbs.portal.example/forum.php?tmobile=1";
    String friendUrl = "http://friends.portal.example/wap";
    /**
     * Last non-null guide data received, so that a later callback with null redraws from this
     * copy.
     */
    private GuidePageEntity guideEntity;
    /**
     * List owned by newAdapter. The tab listener and showGuideRecommand refill it from newList or
     * hotList instead of swapping adapters.
     */
    List<ArticlesListEntity> dataList;
    List<ArticlesListEntity> newList;
    List<ArticlesListEntity> hotList;
    ElasticScrollView scrollView;
    GuideArticlesAdapter newAdapter;
    NoScrollListView lvNew;
    LoadingDialog loadingDialog;
    RadioGroup tab;
    Banner banner;
    AdvertImgView v_ad1;
    GuideArticlesAdapter.OnItemSelectListener myListener;
    LoadSwipeRefreshLayout mSwipeLayout;
    RecyclerView mRecyclerView;
    Display display;
    /**
     * Filled by display.getSize and used as the screen width for banner and advert sizes.
     */
    Point size = new Point();
    View mArticleView;
    GridViewPager mGridViewPager;
    /**
     * Selects the branch in setData and onStateLayoutClick (18 selects the guide layout). It is
     * also appended to presenter cache keys and passed to AdvertManager.
     */
    int channel_id;
    /********************************************************************/

    public static GuideFragment instance() {
        // Always returns the single instance created in the static field below, so every caller
        // shares one fragment and its state.
        return guideFragment;
    }

    /**
     * Created eagerly when the class loads, with no arguments bundle, so onCreate falls back to an
     * empty title.
     */
    private static GuideFragment guideFragment = new GuideFragment();
    /**
     * Set to 1 once the feed branch of setData has run.
     */
    private int isInit = 0;

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumed) {
        // On becoming visible, stores the current time in whole seconds. On hiding, reports only
        // if a start time was stored, then zeroes it so that a second hide without a show reports
        // nothing.
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis() / 1000;
        } else {
            if (startTime != 0) {
                userPageTrack(channel_id, 0, startTime, 110076, 0);
            }
            startTime = 0;
        }
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without an arguments bundle, the title defaults to an empty string.
        Bundle bundle = getArguments();
        text = (bundle != null) ? bundle.getString("text") : "";
        // url and channel_id are fixed here on each create, before setData runs. With an empty url
        // and channel 18, setData takes the guide branch.
        url = "";
        channel_id = 18;
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its view, so its results come back through
        // setREntity, setMore, showGuideRecommand and setRefreshFinished.
        presenter = new IFNewsPresenter(this);
    }

    private int newsId = 0;
    private int headerSize = 1;

    /**
     * Inflates the outer layout and finds sl before calling setData, because every branch of
     * setData places its content inside sl.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news, null);
        sl = (StateLayout) view.findViewById(R.id.sl);
        setData();
        return view;
    }


    /**
     * Builds the content for the current mode: a non-empty url gives the WebView, channel 18 gives
     * the guide page, and any other channel gives the news feed list.
     */
    public void setData() {
        if (!TextUtils.isEmpty(url)) {
            //主增常用功能的自定义显示
            homeUrl = url;
            // The WebView screen keeps homeUrl as the reference for hiding the back and home
            // header whenever the home page is showing.
            sl.setContentView(R.layout.fragment_news_2);
            wv = (WebView) sl.findViewById(R.id.mwv);
            wv.setVisibility(View.VISIBLE);
            tvWvBack = (TextView) sl.findViewById(R.id.tv_wv_back);
            tvWvHome = (TextView) sl.findViewById(R.id.tv_wv_home);
            rlWvHeader = (RelativeLayout) sl.findViewById(R.id.rl_wv_header);
            mProgressBar = (ProgressBar) sl.findViewById(R.id.mProgressBar); // Progress Bar
            WebSettings webSettings = wv.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setJavaScriptEnabled(true);
            // Registers JsInterface under the name JSAPP, so page scripts can call
            // JSAPP.onShareAppMessage to open the share panel.
            wv.addJavascriptInterface(new JsInterface(), "JSAPP");
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            //保存密码
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);

            webSettings.setDomStorageEnabled(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // When offline, cached copies are used even if stale, with a network fallback. When
            // online, the normal cache rules apply.
            if (Utils.isNetworkConnected()) {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            webSettings.setDatabaseEnabled(true);
            // The database and app cache share one folder under the app's cache directory.
            String dir = mContext.getCacheDir().getAbsolutePath() + "/ba/webcache";
            webSettings.setDatabasePath(dir);
            webSettings.setAppCachePath(dir);
            webSettings.setAppCacheEnabled(true);
            wv.requestFocus();
            try {
                wv.setWebChromeClient(new MyChromeClient());
                wv.setWebViewClient(client);
                wv.loadUrl(homeUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvWvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when there is no history. Otherwise it goes back and shows or
                    // hides the header by comparing the WebView's original URL with homeUrl.
                    if (wv.canGoBack()) {
                        wv.goBack();
                        String webUrl = wv.getOriginalUrl();
                        if (homeUrl.equals(webUrl)) {
                            rlWvHeader.setVisibility(View.GONE);
                        } else {
                            rlWvHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            tvWvHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The home button reloads homeUrl and hides the header right away, without
                    // waiting for onPageFinished.
                    wv.loadUrl(homeUrl);
                    rlWvHeader.setVisibility(View.GONE);
                }
            });

        } else if (channel_id == 18) {
            // The guide layout replaces the content of sl, and setGuideView then wires it up and
            // starts its requests.
            sl.setContentView(R.layout.fragment_guide);
            setGuideView();
        } else {
            // The feed branch starts from an empty list so that entries from an earlier view are
            // not shown again.
            news.clear();
            sl.setContentView(R.layout.fragment_news_3);
            tvNotify = (TextView) view.findViewById(R.id.tv_notify);

            mListView = (PullToRefreshWhiteHeaderListView) view.findViewById(R.id.mListView);
            // The banner is built in code and later added as a list header. Its height is half the
            // screen width; a 1080 px wide screen gives 540 px.
            slideImg = new Banner(mContext);
            display = getActivity().getWindowManager().getDefaultDisplay();
            display.getSize(size);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    size.x, (int) (size.x * 0.5));
            slideImg.setLayoutParams(lp);
            slideImg.isAutoPlay(true);
            slideImg.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
            //设置指示器位置（当banner模式中有指示器时）
            slideImg.setIndicatorGravity(Banner.RIGHT);
            slideImg.setDelayTime(5000);
            slideImg.setmIndicatorMargin(4);
            slideImg.setmIndicatorHeight(12);
            slideImg.setmIndicatorWidth(12);

            slideImg.showShadow(true);
            weatherview = View.inflate(getActivity(), R.layout.layout_rate_weather, null);
            loadingDialog = new LoadingDialog(mContext);
            display = getActivity().getWindowManager().getDefaultDisplay();

            mListView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
            mListView.setDivider(ContextCompat.getDrawable(mContext, R.color.transparent));
            // Scrolling to the end calls loadMore, pull-to-refresh calls initData, and item taps
            // go to onItemClickListener.
            mListView.setOnScrollListener(onScrollListener);
            mListView.setOnRefreshListener(onRefreshListener);
            mListView.setOnItemClickListener(onItemClickListener);
            // When a row leaves the screen, the listener clears the drawables of the image views
            // that the row may contain, including the video thumbnail. Rows without those views
            // are skipped by the null checks.
            mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
                @Override
                public void onMovedToScrapHeap(View view) {
                    try {
                        ImageView imageView;
                        imageView = (ImageView) view.findViewById(R.id.iv_img_news);
                        if (imageView != null)
                            imageView.setImageDrawable(null);
                        imageView = (ImageView) view.findViewById(R.id.iv_img_1);
                        if (imageView != null)
                            imageView.setImageDrawable(null);
                        imageView = (ImageView) view.findViewById(R.id.iv_img_2);
                        if (imageView != null)
                            imageView.setImageDrawable(null);
                        imageView = (ImageView) view.findViewById(R.id.iv_img_3);
                        if (imageView != null)
                            imageView.setImageDrawable(null);
                        imageView = (ImageView) view.findViewById(R.id.iv_img_img);
                        if (imageView != null)
                            imageView.setImageDrawable(null);

                        JCVideoPlayerStandard jcVideoPlayerStandard = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
                        if (jcVideoPlayerStandard != null) {
                            jcVideoPlayerStandard.thumbImageView.setImageDrawable(null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Starts the first requests, then resets the pull header so it does not stay in the
            // refreshing state.
            isInit = 1;
            initData();
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void setRefreshFinished() {
        if (news == null || news.size() == 0)
            sl.showFailView("网络出错了", this);
        if (mListView != null)
            mListView.onRefreshComplete();
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(false);
    }

    private void initData() {
        // Resets the advert merge cursors before new requests, so that adverts are placed from
        // slot 6 again. Type 0 ("nsc") results go to initBanner, and type 2 ("nf") results feed
        // initListAdvert.
        newsindex = 6;
        advertsize = 0;
        presenter.recommand("GuideFragment" + channel_id, getActivity(), channel_id);
        new AdvertManager(getActivity(), "nsc", channel_id, 0, this).go();
        new AdvertManager(getActivity(), "nf", channel_id, 2, this).go();
        // Base header count. It is incremented once for each header that showRecommand or
        // initBanner adds.
        headerSize = 1;
    }

    @Override
    public void onDestroyView() {
        // Empties the feed and resets the paging cursor, so the next view starts from the first
        // page. It also tears down the WebView; any exception during teardown is ignored.
        super.onDestroyView();
        news.clear();
        newsId = 0;
        try {
            if (wv != null) {
                wv.getSettings().setBuiltInZoomControls(true);
                wv.setVisibility(View.GONE);
                wv.removeAllViews();
                wv.destroy();
                wv = null;
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    private void signUp(String number, String pswd) {
        // Passes the credentials and host activity to the presenter, which handles the request.
        presenter.signUp(getActivity(), number, pswd);
    }

    @Override
    public void signIn(String number, String pswd) {
        presenter.signIn(getActivity(), number, pswd);
    }

    @Override
    public void setREntity(NewsAllListEntity rEntity) {
        this.rEntity = rEntity;
        showRecommand();
    }

    @Override
    public void setMore(NewsAllListEntity mEntity) {
        this.moreEntity = mEntity;
        showMore();
    }


    @Override
    public void showRecommand() {
        topList.clear();
        news.clear();
        mListView.removeHeaderView(weatherview);
        topList.addAll(rEntity.getTop());
        boolean isweather = false;
        boolean israte = false;
        List<WeatherEntity> list = rEntity.getWeather();
        if (list != null && list.size() != 0)
            isweather = true;
        String rate = rEntity.getRate();
        // The rate is shown only if it parses as a float. Any other text, or null, makes
        // parseFloat throw, which blanks rate; for example "N/A" becomes "" and israte stays
        // false.
        try {
            Float.parseFloat(rate);
        } catch (Exception e) {
            rate = "";
        }

        if (!TextUtils.isEmpty(rate))
            israte = true;

        // The header goes in if either weather or rate is present. Without a rate, the rate label
        // tv_rate0 is hidden, and headerSize grows by one for the header.
        if (israte || isweather) {
            if (isweather) {
                MarqueeView marqueeView = (MarqueeView) weatherview.findViewById(R.id.marqueeView);
                marqueeView.setFlipInterval(2500);
                marqueeView.startWithEntity(list);
            }

            if (israte)
                ((TextView) weatherview.findViewById(R.id.tv_rate)).setText(rate);
            else
                weatherview.findViewById(R.id.tv_rate0).setVisibility(View.INVISIBLE);
            mListView.addHeaderView(weatherview);
            headerSize++;
        }

        if (rEntity.getNews() != null && rEntity.getNews().size() > 0) {
            for (NewsAllEntity entity : rEntity.getNews()) {
                // Entries with neither a name nor a title are dropped. newsId ends as the id of
                // the last non-advert item, which loadMore sends as its paging cursor.
                if (entity != null && (!TextUtils.isEmpty(entity.getF_name()) || !TextUtils.isEmpty(entity.getF_title()))) {
                    NewsFormatEntity formatEntity = new NewsFormatEntity(entity);
                    news.add(formatEntity);
                    if (formatEntity.isAd() == false) {
                        newsId = formatEntity.getNews_id();
                    }
                }
            }
            newsAdapter = new com.jalbenex.soku.adapter.NewsListAdapter(getActivity(), this, news);
            mListView.setAdapter(newsAdapter);
            // A raw page of fewer than 18 entries counts as the last page: for example, 12 entries
            // set the no-more footer, and 18 or more keep the footer visible.
            if (rEntity.getNews().size() < 18) {
                mListView.setFootNoMoreState();
            } else
                mListView.setFootVisible();
        } else {
            mListView.setFootNoMoreState();
        }

        // StateLayout shows the list when at least one entry survived the filter, otherwise the
        // empty view.
        if (news.size() > 0)
            sl.showContentView();
        else
            sl.showEmptyView("没有数据");

        newsAdapter = new com.jalbenex.soku.adapter.NewsListAdapter(getActivity(), this, news);
        mListView.setAdapter(newsAdapter);

        // Marks news as arrived, so that initListAdvert can merge if feed adverts have also
        // arrived.
        netsuc[0] = true;
        initListAdvert();
    }

    private void initBanner(final List<AdvertEntity.DataBean.ValueBean> data) {
        // Removes the banner header before any re-add, so a refresh never stacks two. If no data
        // arrives, the banner stays removed.
        mListView.removeHeaderView(slideImg);
        if (data != null && data.size() > 0) {
            List<String> titlelist = new ArrayList<String>();
            List<String> imagelist = new ArrayList<String>();
            List<String> tagList = new ArrayList<>();

            for (AdvertEntity.DataBean.ValueBean entity : data) {
                titlelist.add("" + entity.getTitle());
                imagelist.add(entity.getImgSrc());
                int type = entity.getfLinkType();
                // Link type 2 and link type 1 each get their own tag label, and every other type
                // gets an empty tag. The tag list stays parallel to the titles and images.
                if (type == 2) {
                    tagList.add("活动");
                } else if (type == 1) {
                    tagList.add("投票");
                } else
                    tagList.add("");
            }
            slideImg.setBannerTagList(tagList);
            slideImg.setBannerTitle(titlelist.toArray(new String[titlelist.size()]));
            slideImg.setImages(imagelist.toArray(new String[imagelist.size()]));
            slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int position) {
                    // Subtracts one from the banner position before indexing data, so position 1
                    // opens the first entry.
                    AdvertClickUtil.click(data.get(position - 1), getActivity());
                }
            });

            mListView.addHeaderView(slideImg);
            headerSize++;

        }

    }

    void loadMore() {
        // Clears the news flag while the next page loads, so an advert result arriving meanwhile
        // does not merge against a half-built list. newsId is the paging cursor.
        netsuc[0] = false;
        presenter.getMore("GuideFragment" + channel_id + "more", getActivity(), newsId, channel_id);
    }

    @Override
    public void showMore() {
        // Appends only entries with a name or title and advances newsId the same way as
        // showRecommand. It then continues the advert merge from the saved cursors, so adverts
        // whose slots fall in the new page get placed.
        if (moreEntity != null && moreEntity.getNews() != null && moreEntity.getNews().size() > 0) {
            if (moreEntity.getNews().size() > 0) {
                for (NewsAllEntity entity : moreEntity.getNews()) {
                    if (entity != null && (!TextUtils.isEmpty(entity.getF_name()) || !TextUtils.isEmpty(entity.getF_title()))) {
                        NewsFormatEntity formatEntity = new NewsFormatEntity(entity);
                        news.add(formatEntity);
                        if (formatEntity.isAd() == false)
                            newsId = formatEntity.getNews_id();
                    }
                }
                netsuc[0] = true;
                initListAdvert();
                // The same rule as the first page applies: fewer than 18 raw entries ends paging.
                if (moreEntity.getNews().size() < 18)
                    mListView.setFootNoMoreState();
                else
                    mListView.setFootVisible();
            } else {
                mListView.setFootNoMoreState();
            }
        } else {
            mListView.setFootNoMoreState();
        }
    }

    @Override
    public void showDialog() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {
        loadingDialog.hideDialog();
    }

    @Override
    public void noInterestclick(int position, View view) {
        // Opens the dialog with the item's source and keywords, and greys the host background; the
        // cast requires the host to be MainActivity. When the dialog is dismissed, the grey is
        // removed after 100 ms.
        NoInterestDialog dialog = new NoInterestDialog(getActivity(), view, news.get(position).getSource(), news.get(position).getKeywords(), position, 310, this);
        final MainActivity activity = ((MainActivity) getActivity());
        activity.setGrayBg(true);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.setGrayBg(false);
                    }
                }, 100);
            }
        });
    }

    @Override
    public void noInterestclick(ArrayList blacklist, int pos) {
        // pos indexes news directly. The block request is sent, and the item is removed locally
        // without waiting for a reply.
        NewsOtherBlackModel model = new NewsOtherBlackModel();
        model.netRequest(news.get(pos).getNews_id(), news.get(pos).getKeywords(), blacklist, news.get(pos).getSource(), 0, null);
        news.remove(pos);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * 状态布局的点击事件
     */
    @Override
    public void onStateLayoutClick() {
        // Retry action for the fail and empty views. It repeats the setup for the current mode;
        // for the web mode it sets iswvsucced back to true, so the next onPageFinished can show
        // the content again.
        if (!TextUtils.isEmpty(url)) {
            //主增常用功能的自定义显示
            homeUrl = url;
            wv = (WebView) sl.findViewById(R.id.mwv);
            tvWvBack = (TextView) sl.findViewById(R.id.tv_wv_back);
            tvWvHome = (TextView) sl.findViewById(R.id.tv_wv_home);
            rlWvHeader = (RelativeLayout) sl.findViewById(R.id.rl_wv_header);
            mProgressBar = (ProgressBar) sl.findViewById(R.id.mProgressBar); // Progress Bar
            iswvsucced = true;
            WebSettings webSettings = wv.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setJavaScriptEnabled(true);
            wv.addJavascriptInterface(new JsInterface(), "JSAPP");
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            //保存密码
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);

            webSettings.setDomStorageEnabled(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            if (Utils.isNetworkConnected()) {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            webSettings.setDatabaseEnabled(true);
            String dir = mContext.getCacheDir().getAbsolutePath() + "/ba/webcache";
            webSettings.setDatabasePath(dir);
            webSettings.setAppCachePath(dir);
            webSettings.setAppCacheEnabled(true);
            wv.requestFocus();
            try {
                wv.setWebChromeClient(new MyChromeClient());
                wv.setWebViewClient(client);
                wv.loadUrl(homeUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvWvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wv.canGoBack()) {
                        wv.goBack();
                        String webUrl = wv.getOriginalUrl();
                        if (homeUrl.equals(webUrl)) {
                            rlWvHeader.setVisibility(View.GONE);
                        } else {
                            rlWvHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            tvWvHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wv.loadUrl(homeUrl);
                    rlWvHeader.setVisibility(View.GONE);
                }
            });
        } else if (channel_id == 18) {
            sl.setContentView(R.layout.fragment_guide);
            setGuideView();
        } else {
            // Repeats initData's requests and cursor resets, without the pull header reset that
            // setData does.
            newsindex = 6;
            advertsize = 0;
            presenter.recommand("GuideFragment" + channel_id, getActivity(), channel_id);
            new AdvertManager(getActivity(), "nsc", channel_id, 0, this).go();
            new AdvertManager(getActivity(), "nf", channel_id, 2, this).go();
            headerSize = 1;
        }
    }

    /*******************************************************************************************/

    TextView tvNotify;
    private long startTime = 0;

    private void imageBrower(int position, String[] urls) {
        // Opens the full-screen image pager with all URLs, starting at position.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }


    /**
     * 活动页面统计
     */
    public void userEvent(int evnid) {
        // Reports a page event through the base class tracker.
        userEventTrack(evnid);
    }

    private void initNotify(final int count) {
        // Does nothing when tvNotify is absent, as in the guide and web modes. Otherwise it shows
        // the update count after 1 s and hides it 3 s later.
        if (tvNotify != null)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvNotify.setText(String.format(getString(R.string.pattern_update), count));
                    tvNotify.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvNotify.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            }, 1000);
    }

    public String getTitle() {
        // Returns the "text" argument read in onCreate.
        return text;
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads more only when scrolling stops with the last position visible, footer
            // included. For example, with a count of 25, a last visible position of 24 triggers
            // it.
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                loadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Positions include header rows. With three headers, position 2 is ignored; otherwise
            // position minus headerSize gives the index into news. For example, headerSize 3 and
            // position 5 give news.get(2).
            if (headerSize > 1) {
                if (headerSize > 2 && position == 2)
                    return;
            }
            NewsFormatEntity entity = news.get(position - headerSize);
            // Advert entries go to the advert click handler. News items open the video screen for
            // show type 6, the picture screen for show type 4, and the common article screen
            // otherwise, each logging event 120220.
            if (entity.isAd()) {
                AdvertClickUtil.click(entity.getAdid(), entity.getAd_url(), entity.getAd_html(), entity.getModel_id(), entity.getNews_id(), getActivity());
            } else if (6 == entity.getShow_type()) {
                startActivity(Utils.getMyIntent(NewsVideoActivity.getIntent2Me(mContext, entity.getKeywords(), entity.getNews_id(), entity.getModel_id()), 120220));
                userEventTrack(120220);
            } else if (4 == entity.getShow_type()) {
                startActivity(Utils.getMyIntent(NewsPicsActivity.getIntent2Me(mContext, entity.getKeywords(), entity.getNews_id(), entity.getModel_id()), 120220));
                userEventTrack(120220);
            } else {
                startActivity(Utils.getMyIntent(NewsCommonActivity.getIntent2Me(mContext, entity.getNews_id(), entity.getModel_id()), 120220));
                userEventTrack(120220);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull refresh clears the news flag, then reloads the first page and both advert
            // slots.
            netsuc[0] = false;
            initData();
        }
    };
    /**
     * Created only in the web mode, and nulled in onDestroyView after being destroyed.
     */
    private WebView wv;


    //-------------------------------------------------------------------
    TextView tvWvBack, tvWvHome;
    RelativeLayout rlWvHeader;
    /**
     * URL of the first page loaded. The header is hidden whenever this page is the one being
     * shown.
     */
    String homeUrl;
    ProgressBar mProgressBar; // Progress Bar
    /**
     * WebViewClient，处理WebView各种事件
     */
    WebViewClient client = new WebViewClient() {
        // Loads every clicked link in the same WebView and returns true, so the system does not
        // hand it to another app. The header is shown for any page other than homeUrl.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            if (s.equals(homeUrl)) {
                rlWvHeader.setVisibility(View.GONE);
            } else {
                rlWvHeader.setVisibility(View.VISIBLE);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The content view is shown only if no load error occurred since the last retry. After
            // an error, the fail view stays in place even though the page finished.
            if (iswvsucced)
                sl.showContentView();
            if (url.equals(homeUrl)) {
                rlWvHeader.setVisibility(View.GONE);
            } else {
                rlWvHeader.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Records the failure, so the following onPageFinished does not replace the fail view,
            // and offers this fragment as the retry handler.
            iswvsucced = false;
            sl.showFailView("请检查网络是否正常\n或确定您所在的地域是否支持加载网址！", GuideFragment.this);
        }
    };
    /**
     * Set to false by onReceivedError and back to true by onStateLayoutClick.
     */
    private boolean iswvsucced = true;

    /**
     * Object exposed to page scripts as JSAPP. Both overloads end in one share call.
     */
    public class JsInterface {

        /**
         * 页面调用该方法即可分享内容
         */
        @JavascriptInterface
        public void onShareAppMessage(String shareWebUrl, String title, String imgsUrls, String text) {
            // An empty or null text is replaced by the title.
            share(shareWebUrl, title, imgsUrls, TextUtils.isEmpty(text) ? title : text);
        }

        /**
         * 页面调用该方法即可分享内容
         */
        @JavascriptInterface
        public void onShareAppMessage(String shareWebUrl, String title, String imgsUrls) {
            // Page variant without a text argument; the title is used as the text.
            share(shareWebUrl, title, imgsUrls, title);
        }

        private void share(String shareWebUrl, String title, String imgsUrls, String text) {
            // Initializes ShareSDK and opens the one-key share panel, with the page URL used as
            // title link, link and site link. Any exception is printed, and no panel is shown.
            try {
                ShareSDK.initSDK(getActivity());
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题
                oks.setTitle(title);
                // titleUrl是标题的网络链接
                oks.setTitleUrl(shareWebUrl);
                // text是分享文本
                oks.setText(text);
                // imageUrl是图片的网络路径
                oks.setImageUrl(imgsUrls);

                oks.setUrl(shareWebUrl);
                oks.setComment(title);
                // site是分享此内容的网站名称
                oks.setSite("示例站点");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl(shareWebUrl);
                oks.show(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * WebChromeClient，监听网页进度条，网页标题等
     */
    public class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Keeps the progress bar visible until progress reaches 100, then hides it.
            mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    //----------------------------引导页-----------------------------

    /**
     * 初始化引导页视图
     */
    private void setGuideView() {
        // Reuses a LoadingDialog if the feed branch already created one.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);

        /**
         * 点击搜索
         */
        sl.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search with isfuli set to false and logs event 120033.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("isfuli", false);
                getActivity().startActivity(Utils.getMyIntent(intent, 120033));
                userEventTrack(120033);
            }
        });
        // The views below all come from the fragment_guide content that setData or
        // onStateLayoutClick placed in sl just before.
        mSwipeLayout = (LoadSwipeRefreshLayout) sl.findViewById(R.id.swipe_container);
        scrollView = (ElasticScrollView) sl.findViewById(R.id.scroll_view);
        banner = (Banner) sl.findViewById(R.id.slide_img);
        v_ad1 = (AdvertImgView) sl.findViewById(R.id.v_ad1);
        lvNew = (NoScrollListView) sl.findViewById(R.id.lv_new);
        tab = (RadioGroup) sl.findViewById(R.id.radio_group);
        tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs refills the adapter's own list from the newest or most-read
                // source. This is skipped while dataList is still null, before the first guide
                // data arrives.
                if (checkedId == R.id.radio_1) {
                    if (dataList != null) {
                        dataList.clear();
                        newAdapter.notifyDataSetInvalidated();
                        if (newList != null)
                            dataList.addAll(newList);
                        newAdapter.notifyDataSetChanged();
                    }
                } else if (checkedId == R.id.radio_2) {
                    if (dataList != null) {
                        dataList.clear();
                        newAdapter.notifyDataSetInvalidated();
                        if (hotList != null)
                            dataList.addAll(hotList);
                        newAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        myListener = new GuideArticlesAdapter.OnItemSelectListener() {
            // Opens the article detail with rootid 9. The event code depends on the selected tab,
            // and an unknown tab uses the first tab's code.
            @Override
            public void onItemSelect(int position, ArticlesListEntity entity) {
                Intent intent = new Intent(mContext, DetailNewsActivity.class);
                intent.putExtra("id", entity.getID());
                intent.putExtra("rootid", 9);
                if (tab.getCheckedRadioButtonId() == R.id.radio_1) {
                    startActivity(Utils.getMyIntent(intent, 120229));
                    userEventTrack(120229);
                } else if (tab.getCheckedRadioButtonId() == R.id.radio_2) {
                    startActivity(Utils.getMyIntent(intent, 120230));
                    userEventTrack(120230);
                } else {
                    startActivity(Utils.getMyIntent(intent, 120229));
                    userEventTrack(120229);
                }

            }
        };
        mArticleView = sl.findViewById(R.id.ll_article_rec);
        mGridViewPager = (GridViewPager) sl.findViewById(R.id.mGridViewPager);
        mRecyclerView = (RecyclerView) sl.findViewById(R.id.rv_discount);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Moves the horizontal list 24 px to the right.
        mRecyclerView.offsetLeftAndRight(24);
        display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);


        // swipeListener reloads the guide; the spinner uses the red and white theme colors, and
        // 300 is the pull distance.
        mSwipeLayout.setOnRefreshListener(swipeListener);
        mSwipeLayout.setColorSchemeResources(R.color.theme_red, R.color.white);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#efefef"));
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setDistanceToTriggerSync(300);
        // Reaching the bottom of the guide opens the full article list instead of loading more in
        // place.
        mSwipeLayout.setOnScrollBottomListener(new LoadSwipeRefreshLayout.OnScrollBottomListener() {
            @Override
            public void onScrollBottom() {
                onScrollToBottom();
            }

            @Override
            public void onScrolledTop() {

            }

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {

            }
        });


        // Each shortcut opens the article list with a title and a category id, and logs its own
        // event code.
        sl.findViewById(R.id.ll_guide_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "美食天地", 210),
                        120006));
                userEventTrack(120006);
            }
        });

        sl.findViewById(R.id.ll_guide_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "旅游出行", 211),
                        120007));
                userEventTrack(120007);
            }
        });


        sl.findViewById(R.id.ll_guide_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "生活娱乐", 212),
                        120008));
                userEventTrack(120008);
            }
        });
        sl.findViewById(R.id.ll_guide_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "海淘纽国", 213),
                        120009));
                userEventTrack(120009);
            }
        });
        sl.findViewById(R.id.ll_guide_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "时尚潮流", 214),
                        120010));
                userEventTrack(120010);
            }
        });
        sl.findViewById(R.id.ll_guide_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "母婴亲子", 215),
                        120011));
                userEventTrack(120011);
            }
        });
        sl.findViewById(R.id.ll_guide_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the column list and logs event 120226.
                startActivity(Utils.getMyIntent(mContext, ListColumnsActivity.class, 120226));
                userEventTrack(120226);
            }
        });
        sl.findViewById(R.id.ll_guide_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the event list and logs event 120021.
                startActivity(Utils.getMyIntent(mContext, ListEventActivity.class, 120021));
                userEventTrack(120021);
            }
        });
        sl.findViewById(R.id.iv_column_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "小编探店", 217),
                        120013));
                userEventTrack(120013);
            }
        });
        sl.findViewById(R.id.iv_column_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "周末活动", 218),
                        120014));
                userEventTrack(120014);
            }
        });
        sl.findViewById(R.id.iv_column_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "打折速报", 219),
                        120015));
                userEventTrack(120015);
            }
        });
        sl.findViewById(R.id.iv_column_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "周末约饭", 220),
                        120016));
                userEventTrack(120016);
            }
        });
        sl.findViewById(R.id.rl_more_column).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the column list, as ll_guide_7 does, but logs 120012.
                startActivity(Utils.getMyIntent(mContext, ListColumnsActivity.class, 120012));
                userEventTrack(120012);
            }
        });
        /**
         * 点击最新文章全部
         */
        sl.findViewById(R.id.rl_more_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(Utils.getMyIntent(getActivity(), ListNewsActivity.class, 120228));
                userEventTrack(120228);
            }
        });
        // Gives the middle advert a 590:170 aspect ratio: on a 1080 px screen, 1080 * 170 / 590 is
        // 311 px in integer math.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, size.x * 170 / 590);
        v_ad1.setLayoutParams(params);

        // Requests run last, after every view and listener they update is in place.
        getGuide();
    }

    private void getGuide() {
        // One presenter request returns the guide articles. One advert request, type 1, covers
        // three slots ("gc", "gmf", "ggag"), which initGuidAdvert separates.
        presenter.recommandGuide("GuideFragment", getActivity());
        new AdvertManager(getActivity(), "gc,gmf,ggag", 1, this).go();
    }

    /**
     * 设置引导页信息
     */
    @Override
    public void setREntity(GuidePageEntity entity) {
        // Guide data from the presenter is handed straight to showGuideRecommand.
        showGuideRecommand(entity);
    }


    @Override
    public void showGuideRecommand(GuidePageEntity entity) {
        // A null result keeps the previous guideEntity; the empty view appears only if nothing has
        // ever arrived.
        if (entity != null)
            guideEntity = entity;

        if (guideEntity == null) {
            sl.showEmptyView("没有数据");
            return;
        }

        newList = guideEntity.getTime();
        hotList = guideEntity.getRead();
        dataList = new ArrayList<>();
        // The currently checked tab picks the source, so a refresh keeps the user's tab. A new
        // adapter over a fresh dataList is set each time.
        if (tab.getCheckedRadioButtonId() == R.id.radio_2) {
            if (hotList != null)
                dataList.addAll(hotList);
        } else
            dataList.addAll(newList);
        newAdapter = new GuideArticlesAdapter(mContext, dataList);
        newAdapter.setOnItemSelectListener(myListener);
        lvNew.setAdapter(newAdapter);
        mSwipeLayout.setRefreshing(false);
        sl.showContentView();
    }

    private void initListAdvert() {
        // Runs only after both news and adverts have arrived and there is at least one advert.
        // Slots are every sixth news item, and the advert with seq k goes at slot k. With 20 news
        // items and adverts of seq 1 and 2, the first is inserted at 6 (slot 6), and the second at
        // 13 (slot 12 plus one earlier insert).
        if (netsuc[0] && netsuc[1] && value != null && value.size() > 0) {
            while (newsindex < news.size() && advertsize < value.size()) {
                LogUtil.showLog("index1", newsindex / 6 + " " + value.get(advertsize).getfSeq() + " " + advertsize);
                // Adverts are taken in list order. A slot that does not match the current advert's
                // seq is passed over, and the loop keeps its cursors for the next page.
                if (value.get(advertsize).getfSeq() == newsindex / 6) {
                    NewsFormatEntity entity = new NewsFormatEntity(value.get(advertsize));
                    news.add(newsindex + advertsize, entity);
                    advertsize++;
                }
                newsindex = newsindex + 6;
            }
            // A single notify after all inserts refreshes the rows.
            newsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 请求数据的回调
     *
     * @param type       0: 滚动图; 1: 图片 以及文章; 2: 信息流
     */
    @Override
    public void success(JSONObject jsonObject, int type) {
        // Parses the response with Gson. Types 0 and 2 use the value list of the first data entry,
        // while type 1 gets every entry. Type 2 stores the adverts, marks them arrived and tries
        // the merge.
        try {
            List<AdvertEntity.DataBean> adList = new Gson().fromJson(jsonObject.toString(), AdvertEntity.class).getData();
            if (adList != null && adList.size() > 0) {
                List<AdvertEntity.DataBean.ValueBean> list = adList.get(0).getValue();
                switch (type) {
                    case 0:
                        initBanner(list);
                        break;
                    case 1:
                        initGuidAdvert(adList);
                        break;
                    case 2:
                        value = list;
                        netsuc[1] = true;
                        initListAdvert();
                        break;
                }
            } else {
                // Empty data clears the feed adverts but leaves the arrival flag as it was.
                this.value = null;
                initListAdvert();
            }
        } catch (Exception e) {
            // On a parse failure, only the feed slot is marked done with no adverts, so news
            // loading is not held back. Banner and guide failures are dropped silently.
            if (type == 2) {
                netsuc[1] = true;
                this.value = null;
                initListAdvert();
            }
        }
    }

    /**
     * 设置引导页广告位信息
     */
    private void initGuidAdvert(List<AdvertEntity.DataBean> list) {

        // Sorts the data entries by their key into the top banner list, the single middle advert
        // and the discount strip. A key that appears twice keeps its last entry.
        try {
            List<AdvertEntity.DataBean.ValueBean> bannerList = null;
            List<AdvertEntity.DataBean.ValueBean> advertImgList = null;
            List<AdvertEntity.DataBean.ValueBean> discountList = null;

            for (AdvertEntity.DataBean entity : list) {
                switch (entity.getData()) {
                    case "gc":
                        bannerList = entity.getValue();
                        break;
                    case "gmf":
                        advertImgList = entity.getValue();
                        break;
                    case "ggag":
                        discountList = entity.getValue();
                        break;
                }
            }

            //设置广告栏
            List<String> imgUrls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            if (bannerList != null && bannerList.size() > 0) {
                for (AdvertEntity.DataBean.ValueBean entity : bannerList) {
                    titles.add("");
                    imgUrls.add(entity.getImgSrc());
                }
            }
            final String[] imgs = imgUrls.toArray(new String[imgUrls.size()]);
            final String[] titlesArr = titles.toArray(new String[titles.size()]);
            // The guide banner is always made visible, even with no images. Its height is 0.375 of
            // the width, so 1080 px gives 405 px.
            banner.setVisibility(View.VISIBLE);
            final List<AdvertEntity.DataBean.ValueBean> finalBannerList = bannerList;
            double height = 0.375 * size.x;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, (int) height);
            banner.setLayoutParams(params);
            banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(Banner.CENTER);
            banner.setBannerTitle(titlesArr);
            banner.setImages(imgs);
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int i) {
                    // Subtracts one from the banner position, as the feed banner does, before
                    // indexing the banner list.
                    AdvertClickUtil.click(finalBannerList.get(i - 1), getActivity());
                }
            });

            //设置中间
            if (advertImgList != null && advertImgList.size() > 0) {
                AdvertEntity.DataBean.ValueBean entity = advertImgList.get(0);
                final List<AdvertEntity.DataBean.ValueBean> finalAdvertImgList = advertImgList;
                String url = entity.getImgSrc();
                int isHtml = entity.getfIsHtml();

                // fIsHtml 2 shows the image URL, 4 shows the HTML body, and any other value hides
                // the slot. Clicks always open the list's first entry.
                if (isHtml == 2) {
                    //显示图片类型
                    v_ad1.setType(0);
                    v_ad1.setImgData(url, entity.getfWidth(), entity.getfHeight(), entity.getfAdId());
                    v_ad1.setVisibility(View.VISIBLE);
                } else if (isHtml == 4) {
                    //显示网页类型
                    v_ad1.setType(1);
                    v_ad1.setImgData(entity.getfHtml(), entity.getfWidth(), entity.getfHeight(), entity.getfAdId());
                    v_ad1.setVisibility(View.VISIBLE);
                } else {//其他类型不显示广告
                    v_ad1.setVisibility(View.GONE);
                }

                v_ad1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvertClickUtil.click(finalAdvertImgList.get(0), getActivity());
                    }
                });

            }

            //设置特惠栏
            if (discountList != null && discountList.size() > 0) {
                // Discount adverts fill the horizontal list, and the section is shown only when at
                // least one exists; here the click position indexes the list directly, with no
                // offset.
                final List<AdvertEntity.DataBean.ValueBean> finalDiscountList = discountList;
                RecyclerViewArticlesAdapter adapter = new RecyclerViewArticlesAdapter(mContext, discountList);
                adapter.setOnItemClickListener(new RecyclerViewArticlesAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        AdvertClickUtil.click(finalDiscountList.get(position), getActivity());
                    }
                });
                mRecyclerView.setAdapter(adapter);
                mArticleView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Any error here leaves the parts already set in place and is printed.
            e.printStackTrace();
        }

    }

    @Override
    public void failure(int type) {
        // A feed-advert failure marks adverts as done without triggering a merge. The next merge
        // attempt comes when news arrives.
        if (type == 2) {
            netsuc[1] = true;
        }
    }

    /**
     * 刷新控件回调
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refetches guide data and adverts, and stops the spinner after 5 s in case no
            // callback has stopped it.
            getGuide();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSwipeLayout.setRefreshing(false);
                }
            }, 5000);
        }
    };

    @Override
    public void setSwiperLayoutRefreshing(boolean aBoolean) {
        // Lets the presenter drive the guide spinner; it expects mSwipeLayout to exist, which is
        // only true in the guide mode.
        mSwipeLayout.setRefreshing(aBoolean);
    }

    /**
     * 滑动到底部加载更多
     */
    void onScrollToBottom() {
        // Opens the full news list and logs event 120200.
        startActivity(Utils.getMyIntent(getActivity(), ListNewsActivity.class, 120200));
        userEventTrack(120200);
    }

    /**
     * 界面不可见时，释放掉所有播放的视频
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every video player when the fragment pauses.
        JCVideoPlayer.releaseAllVideos();
    }
}

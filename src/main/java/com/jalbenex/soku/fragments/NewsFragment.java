/*
 * Shows one channel of a news pager in one of three forms, chosen from its arguments. A non-empty
 * URL gives a configured WebView page. Channel 18 gives a guide page of categories, articles and
 * ads. Any other channel gives a pull-to-refresh news list with a banner header, a collapsible
 * weather or float header, and native ads spliced between the rows. The presenter answers through
 * setREntity, setMore and setRefreshFinished, while AdvertManager answers through success or
 * failure, in either order. The two netsuc flags therefore hold back initBanner and initListAdvert
 * until both sides have replied. The news list is shared by the adapter, the click handlers and
 * the ad splicer, and newsId is its paging cursor.
 */
package com.jalbenex.soku.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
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
import com.jalbenex.soku.activity.NewsAdActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.adapter.NewsListAdapter;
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
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.ElasticScrollView;
import com.jalbenex.soku.view.LoadSwipeRefreshLayout;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.NoInterestDialog;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;
import com.jalbenex.soku.view.gridviewpager.GridViewPager;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the presenter's view, as the target of the row "no interest" menu and its dialog, as the
 * retry listener for the state layout's fail view, and as the listener for ad requests, so most
 * entry points here are callbacks, not calls made by this class.
 */
public class NewsFragment extends ViewPagerFragment implements IFNewsInterface, NoInterestClickListener, NoInterestDialog.NoInterestDialogListener, StateLayout.StateLayoutBtListener,AdvertDataLitener {

    /**
     * Also used as a request key prefix, joined with channel_id and, for paging, a "more" suffix,
     * so each channel's refresh and load-more requests get distinct keys.
     */
    private static final String TAG = "NewsFragment";
    private View view;
    /**
     * Channel title from the arguments. getTitle returns it, and the web client checks it for a
     * word that keeps the header bar hidden.
     */
    private String text;
    /**
     * Rows backing NewsListAdapter: news items and spliced ad entries in display order. Indexes
     * here are list positions minus header count, and the "no interest" callbacks use them
     * directly.
     */
    private List<NewsFormatEntity> news = new ArrayList<>();
    /**
     * 1 表示列表已初始化
     */
    private int isInit = 0;
    /**
     * Created only in list mode and guide mode; showDialog and hideDialog go through it.
     */
    LoadingDialog loadingDialog;
    TextView tvNotify;
    private StateLayout sl;
    private PullToRefreshWhiteHeaderListView mListView;

    ElasticScrollView scrollView;
    private WebView wv;
    RadioGroup tab;
    Banner banner;
    //当前新闻生效的id
    private int newsId = 0;
    /**
     * A non-empty value selects web mode in setData and onStateLayoutClick.
     */
    private String url;// url

    /**
     * Header view for the float or weather strip, inflated once and re-added by initRate. Its
     * container stays at height 0 until a float ad URL is known.
     */
    private View weatherview;
    private WebView rateWebView;
    //广告位ID
    private int rateAdId;
    //广告名字
    private String rateTitle;
    //广告路由
    private String rateUrl;

    /**
     * Created in onCreate, before onCreateView runs setData, so the first initData or getGuide
     * always has a presenter.
     */
    private FNewsPresenter presenter;

    GridViewPager mGridViewPager;
    /**
     * Used only to read the screen size into size.
     */
    Display display;
    /**
     * Banner header built in code and added to the list by initBanner. Its height is half the
     * screen width.
     */
    private Banner slideImg;
    /**
     * 推荐频道实体类
     */
    private NewsAllListEntity rEntity;
    /**
     * 更多实体类
     */
    private NewsAllListEntity moreEntity;

    /** **************************导航页************************************* **/

    LoadSwipeRefreshLayout mSwipeLayout;

    /**
     * Horizontal list of guide article ads, filled by initGuidAdvert.
     */
    RecyclerView mRecyclerView;

    /**
     * Guide middle ad, sized in setGuideView and filled by initGuidAdvert.
     */
    AdvertImgView v_ad1;

    NoScrollListView lvNew;
    /**
     * Banner ads from the "nsc" slot, kept so initBanner can merge them into the banner whenever
     * it runs again.
     */
    private List<AdvertEntity.DataBean.ValueBean> bannervalue;

    private GuidePageEntity guideEntity;

    /**
     * On the guide page, dataList is the one list the adapter holds. The tab listener swaps the
     * contents of newList or hotList into it instead of replacing the adapter.
     */
    List<ArticlesListEntity> newList;
    List<ArticlesListEntity> hotList;
    List<ArticlesListEntity> dataList;
    GuideArticlesAdapter newAdapter;

    /**
     * Built in setGuideView and attached to every new GuideArticlesAdapter made in
     * showGuideRecommand.
     */
    GuideArticlesAdapter.OnItemSelectListener myListener;

    /**
     * 频道id
     */
    int channel_id;

    ProgressBar mProgressBar;
    /**
     * Bar with back and home buttons over the WebView. It is hidden on the home page and shown
     * after navigating away.
     */
    RelativeLayout rlWvHeader;
    TextView tvWvBack;
    TextView tvWvHome;

    /**
     * 新闻适配器
     */
    private NewsListAdapter newsAdapter;

    String bbsurl = "http://bbs.portal.example/forum.php?tmobile=1";
    String friendUrl = "http://friends.portal.example/wap";

    /**
     * Copy of url, compared against the current page to decide whether the back and home bar is
     * shown.
     */
    String homeUrl;

    /**
     * 插入到banner中的广告位置
     */
    private List<Integer> bannerlist = new ArrayList<>();


    public NewsFragment() {
        // Required empty public constructor
    }

    /**
     * 监测频道开始时间
     */
    private long startTime = 0;

    /**
     * Measures time on this channel in whole seconds. Becoming visible stores the start time.
     * Becoming hidden reports channel_id and that start through userPageTrack, then resets to 0,
     * so two hides in a row report only once. A hide with no recorded start reports nothing.
     */
    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        if (isVisibleToUser) {
            startTime = System.currentTimeMillis() / 1000;
        }else{
            if(startTime != 0 )
                userPageTrack(channel_id, 0, startTime, 110076, 0);
            startTime = 0;
        }
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
    }

    /**
     * Returns the "text" argument, or an empty string when the fragment had no arguments.
     */
    public String getTitle() {
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate. A missing bundle gives empty strings and
        // channel 0, which leads to list mode. A missing "url" key gives null, which
        // TextUtils.isEmpty also treats as empty.
        Bundle bd = getArguments();
        text = bd != null ? bd.getString("text") : "";
        url = bd != null ? bd.getString("url") : "";
        channel_id = bd != null ? bd.getInt("id", 0) : 0;
        super.onCreate(savedInstanceState);
        presenter = new IFNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the root's XML layout params are not applied at this
        // point. The state layout inside is what each mode swaps content into.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news, null);
        sl = (StateLayout) view.findViewById(R.id.sl);
        setData();

        return view;
    }

    /**
     * Builds the UI for one of three modes. It runs on every onCreateView, so a recreated view
     * gets a fresh WebView, guide page or list. In list mode it also triggers the first data load.
     */
    public void setData() {
        /**
         * 如果URL不为空
         */
        if (!TextUtils.isEmpty(url)) {
            LogUtil.d(url);
            homeUrl = url;//首页url

            // Replaces the state layout's content with the web layout. The views below must be
            // looked up after this call, inside sl.
            sl.setContentView(R.layout.fragment_news_2);
            wv = (WebView) sl.findViewById(R.id.mwv);
            wv.setVisibility(View.VISIBLE);
            tvWvBack = (TextView) sl.findViewById(R.id.tv_wv_back);
            tvWvHome = (TextView) sl.findViewById(R.id.tv_wv_home);

            rlWvHeader = (RelativeLayout) sl.findViewById(R.id.rl_wv_header);
            mProgressBar = (ProgressBar) sl.findViewById(R.id.mProgressBar);
            WebSettings settings = wv.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            // 设置webView支持javascript脚本
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setJavaScriptEnabled(true);// 支持JavaScript脚本
            // Exposes JsInterface to page scripts under the name "JSAPP", so pages can open the
            // share sheet. JavaScript must be enabled on the line above for the page to reach it.
            wv.addJavascriptInterface(new JsInterface(), "JSAPP");
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(true); // 设置允许访问文件数据
            settings.setDisplayZoomControls(false);
            settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
            settings.setUseWideViewPort(true); // 支持双击
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
            settings.setSavePassword(true); // 保存密码
            settings.setSaveFormData(true); // 保存表单数据

            settings.setDomStorageEnabled(true); // 启用或禁用DOM缓存
            // 设置优先级
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);


            // The cache mode is picked once, at setup. Without a network, pages come from cache
            // when present and fall back to the network otherwise.
            if (Utils.isNetworkConnected()) {
                // 根据cache-control获取数据。
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                // 没网，则从本地获取，即离线加载
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            // 开启database storage API功能
            settings.setDatabaseEnabled(true);
            // A single directory under the app cache dir serves both the database path and the
            // application cache path.
            String cacheDirPath = mContext.getCacheDir().getAbsolutePath()
                    + "/ba/webcache";
            // 设置数据库缓存路径
            settings.setDatabasePath(cacheDirPath);
            // 设置Application caches缓存目录
            settings.setAppCachePath(cacheDirPath);
            // 开启Application Cache功能
            settings.setAppCacheEnabled(true);

            wv.requestFocus();
            try {
                // Any failure here is only printed, and the state layout keeps whatever view it
                // showed.
                wv.setWebChromeClient(new MyChromeClient());
                wv.setWebViewClient(client);
                wv.loadUrl(homeUrl);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Back only acts when history exists. After going back, the bar is hidden when the
            // original URL equals homeUrl and shown otherwise.
            tvWvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wv.canGoBack()) {
                        wv.goBack();
                        if (homeUrl.equals(wv.getOriginalUrl())) {
                            rlWvHeader.setVisibility(View.GONE);
                        } else {
                            rlWvHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Home always reloads homeUrl and hides the bar, whatever the history.
            tvWvHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wv.loadUrl(homeUrl);
                    rlWvHeader.setVisibility(View.GONE);
                }
            });
            // Long presses on the page reach onCreateContextMenu, which copies link targets.
            registerForContextMenu(wv);
        } else {

            // Channel 18 has its own guide layout and loads its data through getGuide, not
            // initData.
            if (channel_id == 18) {
                sl.setContentView(R.layout.fragment_guide);
                setGuideView();
            } else {
                // Clearing first keeps rows from an earlier view out of the new list.
                news.clear();
                sl.setContentView(R.layout.fragment_news_3);
                tvNotify = (TextView) view.findViewById(R.id.tv_notify);
                mListView = (PullToRefreshWhiteHeaderListView) view.findViewById(R.id.mListView);

                slideImg = new Banner(mContext);
                display = getActivity().getWindowManager().getDefaultDisplay();
                display.getSize(size);
                // The banner is as wide as the screen and half as tall, so a 1080 px wide screen
                // gives a 1080 by 540 banner.
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(size.x, (int) (0.5 * size.x));
                slideImg.setLayoutParams(lp);
                //设置banner样式
                slideImg.isAutoPlay(true);
                slideImg.setBannerStyle(Banner.CIRCLE_INDICATOR_TITLE);
                slideImg.setIndicatorGravity(Banner.RIGHT);
                slideImg.setDelayTime(5000);
                slideImg.setmIndicatorMargin(4);
                slideImg.setmIndicatorHeight(12);
                slideImg.setmIndicatorWidth(12);
                slideImg.showShadow(true);

                weatherview = View.inflate(getActivity(), R.layout.layout_rate_weather, null);
                // The weather container starts collapsed. initRate gives it 38 dp only once a
                // float ad URL exists.
                weatherview.findViewById(R.id.ct_weather).getLayoutParams().height = 0;


                loadingDialog = new LoadingDialog(mContext);
                display = getActivity().getWindowManager().getDefaultDisplay();
                // A 1 dp transparent divider leaves a small gap between rows without drawing a
                // line.
                mListView.setDividerHeight(DensityUtils.dip2px(mContext, 1f));
                mListView.setDivider(ContextCompat.getDrawable(mContext, R.color.transparent));
                mListView.setOnScrollListener(onScrollListener);
                mListView.setOnRefreshListener(onRefreshListener);
                mListView.setOnItemClickListener(onItemClickListener);
                // When a row is recycled, every image slot it may hold is cleared: single image,
                // three-image row, large image and video thumbnail. This releases the drawables
                // before the row is reused. Rows lacking a slot return null and are skipped, and
                // any other exception is only printed.
                mListView.setRecyclerListener(new AbsListView.RecyclerListener() {

                    @Override
                    public void onMovedToScrapHeap(View view) {

                        try {
                            ImageView iv_img_news = (ImageView) view.findViewById(R.id.iv_img_news);
                            if (iv_img_news != null)
                                iv_img_news.setImageDrawable(null);
                            //三张图片
                            ImageView iv_img_1 = (ImageView) view.findViewById(R.id.iv_img_1);
                            if (iv_img_1 != null)
                                iv_img_1.setImageDrawable(null);

                            ImageView iv_img_2 = (ImageView) view.findViewById(R.id.iv_img_2);
                            if (iv_img_2 != null)
                                iv_img_2.setImageDrawable(null);

                            ImageView iv_img_3 = (ImageView) view.findViewById(R.id.iv_img_3);
                            if (iv_img_3 != null)
                                iv_img_3.setImageDrawable(null);

                            ImageView iv_img_img = (ImageView) view.findViewById(R.id.iv_img_img);

                            if (iv_img_img != null)
                                iv_img_img.setImageDrawable(null);
                            JCVideoPlayerStandard videoplayer = (JCVideoPlayerStandard) view.findViewById(R.id.videoplayer);
                            if (videoplayer != null)
                                videoplayer.thumbImageView.setImageDrawable(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Marks the list as built.
                isInit = 1;

                // Starts the recommendation and ad requests. The refresh-complete call then resets
                // the pull header's state.
                initData();
                mListView.onRefreshComplete();
            }


        }
    }

    /**
     * Only long presses on a link anchor do anything. The link target becomes the clipboard text
     * and a toast confirms it. Other hit types still get the default menu from super.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();

        // 长按链接时复制链接地址
        if (result != null && result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            String url = result.getExtra();
            LogUtil.d(url);

            ClipboardManager mClipboardManager = ((ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE));
            mClipboardManager.setText(url);
            ToastUtil.show(mContext, "链接已复制到剪贴板");
        }
    }

    /**
     * Screen size in pixels, filled by display.getSize and read by banner sizing and the guide ad
     * height.
     */
    Point size = new Point();

    /**
     * 提示更新
     */
    private void initNotify(final int count) {
        // tvNotify exists only in list mode, so in the other modes this returns at once.
        if (tvNotify == null) return;
        // One second after the call, the count is written into the update pattern and the label is
        // shown. Three seconds after that it is hidden again.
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

    @Override
    public void setRefreshFinished() {
        if (news == null || news.size() == 0) {
            sl.showFailView("网络出错了", this);
        }
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        if (mSwipeLayout != null)
            mSwipeLayout.setRefreshing(false);
    }

    /**
     * Clearing netsuc[0] keeps initListAdvert from splicing ads into the old rows until the new
     * recommendation arrives. netsuc[1] is left as is.
     */
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            netsuc[0] = false;
            initData();
        }
    };

    /**
     * 网络结果
     * 0推荐，1banner
     */
    private boolean[] netsuc = new boolean[2];

    /**
     * Resets the ad splice cursor to index 6 and the ad count to 0, because showRecommand rebuilds
     * the rows from scratch. It then requests the recommendation and the three ad slots as
     * separate requests. Replies reach success or failure in any order, and headerSize restarts at
     * 1 before headers are added again.
     */
    private void initData() {
        nativeCurrentindex = 6;
        nativeAdCount = 0;
        presenter.recommand(TAG + channel_id, getActivity(),channel_id);
        //fut浮标 nsc焦点 nf信息流
        AdvertManager manager = new AdvertManager(getActivity(), "fut",channel_id,0, this);
        manager.go();
        AdvertManager manager1 = new AdvertManager(getActivity(), "nsc",channel_id,0, this);
        manager1.go();
        AdvertManager manager2 = new AdvertManager(getActivity(), "nf",channel_id,0, this);
        manager2.go();
        headerSize = 1;
    }

    /**
     * Handles row taps. With more than two headers, position 2 is ignored. Otherwise the header
     * count is subtracted to index news: with two headers, position 5 opens news[3]. Ad rows go to
     * AdvertClickUtil. show_type 6 opens the video screen, 4 opens the picture screen, and
     * anything else the common article screen, each under the same tracking code.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (headerSize > 2 && position == 2) {

            } else {
                NewsFormatEntity model = news.get(position - mListView.getHeaderViewsCount());
                if (model.isAd()) {
                    AdvertClickUtil.click(model.getAdid(), model.getAd_url(), model.getAd_html(), model.getModel_id(), model.getNews_id(), getActivity());
                } else {
                    if (6 == model.getShow_type()) {

                        startActivity(Utils.getMyIntent(NewsVideoActivity
                                .getIntent2Me(mContext, model.getKeywords(), model.getNews_id(), model.getModel_id()), 120220));
                        userEventTrack(120220);
                    } else if (4 == model.getShow_type()) {

                        startActivity(Utils.getMyIntent(NewsPicsActivity
                                .getIntent2Me(mContext, model.getKeywords(), model.getNews_id(), model.getModel_id()), 120220));
                        userEventTrack(120220);
                    } else {
                        startActivity(Utils.getMyIntent(NewsCommonActivity
                                .getIntent2Me(mContext, model.getNews_id(), model.getModel_id()), 120220));
                        userEventTrack(120220);
                    }
                }
            }
        }
    };
    /**
     * Loads the next page only when scrolling stops with the adapter's last position, footer
     * included, visible. A fling that only passes the end does not trigger it.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // getCount includes header and footer views, so the comparison uses full list
            // positions, not news indexes.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                loadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    /**
     * Clears the rows and the paging cursor, since the next onCreateView rebuilds everything. A
     * WebView is hidden, emptied and destroyed, then set to null so later callbacks see no view.
     * Exceptions during teardown are ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //清除新闻缓存
        news.clear();
        newsId = 0;
        try {
            if (null != wv) {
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
    protected void lazyLoad(){
    }

    @Override
    protected void onVisible(){
        super.onVisible();
    }

    @Override
    protected void onInvisible(){
        super.onInvisible();
    }

    /**
     * 注册用户
     */
    private void signUp(String jsonString, String str) {
        // Forwards to the presenter with the host activity.
        presenter.signUp(getActivity(), jsonString, str);
    }

    /**
     * 用户登录
     */
    @Override
    public void signIn(String jsonString, String str) {
        // Presenter view method; forwards the sign-in data to the presenter with the host
        // activity.
        presenter.signIn(getActivity(), jsonString, str);
    }


    @Override
    public void setREntity(NewsAllListEntity rEntity) {
        this.rEntity = rEntity;
        showRecommand();
    }

    @Override
    public void setMore(NewsAllListEntity moreEntity) {
        this.moreEntity = moreEntity;
        showMore();
    }

    /**
     * Banner news items from the recommendation, rebuilt on each showRecommand.
     */
    private List<NewsFrontTopEntity> topList = new ArrayList<>();

    /**
     * Set false by the web client's error callback so onPageFinished keeps the fail view on
     * screen. Reset to true on retry.
     */
    private boolean iswvsucced = true;


    @Override
    public void showRecommand() {

        netsuc[0] = true;
        topList.clear();
        news.clear();


        // getTop must not be null here; an empty top list leaves netsuc[1] to the ad reply or
        // failure.
        topList.addAll(rEntity.getTop());
        if (topList.size() > 0) {
            netsuc[1] = true;
        }
        initBanner();
        // Passing 0 adds to headerSize. It also makes a float URL that arrived before the
        // recommendation take effect now.
        initRate(0, "", "");

        if (rEntity.getNews() != null && rEntity.getNews().size() > 0) {

            for (NewsAllEntity entity : rEntity.getNews()) {
                // Entries with neither a name nor a title are dropped. newsId keeps the id of the
                // last non-ad entry kept, to serve as the next page's cursor.
                if (entity != null && (!TextUtils.isEmpty(entity.getF_name()) || !TextUtils.isEmpty(entity.getF_title()))) {
                    NewsFormatEntity model = new NewsFormatEntity(entity);
                    news.add(model);
                    if (!model.isAd()) {
                        newsId = model.getNews_id();
                    }
                }
            }
            newsAdapter = new NewsListAdapter(getActivity(), this, news);
            mListView.setAdapter(newsAdapter);
            // Compared against the raw count, before filtering. A page of 12 entries shows the
            // no-more footer, while 18 or more keeps the load-more footer.
            if (rEntity.getNews().size() < 18) {
                mListView.setFootNoMoreState();
            } else {
                mListView.setFootVisible();
            }
        } else {
            mListView.setFootNoMoreState();
        }
        // An empty result shows the empty view instead of the content.
        if (news.size() > 0) {
            sl.showContentView();
        } else {
            sl.showEmptyView("没有数据");
        }

        newsAdapter = new NewsListAdapter(getActivity(), this, news);
        mListView.setAdapter(newsAdapter);
        // Runs only after both flags are set. It splices ads into the new rows starting at index
        // 6.
        initListAdvert();
    }

    /**
     * Counts headers added since the last reset, starting at 1. Row taps read it to skip position
     * 2.
     */
    private int headerSize = 1;

    /**
     * 天气
     */
    private void initRate(int id, String url, String title) {
        if (rEntity == null) return;
        List<WeatherEntity> weatherList = rEntity.getWeather();
        boolean ishasWeather = weatherList != null && weatherList.size() != 0;

        if (id == 0) {
            // Only the call from showRecommand passes 0. Calls from success pass the ad id and do
            // not add to the count.
            headerSize++;
        }

        // The header is removed before being added back, so repeated calls never stack two copies.
        mListView.removeHeaderView(weatherview);

        rateWebView = (WebView) weatherview.findViewById(R.id.web_view);
        rateWebView.getSettings().setJavaScriptEnabled(true);
        rateWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        rateWebView.getSettings().setBuiltInZoomControls(false);
        rateWebView.getSettings().setDisplayZoomControls(false);
        mListView.addHeaderView(weatherview);

        // Without weather data in the recommendation the float URL is dropped. The empty URL is
        // then loaded and the strip keeps height 0.
        if (!ishasWeather) {
            rateUrl = "";
        }
        if (!TextUtils.isEmpty(rateUrl)) {
            weatherview.findViewById(R.id.ct_weather).getLayoutParams().height = DensityUtils.dip2px(38f);
        }

        rateWebView.loadUrl(rateUrl);
        if (!TextUtils.isEmpty(rateUrl)) {
            // An exposure is reported only when a URL is actually shown.
            AdvertClickUtil.uploadExposureAction(mContext, rateAdId);
        }
        // Any navigation to a URL other than rateUrl counts as an ad click and is handed to
        // AdvertClickUtil. Returning true keeps the small WebView on its original page.
        rateWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!rateUrl.equals(url)) {
                    AdvertClickUtil.click(mContext, rateAdId, url, rateTitle);
                }
                return true;
            }
        });

        weatherview.invalidate();
    }


    /**
     * 初始化banner
     */
    private void initBanner() {
        if (netsuc[0] && netsuc[1]) {

            mListView.removeHeaderView(slideImg);
            final List objects = new ArrayList<>();
            //设置标题集合（当banner样式有显示title时）
            List images = new ArrayList();
            List titles = new ArrayList();
            List<String> tagList = new ArrayList<>();

            if (topList != null && topList.size() > 0) {
                for (NewsFrontTopEntity entity : topList) {
                    objects.add(entity);
                    titles.add("" + entity.getF_title());
                    images.add(entity.getF_show_image());

                    int flag = entity.getF_is_active();
                    int vote = entity.getF_is_vote();
                    // Tag per news item: active items get the activity tag, vote items the vote
                    // tag, others an empty tag. The active flag wins when both are set.
                    if (flag != 0) {
                        tagList.add("活动");
                    } else if (vote != 0) {
                        tagList.add("投票");
                    } else {
                        tagList.add("");
                    }

                }
            }

            /**动态广告**/
            if (bannervalue != null && bannervalue.size() > 0) {
                int pos;
                bannerlist.clear();
                for (AdvertEntity.DataBean.ValueBean bean : bannervalue) {
                    // fSeq counts from 1, so it is shifted to a list index. With four news items,
                    // fSeq 3 inserts at index 2. fSeq 0 or 1 gives index 0, and fSeq 9 gives an
                    // index past the end; both are appended at index 4.
                    pos = bean.getfSeq();
                    // banner位置从第一个开始算，所以减一
                    pos = pos > 0 ? pos - 1 : pos;
                    if (pos <= 0 || pos >= objects.size()) {
                        pos = objects.size();
                        objects.add(bean);
                        bannerlist.add(pos);
                        titles.add("" + bean.getTitle());
                        images.add(bean.getImgSrc());
                        // Link type 2 takes the activity tag, 1 the vote tag, any other value the
                        // promotion tag.
                        int adtype = bean.getfLinkType();
                        if (adtype == 2) {
                            tagList.add(pos, "活动");
                        } else if (adtype == 1) {
                            tagList.add(pos, "投票");
                        } else {
                            tagList.add(pos, "推广");
                        }
                    } else {
                        objects.add(pos, bean);
                        bannerlist.add(pos);
                        titles.add(pos, "" + bean.getTitle());
                        images.add(pos, bean.getImgSrc());
                        int adtype = bean.getfLinkType();
                        if (adtype == 2) {
                            tagList.add(pos, "活动");
                        } else if (adtype == 1) {
                            tagList.add(pos, "投票");
                        } else {
                            tagList.add(pos, "推广");
                        }
                    }
                    // An exposure is reported for every banner ad placed, whether it was inserted
                    // or appended.
                    AdvertClickUtil.uploadExposureAction(mContext, bean.getfAdId());
                }
            }
            if (titles.size() > 0) {
                slideImg.setBannerTagList(tagList);
                slideImg
                        .setBannerTitle((String[]) titles
                                .toArray(new String[titles.size()]));
                slideImg
                        .setImages((String[]) images.toArray(new String[images.size()]));
                slideImg
                        .setOnBannerClickListener(new Banner.OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(View view, int position) {
                                // Banner positions start at 1 here, so position 1 maps to
                                // objects[0].
                                Object object = objects.get(position - 1);
                                if (object instanceof AdvertEntity.DataBean.ValueBean) {
                                    AdvertClickUtil.click((AdvertEntity.DataBean.ValueBean) object, getActivity());
                                } else {
                                    NewsFrontTopEntity entity = (NewsFrontTopEntity) object;
                                    try {
                                        //0表示广告

                                        if (entity.getF_info_id() == 0) {
                                            if (entity.getF_url().length() >= 10) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(entity.getF_url()));
                                                try {
                                                    startActivity(Utils.getMyIntent(intent, 120219));
                                                    userEvent(120219);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                startActivity(Utils.getMyIntent(
                                                        NewsAdActivity.getIntent2Me(mContext,
                                                                "" + entity.getF_title(), "" + entity.getF_script(), ""
                                                                        + entity.getF_source(), entity.getF_url()), 120219));
                                                userEventTrack(120219);
                                            }
                                        } else if (8 == entity.getModelid()) {
                                            startActivity(Utils.getMyIntent(NewsVideoActivity
                                                    .getIntent2Me(mContext, entity.getKeywords(), entity.getF_info_id(), entity.getModelid()), 120219));
                                            userEventTrack(120219);
                                        } else if (4 == entity.getModelid()) {
                                            startActivity(Utils.getMyIntent(NewsPicsActivity
                                                    .getIntent2Me(mContext, entity.getKeywords(), entity.getF_info_id(), entity.getModelid()), 120219));
                                            userEventTrack(120219);
                                        } else {
                                            startActivity(Utils.getMyIntent(NewsCommonActivity
                                                    .getIntent2Me(mContext, entity.getF_info_id(), entity.getModelid()), 120219));
                                            userEventTrack(120219);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                //轮播图
                mListView.addHeaderView(slideImg);
                // Counted on every build, including rebuilds that replace the previous banner
                // header.
                headerSize++;

            }

        }

    }

    /**
     * Clearing netsuc[0] pauses ad splicing until the page arrives. The request key adds a "more"
     * suffix so it differs from the refresh request, and newsId is sent as the cursor.
     */
    void loadMore() {

        netsuc[0] = false;
        presenter.getMore(TAG + channel_id + "more", getActivity(),newsId,channel_id);
    }

    @Override
    public void showMore() {

        if (moreEntity == null || moreEntity.getNews() == null
                || moreEntity.getNews().size() <= 0) {
            mListView.setFootNoMoreState();
            return;
        }
        if (moreEntity.getNews().size() > 0) {
            for (NewsAllEntity entity : moreEntity.getNews()) {
                if (entity != null && (!TextUtils.isEmpty(entity.getF_name()) || !TextUtils.isEmpty(entity.getF_title()))) {
                    NewsFormatEntity model = new NewsFormatEntity(entity);
                    news.add(model);
                    if (!model.isAd()) {
                        newsId = model.getNews_id();
                    }
                }
            }
            // Setting the flag lets initListAdvert continue from the saved splice index, so the
            // new rows get ads every 7 places just as the first page did.
            netsuc[0] = true;
            initListAdvert();

            // Like the first page, fewer than 18 raw entries means the end was reached.
            if (moreEntity.getNews().size() < 18) {
                mListView.setFootNoMoreState();
            } else {
                mListView.setFootVisible();
            }
        } else {
            mListView.setFootNoMoreState();
        }

    }

    @Override
    public void showDialog() {
        // loadingDialog exists only in list mode and guide mode.
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {
        loadingDialog.hideDialog();
    }

    @Override
    public void noInterestclick(int position, View view) {
        NoInterestDialog noInterestDialog = new NoInterestDialog(getActivity(), view,
                news.get(position).getSource(), news.get(position).getKeywords(),
                position, 310, this);
        final MainActivity activity = (MainActivity) getActivity();
        activity.setGrayBg(true);

        noInterestDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
    public void noInterestclick(ArrayList list, int position) {

        NewsOtherBlackModel model = new NewsOtherBlackModel();
        model.netRequest(news.get(position).getNews_id(),
                news.get(position).getKeywords(), list, news
                        .get(position).getSource(), 0, null);
        news.remove(position);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * 网络不好,点击重新加载
     */
    @Override
    public void onStateLayoutClick() {

        if (!TextUtils.isEmpty(url)) {
            homeUrl = url;//首页url
            wv = (WebView) sl.findViewById(R.id.mwv);
            tvWvBack = (TextView) sl.findViewById(R.id.tv_wv_back);
            tvWvHome = (TextView) sl.findViewById(R.id.tv_wv_home);
            rlWvHeader = (RelativeLayout) sl.findViewById(R.id.rl_wv_header);
            mProgressBar = (ProgressBar) sl.findViewById(R.id.mProgressBar);
            iswvsucced = true;
            WebSettings settings = wv.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            // 设置webView支持javascript脚本
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setJavaScriptEnabled(true);// 支持JavaScript脚本
            wv.addJavascriptInterface(new JsInterface(), "JSAPP");
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(true); // 设置允许访问文件数据
            settings.setDisplayZoomControls(false);
            settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
            settings.setUseWideViewPort(true); // 支持双击
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
            settings.setSavePassword(true); // 保存密码
            settings.setSaveFormData(true); // 保存表单数据

            settings.setDomStorageEnabled(true); // 启用或禁用DOM缓存
            // 设置优先级
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);


            if (Utils.isNetworkConnected()) {
                // 根据cache-control获取数据。
                settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                // 没网，则从本地获取，即离线加载
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }

            // 开启database storage API功能
            settings.setDatabaseEnabled(true);
            String cacheDirPath = mContext.getCacheDir().getAbsolutePath()
                    + "/ba/webcache";
            // 设置数据库缓存路径
            settings.setDatabasePath(cacheDirPath);
            // 设置Application caches缓存目录
            settings.setAppCachePath(cacheDirPath);
            // 开启Application Cache功能
            settings.setAppCacheEnabled(true);

            wv.requestFocus();
            try {
                wv.setWebChromeClient(new MyChromeClient());
                wv.setWebViewClient(client);
                wv.loadUrl(homeUrl);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            tvWvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wv.canGoBack()) {
                        wv.goBack();
                        if (homeUrl.equals(wv.getOriginalUrl())) {
                            rlWvHeader.setVisibility(View.GONE);
                        } else {
                            rlWvHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            tvWvHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wv.loadUrl(homeUrl);
                    rlWvHeader.setVisibility(View.GONE);
                }
            });
            registerForContextMenu(wv);
        } else {
            if(channel_id == 18) {
                sl.setContentView(R.layout.fragment_guide);
                setGuideView();
            }else{
                nativeCurrentindex = 6;
                nativeAdCount = 0;
                presenter.recommand(TAG + channel_id, getActivity(),channel_id);
                AdvertManager manager = new AdvertManager(getActivity(), "nsc,nf,fut",channel_id, 0, this);
                manager.go();
                headerSize = 1;
            }

        }
    }

    @Override
    public void success(JSONObject jo, int pos) {
        try {
            List<AdvertEntity.DataBean> data = new Gson().fromJson(jo.toString(), AdvertEntity.class).getData();
            if (data == null || data.size() <= 0) {
                nativeAdList = null;
                initListAdvert();
                return;
            }
            switch (pos) {
                case 0://首页
                    // Any list-mode ad reply, even one without banner ads, releases the banner and
                    // ad-splicing gate.
                    netsuc[1] = true;
                    List<AdvertEntity.DataBean.ValueBean> value;
                    for (AdvertEntity.DataBean bean : data) {
                        String action = bean.getData();
                        value = bean.getValue();
                        if ("nsc".equals(action)) {//首页焦点大图
                            if (value != null && value.size() > 0) {
                                bannervalue = value;
                                LogUtil.showLog("banner1", value.toString());
                                initBanner();
                            }
                        } else if ("fut".equals(action)) {//浮标
                            if (value != null && value.size() > 0) {
                                // Only the first float ad is used. Its id, title and URL are
                                // stored for initRate and its WebView client.
                                AdvertEntity.DataBean.ValueBean banner = value.get(0);
                                rateAdId = banner.getfAdId();
                                rateTitle = banner.getTitle();
                                rateUrl = banner.getSrcUrl();
                                initRate(rateAdId, rateUrl, rateTitle);
                            }
                        } else if ("nf".equals(action)) {
                            nativeAdList = value;
                            initListAdvert();
                        }
                    }
                    break;
                case 1://引导页
                    initGuidAdvert(data);
                    break;

            }
        } catch (Exception e) {
            // A parse failure for list mode is treated as "no ads". The gate is still released so
            // the recommendation can render without them.
            if (pos == 0) {
                netsuc[1] = true;
                nativeAdList = null;
                initListAdvert();
            }
        }


    }

    /**
     * Ads from the "nf" slot, used in round-robin and reshuffled each full pass.
     */
    private List<AdvertEntity.DataBean.ValueBean> nativeAdList;
    /**
     * Native ads inserted since the last reset; picks the next ad and decides when to reshuffle.
     */
    private int nativeAdCount = 0;
    /**
     * Index in news where the next native ad goes. It starts at 6 and advances by 7, so each ad is
     * followed by six news rows.
     */
    private int nativeCurrentindex = 6;

    /**
     * 展示列表广告
     */
    private void initListAdvert() {
        if (netsuc[0] && netsuc[1]) {
            if (nativeAdList != null && nativeAdList.size() > 0) {
                while (news.size() >= nativeCurrentindex) {
                    // Ads are chosen round-robin. With 3 ads, counts 0, 1 and 2 pick indexes 0, 1
                    // and 2, and count 3 picks index 0 again.
                    AdvertEntity.DataBean.ValueBean bean = nativeAdList.get(nativeAdCount % nativeAdList.size());
                    NewsFormatEntity entity = new NewsFormatEntity(bean);
                    news.add(nativeCurrentindex, entity);
                    nativeCurrentindex += 7;
                    nativeAdCount++;
                    AdvertClickUtil.uploadExposureAction(mContext, entity.getAdid());
                    // After each full pass, at counts 3, 6 and so on for 3 ads, the list is
                    // shuffled so the next pass comes in a new order.
                    if (nativeAdCount > 1 && nativeAdCount % nativeAdList.size() == 0) {
                        //数据用完了，需要洗牌
                        Collections.shuffle(nativeAdList);
                    }
                }
                newsAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void failure(int position) {
        if (0 == position) {
            netsuc[1] = true;
        }
    }


    /**
     * Drives the web page's progress bar: shown below 100 and hidden at 100. Title updates are
     * only passed on.
     */
    public class MyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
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

    WebViewClient client = new WebViewClient() {

        // Loads every link in this WebView instead of an outside browser. The bar is hidden on the
        // home URL, or always when the title contains "伙伴", and shown elsewhere.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            if (url.equals(homeUrl) || text.contains("伙伴")) {
                rlWvHeader.setVisibility(View.GONE);
            } else {
                rlWvHeader.setVisibility(View.VISIBLE);
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only shows the content when no error was flagged, so a failed load keeps its fail
            // view after the page finishes.
            if (iswvsucced)
                sl.showContentView();

            if (url.equals(homeUrl) || text.contains("伙伴")) {
                rlWvHeader.setVisibility(View.GONE);
            } else {
                rlWvHeader.setVisibility(View.VISIBLE);
            }
        }

        // The older error overload; it flags the failure and shows a retry message with this
        // fragment as the retry listener.
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            iswvsucced = false;
            sl.showFailView("请检查网络是否正常\n或确定您所在的地域是否支持加载网址！", NewsFragment.this);
        }
    };

    private void imageBrower(int position, String[] urls) {
        // Opens the image pager with the URL array and the index to start on.
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    /**
     * 供网页调用的JS接口
     */
    public class JsInterface {
        /**
         * 点击分享
         *
         * @param url
         * @param title
         * @param imgUrl
         */
        @JavascriptInterface
        public void onShareAppMessage(String url, String title, String imgUrl, String text) {
            // An empty description falls back to the title.
            share(url, title, imgUrl, TextUtils.isEmpty(text) ? title : text);
        }

        /**
         * Lets pages that pass no description call the bridge with three arguments. The bridge
         * picks the overload by argument count.
         */
        @JavascriptInterface
        public void onShareAppMessage(String url, String title, String imgUrl) {
            share(url, title, imgUrl, title);
        }

        /**
         * 分享
         *
         * @param url    页面url
         * @param title  标题
         * @param imgUrl 图片
         * @param text   描述
         */
        private void share(String url, String title, String imgUrl, String text) {
            try {

                // Methods exposed through addJavascriptInterface are called by WebView on a
                // background thread. The SDK is initialized on every share, then the one-key share
                // sheet is filled with the page's URL, title, image and text. Errors are only
                // printed.
                ShareSDK.initSDK(getActivity());
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
                oks.setTitle(title);
                // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
                oks.setTitleUrl(url);
                // text是分享文本，所有平台都需要这个字段
                oks.setText(text);
                // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
                oks.setImageUrl(imgUrl);
                // url仅在微信（包括好友和朋友圈）中使用
                oks.setUrl(url);
                // comment是我对这条分享的评论，仅在人人网和QQ空间使用
                oks.setComment(title);
                // site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite("示例资讯");
                // siteUrl是分享此内容的网站地址，仅在QQ空间使用
                oks.setSiteUrl(url);

                // 启动分享GUI
                oks.show(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pull-to-refresh on the guide page refetches everything. The spinner stops after 5 seconds at
     * most, or sooner once showGuideRecommand runs.
     */
    SwipeRefreshLayout.OnRefreshListener swipeListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getGuide();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSwipeLayout.setRefreshing(false);
                }
            }, 5000);
        }
    };

    /** **************************2.0************************************* **/
    private void setGuideView() {
        // In guide mode setData never created the dialog, so it is made here on first use.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);

        mSwipeLayout = (LoadSwipeRefreshLayout) sl.findViewById(R.id.swipe_container);
        scrollView = (ElasticScrollView) sl.findViewById(R.id.scroll_view);
        banner = (Banner) sl.findViewById(R.id.slide_img);

        v_ad1 = (AdvertImgView) sl.findViewById(R.id.v_ad1);
        lvNew = (NoScrollListView) sl.findViewById(R.id.lv_new);
        tab = (RadioGroup) sl.findViewById(R.id.radio_group);
        // Tab 1 fills dataList with newList and tab 2 with hotList, keeping the same adapter.
        // Before the first load dataList is null and taps do nothing.
        tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {//实时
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


        // Every article opens the detail screen with its id and a fixed root id of 9. The tracking
        // code depends on the selected tab, and with no tab checked it uses tab 1's code.
        myListener = new GuideArticlesAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, ArticlesListEntity entity) {
                Intent intent = new Intent(mContext, DetailNewsActivity.class);
                intent.putExtra("id", entity.getID());
                intent.putExtra("rootid", 9);
                if (tab.getCheckedRadioButtonId() == R.id.radio_1) {
                    startActivity(Utils.getMyIntent(intent , 120229));
                    userEventTrack(120229);
                } else if (tab.getCheckedRadioButtonId() == R.id.radio_2) {
                    startActivity(Utils.getMyIntent(intent , 120230));
                    userEventTrack(120230);
                } else {
                    startActivity(Utils.getMyIntent(intent , 120229));
                    userEventTrack(120229);
                }

            }
        };

        mGridViewPager = (com.jalbenex.soku.view.gridviewpager.GridViewPager) sl.findViewById(R.id.mGridViewPager);
        mRecyclerView = (RecyclerView) sl.findViewById(R.id.rv_discount);

        LinearLayoutManager ms = new LinearLayoutManager(mContext);

        // Guide article ads scroll sideways.
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(ms);

        // Moves the list 24 px to the right.
        mRecyclerView.offsetLeftAndRight(24);

        display = getActivity().getWindowManager().getDefaultDisplay();

        display.getSize(size);


        mSwipeLayout.setOnRefreshListener(swipeListener);
        mSwipeLayout.setColorSchemeResources(R.color.theme_red, R.color.white);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(android.graphics.Color.parseColor("#efefef"));
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The pull must travel 300 px before a refresh starts.
        mSwipeLayout.setDistanceToTriggerSync(300);
        // Reaching the bottom of the guide page opens the full news list, not a next page.
        mSwipeLayout.setOnScrollBottomListener(new LoadSwipeRefreshLayout.OnScrollBottomListener() {


            @Override
            public void onScrollBottom() {
                onScrollToBottom();
            }

            @Override
            public void onScrolledTop() {
            }

            @Override
            public void onScroll(int scrollY, int scrollX2, int maxScrollY, int maxScrollX) {
            }
        });

        // Each category entry opens the hot-articles list with its title and category id, tracked
        // under its own code. Entries 7 and 8 open the columns list and the events list instead.
        sl.findViewById(R.id.ll_guide_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "美食天地", 210), 120006));
                userEventTrack(120006);
            }
        });
        sl.findViewById(R.id.ll_guide_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "旅游出行", 211), 120007));
                userEventTrack(120007);
            }
        });
        sl.findViewById(R.id.ll_guide_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "生活娱乐", 212), 120008));
                userEventTrack(120008);
            }
        });
        sl.findViewById(R.id.ll_guide_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "海淘纽国", 213), 120009));
                userEventTrack(120009);
            }
        });
        sl.findViewById(R.id.ll_guide_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "时尚潮流", 214), 120010));
                userEventTrack(120010);
            }
        });
        sl.findViewById(R.id.ll_guide_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "母婴亲子", 215), 120011));
                userEventTrack(120011);
            }
        });
        sl.findViewById(R.id.ll_guide_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(mContext, ListColumnsActivity.class, 120226));
                userEventTrack(120226);
            }
        });
        sl.findViewById(R.id.ll_guide_8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(mContext, ListEventActivity.class, 120021));
                userEventTrack(120021);
            }
        });

        // Each column picture opens the hot-articles list for that column's id. The "more" links
        // open the full column and news lists.
        sl.findViewById(R.id.iv_column_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "小编探店", 217), 120013));
                userEventTrack(120013);
            }
        });
        sl.findViewById(R.id.iv_column_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "周末活动", 218), 120014));
                userEventTrack(120014);
            }
        });
        sl.findViewById(R.id.iv_column_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "打折速报", 219), 120015));
                userEventTrack(120015);
            }
        });
        sl.findViewById(R.id.iv_column_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(mContext, "周末约饭", 220), 120016));
                userEventTrack(120016);
            }
        });
        sl.findViewById(R.id.rl_more_column).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(mContext, ListColumnsActivity.class, 120012));
                userEventTrack(120012);
            }
        });
        sl.findViewById(R.id.rl_more_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Utils.getMyIntent(getActivity(), ListNewsActivity.class, 120228));
                userEventTrack(120228);
            }
        });

        // The middle ad keeps a 590:170 ratio of the screen width, with integer division: a 1080
        // px screen gives 1080 × 170 / 590 = 311 px.
        int adHeight = size.x * 170 / 590;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size.x, adHeight);

        v_ad1.setLayoutParams(params);
        getGuide();

    }

    private void getGuide() {

        // Requests the guide data from the presenter, plus ads for three guide slots that
        // initGuidAdvert sorts by slot name.
        presenter.recommandGuide(TAG, getActivity());
        AdvertManager manager = new AdvertManager(getActivity(), "gc,gmf,ggag", 1, this);
        manager.go();
    }


    @Override
    public void setREntity(GuidePageEntity rEntity) {
        showGuideRecommand(rEntity);
    }

    @Override
    public void showGuideRecommand(GuidePageEntity rEntity) {

        // A null reply keeps the last good entity, so a failed refresh still shows the old
        // content. With no entity at all the empty view is shown.
        if (rEntity != null)
            guideEntity = rEntity;

        if (guideEntity == null) {
            sl.showEmptyView("没有数据");
            return;
        }
        // The first tab's list is shown by default. A new adapter is built on each call and gets
        // the shared item listener.
        newList = guideEntity.getTime();
        hotList = guideEntity.getRead();
        dataList = new ArrayList<>();
        dataList.addAll(newList);
        newAdapter = new GuideArticlesAdapter(mContext, dataList);
        newAdapter.setOnItemSelectListener(myListener);
        lvNew.setAdapter(newAdapter);

        // Stops the pull spinner before the 5 second fallback in swipeListener.
        mSwipeLayout.setRefreshing(false);
        sl.showContentView();
    }

    /**
     * Sorts guide ad slots by name: "gc" for the banner, "gmf" for the middle ad, "ggag" for the
     * article ads. Other slots are ignored. Any exception abandons the rest of the setup and is
     * only printed.
     */
    private void initGuidAdvert(List<AdvertEntity.DataBean> dataBeans) {
        try {
            String action;
            List<AdvertEntity.DataBean.ValueBean> guideAds = null;
            List<AdvertEntity.DataBean.ValueBean> guideMiddleAd = null;
            List<AdvertEntity.DataBean.ValueBean> guideArticleADs = null;
            for (AdvertEntity.DataBean bean : dataBeans) {
                action = bean.getData();
                switch (action) {
                    case "gc":
                        //引导页轮播广告
                        guideAds = bean.getValue();
                        break;
                    case "gmf":
                        //引导页中部广告
                        guideMiddleAd = bean.getValue();
                        break;
                    case "ggag":
                        //文章广告
                        guideArticleADs = bean.getValue();
                        break;

                    default:
                        break;
                }
            }
            String[] imgs;
            String[] titles;
            final List<AdvertEntity.DataBean.ValueBean> bannerValues;
            bannerValues = guideAds;

            List<String> guideAdsImage = new ArrayList<>();
            List<String> guideTitleImage = new ArrayList<>();

            if (guideAds != null && guideAds.size() > 0) {
                for (final AdvertEntity.DataBean.ValueBean value : guideAds) {
                    // Titles are empty strings, so only the images and the dot indicator are
                    // shown.
                    guideTitleImage.add("");
                    guideAdsImage.add(value.getImgSrc());
                }
            }


            imgs = new String[guideAdsImage.size()];
            guideAdsImage.toArray(imgs);
            titles = new String[guideTitleImage.size()];
            guideTitleImage.toArray(titles);

            // The guide banner is screen width by 0.375 of it: 1080 px gives 405 px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size.x, (int) (0.375 * size.x));

            banner.setLayoutParams(lp);
            banner.setBannerStyle(Banner.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(Banner.CENTER);
            banner.setBannerTitle(titles);
            banner.setImages(imgs);
            banner.isAutoPlay(true);
            banner.setDelayTime(5000);
            banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int position) {
                    // Positions start at 1 here as well, so position 1 clicks the first banner ad.
                    AdvertClickUtil.click(bannerValues.get(position - 1), getActivity());
                }
            });

            if (guideMiddleAd != null && guideMiddleAd.size() > 0) {
                final List<AdvertEntity.DataBean.ValueBean> middleValues = guideMiddleAd;

                AdvertEntity.DataBean.ValueBean entity = guideMiddleAd.get(0);
                String adimage = entity.getImgSrc();
                int htmlType = entity.getfIsHtml();


                // Only the first middle ad is used. fIsHtml 2 shows it as an image, 4 as HTML
                // content, and any other value hides the view.
                switch (htmlType) {
                    case 2://图片
                        v_ad1.setType(0);
                        v_ad1.setImgData(adimage, entity.getfWidth(), entity.getfHeight(), entity.getfAdId());
                        v_ad1.setVisibility(View.VISIBLE);
                        break;
                    case 4://网页
                        v_ad1.setType(1);
                        v_ad1.setImgData(entity.getfHtml(), entity.getfWidth(), entity.getfHeight(), entity.getfAdId());
                        v_ad1.setVisibility(View.VISIBLE);
                        break;
                    default:
                        v_ad1.setVisibility(View.GONE);
                        break;
                }
                v_ad1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click always goes to the first middle ad, matching what is
                        // displayed.
                        AdvertClickUtil.click(middleValues.get(0), getActivity());

                    }
                });

            }

            final List<AdvertEntity.DataBean.ValueBean> articleValues;


            if (guideArticleADs != null && guideArticleADs.size() > 0) {
                articleValues = guideArticleADs;
                RecyclerViewArticlesAdapter adapter = new RecyclerViewArticlesAdapter(mContext, articleValues);
                adapter.setOnItemClickListener(new RecyclerViewArticlesAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Unlike the banner, these positions start at 0.
                        AdvertClickUtil.click(articleValues.get(position), getActivity());
                    }
                });
                mRecyclerView.setAdapter(adapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setSwiperLayoutRefreshing(boolean flag) {
        // Presenter callback; the swipe layout exists only in guide mode.
        mSwipeLayout.setRefreshing(flag);
    }


    void onScrollToBottom() {
        // Opens the full news list from the guide page, tracked under its own code.
        startActivity(Utils.getMyIntent(getActivity(), ListNewsActivity.class, 120200));
        userEventTrack(120200);

    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops every video player when the fragment pauses, so list videos do not keep playing in
        // the background.
        JCVideoPlayer.releaseAllVideos();
    }

    public void userEvent(int event) {
        // Public wrapper around userEventTrack; the banner click handler uses it for the
        // external-link case.
        userEventTrack(event);
    }

}

/*
 * Builds a home-screen tab that mixes server-driven adverts, recommended discount groups and
 * category shortcuts, and sends taps on them to list, search, map, ranking and web-page screens.
 * onCreateView wires the views and then starts two independent loads: getsecondRecommand
 * (FSecondPresenter plus an AdvertManager request tagged 1) and getRecommand (FThirdPresenter plus
 * an AdvertManager request tagged 0). showRecommand and showsecondRecommand render the
 * LifePageEntity last stored by setREntity and setsecondREntity, so each store must happen before
 * its show. Advert replies arrive in success, which uses the request code to choose between
 * initAdvert and initsecondAdvert. The four category lists filled by showsecondRecommand are
 * shared by the grid click handlers and by getCategory, which samples them into a shuffled row of
 * tags.
 */
package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertImgView;
import com.application.my.sokuadvert.AdvertManager;
import com.application.my.sokuadvert.SokuCategoryEntertain;
import com.application.my.sokuadvert.SokuCategoryFood;
import com.application.my.sokuadvert.SokuCategoryLife;
import com.application.my.sokuadvert.SokuCategoryTrip;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListCategoryActivity;
import com.jalbenex.soku.activity.ListDiscountActivity;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.ListNewsActivity;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.MapActivity;
import com.jalbenex.soku.activity.RankingCommentActivity;
import com.jalbenex.soku.activity.RankingFoodActivity;
import com.jalbenex.soku.activity.SearchActivity;
import com.jalbenex.soku.activity.WebPageActivity;
import com.jalbenex.soku.adapter.GridCategoryAdapter;
import com.jalbenex.soku.adapter.ListShowShopAdapter;
import com.jalbenex.soku.adapter.RecyclerViewAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.EBYellowFragment;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.LifeCategoryEntity;
import com.jalbenex.soku.entity.LifePageEntity;
import com.jalbenex.soku.interface1.IFSecondInterface;
import com.jalbenex.soku.interface1.IFThirdInterface;
import com.jalbenex.soku.presenter.FSecondPresenter;
import com.jalbenex.soku.presenter.FThirdPresenter;
import com.jalbenex.soku.presenter.IFSecondPresenter;
import com.jalbenex.soku.presenter.IFThirdPresenter;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.ElasticScrollView;
import com.jalbenex.soku.view.LoadSwipeRefreshLayout;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.MyFlowLayout;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.custom.LifeCategoryView;
import com.jalbenex.soku.view.gridviewpager.GridViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Acts as the view for both presenters, the swipe-refresh listener, the click listener for every
 * fixed tile, and the single AdvertDataLitener for both advert requests, which success tells apart
 * by request code.
 */
public class ThirdFragment extends PPBaseFragment implements IFSecondInterface, SwipeRefreshLayout.OnRefreshListener, IFThirdInterface, View.OnClickListener, AdvertDataLitener {
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    /**
     * Rebuilt by initsecondAdvert with exactly one entry per advert bean, in the same order, so a
     * row position in lv_seller is also an index into that advert list.
     */
    List<FoodListEntity> shopList = new ArrayList<>();
    @BindView(R.id.lv_seller)
    NoScrollListView lv_seller;
    @BindView(R.id.gv_entertainment)
    MyGridView gvEntertainment;
    @BindView(R.id.gv_life)
    MyGridView gvLife;
    @BindView(R.id.gv_trip)
    MyGridView gvTrip;
    @BindView(R.id.fl_layout)
    MyFlowLayout flLayout;
    @BindView(R.id.rl_more_seller)
    RelativeLayout rl_more_seller;
    @BindView(R.id.ll_seller)
    LinearLayout ll_seller;
    /**
     * Shown and hidden through showDialog and hideDialog.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    /**
     * Looked up with findViewById rather than bound; its spinner is turned off by showRecommand,
     * by setSwiperLayoutRefreshing(false), or by the five-second timer in onRefresh.
     */
    LoadSwipeRefreshLayout mSwipeLayout;

    //搜索
    @BindView(R.id.iv_map)
    ImageView iv_map;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    //推荐布局
    @BindView(R.id.ll_discount_horizontal)
    LinearLayout llDiscountHorizontal;
    /**
     * Must exist before getRecommand, signIn or signUp run, since each of them dereferences it;
     * onCreateView creates it just before the first getRecommand call.
     */
    private FThirdPresenter presenter;
    /**
     * Passed to MainActivity in onAttach; its handleMessage ignores every message it receives.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    @BindView(R.id.scroll_view)
    ElasticScrollView scrollView;
    @BindView(R.id.ll_mid_ad)
    View ll_mid_ad;
    @BindView(R.id.slide_img)
    Banner slideImg;
    @BindView(R.id.v_ad1)
    AdvertImgView v_ad1;
    @BindView(R.id.iv_ranking)
    ImageView ivRanking;
    @BindView(R.id.iv_ranking_comment)
    ImageView ivRankingComment;
    @BindView(R.id.mGridViewPager)
    GridViewPager mGridViewPager;
    /**
     * Horizontal list whose adapter initAdvert builds from the lbf advert entries.
     */
    RecyclerView mRecyclerView;
    @BindView(R.id.gv_food)
    MyGridView gvFood;
    /**
     * Filled with the screen size in pixels in onCreateView; size.x then sets the width of the
     * banner and of the middle advert, and their heights are scaled from it.
     */
    Display display;
    Point size = new Point();
    @BindView(R.id.ll_cat_header)
    LinearLayout ll_cat_header;
    /**
     * Must be created before getsecondRecommand and secondsignIn run, because both call into it.
     */
    private FSecondPresenter secondPresenter;
    /**
     * One eagerly created instance shared by every instance() call; the public constructor still
     * lets other instances exist alongside it.
     */
    static ThirdFragment view = new ThirdFragment();

    public static ThirdFragment instance() {
        return view;
    }

    public ThirdFragment() {

    }

    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    /**
     * Built in code and kept across view recreation while the fragment stays attached; onDetach
     * drops it and initAdvert recreates it when it is null.
     */
    LifeCategoryView lifeCategoryView;

    /**
     * Inflates the layout, binds views, registers this fragment as click listener on every fixed
     * tile, configures the refresh layout and advert sizes, and starts both data loads. The load
     * order matters: secondPresenter is created before getsecondRecommand, and presenter before
     * getRecommand.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_third, null, false);
        // The findViewById calls that follow assign the same ids ButterKnife just bound;
        // mSwipeLayout, mRecyclerView and lifeCategoryView have no binding and are set only by
        // lookup or construction.
        ButterKnife.bind(this, view);
        rl_category = (RelativeLayout) view.findViewById(R.id.rl_category);
        // A View can have only one parent, so a lifeCategoryView kept from an earlier view must be
        // removed from its old container first, or addView would throw IllegalStateException.
        if (lifeCategoryView == null)
            lifeCategoryView = new LifeCategoryView(mContext);
        if (lifeCategoryView.getParent() != null)
            ((ViewGroup) lifeCategoryView.getParent()).removeView(lifeCategoryView);
        rl_category.addView(lifeCategoryView);
        // Created here because getsecondRecommand, called a few lines below, uses it immediately.
        secondPresenter = new IFSecondPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        ll_seller = (LinearLayout) view.findViewById(R.id.ll_seller);
        lv_seller = (NoScrollListView) view.findViewById(R.id.lv_seller);
        ll_mid_ad = view.findViewById(R.id.ll_mid_ad);
        gvFood = (MyGridView) view.findViewById(R.id.gv_food);
        gvEntertainment = (MyGridView) view.findViewById(R.id.gv_entertainment);
        gvLife = (MyGridView) view.findViewById(R.id.gv_life);
        gvTrip = (MyGridView) view.findViewById(R.id.gv_trip);
        llRefresh = (LinearLayout) view.findViewById(R.id.ll_refresh);
        ll_cat_header = (LinearLayout) view.findViewById(R.id.ll_cat_header);
        flLayout = (MyFlowLayout) view.findViewById(R.id.fl_layout);
        ivRanking = (ImageView) view.findViewById(R.id.iv_ranking);
        ivRankingComment = (ImageView) view.findViewById(R.id.iv_ranking_comment);
        rl_more_seller = (RelativeLayout) view.findViewById(R.id.rl_more_seller);
        ivRanking.setOnClickListener(this);
        ivRankingComment.setOnClickListener(this);
        rl_more_seller.setOnClickListener(this);
        view.findViewById(R.id.ll_index_food).setOnClickListener(this);
        view.findViewById(R.id.ll_index_entertainment).setOnClickListener(this);
        view.findViewById(R.id.ll_index_trip).setOnClickListener(this);

        view.findViewById(R.id.ll_index_life).setOnClickListener(this);

        // First load of the category page and of the request-code-1 advert; its replies fill the
        // category grids and the seller list.
        getsecondRecommand();
        // Created after getsecondRecommand but before getRecommand; moving getRecommand above this
        // line would reach a null presenter.
        presenter = new IFThirdPresenter(this);
        loadingDialog = new LoadingDialog(mContext);
        mSwipeLayout = (LoadSwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        //搜索
        iv_map = (ImageView) view.findViewById(R.id.iv_map);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        //推荐
        llDiscountHorizontal = (LinearLayout) view.findViewById(R.id.ll_discount_horizontal);

        //广告
        scrollView = (ElasticScrollView) view.findViewById(R.id.scroll_view);
        slideImg = (Banner) view.findViewById(R.id.slide_img);
        v_ad1 = (AdvertImgView) view.findViewById(R.id.v_ad1);
        ll_discount = (LinearLayout) view.findViewById(R.id.ll_discount);
        ll_discount.setOnClickListener(this);

        mGridViewPager = (GridViewPager) view.findViewById(R.id.mGridViewPager);

        // Horizontal LinearLayoutManager so the lbf adverts scroll sideways.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_discount);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.offsetLeftAndRight(24);
        // Reads the screen size before getRecommand starts the advert request whose reply leads
        // initAdvert to size the banner from it.
        display = getActivity().getWindowManager().getDefaultDisplay();
        display.getSize(size);
        getRecommand();
        // Pull-to-refresh calls onRefresh; the spinner uses the theme colours on a light grey disc
        // and triggers after a 300-pixel pull.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.theme_red, R.color.white);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#efefef"));
        mSwipeLayout.setSize(1);
        mSwipeLayout.setDistanceToTriggerSync(300);
        mSwipeLayout.setOnScrollBottomListener(new LoadSwipeRefreshLayout.OnScrollBottomListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrolledTop() {

            }

            @Override
            public void onScrollBottom() {
            }

        });
        // All the tool and wiki tiles below route through onClick, which chooses a destination by
        // view id.
        iv_map.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        view.findViewById(R.id.ll_tool_1).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_2).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_3).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_4).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_5).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_6).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_7).setOnClickListener(this);
        view.findViewById(R.id.ll_tool_8).setOnClickListener(this);

        view.findViewById(R.id.ll_wiki_1).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_2).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_3).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_4).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_5).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_6).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_7).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_8).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_9).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_10).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_11).setOnClickListener(this);
        view.findViewById(R.id.ll_wiki_12).setOnClickListener(this);
        view.findViewById(R.id.rl_more_discount).setOnClickListener(this);
        //设置广告的宽和高
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(size.x, size.x * 170 / 590);
        v_ad1.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * The cast means this fragment can only be attached to MainActivity; any other host activity
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).firstHandler(myHandler);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the category view so that the next attach builds a fresh one for the new
        // activity context.
        lifeCategoryView = null;
    }

    /**
     * 获取广告数据
     */
    void getRecommand() {
        // Starts the presenter's page request and an advert request for the four slot keys, tagged
        // with request code 0 so that success sends the reply to initAdvert.
        presenter.recommand(TAG, getActivity());
        new AdvertManager(getActivity(), "lc,lbf,lmf,on", 0, this).go();

    }

    /**
     * Rebuilds the horizontal discount row from the BONUS groups of rEntity, which setREntity must
     * already have stored.
     */
    @Override
    public void showRecommand() {
        List<GroupEntity> list = rEntity.getGroup().getBONUS();

        // Clearing first means that repeated refreshes replace the row instead of appending
        // duplicate tiles.
        llDiscountHorizontal.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final GroupEntity groupEntity = list.get(i);
            // position passed on is counted from 1
            final int myPosition = i + 1;
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_category, null);
            ((TextView) view.findViewById(R.id.tv_text)).setText(groupEntity.getGROUP_NAME());
            // Glide loads each group image asynchronously as a bitmap, centre-cropped into the
            // tile's ImageView.
            Glide.with(mContext)
                    .load(groupEntity.getIMG_SRC())
                    .asBitmap()
                    .centerCrop()
                    .into(((ImageView) view.findViewById(R.id.iv_img)));
            // Each tile opens ListDiscountActivity with its group id, its 1-based position and its
            // name; for the third group the position is 3.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ListDiscountActivity.class);
                    intent.putExtra("cat", groupEntity.getID());
                    intent.putExtra("myPosition", myPosition);
                    intent.putExtra("cat_name", groupEntity.getGROUP_NAME());
                    startActivity(Utils.getMyIntent(intent, 120232));
                }
            });
            llDiscountHorizontal.addView(view);
        }
        // Stops the refresh spinner once the row has been rebuilt.
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * 初始化新广告
     */
    private void initAdvert(List<AdvertEntity.DataBean> values) {
        // Any exception in the sections below is caught at the end and printed; sections already
        // applied stay in place and the remaining ones are skipped.
        try {
            // With no advert data nothing is changed, so the banner and slots keep what they
            // showed before.
            if (values == null || values.size() <= 0)
                return;
            // Sorts the reply's slots by key; if a key appears twice the last one wins, and
            // unknown keys are ignored.
            List<AdvertEntity.DataBean.ValueBean> lcList = null, lbfList = null, lmfList = null, onList = null;
            for (AdvertEntity.DataBean dataBean : values) {
                switch (dataBean.getData()) {
                    case "lc":
                        lcList = dataBean.getValue();
                        break;
                    case "lbf":
                        lbfList = dataBean.getValue();
                        break;
                    case "lmf":
                        lmfList = dataBean.getValue();

                        break;
                    case "on":
                        onList = dataBean.getValue();
                        break;
                }
            }

            // Each on entry becomes a type-1 LifeCategoryEntity whose index is its sequence minus
            // one (sequence 1 gives index 0) and which is marked new only when isShowNew equals 1.
            if (onList != null && onList.size() > 0) {
                ArrayList<LifeCategoryEntity> list = new ArrayList<>();
                LifeCategoryEntity lifeCategoryEntity;
                for (AdvertEntity.DataBean.ValueBean valueBean : onList) {
                    lifeCategoryEntity = new LifeCategoryEntity();
                    lifeCategoryEntity.setType(1);
                    lifeCategoryEntity.setAdId(valueBean.getfAdId());
                    lifeCategoryEntity.setName(valueBean.getTitle());
                    lifeCategoryEntity.setImgSrc(valueBean.getImgSrc());
                    lifeCategoryEntity.setLocationUrl(valueBean.getSrcUrl());
                    lifeCategoryEntity.setShowNewTag(valueBean.getIsShowNew() == 1);
                    lifeCategoryEntity.setIndex(valueBean.getfSeq() - 1);
                    list.add(lifeCategoryEntity);
                }
                // If the view was dropped by onDetach, a new one is built from the activity; it is
                // not added to rl_category here.
                if (lifeCategoryView == null) {
                    FragmentActivity activity = getActivity();
                    lifeCategoryView = new LifeCategoryView(activity);
                }
                lifeCategoryView.addAdCategory(list);
            }
            // The banner takes one title per image, so an empty title is added for every image to
            // keep the two arrays the same length.
            List<String> tips = new ArrayList<>();
            List<String> imgNames = new ArrayList<>();
            if (lcList != null && lcList.size() > 0) {
                //轮播图
                for (AdvertEntity.DataBean.ValueBean valueBean : lcList) {
                    tips.add("");
                    imgNames.add(valueBean.getImgSrc());
                }
            }
            // When there are no lc entries, both arrays are empty and the banner is still
            // configured with them.
            String images[] = imgNames.toArray(new String[imgNames.size()]);
            String tipsArray[] = tips.toArray(new String[tips.size()]);
            // The banner height is 0.375 of the screen width, so a 1080-pixel-wide screen gets a
            // 405-pixel banner.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size.x, (int) (size.x * 0.375));
            slideImg.setLayoutParams(lp);
            //设置banner样式
            slideImg.setBannerStyle(Banner.CIRCLE_INDICATOR);
            //设置指示器位置（当banner模式中有指示器时）
            slideImg.setIndicatorGravity(Banner.CENTER);
            slideImg.setBannerTitle(tipsArray);
            //设置图片集合
            slideImg.setImages(images);
            //设置轮播时间
            slideImg.isAutoPlay(true);
            // The slides advance automatically every 5000 milliseconds.
            slideImg.setDelayTime(5000);
            final List<AdvertEntity.DataBean.ValueBean> finalLcList = lcList;
            slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View view, int position) {
                    // Subtracts one from the banner's click position, so banner position 1 maps to
                    // the first lc entry.
                    AdvertClickUtil.click(finalLcList.get(position - 1), getActivity());
                }
            });
            // Only the first lmf entry is used; ll_mid_ad is made visible even when the entry's
            // type hides v_ad1.
            if (lmfList != null && lmfList.size() > 0) {
                ll_mid_ad.setVisibility(View.VISIBLE);
                AdvertEntity.DataBean.ValueBean valueBean = lmfList.get(0);
                //中巴广告，只展示第一个
                String imgUrl = valueBean.getImgSrc();
                int fIsHtml = valueBean.getfIsHtml();
                // fIsHtml 2 shows the entry as an image (type 0, image address); 4 shows it as
                // HTML (type 1, HTML content); any other value hides the advert view.
                if (fIsHtml == 2) {
                    v_ad1.setType(0);
                    v_ad1.setImgData(imgUrl, valueBean.getfWidth(), valueBean.getfHeight(), valueBean.getfAdId());
                    v_ad1.setVisibility(View.VISIBLE);
                } else if (fIsHtml == 4) {
                    v_ad1.setType(1);
                    v_ad1.setImgData(valueBean.getfHtml(), valueBean.getfWidth(), valueBean.getfHeight(), valueBean.getfAdId());
                    v_ad1.setVisibility(View.VISIBLE);
                } else {
                    v_ad1.setVisibility(View.GONE);
                }
                final List<AdvertEntity.DataBean.ValueBean> finalLmfList = lmfList;
                v_ad1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertClickUtil.click(finalLmfList.get(0), getActivity());
                    }
                });
            }
            // Each lbf refresh builds a new adapter; clicks use the adapter position directly as
            // the 0-based index into the same list.
            if (lbfList != null && lbfList.size() > 0) {
                RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(mContext, lbfList);
                final List<AdvertEntity.DataBean.ValueBean> finalLbfList = lbfList;
                recyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        AdvertClickUtil.click(finalLbfList.get(position), getActivity());
                        userEventTrack(120028);
                    }
                });
                mRecyclerView.setAdapter(recyclerViewAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSwiperLayoutRefreshing(boolean isRefreshing) {
        // Lets a presenter start or stop the refresh spinner.
        mSwipeLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void onRefresh() {
        // Repeats both loads and posts an EBYellowFragment event on the default EventBus so that
        // subscribers elsewhere can refresh as well.
        getRecommand();
        getsecondRecommand();

        //EBBus
        EventBus.getDefault().post(new EBYellowFragment());
        // Turns the spinner off after 5000 milliseconds whether or not any data has arrived, so a
        // request that never answers cannot leave it spinning.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mSwipeLayout.setRefreshing(false);
            }
        }, 5000);
    }

    private void signUp(String userId, String pwd) {
        // Delegates registration to the third-page presenter using the current activity.
        presenter.signUp(getActivity(), userId, pwd);
    }

    /**
     * 免登陆
     */
    @Override
    public void signIn(String userId, String pwd) {
        // Delegates sign-in to the third-page presenter using the current activity.
        presenter.signIn(getActivity(), userId, pwd);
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
    public void setREntity(LifePageEntity entity) {
        // Stores the page entity that the next showRecommand reads.
        this.rEntity = entity;
    }

    /**
     * 滚动到底部之后做的事情
     */
    void onScrollToBottom() {
        startActivity(new Intent(getActivity(), ListNewsActivity.class));
    }

    /**
     * Last page entity stored by setREntity; null until a presenter stores one.
     */
    private LifePageEntity rEntity;

    @Override
    public void onClick(View v) {
        // Chooses a destination by the id of the tapped view; most branches pass a numeric code to
        // Utils.getMyIntent and the same code to userEventTrack.
        switch (v.getId()) {
            case R.id.iv_map:
                startActivity(Utils.getMyIntent(mContext, MapActivity.class, 120231));
                break;
            case R.id.iv_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("isfuli", false);
                getActivity().startActivity(Utils.getMyIntent(intent, 120033));
                userEventTrack(120033);
                break;
            case R.id.rl_more_discount:
                getActivity().startActivity(Utils.getMyIntent(getActivity(), ListDiscountActivity.class, 120003));
                userEventTrack(120003);
                break;
            case R.id.iv_ranking:
                startActivity(Utils.getMyIntent(mContext, RankingFoodActivity.class, 120004));
                userEventTrack(120004);
                break;
            case R.id.iv_ranking_comment:
                startActivity(Utils.getMyIntent(mContext, RankingCommentActivity.class, 120005));
                userEventTrack(120005);
                break;
            case R.id.rl_more_seller:
                startActivity(Utils.getMyIntent(mContext, ListFoodActivity.class, 120017));
                userEventTrack(120017);
                break;
            // Re-samples and reshuffles the category tags from the lists already in memory,
            // without any network request.
            case R.id.ll_refresh:
                getCategory();
                break;
            case R.id.ll_discount:
                startActivity(Utils.getMyIntent(mContext, ListDiscountActivity.class, 120017));
                userEventTrack(120017);
                break;
            case R.id.ll_category_9:
                getActivity().startActivity(Utils.getMyIntent(getActivity(), ListSportActivity.class, 120236));
                userEventTrack(120236);
                break;
            // The three header tiles open ListCategoryActivity with fixed root ids 11, 12 and 13,
            // id 0 and hasChild 1, the same root ids the grids and getRandomGroup use; the food
            // tile instead opens ListFoodActivity with CAT_ID 0.
            case R.id.ll_index_entertainment:
                Intent intent1 = new Intent(mContext, ListCategoryActivity.class);
                intent1.putExtra("rootid", 11);
                intent1.putExtra("id", 0);
                intent1.putExtra("name", "娱乐");
                intent1.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent1, 120237));
                userEventTrack(120237);
                break;
            case R.id.ll_index_food:
                Intent intent2 = Utils.getMyIntent(mContext, ListFoodActivity.class, 120019);
                intent2.putExtra("CAT_ID", 0);
                intent2.putExtra("name", "美食");
                intent2.putExtra("HAS_CHILD", 1);
                startActivity(intent2);
                userEventTrack(120019);
                break;
            case R.id.ll_index_trip:
                Intent intent3 = new Intent(mContext, ListCategoryActivity.class);
                intent3.putExtra("rootid", 12);
                intent3.putExtra("id", 0);
                intent3.putExtra("name", "出行");
                intent3.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent3, 120237));
                userEventTrack(120237);
                break;
            case R.id.ll_index_life:
                Intent intent4 = new Intent(mContext, ListCategoryActivity.class);
                intent4.putExtra("rootid", 13);
                intent4.putExtra("id", 0);
                intent4.putExtra("name", "生活");
                intent4.putExtra("hasChild", 1);
                startActivity(Utils.getMyIntent(intent4, 120237));
                userEventTrack(120237);
                break;
            // Each tool tile opens WebPageActivity with a string-resource title and a fixed
            // address.
            case R.id.ll_tool_1:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_1, "http://www.hub-alpha.example/m/ymScore.html"), 120297));
                userEventTrack(120297);
                break;
            case R.id.ll_tool_2:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_2, "https://at.govt.nz/bus-train-ferry/timetables/"), 120298));
                userEventTrack(120298);
                break;
            case R.id.ll_tool_3:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_3, "http://www.xe.com/zh-CN/"), 120299));
                userEventTrack(120299);
                break;
            case R.id.ll_tool_4:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_4, "http://www.hub-alpha.example/m/liuxue/29.html"), 120300));
                userEventTrack(120300);
                break;
            case R.id.ll_tool_5:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_5, "https://www.drivingtests.co.nz/"), 120301));
                userEventTrack(120301);
                break;
            case R.id.ll_tool_6:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_6, "http://publicholiday.co.nz/nz-public-holidays-2017.html"), 120302));
                userEventTrack(120302);
                break;
            case R.id.ll_tool_7:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_7, "http://www.mortgagerates.co.nz/mortgage-calculators.html"), 120303));
                userEventTrack(120303);
                break;
            case R.id.ll_tool_8:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.tools_8, "http://www.ird.govt.nz/calculators/keyword/incometax/calculator-tax-rate.html"), 120304));
                userEventTrack(120304);
                break;
            // Each wiki tile opens WebPageActivity in the same way as the tool tiles, with its own
            // title and address.
            case R.id.ll_wiki_1:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_1, "http://d.site-beta.example/wiki/viewclass/overall"), 120305));
                userEventTrack(120305);
                break;
            case R.id.ll_wiki_2:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_2, "http://d.site-beta.example/wiki/viewclass/travel"), 120306));
                userEventTrack(120306);
                break;
            case R.id.ll_wiki_3:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_3, "http://d.site-beta.example/wiki/viewclass/studyoverseas"), 120307));
                userEventTrack(120307);
                break;
            case R.id.ll_wiki_4:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_4, "http://d.site-beta.example/wiki/viewclass/immigration"), 120308));
                userEventTrack(120308);
                break;
            case R.id.ll_wiki_5:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_5, "http://d.site-beta.example/wiki/viewclass/jobs"), 120309));
                userEventTrack(120309);
                break;
            case R.id.ll_wiki_6:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_6, "http://d.site-beta.example/wiki/viewclass/welfare"), 120310));
                userEventTrack(120310);
                break;
            case R.id.ll_wiki_7:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_7, "http://d.site-beta.example/wiki/viewclass/realestate"), 120311));
                userEventTrack(120311);
                break;
            case R.id.ll_wiki_8:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_8, "http://d.site-beta.example/wiki/viewclass/entertainment"), 120312));
                userEventTrack(120312);
                break;
            case R.id.ll_wiki_9:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_9, "http://d.site-beta.example/wiki/viewclass/finance"), 120313));
                userEventTrack(120313);
                break;
            case R.id.ll_wiki_10:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_10, "http://d.site-beta.example/wiki/viewclass/life"), 120314));
                userEventTrack(120314);
                break;
            case R.id.ll_wiki_11:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_11, "http://d.site-beta.example/wiki/viewclass/business"), 120315));
                userEventTrack(120315);
                break;
            case R.id.ll_wiki_12:
                startActivity(Utils.getMyIntent(WebPageActivity.getIntentToMe(mContext, R.string.wiki_12, "http://d.site-beta.example/wiki/viewclass/social"), 120316));
                userEventTrack(120316);
                break;
        }
    }

    /**
     * Failures of either advert request are ignored, so the previous advert content stays on
     * screen.
     */
    @Override
    public void failure(int requestCode) {

    }

    @Override
    public void success(JSONObject jsonObject, int requestCode) {
        // Gson maps the whole reply onto AdvertEntity, and its data list holds one entry per
        // requested slot key.
        Gson gson = new Gson();
        List<AdvertEntity.DataBean> values = gson.fromJson(jsonObject.toString(), AdvertEntity.class).getData();
        // Request code 0 is the four-slot request from getRecommand; any other code takes only the
        // value list of the first data entry.
        if (requestCode == 0) {
            //获取成功初始化广告
            initAdvert(values);
        } else {
            if (values != null && values.size() > 0)
                initsecondAdvert(values.get(0).getValue());
        }
    }

    /**
     * Page entity stored by setsecondREntity and read by showsecondRecommand.
     */
    private LifePageEntity lifePageEntity;
    /**
     * The four category lists are cleared and refilled in place by showsecondRecommand, then read
     * at tap time by the grid listeners and sampled by getCategory.
     */
    private List<GroupEntity> foodList = new ArrayList<>();
    private List<GroupEntity> entertainmentList = new ArrayList<>();
    private List<GroupEntity> tripList = new ArrayList<>();
    private List<GroupEntity> lifeList = new ArrayList<>();


    void getsecondRecommand() {
        // Requests the category page and the seller-list advert, tagged with request code 1 so
        // that success sends it to initsecondAdvert.
        secondPresenter.recommand(TAG, getActivity());
        //获取第二页广告数据
        new AdvertManager(getActivity(), "oss", 1, this).go();
    }

    /**
     * Fills the four category grids from lifePageEntity and then samples the tag row. The grid
     * listeners read the list fields when tapped, so they always see the most recent contents.
     */
    @Override
    public void showsecondRecommand() {
        llRefresh.setOnClickListener(this);
        gvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到美食
                Intent intent = new Intent(mContext, ListFoodActivity.class);
                // Food grid items open ListFoodActivity, which uses the CAT_ID and HAS_CHILD keys
                // instead of the rootid, id and hasChild keys used for the other categories.
                intent.putExtra("CAT_ID", foodList.get(position).getID());
                intent.putExtra("name", foodList.get(position).getGROUP_NAME());
                intent.putExtra("HAS_CHILD", foodList.get(position).getHAS_CHILD());
                startActivity(Utils.getMyIntent(intent, 120237));
                userEventTrack(120237);
            }
        });
        gvEntertainment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(position, ListCategoryActivity.class, 11, entertainmentList);
            }
        });
        gvTrip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(position, ListCategoryActivity.class, 12, tripList);
            }
        });
        gvLife.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(position, ListCategoryActivity.class, 13, lifeList);
            }
        });
        // Clearing before adding keeps a refresh from duplicating groups in the grids and the tag
        // sampling.
        foodList.clear();
        entertainmentList.clear();
        tripList.clear();
        lifeList.clear();

        foodList.addAll(lifePageEntity.getGroup().getFOOD());
        entertainmentList.addAll(lifePageEntity.getGroup().getENTERTAIN());
        lifeList.addAll(lifePageEntity.getGroup().getLIFE());
        tripList.addAll(lifePageEntity.getGroup().getTRIP());
        // New adapters are built on every call and share the base class's apiQueue.
        gvFood.setAdapter(new GridCategoryAdapter(mContext, apiQueue, foodList));
        gvEntertainment.setAdapter(new GridCategoryAdapter(mContext, apiQueue, entertainmentList));
        gvLife.setAdapter(new GridCategoryAdapter(mContext, apiQueue, lifeList));
        gvTrip.setAdapter(new GridCategoryAdapter(mContext, apiQueue, tripList));
        // Runs after the lists are refilled; called earlier, it would find empty lists and hide
        // the tag row.
        getCategory();
    }

    /**
     * 初始化第二次广告
     */
    private void initsecondAdvert(List<AdvertEntity.DataBean.ValueBean> values) {
        //滚动位卖家简讯

        shopList.clear();
        // Each advert bean becomes one FoodListEntity whose fields are copied from the category
        // object matching its root id (5, 11, 12 or 13); a bean with any other root id adds an
        // entity with no fields set, which keeps row indices aligned with values.
        for (AdvertEntity.DataBean.ValueBean valueBean : values) {
            FoodListEntity foodListEntity = new FoodListEntity();
            switch (valueBean.getfRootId()) {
                case 5:
                    SokuCategoryFood sokuCategoryFood = valueBean.getSokuCategoryFood();
                    // Coordinates are turned into strings by concatenating them with an empty
                    // string.
                    foodListEntity.setLATITUDE(sokuCategoryFood.getLatitude() + "");
                    foodListEntity.setLONGITUDE(sokuCategoryFood.getLongitude() + "");
                    foodListEntity.setCREDIT_COUNT(sokuCategoryFood.getCreditCount());
                    foodListEntity.setIMG_SRC(sokuCategoryFood.getImgSrc());
                    foodListEntity.setTITLE(sokuCategoryFood.getTitle());
                    foodListEntity.setGROUP_NAME(sokuCategoryFood.getGroupName());
                    foodListEntity.setSTATUS(sokuCategoryFood.getStatus());
                    foodListEntity.setIS_BONUS(sokuCategoryFood.getIsBonus());
                    foodListEntity.setIS_TOP(sokuCategoryFood.getIsTop());
                    // The bonus and coupon text comes from the advert bean itself, not from the
                    // category object.
                    foodListEntity.setABOUT_BONUS(valueBean.getAbout_BONUS());
                    foodListEntity.setABOUT_COUPON(valueBean.getAbout_COUPON());
                    break;
                case 11:
                    SokuCategoryEntertain sokuCategoryEntertain = valueBean.getSokuCategoryEntertain();
                    foodListEntity.setLATITUDE(sokuCategoryEntertain.getLatitude() + "");
                    foodListEntity.setLONGITUDE(sokuCategoryEntertain.getLongitude() + "");
                    foodListEntity.setCREDIT_COUNT(sokuCategoryEntertain.getCreditCount());
                    foodListEntity.setIMG_SRC(sokuCategoryEntertain.getImgSrc());
                    foodListEntity.setTITLE(sokuCategoryEntertain.getTitle());
                    foodListEntity.setGROUP_NAME(sokuCategoryEntertain.getGroupName());
                    foodListEntity.setSTATUS(sokuCategoryEntertain.getStatus());
                    foodListEntity.setIS_BONUS(sokuCategoryEntertain.getIsBonus());
                    foodListEntity.setIS_TOP(sokuCategoryEntertain.getIsTop());
                    foodListEntity.setABOUT_BONUS(valueBean.getAbout_BONUS());
                    foodListEntity.setABOUT_COUPON(valueBean.getAbout_COUPON());
                    break;
                case 12:
                    SokuCategoryTrip sokuCategoryTrip = valueBean.getSokuCategoryTrip();
                    foodListEntity.setLATITUDE(sokuCategoryTrip.getLatitude() + "");
                    foodListEntity.setLONGITUDE(sokuCategoryTrip.getLongitude() + "");
                    foodListEntity.setCREDIT_COUNT(sokuCategoryTrip.getCreditCount());
                    foodListEntity.setIMG_SRC(sokuCategoryTrip.getImgSrc());
                    foodListEntity.setTITLE(sokuCategoryTrip.getTitle());
                    foodListEntity.setGROUP_NAME(sokuCategoryTrip.getGroupName());
                    foodListEntity.setSTATUS(sokuCategoryTrip.getStatus());
                    foodListEntity.setIS_BONUS(sokuCategoryTrip.getIsBonus());
                    foodListEntity.setIS_TOP(sokuCategoryTrip.getIsTop());
                    foodListEntity.setABOUT_BONUS(valueBean.getAbout_BONUS());
                    foodListEntity.setABOUT_COUPON(valueBean.getAbout_COUPON());
                    break;

                case 13:
                    SokuCategoryLife sokuCategoryLife = valueBean.getSokuCategoryLife();
                    foodListEntity.setLATITUDE(sokuCategoryLife.getLatitude() + "");
                    foodListEntity.setLONGITUDE(sokuCategoryLife.getLongitude() + "");
                    foodListEntity.setCREDIT_COUNT(sokuCategoryLife.getCreditCount());
                    foodListEntity.setIMG_SRC(sokuCategoryLife.getImgSrc());
                    foodListEntity.setTITLE(sokuCategoryLife.getTitle());
                    foodListEntity.setGROUP_NAME(sokuCategoryLife.getGroupName());
                    foodListEntity.setSTATUS(sokuCategoryLife.getStatus());
                    foodListEntity.setIS_BONUS(sokuCategoryLife.getIsBonus());
                    foodListEntity.setIS_TOP(sokuCategoryLife.getIsTop());
                    foodListEntity.setABOUT_BONUS(valueBean.getAbout_BONUS());
                    foodListEntity.setABOUT_COUPON(valueBean.getAbout_COUPON());
                    break;
            }
            shopList.add(foodListEntity);
        }
        // An empty result hides the whole seller section instead of showing an empty list.
        if (shopList != null && shopList.size() > 0)
            lv_seller.setAdapter(new ListShowShopAdapter(mContext, apiQueue, shopList, "main"));
        else
            ll_seller.setVisibility(View.GONE);
        lv_seller.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Uses the raw advert bean at the same index as the row, which works because
                // shopList has exactly one entry per bean.
                AdvertClickUtil.click(values.get(position), getActivity());
            }
        });
    }

    /**
     * Opens ListCategoryActivity for the group at the given position, passing the root id together
     * with that group's id, name and child flag; the grids for root ids 11, 12 and 13 call it.
     */
    private void startActivity(int position, Class<ListCategoryActivity> listCategoryActivityClass, int rootId, List<GroupEntity> list) {
        Intent intent = new Intent(mContext, listCategoryActivityClass);
        intent.putExtra("rootid", rootId);
        intent.putExtra("id", list.get(position).getID());
        intent.putExtra("name", list.get(position).getGROUP_NAME());
        intent.putExtra("hasChild", list.get(position).getHAS_CHILD());
        startActivity(Utils.getMyIntent(intent, 120237));
        userEventTrack(120237);
    }

    @Override
    public void secondsignIn(String userId, String pwd) {
        // Delegates sign-in to the second-page presenter.
        secondPresenter.signIn(getActivity(), userId, pwd);
    }


    @Override
    public void setsecondREntity(LifePageEntity entity) {
        // Stores the page entity that the next showsecondRecommand reads.
        this.lifePageEntity = entity;
    }

    /**
     * Builds the tag row from up to two random groups per category, which is at most eight tags,
     * shuffled together. For example, a food list of one group is cut to nothing and adds no tags,
     * while four groups are cut to three and two of those are picked.
     */
    private void getCategory() {
        List<GroupEntity> list = new ArrayList<>();
        if (foodList.size() > 0)
            list.addAll(getRandomGroup(getCutGroupList(foodList), 5));
        if (entertainmentList.size() > 0)
            list.addAll(getRandomGroup(getCutGroupList(entertainmentList), 11));

        if (tripList.size() > 0)
            list.addAll(getRandomGroup(getCutGroupList(tripList), 12));
        if (lifeList.size() > 0)
            list.addAll(getRandomGroup(getCutGroupList(lifeList), 13));
        // Shuffling mixes the categories so the tags are not grouped by root id.
        Collections.shuffle(list);
        // When no category produced a tag, both the header and the flow layout are hidden.
        if (list.size() > 0) {
            addCateView(list);
            ll_cat_header.setVisibility(View.VISIBLE);
            flLayout.setVisibility(View.VISIBLE);
        } else {
            ll_cat_header.setVisibility(View.GONE);
            flLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks min(2, list size) distinct groups at random and stores on each one the Intent that its
     * tag will launch.
     */
    private List<GroupEntity> getRandomGroup(List<GroupEntity> list, int rootid) {
        List<GroupEntity> entityList = new ArrayList<>();//目标集合
        Random random = new Random();//随机数
        // pick up to two distinct groups
        int count = Math.min(2, list.size());
        // Keeps drawing random indices until enough groups are collected; contains compares with
        // equals, so a group already chosen is skipped.
        while (entityList.size() < count) {
            int position = random.nextInt(list.size());
            if (!entityList.contains(list.get(position))) {
                GroupEntity groupEntity = list.get(position);
                Intent intent;
                // Root id 5 opens ListFoodActivity with the CAT_ID and HAS_CHILD keys; every other
                // root id opens ListCategoryActivity with rootid, id and hasChild.
                if (5 == rootid) {
                    intent = new Intent(mContext, ListFoodActivity.class);
                    intent.putExtra("CAT_ID", groupEntity.getID());
                    intent.putExtra("name", groupEntity.getGROUP_NAME());
                    intent.putExtra("HAS_CHILD", groupEntity.getHAS_CHILD());
                } else {
                    intent = new Intent(mContext, ListCategoryActivity.class);
                    intent.putExtra("rootid", rootid);
                    intent.putExtra("id", groupEntity.getID());
                    intent.putExtra("name", groupEntity.getGROUP_NAME());
                    intent.putExtra("hasChild", groupEntity.getHAS_CHILD());
                }
                groupEntity.setIntent(intent);
                entityList.add(groupEntity);
            }
        }
        return entityList;
    }


    /**
     * 添加分类
     */
    private void addCateView(List<GroupEntity> list) {
        // Returns without touching the flow layout when there is nothing to show; getCategory only
        // calls it with a non-empty list.
        if (list == null || list.size() == 0)
            return;
        // Removes old tags first so that each refresh or shuffle replaces the row.
        flLayout.removeAllViews();
        for (final GroupEntity groupEntity : list) {
            final LayoutInflater myInflater = LayoutInflater.from(mContext);
            View view = myInflater.inflate(R.layout.flow_item_category, null);
            ((TextView) view.findViewById(R.id.tv_key)).setText(groupEntity.getGROUP_NAME());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Launches the Intent that getRandomGroup stored on this group.
                    startActivity(Utils.getMyIntent(groupEntity.getIntent(), 120317));
                    userEventTrack(120317);
                }
            });
            flLayout.addView(view);
        }
    }

    /**
     * Returns every group except the last one, so a list of four gives its first three. Lists with
     * fewer than two groups give an empty list, so such a category contributes no tags.
     */
    private List<GroupEntity> getCutGroupList(List<GroupEntity> list) {
        List<GroupEntity> groupEntityList = new ArrayList<>();
        if (list != null && list.size() >= 2) {
            for (int i = 0; i < list.size() - 1; i++) {
                groupEntityList.add(list.get(i));
            }
        }
        return groupEntityList;
    }
}

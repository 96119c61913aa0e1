/*
 * Shows a paged list of articles for one category, with an optional advert banner as the list
 * header. init reads catId and title from the launching intent and picks an advert mark from
 * catId. It then asks the presenter for the first page and asks AdvertManager for adverts. Page
 * results arrive in setNetRequstSuccess, which treats id 0 as a fresh load and any other id as a
 * page to append; afterwards id holds the last article's ID as the cursor for the next page.
 * Pull-to-refresh resets id to 0 and repeats both requests, while stopping the scroll at the last
 * row asks for the next page. Advert results arrive in success or failure, and both rebuild the
 * banner header.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.application.my.sokuadvert.AdvertDataLitener;
import com.application.my.sokuadvert.AdvertEntity;
import com.application.my.sokuadvert.AdvertManager;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.ArticlesTopEntity;
import com.jalbenex.soku.entity.HotArticlesPageEntity;
import com.jalbenex.soku.interface1.IListHotArticlesInterface;
import com.jalbenex.soku.presenter.IListHotArticlesPresenter;
import com.jalbenex.soku.presenter.ListHotArticlesPresenter;
import com.jalbenex.soku.util.AdvertClickUtil;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ListHotArticlesActivity extends PPBaseActivity implements IListHotArticlesInterface, AdvertDataLitener {

    PullToRefreshWhiteHeaderListView lvList;
    TextView tvTitle;

    /**
     * Paging cursor passed to presenter.getData. After each non-empty page it becomes the ID of
     * the last article in aList, so a page ending with article 873 makes the next request use 873.
     */
    int id = 0;//最后一条文章的id，0表示刷新
    int catId = 0;//每次刷新时需要catId来请求数据
    String title = "";

    // P层调用接口
    ListHotArticlesPresenter presenter;

    /**
     * aList is the same list instance that the adapter displays. Load-more appends into it and
     * then notifies the adapter, so it must not be swapped out between pages.
     */
    HotArticlesPageEntity entity;
    List<ArticlesListEntity> aList;
    List<ArticlesTopEntity> slideList;
    GuideArticlesAdapter myAdapter;
    /**
     * Created once in init and reused as the list header each time advert data arrives.
     */
    Banner slideImg;

    //广告的标识
    private String mark;

    /**
     * Set to 1 only by onRefresh, and set back to 0 when a first-page result or a request failure
     * arrives. Only the pull-to-refresh path checks it; scroll loading does not.
     */
    int isRefreshing = 0;//是否正在刷新,0未在，1正在
    Point size = new Point();

    Display display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_list_hot_articles);

        //绑定控件
        ButterKnife.bind(this);

        actionId = 110032;
        rootId = 9;
        itemId = 0;

        // Taken before init because init reads the screen width from it. The layout and
        // ButterKnife binding must also come first, since init uses lvList and tvTitle.
        display = getWindowManager().getDefaultDisplay();

        // 初始化界面
        init();
    }

    /**
     * 初始化数据
     */
    void init() {

        catId = getIntent().getIntExtra("catId", 0);
        title = getIntent().getStringExtra("title");
        // Each listed catId maps to an advert mark. Any other value, including the default 0,
        // leaves mark null, and it is still passed to AdvertManager.
        switch (catId) {
            case 210:
                mark = "gfc";
                break;
            case 211:
                mark = "gtc";
                break;
            case 212:
                mark = "gec";
                break;
            case 213:
                mark = "goc";
                break;
            case 214:
                mark = "gfsc";
                break;
            case 215:
                mark = "gbc";
                break;
            case 217:
                mark = "gtsc";
                break;
            case 218:
                mark = "gwac";
                break;
            case 219:
                mark = "gdcc";
                break;
            case 220:
                mark = "gdnc";
                break;
        }

        presenter = new IListHotArticlesPresenter(this);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // id is still 0 here, so the response is handled as a fresh load.
        presenter.getData(TAG, catId, id);
        new AdvertManager(this, mark, 0, this).go();

        slideImg = new Banner(mContext);

        display.getSize(size);
        slideImg.isAutoPlay(true);//自动轮播
        // The banner height is 0.53125 of the screen width: a width of 1080 px gives (int) 573.75
        // = 573 px.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(size.x, (int) (size.x * 0.53125));
        slideImg.setLayoutParams(params);
        slideImg.setBannerStyle(Banner.CIRCLE_INDICATOR);
        slideImg.setIndicatorGravity(Banner.RIGHT);
        slideImg.setDelayTime(5000);
        slideImg.showShadow(true);
        slideImg.setmIndicatorMargin(4);
        slideImg.setmIndicatorHeight(12);
        slideImg.setmIndicatorWidth(12);

        lvList.setDividerHeight(DensityUtils.dip2px(mContext, 1));//分割线高度1dp
        lvList.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));//分割线使用对应颜色

        lvList.setOnScrollListener(onScrollListener);
        lvList.setOnRefreshListener(onRefreshListener);
        lvList.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void setNetRequstSuccess(JSONObject outputs) {
        try {
            findViewById(R.id.ll_loading).setVisibility(View.GONE);
            // Only info 21111 counts as success; any other value shows a dialog whose button
            // finishes the activity. Errors such as a missing "data" key go to the catch and are
            // only printed, and the loading view is already hidden by then.
            int status = outputs.getInt("info");
            if (21111 == status) {
                Gson gson = new Gson();
                entity = gson.fromJson(outputs.get("data").toString(), HotArticlesPageEntity.class);
                // A fresh load builds a new adapter over the new list, so a refresh discards all
                // earlier pages.
                if (id == 0) {//刻意标注第一次数据 即刷新数据
                    isRefreshing = 0;
                    lvList.onRefreshComplete();
                    aList = entity.getData();
                    slideList = entity.getTop();
                    // An empty first page sets no adapter and puts the footer into its no-more
                    // state.
                    if (aList.size() > 0) {
                        myAdapter = new GuideArticlesAdapter(mContext, aList);
                        myAdapter.setOnItemSelectListener(new GuideArticlesAdapter.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int index, ArticlesListEntity pitch) {
                                Intent intent = new Intent(mContext, DetailNewsActivity.class);
                                intent.putExtra("id", pitch.getID());
                                intent.putExtra("rootid", 9);
                                startActivity(Utils.getMyIntent(intent, 120075));
                                //用户埋点
                                userEventTrack(120074);
                            }
                        });
                        lvList.setAdapter(myAdapter);
                        id = aList.get(aList.size() - 1).getID();
                        lvList.setFootVisible();
                    } else {
                        lvList.setFootNoMoreState();
                    }

                } else {//else为上拉加载更多
                    // This branch runs only when id is non-zero, and id is only set after a
                    // non-empty first page has created aList and myAdapter.
                    if (entity.getData().size() > 0) {
                        aList.addAll(entity.getData());
                        myAdapter.notifyDataSetChanged();
                        id = aList.get(aList.size() - 1).getID();
                    } else {
                        lvList.setFootNoMoreState();
                    }
                }

            } else {
                new AlertDialog(ListHotArticlesActivity.this).builder().setCancelable(false).setMsg("获取数据失败，请退出重试").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the advert banner from the first advert group's values, or leaves the banner out
     * when there are none.
     */
    private void initBanner(final List<AdvertEntity.DataBean.ValueBean> value) {
        try {
            // Removing the header first means repeated advert results, one per refresh, never add
            // a second banner. Any exception is printed and the rebuild goes on.
            lvList.removeHeaderView(slideImg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<String> imageUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // With null or empty input the banner stays removed.
        if (value != null && value.size() > 0) {
            for (AdvertEntity.DataBean.ValueBean bean : value) {
                imageUrls.add(bean.getImgSrc());
                titles.add(bean.getTitle());
            }

            String[] image = imageUrls.toArray(new String[imageUrls.size()]);
            String[] title = titles.toArray(new String[titles.size()]);
            slideImg.setBannerTitle(title);
            slideImg.setImages(image);
            // The click position is shifted down by one to index value, so position 1 opens the
            // first advert.
            slideImg.setOnBannerClickListener(new Banner.OnBannerClickListener() {
                @Override
                public void OnBannerClick(View v, int position) {
                    //处理广告点击
                    AdvertClickUtil.click(value.get(position - 1), ListHotArticlesActivity.this);
                }
            });
            // The banner is added as a header that cannot be selected.
            lvList.addHeaderView(slideImg, null, false);
        }
    }

    @Override
    public void setNetRequestFailure() {
        // Resetting the flag lets pull-to-refresh start again after a failed request.
        isRefreshing = 0;//没有刷新

        findViewById(R.id.ll_loading).setVisibility(View.GONE);
        new AlertDialog(ListHotArticlesActivity.this).builder().setCancelable(false).setMsg("获取数据失败").setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 获得窗口焦点时启动加载动画
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change. Each time, it sets the animation resource again and
        // restarts it; the null check skips layouts that lack the view.
        ImageView iv = (ImageView) findViewById(R.id.iv_custom_loading);
        if (iv != null) {
            iv.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable) iv.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Builds the launch intent with the two extras that init reads, "title" and "catId".
     */
    public static Intent getIntentToMe(Context context, String newsTitle, int catId) {
        Intent intent = new Intent(context, ListHotArticlesActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("title", newsTitle);
        intent.putExtra("catId", catId);
        intent.putExtras(bundle);
        return intent;
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //滑到最后一条时加载更多
            int lastVisibleItem = view.getLastVisiblePosition();
            int totalItemCount = view.getCount();
            // Example: with 21 rows, an idle scroll state and last visible position 20, the next
            // page is requested with the current id.
            if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1)
                presenter.getData(TAG, catId, id);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This id parameter is the row id and shadows the paging field. Only positive row ids
            // open the detail screen, and the id is cast to int for the extra.
            if (id > 0) {
                Intent intent = new Intent(ListHotArticlesActivity.this, DetailNewsActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", 9);
                startActivity(Utils.getMyIntent(intent, 120074));
                //用户埋点
                userEventTrack(120074);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Only the refresh path checks this flag; the scroll path can still request pages
            // while a refresh is running.
            if (isRefreshing == 0) {//只有在没有刷新的时候才进行刷新
                isRefreshing = 1;//正在刷新
                // Resetting the cursor makes the response be handled as a fresh load. Adverts are
                // requested again so the banner is rebuilt.
                id = 0;
                presenter.getData(TAG, catId, id);
                new AdvertManager(ListHotArticlesActivity.this, mark, 0, ListHotArticlesActivity.this).go();
            }
        }
    };

    @Override
    public void success(JSONObject jsonObject, int type) {

        //广告数据的解析
        Gson gson = new Gson();
        // Only the first DataBean's value list is used for the banner.
        AdvertEntity advertEntity = gson.fromJson(jsonObject.toString(), AdvertEntity.class);
        List<AdvertEntity.DataBean> advertList = advertEntity.getData();
        if (advertList != null && advertList.size() > 0) {
            initBanner(advertList.get(0).getValue());
        } else {
            initBanner(null);
        }
    }

    @Override
    public void failure(int type) {
        // A failed advert request removes the banner.
        initBanner(null);
    }
}

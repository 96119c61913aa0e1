/*
 * Displays a paged list of ArticlesListEntity rows for root id ROOT_ID, fetched by an
 * FTabBaseListPresenter that is given this activity as its IFTabBaseListInterface. Every request
 * goes through loadData, which is called from onCreate, when scrolling stops at the list's last
 * row, on pull-to-refresh (after pageNumber is reset to 1) and from refreshLayout. The interface
 * methods below receive the results: they append rows, advance pageNumber, set the footer state
 * and choose which blank-screen text is shown. loadData sends nothing while isRefreshing is
 * nonzero, and a logged-out user gets an emptied list and a login prompt instead of a request.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.NewsListRequestEntity;
import com.jalbenex.soku.interface1.IFTabBaseListInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FTabBaseListPresenter;
import com.jalbenex.soku.presenter.IFTabBaseListPresenter;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListFocusGuideActivity extends PPBaseActivity implements IFTabBaseListInterface {
    public static int status;
    PullToRefreshWhiteHeaderListView listview;
    TextView tvNoFocus;
    TextView tvNoLogin;
    RelativeLayout rlBlank;
    TextView tvNoConnect;
    TextView tvTitle;
    protected View viewContent;
    /**
     * Written only through setIsRefreshing; loadData sends a request only while this is 0.
     */
    protected int isRefreshing = 0;
    /**
     * Next page to request: it starts at 1, goes up by one after each appended batch and goes back
     * to 1 on pull-to-refresh, so after two successful loads it is 3.
     */
    protected int pageNumber = 1;
    /**
     * Page size passed to the presenter with every request.
     */
    protected int pageCount = 20;
    /**
     * Root id of this list: it is copied into rootId, sent with each request, put into the detail
     * intent and stored in each FocusEntity.
     */
    public int ROOT_ID = 9;
    private int isInit = 0;
    protected GuideArticlesAdapter myAdapter;
    /**
     * Shared with the adapter and changed only in place (clear, addAll), so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    protected List<ArticlesListEntity> data = new ArrayList<>();
    protected FTabBaseListPresenter presenter;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_focus_guide);
        ButterKnife.bind(this);
        actionId = 110097;
        // The inherited rootId is given the same value that the requests and intents use.
        rootId = ROOT_ID;
        itemId = 0;
        // The presenter must exist before loadData runs below.
        presenter = new IFTabBaseListPresenter(this);
        tvNoFocus.setText("没有此类收藏");
        tvTitle.setText("导购收藏");
        // init has to come before loadData, because the logged-out branch of loadData calls
        // notifyDataSetChanged on the adapter that init creates.
        init();
        loadData();
        isInit = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming only redraws the rows already held; it sends no new request.
        refresh();
    }

    void init() {
        //列表滚动监听
        listview.setOnScrollListener(onScrollListener);
        //下拉刷新监听，点击刷新监听
        listview.setOnRefreshListener(onRefreshListener);
        //列表点击事件
        listview.setOnItemClickListener(onItemClickListener);
        myAdapter = new GuideArticlesAdapter(mContext, data);
        // A selection reported by the adapter opens the detail screen with the article id and
        // ROOT_ID, the same way onItemClickListener does.
        myAdapter.setOnItemSelectListener(new GuideArticlesAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, ArticlesListEntity detailData) {
                Intent intent = new Intent(mContext, DetailNewsActivity.class);
                intent.putExtra("id", detailData.getID());
                intent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(intent, 120087));
                userEventTrack(120087);
            }
        });
        listview.setAdapter(myAdapter);
        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    public void loadData() {
        // Every blank-screen view is hidden first, even when isRefreshing blocks the request, so
        // no old message stays on screen.
        rlBlank.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
        if (isRefreshing == 0) {
            //判断用户是否登录，如果没有登录直接显示无内容界面
            if (UserManager.getInstance().isLogin()) {
                presenter.loadData(TAG, this, pageNumber, pageCount, ROOT_ID);
            } else {
                // Logged out: the rows are dropped and the blank layout shows only the login
                // prompt.
                data.clear();
                myAdapter.notifyDataSetChanged();
                rlBlank.setVisibility(View.VISIBLE);
                tvNoFocus.setVisibility(View.GONE);
                tvNoLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // The next page loads only when scrolling has stopped and the last row is visible,
                // for example position 19 out of a count of 20.
                if (view.getLastVisiblePosition() == view.getCount() - 1) {

                    loadData();
                }
            }
        }
    };
    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows whose adapter id is not positive do nothing; the long id is narrowed to int for
            // the extra.
            if (id > 0) {
                Intent intent = new Intent(mContext, DetailNewsActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(intent, 120087));
                userEventTrack(120087);
            }
        }
    };
    protected PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Only the page counter is reset here; the rows already held are not cleared at this
            // point.
            pageNumber = 1;
            loadData();
        }
    };

    void refresh() {
        // If no adapter exists yet, one is created over the same data list, so the notify call
        // below always has an adapter to act on.
        if (myAdapter == null) {
            myAdapter = new GuideArticlesAdapter(mContext, data);
        }
        myAdapter.notifyDataSetChanged();

    }

    @Override
    public void setIsRefreshing(int isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public void clearData() {
        // Empties the list without a notify; the view changes on the next refresh.
        data.clear();
    }

    @Override
    public void setNetRequestUseful(List datas) {
        // The batch is appended and shown before pageNumber advances, so after the first batch the
        // next end-of-list load asks for page 2.
        data.addAll(datas);
        refresh();
        pageNumber++;
    }

    @Override
    public void setNetRequestNomore() {
        // No more pages: the footer shows its end state and every blank-screen view is hidden.
        listview.setFootNoMoreState();
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setFooterVisible() {
        listview.setFootVisible();
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setFooterInvisible() {
        listview.setFootInVisible();
        // The blank layout appears only when no rows are held.
        if (data.size() > 0) {
            rlBlank.setVisibility(View.GONE);
        } else {
            rlBlank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFooterFail() {
        listview.setFootLoadFailState();
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshFailureState() {
        // A failed refresh shows the no-content text, not the no-connection text.
        myAdapter.notifyDataSetChanged();
        rlBlank.setVisibility(View.VISIBLE);
        tvNoFocus.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshComplete() {
        listview.onRefreshComplete();
    }

    @Override
    public void setNetRequestFailureState() {
        rlBlank.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.VISIBLE);
        // pageNumber above 1 means at least one batch arrived. With pageNumber 3, setFooterFail
        // hides the blank layout and the no-connection text set just above, so only the footer
        // failure shows. With pageNumber 1 the blank layout and no-connection text stay and the
        // footer is hidden.
        if (pageNumber > 1) {
            setFooterFail();
        } else {
            listview.setFootInVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the last parsed batch; a JSONException leaves it unchanged, and that earlier list is
     * returned again.
     */
    List<ArticlesListEntity> newData = new ArrayList<>();

    @Override
    public List setNewData(JSONObject jsonObject) {
        try {
            // The "data" value is converted to text and parsed as a NewsListRequestEntity; its
            // getData list becomes the batch. A missing key raises JSONException.
            NewsListRequestEntity newsListRequestEntity = new Gson().fromJson(jsonObject.get("data").toString(), NewsListRequestEntity.class);
            newData = newsListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newData;
    }

    @Override
    public FocusEntity getNewFocusEntity(Object entity) {
        // The entity must be an ArticlesListEntity, or the cast throws.
        ArticlesListEntity dto = (ArticlesListEntity) entity;
        return new FocusEntity(dto.getID(), ROOT_ID, dto.getSHARE_ID());
    }

    public void refreshLayout() {
        // Unlike pull-to-refresh, this keeps the current pageNumber.
        loadData();
    }
}

/*
 * Shows the signed-in user's saved discount items in a two-column pull-to-refresh grid, pages
 * through them, and opens a detail screen on tap. loadData checks login: a signed-in user gets a
 * presenter request, and anyone else sees the blank panel with a login prompt. The presenter
 * drives the screen through the interface callbacks. These set isRefreshing, clear or append data,
 * parse each response through setNewData, and switch the footer and blank-state views. pageNumber
 * advances only in setNetRequestUseful; pull refresh resets it to 1, while load-more requests the
 * current value.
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
import com.jalbenex.soku.adapter.GridDiscountAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.interface1.IFTabBaseListInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FTabBaseListPresenter;
import com.jalbenex.soku.presenter.IFTabBaseListPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshLayout;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.PullableGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏模块-收藏的福利
 *       1、福利收藏(有数据，无数据，未登录)
 *       2、点击跳转到福利详情页面
 */

public class ListFocusDiscountActivity extends PPBaseActivity implements IFTabBaseListInterface, PullToRefreshLayout.OnRefreshListener {

    /**
     * Wraps the grid. Here refreshFinish and loadmoreFinish receive code 0 on success, 1 on
     * failure and 2 for no more data.
     */
    PullToRefreshLayout contentView;

    protected View viewContent;
    TextView tvNoFocus;
    TextView tvNoLogin;
    RelativeLayout rlBlank;
    TextView tvNoConnect;
    TextView tvTitle;

    /**
     * Changed only through setIsRefreshing by the presenter; loadData sends nothing while it is
     * non-zero.
     */
    protected int isRefreshing = 0;
    protected int pageNumber = 1;
    protected int pageCount = 20;

    /**
     * Sent with each list request, as the "rootid" extra, and inside each FocusEntity.
     */
    public int ROOT_ID = 2;
    public static int status = 0;

    private int isInit = 0;
    protected List<DiscountListEntity> data = new ArrayList<>();
    /**
     * Holds the last parsed page and keeps its previous value if parsing fails.
     */
    List<DiscountListEntity> newData = new ArrayList<>();

    protected GridDiscountAdapter myAdapter;

    protected FTabBaseListPresenter presenter;

    //滚动条
    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                loadData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    //点击监听
    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //listView添加了header之后，position的位置会偏移，而id是固定的
            if (id > 0) {
                Intent intent = new Intent(ListFocusDiscountActivity.this, DetailDiscountActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(intent, 120087));
                userEventTrack(120087);
            }
        }
    };

    //下拉刷新监听器
    protected PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        //刷新数据
        @Override
        public void onRefresh() {
            pageNumber = 1;
            loadData();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_focus_discount);
        ButterKnife.bind(this);

        actionId = 110098;
        rootId = ROOT_ID;
        itemId = 0;

        presenter = new IFTabBaseListPresenter(this);
        // Set after ButterKnife.bind because these fields are only filled by the binding.
        tvNoFocus.setText("没有此类收藏");
        tvTitle.setText("福利收藏");
        // init must run before loadData, because the signed-out branch calls
        // myAdapter.notifyDataSetChanged.
        init();
        loadData();
        isInit = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only redraws the current rows on resume; it does not reload from the server.
        refresh();
    }

    void init() {
        PullableGridView gridView = (PullableGridView) findViewById(R.id.content_view);
        // Converts 6.75dp of side padding to pixels for the current screen density.
        gridView.setPadding(DensityUtils.dip2px(mContext, 6.75f), 0, DensityUtils.dip2px(mContext, 6.75f), 0);
        gridView.setOnItemClickListener(onItemClickListener);
        myAdapter = new GridDiscountAdapter(mContext, apiQueue, data);

        gridView.setNumColumns(2);
        contentView.setOnRefreshListener(this);
        gridView.setAdapter(myAdapter);

        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    //重新加载
    public void loadData() {
        // Every blank-state view is hidden before each attempt, even when the request is then
        // skipped.
        rlBlank.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
        // Skips the request while one is in flight.
        if (0 == isRefreshing) {
            //1、判断是否登录
            if (UserManager.getInstance().isLogin()) {
                //2、请求收藏列表
                presenter.loadData(TAG, this, pageNumber, pageCount, ROOT_ID);
            } else {
                //清除数据
                data.clear();
                // When signed out, the list is emptied and the blank panel shows only the login
                // prompt.
                myAdapter.notifyDataSetChanged();
                rlBlank.setVisibility(View.VISIBLE);
                tvNoFocus.setVisibility(View.GONE);
                tvNoLogin.setVisibility(View.VISIBLE);
            }
        }
    }

    void refresh() {
        if (null == myAdapter) {
            // Creates the adapter on the shared data list if init has not run yet, so the notify
            // call below cannot hit null.
            myAdapter = new GridDiscountAdapter(mContext, apiQueue, data);
        }
        myAdapter.notifyDataSetChanged();
    }

//=======================================   IFTabBaseListInterface start ======================================

    @Override
    public void setIsRefreshing(int isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public void clearData() {
        data.clear();
    }

    @Override
    public void setNetRequestUseful(List data) {
        // Example: after a first page of 20 items, pageNumber becomes 2, so the next onLoadMore
        // asks for page 2.
        this.data.addAll(data);
        refresh();
        pageNumber = pageNumber + 1;
    }

    @Override
    public void setNetRequestNomore() {
        contentView.loadmoreFinish(2);
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setFooterVisible() {
        contentView.loadmoreFinish(0);
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setFooterInvisible() {
        try {
            contentView.loadmoreFinish(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The blank panel stays visible only when no rows are loaded.
        if (data.size() > 0) {
            rlBlank.setVisibility(View.GONE);
        } else {
            rlBlank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFooterFail() {
        contentView.loadmoreFinish(1);
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshFailureState() {
        // A failed refresh shows the blank panel with the "没有此类收藏" text.
        myAdapter.notifyDataSetChanged();
        rlBlank.setVisibility(View.VISIBLE);
        tvNoFocus.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshComplete() {
        contentView.refreshFinish(0);
    }

    @Override
    public void setNetRequestFailureState() {
        rlBlank.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.VISIBLE);
        // pageNumber above 1 means a load-more failed, so the footer shows failure; otherwise the
        // pull refresh closes with failure code 1.
        if (pageNumber > 1) {
            setFooterFail();
        } else {
            //刷新失败UI
            contentView.refreshFinish(1);
        }
    }

    @Override
    public List setNewData(JSONObject response) {
        try {
            // Gson parses the "data" field; a missing key is caught and the previous newData is
            // returned.
            newData = new Gson().fromJson(response.get("data").toString(), DiscountListRequestEntity.class).getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newData;
    }

    @Override
    public FocusEntity getNewFocusEntity(Object obj) {
        // obj must be a DiscountListEntity, or the cast throws ClassCastException.
        DiscountListEntity entity = (DiscountListEntity) obj;
        return new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
    }

    //=======================================   IFTabBaseListInterface end ======================================
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refreshLayout() {
        loadData();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull refresh restarts at page 1; onLoadMore below keeps the current page.
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadData();
    }
}

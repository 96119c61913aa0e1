/*
 * Shows the user's paid coupon orders as a paged list that supports pull-to-refresh, and opens a
 * coupon's detail page when a row is tapped. load sets the busy flag and the page number, then
 * asks the presenter for one page. The presenter answers through setNetRequstSuccess or
 * setNetRequestFailure, and both clear the flag and end the refresh animation. Page 1 is requested
 * from onCreate, from pull-to-refresh and from the retry button of the state layout. Later pages
 * are requested by scrolling to the bottom. The state layout switches between the loading, empty,
 * failure and content views, while the list footer shows the loading, failed or no-more state for
 * later pages.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListOrderAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.entity.OrderListRequestEntity;
import com.jalbenex.soku.interface1.IListCouponInterface;
import com.jalbenex.soku.presenter.IListCouponPresenter;
import com.jalbenex.soku.presenter.ListCouponPresenter;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的优惠券：已支付的券类订单，分页加载，下拉刷新，点开是券详情（核销码）。
 */
public class ListCouponActivity extends PPBaseActivity implements IListCouponInterface, StateLayout.StateLayoutBtListener {

    @BindView(R.id.msl)
    StateLayout msl;
    @BindView(R.id.lv_coupon)
    PullToRefreshWhiteHeaderListView lvCoupon;

    /**
     * Built with this activity as its callback view, so results come back through the two setNet
     * methods below.
     */
    private ListCouponPresenter presenter;
    /**
     * Shared with the adapter, so every change here must be followed by notifyDataSetChanged. A
     * page-1 result clears it; later pages append to it.
     */
    private final List<OrderListEntity> coupons = new ArrayList<>();
    private ListOrderAdapter adapter;
    /**
     * The page the next load asks for. It is set by load and raised by one after each successful
     * page, so after page 1 succeeds a scroll to the bottom requests page 2. A failure leaves it
     * unchanged, so the same page is retried.
     */
    private int pageNumber = 1;
    /**
     * Page size. A page that returns fewer rows than this is taken as the last one.
     */
    private final int pageCount = 20;
    /**
     * 有请求在途时为 true，滚动和下拉都不再发新请求
     */
    private boolean loading;
    /**
     * Set after each successful page. While true, scrolling to the bottom requests nothing more.
     */
    private boolean noMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_coupon);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        presenter = new IListCouponPresenter(this);
        // 已支付的券不能取消或删除，不需要操作监听
        adapter = new ListOrderAdapter(mContext, apiQueue, coupons, null);
        lvCoupon.setAdapter(adapter);
        lvCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 头尾行的 id 不是正数
                if (id > 0) {
                    // The row id is cast to int and passed on as the detail page's argument.
                    startActivity(DetailCouponActivity.getIntentToMe(mContext, (int) id));
                }
            }
        });
        lvCoupon.setOnRefreshListener(new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a request in flight only stops the animation, so two requests
                // never overlap.
                if (loading) {
                    lvCoupon.onRefreshComplete();
                } else {
                    load(1);
                }
            }
        });
        lvCoupon.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row, counted with header and
                // footer rows, in view. An empty list never triggers paging; page 1 must succeed
                // first.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !loading && !noMore && !coupons.isEmpty()) {
                    load(pageNumber);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The loading view stays until a result replaces it with content, empty or failure.
        msl.showLoadView();
        load(1);
    }

    private void load(int page) {
        loading = true;
        pageNumber = page;
        if (page > 1) {
            // The footer loading state is for later pages only; page 1 relies on the state layout
            // or the pull header.
            lvCoupon.setFootVisible();
        }
        presenter.netRequest(TAG, page, pageCount);
    }

    /**
     * 成功码 23203，data 是一页订单；第一页替换列表，后面的页追加
     */
    @Override
    public void setNetRequstSuccess(JSONObject jsobject) {
        loading = false;
        lvCoupon.onRefreshComplete();
        try {
            // Any other info code, and any parse error, falls through to the failure path below.
            if (23203 == jsobject.getInt("info")) {
                OrderListRequestEntity entity = new Gson().fromJson(jsobject.get("data").toString(), OrderListRequestEntity.class);
                List<OrderListEntity> list = entity.getData();
                if (pageNumber == 1) {
                    coupons.clear();
                }
                if (list != null) {
                    coupons.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // Example: 12 rows with a page size of 20 sets noMore, and the footer switches to
                // its no-more state.
                noMore = list == null || list.size() < pageCount;
                if (coupons.isEmpty()) {
                    msl.showEmptyView("暂无优惠券");
                    return;
                }
                msl.showContentView();
                if (noMore) {
                    lvCoupon.setFootNoMoreState();
                } else {
                    lvCoupon.setFootInVisible();
                }
                pageNumber++;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setNetRequestFailure();
    }

    @Override
    public void setNetRequestFailure() {
        loading = false;
        lvCoupon.onRefreshComplete();
        // A failed later page keeps the loaded rows and marks only the footer. A failed page 1
        // replaces the screen with the failure view, whose button calls onStateLayoutClick.
        if (pageNumber > 1 && !coupons.isEmpty()) {
            lvCoupon.setFootLoadFailState();
        } else {
            msl.showFailView("加载失败", this);
        }
    }

    @Override
    public void onStateLayoutClick() {
        load(1);
    }
}

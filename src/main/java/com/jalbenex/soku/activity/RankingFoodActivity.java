/*
 * Shows a paged, pull-to-refresh list of food entries under a fixed root id and opens the shop
 * detail screen when a row is tapped. getFoodData is the only place a request starts, and the
 * isLoading flag keeps a single request in flight. The presenter answers through
 * setNetRequestSuccess or setNetRequestFail. Those clear the flag, replace or append data, advance
 * pageNumber and set the footer state. A broadcast receiver keeps the static location updated
 * between onCreate and onDestroy.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListRankingAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.interface1.IRankingInterface;
import com.jalbenex.soku.presenter.IRankingFoodPresenter;
import com.jalbenex.soku.presenter.RankingPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名品列表页
 */
public class RankingFoodActivity extends PPBaseActivity implements IRankingInterface {
    /**
     * Next page to request; 1 means the result replaces the list, and it advances only after a
     * non-empty page.
     */
    private int pageNumber = 1;
    /**
     * Page size sent to the presenter; a page shorter than this marks the end of the list.
     */
    private int pageCount = 20;
    /**
     * Set by getFoodData and cleared only in the success and fail callbacks.
     */
    private boolean isLoading = false;
    /**
     * Static, so the last received location is kept past this activity and readable without an
     * instance.
     */
    public static LatLng location;
    public int cat = 0;
    public int sort = 5;
    public int status = 0;
    public static final int ROOT_ID = 5;//餐厅的rootid
    @BindView(R.id.lv_ranking)
    PullToRefreshWhiteHeaderListView lvRanking;
    private ListRankingAdapter adapter;
    private List<FoodListEntity> data = new ArrayList<>();


    View header;
    private RankingPresenter rankingPresenter;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private LocationReceiver receiver0 = new LocationReceiver();

    /**
     * Copies the location extra from location broadcasts into the static field; null intents and
     * other actions are ignored.
     */
    public class LocationReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            if ("android.intent.action.LOCATION_BROADCAST".equals(intent.getAction()) && intent != null) {
                location = intent.getParcelableExtra("location");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_food);
        ButterKnife.bind(this);

        actionId=110056;
        rootId=0;
        itemId=0;

        IntentFilter filter0 = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        this.registerReceiver(receiver0, filter0);

        rankingPresenter = new IRankingFoodPresenter(this);

        // The header is added before setAdapter so it becomes the list's first row; the first page
        // is requested before the listeners are attached.
        header = LayoutInflater.from(mContext).inflate(R.layout.activity_ranking_header, null);
        lvRanking.addHeaderView(header);
        adapter = new ListRankingAdapter(mContext, apiQueue, data);
        lvRanking.setAdapter(adapter);
        getFoodData();
        lvRanking.setOnScrollListener(onScrollListener);
        lvRanking.setOnRefreshListener(onRefreshListener);
        lvRanking.setOnItemClickListener(onItemClickListener);
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads the next page when scrolling stops with the last row, footer included, in
            // view; getFoodData skips the call while a request is still in flight.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                getFoodData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows with an id of 0 or less open nothing; the long id is narrowed to int for the
            // extra.
            if (id > 0) {
                Intent intent = new Intent(RankingFoodActivity.this, DetailShopActivity.class);
                intent.putExtra("id", (int) id);//餐厅
                intent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(intent,120162));
                userEventTrack(120162);
            }
        }
    };
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A pull while a page is loading just ends the refresh animation; otherwise page 1 is
            // requested so the result replaces the list.
            if (isLoading) {
                lvRanking.onRefreshComplete();
                return;
            }
            pageNumber = 1;
            getFoodData();
        }
    };

    @Override
    public void setDataClear() {
        data.clear();
    }

    @Override
    public void refresh() {
        // Ends the pull animation and redraws; the adapter is recreated only if it is missing.
        lvRanking.onRefreshComplete();
        if (adapter == null) {
            adapter = new ListRankingAdapter(mContext, apiQueue, data);
            lvRanking.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNetRequestSuccess(List<FoodListEntity> ret) {
        isLoading = false;

        if (1 == pageNumber) {
            setDataClear();
            if (ret != null && ret.size() > 0) {
                data.addAll(ret);
                refresh();
                pageNumber++;
                lvRanking.setFootVisible();
                if (ret.size() < pageCount) {
                    lvRanking.setFootNoMoreState();
                }
            } else {
                refresh();
                lvRanking.setFootInVisible();
            }
        } else {
            if (ret != null && ret.size() > 0) {
                data.addAll(ret);
                refresh();
                pageNumber++;
                lvRanking.setFootVisible();
                if (ret.size() < pageCount) {
                    lvRanking.setFootNoMoreState();
                }
            } else {
                lvRanking.setFootNoMoreState();
                lvRanking.onRefreshComplete();
            }
        }
    }

    @Override
    public void setNetRequestFail() {
        isLoading = false;
        if (1 == pageNumber) {
            lvRanking.setFootInVisible();
            data.clear();
            refresh();
        } else {
            lvRanking.setFootLoadFailState();
            lvRanking.onRefreshComplete();
        }

    }

    @Override
    public void setNewAdapter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != receiver0)
            unregisterReceiver(receiver0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getFoodData() {
        // At most one request at a time: a scroll or refresh during loading is dropped until a
        // callback clears the flag.
        if (isLoading) {
            return;
        }
        isLoading = true;
        rankingPresenter.netRequest(TAG, this, cat, pageNumber, pageCount, sort, ROOT_ID);
    }

}

/*
 * Shows the user's stored news as a paged pull-to-refresh list. onCreate asks NewsStoreModel for
 * page 1 and wires the list's scroll, click and refresh callbacks back into this activity. Each
 * answer arrives in success or failure, which update the shared news list and redraw the adapter.
 * The cannet flag gates requests: it starts false, is cleared when a scroll or refresh request is
 * sent and set again by either callback, so scroll and refresh cannot stack requests on one
 * another.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.NewsListAdapter;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.FocusNewsDao;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.entity.NewsFrontItemEntity;
import com.jalbenex.soku.entity.NewsStoreEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsStoreModel;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsStoreActivity extends PPBaseActivity implements IOtherResultCallBack, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, PullToRefreshWhiteHeaderListView.OnRefreshListener {


    PullToRefreshWhiteHeaderListView mlv;
    StateLayout sl;
    /**
     * Backing list shared with the adapter; success clears or appends to this same instance, so
     * the adapter never needs replacing.
     */
    List<NewsFormatEntity> news = new ArrayList<>();
    private NewsListAdapter adapter;
    public RequestQueue apiQueue;
    /**
     * Page index of the latest request; 1 means a fresh load that replaces news, and any higher
     * value appends.
     */
    private int pagenum = 1;
    /**
     * Defaults to false, so scroll and refresh requests stay blocked until the first page's
     * callback arrives.
     */
    private boolean cannet;
    private NewsStoreModel newsStoreModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_store);
        ButterKnife.bind(this);
        actionId = 110096;
        rootId = 0;
        itemId = 0;
        newsStoreModel = new NewsStoreModel();
        // Initial load of page 1; cannet is still false here, so no scroll or refresh request can
        // start before this answer.
        newsStoreModel.netRequest(1, 0, this);
        apiQueue = PPApplication.getInstance().getRequestQueue();
        mlv.setOnScrollListener(this);
        mlv.setOnItemClickListener(this);
        mlv.setOnRefreshListener(this);
        // The adapter keeps the same news instance, so later changes only need
        // notifyDataSetChanged.
        adapter = new NewsListAdapter(NewsStoreActivity.this, null, news);
        mlv.setAdapter(adapter);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mback:
                NewsStoreActivity.this.finish();
                break;
        }
    }

    @Override
    public void success(JSONObject response, int requestType) {
        // Reopens the gate for the next scroll or refresh request; failure() reopens it as well.
        cannet = true;
        NewsStoreEntity newsStoreEntity = new Gson().fromJson(response.toString(), NewsStoreEntity.class);
        List<NewsFrontItemEntity> store = newsStoreEntity.getData().getStore();
        mlv.onRefreshComplete();
        mlv.setFootInVisible();
        // Page 1 replaces the list; later pages keep what is there and, if they return fewer than
        // 15 items, switch the footer to its no-more state. For example page 3 with 7 items
        // appends them and shows no-more, while page 1 with 7 items never does.
        if (pagenum == 1) {
            news.clear();
        } else {
            if (store.size() < 15) {
                mlv.setFootNoMoreState();
            }
        }
        for (int i = 0; i < store.size(); i++) {
            news.add(new NewsFormatEntity(store.get(i)));
        }

        // The empty view appears only when the whole list is empty, not when just this page is.
        if (news.size() > 0) {
            sl.showContentView();
        } else {
            sl.showEmptyView("没有收藏数据");
        }
        adapter.notifyDataSetChanged();
        //分情况存入数据库
        FocusNewsDao.getInstance().addFocus(store, UserManager.getInstance().getUid());
    }

    @Override
    public void failure(int requestType) {
        cannet = true;
        mlv.onRefreshComplete();
        // Content already shown stays when a later page fails; the error view replaces it only if
        // nothing was loaded.
        if (news.size() == 0) {
            sl.showEmptyView("网络出现问题了");
        }
    }

    /**
     * 滑动到底部时加载下一页
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling stops with the last item visible and no request pending;
        // pagenum is raised first so success sees the new page number.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && cannet) {

            pagenum++;
            newsStoreModel.netRequest(pagenum,0,this);
            mlv.setFootVisible();
            cannet = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions are one ahead of news indexes, so position 1 opens news.get(0); model
        // ids other than 3, 8 and 4 do nothing.
        NewsFormatEntity entity = news.get(position - 1);
        //根据类型选择跳转到不同页面
        switch (entity.getModel_id()) {
            case 3:
                startActivity(Utils.getMyIntent(NewsCommonActivity.getIntent2Me(this, entity.getNews_id(), entity.getModel_id()), 120087));
                userEventTrack(120087);
                break;
            case 8:
                Intent intent = Utils.getMyIntent(this, NewsVideoActivity.class, 120087);
                intent.putExtra("news_search_key", entity.getKeywords());
                intent.putExtra("news_search_id", entity.getNews_id());
                startActivity(intent);
                userEventTrack(120087);
                break;
            case 4:
                intent = Utils.getMyIntent(this, NewsPicsActivity.class, 120087);
                intent.putExtra("news_search_key", entity.getKeywords());
                intent.putExtra("news_search_id", entity.getNews_id());
                startActivity(intent);
                userEventTrack(120087);

                break;
        }

    }

    @Override
    public void onRefresh() {
        // Refresh is skipped while another request is in flight; the refresh spinner is then only
        // cleared by the pending request's success() or failure().
        if (cannet) {
            // A refresh restarts at page 1, so success clears the list before adding the answer.
            pagenum = 1;
            newsStoreModel.netRequest(pagenum,0,this);
            cannet = false;
        }

    }


}

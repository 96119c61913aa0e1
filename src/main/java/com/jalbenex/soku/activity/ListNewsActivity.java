/*
 * Lists news titles page by page, replacing the list on pull-to-refresh and appending the next
 * page when the list is scrolled to its end. loadPage records the requested page and sets
 * isLoading, then asks the presenter; the presenter answers with setInitRequestSuccess or
 * setInitRequestFailure, which clear isLoading, merge the page into the shared data list and
 * choose the footer state. pageNumber, isLoading and hasMore together keep scrolling from firing
 * duplicate or pointless requests. Tapping a row opens that item's detail page.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListNewsAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.NewsListEntity;
import com.jalbenex.soku.interface1.IListNewsInterface;
import com.jalbenex.soku.presenter.IListNewsPresenter;
import com.jalbenex.soku.presenter.ListNewsPresenter;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多资讯：按发布时间分页列出资讯标题，下拉刷新、滑到底加载下一页，点一条打开资讯详情。
 */
public class ListNewsActivity extends PPBaseActivity implements IListNewsInterface,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, PullToRefreshWhiteHeaderListView.OnRefreshListener {
    /**
     * 资讯的分类根id（同生活页、资讯详情的相关文章）
     */
    public static final int ROOT_ID = 9;
    /**
     * Page size; a response shorter than this is taken as the last page.
     */
    private static final int PAGE_COUNT = 20;

    TextView tvTitle;
    PullToRefreshWhiteHeaderListView lvNews;
    TextView tvEmpty;

    private ListNewsPresenter presenter;
    private final List<NewsListEntity> data = new ArrayList<>();
    private ListNewsAdapter adapter;
    /**
     * The page most recently requested; it is stepped back on failure so the next scroll asks for
     * the same page again.
     */
    private int pageNumber = 1;
    /**
     * 正在请求时不再发起下一页
     */
    private boolean isLoading = false;
    /**
     * Set false after a short page, which blocks scroll loading until a refresh sets it true
     * again.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_news);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        lvNews = (PullToRefreshWhiteHeaderListView) findViewById(R.id.lv_news);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);

        tvTitle.setText(R.string.list_news_title);
        // The adapter reads the same data list, so every change to it must be followed by
        // notifyDataSetChanged.
        adapter = new ListNewsAdapter(mContext, apiQueue, data);
        lvNews.setAdapter(adapter);
        lvNews.setOnItemClickListener(this);
        lvNews.setOnScrollListener(this);
        lvNews.setOnRefreshListener(this);
        // The footer stays hidden until the first page has arrived.
        lvNews.setFootInVisible();
        presenter = new IListNewsPresenter(this);
        showWaitingDialog();
        loadPage(1);
    }

    private void loadPage(int page) {
        isLoading = true;
        // Set before the response arrives so the success handler knows whether to replace the list
        // or append to it.
        pageNumber = page;
        // 分类0为全部，排序0为默认（按时间）
        presenter.initRequest(TAG, ROOT_ID, 0, pageNumber, PAGE_COUNT, 0);
    }

    @Override
    public void setInitRequestSuccess(JSONObject jsobject) {
        hideWaitingDialog();
        lvNews.onRefreshComplete();
        isLoading = false;
        List<NewsListEntity> page = new ArrayList<>();
        try {
            // 列表在 data.data 里
            JSONObject body = jsobject.optJSONObject("data");
            // A missing data object or inner array yields an empty page, which ends paging instead
            // of counting as a failure.
            JSONArray array = body == null ? null : body.optJSONArray("data");
            if (array != null) {
                List<NewsListEntity> parsed = new Gson().fromJson(array.toString(), new TypeToken<List<NewsListEntity>>() {
                }.getType());
                if (parsed != null) {
                    page.addAll(parsed);
                }
            }
        } catch (Exception e) {
            // A parse error goes through the failure handler, which also resets the loading state
            // and footer.
            e.printStackTrace();
            setInitRequestFailure();
            return;
        }
        // Page 1 replaces the list (first load or refresh); any later page is appended.
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(page);
        adapter.notifyDataSetChanged();
        // A full page of 20 means more may follow; a page of 7 ends paging and shows the no-more
        // footer. When the final page holds exactly 20, one further request comes back empty.
        hasMore = page.size() >= PAGE_COUNT;
        if (data.isEmpty()) {
            lvNews.setFootInVisible();
        } else if (hasMore) {
            lvNews.setFootVisible();
        } else {
            lvNews.setFootNoMoreState();
        }
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 只列资讯，不取排序选项
     */
    @Override
    public void setSortRequestSuccess(JSONObject jsobject) throws JSONException {
    }

    @Override
    public void setInitRequestFailure() {
        hideWaitingDialog();
        lvNews.onRefreshComplete();
        isLoading = false;
        // With nothing on screen the empty text shows; otherwise the footer shows load-failed and,
        // e.g., a failed page 3 sets pageNumber to 2, so the next scroll requests page 3 again.
        if (data.isEmpty()) {
            lvNews.setFootInVisible();
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            lvNews.setFootLoadFailState();
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh may follow the end of the list, so it re-enables paging before reloading page
        // 1.
        hasMore = true;
        loadPage(1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when scrolling has stopped with the last row (header and footer included in
        // the count) visible, no request pending, more pages expected and at least one item shown,
        // so an empty screen never keeps requesting.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1
                && !isLoading && hasMore && !data.isEmpty()) {
            loadPage(pageNumber + 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表有下拉头，按位置从带头的适配器里取
        Object item = parent.getItemAtPosition(position);
        if (item instanceof NewsListEntity) {
            Intent intent = new Intent(mContext, DetailNewsActivity.class);
            intent.putExtra("id", ((NewsListEntity) item).getID());
            intent.putExtra("rootid", ROOT_ID);
            startActivity(Utils.getMyIntent(intent, 120108));
            userEventTrack(120108);
        }
    }
}

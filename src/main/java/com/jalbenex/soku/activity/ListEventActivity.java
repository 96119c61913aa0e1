/*
 * Shows a paged, pull-to-refresh list of events, filtered by a category drop-down and ordered by a
 * sort drop-down. onCreate builds the list view with a loading header and sends two presenter
 * requests: one for the first page of events and one for the category groups. The category
 * response calls initView, which builds the drop-down menu, adapters and listeners. The presenter
 * reports each page through setInitRequestSuccess or setInitRequestFailure. Those callbacks append
 * or replace data, advance pageNumber and set the footer state. isRefreshing is the shared guard:
 * getData sets it to 1 and only those two callbacks reset it to 0.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListEventAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.EventListEntity;
import com.jalbenex.soku.entity.EventListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IListEventInterface;
import com.jalbenex.soku.presenter.IListEventPresenter;
import com.jalbenex.soku.presenter.ListEventPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动列表页面
 */
public class ListEventActivity extends PPBaseActivity implements IListEventInterface {
    /**
     * Sent as the "rootid" extra to the detail screen and with every page request, and copied into
     * the base class rootId.
     */
    public static final int ROOT_ID = 1;

    PullToRefreshWhiteHeaderListView contentView;
    View empty;
    View loading;
    ImageView imageView;

    /**
     * 0 means idle and 1 means a page request is in flight; while it is 1, getData, pull refresh
     * and filter taps do nothing.
     */
    int isRefreshing = 0;
    /**
     * Next page to request. Pull refresh and filter changes reset it to 1, and it advances only
     * when a non-empty page arrives.
     */
    private int pageNumber = 1;
    /**
     * Page size. A page shorter than this switches the footer to its no-more state.
     */
    private int pageCount = 20;
    /**
     * cat and sort are passed into every page request; onDestroy resets both to 0.
     */
    public int cat = 0;
    public int sort = 0;
    public int status = 0;
    /**
     * The list adapter is built on this same list, so it is changed in place and refresh() then
     * redraws it.
     */
    private List<EventListEntity> data = new ArrayList<>();
    /**
     * Index 0 is the "全部活动" entry added locally and the rest come from the server, so indexes
     * match positions in the category drop-down.
     */
    private List<GroupEntity> groupList = new ArrayList<>();

    private ListEventAdapter myAdapter;

    DropDownMenu mDropDownMenu;
    private DropDownListAdapter catAdapter;      //分类筛选
    private DropDownGirdAdapter sortAdapter;    //排序筛选

    private ListEventPresenter listEventPresenter;
    /**
     * Default tab labels, restored when the first entry of either drop-down is chosen.
     */
    private String[] headers = {"全部", "最新发布"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Positions 0 and 1 of the sort drop-down map to sort values 0 and 1.
     */
    private String[] sortStr = {"最新发布", "人气最高"};
    /**
     * Normal and selected icon resources handed to the sort adapter.
     */
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads the next page once scrolling stops with the last row visible. Example: with 20
            // items plus header and footer rows, getCount() counts them all, so the check passes
            // when the final row is on screen.
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                getData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //listView添加了header之后，position的位置会偏移，而id是固定的
            if (id > 0) {
                Intent intent = new Intent(ListEventActivity.this, DetailEventActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                // The same action code is passed to Utils.getMyIntent and to userEventTrack.
                startActivity(Utils.getMyIntent(intent, 120084));
                userEventTrack(120084);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull refresh restarts from page 1, but only when no request is running.
            if (0 == isRefreshing) {
                pageNumber = 1;
                getData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_event);
        ButterKnife.bind(this);

        actionId = 110040;
        rootId = ROOT_ID;
        itemId = 0;

        listEventPresenter = new IListEventPresenter(this);
        // empty and loading are inflated once and then added to or removed from the list as header
        // views.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        // Shown until the first request starts; getData removes it again when it sends the
        // request.
        contentView.addHeaderView(loading);
        // The page request runs before the drop-down exists; initView only runs after the getSort
        // response arrives.
        getData();
        getSort();
    }

    private void initView(List<GroupEntity> groupList) {
        final MaxHeightListView catView = new MaxHeightListView(this);
        catView.setmMaxRatio(0.5f);
        catAdapter = new DropDownListAdapter(groupList, this);
        catView.setDividerHeight(0);
        catView.setAdapter(catAdapter);
        final ListView sortView = new ListView(this);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortView.setDividerHeight(0);
        sortView.setAdapter(sortAdapter);
        popupViews.add(catView);
        popupViews.add(sortView);

        catView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (0 == isRefreshing) {
                    // Uses the activity's groupList rather than the parameter, which is the same
                    // list passed into initView.
                    cat = ListEventActivity.this.groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    // The first entry restores "全部"; any other entry shows that group's name on
                    // the tab.
                    mDropDownMenu.setTabText(0 == position ? headers[0] : ListEventActivity.this.groupList.get(position).getGROUP_NAME());
                    // Clears the list first so the page-1 response replaces the rows instead of
                    // appending to them.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                // Closes the menu even when the tap was ignored because a request was running.
                mDropDownMenu.closeMenu();
            }
        });

        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (0 == isRefreshing) {
                    // Only positions 0 and 1 change sort; any other position keeps the previous
                    // value.
                    if (0 == position) {
                        sort = 0;
                    } else if (1 == position) {
                        sort = 1;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    // For position 0 the tab shows headers[1], which has the same text as
                    // sortStr[0].
                    mDropDownMenu.setTabText(0 == position ? headers[1] : sortStr[position]);
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1.0f));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);
        // Built on the shared data list, so rows already loaded by an earlier page response appear
        // at once.
        myAdapter = new ListEventAdapter(mContext, apiQueue, data);
        contentView.setAdapter(myAdapter);
        // 加入下拉菜单的view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void getSort() {
        listEventPresenter.getSort(TAG, this, 1);
    }

    private void getData() {
        // Skips the request entirely while another one is in flight.
        if (isRefreshing == 0) {
            //1、刷新开始
            isRefreshing = 1;
            //2、移除空view
            if (contentView.getHeaderViewsCount() > 0) {
                // Each removal is wrapped because either header may already be gone.
                try {
                    contentView.removeHeaderView(empty);
                    contentView.removeHeaderView(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //3、加载动画
            if (1 == pageNumber) {
                // Page 1 hides the footer, since the refresh header shows the progress; later
                // pages show the footer as the loading indicator.
                contentView.setFootInVisible();
            } else {
                contentView.setFootVisible();
            }
            //4、加载数据
            listEventPresenter.initRequest(TAG, ROOT_ID, cat, pageNumber, pageCount, sort);
        }
    }

    void refresh() {
        // myAdapter is null until initView or a page response creates it.
        if (null != myAdapter) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The animation is started once the window has focus rather than in onCreate; imageView is
        // null if the layout has no such view.
        if (null != imageView) {
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first, and only leaves the screen when none is open.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cat = 0;
        sort = 0;
        status = 0;
    }

    @Override
    public void setSortRequestSuccess(JSONObject response) throws JSONException {
        // Added before the server groups so that drop-down position 0 means all categories.
        groupList.add(new GroupEntity(0, 0, "全部活动"));
        // Gson parses the "data" field; a missing key throws JSONException to the presenter.
        groupList.addAll(new Gson().fromJson(response.get("data").toString(), GroupListEntity.class).getGroup());
        initView(groupList);
    }

    @Override
    public void setInitRequestSuccess(JSONObject response) {
        //刷新结束
        contentView.onRefreshComplete();
        // The guard is cleared before parsing, so a bad response still lets the next request run.
        isRefreshing = 0;
        List<EventListEntity> serviceData = null;
        try {
            // Only info code 21104 is treated as a data response; any other code is handled like
            // an empty first page or a failed later page.
            if (21104 == response.getInt("info")) {
                serviceData = new Gson().fromJson(response.get("data").toString(), EventListRequestEntity.class).getData();
                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (null == myAdapter) {
                    myAdapter = new ListEventAdapter(mContext, apiQueue, data);
                }
                // Example with pageCount 20: a first page of 20 items sets pageNumber to 2 and
                // shows the footer; a first page of 7 also switches the footer to no-more; an
                // empty first page shows the empty header.
                if (1 == pageNumber) {
                    data.clear();
                    if (null != serviceData && serviceData.size() > 0) {
                        data.addAll(serviceData);
                        refresh();
                        pageNumber = pageNumber + 1;
                        contentView.setFootVisible();
                        if (serviceData.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {  // 数据为空的情况
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else if (null != serviceData && serviceData.size() > 0) {
                    data.addAll(serviceData);
                    refresh();
                    pageNumber = pageNumber + 1;
                    contentView.setFootVisible();
                    if (serviceData.size() < pageCount) {
                        contentView.setFootNoMoreState();
                    }
                } else {
                    contentView.setFootNoMoreState();
                }
            } else {
                if (1 == pageNumber) {
                    contentView.setFootInVisible();
                    contentView.addHeaderView(empty);
                    data.clear();
                    refresh();
                } else {
                    contentView.setFootLoadFailState();
                }
            }
        } catch (Exception e) {
            // Parse errors and missing keys take the same path as a non-success code.
            e.printStackTrace();
            if (1 == pageNumber) {
                contentView.setFootInVisible();
                contentView.addHeaderView(empty);
                data.clear();
                refresh();
            } else {
                contentView.setFootLoadFailState();
            }
        }
    }

    @Override
    public void setInitRequestFailure() {
        //显示空view
        if (contentView.getHeaderViewsCount() > 0) {
            try {
                contentView.removeHeaderView(empty);
                contentView.removeHeaderView(loading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed first page shows the empty view; a failed later page keeps the rows and shows
        // the load-failed footer.
        if (1 == pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            refresh();
        } else {
            contentView.setFootLoadFailState();
        }
        // The guard is reset only after the UI is updated, so a new request can start.
        isRefreshing = 0;
        contentView.onRefreshComplete();
    }
}

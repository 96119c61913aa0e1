/*
 * Shows a paged list of rent-wanted posts filtered by category, area and sort order, with
 * pull-to-refresh, load-more on scroll and an add button. onCreate creates the list view and asks
 * the presenter for the first page and for the category groups. The group reply calls initView,
 * which builds the three drop-down menus and attaches the list; page replies arrive in
 * setInitRequestSuccess or setInitRequestFailure. Filters, paging and the isRefreshing flag are
 * shared fields: every page request goes through getData, which sends nothing while one is in
 * flight, and only the two page callbacks clear the flag.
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
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListForRentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.ForRentListEntity;
import com.jalbenex.soku.entity.ForRentListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IListRentInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListForRentPresenter;
import com.jalbenex.soku.presenter.ListForRentPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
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
 * 房屋求租列表
 */
public class ListForRentActivity extends PPBaseActivity implements IListRentInterface {
    /**
     * Set to 1 in getData and back to 0 only in setInitRequestSuccess and setInitRequestFailure,
     * so filter clicks, pull-to-refresh and scroll-end loads are all dropped until the current
     * page reply arrives.
     */
    int isRefreshing = 0;                 //当前网络提交是否正在加载新数据，0，没有，1，有
    /**
     * Advanced only after a page comes back non-empty, and reset to 1 by every filter change and
     * pull-to-refresh; e.g. a first page of 20 items makes the next request ask for page 2.
     */
    private int pageNumber = 1;                 //加载页数
    /**
     * Page size sent with each request; a reply shorter than this switches the footer to its
     * no-more state.
     */
    private int pageCount = 20;
    public int cat = 0;                         //分类ID
    public int sort = 0;                        //排序  0最新发布，1人气最高
    /**
     * Holds the clicked row of the area menu, where row 0 is the prepended "全部" entry, so 0 means
     * all areas and n means the nth entry of area_selection.
     */
    public int location_code = 0;               //区域
    public int status = 0;                      //求租状态
    /**
     * Passed to ListForRentAdapter and changed only in place (clear/addAll), with refresh()
     * telling the adapter to redraw.
     */
    private List<ForRentListEntity> data = new ArrayList<>();
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /*
       求租列表
     */
    PullToRefreshWhiteHeaderListView contentView;
    private ListForRentAdapter myAdapter;
    /**
     * Empty-state header, inflated once and added or removed as a list header depending on the
     * reply.
     */
    View empty;
    View loading;
    private ListForRentPresenter listRentPresenter;
    /**
     * Sent with both presenter requests and passed to the detail screen as the "rootid" extra.
     */
    public static final int ROOT_ID = 18;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rent);
        ButterKnife.bind(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("房屋求租");
        actionId = 110090;
        rootId = ROOT_ID;
        itemId = 0;
        listRentPresenter = new IListForRentPresenter(this);
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        TextView tv = (TextView) empty.findViewById(R.id.tv_empty);
        tv.setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        // Row 0 of the area menu is "全部", followed by the resource array, so menu positions line
        // up with location_code.
        area = getResources().getStringArray(R.array.area_selection);
        areaList.add("全部");
        areaList.addAll(Arrays.asList(area));
        //初始化界面加载动画
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        // Created here rather than in initView because getData, called next, already needs it to
        // set header and footer state.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        // Both requests go out at once; the page reply can come back before the group reply, so
        // setInitRequestSuccess may run before initView has created myAdapter.
        getData();
        getSort();
    }

    private void getSort() {
        // The reply goes to setSortRequestSuccess, which is the only caller of initView.
        listRentPresenter.getSort(TAG, this, ROOT_ID);
    }

    private void getData() {
        // Guard against overlapping requests; a call while one is running does nothing, so a
        // second scroll-end or pull simply has no effect.
        if (isRefreshing == 0) {
            isRefreshing = 1;
            if (contentView.getHeaderViewsCount() > 0) {
                try {
                    // Both removals sit inside try/catch so a failure there is logged and the
                    // request still goes out.
                    contentView.removeHeaderView(empty);
                    contentView.removeHeaderView(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // On the first page the footer is hidden; later pages show it while they load.
            if (1 == pageNumber) {
                contentView.setFootInVisible();
            } else {
                contentView.setFootVisible();
            }
            listRentPresenter.initRequest(TAG, ROOT_ID, cat, location_code, pageNumber, pageCount, sort);
        }
    }

    private DropDownListAdapter catAdapter;
    private DropDownListAdapter posAdapter;
    private DropDownGirdAdapter sortAdapter;
    private List<GroupEntity> groupList = new ArrayList<>();
    /**
     * Default tab titles in menu order (type, area, sort); a tab shows its default again when row
     * 0 is picked.
     */
    private String[] headers = {"全部类型", "全部地区", "最新发布"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * Row 0 maps to sort 0 and row 1 to sort 1 in the sort menu click handler.
     */
    private String[] sortStr = new String[]{"最新发布", "人气最高"};
    private String[] area;
    private List<String> areaList = new ArrayList<>();
    ImageView imageView;
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

    /**
     * 初始化下拉菜单与列表
     *
     * @param entityList 分类数据
     */
    private void initView(List<GroupEntity> entityList) {
        //下拉列表初始化
        MaxHeightListView catListView = new MaxHeightListView(this);
        catListView.setmMaxRatio(0.5f);
        // entityList is groupList, whose row 0 is the "全部分类" entry added in setSortRequestSuccess,
        // so menu positions index groupList directly.
        catAdapter = new DropDownListAdapter(entityList, this);
        catListView.setDividerHeight(0);
        catListView.setAdapter(catAdapter);

        //地区
        MaxHeightListView areaListView = new MaxHeightListView(this);
        posAdapter = new DropDownListAdapter(this, areaList);
        areaListView.setmMaxRatio(0.5f);
        areaListView.setDividerHeight(0);
        areaListView.setAdapter(posAdapter);
        //排序
        ListView sortListView = new ListView(this);
        sortListView.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortListView.setAdapter(sortAdapter);

        //init popupViews
        popupViews.add(catListView);
        // Order matches headers (type, area, sort), since setDropDownMenu receives both lists side
        // by side.
        popupViews.add(areaListView);
        popupViews.add(sortListView);
        //条目的点击逻辑
        catListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (isRefreshing == 0) {
                    // Reads the ID from the same list the menu shows, so a click always maps to
                    // the group in that row.
                    cat = groupList.get(position).getID();  //分类ID
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : groupList.get(position).getGROUP_NAME());
                    // Old results are cleared and redrawn before the request so the list doesn't
                    // show rows from the previous filter while loading.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                // Runs even when the click was ignored because a request is in flight.
                mDropDownMenu.closeMenu();
            }
        });
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isRefreshing == 0) {
                    // The raw row position is the area code; see location_code.
                    location_code = position;  //区域
                    pageNumber = 1;
                    posAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : areaList.get(position));
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });
        // Like the other two menus, a change of sort is ignored while a request is running, but
        // the menu still closes.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (isRefreshing == 0) {
                    // Only two rows exist; any other position would leave sort unchanged.
                    if (position == 0) {
                        //最新发布
                        sort = 0;
                    } else if (1 == position) {
                        //人气最高
                        sort = 1;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    // For row 1 the tab shows "人气最高".
                    mDropDownMenu.setTabText(position == 0 ? headers[2] : sortStr[position]);
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });
        //求租列表初始化
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // One dp converted to pixels for the current screen density.
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1f));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);
        myAdapter = new ListForRentAdapter(mContext, data);
        contentView.setAdapter(myAdapter);
        // The list becomes the content area under the three tabs, so it is only on screen after
        // the group reply has arrived.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * 列表滚动监听
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Load-more fires only when scrolling stops with the last row visible; e.g. 21 rows
            // with last visible position 20 gives 20 == 21 - 1 and calls getData, which still
            // skips if busy.
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    getData();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };
    /**
     * 列表键点击监听
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows whose id is not positive are ignored; header rows, which ListView reports with
            // id -1, can't open a detail screen.
            if (id > 0) {
                Intent intent = new Intent(ListForRentActivity.this, DetailForRentActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                // The same code is passed to getMyIntent and to userEventTrack.
                startActivity(Utils.getMyIntent(intent, 120276));
                userEventTrack(120276);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Data is not cleared here; setInitRequestSuccess replaces it when the page-1 reply
            // arrives, so the old rows stay visible during the pull.
            if (isRefreshing == 0) {
                pageNumber = 1;
                getData();
            }
        }
    };


    /**
     * 列表控件刷新
     */
    void refresh() {
        // myAdapter is null until initView runs or a page reply creates it.
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (imageView != null) {
            // The resource is set again on each focus change so a fresh animation starts; the cast
            // needs load_data_animation to be an animation-list drawable.
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
            anim.start();
        }
    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            // Back first closes an open menu; only a second press leaves the screen.
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cat = 0;  //分类ID
        sort = 0;  //排序  0最新发布，1人气最高
        location_code = 0;  //区域
        status = 0;  //求租状态
    }

    @Override
    public void setSortRequestSuccess(JSONObject jiaoDuZhuJsonObject) throws JSONException {
        // Prepended so row 0 of the category menu means all categories; get("data") throws
        // JSONException if the key is absent, and then initView never runs.
        GroupEntity entity = new GroupEntity(0, 0, "全部分类");
        groupList.add(entity);
        Gson gson = new Gson();
        GroupListEntity groupListEntity = gson.fromJson(jiaoDuZhuJsonObject.get("data").toString(), GroupListEntity.class);
        groupList.addAll(groupListEntity.getGroup());
        initView(groupList);
    }

    @Override
    public void setInitRequestSuccess(JSONObject jiaoDuZhuJsonObject) {
        LogUtil.showLog("netresult", jiaoDuZhuJsonObject.toString());
        // Stops the pull indicator and clears the busy flag before any parsing, so a parse failure
        // below still allows the next request.
        contentView.onRefreshComplete();
        isRefreshing = 0;
        try {
            // Only a reply whose info equals 21104 is parsed; any other value takes the same path
            // as a failed request.
            if (21104 == jiaoDuZhuJsonObject.getInt("info")) {
                // Covers the case where this reply arrives before initView has created the
                // adapter.
                if (myAdapter == null) {
                    myAdapter = new ListForRentAdapter(mContext, data);
                }
                Gson gson = new Gson();
                ForRentListRequestEntity gjrListRequestEntity = gson.fromJson(jiaoDuZhuJsonObject.get("data").toString(), ForRentListRequestEntity.class);
                List<ForRentListEntity> requestDataList = gjrListRequestEntity.getData();
                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Page 1 replaces the list; e.g. 12 items become the whole list, pageNumber
                // becomes 2 and, as 12 < 20, the footer shows no-more.
                if (1 == pageNumber) {
                    data.clear();
                    if (requestDataList != null && requestDataList.size() > 0) {
                        data.addAll(requestDataList);
                        refresh();
                        pageNumber += 1;
                        contentView.setFootVisible();
                        if (requestDataList.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else {
                    // Later pages append; an empty page only marks the footer no-more and leaves
                    // pageNumber unchanged, so the next scroll-end asks for the same page again.
                    if (requestDataList != null && requestDataList.size() > 0) {
                        data.addAll(requestDataList);
                        refresh();
                        pageNumber += 1;
                        contentView.setFootVisible();
                        if (requestDataList.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        contentView.setFootNoMoreState();
                    }
                }
            } else {
                // A non-success code on page 1 shows the empty state; on later pages already
                // loaded rows stay and the footer shows the load-fail state.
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
        // Clears the same state as a successful reply so the list can request again after a
        // network failure.
        contentView.onRefreshComplete();
        isRefreshing = 0;
        if (contentView.getHeaderViewsCount() > 0) {
            try {
                contentView.removeHeaderView(empty);
                contentView.removeHeaderView(loading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same split as a non-success code: page 1 empties the list, later pages keep their rows
        // and show the load-fail footer.
        if (1 == pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            refresh();
        } else {
            contentView.setFootLoadFailState();
        }
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        // Needs both a logged-in state and loaded user info; otherwise the login screen opens
        // instead of the add form.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            startActivity(Utils.getMyIntent(mContext, AddForRentActivity.class, 120277));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}

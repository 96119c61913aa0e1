/*
 * Shows a paged, pull-to-refresh list of rental listings under three drop-down filters for
 * category, area and sort order. onCreate starts the first page request and the category request
 * together, and initView builds the filter panels and hands contentView to mDropDownMenu only once
 * the categories arrive. Filter changes, pull-down refresh and scrolling to the bottom all go
 * through getData, which the isRefreshing flag gates. setInitRequestSuccess or
 * setInitRequestFailure then clears the flag, replaces or appends data, advances pageNumber and
 * sets the footer and the empty header.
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
import com.jalbenex.soku.adapter.ListRentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.RentListEntity;
import com.jalbenex.soku.entity.RentListRequestEntity;
import com.jalbenex.soku.interface1.IListRentInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListRentPresenter;
import com.jalbenex.soku.presenter.ListRentPresenter;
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

public class ListRentActivity extends PPBaseActivity implements IListRentInterface {
    /**
     * Root id sent with both presenter requests and passed to the detail screen as the "rootid"
     * extra.
     */
    public static final int ROOT_ID = 7;
    DropDownMenu mDropDownMenu;
    PullToRefreshWhiteHeaderListView contentView;
    /**
     * Request gate: 0 means idle and 1 means a list request is in flight. getData sets it, and
     * only the two list-request callbacks reset it.
     */
    int isRefreshing = 0;
    /**
     * Header views swapped in and out of contentView; empty is added when the first page has no
     * rows or fails.
     */
    View empty;
    View loading;
    ImageView imageView;

    private String[] sortStr = {"最新发布", "人气最高"};


    //业务
    private ListRentPresenter listRentPresenter;
    private ListRentAdapter myAdapter;

    //参数
    private int pageNumber = 1;
    /**
     * Page size; a reply shorter than this puts the footer into its no-more state.
     */
    private int pageCount = 20;
    /**
     * Filters sent with each list request; 0 for cat or location_code is the "all" choice.
     */
    public int cat = 0;
    public int sort = 0;
    public int location_code = 0;
    public int status = 0;

    //数据
    private List<RentListEntity> data = new ArrayList<>();

    /**
     * Index 0 is a synthetic entry with ID 0, so list positions line up with rows in the category
     * panel.
     */
    private List<GroupEntity> groupList = new ArrayList<>();
    private DropDownListAdapter catAdapter;
    private DropDownListAdapter posAdapter;
    private DropDownGirdAdapter sortAdapter;
    private String[] area;


    /**
     * Tab labels in the same order as popupViews; headers[2] matches sortStr[0], the default sort.
     */
    private String[] headers = {"全部类型", "全部地区", "最新发布"};
    private List<View> popupViews = new ArrayList<>();
    /**
     * "全部" is prepended to the area resource, so position 0 means all areas and position i names
     * area[i-1].
     */
    private List<String> areaList = new ArrayList<>();
    private int[] sortImgN={R.mipmap.icon_sort_time_n,R.mipmap.icon_sort_rate_n,R.mipmap.icon_sort_hot_n};
    private int[] sortImgs={R.mipmap.icon_sort_time_s,R.mipmap.icon_sort_rate_s,R.mipmap.icon_sort_hot_s};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rent);
        ButterKnife.bind(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("房屋出租");

        actionId = 110037;
        rootId = ROOT_ID;
        itemId = 0;
        rootId = ROOT_ID;


        listRentPresenter = new IListRentPresenter(this);

        // Inflated without a parent so they can be added to and removed from contentView as
        // headers later.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        TextView tv = (TextView) empty.findViewById(R.id.tv_empty);
        tv.setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);

        area = getResources().getStringArray(R.array.area_selection);
        areaList.add("全部");
        areaList.addAll(Arrays.asList(area));


        imageView = (ImageView) findViewById(R.id.iv_custom_loading);

        // Built in code rather than found in the layout; it only appears on screen once initView
        // passes it to mDropDownMenu, though list requests start before that.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        getData();

        // The two replies can arrive in either order, which is why refresh and
        // setInitRequestSuccess check for a missing adapter.
        getSort();
    }

    /**
     * 获取分类名
     */
    private void getSort() {
        listRentPresenter.getSort(TAG, this, ROOT_ID);
    }


    private void getData() {
        // A call made while a request is in flight is dropped, so repeated scroll or refresh
        // events cannot stack requests.
        if (isRefreshing == 0) {
            isRefreshing = 1;
            if (contentView.getHeaderViewsCount() > 0) {
                try {
                    contentView.removeHeaderView(empty);
                    contentView.removeHeaderView(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The footer stays hidden when the first page is requested and is shown when a later
            // page is requested.
            if (1 == pageNumber)
                contentView.setFootInVisible();
            else
                contentView.setFootVisible();
            // Sends the current filters and page; the reply comes back through
            // setInitRequestSuccess or setInitRequestFailure.
            listRentPresenter.initRequest(TAG, ROOT_ID, cat, location_code, pageNumber, pageCount, sort);
        }
    }

    /**
     * Called from the category reply; it relies on groupList holding the synthetic "all" entry at
     * index 0.
     */
    private void initView(final List<GroupEntity> groupList) {

        final MaxHeightListView categoryListview = new MaxHeightListView(this);
        categoryListview.setmMaxRatio(0.5f);
        catAdapter = new DropDownListAdapter(groupList, this);
        categoryListview.setDividerHeight(0);
        categoryListview.setAdapter(catAdapter);

        MaxHeightListView posListview = new MaxHeightListView(this);
        posAdapter = new DropDownListAdapter(this, areaList);
        posListview.setmMaxRatio(0.5f);
        posListview.setDividerHeight(0);
        posListview.setAdapter(posAdapter);


        ListView sortListview = new ListView(this);
        sortListview.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortListview.setAdapter(sortAdapter);

        // Added in the same order as headers, since setDropDownMenu receives both lists together.
        popupViews.add(categoryListview);
        popupViews.add(posListview);
        popupViews.add(sortListview);

        categoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A selection made while a request is in flight is ignored, but the menu still
                // closes.
                if (isRefreshing == 0){
                    // Uses the entity's ID, not the position; position 0 yields the synthetic ID
                    // 0.
                    cat = groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);

                    mDropDownMenu.setTabText(position==0?headers[0]:groupList.get(position).getGROUP_NAME());
                    // Clearing first removes the old rows from view before the new first page
                    // arrives.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        posListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isRefreshing == 0) {
                    // The position itself is sent as the code, so tapping the third row (position
                    // 2) sends 2, which is area[1].
                    location_code = position;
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

        sortListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Like the other panels, changes made while a request is in flight are dropped,
                // but the menu still closes.
                if (isRefreshing == 0) {
                    // Position 0 gives sort 0 and position 1 gives sort 1; any other position
                    // leaves sort as it was.
                    if (position==0)
                        sort=0;
                    else
                        if (1==position)
                            sort=1;
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position==0?headers[2]:sortStr[position]);
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);

        // The adapter wraps the shared data list, so every clear and addAll shows once refresh
        // notifies it.
        myAdapter = new ListRentAdapter(mContext, apiQueue, data);
        contentView.setAdapter(myAdapter);

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    //------------------- UI---------------------------------
    void refresh() {
        // The adapter is null until initView or the first list reply creates it.
        if (myAdapter != null)
            myAdapter.notifyDataSetChanged();
    }

    //---------------------- 生命周期 ---------------------------
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (imageView != null) {
            // Runs on every focus change, setting the drawable again and starting it; the cast
            // requires load_data_animation to be an animation list.
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable mAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
            mAnimationDrawable.start();
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter panel closes on back instead of leaving the screen.
        if (mDropDownMenu.isShowing())
            mDropDownMenu.closeMenu();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the public filter fields back to their "all" defaults.
        cat = 0;
        sort = 0;
        location_code = 0;
        status = 0;
    }

    //----------------------- 请求反馈 ---------------------------
    @Override
    public void setSortRequestSuccess(JSONObject result) throws JSONException {
        // The synthetic entry goes first, then the groups parsed from result's data. A parse
        // failure throws before initView, so the filter panels are never built.
        groupList.add(new GroupEntity(0, 0, "全部分类"));
        groupList.addAll(new Gson().fromJson(result.get("data").toString(), GroupListEntity.class).getGroup());
        initView(groupList);

    }

    @Override
    public void setInitRequestSuccess(JSONObject result) {
        // The gate reopens before the reply is read, so even a reply that fails to parse allows
        // the next load.
        contentView.onRefreshComplete();
        isRefreshing = 0;

        try {
            // Only an info value of 21104 is treated as data; any other value is handled like an
            // empty first page or a failed later page.
            if (21104 == result.getInt("info")) {
                if (null == myAdapter)
                    myAdapter = new ListRentAdapter(mContext, apiQueue, data);

                RentListRequestEntity rentListRequestEntity = new Gson().fromJson(result.get("data").toString(), RentListRequestEntity.class);
                List<RentListEntity> rentListEntityList = rentListRequestEntity.getData();
                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The first page replaces data and later pages append. For example, with pageCount
                // 20, a first page of 20 rows moves pageNumber to 2. A second page of 7 rows makes
                // 27 rows, moves pageNumber to 3 and sets the no-more footer.
                if (1 == pageNumber) {
                    data.clear();
                    if (null != rentListEntityList && rentListEntityList.size() > 0) {
                        data.addAll(rentListEntityList);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();

                        if (rentListEntityList.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        // An empty first page shows the empty header and hides the footer.
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else {
                    if (null != rentListEntityList && rentListEntityList.size() > 0) {
                        data.addAll(rentListEntityList);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (rentListEntityList.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        // An empty later page leaves pageNumber unchanged, so the next scroll asks
                        // for the same page again.
                        contentView.setFootNoMoreState();
                    }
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
            // Any exception, such as a missing key, takes the same path as a reply whose info is
            // not 21104.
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
        // A failed first page clears the list and shows the empty header. A failed later page
        // keeps its rows and puts the footer in its failed state.
        if (1 == pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            refresh();
        } else {
            contentView.setFootLoadFailState();
        }
    }

    //------------------------ 监听器 -------------------------------
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // getCount includes header and footer views, so this fires when the last row,
            // including the footer, is visible and scrolling stops.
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
            // Only positive ids open the detail screen; rows whose id is zero or negative do
            // nothing.
            if (id > 0) {
                Intent intent = new Intent(ListRentActivity.this, DetailRentActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(intent, 120081));
                userEventTrack(120081);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Data is not cleared here; because pageNumber is 1, the reply replaces it.
            if (isRefreshing == 0) {
                pageNumber = 1;
                getData();
            }
        }
    };

    /**
     * Wired to the add view by the binding class. A logged-in user with user info goes to
     * AddRentActivity, and anyone else goes to the login screen.
     */
    public void onClick() {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            Intent intent = Utils.getMyIntent(mContext, AddRentActivity.class, 120277);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }

}

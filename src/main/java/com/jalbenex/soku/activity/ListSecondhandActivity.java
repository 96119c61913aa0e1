/*
 * Shows a paged, filterable list of listings for one of two root categories, 6 or 17, taken from
 * the "rootid" extra, with a drop-down menu for category, area and sort order. onCreate sets up
 * the loading and empty header views and then asks the presenter for the first page and for the
 * category groups. The groups reply arrives in setSortRequestSuccess, which builds the drop-down
 * panels and attaches the list through initView. Filter picks, pull-to-refresh and scrolling to
 * the bottom all go through getData, where the isRefreshing flag allows one list request at a
 * time. The presenter's callbacks clear that flag and either replace or append rows in the shared
 * data list, and pageNumber advances only after a non-empty page arrives.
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
import com.jalbenex.soku.adapter.ListSecondhandAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;
import com.jalbenex.soku.interface1.IListSecondhandInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListSecondhandPresenter;
import com.jalbenex.soku.presenter.ListSecondhandPresenter;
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

public class ListSecondhandActivity extends PPBaseActivity implements IListSecondhandInterface {

    /**
     * 是否刷新中
     */
    int isRefreshing = 0;
    /**
     * 页码
     */
    private int pageNumber = 1;
    /**
     * 每页数量
     */
    private int pageCount = 20;
    /**
     * 列表对象
     */
    PullToRefreshWhiteHeaderListView contentView;
    /**
     * 加载提示
     */
    View loading;
    /**
     * 空列表提示
     */
    View empty;
    /**
     * 加载loading图标
     */
    ImageView imageView;
    private ListSecondhandAdapter myAdapter;
    private ListSecondhandPresenter listSecondhandPresenter;
    /**
     * 大类编号
     */
    public int ROOT_ID = 6;
    /**
     * 分类编号
     */
    public int cat = 0;
    /**
     * 排序方式
     */
    public int sort = 0;
    /**
     * 区域编号
     */
    public int location_code = 0;
    /**
     * 状态编号
     */
    public int status = 0;
    /**
     * The same list instance is handed to ListSecondhandAdapter, so clearing or appending here and
     * then calling refresh updates the screen.
     */
    private List<SecondhandListEntity> data = new ArrayList<>();

    /**
     * Index 0 holds a synthetic "全部分类" entry with ID 0, so list positions line up with the rows of
     * catAdapter.
     */
    private List<GroupEntity> groupList = new ArrayList<>();

    private DropDownGirdAdapter sortAdapter;
    private DropDownListAdapter posAdapter;
    private DropDownListAdapter catAdapter;
    /**
     * Initial tab titles in the order category, area, sort; initView adds popupViews in this same
     * order, and the item handlers restore these titles when position 0 is picked.
     */
    private String headers[] = {"全部", "全部地区", "最新发布"};
    private List<View> popupViews = new ArrayList<>();

    private String[] sortStr = {"最新发布", "人气最高"};
    private String[] area;
    private List<String> areaList = new ArrayList<>();
    /**
     * Normal and selected sort icons, indexed by the same position as sortStr.
     */
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};


    DropDownMenu mDropDownMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_secondhand);
        ButterKnife.bind(this);
        // Only 6 and 17 set a title and an action id here; any other value leaves the title as the
        // layout defines it.
        rootId = getIntent().getIntExtra("rootid", ROOT_ID);
        itemId = 0;
        if (rootId == 6) {
            actionId = 110038;
            rootId = 6;
            itemId = 0;
            ((TextView) findViewById(R.id.tv_title)).setText("二手交易");
        }
        if (17 == rootId) {
            actionId = 110087;
            rootId = 17;
            itemId = 0;
            ((TextView) findViewById(R.id.tv_title)).setText("生意转让");
        }
        listSecondhandPresenter = new IListSecondhandPresenter(this);
        // Inflated without a parent so they can be added to and removed from the list as header
        // views.
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        TextView temp = (TextView) empty.findViewById(R.id.tv_empty);
        temp.setText("暂无更多");
        area = this.getResources().getStringArray(R.array.area_selection);
        // Putting "全部" at index 0 makes position 0 mean no area filter and lets positions map
        // directly to location_code.
        areaList.add("全部");
        areaList.addAll(Arrays.asList(area));
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);

        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        // Both requests start here, but the list and the drop-down are attached to the screen only
        // once the groups reply reaches setSortRequestSuccess.
        getData();
        getSort();
    }

    /**
     * 获取排序
     */
    private void getSort() {
        // The reply comes back through setSortRequestSuccess.
        listSecondhandPresenter.getSort(TAG,this,rootId);
    }


    /**
     * 获取数据
     */
    private void getData() {
        // Does nothing while a request is outstanding, which keeps repeated scroll or refresh
        // events from sending duplicate page requests.
        if (isRefreshing == 0) {
            isRefreshing = 1;
            if (contentView.getHeaderViewsCount() > 0) {
                // Both headers are removed before each request; a failing removal is only logged
                // so the request still goes out.
                try {
                    contentView.removeHeaderView(empty);
                    contentView.removeHeaderView(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The footer stays hidden for the first page and is shown while later pages load.
            if(1 == pageNumber){
                contentView.setFootInVisible();
            }else {
                contentView.setFootVisible();
            }

            // Sends the current filter fields; the reply arrives in setInitRequestSuccess or
            // setInitRequestFailure.
            listSecondhandPresenter.initRequest(TAG,rootId,cat,pageNumber,pageCount,sort,location_code);
        }
    }

    /**
     * Builds the three drop-down panels (categories, areas, sort options), wires their clicks to
     * reset paging and reload, and then hands them and the list to mDropDownMenu.
     */
    private void initView(List<GroupEntity> group) {
        final ListView andAreaView = new ListView(this);
        //初始化控件
        MaxHeightListView view = new MaxHeightListView(this);
        view.setmMaxRatio((float) 0.5);
        catAdapter = new DropDownListAdapter(group, this);
        view.setDividerHeight(0);
        view.setAdapter(catAdapter);

        andAreaView.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        andAreaView.setAdapter(sortAdapter);

        MaxHeightListView areaView = new MaxHeightListView(this);
        posAdapter = new DropDownListAdapter(this, areaList);
        areaView.setmMaxRatio((float) 0.5);
        areaView.setDividerHeight(0);
        areaView.setAdapter(posAdapter);

        popupViews.add(view);
        popupViews.add(areaView);
        popupViews.add(andAreaView);

        //add item click event
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Picks are ignored while a request is outstanding, but the menu still closes.
                if(isRefreshing == 0){
                    // cat takes the group's ID rather than its position; position 0 is the
                    // synthetic entry whose ID is 0.
                    cat = groupList.get(pos).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(pos);
                    mDropDownMenu.setTabText(pos == 0 ? headers[0] : groupList.get(pos).getGROUP_NAME());
                    // Clearing data and refreshing empties the visible list before page 1 of the
                    // new filter is requested.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });


        //add item click event
        areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if(isRefreshing == 0){
                    // The raw position is used as the area code, so it depends on area_selection
                    // keeping its order.
                    location_code = pos;
                    pageNumber = 1;
                    posAdapter.setCheckItem(pos);
                    mDropDownMenu.setTabText(pos == 0 ? headers[1] : areaList.get(pos));
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        //add item click event
        andAreaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if(isRefreshing == 0){
                    // Maps position 0 to sort 0 and position 1 to sort 1; any other position would
                    // leave sort unchanged.
                    if(pos == 0){
                       sort = 0;
                    }else if(1 == pos){
                        sort = 1;
                    }

                    pageNumber = 1;
                    sortAdapter.setCheckItem(pos);
                    mDropDownMenu.setTabText(pos == 0 ? headers[2] : sortStr[pos]);
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);
        // The adapter shares the data list, so the callbacks only need to mutate it and call
        // refresh.
        myAdapter = new ListSecondhandAdapter(mContext, apiQueue, data);
        contentView.setAdapter(myAdapter);

        // Makes contentView the menu's content area under the three tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * The null check matters because list replies can arrive before initView has created the
     * adapter.
     */
    void refresh() {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //加载数据动画
        if (imageView != null) {
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * 点击事件
     */
    public void onClick() {

        // Both a logged-in state and non-null user info are required; for a rootId other than 6 or
        // 17 a logged-in user gets no screen.
        if (UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserInfo()!=null) {
            if (6 == rootId) {
                startActivity(Utils.getMyIntent(mContext, AddSecondhandActivity.class, 120277));
            }
            if (17 == rootId) {
                startActivity(Utils.getMyIntent(mContext, AddBusinessActivity.class, 120277));
            }

        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    /**
     * 滚动事件
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads the next page when scrolling stops on the last position; getCount here
            // includes header and footer rows, and getData's guard drops the call if a request is
            // already running.
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                //当ListView滚动到底部时的事件，此时需要加载下一页的数据
                getData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * 点击事件
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Only rows with a positive id open a detail screen, which receives the id as an int
            // together with the current rootId.
            if (id > 0) {
                if (6 == rootId) {
                    Intent intent = new Intent(ListSecondhandActivity.this, DetailSecondhandActivity.class);
                    intent.putExtra("id", (int) id);
                    intent.putExtra("rootid", rootId);
                    startActivity(Utils.getMyIntent(intent, 120082));
                    userEventTrack(120082);
                }
                if (17 == rootId) {
                    Intent intent = new Intent(ListSecondhandActivity.this, DetailBusinessActivity.class);
                    intent.putExtra("id", (int) id);
                    intent.putExtra("rootid", rootId);
                    startActivity(Utils.getMyIntent(intent, 120273));
                    userEventTrack(120273);
                }

            }

        }
    };

    /**
     * 下拉刷新事件
     */
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 1; the old rows stay until the reply replaces
            // them.
            if (isRefreshing == 0) {
                pageNumber = 1;
                getData();
            }
        }
    };


    @Override
    public void onBackPressed() {
        // Back closes an open drop-down first and leaves the screen only when no menu is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Filter fields are reset when the activity is destroyed.
        cat = 0;
        sort = 0;
        status = 0;

    }


    @Override
    public void setSortRequestSuccess(JSONObject object) throws JSONException {
        // Adds the "all" entry before the server groups so that it sits at index 0, then parses
        // the "data" member and builds the views.
        groupList.add(new GroupEntity(0,0,"全部分类"));
        Gson gson = new Gson();
        GroupListEntity groupListEntity =  gson.fromJson(object.get("data").toString(), GroupListEntity.class);
        groupList.addAll(groupListEntity.getGroup());
        initView(groupList);
    }

    @Override
    public void setInitRequestSuccess(JSONObject object) {
        // The refresh indicator and the flag are cleared first, so even a parse error below leaves
        // the list able to request again.
        contentView.onRefreshComplete();
        isRefreshing = 0;
        try {
            // Only an info value of 21104 is handled as a data response; any other value, or an
            // exception, falls through to showing the empty header on page 1 or the load-failed
            // footer on later pages.
            if (21104 == object.getInt("info")) {
                Gson gson = new Gson();
                SecondhandListRequestEntity listRequestEntity = gson.fromJson(object.get("data").toString(), SecondhandListRequestEntity.class);
                List<SecondhandListEntity> tempData = listRequestEntity.getData();
                if (myAdapter == null) {
                    myAdapter = new ListSecondhandAdapter(mContext, apiQueue, data);
                }

                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Page 1 replaces all rows. For example, 20 rows with a page size of 20 set
                // pageNumber to 2 and keep the footer visible, while 12 rows also advance the page
                // but put the footer into its no-more state.
                if (1 == pageNumber) {
                    this.data.clear();
                    if (tempData != null && tempData.size() > 0) {
                        this.data.addAll(tempData);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (tempData.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                        contentView.onRefreshComplete();
                    } else {
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else {
                    // Later pages append; an empty page marks the end without advancing
                    // pageNumber.
                    if (tempData != null && tempData.size() > 0) {
                        this.data.addAll(tempData);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (tempData.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        contentView.setFootInVisible();
                        contentView.setFootNoMoreState();
                    }
                }
            } else {
                if (1 == pageNumber) {
                    contentView.setFootInVisible();
                    contentView.addHeaderView(empty);
                    data.clear();
                    refresh();
                }else {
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
            }else {
                contentView.setFootLoadFailState();
            }
        }
    }

    @Override
    public void setInitRequestFailure() {
        // On failure, page 1 shows the empty header with no rows, while later pages only hide the
        // footer and keep pageNumber, so the next scroll to the bottom asks for the same page
        // again.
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
        if (1 == pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            refresh();
        }else{
            contentView.setFootInVisible();
        }

    }
}

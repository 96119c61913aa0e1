/*
 * Shows a two-column grid of discount items paged from ListDiscountPresenter, with a drop-down
 * menu for filtering by category and choosing a sort order. onCreate fires the first list request
 * and the category request together. The category reply builds the menu, the grid adapter and the
 * pull-to-refresh content, while each list reply is merged into the shared data list by
 * setnetRequestSuccess. The isRefreshing flag marks a request in flight and makes menu clicks do
 * nothing but close the menu until a reply or failure clears it. pageNumber advances only after a
 * non-empty page arrives, so load-more simply requests the current value.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.GridDiscountAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IListDiscountInterface;
import com.jalbenex.soku.presenter.IListDiscountPresenter;
import com.jalbenex.soku.presenter.ListDiscountPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshLayout;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ListDiscountActivity extends PPBaseActivity implements IListDiscountInterface, PullToRefreshLayout.OnRefreshListener {
    /**
     * Passed as the root id to both presenter requests and to the detail screen.
     */
    public static final int ROOT_ID = 2;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    AnimationDrawable animationDrawable;
    private DropDownListAdapter catAdapter;
    private DropDownGirdAdapter sortAdapter;
    private GridDiscountAdapter myAdapter;
    ImageView imageView;
    PullToRefreshLayout contentView;
    /**
     * 0 when idle, 1 while a list request is outstanding; getData sets it and both reply callbacks
     * reset it first thing.
     */
    int isRefreshing = 0;
    /**
     * Next page to request, starting at 1; reset to 1 on pull-to-refresh or a menu change, and
     * incremented only after a non-empty page has been added.
     */
    private int pageNumber = 1;
    /**
     * Page size sent with every list request; setnetRequestSuccess uses the same 20 to decide that
     * a short first page is also the last.
     */
    private int pageCount = 20;
    /**
     * Category id sent with list requests; 0 both by default and for the 'all' entry at groupList
     * position 0.
     */
    public int cat = 0;
    public int myPosition = 0;
    /**
     * Sort code sent with list requests, mapped from the sort menu row as 0 to 0, 1 to 5 and 2 to
     * 1.
     */
    public int sort = 0;
    public int status = 0;
    View empty;
    View loading;
    private String catName;
    /**
     * Backing list shared with the grid adapter; it is cleared and refilled in place rather than
     * replaced, so any adapter built over it sees the changes after refresh().
     */
    private List<DiscountListEntity> data = new ArrayList<>();
    /**
     * Category entries in menu order; position 0 is the 'all' entry added in
     * setSortRequestSuccess, so a menu position indexes this list directly.
     */
    private List<GroupEntity> groupList = new ArrayList<>();
    /**
     * Default tab labels, in the same order as popupViews: category first, then sort.
     */
    private String headers[] = {"全部","最新发布"};
    private List<View> popupViews = new ArrayList<>();
    private String[] sortStr = {"最新发布", "评价最高", "人气最高"};
    /**
     * Unselected and selected icons for each sort option, index-aligned with sortStr.
     */
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};
    private ListDiscountPresenter listDiscountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_discount);
        ButterKnife.bind(this);

        // actionId, rootId and itemId are inherited fields, set before any request is made.
        actionId = 110039;
        rootId = ROOT_ID;
        itemId = 0;
        // The starting category, its label and its menu position come from the launching intent;
        // with no extras the screen opens on category 0 at position 0.
        cat = getIntent().getIntExtra("cat", 0);
        catName = getIntent().getStringExtra("cat_name");
        myPosition = getIntent().getIntExtra("myPosition", 0);
        listDiscountPresenter = new IListDiscountPresenter(this);

        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        TextView t = (TextView) empty.findViewById(R.id.tv_empty);
        t.setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);

        // contentView is created here rather than in initView because getData, called next,
        // already calls setHasContent on it before the category reply exists.
        contentView = (PullToRefreshLayout) View.inflate(this, R.layout.pullload_listdiscount, null);
        // Both requests start at once and their replies can come back in either order, which is
        // why setnetRequestSuccess may have to create the adapter itself.
        getData();
        getSort();
    }

    //初始化分类、排序下拉菜单和列表
    private void initView(List<GroupEntity> groupList) {
        // 分类列表
        MaxHeightListView catView = new MaxHeightListView(this);
        catView.setmMaxRatio(0.5f);
        catAdapter = new DropDownListAdapter(groupList, this);
        catView.setDividerHeight(0);
        catView.setAdapter(catAdapter);
        // Pre-checks the row given by the intent's myPosition so the menu matches the category
        // already being loaded.
        catAdapter.setCheckItem(myPosition);
        //init sortview&sort adapter
        ListView sortView = new ListView(this);
        sortView.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortView.setAdapter(sortAdapter);
        // Popups are added in the same order as headers, which is passed alongside them to
        // setDropDownMenu below.
        popupViews.add(catView);
        popupViews.add(sortView);

        // add listener
        catView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // While a request is pending the click only closes the menu, so a reply for the
                // old filter cannot be merged into the new filter's list.
                if (isRefreshing == 0) {
                    // Position 0 yields the 'all' entry's id of 0.
                    cat = ListDiscountActivity.this.groupList.get(i).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(i);
                    mDropDownMenu.setTabText(i == 0 ? headers[0] : ListDiscountActivity.this.groupList.get(i).getGROUP_NAME());
                    // Clearing and redrawing before the request empties the grid at once, and
                    // pageNumber 1 makes the reply replace the list rather than append to it.
                    data.clear();
                    refresh();
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (isRefreshing == 0) {
                    if (i == 0) { //最新
                        sort = 0;
                    } else if (1 == i) { //评价
                        sort = 5;
                    } else if (2 == i) { //人气
                        sort = 1;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(i);
                    // Row 0 shows headers[1] and other rows their own label; for example i = 2
                    // sends sort 1 and shows sortStr[2].
                    mDropDownMenu.setTabText(i == 0 ? headers[1] : sortStr[i]);
                    data.clear();
                    refresh();
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        GridView gridView = (GridView) contentView.findViewById(R.id.content_view);
        // 6.75 dp of padding on the left and right of the grid, none at top or bottom.
        gridView.setPadding(DensityUtils.dip2px(mContext, 6.75f), 0, DensityUtils.dip2px(mContext, 6.75f), 0);
        gridView.setOnItemClickListener(onItemClickListener);
        // A new adapter over the same data list; if a list reply arrived first,
        // setnetRequestSuccess had already made one, and this one replaces it in the grid.
        myAdapter = new GridDiscountAdapter(mContext, apiQueue, data);
        gridView.setNumColumns(2);
        contentView.setOnRefreshListener(this);
        gridView.setAdapter(myAdapter);

        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        // The first tab shows the intent's category label unless the screen started at position 0.
        mDropDownMenu.setTabText(0, myPosition == 0 ? headers[0] : catName);
    }

    private void getSort() {
        listDiscountPresenter.getSort(TAG, this, ROOT_ID);
    }

    private void getData() {
        // Marks a request as pending; it stays 1 until setnetRequestSuccess or
        // setnetRequestFailure resets it.
        if (isRefreshing == 0) {
            isRefreshing = 1;
        }
        // Every list request reads the current cat, sort and pageNumber, so callers set these
        // before calling.
        listDiscountPresenter.netRequest(TAG, ROOT_ID, cat, pageNumber, pageCount, sort);
        // Puts the layout back into its content state in case an earlier empty first page called
        // setNoContent.
        contentView.setHasContent();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {// 列表点击事件
        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
            // Only positive item ids open the detail screen; the id is narrowed to int for the
            // extra.
            if (id > 0) {
                Intent intent = new Intent(ListDiscountActivity.this, DetailDiscountActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(intent, 120083));
                userEventTrack(120083);
            }
        }
    };

    /**
     * Redraws the grid from data, and does nothing before an adapter exists.
     */
    void refresh() {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            getData();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 在需要显示加载提示的地方获取ImageView的宿主，调用它的start方法
        if (null == imageView) {
            imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        }
        if (null != imageView) {
            // 有焦点的时候启动动画，没有焦点的时候停止动画
            if (hasFocus) {
                // Each gain of focus reloads the animation resource and starts the drawable the
                // image now holds.
                imageView.setImageResource(R.drawable.load_data_animation);
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            } else {
                // The catch also covers losing focus before any gain, when animationDrawable is
                // still null.
                try {
                    animationDrawable.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu, and leaves the screen only when no menu is showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.cat = 0;
        this.sort = 0;
        this.status = 0;
    }

    @Override
    public void setSortRequestSuccess(JSONObject json) throws JSONException {
        // The 'all' entry with id 0 goes first, so menu position i matches groupList index i.
        groupList.add(new GroupEntity(0, 0, "全部福利"));
        Gson gson = new Gson();
        // The nested 'data' value is turned back into a string and parsed by Gson; a missing key
        // throws JSONException to the caller.
        String data = json.get("data").toString();
        GroupListEntity baseEntity = gson.fromJson(data, GroupListEntity.class);
        List<GroupEntity> list = baseEntity.getGroup();
        groupList.addAll(list);
        // The menu and the grid are built only here, once the categories are known.
        initView(groupList);
    }

    @Override
    public void setnetRequestSuccess(JSONObject json) {
        // Cleared before parsing, so menu changes and further requests are allowed whatever the
        // outcome.
        isRefreshing = 0;
        try {

            // Only an info value of 21104 is parsed as a list payload; any other value goes to the
            // else branch.
            if (21104 == json.getInt("info")) {
                Gson gson = new Gson();
                String data = json.get("data").toString();
                DiscountListRequestEntity baseEntity = gson.fromJson(data, DiscountListRequestEntity.class);
                List<DiscountListEntity> list = baseEntity.getData();

                // Covers a list reply that arrives before setSortRequestSuccess has run initView.
                if (null == myAdapter)
                    myAdapter = new GridDiscountAdapter(mContext, apiQueue, this.data);

                // Page 1 replaces the list and later pages append. Example: a first page of 12
                // items leaves data with 12, sets pageNumber to 2 and, since 12 < 20, ends
                // load-more with state 2; a full page of 20 leaves load-more open.
                if (1 == pageNumber) {
                    contentView.refreshFinish(0);
                    this.data.clear();
                    if (null != list && list.size() > 0) {
                        this.data.addAll(list);// 把数据添加到list填充界面
                        refresh();// 从网络得到的数据刷新界面
                        ++pageNumber;
                        if (list.size() < 20) {
                            contentView.loadmoreFinish(2);
                            //展示暂无更多数据
                            //到底部
                        }
                    } else {//第一次刷新数据为空
                        // An empty first page clears the grid, shows a toast and switches the
                        // layout to its no-content state.
                        refresh();// 从网络得到的数据刷新界面
                        ToastUtil.show(mContext, "暂无该分类福利");
                        contentView.setNoContent();
                    }

                } else {//加载更多
                    // Example: with pageNumber 2 and 20 items returned, data grows from 20 to 40
                    // and pageNumber becomes 3; an empty page leaves pageNumber unchanged and ends
                    // load-more with state 2.
                    if (null != list && list.size() > 0) {
                        contentView.loadmoreFinish(0);
                        this.data.addAll(list);// 把数据添加到list填充界面
                        refresh();// 从网络得到的数据刷新界面
                        ++pageNumber;
                    } else {
                        contentView.loadmoreFinish(2);
                        //展示暂无更多数据
                        //到底部
                    }
                }


            } else {
                // Any other info value on page 1 empties the grid and ends load-more with state 1;
                // on later pages it ends load-more with state 2, the same state as an empty page.
                if (1 == pageNumber) {
                    this.data.clear();
                    // refresh() skips the redraw while myAdapter is still null.
                    refresh();
                    contentView.loadmoreFinish(1);
                } else {
                    contentView.loadmoreFinish(2);
                }
            }
        } catch (Exception e) {
            // A parse failure ends the pending refresh or load-more with state 1, and on page 1 it
            // also empties the list.
            e.printStackTrace();
            if (1 == pageNumber) {
                contentView.refreshFinish(1);// 从网络得到的数据刷新界面
                this.data.clear();
                refresh();
            } else {
                contentView.loadmoreFinish(1);
            }
        }
    }

    @Override
    public void setnetRequestFailure() {
        // Same reset as the success path, so the menu accepts changes again after a failed
        // request.
        isRefreshing = 0;
        try {

            if (1 == pageNumber) {
                this.data.clear();
                // If no adapter exists yet this call throws, and the catch below still finishes
                // the refresh with state 1.
                myAdapter.notifyDataSetChanged();
                contentView.refreshFinish(1);// 从网络得到的数据刷新界面
            } else {
                contentView.loadmoreFinish(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (1 == pageNumber) {
                contentView.refreshFinish(1);// 从网络得到的数据刷新界面
            } else {
                contentView.loadmoreFinish(1);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-to-refresh restarts at page 1, so the reply replaces the list.
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        //直接加载更多，页码在请求成功后已经递增
        getData();
    }
}

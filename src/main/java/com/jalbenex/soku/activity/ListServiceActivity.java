/*
 * Shows a paged, pull-to-refresh list of service entries under a drop-down menu that has a
 * category filter and a sort choice, and opens a detail or add screen from it. onCreate sends the
 * first page request and then the category request through the presenter. The category response
 * builds the filter popups and hands the list view to the drop-down menu, while each page response
 * comes back through setInitRequestSuccess or setInitRequestFailure. The fields cat, sort and
 * pageNumber make up the query that getData sends, and isRefreshing keeps a single page request in
 * flight: getData sets it and only the two page callbacks clear it.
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
import com.jalbenex.soku.adapter.ListServiceAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.ListServiceEntity;
import com.jalbenex.soku.entity.ListServiceRequestEntity;
import com.jalbenex.soku.interface1.IListServiceInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListServicePresenter;
import com.jalbenex.soku.presenter.ListServicePresenter;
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

public class ListServiceActivity extends PPBaseActivity implements IListServiceInterface {

    // bound in ListServiceActivity_ViewBinding
    DropDownMenu mDropDownMenu;
    /**
     * Guard flag, 1 while a page request is pending; scroll, pull and filter actions are ignored
     * until a page callback puts it back to 0.
     */
    int isRefreshing = 0;
    /**
     * pageNumber is the 1-based page the next request asks for and moves up only when a page comes
     * back with rows; pageCount is the page size and is also used to detect the last page.
     */
    private int pageNumber = 1, pageCount = 20;
    public int ROOT_ID = 19;
    public int cat = 0;
    public int sort = 0;
    public int status = 0;
    private List<ListServiceEntity> data = new ArrayList<>();
    PullToRefreshWhiteHeaderListView contentView;
    private ListServiceAdapter myAdapter;
    private List<GroupEntity> groupList = new ArrayList<>();
    private DropDownListAdapter catAdapter;
    private ListServicePresenter presenter;
    /**
     * Default tab titles: index 0 heads the category popup and index 1 the sort popup, the same
     * order in which initView adds the views to popupViews.
     */
    private String headers[] = {"全部", "最新发布"};
    View loading, empty;
    ImageView imageView;
    private List<View> popupViews = new ArrayList<>();
    /**
     * The index in this array is the sort value sent with the request, so row 1 asks for sort 1.
     */
    private String sortStr[] = {"最新发布", "人气最高"};
    private int[] sortImgN = new int[]{R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n,
            R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = new int[]{R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s,
            R.mipmap.icon_sort_hot_s};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_service);
        ButterKnife.bind(this);
        itemId = 0;
        actionId = 110107;
        // rootId 19 is sent with both requests and passed on to the detail screen.
        rootId = 19;
        itemId = 0;
        ((TextView) findViewById(R.id.tv_title)).setText("大众服务");
        presenter = new IListServicePresenter(this);
        // The empty and loading views are inflated once and then added or removed as list header
        // rows, so the empty state and spinner show without swapping the adapter.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        // The list view is built in code and is only handed to the drop-down menu in initView,
        // after the categories arrive.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        getData();
        getSort();
    }


    private void getSort() {
        presenter.getSort(TAG, this, rootId);
    }


    /**
     * Sends the request for pageNumber with the current cat and sort unless one is already
     * pending. The footer stays hidden on page 1, so a first load shows no load-more row, and is
     * shown for later pages.
     */
    private void getData() {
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
            if (1 == pageNumber) {
                contentView.setFootInVisible();
            } else {
                contentView.setFootVisible();
            }
            presenter.initRequest(TAG, rootId, cat, pageNumber, pageCount, sort);
        }
    }

    /**
     * Builds the two popups from the parsed categories, wires their clicks and sets up
     * contentView. It must run after the category response, because groupList position 0 is the
     * added all-categories entry that maps to cat 0.
     */
    private void initView(List<GroupEntity> groupList) {

        //init urban
        MaxHeightListView urban = new MaxHeightListView(this);
        urban.setmMaxRatio((float) 1 / 2);
        catAdapter = new DropDownListAdapter(groupList, this);
        urban.setDividerHeight(0);

        urban.setAdapter(catAdapter);

        //init sort
        ListView sortList = new ListView(this);
        sortList.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortList.setAdapter(sortAdapter);

        popupViews.add(urban);
        popupViews.add(sortList);

        //add item click event
        urban.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A filter change made while a request is pending is dropped, but the menu still
                // closes.
                if (isRefreshing == 0) {
                    // Choosing a category restarts from page 1 with an empty list; for example,
                    // tapping the third row sets cat to groupList.get(2).getID() and the tab shows
                    // that group's name, while row 0 restores the default title.
                    cat = groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : groupList.get(position).getGROUP_NAME());
                    ListServiceActivity.this.data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isRefreshing == 0) {
                    if (position == 0) {
                        sort = 0;
                    } else if (1 == position) {
                        sort = 1;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    // Row 0 restores the default sort title; row 1 shows its own label.
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : sortStr[position]);

                    ListServiceActivity.this.data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });


        //init content view layout param
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);

        //add listview refresh event
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);

        //init content adapter
        myAdapter = new ListServiceAdapter(mContext, data);
        contentView.setAdapter(myAdapter);


        //init dropdown view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * Redraws the list; the null check covers a response that arrives before any adapter exists.
     */
    void refresh() {
        if (null != myAdapter) {
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restarts the loading frame animation on every focus change, since an AnimationDrawable
     * generally cannot start before the window is attached.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (imageView != null) {
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    public void onBackPressed() {
        // 判断DropDownMenu是否处于可见状态
        if (mDropDownMenu.isShowing()) {
            // 关闭DropDownMenu
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //恢复游标至初始状态
        cat = 0;
        sort = 0;
        status = 0;
    }

    private DropDownGirdAdapter sortAdapter;
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            //有数据时执行滑动到底部加载数据功能，没数据时无效
            if (SCROLL_STATE_IDLE == i && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                getData();
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // ListView reports id -1 for header and footer rows, so only rows with a positive id
            // open the detail screen, and that id is sent as the entry's id extra.
            if (l > 0) {
                Intent intent = new Intent(ListServiceActivity.this, DetailServiceActivity.class);
                intent.putExtra("id", (int) l);
                intent.putExtra("rootid", rootId);
                // The same code 120292 tags both the intent and the tracked event.
                startActivity(Utils.getMyIntent(intent, 120292));
                userEventTrack(120292);
            }
        }
    };
    //refresh listview begin loading
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh only resets to page 1; the old rows stay on screen until the page 1
            // response replaces them.
            if (isRefreshing == 0) {
                pageNumber = 1;
                getData();
            }
        }
    };


    @Override
    public void setSortRequestSuccess(JSONObject response) throws JSONException {
        // The added first entry with ID 0 makes position 0 mean no category filter.
        groupList.add(new GroupEntity(0, 0, "全部分类"));
        Gson gson = new Gson();
        // Categories come from the data member of the response, parsed as a GroupListEntity.
        groupList.addAll(gson.fromJson(response.get("data").toString(), GroupListEntity.class).getGroup());
        //init UI
        initView(groupList);

    }

    @Override
    public void setInitRequestSuccess(JSONObject response) {
        // The pending state is cleared first, so the next scroll or pull can request again
        // whatever the outcome below.
        contentView.onRefreshComplete();
        isRefreshing = 0;
        try {
            // Only an info value of 21104 is handled as a page of results; any other value, or an
            // exception while parsing, falls through to the empty or failure handling below.
            if (21104 == response.getInt("info")) {
                // The rows sit two levels deep, under data.data of the response.
                List<ListServiceEntity> tmp = new Gson().fromJson(response.toString(), ListServiceRequestEntity.class).getData().getData();
                //register data source
                if (myAdapter == null)
                    myAdapter = new ListServiceAdapter(mContext, this.data);

                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Page 1 replaces the list, and a short page marks the end: with pageCount 20, a
                // first page of 13 rows shows those rows, sets pageNumber to 2 and puts the footer
                // in its no-more state.
                if (1 == pageNumber) {
                    //对前一次数据  进行清空
                    this.data.clear();

                    if (tmp != null && tmp.size() > 0) {
                        this.data.addAll(tmp);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (tmp != null && tmp.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                        contentView.onRefreshComplete();
                    } else {
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else {
                    // Later pages append; pageNumber advances only when rows arrive, so an empty
                    // page leaves it unchanged and shows the no-more footer.
                    if (tmp != null && tmp.size() > 0) {
                        this.data.addAll(tmp);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (tmp != null && tmp.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        contentView.setFootInVisible();
                        contentView.setFootNoMoreState();
                    }
                }
            } else {
                // On page 1 the list is emptied and the empty header shown; on later pages the
                // existing rows stay and the footer shows a load failure.
                if (1 == pageNumber) {
                    contentView.setFootInVisible();
                    contentView.addHeaderView(empty);
                    data.clear();
                    if (null != myAdapter)
                        myAdapter.notifyDataSetChanged();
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
                if (null != myAdapter)
                    myAdapter.notifyDataSetChanged();
            } else {
                contentView.setFootLoadFailState();
            }
        }
    }

    /**
     * Clears the pending state as on success, but a failed later page only hides the footer and
     * keeps pageNumber, so the next scroll to the end asks for the same page again.
     */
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
        // clear adapter data
        if (1 == pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            if (null != myAdapter)
                myAdapter.notifyDataSetChanged();
        } else {
            contentView.setFootInVisible();
        }
    }

    /**
     * Bound to the add view by the view binding: a logged-in user with loaded user info goes to
     * the add screen, anyone else to login.
     */
    public void onClick() {
        if (UserManager.getInstance().isLogin() && null != UserManager.getInstance().getUserInfo()) {
            startActivity(Utils.getMyIntent(mContext, AddServiceActivity.class, 999999));
            userEventTrack(999999);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}

/*
 * Shows a paged list of job posts that can be filtered by category and sorted from a drop-down
 * menu. onCreate requests the first page and the category list through the presenter. When the
 * categories arrive, setSortRequestSuccess builds the menu's two popups and attaches the list;
 * page results come back in setInitRequestSuccess or setInitRequestFailure. The fields
 * isRefreshing and pageNumber are shared by every loader: getData sets isRefreshing before a
 * request, the two callbacks clear it, and pageNumber only advances when a non-empty page arrives.
 * Pull-to-refresh, scrolling to the end and picking a filter all load through getData.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListJobAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.ListJobEntity;
import com.jalbenex.soku.entity.ListJobRequestEntity;
import com.jalbenex.soku.interface1.IListJobInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListJobPresenter;
import com.jalbenex.soku.presenter.ListJobPresenter;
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

public class ListJobActivity extends PPBaseActivity implements IListJobInterface {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    PullToRefreshWhiteHeaderListView contentView;
    View empty;
    View loading;
    ImageView imageView;
    /**
     * Acts as a 0/1 busy flag: it is 1 from the moment getData sends a request until a success or
     * failure callback arrives, so loads cannot overlap and filter taps are ignored meanwhile.
     */
    int isRefreshing = 0;
    /**
     * Next page to request, counting from 1; page 1 replaces the list, while later pages append to
     * it.
     */
    private int pageNumber = 1;
    /**
     * Page size sent with each request; a page shorter than this marks the end of the list.
     */
    private int pageCount = 20;
    public int ROOT_ID = 20;
    /**
     * Category id sent with each request; it stays 0 until a category is picked, and onDestroy
     * resets it along with sort and status.
     */
    public int cat = 0;
    /**
     * Sort order sent with each request, set to 0 or 1 from the sort popup.
     */
    public int sort = 0;
    public int status = 0;

    private ListJobPresenter presenter;
    private ListJobAdapter myAdapter;
    /**
     * Backing list shared by every ListJobAdapter created here, so rows loaded before an adapter
     * is attached still appear once it is.
     */
    private List<ListJobEntity> data = new ArrayList<>();
    private List<GroupEntity> groupList = new ArrayList<>();

    /**
     * Tab titles of the drop-down menu; their order must match popupViews, with the category popup
     * first and the sort popup second.
     */
    private String headers[] = {"全部", "最新发布"};
    private List<View> popupViews = new ArrayList<>();
    private DropDownGirdAdapter sortAdapter;
    private DropDownListAdapter catAdapter;
    private String sortStr[] = {"最新发布", "人气最高"};
    private int sortImgN[] = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int sortImgs[] = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // Loads the next page once scrolling stops with the last row on screen; getData
            // ignores the call while a request is still running.
            if ((i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                getData();
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only rows with a positive id open the detail page; clicks that report a non-positive
            // id do nothing.
            if (id > 0) {
                Intent intent = new Intent(ListJobActivity.this, DetailJobActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", PPBaseActivity.rootId);
                startActivity(Utils.getMyIntent(intent, 120291));
                userEventTrack(120291);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull during a running load is dropped; otherwise loading restarts at page 1, and
            // the page-1 branch of setInitRequestSuccess replaces the contents.
            if (isRefreshing == 0) {
                pageNumber = 1;
                getData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_job);
        ButterKnife.bind(this);
        itemId = 0;
        actionId = 110106;
        // rootId is sent with both the category request and every page request.
        rootId = 20;
        itemId = 0;
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("求职信息");
        presenter = new IListJobPresenter(this);
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        //设置空view显示文字
        TextView tv_empty = (TextView) empty.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        // The list is built in code and is only handed to the drop-down menu in initView, after
        // the categories have loaded.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        // The first page is requested before the categories; if it returns first, its rows wait in
        // data until initView attaches an adapter over that list.
        getData();
        getSort();
    }

    @SuppressWarnings("ResourceAsColor")
    private void getSort() {
        presenter.getSort(TAG, this, rootId);
    }

    /**
     * 加载数据
     */
    private void getData() {
        if (isRefreshing == 0) {
            isRefreshing = 1;
            // Clears any empty or loading header left by an earlier load before the new request is
            // sent.
            if (contentView.getHeaderViewsCount() > 0) {
                try {
                    contentView.removeHeaderView(empty);
                    contentView.removeHeaderView(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // On page 1 the footer stays hidden; later pages show the footer while the next page
            // loads.
            if (1 == pageNumber) {
                contentView.setFootInVisible();
            } else {
                contentView.setFootVisible();
            }
            presenter.initRequest(TAG, rootId, cat, pageNumber, pageCount, sort);
        }
    }

    /**
     * Builds both popups from the category list, wires their clicks and the job list's listeners,
     * and places the job list as the menu's content.
     */
    private void initView(List<GroupEntity> list) {
        MaxHeightListView view = new MaxHeightListView(this);
        view.setmMaxRatio(0.5f);
        catAdapter = new DropDownListAdapter(list, this);
        view.setDividerHeight(0);
        view.setAdapter(catAdapter);
        ListView view1 = new ListView(this);
        view1.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        view1.setAdapter(sortAdapter);
        popupViews.add(view);
        popupViews.add(view1);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While a load is running the pick is ignored, but the menu still closes.
                if (isRefreshing == 0) {
                    // Position 0 is the entry that setSortRequestSuccess puts first, and its tab
                    // shows the default header text.
                    cat = groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : groupList.get(position).getGROUP_NAME());
                    // The old rows are cleared and redrawn before the new page-1 request, so rows
                    // from another filter are not mixed into the results.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        view1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isRefreshing == 0) {
                    // Positions 0 and 1 map to sort values 0 and 1; any other position keeps the
                    // current sort.
                    if (position == 0) {
                        sort = 0;
                    } else if (1 == position) {
                        sort = 1;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    // Position 0 shows headers[1], which reads the same as sortStr[0].
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : sortStr[position]);
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);
        myAdapter = new ListJobAdapter(mContext, data);
        contentView.setAdapter(myAdapter);
        // Hands over the headers and popups in matching order, with the job list as the content
        // below the tabs.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    void refresh() {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reassigns the frame animation and restarts it on every focus change of the window,
        // whether focus is gained or lost.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable loaddata = (AnimationDrawable) imageView.getDrawable();
            loaddata.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down; the screen is only left when no drop-down is open.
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
    public void setSortRequestSuccess(JSONObject object) throws JSONException {
        // An extra entry goes in at index 0, before the server groups, so popup position n reads
        // element n of groupList.
        groupList.add(new GroupEntity(0, 0, "全部分类"));
        // Throws JSONException if the response has no data key, and then the category menu is
        // never built.
        groupList.addAll(new Gson().fromJson(object.get("data").toString(), GroupListEntity.class).getGroup());
        initView(groupList);
    }

    @Override
    public void setInitRequestSuccess(JSONObject object) {
        // The busy flag is cleared first, so every path below, including a parse failure, leaves
        // getData free to run again.
        contentView.onRefreshComplete();
        isRefreshing = 0;
        try {
            // Only an info value of 21104 is treated as a page of results; any other value goes to
            // the failure handling further down.
            if (21104 == object.getInt("info")) {
                List<ListJobEntity> list = new Gson().fromJson(object.toString(), ListJobRequestEntity.class).getData().getData();
                if (myAdapter == null) {
                    myAdapter = new ListJobAdapter(mContext, data);
                }
                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Page 1 replaces the list. For example, 20 rows set pageNumber to 2 and leave the
                // footer ready for more; 15 rows also advance it to 2 but switch the footer to
                // no-more, since 15 is below pageCount.
                if (1 == pageNumber) {
                    data.clear();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (list.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                        contentView.onRefreshComplete();
                    } else {
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else {
                    // Later pages append; an empty one keeps pageNumber and marks the footer as
                    // having no more rows.
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (list.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        contentView.setFootInVisible();
                        contentView.setFootNoMoreState();
                    }
                }
            } else {
                // On page 1 an unexpected info value shows the empty view; on later pages the
                // footer shows a load failure and pageNumber is kept, so the next scroll to the
                // end asks for the same page again.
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
            // A parse or missing-field error is handled the same way as an unexpected info value.
            e.printStackTrace();
            if (1 == pageNumber) {
                contentView.setFootInVisible();
                contentView.addHeaderView(empty);
                data.clear();
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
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
        if (1 == pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            refresh();
        } else {
            contentView.setFootInVisible();
        }
    }


    @OnClick(R.id.tv_add)
    public void onClick() {
        // Adding a job needs both a login and loaded user info; without them the login screen
        // opens instead.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            startActivity(Utils.getMyIntent(mContext, AddJobActivity.class, 999999));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}

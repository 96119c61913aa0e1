/*
 * Shows a paged, filterable list of car entries under a two-tab drop-down menu for price range and
 * sort order. Each fetch goes through getData, which sets the isRefreshing flag and asks the
 * presenter for pageNumber with the current catPrice and sort. The presenter answers through
 * setNetRequestSuccess or setNetRequestFailure, and these are what clear the flag. Pull-to-refresh
 * and both menus restart at page 1, while scrolling to the end asks for the next page. Page 1
 * results replace the list and later pages are appended, with empty and loading header views and
 * the list footer showing the state.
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
import com.jalbenex.soku.adapter.ListCarAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.CarListEntity;
import com.jalbenex.soku.entity.CarListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.interface1.IListAutomobileInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.IListAutomobilePresenter;
import com.jalbenex.soku.presenter.ListAutomobilePresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ListAutomobileActivity extends PPBaseActivity implements IListAutomobileInterface {
    DropDownMenu mDropDownMenu;
    PullToRefreshWhiteHeaderListView contentView;

    /**
     * 0 means idle and 1 means a request is in flight. getData refuses to start while it is 1, and
     * only the two presenter callbacks in this class set it back to 0.
     */
    int isRefreshing = 0;
    /**
     * This is the page to request next. It starts at 1 and advances only after a successful
     * response that carries at least one item.
     */
    private int pageNumber = 1;//当前页数
    private int pageCount = 20;//每一页的个数
    public final int ROOT_ID = 4;
    public int sort = 0;//排序方式
    public int status = 0;//查询状态
    /**
     * Price filter sent with each request. onDestroy restores this initial value.
     */
    public String catPrice = "-";//价格查询
    AnimationDrawable animationDrawable;
    View loading;
    View empty;
    private ListAutomobilePresenter listAutomobilePresenter;
    private List<GroupEntity> groupList = new ArrayList<>();
    private String[] headers = {"全部", "最新发布"};
    private List<View> popupViews = new ArrayList<>();
    private DropDownListAdapter catAdapter;
    private DropDownGirdAdapter sortAdapter;
    private ListCarAdapter myAdapter;
    private List<CarListEntity> data = new ArrayList<>();
    private String[] price;
    private String[] priceValue;
    /**
     * These are parallel arrays indexed by sort-menu position: label, normal icon and selected
     * icon must stay in the same order. The sort click handler maps each position to a sort code.
     */
    private String[] sortStr = new String[]{"最新发布", "人气最高", "年份最晚", "公里数最低", "价格最高", "价格最低"};
    private int[] sortImgN = new int[]{R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_hot_n, R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_mile_n, R.mipmap.icon_sort_price_down_n, R.mipmap.icon_sort_price_up_n};
    private int[] sortImgs = new int[]{R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_hot_s, R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_mile_s, R.mipmap.icon_sort_price_down_s, R.mipmap.icon_sort_price_up_s};
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_automobile);
        ButterKnife.bind(this);
        actionId = 110041;
        rootId = ROOT_ID;
        itemId = 0;
        listAutomobilePresenter = new IListAutomobilePresenter(this);
        // These views are inflated with no parent so they can be added to and removed from the
        // list as header views when needed.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        TextView textView = (TextView) empty.findViewById(R.id.tv_empty);
        textView.setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        price = getResources().getStringArray(R.array.car_price);
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        // The list is built in code rather than taken from the layout, and initView hands it to
        // mDropDownMenu as the content view.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        // The first page request goes out before initView builds the menus and attaches the
        // adapter.
        getData();
        initView();
    }

    private void initView() {
        final MaxHeightListView maxHeightListView = new MaxHeightListView(this);
        //设置最大高度
        maxHeightListView.setmMaxRatio(0.5f);
        //init price menu
        catAdapter = new DropDownListAdapter(this, Arrays.asList(price));
        maxHeightListView.setDividerHeight(1);
        maxHeightListView.setDivider(getResources().getDrawable(R.drawable.divider_ef));
        maxHeightListView.setAdapter(catAdapter);

        //init sort menu
        ListView sortView = new ListView(this);
        sortView.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortView.setAdapter(sortAdapter);

        //init popupViews
        popupViews.add(maxHeightListView);
        popupViews.add(sortView);

        maxHeightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A selection made while a request is in flight is ignored, but the menu still
                // closes.
                if (isRefreshing == 0) {
                    // Turns a menu label into the request range. For example, "5k-10k" becomes
                    // "5000-10000", "<5k" becomes "-5000" and ">30k" becomes "30000- ". The ">30k"
                    // replacement has to run before the plain "k" one.
                    String tem = price[position].replace(">30k", "30000- ").replace
                            ("k", "000").replace("<", "-");
                    catPrice = tem;
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : price[position]);
                    // Clearing and notifying first empties the visible list before page 1 of the
                    // new filter arrives.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isRefreshing == 0) {
                    // Positions 0 and 1 map to sort codes 0 and 1, and positions 2 to 5 map to
                    // codes 6 to 9. For example, picking position 3 sends sort 7.
                    if (position == 0) {
                        sort = 0;
                    } else if (1 == position) {
                        sort = 1;
                    } else if (2 == position) {
                        sort = 6;
                    } else if (3 == position) {
                        sort = 7;
                    } else if (4 == position) {
                        sort = 8;
                    } else if (5 == position) {
                        sort = 9;
                    } else {
                        sort = position;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    // Position 0 puts back the default second header text, and any other position
                    // shows the chosen label.
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : sortStr[position]);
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
        myAdapter = new ListCarAdapter(mContext, apiQueue, data);
        contentView.setAdapter(myAdapter);

        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void getData() {
        if (isRefreshing != 0) {
            return;
        }
        isRefreshing = 1;
        // Both headers are removed before the request. removeHeaderView on a view that is not
        // currently a header returns false, and the try/catch guards any other failure.
        if (contentView.getHeaderViewsCount() > 0) {
            try {
                contentView.removeHeaderView(empty);
                contentView.removeHeaderView(loading);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The footer is hidden for page 1 and shown while a later page loads.
        if (1 == pageNumber) {
            contentView.setFootInVisible();
        } else {
            contentView.setFootVisible();
        }
        listAutomobilePresenter.netRequest(TAG, ROOT_ID, catPrice, pageNumber, pageCount, sort);
    }

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts at page 1; the success path then replaces the data instead
            // of appending.
            // A refresh during an in-flight request is dropped so its result keeps its own page.
            if (isRefreshing != 0) {
                return;
            }
            pageNumber = 1;
            getData();
        }
    };

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // load the next page once scrolling stops at the last item
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                // getCount includes header and footer rows, so this fires when the last row,
                // footer included, is visible. getData's guard drops the call while a request is
                // running, and the request uses pageNumber as already advanced by the last
                // success.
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
            // Header and footer rows report id -1 through the list's header wrapper, so only
            // adapter rows with a positive id open the detail screen. The long id is cast to int
            // for the extra.
            if (id > 0) {
                Intent mIntent = new Intent(ListAutomobileActivity.this, DetailAutomobileActivity.class);
                mIntent.putExtra("id", (int) id);
                mIntent.putExtra("rootid", ROOT_ID);
                startActivity(Utils.getMyIntent(mIntent, 120085));
                userEventTrack(120085);
            }

        }
    };

    void refresh() {
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Retries the lookup in case the one in onCreate found nothing.
        if (imageView == null) {
            imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        }
        if (imageView != null) {
            // The frame animation starts on focus gain and stops on focus loss. The catch covers
            // losing focus before animationDrawable was ever set.
            if (hasFocus) {
                imageView.setImageResource(R.drawable.load_data_animation);
                animationDrawable = (AnimationDrawable) imageView.getDrawable();
                animationDrawable.start();
            } else {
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
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sort = 0;//排序方式
        status = 0;//查询状态
        catPrice = "-";//价格查询
    }

    /**
     * The view binding routes R.id.tv_add clicks here. A logged-in user whose info is loaded goes
     * to the add screen, and anyone else goes to login.
     */
    public void onClick() {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            startActivity(Utils.getMyIntent(mContext, AddAutomobileActivity.class, 120277));
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void setNetRequestSuccess(JSONObject object) {
        LogUtil.showLog("netrrrs", object.toString());
        // The refresh is completed and the flag reset before parsing, so the list is released
        // whatever the response holds.
        contentView.onRefreshComplete();
        isRefreshing = 0;
        try {
            // Only info 21104 is handled as a list result. Any other value falls to the else
            // branch below as an empty or failed load.
            int info = object.getInt("info");
            if (21104 == info) {
                // The data member is turned back into a string and parsed by Gson into
                // CarListRequestEntity. A parse failure lands in the outer catch.
                CarListRequestEntity carListRequestEntity = new Gson().fromJson(object.get("data").toString(), CarListRequestEntity.class);
                List<CarListEntity> tem = carListRequestEntity.getData();
                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (myAdapter == null) {
                    myAdapter = new ListCarAdapter(mContext, apiQueue, data);
                }

                // Page 1 replaces the list and later pages append to it. With pageCount 20, a full
                // page of 20 advances pageNumber and leaves loading open, while a page of 7 also
                // advances it but marks that there is no more data.
                if (1 == pageNumber) {
                    this.data.clear();
                    if (tem != null && tem.size() > 0) {
                        this.data.addAll(tem);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (tem.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        // An empty first page shows the empty header and hides the footer.
                        refresh();
                        contentView.addHeaderView(empty);
                        contentView.setFootInVisible();
                    }
                } else {
                    if (tem != null && tem.size() > 0) {
                        this.data.addAll(tem);
                        refresh();
                        pageNumber++;
                        contentView.setFootVisible();
                        if (tem.size() < pageCount) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        // An empty later page leaves pageNumber unchanged and marks the end of the
                        // list.
                        contentView.setFootNoMoreState();
                    }
                }
            } else {
                // For any other info code, page 1 clears to the empty state. A later page shows
                // the failure footer and keeps pageNumber, so the next scroll to the end asks for
                // the same page again.
                if (1 == pageNumber) {
                    contentView.addHeaderView(empty);
                    contentView.setFootInVisible();
                    this.data.clear();
                    myAdapter.notifyDataSetChanged();
                } else {
                    contentView.setFootLoadFailState();
                }
            }
        } catch (Exception e) {
            // Exceptions from JSON access or Gson get the same handling as a non-list info code.
            e.printStackTrace();
            if (1 == pageNumber) {
                contentView.addHeaderView(empty);
                contentView.setFootInVisible();
                this.data.clear();
                myAdapter.notifyDataSetChanged();
            } else {
                contentView.setFootLoadFailState();
            }
        }
    }

    @Override
    public void setNetRequestFailure() {
        // Clears the in-flight flag first so a retry can start. It then removes both headers and
        // handles page 1 and later pages the way the non-list branch of setNetRequestSuccess does.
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
            contentView.addHeaderView(empty);
            data.clear();
            myAdapter.notifyDataSetChanged();
        } else {
            contentView.setFootLoadFailState();
        }
    }
}

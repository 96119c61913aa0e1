/*
 * Shows a paged, filterable list of sport entries. onCreate builds the list view with a loading
 * header, starts the first page request and fetches the categories. Once the categories arrive,
 * initView builds three drop-down panels (category, area, sort); each selection writes a static
 * filter field, resets to page 1 and calls getData again. getData is guarded by isRefreshing and
 * numbers each request, so only the newest response changes the shared data list the adapter
 * displays. Scrolling to the bottom loads the next page, pull-to-refresh reloads page 1, and
 * onDestroy resets the filters and unregisters the location receiver.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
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

import com.amap.api.maps.model.LatLng;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListSportAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.ListSportEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ListSportActivity extends PPBaseActivity {

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * Sent as "rootid" in both the category and list requests, and passed on to the detail screen.
     */
    public static final int ROOT_ID = 1;
    private DropDownListAdapter catAdapter;
    private DropDownListAdapter posAdapter;
    private DropDownGirdAdapter sortAdapter;
    /**
     * 0 when idle and 1 while a list request is in flight; getData does nothing while it is 1. The
     * response and error handlers clear it, and sort selection and pull-to-refresh force it back
     * to 0.
     */
    int isRefreshing = 0;
    /**
     * Raised once per request that getData sends; each handler compares its captured number with
     * this and drops the result if they differ, e.g. request 3's reply is ignored once request 4
     * has gone out.
     */
    private int requestSeq = 0;
    private ListSportAdapter myAdapter;
    ImageView imageView;
    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty, and
     * filters and refresh reset it to 1.
     */
    private int pageNumber = 1;
    private int pageCount = 20;
    /**
     * The filters are static, so their values last beyond this instance until onDestroy resets
     * them.
     */
    public static int cat = 0;
    public static int sort = 0;
    public static int location_code = 0;
    public static int status = 0;
    public static LatLng location;
    /**
     * The same list object is handed to every ListSportAdapter and is only changed in place
     * (clear/addAll), so the adapter sees updates after notifyDataSetChanged; replacing the
     * reference would detach it.
     */
    private List<ListSportEntity.DataBeanX.DataBean> data = new ArrayList<>();
    /**
     * Index 0 holds a synthetic "all" entry with ID 0, so positions in the category panel line up
     * with indices in this list.
     */
    private List<GroupEntity> groupList = new ArrayList<>();
    PullToRefreshWhiteHeaderListView contentView;
    View empty, loading;
    private String[] area ;
    /**
     * Tab labels; their order must match the order of popupViews (category, area, sort).
     */
    private String headers[] = {"全部类型", "全部地区", "最新发布"};
    private List<View> popupViews = new ArrayList<>();
    private String sortStr[] = {"最新发布", "人气最高"};
    /**
     * Filled in onCreate with an "all" entry first, so position 0 means every area and position n
     * is area[n-1].
     */
    private List<String> areaList = new ArrayList<>();
    /**
     * Normal and selected icons, passed to the sort panel adapter together with sortStr.
     */
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n,};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rent);
        ButterKnife.bind(this);
        //动态注册广播
        IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        // Registered here and unregistered in onDestroy; the receiver only stores the latest
        // location in the static field.
        registerReceiver(locationReceiver, intentFilter);
        // empty and loading are header views added to and removed from the list to show the
        // no-data and loading states.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        area = getResources().getStringArray(R.array.area_selection);
        areaList.add("全部");
        areaList.addAll(Arrays.asList(area));
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        // Created before getData, which uses it, but it is only placed on screen by initView once
        // the categories load.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        // The list request goes out before the category request; if it succeeds first, getData
        // creates the adapter itself.
        getData();
        getSort();
    }
    //请求分类的数据
    private void getSort() {
        Map<String, String> params = new HashMap<>();
        params.put("rootid", ROOT_ID + "");
        params.put("id", 0+"");
        String url = SortUtil.getUrl(params);
        DataRequest DataRequest = new DataRequest("/sk/main/category.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("CATEGORY", response.toString());
                try {
                    int info = response.getInt("info");
                    // Only info 21102 counts as success; any other code leaves the drop-down menu
                    // unbuilt.
                    if (21102 == info) {
                        // The "all" entry gets ID 0, so picking it sends id=0 to the list request.
                        groupList.add(new GroupEntity(0,0, "全部分类"));
                        groupList.addAll(new Gson().fromJson(response.get("data").toString(), GroupListEntity.class).getGroup());
                        initView(groupList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure only logs and shows a toast.
                    ToastUtil.showShortToast(mContext, "网络出错，请重试");
                }

            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {

            }
        });
        DataRequest.setTag(TAG);
        apiQueue.add(DataRequest);

    }
    //获取列表数据
    private void getData() {
        // A call made while a request is in flight is dropped, e.g. reaching the list end during a
        // pull-to-refresh does nothing.
        if (isRefreshing == 0) {
            isRefreshing = 1;
            final int seq = ++requestSeq;
            // Clears whichever state header is showing before the new request is sent.
            if (contentView.getHeaderViewsCount() > 0) {
                try {
                    contentView.removeHeaderView(empty);
                    contentView.removeHeaderView(loading);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Query: category id, area position, page number and size, and sorttype (0 or 4, set
            // by the sort panel).
            Map<String, String> params = new HashMap<>();
            params.put("rootid", ROOT_ID+"");
            params.put("id", cat +"");
            params.put("location_code", location_code+"");
            params.put("pagenumber", pageNumber +"");
            params.put("pagecount", pageCount +"");
            params.put("sorttype", sort+"");
            String url = SortUtil.getUrl(params);
            DataRequest DataRequest = new DataRequest("/sk/main/catelist.do", url, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // A response to a superseded request is ignored and neither clears the guard
                    // nor touches the list.
                    if (seq != requestSeq) return;
                    LogUtil.showLog("rentRequest", response.toString());
                    // Stops the pull animation and frees the guard for every current response,
                    // even ones that fail to parse below.
                    contentView.onRefreshComplete();
                    isRefreshing = 0;
                    try {
                        int info = response.getInt("info");
                        // Only info 21104 counts as success.
                        if (21104 == info) {
                            // Created here only if initView has not yet run; it wraps the same
                            // data list.
                            if (myAdapter == null) {
                                myAdapter = new ListSportAdapter(mContext, apiQueue, data);
                            }
                            ListSportEntity thisData = new Gson().fromJson(response.toString(), ListSportEntity.class);
                            List<ListSportEntity.DataBeanX.DataBean> jsonData =thisData.getData().getData();
                            if (contentView.getHeaderViewsCount() > 0) {
                                try {
                                    contentView.removeHeaderView(empty);
                                    contentView.removeHeaderView(loading);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Page 1 replaces the list. A non-empty page moves pageNumber to 2; an
                            // empty one shows the empty header and leaves pageNumber at 1.
                            if (1 == pageNumber) {
                                data.clear();
                                if (jsonData != null && jsonData.size() > 0) {
                                    data.addAll(jsonData);
                                    refresh();
                                    pageNumber += 1;
                                } else {
                                    refresh();
                                    contentView.addHeaderView(empty);
                                }
                            } else {
                                // Later pages append. An empty page shows a toast without
                                // advancing, so the next scroll to the end asks for the same page
                                // again.
                                if (jsonData != null && jsonData.size() > 0) {
                                    data.addAll(jsonData);
                                    refresh();
                                    pageNumber += 1;
                                } else {
                                    ToastUtil.showShortToast(mContext, "没有更多了");
                                }
                            }
                            Log.e("myAdapter.getCount()=", myAdapter.getCount()  + "");
                        } else if (1 == pageNumber) {
                            contentView.addHeaderView(empty);
                            data.clear();
                            if (myAdapter != null)
                                myAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Parse errors are handled like a non-success code.
                        e.printStackTrace();
                        if (1 == pageNumber) {
                            contentView.addHeaderView(empty);
                            data.clear();
                            if (myAdapter != null)
                                myAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, new OnRequest() {
                @Override
                public void onMyRequest() {
                    // Network failure releases state like a success and applies the same page-1
                    // empty handling.
                    if (seq != requestSeq) return;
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
                        if (myAdapter != null)
                            myAdapter.notifyDataSetChanged();
                    }
                }
            });
            DataRequest.setTag(TAG);
            apiQueue.add(DataRequest);
        }
    }
    //初始化顶部的图标地方
    private void initView( List<GroupEntity> list){
        MaxHeightListView catView = new MaxHeightListView(this);
        // The category panel is a MaxHeightListView given a max ratio of 0.5.
        catView.setmMaxRatio(0.5f);
        catAdapter = new DropDownListAdapter(list, this);
        catView.setDividerHeight(0);
        catView.setAdapter(catAdapter);
        ListView posView = new ListView(this);
        posAdapter = new DropDownListAdapter(this, areaList);
        posView.setDividerHeight(0);
        posView.setAdapter(posAdapter);
        ListView sortView = new ListView(this);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortView.setDividerHeight(0);
        sortView.setAdapter(sortAdapter);
        //init popupViews
        popupViews.add(catView);
        popupViews.add(posView);
        popupViews.add(sortView);
        catView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Ignored while a load is running, though the menu still closes.
                if (isRefreshing == 0) {
                    // The position indexes groupList directly; position 0 is the synthetic entry,
                    // so it sends id 0.
                    cat = groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    // Position 0 restores the default tab label; any other shows the chosen
                    // group's name.
                    mDropDownMenu.setTabText(position==0 ? headers[0] : groupList.get(position).getGROUP_NAME());
                    // Old items are cleared and the loading header shown before the new first page
                    // is requested.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                    Log.e("catView", "getData");
                }
                mDropDownMenu.closeMenu();
            }
        });
        posView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (isRefreshing == 0) {
                    // The area position itself is the code sent, so 0 means all areas.
                    location_code = position;
                    pageNumber = 1;
                    posAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position==0 ? headers[1] :areaList.get(position));
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                    Log.e("posView", "getData" );
                }
                mDropDownMenu.closeMenu();
            }
        });
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Menu position maps to the server sort type: 0 to 0, 1 to 4. Unlike the other
                // filters this runs even while a load is running, and the running load is
                // superseded by the new one.
                if(position==0){
                    sort = 0;
                }else if(position == 1){
                    sort=4;
                }
                pageNumber = 1;
                sortAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position==0 ? headers[2]:sortStr[position]);
                data.clear();
                refresh();
                contentView.addHeaderView(loading);
                // Cleared so that getData's guard lets the new request through even if one is in
                // flight.
                isRefreshing = 0;
                getData();
                mDropDownMenu.closeMenu();
            }
        });
        // The list gets its listeners and adapter here, and setDropDownMenu makes it the menu's
        // content, so the list appears only after the categories load.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentView.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentView.setOnScrollListener(onScrollListener);
        contentView.setOnRefreshListener(onRefreshListener);
        contentView.setOnItemClickListener(onItemClickListener);
        // Replaces any adapter getData created; both wrap the same data list, so no items are
        // lost.
        myAdapter = new ListSportAdapter(mContext, apiQueue, data);
        contentView.setAdapter(myAdapter);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads the next page when scrolling stops with the last row visible; getCount
            // includes header views.
            if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState && view.getLastVisiblePosition() == view.getCount() - 1) {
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
            // id comes from the list's adapter (header rows report -1 there), so only rows with a
            // positive id open the detail screen, with the id cast to int.
            if (id > 0) {
                Intent intent = new Intent(ListSportActivity.this, DetailSportActivity.class);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", ROOT_ID);
                startActivity(intent);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Resets to page 1 and clears the guard so a request always goes out; the current
            // items stay until the response replaces them.
            pageNumber = 1;
            isRefreshing = 0;
            getData();
        }
    };
    /**
     * Does nothing until an adapter exists.
     */
    void refresh() {
        Log.e("refresh", "refresh");
        if (myAdapter != null)
            myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restarts the loading animation on every focus change; the drawable resource must be an
        // AnimationDrawable or the cast throws.
        if (imageView != null) {
            imageView.setImageResource(R.drawable.load_data_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static filters so the next instance starts from the defaults; location is not
        // reset.
        cat = 0;
        sort = 0;
        location_code = 0 ;
        status = 0;
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
    }
    //发布运动
    @OnClick(R.id.tv_add)
    public void onClick() {
        // Both the login flag and the user info are required; otherwise the login screen opens.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null)
            startActivity(Utils.getMyIntent(mContext,AddSportActivity.class, 120277));
        else
            startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * Created with the instance, so it already exists when onCreate registers it.
     */
    private LocationReceiver locationReceiver = new LocationReceiver();

    public class LocationReceiver extends MyBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only this action updates the static location, read from the "location" extra.
            if ("android.intent.action.LOCATION_BROADCAST".equals(intent.getAction())) {
                if (intent != null)
                    location = intent.getParcelableExtra("location");
            }
        }
    }

}

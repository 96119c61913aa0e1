/*
 * Shows a paged, pull-to-refresh list of food entries under root category 5, filtered through a
 * three-tab drop-down menu for category, merchant type and sort order. onCreate requests the first
 * page right away; it then either asks the presenter for subcategories, building the menu in
 * setSortRequestSuccess, or builds it at once with a single "全部" entry. The presenter answers
 * through setSortRequestSuccess, setInitRequestSuccess and setInitRequstFailure. The isRefreshing
 * flag makes getFoodData ignore calls while a request is outstanding, and pageNumber advances only
 * after a non-empty page arrives. A broadcast receiver updates the static location while the
 * activity is alive.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListFoodAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IListFoodInterface;
import com.jalbenex.soku.presenter.IListFoodPresenter;
import com.jalbenex.soku.presenter.ListFoodPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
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

public class ListFoodActivity extends PPBaseActivity implements IListFoodInterface {

    //这个页面的顶级美食 id = 5
    public final static int ROOT_ID = 5;
    /**
     * Both fields are filled by ButterKnife.bind in onCreate through ListFoodActivity_ViewBinding,
     * which looks them up by id, so they must not be used before that call.
     */
    DropDownMenu mDropDownMenu;
    TextView tvTitle;

    AnimationDrawable animationDrawable;
    ImageView imageView;

    //这是一级分类CAT_ID
    public int CAT_ID = 0;

    //默认有下级节点
    public int HAS_CHILD = 1;

    //分类
    public int cat = 0;

    //认证商家
    public int auth = 0;

    //排序
    public int sort = 0;

    //状态
    public int status = 0;

    /**
     * 0 means idle and 1 means a list request is in flight; getFoodData sets it to 1, and both
     * result callbacks set it back to 0. Filter clicks and pull-to-refresh do nothing while it is
     * 1.
     */
    int isRefreshing = 0;

    PullToRefreshWhiteHeaderListView contentView;
    View empty;
    View loading;

    /**
     * Next page to request, starting at 1; reset to 1 whenever a filter changes or the list is
     * pulled to refresh.
     */
    private int pageNumber = 1;
    /**
     * Page size sent with each request; the success handler compares against a literal 20 rather
     * than this field.
     */
    private int pageCount = 20;

    private ListFoodPresenter listFoodPresenter;
    private DropDownListAdapter authAdapter;
    private DropDownGirdAdapter catAdapter;
    private DropDownGirdAdapter sortAdapter;
    /**
     * Static, so one value is shared by every instance; written by LocationReceiver and not read
     * anywhere in this class.
     */
    public static LatLng location ;

    private ListFoodAdapter myAdapter;
    /**
     * The same list object is handed to ListFoodAdapter, so clearing or appending here and then
     * calling refresh is how rows change on screen.
     */
    private  List<FoodListEntity> data = new ArrayList<>();
    private List<GroupEntity> groupList = new ArrayList<>();

    /**
     * Default tab titles; a tab shows its title again when position 0 of its menu is picked.
     */
    private String headers[] = {"全部分类", "全部商家", "最新发布"};
    private List<View> popupViews = new ArrayList<>();

    /**
     * Sort labels in menu order; the sort listener maps positions 0, 1 and 2 to request codes 0, 5
     * and 1.
     */
    private String foodsort[] = {"最新发布", "评价最高", "人气最高"};
    private List<GroupEntity> authGroup = new ArrayList<>();
    //分类图片
    private int[] imgN = {R.mipmap.icon_sort_food_all_n, R.mipmap.icon_sort_food_ch_n, R.mipmap.icon_sort_food_w_n,
            R.mipmap.icon_sort_food_coffee_n, R.mipmap.icon_sort_food_tea_n, R.mipmap.icon_sort_food_sushi_n,
            R.mipmap.icon_sort_food_sea_n,R.mipmap.icon_sort_food_other_n};

    /**
     * Selected-state icons in the same order as imgN; both arrays have eight entries and go to
     * catAdapter together with the category list.
     */
    private int[] imgS = {R.mipmap.icon_sort_food_all_s, R.mipmap.icon_sort_food_ch_s, R.mipmap.icon_sort_food_w_s,
            R.mipmap.icon_sort_food_coffee_s, R.mipmap.icon_sort_food_tea_s, R.mipmap.icon_sort_food_sushi_s,
            R.mipmap.icon_sort_food_sea_s,R.mipmap.icon_sort_food_other_s};

    /**
     * Normal and selected icons for the three sort labels, index-aligned with foodsort.
     */
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_food);

        ButterKnife.bind(this);

        this.actionId = 110042;
        this.rootId = ROOT_ID;
        this.itemId = 0;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.LOCATION_BROADCAST");
        registerReceiver(locationReceiver, intentFilter);

        listFoodPresenter = new IListFoodPresenter(this);

        // The category from the intent, defaulting to 0, becomes both the fixed parent CAT_ID and
        // the current filter cat, so the first request is already limited to it.
        this.cat = this.CAT_ID = getIntent().getIntExtra("CAT_ID", this.CAT_ID);
        this.HAS_CHILD = getIntent().getIntExtra("HAS_CHILD", this.HAS_CHILD);

        if(!TextUtils.isEmpty(getIntent().getStringExtra("name"))){
            tvTitle.setText(getIntent().getStringExtra("name"));
        }

        // empty and loading are header views swapped in and out of the list to show the no-data
        // and in-progress states.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("暂无更多");

        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        // May be null if the layout lacks this id; onWindowFocusChanged looks it up again.
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);

        // The list view is created here, before getFoodData, because getFoodData sets its footer
        // state.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);

        // The first page is requested before the menu exists, so its result can arrive before
        // initView has run.
        getFoodData();
        // With HAS_CHILD 1 the menu waits for the subcategory request; otherwise it is built now
        // with one entry whose id is CAT_ID.
        if(1 == this.HAS_CHILD){
            getSort();
        }
        else{
            groupList.add(new GroupEntity(CAT_ID, 0, "全部"));
            initView(groupList);
        }
    }

    //设置筛选项
    private void initView(List<GroupEntity> list) {

        //Dropdownmenu高度自适应
        MaxHeightListView catView = new MaxHeightListView(this);
        catView.setmMaxRatio(0.5f);
        catAdapter = new DropDownGirdAdapter(this, imgN, imgS, list);
        catView.setDividerHeight(0);
        catView.setAdapter(catAdapter);

        ListView authView = new ListView(this);
        authView.setDividerHeight(0);

        // These ids become the auth request parameter: 0 for all merchants, 2 for certified ones.
        authGroup.add(new GroupEntity(0, 0, "全部商家"));
        authGroup.add(new GroupEntity(2, 0, "认证商家"));

        authAdapter = new DropDownListAdapter(authGroup, this);
        authView.setAdapter(authAdapter);

        ListView sortView = new ListView(this);
        sortView.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(foodsort), sortImgN, sortImgs);
        sortView.setAdapter(sortAdapter);

        popupViews.add(catView);
        popupViews.add(authView);
        popupViews.add(sortView);

        catView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While idle, a pick stores the new filter, resets to page 1, marks the row,
                // renames the tab, empties the list, shows the loading header and requests page 1.
                // While busy the pick is dropped and the menu only closes.
                if (0 == isRefreshing) {
                    // Position 0 is the entry carrying CAT_ID, which sets the filter back to the
                    // whole parent category.
                    cat = groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : groupList.get(position).getGROUP_NAME());
                    //刷新
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getFoodData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        authView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (0 == isRefreshing) {
                    // Picking "认证商家" at position 1 sets auth to 2.
                    auth = authGroup.get(position).getID();
                    pageNumber = 1;
                    authAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : authGroup.get(position).getGROUP_NAME());
                    //刷新
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getFoodData();
                }
                mDropDownMenu.closeMenu();
            }
        });

        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (0 == isRefreshing) {

                    // For example, "评价最高" at position 1 sends sort code 5, and "人气最高" at position
                    // 2 sends 1.
                    if(0 == position){
                        sort = 0;
                    }
                    else if(1 == position){
                        sort = 5;
                    }
                    else if(2 == position){
                        sort = 1;
                    }

                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[2] : foodsort[position]);
                    //刷新
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getFoodData();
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
        // The adapter wraps the shared data list; any adapter made earlier by a result callback is
        // replaced here.
        myAdapter = new ListFoodAdapter(mContext, apiQueue, data, "list", true);
        contentView.setAdapter(myAdapter);

        //init context view
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }


    /**
     * The answer arrives in setSortRequestSuccess, which builds the menu.
     */
    private void getSort(){
        //获取美食分类
        listFoodPresenter.getSort(TAG, ListFoodActivity.this, CAT_ID, ROOT_ID);
    }

    private void getFoodData(){

        // The guard lets only one request run at a time; a result callback must reset isRefreshing
        // before another page can be asked for.
        if(0 == isRefreshing) {
            isRefreshing = 1;

            // The footer is hidden for a first page and shown while more pages load.
            if (1 == pageNumber) {
                contentView.setFootInVisible();
            } else {
                contentView.setFootVisible();
            }

            listFoodPresenter.initRequest(TAG, ROOT_ID, cat, pageNumber, pageCount, sort, auth);
        }
    }

    @Override
    public void setSortRequestSuccess(JSONObject jsonObject) throws JSONException {

        // The "全部美食" entry goes first so that position 0 stands for the whole parent category,
        // ahead of the parsed subcategories. A response without a data key throws JSONException
        // out to the caller.
        groupList.add(new GroupEntity(CAT_ID, 0, "全部美食"));
        groupList.addAll(new Gson().fromJson(jsonObject.get("data").toString(), GroupListEntity.class).getGroup());

        initView(groupList);
    }

    @Override
    public void setInitRequestSuccess(JSONObject jsonObject) {

        // The busy flag is cleared before parsing, so a parse failure below still leaves the list
        // able to request again.
        contentView.onRefreshComplete();
        isRefreshing = 0;

        List<FoodListEntity> list;

        try {
            // Only an info code of 21104 is handled as a page of results; any other code takes the
            // failure path below.
            if (21104 == jsonObject.getInt("info")) {

                list = new Gson().fromJson(jsonObject.get("data").toString(),
                        FoodListRequestEntity.class).getData();

                // The adapter is still null if this first page arrived before initView; it is
                // created over the shared list so refresh has something to notify.
                if (null == myAdapter) {
                    myAdapter = new ListFoodAdapter(mContext, apiQueue, data, "list", true);
                }

                if (contentView.getHeaderViewsCount() > 0) {
                    try {
                        contentView.removeHeaderView(empty);
                        contentView.removeHeaderView(loading);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // For example, a first page of 20 rows replaces the list, moves pageNumber to 2
                // and shows the footer. With 12 rows the footer also goes to its no-more state.
                // With 0 rows the empty header shows, the footer hides and pageNumber stays 1.
                if (1 == pageNumber) {

                    data.clear();
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        refresh();

                        pageNumber += 1;
                        contentView.setFootVisible();
                        if (list.size() < 20) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        refresh();
                        contentView.setFootInVisible();
                        contentView.addHeaderView(empty);
                    }
                } else {
                    // Later pages append. An empty later page only sets the no-more footer and
                    // leaves pageNumber unchanged, so the next scroll to the end requests the same
                    // page again.
                    if (list != null && list.size() > 0) {
                        data.addAll(list);
                        refresh();

                        pageNumber += 1;
                        contentView.setFootVisible();
                        if (list.size() < 20) {
                            contentView.setFootNoMoreState();
                        }
                    } else {
                        contentView.setFootNoMoreState();
                    }
                }
            } else {

                // A rejected first page clears the list and shows the empty header; a rejected
                // later page keeps the loaded rows and shows the load-failed footer.
                if (1 == pageNumber) {
                    contentView.setFootInVisible();
                    removeHeaders();
                    contentView.addHeaderView(empty);
                    data.clear();
                    refresh();
                } else {
                    contentView.setFootLoadFailState();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            contentView.onRefreshComplete();
            if (1 == pageNumber) {
                contentView.setFootInVisible();
                removeHeaders();
                contentView.addHeaderView(empty);
                data.clear();
                refresh();
            } else {
                contentView.setFootLoadFailState();
            }
        }
    }

    @Override
    public void setInitRequstFailure() {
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
            if (null == myAdapter) {
                myAdapter = new ListFoodAdapter(mContext, apiQueue, data, "list", true);
            }
            myAdapter.notifyDataSetChanged();
        } else {
            contentView.setFootLoadFailState();
        }
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            // A page is requested when scrolling stops with the last row visible. That count
            // includes header and footer rows, and getFoodData's busy guard drops repeats.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && absListView.getLastVisiblePosition() == absListView
                    .getCount() - 1) {

                getFoodData();
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Header and footer rows report an id of -1, so only real rows open a detail screen;
            // the row id is passed as the shop id.
            if(id > 0) {
                Intent detailShopIntent = new Intent(ListFoodActivity.this, DetailShopActivity.class);
                detailShopIntent.putExtra("id", (int) id);
                detailShopIntent.putExtra("rootid", ROOT_ID);
                // The same code 120086 is attached to the intent and recorded as the tracked user
                // event.
                startActivity(Utils.getMyIntent(detailShopIntent, 120086));
                userEventTrack(120086);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // A pull while a request is running does nothing, so pageNumber is not reset under an
            // outstanding request.
            if (0 == isRefreshing) {
                pageNumber = 1;
                getFoodData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Puts the filter fields back to their defaults and unregisters the receiver registered in
        // onCreate.
        super.onDestroy();

        //设定初始值
        cat = 0;
        auth = 0;
        sort = 0;
        status = 0;

        CAT_ID = 0;
        HAS_CHILD = 1;

        if (null != locationReceiver) {
            unregisterReceiver(locationReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Measures the view with no size limits and returns its natural height; nothing in this class
     * calls it.
     */
    public int mesHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    void refresh() {
        // The adapter exists only after initView or a result callback has created it, so calls
        // made before then are skipped.
        if (null != myAdapter) {
            myAdapter.notifyDataSetChanged();
        }
    }

    private void removeHeaders() {
        try {
            contentView.removeHeaderView(empty);
            contentView.removeHeaderView(loading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (null == imageView) {
            imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        }
        if (null != imageView) {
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
        // Back closes an open filter menu first and leaves the screen only when no menu is
        // showing.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    //更新经纬度
    private LocationReceiver locationReceiver = new LocationReceiver();

    /**
     * Accepts only the location broadcast action and stores its location extra in the static
     * location field.
     */
    public class LocationReceiver extends MyBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            if ("android.intent.action.LOCATION_BROADCAST".equals(intent.getAction())) {

                if (null == intent) {

                } else {
                    //更新经纬度
                    location = intent.getParcelableExtra("location");
                }
            }
        }
    }
}

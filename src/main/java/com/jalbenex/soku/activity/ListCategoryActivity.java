/*
 * Shows a paged, pull-to-refresh list of category entries under three drop-down filters (category,
 * merchant type, sort order), and leaves loading to a presenter that calls back through the
 * ICategoryListInterface methods. onCreate reads ids from the intent, requests the first page with
 * getData and the filter groups with getSort. Group callbacks fill groupList, and iInitView then
 * builds the menus and attaches contentView. A filter pick resets pageNumber to 1, clears data and
 * reloads, while scrolling to the end asks for the next page. The presenter sets isRefreshing, and
 * the filter and pull-refresh handlers start no load while it is nonzero.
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

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.DropDownGirdAdapter;
import com.jalbenex.soku.adapter.DropDownListAdapter;
import com.jalbenex.soku.adapter.ListCategoryAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.CategoryEntity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.interface1.ICategoryListInterface;
import com.jalbenex.soku.presenter.IListCategoryPresenter;
import com.jalbenex.soku.presenter.ListCategoryPresenter;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.MaxHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListCategoryActivity extends PPBaseActivity implements ICategoryListInterface{

    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    AnimationDrawable animationDrawable;
    ImageView imageView;
    PullToRefreshWhiteHeaderListView contentView;
    ListCategoryAdapter myAdapter;
    /**
     * Busy flag written by the presenter through setIsRefreshing and passed back with each getData
     * request.
     */
    int isRefreshing = 0;
    /**
     * pageNumber is the next page to request: filter changes and pull-refresh reset it to 1, and
     * each successful response adds one. groupId stays fixed for getSort, while cat follows the
     * category filter.
     */
    private int pageNumber = 1, pageCount = 20, groupId = 0, rootId = 0, hasChild = 0;
    public int cat = 0, sort = 0, auth = 0, status = 0;
    private String title = "";
    View empty, loading;
    /**
     * myAdapter is built over this same list, so changes appear once refresh() notifies it.
     */
    private List<CategoryEntity> data = new ArrayList<>();
    /**
     * Only appended to, never cleared here; the category click handler reads ids from it by
     * position.
     */
    private List<GroupEntity> groupList = new ArrayList<>();

    private ListCategoryPresenter categoryListPresenter;


    private String headers[] = {"全部分类", "全部商家", "最新发布"};
    private List<View> popupViews = new ArrayList<>();
    private DropDownListAdapter catAdapter;
    private DropDownListAdapter authAdapter;
    private DropDownGirdAdapter sortAdapter;

    private List<GroupEntity> authGroup = new ArrayList<>();
    /**
     * The label and icon arrays line up by index; the sort handler maps positions 0, 1 and 2 to
     * sort codes 0, 5 and 1.
     */
    private String[] sortStr = {"最新发布", "评价最高", "人气最高"};
    private int[] sortImgN = {R.mipmap.icon_sort_time_n, R.mipmap.icon_sort_rate_n, R.mipmap.icon_sort_hot_n};
    private int[] sortImgs = {R.mipmap.icon_sort_time_s, R.mipmap.icon_sort_rate_s, R.mipmap.icon_sort_hot_s};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        ButterKnife.bind(this);
        actionId = 110035;
         categoryListPresenter = new IListCategoryPresenter(this);
        // The fixed group id and the current category filter both start from the intent's id,
        // which defaults to 0.
        groupId = cat = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        title = getIntent().getStringExtra("name");
        hasChild = getIntent().getIntExtra("hasChild", 0);
        tvHead.setText(title);
        // The empty and loading views are inflated once and then added and removed as list headers
        // around each load.
        empty = LayoutInflater.from(mContext).inflate(R.layout.activity_empty, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText("暂无更多");
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        // contentView exists before the menu so that getData can set its footer and the loading
        // header shows until the first response; initView attaches it to the layout.
        contentView = new PullToRefreshWhiteHeaderListView(mContext);
        contentView.addHeaderView(loading);
        getData();
        getSort();

    }

    /**
     * 设置筛选列表
     */
    private void initView(List<GroupEntity> list) {
        MaxHeightListView catView = new MaxHeightListView(this);
        catView.setmMaxRatio(0.5f);
        catAdapter = new DropDownListAdapter(list, this);
        catView.setDividerHeight(0);
        catView.setAdapter(catAdapter);

        ListView authView = new ListView(this);
        authView.setDividerHeight(0);
        authGroup.add(new GroupEntity(0, 0, "全部商家"));
        authGroup.add(new GroupEntity(2, 0, "认证商家"));
        authAdapter = new DropDownListAdapter(authGroup, this);
        authView.setAdapter(authAdapter);

        ListView sortView = new ListView(this);
        sortView.setDividerHeight(0);
        sortAdapter = new DropDownGirdAdapter(this, Arrays.asList(sortStr), sortImgN, sortImgs);
        sortView.setAdapter(sortAdapter);

        // Added in the same order as headers, the tab list given to setDropDownMenu.
        popupViews.add(catView);
        popupViews.add(authView);
        popupViews.add(sortView);

        catView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When groupList has at most one entry, a click only closes the menu.
                if (isRefreshing == 0 && groupList.size() > 1) {
                    cat = groupList.get(position).getID();
                    pageNumber = 1;
                    catAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[0] : groupList.get(position).getGROUP_NAME());
                    // Clearing, notifying and re-adding the loading header leaves an empty list
                    // with the loading view before page 1 is fetched under the new filter.
                    data.clear();
                    refresh();
                    contentView.addHeaderView(loading);
                    getData();
                }
                // The menu closes on every click, even when a running load blocks the change.
                mDropDownMenu.closeMenu();
            }
        });
        authView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isRefreshing == 0) {
                    auth = authGroup.get(position).getID();
                    pageNumber = 1;
                    authAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[1] : authGroup.get(position).getGROUP_NAME());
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
                    // Any other position leaves sort as it was.
                    if (position == 0) {
                        sort = 0;
                    } else if (1 == position) {
                        sort = 5;
                    } else if (2 == position) {
                        sort = 1;
                    }
                    pageNumber = 1;
                    sortAdapter.setCheckItem(position);
                    mDropDownMenu.setTabText(position == 0 ? headers[2] : sortStr[position]);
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
        myAdapter = new ListCategoryAdapter(mContext, apiQueue, data);
        contentView.setAdapter(myAdapter);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Requests the next page when scrolling stops with the last item visible; unlike the
            // other handlers, this one does not check isRefreshing.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() == view.getCount() - 1)
                getData();
        }

        @Override
        public void onScroll(AbsListView view, int i, int i1, int i2) {

        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The row id is used as the shop id, so items with an id of 0 or less open nothing.
            if (l > 0) {
                Intent intent = new Intent(ListCategoryActivity.this, DetailShopActivity.class);
                intent.putExtra("id", (int)l);
                intent.putExtra("rootid", rootId);
                // The same code goes to getMyIntent and to userEventTrack.
                startActivity(Utils.getMyIntent(intent, 120079));
                userEventTrack(120079);
            }
        }
    };

    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads page 1 without clearing data here, unlike the filter handlers.
            if (isRefreshing == 0) {
                pageNumber = 1;
                getData();
            }
        }
    };

    private void getSort(){
        categoryListPresenter.getSort(TAG,this,rootId,groupId,hasChild);
    }


    private void getData() {
        // Page 1 hides the footer; later pages show it while the request runs.
        if (1==pageNumber) {
            contentView.setFootInVisible();
        } else {
            contentView.setFootVisible();
        }
        categoryListPresenter.getData(TAG,this, rootId, cat, pageNumber, pageCount, sort, isRefreshing, auth);
    }

    void refresh() {
        // The null check covers calls made before initView has created the adapter, for example an
        // empty or failed first page.
        if (myAdapter != null) myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Looked up again in case onCreate found no such view.
        if (imageView == null)
            imageView = (ImageView) findViewById(R.id.iv_custom_loading);
        if (imageView != null) {
            if (hasFocus) {
                // Each focus gain sets the resource again and starts the drawable it yields; on
                // focus loss the catch covers animationDrawable still being null when focus is
                // lost before any gain.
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
        // Back closes an open filter menu first and leaves the screen only when none is open.
        if (mDropDownMenu.isShowing())
            mDropDownMenu.closeMenu();
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cat = sort = status = auth = 0;
    }

    @Override
    public void setnetRequestSuccess(List<CategoryEntity> categoryList) {
        // Advancing pageNumber after appending makes the next getData ask for the following page:
        // after pages 1 and 2 succeed it is 3.
        data.addAll(categoryList);
        refresh();
        pageNumber++;
    }

    @Override
    public void setnetRequestDataEmpty() {
        refresh();
        // The loading header is not removed here; removeTwoHeaderView removes both headers.
        contentView.addHeaderView(empty);
    }

    @Override
    public void addGroupList(GroupEntity groupEntity) {
        groupList.add(groupEntity);
    }

    @Override
    public void addAllGroupList(ArrayList<GroupEntity> groupEntityList) {
        groupList.addAll(groupEntityList);
    }

    @Override
    public void iInitView() {
        // Must run after the group callbacks so the category menu has its options, and after
        // onCreate has created contentView.
        initView(groupList);
    }

    @Override
    public void setIsRefreshing(int flag) {
        isRefreshing=flag;
    }

    @Override
    public void removeTwoHeaderView() {
        // Both removals are tried whenever any header exists, whether or not each of these two
        // views is one of them.
        if(contentView.getHeaderViewsCount()>0) {
            try {
                contentView.removeHeaderView(empty);
                contentView.removeHeaderView(loading);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setContentViewOnRefreshComplete() {
        contentView.onRefreshComplete();

    }

    @Override
    public void getNewAdapter() {
        // Creates the adapter over data only when initView has not already done so.
        if(myAdapter==null) {
            myAdapter = new ListCategoryAdapter(mContext, apiQueue, data);
        }
    }

    @Override
    public void clearData() {
        data.clear();
    }

    @Override
    public void setContentViewAdapter() {
        if(myAdapter==null) {
            contentView.setAdapter(myAdapter);
        }
    }

    @Override
    public void setnetREquestFailure() {
        // On a failure while loading the first page, the empty header is shown. On a later page
        // the footer switches to the failed state instead. Only the first-page branch drops the
        // rows already loaded.
        if(1==pageNumber) {
            contentView.setFootInVisible();
            contentView.addHeaderView(empty);
            data.clear();
            refresh();
        }else {
            // Earlier pages stay shown, and since only success advances pageNumber, the next
            // scroll to the end asks for the same page again.
            contentView.setFootLoadFailState();
            refresh();
            contentView.onRefreshComplete();
        }
    }

    /**
     * These footer setters let the presenter set the list footer state directly.
     */
    @Override
    public void setFooterVisible() {
        contentView.setFootVisible();
    }

    @Override
    public void setFooterInvisible() {
        contentView.setFootInVisible();
    }

    @Override
    public void setFooterLoadFail() {
        contentView.setFootLoadFailState();
    }

    @Override
    public void setFooterNomore() {
        contentView.setFootNoMoreState();
    }
}

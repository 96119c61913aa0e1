/*
 * Runs a search screen with three panels that swap visibility: a category chooser (msearchtype), a
 * hot-keyword and history panel (scrollView), and a result area (container, which holds
 * contentListview). Picking a category sets rootid, searchid and preSpSearchPosition together,
 * loads hot keywords, and reruns any text already typed. Typing starts a fuzzy search (mode 0)
 * into searchAdapter. Enter or a history tap starts a full-text search (mode 1) into the
 * category's own adapter. Both go through getData to SearchPresenter, which is given this
 * activity; the ISearchInterface methods below are how keywords, pages and request states come
 * back into the screen. isRefreshing stops a new search from starting while one is in flight, and
 * each delivered page advances pageNumber for paging on scroll.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListDiscountAdapter;
import com.jalbenex.soku.adapter.ListFoodAdapter;
import com.jalbenex.soku.adapter.ListSearchAdapter;
import com.jalbenex.soku.adapter.SearchSecondhandAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.SearchDao;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SearchKeyEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.interface1.ISearchInterface;
import com.jalbenex.soku.manager.SearchManager;
import com.jalbenex.soku.presenter.ISearchPresenter;
import com.jalbenex.soku.presenter.SearchPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.MyFlowLayout;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends PPBaseActivity implements ISearchInterface {
    @BindView(R.id.searchback)
    ImageView searchback;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;

    private ListDiscountAdapter discountAdapter;
    private ListFoodAdapter foodAdapter;
    private SearchSecondhandAdapter secondhandAdapter;
    private SearchSecondhandAdapter newsAdapter;
    private ListSearchAdapter searchAdapter;
    /**
     * Each list is handed to its adapter in onCreate and is only ever cleared or appended to,
     * never reassigned, so notifyDataSetChanged on the adapter shows the change; secondhandData
     * and newsData both use SearchSecondhandAdapter.
     */
    private List<FoodListEntity> foodData = new ArrayList<FoodListEntity>();
    private List<DiscountListEntity> discountData = new ArrayList<DiscountListEntity>();
    private List<SecondhandListEntity> secondhandData = new ArrayList<SecondhandListEntity>();
    private List<SecondhandListEntity> newsData = new ArrayList<SecondhandListEntity>();
    private List<SearchAllEntity> searchData = new ArrayList<SearchAllEntity>();


    @BindView(R.id.content_listview)
    PullToRefreshWhiteHeaderListView contentListview;
    @BindView(R.id.ivsearch)
    ImageView ivsearch;
    @BindView(R.id.searchtype)
    View msearchtype;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    private SearchPresenter searchPresenter;
    private List<SearchKeyEntity> keyList = new ArrayList<SearchKeyEntity>();
    @BindView(R.id.fl_hot)
    MyFlowLayout flHot;
    @BindView(R.id.container)
    FlowLayout container;
    /**
     * Every place that sets one of rootid, searchid and preSpSearchPosition sets all three:
     * 5/5111213/0 from btn_shop, 2/2/1 from btn_discount, 46/46/2 from btn_2hand and 78/78/3 from
     * btn_article; rootid picks the adapter and the detail page, and both ids go into each data
     * request.
     */
    int rootid = 5;
    int searchid = 5111213;
    /**
     * Next page to request; each new search and an emptied box reset it to 1, each delivered page
     * raises it by one, and pageCount rows are asked for per page.
     */
    int pageNumber = 1;
    int pageCount = 20;

    int searchMode = 0;//0：模糊搜索，1：全文搜索

    /**
     * When true, the next afterTextChanged runs a full-text search instead of a fuzzy one and then
     * clears the flag.
     */
    boolean isClick = false;

    /**
     * 1 while a search started by commitSearch or commitByteSearch is in flight; both return at
     * once while it is 1, and setIsRefreshingData or setDataRequestFailureState set it back.
     */
    int isRefreshing = 0;
    @BindView(R.id.lv_history)
    ExpandableHeightListView lvHistory;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    /**
     * Row source for HistoryAdapter; refresh replaces this reference, so visibility checks made
     * after a refresh see the newly queried history.
     */
    private ArrayList<String> historyList;
    private HistoryAdapter historyAdapter;

    /**
     * Read once from the launching intent; when true the screen starts in the discount category
     * with the chooser shown, and the back arrow returns to that state instead of the shop state.
     */
    private boolean isfuli;

    private LocationReceiver locationReceiver = new LocationReceiver();
    /**
     * Category index 0 to 3; item clicks use it to pick which result list to read, and the refresh
     * button uses it to restore rootid and searchid.
     */
    private int preSpSearchPosition = 0;
    /**
     * Static, so the last location any instance's receiver got stays readable from other classes
     * for as long as the process runs.
     */
    public static LatLng location;

    @OnClick({R.id.back, R.id.searchback, R.id.btn_shop, R.id.btn_discount, R.id.btn_2hand, R.id.btn_article,R.id.btn_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_news:
                // News search has its own screen; the number passed to Utils.getMyIntent is also
                // the event that gets tracked.
                startActivity(Utils.getMyIntent(this, NewsSearchActivity.class, 120221));
                userEventTrack(120221);
                break;
            case R.id.searchback:
                // The back arrow clears the hot keywords, shows the chooser again and resets the
                // category to the starting one (discounts when isfuli, otherwise shops); it starts
                // no search.
                if (isfuli) {
                    flHot.removeAllViews();
                    ivsearch.setImageResource(R.mipmap.icon_search_bonus);
                    searchback.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    msearchtype.setVisibility(View.VISIBLE);
                    etSearch.setHint("搜索福利");
                    rootid = 2;
                    searchid = 2;
                    preSpSearchPosition = 1;
                } else {
                    flHot.removeAllViews();
                    ivsearch.setImageResource(R.mipmap.icon_search_shop);
                    searchback.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    msearchtype.setVisibility(View.VISIBLE);
                    etSearch.setHint("搜索商家");
                    rootid = 5;
                    searchid = 5111213;
                    preSpSearchPosition = 0;
                }
                break;
            case R.id.btn_shop:
                showShopSearch();
                break;
            // Each category button shows the hot-keyword panel, sets the id triple, reloads
            // keywords and, if the box holds text, reruns it in the new category, so a query
            // survives a category switch.
            case R.id.btn_discount:
                ivsearch.setImageResource(R.mipmap.icon_search_bonus);
                searchback.setVisibility(View.VISIBLE);
                msearchtype.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                etSearch.setHint("搜索福利");
                rootid = 2;
                searchid = 2;
                preSpSearchPosition = 1;
                getKey();
                // searchMode still holds the mode of the last search: after an Enter search (mode
                // 1), switching category runs commitSearch, and after typing (mode 0) it runs
                // commitByteSearch.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    if (searchMode == 0) {
                        commitByteSearch();
                    } else {
                        commitSearch();
                    }
                }
                break;
            case R.id.btn_article:
                ivsearch.setImageResource(R.mipmap.icon_search_community);
                searchback.setVisibility(View.VISIBLE);
                msearchtype.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                etSearch.setHint("搜索天维社区");
                rootid = 78;
                searchid = 78;
                preSpSearchPosition = 3;
                getKey();
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    if (searchMode == 0) {
                        commitByteSearch();
                    } else {
                        commitSearch();
                    }
                }
                break;
            case R.id.btn_2hand:
                ivsearch.setImageResource(R.mipmap.icon_search_deal);
                searchback.setVisibility(View.VISIBLE);
                msearchtype.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                etSearch.setHint("搜索交易市场");
                rootid = 46;
                searchid = 46;
                preSpSearchPosition = 2;
                getKey();
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    if (searchMode == 0) {
                        commitByteSearch();
                    } else {
                        commitSearch();
                    }
                }
                break;
        }
    }

    /**
     * Same steps as the other category buttons, for shops; a tap on the search box while the
     * chooser is showing also calls it.
     */
    private void showShopSearch() {
        ivsearch.setImageResource(R.mipmap.icon_search_shop);
        searchback.setVisibility(View.VISIBLE);
        msearchtype.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索商家");
        rootid = 5;
        searchid = 5111213;
        preSpSearchPosition = 0;
        getKey();
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            if (searchMode == 0) {
                commitByteSearch();
            } else {
                commitSearch();
            }
        }
    }

    /**
     * Loads the next page once scrolling stops with the last item the view counts on screen;
     * getData sends pageNumber, which the last delivered page has already advanced.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if ((AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState)
                    && (view.getLastVisiblePosition() == view.getCount() - 1)) {
                getData();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Rows whose id is 0 or less open nothing; a positive id is passed to the detail page
            // as its item id.
            if (id > 0) {
                // This local rootid hides the field: it holds the clicked item's own root id,
                // while SearchActivity.this.rootid is the chosen category.
                int rootid = 0;
                int actionId = 0;

                // actionId tags the detail intent and is also the tracked event, so fuzzy and
                // full-text result clicks are told apart.
                if (searchMode == 0) {
                    actionId = 120204;
                } else {
                    actionId = 120071;
                }
                if (searchMode == 0) {
                    //模糊匹配
                    if (preSpSearchPosition == 1) {
                        // In the discount category the item's root id is not read; the category
                        // value 2 is used instead.
                        rootid = SearchActivity.this.rootid;
                    } else {
                        // position is one ahead of the list index, so a tap at position 1 reads
                        // element 0 of the list the current adapter shows.
                        rootid = searchData.get(position - 1).getROOTID();
                    }
                } else {
                    //精准匹配
                    switch (preSpSearchPosition) {
                        case 0:
                            rootid = foodData.get(position - 1).getROOTID();
                            break;
                        case 1:
                            rootid = SearchActivity.this.rootid;
                            break;
                        case 2:
                            rootid = secondhandData.get(position - 1).getROOTID();
                            break;
                        case 3:
                            rootid = newsData.get(position - 1).getROOTID();
                            break;
                    }
                }
                Intent intent = null;
                // The shop and discount categories go straight to their own detail pages. Other
                // categories pick a page by the item's root id: an item with root id 7 in the
                // btn_2hand category opens DetailRentActivity. A root id with no case leaves
                // intent null, so the click does nothing.
                if (SearchActivity.this.rootid == 5) {
                    intent = new Intent(mContext, DetailShopActivity.class);
                } else if (SearchActivity.this.rootid == 2) {
                    intent = new Intent(mContext, DetailDiscountActivity.class);
                } else {
                    switch (rootid) {
                        case 3:
                            //景点
                            intent = new Intent(mContext, DetailSpotActivity.class);
                            break;
                        case 4:
                            //汽车
                            intent = new Intent(mContext, DetailAutomobileActivity.class);
                            break;
                        case 6:
                            intent = new Intent(mContext, DetailSecondhandActivity.class);
                            break;
                        case 7:
                            //租房
                            intent = new Intent(mContext, DetailRentActivity.class);
                            break;
                        case 8:
                            //招聘
                            intent = new Intent(mContext, DetailRecuritActivity.class);
                            break;
                        case 16:
                            //聊天
                            intent = new Intent(mContext, DetailChatActivity.class);
                            break;
                        case 18:
                            intent = new Intent(mContext, DetailForRentActivity.class);
                            break;
                        case 19:
                            //服务
                            intent = new Intent(mContext, DetailServiceActivity.class);
                            break;
                        case 20:
                            //求职
                            intent = new Intent(mContext, DetailJobActivity.class);
                            break;
                    }
                }
                if (intent != null) {
                    intent.putExtra("id", (int) id);
                    intent.putExtra("rootid", rootid);
                    startActivity(Utils.getMyIntent(intent, actionId));
                    userEventTrack(actionId);
                }
            }
        }

    };

    /**
     * Pull-to-refresh ends at once without reloading; new rows come only from searches and from
     * paging on scroll.
     */
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            contentListview.onRefreshComplete();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver made in onCreate.
        if (locationReceiver != null)
            unregisterReceiver(locationReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // These set the inherited PPBaseActivity fields; they are separate from the lower-case
        // rootid used by searches.
        actionId = 110025;
        rootId = 0;
        itemId = 0;

        isfuli = getIntent().getBooleanExtra("isfuli", false);
        // Puts the screen in the same state the back arrow restores when isfuli is true.
        if (isfuli) {
            ivsearch.setImageResource(R.mipmap.icon_search_bonus);
            searchback.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            msearchtype.setVisibility(View.VISIBLE);
            etSearch.setHint("搜索福利");
            rootid = 2;
            searchid = 2;
            preSpSearchPosition = 1;
        }

        // The action string must match the one LocationReceiver checks, or incoming locations are
        // ignored.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        registerReceiver(locationReceiver, intentFilter);

        // The pairing of each adapter with its list is what lets commitSearch's rootid switch show
        // the rows that the matching set...ListData callback appends.
        searchPresenter = new ISearchPresenter(this);
        foodAdapter = new ListFoodAdapter(mContext, apiQueue, foodData, "search");
        discountAdapter = new ListDiscountAdapter(mContext, apiQueue, discountData);
        secondhandAdapter = new SearchSecondhandAdapter(mContext, apiQueue, secondhandData);
        newsAdapter = new SearchSecondhandAdapter(mContext, apiQueue, newsData);
        searchAdapter = new ListSearchAdapter(mContext, apiQueue, searchData);

        // Storage may return null; an empty list keeps the size checks below from failing.
        historyList = SearchDao.getInstance().querySearchHistory();
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        historyAdapter = new HistoryAdapter();
        lvHistory.setAdapter(historyAdapter);
        // refresh re-queries and replaces historyList, so the size check below reads this second
        // query's result.
        historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());

        // INVISIBLE hides an empty history but keeps its space in the layout.
        if (historyList != null && historyList.size() > 0) {
            lvHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            lvHistory.setVisibility(View.INVISIBLE);
            rlHistory.setVisibility(View.INVISIBLE);
        }
        // Send actions and Enter events are reported as handled here, so the field's own editor
        // action is not run for them; the search itself is started by the key listener below.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press searches once and not again on
                // key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS
                    );
                    // Text that is empty after trimming shows a toast instead of searching.
                    if (!"".equals(etSearch.getText().toString().trim())) {
                        // The term is stored before history is re-read, so the list can show it
                        // right away.
                        SearchManager.getInstance().addSearch(etSearch.getText().toString().trim());
                        if (historyList == null) {
                            historyList = new ArrayList<>();
                        }
                        historyList = SearchDao.getInstance().querySearchHistory();
                        historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());
                        if (historyList != null && historyList.size() > 0) {
                            lvHistory.setVisibility(View.VISIBLE);
                            rlHistory.setVisibility(View.VISIBLE);
                        } else {
                            lvHistory.setVisibility(View.INVISIBLE);
                            rlHistory.setVisibility(View.INVISIBLE);
                        }
                        // Enter asks for a full-text search, but commitSearch starts it only if no
                        // request is in flight.
                        isClick = true;
                        commitSearch();
                        userEventTrack(120208);
                    } else {
                        ToastUtil.showShortToast(mContext, "不能为空");
                    }
                    // Returning false lets the Enter key event go on to the field's default
                    // handling.
                    return false;
                }
                return false;
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a category's results are showing brings back the hot-keyword panel.
                // A tap from the chooser switches to the shop category. Either way the current
                // result rows are cleared.
                if (View.GONE == scrollView.getVisibility()
                        && searchback.getVisibility() == View.VISIBLE) {
                    container.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    msearchtype.setVisibility(View.GONE);
                } else if (searchback.getVisibility() == View.GONE) {
                    container.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    msearchtype.setVisibility(View.VISIBLE);
                    showShopSearch();
                }
                clearData();
                clearList();
            }
        });
        //添加搜索框监听事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Every edit searches, including setText from code: a fuzzy search by default, or
                // a full-text search once when isClick is set. Both are skipped while a request is
                // in flight, and setIsRefreshingData catches up later.
                if (!"".equals(etSearch.getText().toString().trim())) {
                    msearchtype.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    if (isClick) {
                        commitSearch();
                        isClick = false;
                    } else {
                        commitByteSearch();
                    }
                } else {//搜索框内容为空时,清空页面
                    // An emptied box resets panels only when the results or the chooser are
                    // showing; if the hot-keyword panel is already visible, only pageNumber
                    // changes.
                    pageNumber = 1;
                    if (View.GONE == scrollView.getVisibility()) {
                        //返回按钮不可见时显示搜索类型
                        if (searchback.getVisibility() != View.VISIBLE) {
                            msearchtype.setVisibility(View.VISIBLE);
                            container.setVisibility(View.GONE);
                            scrollView.setVisibility(View.GONE);
                        } else {//返回按钮可见时显示热门关键词
                            container.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        //清除列表数据
                        clearData();
                        clearList();
                    }
                }
            }

        });

        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }
                // The try covers a position past the end of historyList; the refresh and search
                // below still run with whatever text the box holds.
                try {
                    String et = historyList.get(position);
                    // isClick is set first, so the afterTextChanged that setText fires runs the full
                    // search; the commitSearch call below is then skipped while it loads.
                    isClick = true;
                    etSearch.setText(et);
                    etSearch.setSelection(et.length());
                    SearchManager.getInstance().addSearch(et);
                    userEventTrack(120205);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the other history checks, an empty history is collapsed here with GONE
                // instead of INVISIBLE.
                historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());
                if (historyList != null && historyList.size() > 0) {
                    lvHistory.setVisibility(View.VISIBLE);
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    lvHistory.setVisibility(View.GONE);
                    rlHistory.setVisibility(View.GONE);
                }
                commitSearch();
                userEventTrack(120205);
            }
        });

        // The 1dp divider is converted to pixels for this device's density.
        contentListview.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentListview.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentListview.setOnScrollListener(onScrollListener);
        contentListview.setOnRefreshListener(onRefreshListener);
        contentListview.setOnItemClickListener(onItemClickListener);
    }

    @OnClick({R.id.iv_refresh, R.id.iv_remove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                userEventTrack(120207);
                // Restores the id pair from the category index before reloading keywords: index 2
                // gives rootid 46 and searchid 46.
                switch (preSpSearchPosition) {
                    case 0:
                        rootid = 5;
                        searchid = 5111213;
                        break;

                    case 1:
                        rootid = 2;
                        searchid = 2;
                        break;

                    case 2:
                        rootid = 46;
                        searchid = 46;
                        break;

                    case 3:
                        rootid = 78;
                        searchid = 78;
                        break;
                }

                getKey();
                break;
            case R.id.iv_remove:
                ToastUtil.show(mContext, "已清除历史搜索数据");
                // Storage is cleared first and then re-read, so historyList and the panel
                // visibility below reflect the emptied store.
                SearchDao.getInstance().clearAll();
                userEventTrack(120070);
                historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());
                if (historyList != null && historyList.size() > 0) {
                    lvHistory.setVisibility(View.VISIBLE);
                    rlHistory.setVisibility(View.VISIBLE);
                } else {
                    lvHistory.setVisibility(View.INVISIBLE);
                    rlHistory.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Empties all five result lists, since the next search may use any adapter: fuzzy or
     * full-text, in any category. Callers follow this with clearList, because an adapter must be
     * notified after its list changes.
     */
    void clearData() {
        foodData.clear();
        discountData.clear();
        secondhandData.clear();
        newsData.clear();
        searchData.clear();
    }

    void clearList() {
        foodAdapter.notifyDataSetChanged();
        discountAdapter.notifyDataSetChanged();
        secondhandAdapter.notifyDataSetChanged();
        newsAdapter.notifyDataSetChanged();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches hot keywords for the current rootid into keyList, passing the box text untrimmed.
     */
    void getKey() {
        searchPresenter.getKey(TAG, this, keyList, rootid, etSearch.getText().toString());
    }

    @Override
    public void clearKeyList() {
        keyList.clear();
    }

    @Override
    public void removeFlHotAllViews() {
        flHot.removeAllViews();
    }

    @Override
    public void addKeyListNewData(List<SearchKeyEntity> data) {
        keyList.addAll(data);
    }

    /**
     * setText fires afterTextChanged, so this also starts a search for the text (fuzzy unless
     * isClick is set); the cursor is then moved to the end.
     */
    @Override
    public void setEtSearchText(String text) {
        etSearch.setText(text);
        etSearch.setSelection(text.length());
    }

    @Override
    public void setHistoryAdapterRefresh(ArrayList data) {
        historyAdapter.refresh(data);
    }

    /**
     * Full-text search: clears old rows, shows the result area in progress mode, restarts at page
     * 1 and sets the category's adapter, so rootid 46 shows secondhandAdapter. A rootid with no
     * case keeps whatever adapter the list already has.
     */
    @Override
    public void commitSearch() {
        if (isRefreshing == 0) {
            searchMode = 1;
            isRefreshing = 1;

            clearData();
            clearList();
            container.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            container.setMode(FlowLayout.MODE.PROGRESS);
            msearchtype.setVisibility(View.GONE);
            pageNumber = 1;

            switch (rootid) {
                case 2:
                    contentListview.setAdapter(discountAdapter);
                    break;
                case 5:
                    contentListview.setAdapter(foodAdapter);
                    break;
                case 46:
                    contentListview.setAdapter(secondhandAdapter);
                    break;
                case 78:
                    contentListview.setAdapter(newsAdapter);
                    break;
                default:
                    break;
            }
            getData();
        }
    }

    /**
     * Same steps as commitSearch, but mode 0, and it always uses the mixed searchAdapter whatever
     * the category.
     */
    void commitByteSearch() {
        if (isRefreshing == 0) {
            searchMode = 0;
            isRefreshing = 1;

            clearData();
            clearList();
            container.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            container.setMode(FlowLayout.MODE.PROGRESS);
            msearchtype.setVisibility(View.GONE);
            pageNumber = 1;

            contentListview.setAdapter(searchAdapter);
            getData();
        }
    }

    /**
     * The text that the request in flight searches for.
     */
    private String searchKey = "";

    /**
     * Records the exact text sent, so setIsRefreshingData can tell whether the box changed while
     * this request was in flight.
     */
    void getData() {
        searchKey = etSearch.getText().toString();
        searchPresenter.getData(TAG, this, pageNumber, pageCount, searchKey, searchid, rootid, searchMode);
    }

    @Override
    public void addFlHotView(View view) {
        flHot.addView(view);
    }

    @Override
    public void setIsRefreshingData(int is) {
        isRefreshing = is;
        // Text typed while the request was in flight was not searched; it is searched once this
        // reply has been shown.
        if (0 == is && !"".equals(etSearch.getText().toString().trim()) && !searchKey.equals(etSearch.getText().toString())) {
            // Example: a search for "ab" is in flight when the box becomes "abc". That edit's
            // commitByteSearch returned at the guard. Here "ab" differs from "abc", so a fuzzy
            // search for "abc" is queued. post runs it after this callback returns, when
            // isRefreshing is already 0.
            etSearch.post(new Runnable() {
                @Override
                public void run() {
                    commitByteSearch();
                }
            });
        }
    }

    @Override
    public void setContainerMode(FlowLayout.MODE modeIsNodata) {
        container.setMode(modeIsNodata);
    }

    @Override
    public void clearSearchData() {
        searchData.clear();
    }

    /**
     * Appends one page and advances pageNumber: after page 1 arrives it is 2, and the next scroll
     * to the end asks for page 2.
     */
    @Override
    public void setSearchListData(List<SearchAllEntity> data) {
        searchData.addAll(data);
        searchAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void setSearchNomore() {
        contentListview.setFootNoMoreState();
    }

    @Override
    public void setFooterVisible() {
        contentListview.setFootVisible();
    }

    @Override
    public void setFooterInvisible() {
        contentListview.setFootInVisible();
    }

    @Override
    public void clearFoodData() {
        foodData.clear();
    }

    /**
     * Same append-and-advance as setSearchListData, for the shop results shown by foodAdapter.
     */
    @Override
    public void setFoodListData(List<FoodListEntity> data) {
        foodData.addAll(data);
        foodAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void clearDiscountData() {
        discountData.clear();
    }

    /**
     * Same append-and-advance, for the discount results.
     */
    @Override
    public void setDiscountListData(List<DiscountListEntity> data) {
        discountData.addAll(data);
        discountAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void clearSecondhandData() {
        secondhandData.clear();
    }

    /**
     * Same append-and-advance, for the btn_2hand category results.
     */
    @Override
    public void setSecondhandListData(List<SecondhandListEntity> data) {
        secondhandData.addAll(data);
        secondhandAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void clearNewsData() {
        newsData.clear();
    }

    /**
     * Same append-and-advance, for the btn_article category results in newsAdapter.
     */
    @Override
    public void setNewsListData(List<SecondhandListEntity> data) {
        newsData.addAll(data);
        newsAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    /**
     * Frees the guard so a new search can start.
     */
    @Override
    public void setDataRequestFailureState() {
        isRefreshing = 0;
        // A failed first page hides the result area and shows the hot-keyword panel again. A
        // failed later page keeps the rows already loaded and marks the footer as failed.
        if (1 == pageNumber) {
            container.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            contentListview.setFootLoadFailState();
        }
    }

    @Override
    public void sendUserEvent(int actionId1) {
        userEventTrack(actionId1);
    }

    @Override
    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    /**
     * Keeps the location from each matching broadcast in the static location field; intents with
     * another action are ignored.
     */
    public class LocationReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("android.intent.action.LOCATION_BROADCAST".equals(intent.getAction())) {
                if (intent != null) {
                    location = intent.getParcelableExtra("location");
                }
            }
        }
    }

    /**
     * refresh swaps the list this adapter reads; getCount, getItem and getView all read the outer
     * historyList directly.
     */
    public class HistoryAdapter extends BaseAdapter {

        public void refresh(ArrayList<String> data) {
            historyList = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return historyList.size();
        }

        @Override
        public String getItem(int position) {
            return historyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions, so the history click listener receives id == position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row for each call and writes the entry's text into it; the ViewHolder
            // lives only for this call.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.list_item_tv, null);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) rowView.findViewById(R.id.text1);
            holder.textView.setText("" + historyList.get(position));
            return rowView;
        }
    }

    public class ViewHolder {
        TextView textView;
    }

}

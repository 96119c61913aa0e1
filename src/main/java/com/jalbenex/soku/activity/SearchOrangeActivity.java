/*
 * Runs a search screen that switches between a saved-history panel (scrollView) and a paged result
 * panel (container). The code shows one panel and hides the other whenever it switches. Editing
 * the text starts a keyword search (searchMode 0, one mixed list). Enter or a history tap starts a
 * category search (searchMode 1), whose adapter is picked by rootid. Both paths call the
 * presenter's getData, which reports back through the ISearchOrangeInterface callbacks below: list
 * setters append a page and advance pageNumber, and setIsRefreshingData or
 * setDataRequestFailureState reopen the isRefreshing gate that blocks new searches while one is
 * loading.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.adapter.ListDiscountAdapter;
import com.jalbenex.soku.adapter.ListFoodAdapter;
import com.jalbenex.soku.adapter.ListSearchAdapter;
import com.jalbenex.soku.adapter.ListSecondhandAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.SearchDao;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.interface1.ISearchOrangeInterface;
import com.jalbenex.soku.manager.SearchManager;
import com.jalbenex.soku.presenter.ISearchOrangePresenter;
import com.jalbenex.soku.presenter.SearchOrangePresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchOrangeActivity extends PPBaseActivity implements ISearchOrangeInterface {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.lv_history)
    ExpandableHeightListView lvHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.content_listview)
    PullToRefreshWhiteHeaderListView contentListview;
    /**
     * Result panel; commitSearch and commitByteSearch put it in PROGRESS mode, and later modes
     * arrive through setContainerMode.
     */
    @BindView(R.id.container)
    FlowLayout container;
    /**
     * History panel; its GONE state is the test used throughout for "results are currently
     * showing".
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    //美食data
    private List<FoodListEntity> foodData = new ArrayList<>();
    //优惠data
    private List<DiscountListEntity> discountData = new ArrayList<>();
    //拼单data
    private List<SecondhandListEntity> secondhandData = new ArrayList<>();
    //新闻data
    private List<ArticlesListEntity> newsData = new ArrayList<>();
    //搜索data
    private List<SearchAllEntity> searchData = new ArrayList<>();
    //美食adapter
    private ListFoodAdapter foodAdapter;
    //优惠adapter
    private ListDiscountAdapter discountAdapter;
    //拼单adapter
    private ListSecondhandAdapter secondhandAdapter;
    //新闻adapter
    private GuideArticlesAdapter newsAdapter;
    //搜索adapter
    private ListSearchAdapter searchAdapter;
    /**
     * Holds no list of its own: it reads the activity's historyList field, and refresh swaps that
     * field.
     */
    private HistoryAdapter historyAdapter;
    private SearchOrangePresenter searchPresenter;
    //搜索历史记录
    private ArrayList<String> historyList;
    //5：美食，2：优惠，6：拼单，9：新闻资讯
    int rootid = 5;
    //搜索id
    int searchid = 5111213;
    //页数
    int pageNumber = 1;
    /**
     * Page size sent with every request. pageNumber starts at 1 and each delivered page adds one,
     * so after the first 20 rows the next request asks for page 2.
     */
    int pageCount = 20;
    /**
     * 0 selects the keyword path (searchData and searchAdapter), 1 the category path chosen by
     * rootid; it is sent to the presenter and also decides which list a row click reads.
     */
    int searchMode = 0;
    //    搜索类关键字搜索
    boolean isClick = false;
    //    是否正在刷新
    int isRefreshing = 0;
    private int preSpSearchPosition = 0;
    /**
     * Static, so the last broadcast location stays readable by other classes and outlives this
     * activity instance; it starts as null.
     */
    public static LatLng location;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it updates location only while this
     * screen exists.
     */
    private LocationReceiver locationReceiver = new LocationReceiver();
    public class LocationReceiver extends MyBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent 消息意图) {
            // A null intent carries no action or extra, so it is ignored.
            if(消息意图 == null) {
                return;
            }
            String action = 消息意图.getAction();
            // Only the location action is handled; the extra under "location" is read as a LatLng
            // parcel.
            if("android.intent.action.LOCATION_BROADCAST".equals(action) && 消息意图 != null) {
                location = 消息意图.getParcelableExtra("location");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_orange);
        // Must run before any use of the bound views below, because it fills etSearch, lvHistory,
        // container and the others.
        ButterKnife.bind(this);
        actionId = 110025;
        rootId = 0;
        itemId = 0;
        // Starts listening for location broadcasts; the matching unregister is in onDestroy.
        IntentFilter filter = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        registerReceiver(locationReceiver , filter);

        searchPresenter = new ISearchOrangePresenter(this);
        // Each adapter is built once here; the search methods later swap contentListview between
        // them instead of creating new ones.
        foodAdapter = new ListFoodAdapter(mContext, apiQueue, foodData,"search");
        discountAdapter = new ListDiscountAdapter(mContext, apiQueue, discountData);
        secondhandAdapter = new ListSecondhandAdapter(mContext, apiQueue, secondhandData);
        newsAdapter = new GuideArticlesAdapter(mContext, newsData);
        // Article taps open the news detail screen with rootid fixed at 9 and record action
        // 120071.
        newsAdapter.setOnItemSelectListener(new GuideArticlesAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int pos, ArticlesListEntity data) {
                Intent intent_item = new Intent(mContext, DetailNewsActivity.class);
                intent_item.putExtra("id", data.getID());
                intent_item.putExtra("rootid", 9);
                startActivity(Utils.getMyIntent(intent_item, 120071));
                userEventTrack(120071);//统计
            }
        });
        searchAdapter = new ListSearchAdapter(mContext, apiQueue, searchData);
        // The null guard gives historyList a value, but the refresh call below reassigns it from a
        // fresh query.
        historyList = SearchDao.getInstance().querySearchHistory();
        if (historyList == null) {
            historyList = new ArrayList<String>();
        }
        historyAdapter = new HistoryAdapter();
        lvHistory.setAdapter(historyAdapter);
        historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());

        // The history panel is shown only when at least one saved entry exists.
        if (historyList != null && historyList.size() > 0) {
            lvHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            lvHistory.setVisibility(View.INVISIBLE);
            rlHistory.setVisibility(View.INVISIBLE);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows Enter so the editor does not act on it. The keyboard's search action is
                // left to the editor, which turns it into Enter for the key listener below.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // Enter on key-down hides the keyboard, then either stores the term, reloads history and
        // runs a category search, or, for blank text, only shows a toast.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
//                判断是否输入法回车键
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is trimmed first, so input made only of spaces counts as empty.
                    if (!"".equals(etSearch.getText().toString().trim())) {
//                        提交搜索
                        SearchManager.getInstance().addSearch(etSearch.getText().toString().trim());
                        if (historyList == null) {
                            historyList = new ArrayList<String>();
                        }
                        historyList = SearchDao.getInstance()
                                .querySearchHistory();
                        historyAdapter.refresh(SearchDao.getInstance()
                                .querySearchHistory());
                        if (historyList != null
                                && historyList.size() > 0) {
                            lvHistory.setVisibility(View.VISIBLE);
                            rlHistory.setVisibility(View.VISIBLE);
                        } else {
                            lvHistory.setVisibility(View.INVISIBLE);
                            rlHistory.setVisibility(View.INVISIBLE);
                        }
                        // isClick stays true after this commitSearch; the next non-empty text
                        // change consumes it and runs a category search instead of a keyword
                        // search.
                        setIsClick(true);
                        commitSearch();
                        userEventTrack(120208);
                    } else {
                        ToastUtil.showShortToast(mContext, "不能为空");
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });
        // Tapping the box while results show returns to the history panel and empties every result
        // list.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (View.GONE == scrollView.getVisibility()) {
                    container.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    clearData();
                    clearList();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank edit searches at once: isClick picks the category path once and is
                // then cleared, otherwise the keyword path runs. Both are dropped while
                // isRefreshing is 1, so typing "a" then "ab" quickly starts a search for "a" and
                // ignores "ab" until the gate reopens.
                if (!"".equals(etSearch.getText().toString().trim())) {
                    if (isClick) {
                        commitSearch();
                        isClick = false;
                    } else {
                        commitByteSearch();
                    }
                } else {
                    // Clearing the text resets paging and goes back to history if results were
                    // showing.
                    pageNumber = 1;
                    if (View.GONE == scrollView.getVisibility()) {
                        container.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                        clearData();
                        clearList();
                    }
                }
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (historyList == null) {
                    historyList = new ArrayList<String>();
                }
                // isClick is set before the text, so afterTextChanged runs the category search.
                // The commitSearch further down is then skipped, because isRefreshing is 1.
                try {
                    // An out-of-range position throws here and is caught, so the history refresh
                    // and commitSearch below still run.
                    String str = historyList.get(position);
                    setIsClick(true);
                    etSearch.setText(str);
                    SearchManager.getInstance().addSearch(str);
                    userEventTrack(120205);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // refresh reassigns historyList, so the visibility check below sees the reloaded
                // list.
                historyAdapter.refresh(SearchDao.getInstance()
                        .querySearchHistory());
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

        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
    }

    private void initListView() {
        // Divider height of 1dp, converted to pixels for this screen's density.
        contentListview.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentListview.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        contentListview.setOnScrollListener(onScrollListener);
        contentListview.setOnRefreshListener(onRefreshListener);
        contentListview.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 加载更多
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {// 整个屏幕停下时才触发
                // 判断底部位置
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    getData();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int arg1, int arg2, int arg3) {
        }
    };

    /**
     * 跳详情
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows with id 0 or less open nothing; id is narrowed to int for the extra.
            if (id > 0) {
                // Keyword mode reads row data from searchData, category mode from foodData, and
                // the two branches record different action ids.
                if (searchMode == 0) {
                    userEventTrack(120204);//统计
                    // rootid, not the tapped row, chooses the detail screen; a value outside 2, 5,
                    // 6 and 9 starts nothing.
                    switch (rootid) {
                        case 2:
                            Intent intent_item = new Intent(mContext, DetailDiscountActivity.class);
                            intent_item.putExtra("id", (int) id);
                            intent_item.putExtra("rootid", rootid);
                            startActivity(Utils.getMyIntent(intent_item, 120204));
                            break;
                        case 5:
                            Intent intent = new Intent(mContext, DetailShopActivity.class);
                            intent.putExtra("id", (int) id);
                            // position - 1 turns the list row into a data index, so the row at
                            // position 1 reads searchData[0].
                            intent.putExtra("rootid", searchData.get(position - 1).getROOTID());//取条目自身的rootid
                            startActivity(Utils.getMyIntent(intent, 120204));
                            break;
                        case 6:
                            Intent intent_item1 = new Intent(mContext, DetailSecondhandActivity.class);
                            intent_item1.putExtra("id", (int) id);
                            intent_item1.putExtra("rootid", rootid);
                            startActivity(Utils.getMyIntent(intent_item1, 120204));
                            break;
                        case 9:
                            Intent intent_item2 = new Intent(mContext, DetailNewsActivity.class);
                            intent_item2.putExtra("id", (int) id);
                            intent_item2.putExtra("rootid", rootid);
                            startActivity(Utils.getMyIntent(intent_item2, 120204));
                            break;
                    }
                } else {
                    userEventTrack(120071);//统计
                    switch (rootid) {
                        case 2:
                            Intent intent_item = Utils.getMyIntent(mContext, DetailDiscountActivity.class, 120071);
                            intent_item.putExtra("id", (int) id);
                            intent_item.putExtra("rootid", rootid);
                            startActivity(intent_item);
                            break;
                        case 5:
                            Intent intent = Utils.getMyIntent(mContext, DetailShopActivity.class, 120071);
                            intent.putExtra("id", (int) id);
                            // Same row-to-index offset as in keyword mode, applied to foodData.
                            intent.putExtra("rootid", foodData.get(position - 1).getROOTID());//取条目自身的rootid
                            startActivity(intent);
                            break;
                        case 6:
                            Intent intent_item1 = Utils.getMyIntent(mContext, DetailSecondhandActivity.class, 120071);
                            intent_item1.putExtra("id", (int) id);
                            intent_item1.putExtra("rootid", rootid);
                            startActivity(intent_item1);
                            break;
                        case 9:
                            Intent intent_item2 = Utils.getMyIntent(mContext, DetailNewsActivity.class, 120071);
                            intent_item2.putExtra("id", (int) id);
                            intent_item2.putExtra("rootid", rootid);
                            startActivity(intent_item2);
                            break;
                    }
                }
            }
        }
    };

    /**
     * Deletes all stored history, records action 120070, then reloads the now-empty list into the
     * adapter.
     */
    @OnClick(R.id.iv_remove)
    public void onClick() {
        ToastUtil.show(mContext, "已清除历史搜索数据");
        SearchDao.getInstance().clearAll();
        userEventTrack(120070);
        historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());

        // historyList here is the list just handed to refresh, since refresh reassigns the field.
        if ( null != historyList && historyList.size() > 0) {
            lvHistory.setVisibility(View.VISIBLE);
            rlHistory.setVisibility(View.VISIBLE);
        } else {
            lvHistory.setVisibility(View.INVISIBLE);
            rlHistory.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下拉刷新
     */
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        // Pull-to-refresh only ends the refresh state; it requests no data.
        @Override
        public void onRefresh() {
            contentListview.onRefreshComplete();
        }
    };

    /**
     * Empties all five result lists; callers follow it with clearList so the adapters redraw.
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
     * Row id is simply the position, and the row count is historyList's size at the time of the
     * call.
     */
    public class HistoryAdapter extends BaseAdapter {

        public void refresh(ArrayList<String> historyList) {
            // Replaces the activity's field rather than copying into it, which is why code after
            // refresh reads the new list through historyList.
            SearchOrangeActivity.this.historyList = historyList;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates list_item_history and writes the entry at position into text1.
            LayoutInflater _LayoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = _LayoutInflater.inflate(R.layout.list_item_history,
                    null);
            ViewHolder holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text1);
            holder.textView.setText("" + historyList.get(position));
            return convertView;
        }

    }

    @Override
    public void setEtSearchText(String str) {
        etSearch.setText(str);
    }

    @Override
    public void setHistoryAdapterRefresh(ArrayList historyList) {
        historyAdapter.refresh(historyList);
    }

    @Override
    public void commitSearch() {
        if (0 == isRefreshing) {
            searchMode = 1;
            isRefreshing = 1;
            clearData();
            clearList();
            container.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            container.setMode(FlowLayout.MODE.PROGRESS);
            pageNumber = 1;
            switch (rootid) {
                case 5:
                    contentListview.setAdapter(foodAdapter);
                    break;
                case 2:
                    contentListview.setAdapter(discountAdapter);
                    break;
                case 6:
                    contentListview.setAdapter(secondhandAdapter);
                    break;
                case 9:
                    contentListview.setAdapter(newsAdapter);
                    break;
            }
            getData();
        }
    }

    /**
     * Keyword search: same gate and reset as commitSearch, but it always attaches searchAdapter
     * and sets searchMode 0.
     */
    void commitByteSearch() {
        if (0 == isRefreshing) {
            searchMode = 0;
            isRefreshing = 1;
            clearData();
            clearList();
            container.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            container.setMode(FlowLayout.MODE.PROGRESS);
            pageNumber = 1;
            contentListview.setAdapter(searchAdapter);
            getData();
        }
    }

    /**
     * Both new searches and scroll paging go through here; the box text is sent as is, untrimmed,
     * with the current page, size, searchid, rootid and mode.
     */
    void getData() {
        searchPresenter.getData(TAG, this, pageNumber, pageCount, etSearch.getText().toString(), searchid, rootid, searchMode);
    }

    @Override
    public void setIsRefreshingData(int isRefreshingInt) {
        isRefreshing = isRefreshingInt;
    }

    @Override
    public void setContainerMode(FlowLayout.MODE mode) {
        container.setMode(mode);
    }

    @Override
    public void clearSearchData() {
        searchData.clear();
    }

    @Override
    public void setSearchListData(List<SearchAllEntity> dataList) {
        searchData.addAll(dataList);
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

    @Override
    public void setFoodListData(List<FoodListEntity> dataList) {
        foodData.addAll(dataList);
        foodAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void clearDiscountData() {
        discountData.clear();
    }

    @Override
    public void setDiscountListData(List<DiscountListEntity> dataList) {
        discountData.addAll(dataList);
        discountAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void clearSecondhandData() {
        secondhandData.clear();
    }

    @Override
    public void setSecondhandListData(List<SecondhandListEntity> dataList) {
        secondhandData.addAll(dataList);
        secondhandAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void clearNewsData() {
        newsData.clear();
    }

    @Override
    public void setNewsListData(List<ArticlesListEntity> dataList) {
        newsData.addAll(dataList);
        newsAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    @Override
    public void setDataRequestFailureState() {
        isRefreshing = 0;
        if (1 == pageNumber) {
            container.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            contentListview.setFootLoadFailState();
        }
    }

    @Override
    public void sendUserEvent(int actionId) {
        userEventTrack(actionId);
    }

    @Override
    public void setIsClick(boolean isClickBoo) {
        isClick = isClickBoo;
    }

    public class ViewHolder {
        TextView textView;
    }
}

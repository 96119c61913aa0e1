/*
 * Search entry screen: it shows stored search history and a hot keyword area, and hands a chosen
 * keyword to NewsSearchListActivity. A keyword reaches toNextActivity from the Enter key, a
 * history row or setEtSearchText; toNextActivity starts the list screen, logs the event, saves the
 * keyword and reloads the history. The INewsSearchPresenter is built with this activity as its
 * INewsSearchInterface, and the interface methods here let it fill keyList and flHot, append
 * result pages and set footer and loading states. Two panels swap visibility: scrollView holds
 * history and hot words, container holds paged results.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.NewsSearchAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.db.dao.SearchDao;
import com.jalbenex.soku.entity.NewsSearchKeyEntity;
import com.jalbenex.soku.entity.SearchAllEntity;
import com.jalbenex.soku.interface1.INewsSearchInterface;
import com.jalbenex.soku.manager.SearchManager;
import com.jalbenex.soku.presenter.INewsSearchPresenter;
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

public class NewsSearchActivity extends PPBaseActivity implements INewsSearchInterface {
    private INewsSearchPresenter searchPresenter;
    /**
     * Result rows, handed to searchAdapter's constructor; clearData and setSearchListData change
     * this list and then notify that adapter.
     */
    private List<SearchAllEntity> searchData = new ArrayList();
    private NewsSearchAdapter searchAdapter;
    /**
     * Hot keyword entries; clearKeyList empties the list and addKeyListNewData extends it. The
     * list object itself is passed to the presenter in getKey.
     */
    private List<NewsSearchKeyEntity.DataBean.WordBean> keyList = new ArrayList();

    TextView tvBack;
    EditText etSearch;
    FlowLayout container;
    PullToRefreshWhiteHeaderListView contentListview;
    LinearLayout activitySearch;
    LinearLayout llHistory;
    /**
     * Static, so every instance shares it; LocationReceiver overwrites it on each location
     * broadcast, and it keeps the last value after the activity is destroyed.
     */
    public static LatLng location;
    TextView mhot;
    ExpandableHeightListView lvHistory;
    MyFlowLayout flHot;
    ScrollView scrollView;
    private HistoryAdapter historyAdapter;
    /**
     * Strings shown by HistoryAdapter; refresh replaces this reference, so it points to whatever
     * list the adapter last received.
     */
    private ArrayList<String> historyList;
    View vcut;

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate so the receiver does not outlive the activity.
        super.onDestroy();
        if (null != receiver0) {
            unregisterReceiver(receiver0);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        // Fills the view fields through NewsSearchActivity_ViewBinding; every later step in this
        // method relies on them being set.
        ButterKnife.bind(this);
        actionId = 110080;
        IntentFilter intent0 = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        // receiver0 is already non-null here because field initializers run before onCreate.
        registerReceiver(receiver0, intent0);

        actionId = 110025;


        // getKey must follow presenter creation, since it calls straight into searchPresenter.
        searchPresenter = new INewsSearchPresenter(this);
        getKey();


        // Built after getKey, with the shared result list and keyword array; the result list view
        // receives this adapter only in commitByteSearch.
        searchAdapter = new NewsSearchAdapter(mContext, apiQueue, searchData, searchkey);

        //查询数据库获取搜索历史
        historyList = SearchDao.getInstance().querySearchHistory();
        // A null query result becomes an empty list so the size check below can run.
        if (historyList == null) {

            historyList = new ArrayList<>();

        }
        historyAdapter = new HistoryAdapter();
        lvHistory.setAdapter(historyAdapter);
        // refresh swaps historyList for a second query result, so the visibility check below reads
        // that new list.
        historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());
        // With no history, the list, its header and the divider become INVISIBLE, which hides them
        // but keeps their layout space.
        if (historyList != null && historyList.size() > 0) {
            lvHistory.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            vcut.setVisibility(View.VISIBLE);
        } else {
            lvHistory.setVisibility(View.INVISIBLE);
            llHistory.setVisibility(View.INVISIBLE);
            vcut.setVisibility(View.INVISIBLE);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the send action and the Enter key so the editor performs no default
                // action; the search itself is started by the key listener below.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    return true;
                }
                return false;
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter searches, so one press starts one search. The
                // text is trimmed first, and an empty result shows a toast instead of navigating.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //点击回车关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(NewsSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String toSearch = etSearch.getText().toString().trim();
                    if (!"".equals(toSearch)) {
                        toNextActivity(toSearch, 120208);
                    } else {
                        ToastUtil.showShortToast(mContext, "不能为空");

                    }

                }
                // Returning false leaves the key event unconsumed, so the editor still receives
                // it.
                return false;
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commitByteSearch hides scrollView while results are shown; tapping the field in
                // that state switches back to the history panel and empties the result list.
                if (View.GONE == scrollView.getVisibility()) {
                    container.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    clearData();
                    clearList();
                }
            }
        });
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }
                // historyList.get throws for a position outside the list; the exception is
                // printed, and the history is still reloaded below.
                try {
                    String keyword = historyList.get(position);
                    etSearch.setText(keyword);
                    etSearch.setSelection(keyword.length());
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
                    SearchManager.getInstance().addSearch(keyword);
                    toNextActivity(keyword, 120205);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reloads history after the search starts; an empty list here uses GONE, which
                // removes the rows together with their space.
                historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());
                if (historyList != null && historyList.size() > 0) {
                    lvHistory.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.VISIBLE);
                    vcut.setVisibility(View.VISIBLE);
                } else {
                    lvHistory.setVisibility(View.GONE);
                    llHistory.setVisibility(View.GONE);
                    vcut.setVisibility(View.GONE);
                }
            }
        });

        // dip2px turns 1 dp into pixels, so the divider is one density-independent pixel high on
        // any screen.
        contentListview.setDividerHeight(DensityUtils.dip2px(mContext, 1));
        contentListview.setDivider(ContextCompat.getDrawable(mContext, R.color.act_background));
        // 设置滚动监听事件
        contentListview.setOnScrollListener(onScrollListener);
        contentListview.setOnRefreshListener(onRefreshListener);

        // 设置item单击事件
        contentListview.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Shared path for every search start. actionEvent goes both into Utils.getMyIntent and to
     * userEventTrack, so each caller passes its own code: Enter uses 120208, a history row 120205,
     * setEtSearchText 120206.
     */
    private void toNextActivity(String toSearch, int actionEvent) {
        Intent mIntent = new Intent(NewsSearchActivity.this, NewsSearchListActivity.class);
        mIntent.putExtra("news_search_key", toSearch);
        startActivity(Utils.getMyIntent(mIntent, actionEvent));
        userEventTrack(actionEvent);
        // addSearch runs before the re-query below, so any history it records shows up in the
        // refreshed list.
        SearchManager.getInstance().addSearch(toSearch);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        historyList = SearchDao.getInstance().querySearchHistory();
        historyAdapter.refresh(SearchDao.getInstance().querySearchHistory());
        if (historyList != null && historyList.size() > 0) {
            lvHistory.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            vcut.setVisibility(View.VISIBLE);
        } else {
            lvHistory.setVisibility(View.INVISIBLE);
            llHistory.setVisibility(View.INVISIBLE);
            vcut.setVisibility(View.INVISIBLE);
        }

    }

    void clearData() {
        searchData.clear();
    }

    /**
     * Only notifies searchAdapter, so callers run clearData first and clearList second to show an
     * empty result list.
     */
    void clearList() {
        searchAdapter.notifyDataSetChanged();
    }

    void getKey() {
        // Asks the presenter for hot keywords, passing keyList to fill, a count of 5 and the
        // field's current text.
        searchPresenter.getKey(TAG, this, keyList, 5, etSearch.getText().toString());
    }

    @Override
    public void clearKeyList() {
        this.keyList.clear();
    }

    @Override
    public void removeFlHotAllViews() {
        flHot.removeAllViews();
    }

    @Override
    public void addKeyListNewData(List<NewsSearchKeyEntity.DataBean.WordBean> data) {
        this.keyList.addAll(data);
    }

    /**
     * Called through INewsSearchInterface: it fills the field, moves the cursor to the end, shows
     * the keyboard and starts the search at once. text must be non-null because text.length() is
     * read.
     */
    @Override
    public void setEtSearchText(String text) {
        etSearch.setText(text);
        etSearch.setSelection(text.length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
        // 跳转
        toNextActivity(text, 120206);
    }

    @Override
    public void setHistoryAdapterRefresh(ArrayList list) {
        historyAdapter.refresh(list);
    }

    /**
     * Starts a fresh first-page search for key only while isRefreshing is 0. The flag becomes 1
     * and stays there until setIsRefreshingData or setDataRequestFailureState resets it, so
     * repeated calls in the meantime do nothing. The method swaps to the result panel in PROGRESS
     * mode and resets pageNumber to 1.
     */
    void commitByteSearch(String key) {

        if (isRefreshing == 0) {
            isRefreshing = 1;
            clearData();
            clearList();
            container.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            container.setMode(FlowLayout.MODE.PROGRESS);
            pageNumber = 1;
            searchkey[0] = key;
            contentListview.setAdapter(searchAdapter);

            // getData sends etSearch's current text, not key, so the request uses key only when
            // the field holds the same keyword.
            getData();

        }
    }

    @Override
    public void addFlHotView(View h) {
        flHot.addView(h);
    }

    @Override
    public void setIsRefreshingData(int i) {
        isRefreshing = i;
    }

    @Override
    public void setContainerMode(FlowLayout.MODE mode) {
        container.setMode(mode);
    }

    @Override
    public void clearSearchData() {
        searchData.clear();
    }

    /**
     * searchid and the trailing 0 pass to the presenter unchanged; pageCount 20 is sent with every
     * page request.
     */
    int searchid = 5111213;
    /**
     * 1-based number of the next page to request. It advances only in setSearchListData, so it is
     * still 1 when no page has loaded.
     */
    int pageNumber = 1;
    int pageCount = 20;
    /**
     * 0 when no search is running, 1 from commitByteSearch until a callback resets it.
     */
    int isRefreshing = 0;

    void getData() {
        searchPresenter.getData(TAG, this, pageNumber, pageCount, etSearch.getText().toString(), searchid, 0);
    }

    @Override
    public void setSearchListData(List<SearchAllEntity> data) {
        // Appends a page and advances pageNumber: after the first page arrives it goes from 1 to
        // 2, so the next scroll to the bottom requests page 2.
        searchData.addAll(data);
        searchAdapter.notifyDataSetChanged();
        pageNumber++;
    }

    /**
     * Stores the location extra in the static field location when the action matches; null intents
     * and other actions are ignored.
     */
    public class LocationReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("android.intent.action.LOCATION_BROADCAST".equals(action)) {
                if (intent != null) {
                    location = intent.getParcelableExtra("location");

                }
            }
        }

    }

    private LocationReceiver receiver0 = new LocationReceiver();
    /**
     * One-slot array handed to searchAdapter in onCreate; commitByteSearch writes the current
     * keyword into slot 0 rather than replacing the array.
     */
    private String[] searchkey = new String[1];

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
    public void setDataRequestFailureState() {
        // Clears the busy flag so another search can start. A failure on the first page
        // (pageNumber still 1) returns to the history panel; a later failure keeps the loaded rows
        // and shows a load-failed footer.
        isRefreshing = 0;
        if (1 == pageNumber) {
            container.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else {
            contentListview.setFootLoadFailState();
        }
    }

    @Override
    public void sendUserEvent(int Action) {
        userEventTrack(Action);
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Requests the next page only once scrolling stops with the last item visible.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // 判断是否滑动到底部,加载更多
                if (view.getLastVisiblePosition() == view.getCount() - 1) {
                    getData();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the result list screen without a news_search_key extra, and finishes this
            // screen so it leaves the back stack.
            startActivity(new Intent(NewsSearchActivity.this, NewsSearchListActivity.class));
            NewsSearchActivity.this.finish();
        }
    };
    private PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Ends the pull-to-refresh at once; no data is reloaded.
            contentListview.onRefreshComplete();
        }
    };

    /**
     * Rows come from the activity's historyList, so refresh both swaps that list and redraws.
     * refresh needs a non-null list, since getCount calls size on it.
     */
    public class HistoryAdapter extends BaseAdapter {

        public HistoryAdapter() {

        }

        public void refresh(ArrayList<String> strs) {
            historyList = strs;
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
            // Inflates a new row on every call and ignores convertView; the ViewHolder stays local
            // and is never attached to the row. Appending "" turns the entry into a String, so a
            // null entry shows as "null".
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.item_newssearch_history, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.text1);
            viewHolder.textView.setText(historyList.get(position) +
                    "");
            return view;

        }
    }

    /**
     * Holds a history row's text view while getView fills it.
     */
    public class ViewHolder {
        TextView textView;
    }
}

/*
 * Shows a paged, pull-to-refresh list for one tab, with subclasses supplying the adapter, detail
 * screen, tag, root id, response parsing and FocusEntity creation. onCreateView binds the views,
 * creates an IFTabBaseListPresenter over this fragment, wires the list through init and then calls
 * loadData. loadData asks the presenter for page pageNumber of pageCount items when the user is
 * logged in, and otherwise shows the login prompt. The IFTabBaseListInterface overrides are the
 * presenter's entry points: setNetRequestUseful appends a page and advances pageNumber, and the
 * others switch the footer and blank-state views. A receiver registered in onCreate and
 * unregistered in onDestroy reloads on the login broadcast.
 */
package com.jalbenex.soku.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.base.IOnFocusListenable;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.interface1.IFTabBaseListInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.presenter.FTabBaseListPresenter;
import com.jalbenex.soku.presenter.IFTabBaseListPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class TabBaseListFragment extends ViewPagerFragment implements IOnFocusListenable, IFTabBaseListInterface {
    public static int status;
    /**
     * 0 lets loadData send a request; any other value, set through setIsRefreshing, makes loadData
     * do nothing.
     */
    protected int isRefreshing = 0;
    PullToRefreshWhiteHeaderListView listview;
    protected FTabBaseListPresenter presenter;
    protected BaseAdapter myAdapter;
    protected View viewContent;
    RelativeLayout rlBlank;
    List newData;
    /**
     * Starts at 1, goes back to 1 on pull-to-refresh and is incremented after each page delivered
     * to setNetRequestUseful.
     */
    protected int pageNumber = 1;
    /**
     * Page size; a page shorter than this marks the end of the list.
     */
    protected int pageCount = 20;
    /**
     * Set once while the instance fields are initialised, e.g. 12 for Tab9ListFragment. It is sent
     * with every request and as the "rootid" extra.
     */
    public int ROOT_ID = getRoodId();
    /**
     * Size of the last page received, which the scroll listener compares with pageCount.
     */
    private int currentCount = 0;
    /**
     * Becomes 1 only after onCreateView has bound the views, so lazyLoad cannot reach loadData
     * before listview and the text views exist.
     */
    private int isInit = 0;

    /**
     * Items from all loaded pages; the adapter from getAdapter is built over this same list.
     */
    protected List data = new ArrayList();
    protected LoginReceiver receiver = new LoginReceiver();
    TextView tvNoFocus, tvNoLogin, tvNoConnect;

    @Override
    protected void lazyLoad() {
        // isVisible comes from ViewPagerFragment.
        if (isInit == 1 && isVisible) {
            loadData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.LOGIN_BROADCAST");
        // Paired with unregisterReceiver in onDestroy.
        mContext.registerReceiver(receiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewContent = inflater.inflate(R.layout.fragment_list, container, false);
        // Must come before the calls below, because init and setText use the bound fields.
        ButterKnife.bind(this, viewContent);
        presenter = new IFTabBaseListPresenter(this);
        tvNoFocus.setText("没有此类收藏");
        init();
        // Set before loadData so a lazyLoad from here on may load too.
        isInit = 1;
        loadData();
        return viewContent;
    }

    void init() {
        listview.setFootInVisible();
        listview.setOnScrollListener(onScrollListener);
        listview.setOnRefreshListener(onRefreshListener);
        listview.setOnItemClickListener(onItemClickListener);
        myAdapter = getAdapter();
        listview.setAdapter(myAdapter);
        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    // Loads the next page once scrolling stops at the last item and the previous page was full
    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // With a page size of 20, a last page of 20 items loads page 2, while 13 items
                // sets the no-more footer. Any idle stop away from the last row also sets that
                // state.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && currentCount == pageCount) {
                    loadData();
                    listview.setFootVisible();
                } else {
                    listview.setFootNoMoreState();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // l is the adapter's row id; only positive ids open the detail screen, with the id
            // passed as an int.
            if (l > 0) {
                Intent intent = new Intent(mContext, getClazz());
                intent.putExtra("id", (int) l);
                if (ROOT_ID == 5111213) {
                    // For ROOT_ID 5111213 each item carries its own root id. The data index is i -
                    // 1, so list positions run one ahead of the data list.
                    intent.putExtra("rootid", ((FoodListEntity) data.get(i - 1)).getROOT_ID());
                } else {
                    intent.putExtra("rootid", ROOT_ID);
                }
                // The same number goes to Utils.getMyIntent and to userEventTrack.
                startActivity(Utils.getMyIntent(intent, 120087));
                userEventTrack(120087);
            }
        }
    };

    protected PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Only the page number is reset here; the data list is emptied through clearData.
            pageNumber = 1;
            loadData();
        }
    };


    public void loadData() {
        // All blank-state views are hidden first, so the outcome of this load decides which one
        // shows.
        rlBlank.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
        if (isRefreshing == 0) {
            if (UserManager.getInstance().isLogin()) {
                presenter.loadData(getMyTag(), getActivity(), pageNumber, pageCount, ROOT_ID);
            } else {
                // When logged out, the list is emptied, the login prompt is shown and the
                // pull-to-refresh header is closed.
                data.clear();
                myAdapter.notifyDataSetChanged();
                rlBlank.setVisibility(View.VISIBLE);
                tvNoFocus.setVisibility(View.GONE);
                tvNoLogin.setVisibility(View.VISIBLE);
                listview.onRefreshComplete();
            }
        }
    }

    void refresh() {
        // Covers calls made before init has created the adapter.
        if (myAdapter == null) {
            myAdapter = getAdapter();
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIsRefreshing(int power) {
        this.isRefreshing = power;
    }

    @Override
    public void clearData() {
        data.clear();
    }

    /**
     * 设置网络请求表明，网络是没有问题的。
     */
    @Override
    public void setNetRequestUseful(List list) {
        // A page of 20 leaves the footer visible and moves pageNumber from 1 to 2; a page of 7 or
        // null sets the no-more footer, so the scroll listener stops requesting.
        if (list != null) {
            data.addAll(list);
            currentCount = list.size();
        } else {
            currentCount = 0;
        }
        if (currentCount < pageCount) {
            listview.setFootNoMoreState();
        } else {
            listview.setFootVisible();
        }
        refresh();
        // Advances even for a short or null page.
        pageNumber++;
    }

    //网络请求到的是空
    @Override
    public void setNetRequestNomore() {
        listview.setFootNoMoreState();
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setFooterVisible() {
        listview.setFootVisible();
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setFooterInvisible() {
        listview.setFootInVisible();
        // The blank panel appears only when no items are loaded; which message shows in it is left
        // as it was.
        if (data.size() > 0) {
            rlBlank.setVisibility(View.GONE);
        } else {
            rlBlank.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setFooterFail() {
        listview.setFootLoadFailState();
        rlBlank.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshFailureState() {
        myAdapter.notifyDataSetChanged();
        listview.setFootInVisible();
        rlBlank.setVisibility(View.VISIBLE);
        // Shows the tvNoFocus text set in onCreateView.
        tvNoFocus.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshComplete() {
        listview.onRefreshComplete();
    }

    //网络断开
    @Override
    public void setNetRequestFailureState() {
        rlBlank.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.VISIBLE);
        // pageNumber above 1 means a page has already arrived since the last refresh. In that case
        // setFooterFail hides the blank panel and the no-connection text shown just above, leaving
        // only the failed footer.
        if (pageNumber > 1) {
            setFooterFail();
        } else {
            listview.setFootInVisible();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    protected abstract BaseAdapter getAdapter();

    protected abstract Class<?> getClazz();

    @Override
    public List setNewData(JSONObject mObject) {
        // Kept in newData as well as returned to the caller.
        newData = getChildNewData(mObject);
        return newData;
    }

    /**
     * 用于存放focus对象
     */
    @Override
    public FocusEntity getNewFocusEntity(Object mObject) {
        return getChildNewFocusEntity(mObject);
    }

    protected abstract String getMyTag();

    protected abstract FocusEntity getChildNewFocusEntity(Object mObject);

    protected abstract List getChildNewData(JSONObject response);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
    }

    public class LoginReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getExtras().getString("name");
            // Any login broadcast reloads the list from the current pageNumber.
            loadData();
        }
    }

    public void refreshLayout() {
        // Public way for other code to reload the list.
        loadData();
    }

    /**
     * Called during field initialisation to set ROOT_ID.
     */
    protected abstract int getRoodId();
}

/*
 * Shows a pull-to-refresh list of news search results for the key in the hosting activity's
 * intent. Each subclass picks the tab title, the adapter and the model id sent with every request.
 * onCreateView asks for the first page, and success appends each page to the shared data list, or
 * replaces the rows after a pull-to-refresh. Scrolling to the bottom asks for the page after the
 * last row's f_info_id. A not-interested tap opens NoInterestDialog; the noInterestclick overload
 * that takes a selection list posts that list to NewsOtherBlackModel and removes the row.
 */
package com.jalbenex.soku.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.NewsSearchListActivity;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.NoInterestClickListener;
import com.jalbenex.soku.model.NewSearchListModel;
import com.jalbenex.soku.model.NewsOtherBlackModel;
import com.jalbenex.soku.view.NoInterestDialog;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class SearchBaseFragment extends PPBaseFragment implements AdapterView.OnItemClickListener, IResultCallBack, AbsListView.OnScrollListener, NoInterestClickListener, NoInterestDialog.NoInterestDialogListener, PullToRefreshWhiteHeaderListView.OnRefreshListener {
    /**
     * Read from the "news_search_key" intent extra in onCreateView, and sent with every list
     * request and with the not-interested report.
     */
    protected String searchkey;
    /**
     * The same list object is handed to getAdapter, so rows added or removed here appear after
     * notifyDataSetChanged; it is only changed in place, never replaced.
     */
    protected List<NewsSearchFragment1Entity.DataBeanX.DataBean> data = new ArrayList<>();
    private PullToRefreshWhiteHeaderListView lv;
    private StateLayout sl;
    private BaseAdapter adapter;
    private NewSearchListModel netModel;
    /**
     * Set before each request: true makes success clear the list before adding the page, and false
     * appends. After a refresh it stays true until the next load-more sets it false.
     */
    private boolean isrefresh;
    /**
     * True while a load-more request is in flight.
     */
    private boolean isloading;
    /**
     * True once a page shorter than 5 items has arrived.
     */
    private boolean nomore;

    public abstract String getTitle();

    protected abstract BaseAdapter getAdapter(List<NewsSearchFragment1Entity.DataBeanX.DataBean> data);

    protected abstract int getModelId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View v = inflater.inflate(R.layout.item_searlist_fragment_lv, null);
        lv = (PullToRefreshWhiteHeaderListView) v.findViewById(R.id.searchlist_vp_lv);
        sl = (StateLayout) v.findViewById(R.id.sl);
        adapter = getAdapter(data);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(this);
        lv.setOnRefreshListener(this);
        searchkey = getActivity().getIntent().getStringExtra("news_search_key");

        netModel = new NewSearchListModel();
        // The first page is asked for with 0 as the cursor, as onRefresh does; load-more passes
        // the last row's f_info_id instead.
        netModel.netRequest(0, getModelId(), searchkey, this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void success(JSONObject response) {
        try {
            // The loading flag, refresh header and footer are reset before the response is
            // inspected, so a later scroll can start another load-more whatever this response
            // held.
            isloading = false;
            lv.onRefreshComplete();
            lv.setFootInVisible();
            // Rows are parsed only when info equals 31403. Any other value keeps the current rows
            // and shows the empty message only if no rows are loaded.
            if(response.getInt("info")==31403){
                NewsSearchFragment1Entity entity = new Gson().fromJson(response.toString(), NewsSearchFragment1Entity.class);
                if (isrefresh) {
                    data.clear();
                }
                List<NewsSearchFragment1Entity.DataBeanX.DataBean> newdata = entity.getData().getData();
                data.addAll(newdata);
                // A page shorter than 5 ends paging: 3 new rows set nomore and show the footer's
                // no-more state, while 5 rows leave load-more open.
                nomore = newdata.size() < 5;
                adapter.notifyDataSetChanged();
                if (data.size() > 0) {
                    sl.showContentView();
                    if (newdata.size() < 5) {
                        lv.setFootNoMoreState();
                    }
                } else {
                    sl.showEmptyView("暂无数据");
                }
            }else{
                if (data.size() == 0) {
                    sl.showEmptyView("暂无数据");
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void failure() {
        isloading = false;
        lv.onRefreshComplete();
        lv.setFootInVisible();
        if (data.size() == 0) {
            sl.showEmptyView("网络有问题了");
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // reached the bottom: load the page after the last loaded item
            if (!isloading && !nomore && !data.isEmpty() && view.getLastVisiblePosition() >= view.getCount() - 1) {
                // The flag is set before the request, so further idle events at the bottom send no
                // second request until success or failure clears it; isrefresh false makes the
                // page append.
                isloading = true;
                isrefresh = false;
                lv.setFootVisible();
                // Runs only when data has rows, no load-more is in flight and more pages remain.
                netModel.netRequest(data.get(data.size() - 1).getF_info_id(), getModelId(), searchkey, this);
            }
        }
    }


    @Override
    public void noInterestclick(int position, View view) {
        NoInterestDialog dialog = new NoInterestDialog(getActivity(), view, data.get(position).getF_source(), searchkey, position, this);
        // The cast requires NewsSearchListActivity as host; its grey background stays on while the
        // dialog shows.
        final NewsSearchListActivity activity = (NewsSearchListActivity) getActivity();
        activity.setGrayBg(true);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The grey background is cleared 100 ms after the dialog is dismissed, through a
                // Handler on the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.setGrayBg(false);
                    }
                }, 100);
            }
        });
    }

    @Override
    public void noInterestclick(ArrayList selectlist, int position) {
        // The report reads the row's f_info_id and f_source before the row is removed; after
        // data.remove(position), the same index points at the next row.
        new NewsOtherBlackModel().netRequest(data.get(position).getF_info_id(), searchkey, selectlist, data.get(position).getF_source(), 0, null);
        data.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // This is the same request as the first load; isrefresh makes the coming success replace
        // the rows instead of appending.
        netModel.netRequest(0, getModelId(), searchkey, this);
        isrefresh = true;
    }
}

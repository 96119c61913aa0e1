/*
 * Shows a paged list of browsing history for life-category entries and opens a detail activity
 * chosen from each entry's ROOT_ID. Paging works the same way as in HistoryFragment1. onCreateView
 * asks VHistoryLifeModel for page 1, and success appends entries to the history list behind the
 * adapter. failure steps pagenum back, and an idle scroll at the bottom requests the next page.
 * The loading and noMore flags keep a single request in flight and stop paging after an empty
 * page.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.DetailSpotActivity;
import com.jalbenex.soku.adapter.HistoryFragment2Adater;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.HistoryLifeEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VHistoryLifeModel;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HistoryFragment2 extends PPBaseFragment implements IResultCallBack, AbsListView.OnScrollListener, StateLayout.StateLayoutBtListener, AdapterView.OnItemClickListener {

    private StateLayout msl;
    private ListView mlv;
    /**
     * Page last requested. It is incremented before each scroll-triggered request and decremented
     * on failure, so a failed page is requested again next time.
     */
    private int pagenum = 1;
    /**
     * True from the moment a request is sent until success or failure runs, and it blocks
     * scroll-triggered requests in that time.
     */
    private boolean loading;
    /**
     * Set to true when a page returns an empty history list, which stops further scroll-triggered
     * requests. The next non-empty page clears it.
     */
    private boolean noMore;
    private HistoryFragment2Adater adapter;
    private List<HistoryLifeEntity.DataBean.HistoryBean> history = new ArrayList<>();
    private Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        msl = (StateLayout) inflater.inflate(R.layout.fragment_history, null);
        mlv = (ListView) msl.findViewById(R.id.mlv);
        adapter = new HistoryFragment2Adater(history);
        mlv.setAdapter(adapter);
        gson = new Gson();
        mlv.setOnScrollListener(this);
        mlv.setOnItemClickListener(this);
        // Raised before the first request so the scroll listener cannot send a concurrent request
        // for page 2 while page 1 is pending.
        loading = true;
        new VHistoryLifeModel().netRequets(pagenum, this);
        return msl;
    }

    @Override
    public void success(JSONObject json) {
        loading = false;
        try {
            if (json.getInt("info") == 22933) {
                HistoryLifeEntity user = gson.fromJson(json.toString(), HistoryLifeEntity.class);
                history.addAll(user.getData().getHistory());
                noMore = user.getData().getHistory().isEmpty();
                adapter.notifyDataSetChanged();
                msl.showContentView();
            } else {
                if (history.size() == 0) {
                    msl.showEmptyView("暂无浏览历史");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (history.size() == 0) {
                msl.showEmptyView("暂无浏览历史");
            }
        }
    }

    @Override
    public void failure() {
        loading = false;
        pagenum--;
        if (history.size() == 0) {
            msl.showFailView("网络出错了", this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires on an idle scroll while the last row is visible, one request at a time, until a
        // page comes back empty. An empty list qualifies, because history.size() - 1 is -1.
        if (scrollState == SCROLL_STATE_IDLE && !loading && !noMore && view.getLastVisiblePosition() >= history.size() - 1) {
            loading = true;
            pagenum++;
            new VHistoryLifeModel().netRequets(pagenum, this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onStateLayoutClick() {
        pagenum = 1;
        loading = true;
        new VHistoryLifeModel().netRequets(pagenum, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int rootId = 0;
        Intent intent;
        rootId = history.get(position).getROOT_ID();
        if (rootId == 5 || rootId == 11 || rootId == 12 || rootId == 13) {
            intent = new Intent(mContext, DetailShopActivity.class);
        } else if (rootId == 1) {
            intent = new Intent(mContext, DetailEventActivity.class);
        } else if (rootId == 6) {
            intent = new Intent(mContext, DetailSecondhandActivity.class);
        } else if (rootId == 3) {
            intent = new Intent(mContext, DetailSpotActivity.class);
        } else if (rootId == 2) {
            intent = new Intent(mContext, DetailDiscountActivity.class);
        } else if (rootId == 7) {
            intent = new Intent(mContext, DetailRentActivity.class);
        } else if (rootId == 16) {
            intent = new Intent(mContext, DetailChatActivity.class);
        } else if (rootId == 18) {
            intent = new Intent(mContext, DetailForRentActivity.class);
        }else if (rootId == 19){
            intent = new Intent(mContext, DetailServiceActivity.class);
        }else if (rootId == 20){
            intent = new Intent(mContext, DetailJobActivity.class);
        } else if (rootId == 4) {
            intent = new Intent(mContext, DetailAutomobileActivity.class);
        } else if (rootId == 8) {
            intent = new Intent(mContext, DetailRecuritActivity.class);
        }else{
            intent = new Intent(mContext, DetailShopActivity.class);
        }

        // The id extra is the adapter's getItemId for this row, narrowed from long to int, rather
        // than a field of the history entry. The rootid extra passes the value used to choose the
        // activity.
        intent.putExtra("id",(int)id);
        intent.putExtra("rootid",rootId);
        startActivity(intent);
    }
}

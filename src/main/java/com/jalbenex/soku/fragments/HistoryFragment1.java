/*
 * Shows a paged list of news-browsing history and opens a detail screen for a tapped entry.
 * onCreateView requests page 1 from VHistoryNewsModel with this fragment as the callback. success
 * appends each page's entries to the shared history list that the adapter displays, and failure
 * rolls the page number back. The pagenum, loading and noMore fields coordinate these callbacks
 * with the scroll listener, which asks for the next page, and with the retry button, which
 * restarts at page 1.
 */
package com.jalbenex.soku.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.adapter.HistoryFragment1Adater;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.HistoryNewsEntity;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VHistoryNewsModel;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HistoryFragment1 extends PPBaseFragment implements IResultCallBack, AbsListView.OnScrollListener, StateLayout.StateLayoutBtListener, AdapterView.OnItemClickListener {

    private StateLayout msl;
    private ListView mlv;
    /**
     * Number of the page last requested. It goes up before each further request and back down on
     * failure, so after page 3 fails it is 2 and the next scroll asks for page 3 again.
     */
    private int pagenum = 1;
    /**
     * True while a request is outstanding, which keeps scrolling from starting a second,
     * overlapping request.
     */
    private boolean loading;
    /**
     * Becomes true when a page comes back with no entries. That stops further paging until a later
     * response brings entries and resets it.
     */
    private boolean noMore;
    private HistoryFragment1Adater adapter;
    private List<HistoryNewsEntity.DataBean.HistoryBean> history = new ArrayList<>();
    private Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is a StateLayout, which switches between the list, the empty message and the
        // fail view with its retry button.
        msl = (StateLayout) inflater.inflate(R.layout.fragment_history, null);
        mlv = (ListView) msl.findViewById(R.id.mlv);
        adapter = new HistoryFragment1Adater(history);
        mlv.setOnScrollListener(this);
        mlv.setOnItemClickListener(this);
        mlv.setAdapter(adapter);
        gson = new Gson();
        // Set before the first request so that an idle scroll arriving before page 1 answers
        // cannot also request page 2.
        loading = true;
        new VHistoryNewsModel().netRequets(pagenum, this);
        return msl;
    }

    @Override
    public void success(JSONObject json) {
        loading = false;
        try {
            if (json.getInt("info") == 33003) {
                HistoryNewsEntity user = gson.fromJson(json.toString(), HistoryNewsEntity.class);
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
        // Requests the next page when scrolling stops with the last row visible, one request at a
        // time, until a page comes back empty. With an empty list, history.size() - 1 is -1.
        if (scrollState == SCROLL_STATE_IDLE && !loading && !noMore && view.getLastVisiblePosition() >= history.size() - 1) {
            loading = true;
            pagenum++;
            new VHistoryNewsModel().netRequets(pagenum, this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onStateLayoutClick() {
        pagenum = 1;
        loading = true;
        new VHistoryNewsModel().netRequets(pagenum, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int modelid = history.get(position).getModelid();
        int f_info_id = history.get(position).getF_info_id();

        if (modelid == 4) {
            startActivity(NewsPicsActivity.getIntent2Me(mContext, f_info_id, modelid));
        } else if (modelid == 8) {
            startActivity(NewsVideoActivity.getIntent2Me(mContext, f_info_id, modelid));
        } else {
            startActivity(NewsCommonActivity.getIntent2Me(getActivity(), f_info_id, 3));
        }
    }
}

/*
 * Pages a list of sport entries fetched through VListMySportModel, with pull-to-refresh, load-more
 * on scroll, and a state layout for empty and failed results. onCreateView sends the page-1
 * request. onRefresh, onStateLayoutClick and onScrollStateChanged send later ones, and each
 * reports back to success or failure on this object. The cannet flag allows one request at a time:
 * each sender checks and clears it, and only those two callbacks set it again. Subclasses choose
 * which list is fetched by returning a status code from getStatus.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailMySportActivity;
import com.jalbenex.soku.adapter.MySportFragmentAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.ListMySportEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VListMySportModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class MySportFragment extends PPBaseFragment implements AdapterView.OnItemClickListener,StateLayout.StateLayoutBtListener, IOtherResultCallBack, AbsListView.OnScrollListener, PullToRefreshWhiteHeaderListView.OnRefreshListener {
    PullToRefreshWhiteHeaderListView mlv;
    Unbinder unbinder;
    StateLayout msl;
    private MySportFragmentAdapter adapter;
    private List<ListMySportEntity.DataBean.AllBean> all = new ArrayList<>();
    private VListMySportModel model;
    /**
     * False while a request is in flight. It starts false and the first request is sent from
     * onCreateView, so refresh, retry and scroll loading are ignored until that first response or
     * failure arrives.
     */
    private boolean cannet;
    /**
     * Page to request next; when a response arrives while this is 1, the list is rebuilt from
     * scratch.
     */
    private int pagnum=1;

    public MySportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_sport, container, false);
         unbinder = ButterKnife.bind(this, inflate);
        adapter = new MySportFragmentAdapter(all);
        mlv.setAdapter(adapter);
        mlv.setOnItemClickListener(this);
        mlv.setOnScrollListener(this);
        mlv.setOnRefreshListener(this);
        model = new VListMySportModel();
        model.netRequets(0,getStatus(),pagnum,this);
        return inflate;
    }

    /**
     * Passed as the status argument of every request; each subclass returns a fixed value.
     */
    public abstract int getStatus();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mlv and msl; callbacks arriving after this skip the views.
        unbinder.unbind();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailMySportActivity.class);
        // position 0 is the pull-to-refresh header
        intent.putExtra("id",all.get(position - 1).getID());
        startActivity(intent);
    }

    @Override
    public void onStateLayoutClick() {
        if (cannet){
            pagnum=1;
            cannet=false;
            model.netRequets(0,getStatus(),pagnum,this);
        }
    }

    @Override
    public void success(JSONObject result, int resultType) {
        LogUtil.showLog("12132321",result.toString());
        if (mlv == null) {
            cannet=true;
            return;
        }
        try {
            cannet=true;
            mlv.onRefreshComplete();
            // A page-1 response replaces the list, so the old rows are dropped before the new ones
            // are appended.
            if (pagnum==1){
                all.clear();
                adapter.notifyDataSetChanged();
            }
            int info = result.getInt("info");
            if (info==41403) {
                ListMySportEntity listMySportEntity = new Gson().fromJson(result.toString(), ListMySportEntity.class);
                List<ListMySportEntity.DataBean.AllBean> all1 = listMySportEntity.getData().getAll();
                all.addAll(all1);
                adapter.notifyDataSetChanged();
                // A short later page ends paging: if page 2 brings 9 rows the footer shows no
                // more, while 9 rows on page 1 only hide the footer.
                if (all1.size()<15&&pagnum!=1){
                    mlv.setFootNoMoreState();
                }else{
                    mlv.setFootInVisible();
                }
            }else{
                mlv.setFootNoMoreState();
            }
        }catch (Exception e){

        }
        // Runs after the try block, so the empty or content view is chosen from the rows held even
        // when parsing threw.
        if (all.size()==0){
            msl.showEmptyView("暂无数据");
        }else{
            msl.showContentView();
        }
    }

    @Override
    public void failure(int resultType) {
        cannet=true;
        // Undoes the advance made before a load-more request; page 1 is left as it is.
        if (pagnum>1){
            pagnum-=1;
        }
        if (mlv == null) {
            return;
        }
        mlv.onRefreshComplete();
        // Rows already shown stay visible; the failure view, with this fragment as its retry
        // listener, appears only over an empty list.
        if (all.size()==0){
            msl.showFailView("暂无网络",this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (cannet){
           // Loading more needs the gate open and the list at rest near its end: with getCount of
           // 17, the request starts once the last visible position reaches 15.
           if (scrollState== AbsListView.OnScrollListener.SCROLL_STATE_IDLE){//闲置时
                //判断滑动的位置
               if (view.getLastVisiblePosition()>=view.getCount()-2){
                    // The page is advanced before the response, and a failure rolls it back,
                    // so the next scroll asks for the same page again.
                    pagnum+=1;
                    cannet=false;
                   model.netRequets(0,getStatus(),pagnum,this);
                   mlv.setFootVisible();
                }
           }
        }
    }

    @Override
    public void onRefresh() {
        if (cannet){
            pagnum=1;
            cannet=false;
            model.netRequets(0,getStatus(),pagnum,this);
        }
    }


    public String getTitle() {
        return "";
    }
}

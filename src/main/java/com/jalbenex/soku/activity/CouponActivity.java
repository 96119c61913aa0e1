/*
 * Shows the user's gift list in a pull-to-refresh list with empty, failure or content states.
 * onCreate binds the adapter to mygift and sends request 0 through VMyCouponModel, which answers
 * through success or failure. A pull to refresh and a tap on the failure view both send the same
 * request again. Tapping a row opens CouponDetailActivity for that gift.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.CouponAdater;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.MyCouponEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VMyCouponModel;
import com.jalbenex.soku.view.MyCouponDialog;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CouponActivity extends PPBaseActivity implements AdapterView.OnItemClickListener, IOtherResultCallBack, StateLayout.StateLayoutBtListener, PullToRefreshWhiteHeaderListView.OnRefreshListener, MyCouponDialog.MyCouponDialogClickListener {


    private PullToRefreshWhiteHeaderListView pullListView;
    private StateLayout stateLayout;

    /**
     * Shared with the adapter and refilled in place with clear and addAll, so the adapter's
     * reference stays valid.
     */
    private List<MyCouponEntity.DataBean.MygiftBean> mygift = new ArrayList<MyCouponEntity.DataBean.MygiftBean>();
    private CouponAdater adapter;
    private VMyCouponModel model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        pullListView = (PullToRefreshWhiteHeaderListView) findViewById(R.id.mlv);
        stateLayout = (StateLayout) findViewById(R.id.msl);
        adapter = new CouponAdater(mygift);
        pullListView.setAdapter(adapter);
        pullListView.setOnItemClickListener(this);
        pullListView.setOnRefreshListener(this);
        model = new VMyCouponModel();
        model.netRequets(0, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,CouponDetailActivity.class);
        // Positions are shifted by one against mygift, so the row at position 1 opens mygift index
        // 0.
        intent.putExtra("id",mygift.get(position-1).getID());
        intent.putExtra("giftnum", -1);
        startActivity(intent);
    }

    @Override
    public void success(JSONObject jSuccess, int requestCode) {
        // Stops the refresh spinner first, whatever the response holds.
        pullListView.onRefreshComplete();
        try {
            int info = jSuccess.getInt("info");
            // Only an info value of 41003 replaces the list; any other value keeps the rows
            // already shown.
            if (info==41003){
                MyCouponEntity entity = new Gson().fromJson(jSuccess.toString(), MyCouponEntity.class);
                mygift.clear();
                mygift.addAll(entity.getData().getMygift());
                adapter.notifyDataSetChanged();
                stateLayout.showContentView();
            }
            // An empty result, or an exception while parsing, shows the empty view only when no
            // rows are loaded.
            if (mygift.size()==0)
                stateLayout.showEmptyView("暂无礼品");
        } catch (Exception e) {
            if (mygift.size()==0)
                stateLayout.showEmptyView("暂无礼品");
        }
    }

    @Override
    public void failure(int requestCode) {
        pullListView.onRefreshComplete();
        // A failed request keeps existing rows and only shows the retry view when nothing is
        // loaded.
        if (mygift.size()==0)
                stateLayout.showFailView("暂无网络",this);
    }

    @Override
    public void onStateLayoutClick() {
            // Builds a new model instance instead of using the field, but sends the same request
            // 0.
            VMyCouponModel model = new VMyCouponModel();
            model.netRequets(0, this);
    }

    @Override
    public void onRefresh() {
        model.netRequets(0, this);
    }

    @Override
    public void msgClick() {
    }
}

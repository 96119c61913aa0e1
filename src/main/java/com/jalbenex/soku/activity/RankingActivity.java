/*
 * Shows a ranked list of FoodListEntity items below a header, loaded through RankingPresenter. The
 * presenter drives the list through the interface callbacks: setDataClear empties the shared data
 * list, setNetRequestSuccess appends a page, and refresh attaches the adapter or redraws it. A
 * broadcast receiver, registered in onCreate and unregistered in onDestroy, keeps the latest
 * location in a static field. Tapping a row opens DetailShopActivity with that row's id.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListRankingAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.interface1.IRankingInterface;
import com.jalbenex.soku.presenter.IRankingPresenter;
import com.jalbenex.soku.presenter.RankingPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends PPBaseActivity implements IRankingInterface {
    public static final int ROOT_ID = 5;
    ListView lvRanking;
    View header;
    /**
     * Starts at 1 and goes up by one after each successful batch; the shown code sends a request
     * only once, from onCreate.
     */
    private int pageNumber = 1;
    private int pageCount = 20;
    public int cat = 0;
    /**
     * Sort starts at ROOT_ID, so the first request passes 5 for both sort and the root.
     */
    public int sort = ROOT_ID;
    public int status = 0;
    private List<FoodListEntity> data = new ArrayList<>();
    private ListRankingAdapter adapter;
    private RankingPresenter rankingPresenter;
    private LocationReceiver receiver0 = new LocationReceiver();
    /**
     * Static, so the value is shared by all instances and outlives the activity; only the receiver
     * writes it.
     */
    public static LatLng location;

    @Override
    public void setDataClear() {
        data.clear();
    }

    @Override
    public void setNetRequestSuccess(List<FoodListEntity> entities) {
        // Append, redraw, then advance the page: a first success with 20 items leaves data at 20
        // and pageNumber at 2.
        data.addAll(entities);
        refresh();
        pageNumber++;
    }

    @Override
    public void setNewAdapter() {
        // The adapter is created at most once, over the same data list that the callbacks mutate.
        if (adapter == null) adapter = new ListRankingAdapter(mContext, apiQueue, data);
    }

    @Override
    public void setNetRequestFail() {

    }

    public class LocationReceiver extends MyBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Only the location action is handled; its "location" extra is stored as a LatLng.
            if ("android.intent.action.LOCATION_BROADCAST".equals(intent.getAction())) {
                if (intent != null) {
                    location = intent.getParcelableExtra("location");
                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate.
        if (receiver0 != null)
            unregisterReceiver(receiver0);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);

        IntentFilter filterLocation = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        // Registration happens before the first request, so a location broadcast arriving during
        // loading is not missed.
        registerReceiver(receiver0, filterLocation);

        rankingPresenter = new IRankingPresenter(this);
        // The header is inflated with no parent and then takes position 0 in the list.
        header = LayoutInflater.from(mContext).inflate(R.layout.activity_ranking_header, null);
        lvRanking.addHeaderView(header);
        getFoodData();
        lvRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    Intent intent = new Intent(RankingActivity.this, DetailShopActivity.class);
                    // The id comes from the adapter's getItemId; ListView's header wrapper already
                    // shifts by the header row when resolving it.
                    intent.putExtra("id", (int) id);
                    intent.putExtra("rootid",ROOT_ID);
                    startActivity(intent);
                }
            }
        });

    }

    private void getFoodData() {
        rankingPresenter.netRequest(TAG, this, cat, pageNumber, pageCount, sort, ROOT_ID);
    }


    @Override
    public void refresh() {
        // The adapter is attached to the list only on the call that creates it; later calls just
        // notify the adapter that the data changed.
        if (adapter == null) {
            adapter = new ListRankingAdapter(mContext, apiQueue, data);
            lvRanking.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }
}

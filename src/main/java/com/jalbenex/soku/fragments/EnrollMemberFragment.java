/*
 * Shows a paged, pull-to-refresh list of entries fetched through VListEnrollMemberModel, using
 * rootid, itemid and status read from the fragment arguments. onCreateView binds views, attaches
 * the adapter and listeners, and requests page 1. Scrolling near the end requests the next page,
 * while a pull-down or the state layout's retry reloads page 1. Every request path checks the
 * cannet flag, which starts false and is set again only in success or failure, so just one request
 * runs at a time. success replaces or appends rows and updates the footer and the empty or content
 * view; failure steps pagnum back.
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
import com.jalbenex.soku.activity.DetailEnrollMemberActivity;
import com.jalbenex.soku.activity.ListEnrollMemberActivity;
import com.jalbenex.soku.adapter.EnrollMemberFragmentAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.EnrollMemberActvBean;
import com.jalbenex.soku.entity.ListEnrollMemberEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VListEnrollMemberModel;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EnrollMemberFragment extends PPBaseFragment implements AdapterView.OnItemClickListener,
        StateLayout.StateLayoutBtListener, IOtherResultCallBack, AbsListView.OnScrollListener,
        PullToRefreshWhiteHeaderListView.OnRefreshListener {


    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    private VListEnrollMemberModel model;
    /**
     * Shared with the adapter and mutated in place, followed by notifyDataSetChanged, so the
     * adapter always sees the same list.
     */
    private List<EnrollMemberActvBean> actv = new ArrayList<>();
    private EnrollMemberFragmentAdapter adapter;
    /**
     * One-based page to request; page 1 replaces the rows and higher pages append.
     */
    private int pagnum = 1;
    /**
     * Starts false, so no scroll, refresh or retry request can start until the first response to
     * onCreateView's request arrives.
     */
    private boolean cannet;
    private int rootid;
    private int itemid;
    private int status;
    /**
     * Total taken from page-1 responses only.
     */
    private int count;
    /**
     * Returns "0" until a page-1 response has been parsed.
     */
    public String getTitle() {
        return count+"";
    }

    /**
     * Assigned by the generated binder during ButterKnife.bind, so it is null before binding and
     * after onDestroyView unbinds.
     */
    PullToRefreshWhiteHeaderListView mlv;


    StateLayout msl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enroll_member, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Bundle.getInt yields 0 for a missing key.
        rootid = getArguments().getInt("rootid");
        itemid = getArguments().getInt("itemid");
        status = getArguments().getInt("status");
        adapter = new EnrollMemberFragmentAdapter(actv);
        mlv.setAdapter(adapter);
        mlv.setOnItemClickListener(this);
        mlv.setOnScrollListener(this);
        mlv.setOnRefreshListener(this);
        model = new VListEnrollMemberModel();
        // The trailing 0 is passed unchanged in every request this fragment makes.
        model.netRequets(rootid, itemid, status, pagnum, 0, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mlv, which success and failure check so that a late response does not
        // touch released views.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), DetailEnrollMemberActivity.class);
        Bundle bundle = new Bundle();
        // position 0 is the list header
        bundle.putSerializable("entity", actv.get(position-1));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onStateLayoutClick() {
        // A retry from the fail view reloads page 1 only when no request is pending.
        if (cannet) {
            pagnum=1;
            cannet = false;
            model.netRequets(rootid,itemid, status, 1, 0, this);
        }

    }

    @Override
    public void success(JSONObject object, int flag) {
        LogUtil.showLog("23234234", object.toString());
        // The view was unbound while the request was pending, so only the flag is restored.
        if (mlv == null) {
            cannet = true;
            return;
        }

        try{
            cannet = true;
            mlv.onRefreshComplete();
            // Page 1 clears the old rows before parsing, so a refresh whose info is not 41303
            // leaves the list empty and then shows the empty view.
            if (pagnum == 1) {
                actv.clear();
                adapter.notifyDataSetChanged();
            }

            // Rows are parsed only when info equals 41303; any other value just switches the
            // footer to no-more.
            if (object.getInt("info") == 41303) {
                ListEnrollMemberEntity entity = new Gson().fromJson(object.toString(), ListEnrollMemberEntity.class);
                List<EnrollMemberActvBean> arr2 = entity.getData().getAll();
                actv.addAll(arr2);
                adapter.notifyDataSetChanged();

                if (pagnum == 1) {
                     // count and the activity notification change only on page 1; the cast
                     // requires the host to be ListEnrollMemberActivity.
                     count = entity.getData().getCount();
                    ((ListEnrollMemberActivity)getActivity()).notifyPageSliding();
                }

                // A page after the first with under 15 rows marks the end, while page 1 always
                // hides the footer: page 3 with 7 rows shows no-more, page 1 with 7 rows hides it.
                if (arr2.size() < 15 && pagnum != 1) {
                    mlv.setFootNoMoreState();
                } else {
                    mlv.setFootInVisible();
                }

            } else {
                mlv.setFootNoMoreState();
            }




        }catch (Exception e){
        }

        // Runs even if parsing threw, so the empty or content view follows whatever actv holds.
        if (actv.size() == 0) {
            msl.showEmptyView("暂无数据");
        } else {
            msl.showContentView();
        }



    }
    @Override
    public void failure(int flag) {
        cannet = true;
        // Undoes the increment made in onScrollStateChanged so the same page is asked for next
        // time; page 1 is never decremented.
        if (pagnum > 1) {
            pagnum--;
        }
        if (mlv == null) {
            return;
        }
        mlv.onRefreshComplete();
        // The fail view appears only when no rows are listed; a failed later page leaves the
        // existing rows visible.
        if (actv.size() == 0) {
            msl.showFailView("暂无网络", this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more once scrolling stops with the last visible row within two of the end: with
        // getCount 20, position 18 triggers and 17 does not.
        if (cannet && scrollState == SCROLL_STATE_IDLE &&
                view.getLastVisiblePosition() >= view.getCount() - 2) {
            // pagnum advances before the response arrives and is stepped back if the request fails.
            pagnum++;
            cannet = false;
            model.netRequets(rootid,itemid, status, pagnum, 0, this);
            // The footer stays visible while the page loads, until success hides it or switches it
            // to no-more.
            mlv.setFootVisible();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onRefresh() {
        // A pull-down while a request is pending starts nothing new.
        if (cannet) {
            pagnum = 1;
            cannet = false;
            model.netRequets(rootid,itemid, status, pagnum, 0, this);
        }
    }
}

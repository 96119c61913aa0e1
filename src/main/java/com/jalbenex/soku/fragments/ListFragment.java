/*
 * Shows a pull-to-refresh list that fills the whole fragment: the inflated layout root is the list
 * itself, and it gets a new PPBaseAdapter once the host activity is created.
 */
package com.jalbenex.soku.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

public class ListFragment extends PPBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root view of fragment_list to be a
        // PullToRefreshWhiteHeaderListView; any other root type throws ClassCastException here.
        listview = (PullToRefreshWhiteHeaderListView) inflater.inflate(R.layout.fragment_list,container,false);
        ButterKnife.bind(this,listview);
        return listview;
    }

    PullToRefreshWhiteHeaderListView listview;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listview.setAdapter(new PPBaseAdapter());
    }
}

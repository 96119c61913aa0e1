/*
 * Lists the user's delivery addresses, reloads them on every resume, and adds new ones through
 * DetailAddrActivity. The presenter drives the screen through the interface methods:
 * setContainerMode switches the loading state, setAddrList replaces the backing list, refresh
 * redraws it and picks the empty or content state, and init wires the add button. In select mode
 * the adapter's row callback hands the chosen address back to the caller.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListAddrAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.interface1.ISettingsAddrListInterface;
import com.jalbenex.soku.presenter.ISettingsAddrListPresenter;
import com.jalbenex.soku.presenter.SettingsAddrListPresenter;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：可以新增、编辑地址。下单页以"selectable"打开时，点一条地址就把它
 * （"addr"）以结果码RESULT_SELECT交回并关闭。
 */
public class SettingsAddrListActivity extends PPBaseActivity implements ISettingsAddrListInterface {
    /**
     * 选中地址返回的结果码，下单页按它取"addr"
     */
    public static final int RESULT_SELECT = 1000;
    /**
     * DetailAddrActivity的新增模式
     */
    private static final int ADDR_NEW = 0;

    TextView tvTitle;
    FlowLayout flContainer;
    ListView lvAddr;
    TextView tvAdd;

    private SettingsAddrListPresenter presenter;
    /**
     * Shared with the adapter, so it is changed in place and never replaced. The adapter shows new
     * contents once refresh notifies it.
     */
    private final List<AddrEntity> addrList = new ArrayList<>();
    private ListAddrAdapter adapter;
    private boolean selectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_addr_list);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        flContainer = (FlowLayout) findViewById(R.id.fl_container);
        lvAddr = (ListView) findViewById(R.id.lv_addr);
        tvAdd = (TextView) findViewById(R.id.tv_add);

        selectable = getIntent().getBooleanExtra("selectable", false);
        tvTitle.setText(selectable ? R.string.addr_select_title : R.string.addr_list_title);
        // The row callback is set only in select mode. Without it, no address is ever handed back
        // as a result.
        adapter = new ListAddrAdapter(mContext, apiQueue, addrList, selectable);
        if (selectable) {
            adapter.setOnClickAddr(new ListAddrAdapter.onClick() {
                @Override
                public void onClick(AddrEntity addr) {
                    Intent data = new Intent();
                    data.putExtra("addr", addr);
                    setResult(RESULT_SELECT, data);
                    finish();
                }
            });
        }
        lvAddr.setAdapter(adapter);
        presenter = new ISettingsAddrListPresenter(this);
        // The progress state stays until the presenter reports the first load.
        flContainer.setMode(FlowLayout.MODE.PROGRESS);
    }

    /**
     * 每次回来都重新取，编辑或新增地址后列表是新的
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData(TAG);
    }

    @Override
    public void setContainerMode(FlowLayout.MODE type) {
        flContainer.setMode(type);
    }

    @Override
    public void init() {
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = DetailAddrActivity.getIntentToMe(mContext, null, ADDR_NEW);
                // 已经有地址时，新地址可以设为默认
                intent.putExtra("hasAddr", addrList.size());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setAddrList(List<AddrEntity> addrEntityList) {
        // A null list from the presenter leaves the list empty instead of failing.
        addrList.clear();
        if (addrEntityList != null) {
            addrList.addAll(addrEntityList);
        }
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
        // Call this after setAddrList. An empty list switches to the EMPTY state instead of
        // showing a blank list.
        flContainer.setMode(addrList.isEmpty() ? FlowLayout.MODE.EMPTY : FlowLayout.MODE.CONTENT);
    }
}

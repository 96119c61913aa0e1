/*
 * Lists the signed-in user's orders for one status in pages of 20, with pull-to-refresh, load-more
 * at the end of the list, and cancel or delete actions per order. The fragment asks
 * FOrderBaseListPresenter for a page. The presenter then drives the screen back through the
 * IFOrderBaseListInterface methods here: it toggles isRefreshing, appends rows, sets footer and
 * blank states, and removes the loading header. pageNumber is the page to ask for next and
 * advances only when rows are appended. A login broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, reloads from page 1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.OrderDetailActivity;
import com.jalbenex.soku.adapter.ListOrderAdapter;
import com.jalbenex.soku.base.IOnFocusListenable;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.interface1.IFOrderBaseListInterface;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.presenter.FOrderBaseListPresenter;
import com.jalbenex.soku.presenter.IFOrderBaseListPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class OrderBaseListFragment extends PPBaseFragment implements IOnFocusListenable,IFOrderBaseListInterface{

    PullToRefreshWhiteHeaderListView listview;
    TextView tvNoFocus;
    TextView tvNoLogin;
    RelativeLayout rlBlank;
    TextView tvNoConnect;

    protected View viewContent;

    View loading;

    protected ListOrderAdapter myAdapter;
    protected FOrderBaseListPresenter presenter;

    /**
     * Page to request next; refresh, login and order actions reset it to 1, and
     * setNetRequestuserful advances it.
     */
    protected int pageNumber = 1;
    protected int pageCount = 20;
    /**
     * Evaluated during construction, before subclass fields exist, so getStatus overrides must
     * return a value without reading instance state.
     */
    protected int status = getStatus();
    /**
     * 0 means no load is running; the presenter sets it through setIsRefreshing, and loadData
     * sends nothing unless it is 0.
     */
    protected int isRefreshing = 0;
    protected List<OrderListEntity> data = new ArrayList<>();

    protected LoginReceiver receiver = new LoginReceiver();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the fragment's context for the fragment's whole lifetime rather than its
        // view's; onDestroy holds the matching unregister.
        IntentFilter filter =new IntentFilter("android.intent.action.LOGIN_BROADCAST");
        mContext.registerReceiver(receiver,filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewContent = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this,viewContent);

        presenter =new IFOrderBaseListPresenter(this);
        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);

        // On a recreated view the adapter from the previous view still exists, so its rows are
        // dropped and the new view starts at page 1 without stale orders.
        if(myAdapter!=null){
            data.clear();
            myAdapter.notifyDataSetChanged();
        }
        // The loading header is added before init sets the adapter, because ListView on older
        // Android versions rejects headers added after setAdapter.
        listview.addHeaderView(loading);
        tvNoFocus.setText("暂无该类订单");
        init();
        // Forces a first-page load even when the fragment's earlier view had paged further.
        pageNumber=1;
        loadData("create");
        return viewContent;
    }

    void init(){
        listview.setOnScrollListener(onScrollListener);
        listview.setOnRefreshListener(onRefreshListener);
        listview.setOnItemClickListener(onItemClickListener);

        // The adapter shares the data list with this fragment, so changes to data only need
        // notifyDataSetChanged.
        myAdapter =new ListOrderAdapter(mContext, apiQueue, data, oListener);
        listview.setAdapter(myAdapter);

        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                // Fires only when the very last position, getCount minus 1, is visible at rest;
                // with a count of 22 the list must show position 21.
                if(view.getLastVisiblePosition()==view.getCount()-1){
                    if(isRefreshing == 0)
                        loadData("scroll");
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    protected AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View list, int arg2, long id) {
            // Header rows report id -1 through the list's header wrapper, so only positive adapter
            // ids, used here as the order id, open the detail screen.
            if(id>0){
                Intent intent =new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("id", (int)id);
                // The same event code tags the detail intent and the tracking call.
                startActivity(Utils.getMyIntent(intent,120040));
                userEventTrack(120040);
            }
        }
    };

    /**
     * Hides every blank-state view, then requests the current page if no load is running. Without
     * a login the presenter is skipped: the loading header is removed, the no-login prompt is
     * shown and any pull-to-refresh indicator is closed.
     */
    public void loadData(String from){
        rlBlank.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
        if (isRefreshing == 0) {
            if (UserManager.getInstance().isLogin()) {
                presenter.loadData(TAG, getActivity(), status, pageNumber, pageCount);
            }else{
                listview.removeHeaderView(loading);
                rlBlank.setVisibility(View.VISIBLE);
                tvNoFocus.setVisibility(View.GONE);
                tvNoLogin.setVisibility(View.VISIBLE);
                listview.onRefreshComplete();
            }
        }
    }

    /**
     * Redraws the rows from data, creating an adapter first when none exists.
     */
    void refresh(){
        if(myAdapter==null){
            myAdapter =new ListOrderAdapter(mContext, apiQueue, data, oListener);
        }
        myAdapter.notifyDataSetChanged();
    }

    public abstract int getStatus();

    protected PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener = new PullToRefreshWhiteHeaderListView.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // While a load is running, a pull closes its indicator at once instead of starting a
            // second request.
            if(isRefreshing == 0){
                pageNumber =1;
                loadData("refresh");
            }
            else{
                listview.onRefreshComplete();
            }
        }
    };

    ListOrderAdapter.OnOrderProcessListener oListener = new ListOrderAdapter.OnOrderProcessListener(){

        // Asks for confirmation and, on confirm, posts the action for one order. A process value
        // of 5 selects the cancel texts and any other value the delete texts; the value is also
        // sent as the type parameter.
        @Override
        public void onProcess(final String order_id, final int process) {
            new AlertDialog(getActivity()).builder().setTitle(5==process?"取消订单":"删除订单")
                    .setMsg(5==process?"订单取消后不可恢复，确认取消？":"订单删除后不可恢复，确认删除？")
                    .setPositiveButton("确认", new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            // Parameters carry the order, the action type and the signed-in user's
                            // token and uid; SortUtil.getUrl builds the string passed as the
                            // second DataRequest argument.
                            Map<String,String> map = new HashMap<>();
                            map.put("order_id", order_id);
                            map.put("type", ""+process);
                            map.put("token", UserManager.getInstance().getToken());
                            map.put("userid", UserManager.getInstance().getUid() + "");
                            String url = SortUtil.getUrl(map);
                            DataRequest rs = new DataRequest("/sk/seller/aliorder.do", url, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try{
                                        // Only info code 23802 counts as success; the list then
                                        // restarts at page 1, cleared first so the old rows
                                        // disappear before the reload.
                                        if(23802==response.getInt("info")){
                                            pageNumber =1;
                                            data.clear();
                                            myAdapter.notifyDataSetChanged();
                                            loadData("refresh");

                                            if(5 == process)
                                                ToastUtil.show(mContext, "取消订单成功");
                                            else
                                                ToastUtil.show(mContext, "删除订单成功");
                                        }else{
                                            if(5 == process)
                                                ToastUtil.show(mContext, "取消订单失败");
                                            else
                                                ToastUtil.show(mContext, "删除订单失败");
                                        }
                                    }catch(Exception e){
                                        // A malformed response shows the same failure message as a
                                        // rejected one.
                                        e.printStackTrace();
                                        if(5 == process)
                                            ToastUtil.show(mContext, "取消订单失败");
                                        else
                                            ToastUtil.show(mContext, "删除订单失败");
                                    }
                                }
                            }, new OnRequest() {
                                @Override
                                public void onMyRequest() {
                                    if(5 == process)
                                        ToastUtil.show(mContext, "取消订单失败");
                                    else
                                        ToastUtil.show(mContext, "删除订单失败");
                                }
                            });
                            // Tagging with TAG lets requests queued by this fragment be cancelled
                            // together through apiQueue.
                            rs.setTag(TAG);
                            apiQueue.add(rs);

                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            }).show();

            // The tracking event is sent when the dialog opens, whether or not the user confirms.
            if(5 == process)
                userEventTrack(120042);
            else
                userEventTrack(120043);
        }
    };

    @Override
    public void removeLoadingHeaderView(){
        if(listview.getHeaderViewsCount()>0)
            listview.removeHeaderView(loading);
    }

    @Override
    public void setIsRefreshing(int isRefreshing) {
        // Any nonzero value blocks loadData, scroll loading, pull refresh and refreshLayout until
        // it is set back to 0.
        this.isRefreshing = isRefreshing;
    }

    @Override
    public void clearData() {
        data.clear();
    }

    @Override
    public void setNetRequestuserful(List<OrderListEntity> entityList) {

        data.addAll(entityList);
        refresh();
        pageNumber++;
    }

    @Override
    public void setNetRequestNomore() {
        listview.setFootNoMoreState();
    }

    @Override
    public void setFooterVisible() {
        listview.setFootVisible();
    }

    @Override
    public void setFooterInvisible() {
        listview.setFootInVisible();
    }

    @Override
    public void setFooterFail() {
        listview.setFootLoadFailState();
    }

    @Override
    public void setNetRequestSuccessState() {
        rlBlank.setVisibility(View.VISIBLE);
        tvNoFocus.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setOnRefreshComplete() {

        listview.onRefreshComplete();

    }

    @Override
    public void  setnetRequestFailureState() {
        rlBlank.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        listview.onRefreshComplete();
        if(pageNumber>1){
            setFooterFail();
        }else{
            listview.setFootInVisible();
        }
    }

    @Override
    public void setMyAdapterNotifyDataSetChanged() {

        myAdapter.notifyDataSetChanged();
    }

    public class LoginReceiver extends MyBroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 after a login broadcast.
            intent.getExtras().getString("name");
            pageNumber =1;
            loadData("login");
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
    }

    /**
     * Public entry for a full reload. It is ignored while a load runs or before the view has built
     * an adapter; otherwise it clears the rows and requests page 1.
     */
    public void refreshLayout() {
        try{
            if(isRefreshing==0&&myAdapter!=null){
                pageNumber =1;
                data.clear();
                myAdapter.notifyDataSetChanged();
                loadData("refresh");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

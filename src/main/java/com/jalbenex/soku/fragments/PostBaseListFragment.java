/*
 * Abstract paged list of posts. onCreateView binds the views, registers a login broadcast
 * receiver, adds a loading header and the subclass adapter, then asks the presenter for page 1.
 * The presenter answers through the IFPostBaseListInterface callbacks. These set the in-flight
 * flag, add rows by calling setNewData and then setNetRequestUseful, and switch between the blank,
 * not-logged-in, empty and no-connection views. Pull-to-refresh, a login broadcast and
 * refreshLayout restart at page 1, while reaching the list end when idle requests the current
 * pageNumber. Subclasses supply the adapter, the detail activity, the root id and the JSON
 * parsing.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.base.IOnFocusListenable;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.DataEntity;
import com.jalbenex.soku.interface1.IFPostBaseListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.interface1.OnPolishClickListener;
import com.jalbenex.soku.interface1.OnPostItemClickListener;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.PostRefreshRequest;
import com.jalbenex.soku.presenter.FPostBaseListPresenter;
import com.jalbenex.soku.presenter.IFPostBaseListPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.ToastUtil;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostBaseListFragment extends PPBaseFragment implements IOnFocusListenable,IFPostBaseListInterface {
    /**
     * Non-zero while a request is outstanding and set through setIsRefreshing. loadData, the
     * scroll listener, the refresh listener and refreshLayout all check it is 0 before loading, so
     * scroll, refresh and login cannot stack requests.
     */
    protected int isRefreshing=0;
    /**
     * Next page to request. It is reset to 1 before each fresh load and advanced only in
     * setNetRequestUseful, so a failed request leaves it unchanged for a retry.
     */
    protected int pageNumber=1;
    protected int pageCount=20;
    /**
     * Evaluated during construction, before any subclass field initializers run, so getRootId must
     * not depend on subclass instance fields.
     */
    protected int rootid=getRootId();
    protected int status=1;
    protected FPostBaseListPresenter presenter;
    protected ArrayList data = new ArrayList();
    protected PPBaseAdapter myAdapter;
    /**
     * Holds the last page parsed by setNewData until setNetRequestUseful appends it to data; it
     * stays null until the first setNewData call.
     */
    List newData;
    @BindView(R.id.listview)
    PullToRefreshWhiteHeaderListView listview;
    @BindView(R.id.tv_no_focus)
    TextView tvNoFocus;
    @BindView(R.id.tv_no_login)
    TextView tvNoLogin;
    @BindView(R.id.ll_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.tv_no_connect)
    TextView tvNoConnect;
    protected View viewContent;
    View loading;
    public PostBaseListFragment() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
    protected PostBaseListFragment.LoginReceiver receiver = new PostBaseListFragment.LoginReceiver();

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewContent = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this,viewContent);
        // register the receiver for login broadcasts
        IntentFilter filter = new IntentFilter("android.intent.action.LOGIN_BROADCAST");
        // Paired with unregisterReceiver in onDestroy; the receiver reloads page 1 whenever a
        // login broadcast arrives.
        mContext.registerReceiver(receiver, filter);
        presenter=new IFPostBaseListPresenter(this);

        loading = LayoutInflater.from(mContext).inflate(R.layout.activity_loading, null);
        // The loading view is added as a header before init calls setAdapter, which ListView
        // requires on older Android versions; removeLoadingHeaderView takes it off later.
        listview.addHeaderView(loading);
        // Clears rows left from an earlier view of this same fragment instance, so the reload
        // below starts from an empty list.
        if (data.size() > 0 && myAdapter != null) {
            data.clear();
            myAdapter.notifyDataSetChanged();
        }
        tvNoFocus.setText("暂无该类发布");
        init();
        pageNumber=1;
        loadData("create");
        return this.viewContent;
    }
    void init() {
        // 设置滚动监听器
        listview.setOnScrollListener(onScrollListener);

        // 为listview设置刷新监听器
        listview.setOnRefreshListener(onRefreshListener);


        myAdapter = getAdapter();

        myAdapter.setOnPostItemClickListener(this.onItemClickListener);
        myAdapter.setOnPolishClickListener(this.onPolishClickListener);
        listview.setAdapter(myAdapter);
        tvNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    public void loadData(String from) {
        rlBlank.setVisibility(View.GONE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
        // While a request is in flight, the call only hides the placeholders. Without a login, it
        // shows the login prompt and ends the pull-to-refresh animation instead of requesting.
        if(isRefreshing==0){

            if(UserManager.getInstance().isLogin()) {
                presenter.loadData(TAG, getActivity(), pageNumber, pageCount, rootid, status);
            }else{
                rlBlank.setVisibility(View.VISIBLE);
                tvNoFocus.setVisibility(View.GONE);
                tvNoLogin.setVisibility(View.VISIBLE);
                listview.onRefreshComplete();
            }
        }
    }
    /**
     * Creates the adapter only if init has not yet run, then redraws the rows from data.
     */
    void refresh() {
        if (myAdapter == null) {
            myAdapter = getAdapter();
        }
        myAdapter.notifyDataSetChanged();
    }

    protected AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        // 当不滚动时
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 判断是否滚动到底部
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) { // 加载更多功能的代码
                // getCount includes header and footer views, so this fires only when the very last
                // position is on screen and scrolling has stopped; with a count of 22, position 21
                // must be visible.
                if (isRefreshing == 0) {
                    loadData("scroll");
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };


    @Override
    public void setIsRefreshing(int isRefreshing) {
        this.isRefreshing=isRefreshing;
    }

    @Override
    public void setOnRefreshingComplete() {
        listview.onRefreshComplete();
    }

    @Override
    public void removeLoadingHeaderView() {
        if (listview.getHeaderViewsCount() > 0) {
            listview.removeHeaderView(loading);
        }
    }

    @Override
    public void clearData() {
        data.clear();
    }

    @Override
    public void setNetRequestUseful() {
        data.addAll(newData);
        refresh();
        pageNumber++;
    }

    @Override
    public void setNetRequestNomore() {
        listview.setFootNoMoreState();
    }

    @Override
    public void setFooterFail() {
        listview.setFootLoadFailState();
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
    public void setNetRequestSuccessState() {
        // Serves as the empty-result view: it reveals the blank area with the no-posts text set in
        // onCreateView.
        rlBlank.setVisibility(View.VISIBLE);
        tvNoFocus.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.GONE);
    }

    @Override
    public void setNetRequestFailureState() {
        rlBlank.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        tvNoFocus.setVisibility(View.GONE);
        tvNoConnect.setVisibility(View.VISIBLE);
        // A pageNumber above 1 means at least one page is already shown, so the failure is
        // reported in the footer; on the first page the footer is hidden.
        if(pageNumber>1) {
            setFooterFail();
        }else{
            listview.setFootInVisible();
        }
    }

    @Override
    public void setMyAdapternotifyDataSetChanged() {
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public List setNewData(JSONObject jsonObject) throws JSONException {
        // Delegates parsing to the subclass and keeps the result for setNetRequestUseful.
        newData = getChildNewData(jsonObject);
        return newData;
    }
    protected PullToRefreshWhiteHeaderListView.OnRefreshListener onRefreshListener =new PullToRefreshWhiteHeaderListView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // If a load is already running, the pull gesture is just closed so the header does not
            // stay spinning.
            if(isRefreshing==0)
            {
                pageNumber=1;
                loadData("refresh");
            }else{
                listview.onRefreshComplete();
            }
        }
    };
    protected OnPostItemClickListener onItemClickListener = new OnPostItemClickListener() {

        @Override
        public void onItemClick(int position, long id) {
            // Only positive ids open the detail activity from getClazz. The id is narrowed to int
            // and sent with this fragment's rootid, and the same event number goes to both
            // getMyIntent and userEventTrack.
            if(id>0){
                int itemid= (int) id;
                Intent intent = new Intent(mContext, getClazz());
                intent.putExtra("id", itemid);
                intent.putExtra("rootid",rootid);
                startActivity(Utils.getMyIntent(intent,120049));
                userEventTrack(120049);
            }
        }
    };

    protected OnPolishClickListener onPolishClickListener=new OnPolishClickListener() {
        @Override
        public void onPolishClick(final int position, final int isPolish, long itemid) {
            // Without a login the tap does nothing.
            if(UserManager.getInstance().isLogin()) {
                PostRefreshRequest request = new PostRefreshRequest();
                request.dataRequest(isPolish, (int) itemid, new IResultCallBack() {
                    @Override
                    public void success(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            DataEntity baseEntity = gson.fromJson(response.toString(), DataEntity.class);
                            // The reply's info code picks the toast. Only 22922 also marks the row
                            // at position as polished, and any unknown code falls to the generic
                            // failure message.
                            switch (baseEntity.getInfo()) {
                                case 22923:
                                    ToastUtil.show(mContext, "操作失败");
                                    break;
                                case 22924:
                                    ToastUtil.show(mContext, "距离上次擦亮不足24小时，不要太贪心哦");
                                    break;
                                case 22922:
                                    ToastUtil.show(mContext, "已成功擦亮");
                                    myAdapter.setItemPolished(position);
                                    break;
                                case 22921:
                                    ToastUtil.show(mContext, "登录失效，请重新登录");
                                    break;
                                default:
                                    ToastUtil.show(mContext, "操作失败");
                                    break;
                            }
                        } catch (Exception e) {
                            // Parse errors or missing fields also end in the generic failure
                            // toast.
                            e.printStackTrace();
                            ToastUtil.show(mContext, "操作失败");
                        }
                    }

                    @Override
                    public void failure() {
                        ToastUtil.show(mContext, "操作失败");
                    }
                });
            }
        }
    };


    protected abstract PPBaseAdapter getAdapter();

    protected abstract Class<?> getClazz();

    protected abstract int getRootId();

    protected abstract List getChildNewData(JSONObject jsonObject);

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(receiver);
    }

    public void refreshLayout(){
        try{
            // Public entry for a forced reload of page 1, ignored while a request runs.
            // Exceptions, such as from views that are not yet bound, are only logged.
            if(isRefreshing==0)
            {
                pageNumber=1;
                loadData("refresh");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class LoginReceiver extends MyBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String name = bundle.getString("name");
            // Any login broadcast restarts at page 1, so the login prompt is replaced by a fresh
            // first page.
            pageNumber=1;
            loadData("login");
        }
    }
}

package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ChannelActivity;
import com.jalbenex.soku.activity.ChatListActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.NewsSearchActivity;
import com.jalbenex.soku.adapter.NewsFragmentPagerAdapter;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.entity.NewsChannelEntity;
import com.jalbenex.soku.interface1.IFFirstInterface;
import com.jalbenex.soku.interface1.IMsgReceiverListener;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NewsChannelModel;
import com.jalbenex.soku.presenter.FFirstPresenter;
import com.jalbenex.soku.presenter.IFFirstPresenter;
import com.jalbenex.soku.receiver.MsgReceiver;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.ColumnHorizontalScrollView;
import com.jalbenex.soku.view.LoadingDialog;
import com.jalbenex.soku.view.StateLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 新闻资讯Fragment
 */
public class FirstFragment extends PPBaseFragment implements View.OnClickListener,
        IFFirstInterface, IMsgReceiverListener, IOtherResultCallBack {

    //请求CODE
    public final static int CHANNELREQUEST = 1;
    //调整返回的RESULTCODE
    public final static int CHANNELRESULT = 10;

    TextView tvMsg;
    ImageView ivSearch;
    RelativeLayout rlMsg;
    StateLayout sl;
    /**
     * 自定义HorizontalScrollView
     */
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    LinearLayout mRadioGroup_content;
    LinearLayout ll_more_columns;

    RelativeLayout rl_column;
    private ImageView button_more_columns;
    private ViewPager mViewPager;
    public ImageView shade_left;
    public ImageView shade_right;
    private NewsFragmentPagerAdapter mAdapetr;
    private View view;

    private FFirstPresenter presenter;
    private LoadingDialog loadingDialog;
    private MsgReceiver msgReceiver = new MsgReceiver(this);

    static FirstFragment firstFragment = new FirstFragment();


    public static FirstFragment instance() {
        return firstFragment;
    }


    private int msgInt = 0;

    private int currentPosition = 0;

    /**
     * 用户的栏目列表
     */
    private List<ChannelEntity> userChannelList = new ArrayList<>();

    /**
     * 当前选中的栏目
     */
    private int columnSelectIndex = 0;

    private List<ChannelEntity> channelEntities;

    /**
     * 屏幕宽度
     */
    private int mScreenWidth = 0;
    /**
     * Item宽度
     */
    private int mItemWidth = 0;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_first, null);
        presenter = new IFFirstPresenter(this);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        rlMsg = (RelativeLayout) view.findViewById(R.id.rl_msg);
        sl = (StateLayout) view.findViewById(R.id.sl);
        loadingDialog = new LoadingDialog(getActivity());
        ivSearch.setOnClickListener(this);
        mScreenWidth = DensityUtils.getWindowWidth(getActivity());
        mItemWidth = (int) (mScreenWidth / 6.5);// 一个Item宽度为屏幕的1/6.5

        initView(view);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext.registerReceiver(msgReceiver, new IntentFilter("android.intent.action.MSG_BROADCAST"));
        //注册频道变更广播接收者
        receiver = new MyBroadCastReceiver();
        IntentFilter mFilter2 = new IntentFilter();
        mFilter2.addAction("channel_broadcast");
        mContext.registerReceiver(receiver, mFilter2);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (msgReceiver != null)
            mContext.unregisterReceiver(msgReceiver);
        if (receiver != null) mContext.unregisterReceiver(receiver);
    }

    public Handler myHandler = new Handler() {
        // 重写消息处理函数
        public void handleMessage(Message msg) {
            if (view != null) {
                initView(view);
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).firstHandler(myHandler);
    }

    /**
     * 初始化布局View
     */
    private void initView(final View view) {
        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) view.findViewById(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = (LinearLayout) view.findViewById(R.id.mRadioGroup_content);
        ll_more_columns = (LinearLayout) view.findViewById(R.id.ll_more_columns);
        rl_column = (RelativeLayout) view.findViewById(R.id.rl_column);
        button_more_columns = (ImageView) view.findViewById(R.id.button_more_columns);
        mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        shade_left = (ImageView) view.findViewById(R.id.shade_left);
        shade_right = (ImageView) view.findViewById(R.id.shade_right);

        button_more_columns.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = Utils.getMyIntent(mContext, ChannelActivity.class, 120223);

                startActivityForResult(intent, CHANNELREQUEST);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                userEventTrack(120223);
            }
        });

        channelEntities = ChannelDao.getInstance().listChannel(UserManager.getInstance().getUid());
        if (channelEntities.size() > 0) {
            setChangelView();
        } else {

            if (ChannelDao.getInstance().listChannel(-1).size() == 0) {
                ChannelDao.getInstance().initChannel(mContext);
            }
            ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
        }
        NewsChannelModel newsChannelModel = new NewsChannelModel();
        newsChannelModel.netRequest(1, this);
    }


    /**
     * 选择频道后刷新频道
     */
    public void setChangelView() {
        initColumnData();
        initTabColumn();
        if (sl != null)
            sl.showContentView();
        initFragment();
    }

    private void signUp(String mUserName, String mPassword) {
        presenter.signUp(getActivity(), mUserName, mPassword);
    }

    /**
     * 获取Column栏目 数据
     */
    private void initColumnData() {
        userChannelList.clear();
        userChannelList.addAll(ChannelDao.getInstance().listChannel(UserManager.getInstance().getUid(), true));
    }

    /**
     * 初始化Column栏目项
     */
    private void initTabColumn() {
        if (mRadioGroup_content == null) return;
        mRadioGroup_content.removeAllViews();
        int count = userChannelList.size();
        mColumnHorizontalScrollView.setParam(getActivity(), mScreenWidth, mRadioGroup_content, shade_left, shade_right, ll_more_columns, rl_column);

        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params;
            if (i != 0)
                params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            else
                params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            TextView columnTextView = new TextView(mContext);
            columnTextView.setTextAppearance(mContext, columnTextView.isSelected() ? R.style.top_category_scroll_view_item_text_selected : R.style.top_category_scroll_view_item_text);
            columnTextView.setBackgroundResource(R.drawable.tab_selector_guide_bg);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(5, 5, 5, 5);
            columnTextView.setId(i);
            columnTextView.setLines(1);
            columnTextView.setMinWidth(mItemWidth - 10);
            columnTextView.setText(userChannelList.get(i).getContent());
            columnTextView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
            }
            columnTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                        View localView = mRadioGroup_content.getChildAt(i);
                        if (localView != v)
                            localView.setSelected(false);
                        else {
                            localView.setSelected(true);
                            mViewPager.setCurrentItem(i);
                        }
                    }
                }
            });
            mRadioGroup_content.addView(columnTextView, i, params);
        }
        selectTab(0);
    }

    /**
     * 选择的Column里面的Tab
     */
    private void selectTab(int tab_postion) {
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            View checkView = mRadioGroup_content.getChildAt(i);
            int k = checkView.getWidth();
            int l = checkView.getMeasuredWidth();
            int i2 = checkView.getMinimumWidth();
            int j2 = checkView.getMeasuredWidthAndState();
            boolean isCheck = i == tab_postion;
            checkView.setSelected(isCheck);
        }
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(tab_postion);
            int l = checkView.getMeasuredWidth();
            int i1 = checkView.getLeft();
            int i2 = l / 2;
            int k = i1 + i2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(k, 0);
        }
        ((MainActivity) getActivity()).setPageRootId(userChannelList.get(tab_postion).getId());
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        fragments.clear();
        int count = userChannelList.size();
        LogUtil.showLog("urlddd", userChannelList.toString());
        for (int i = 0; i < count; i++) {
            Bundle data = new Bundle();
            data.putString("text", userChannelList.get(i).getContent());
            data.putInt("id", userChannelList.get(i).getId());
            data.putString("url", userChannelList.get(i).getUrl());

            NewsFragment newfragment = new NewsFragment();

            newfragment.setArguments(data);
            fragments.add(newfragment);
        }

        try {
            if (mAdapetr == null) {
                mAdapetr = new NewsFragmentPagerAdapter(getActivity().getSupportFragmentManager(), fragments, userChannelList);
                mViewPager.setOffscreenPageLimit(1);
                mViewPager.setAdapter(mAdapetr);
                mViewPager.setOnPageChangeListener(pageListener);
            } else {
                mAdapetr.notifyDataSetChanged();
                mViewPager.setCurrentItem(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewPager切换监听方法
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            mViewPager.setCurrentItem(position);
            selectTab(position);
            //选中停止其他播放
            if (currentPosition != position) {
                currentPosition = position;
                try {
                    JCVideoPlayer.releaseAllVideos();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public void onReceiveMsg(Context context, Intent intent) {
        if (intent.getExtras().getString("name").equals("msg") &&
                msgInt != intent.getExtras().getInt("msg")) {
            msgInt = intent.getExtras().getInt("msg");
            showMsg(msgInt);
        }
    }


    public void showMsg(int msgCount) {
        if (UserManager.getInstance().isLogin() && EMClient.getInstance().isConnected()) {
            if (tvMsg != null) {
                if (msgCount < 100 && msgCount > 0) {
                    tvMsg.setText(msgCount + "");
                    tvMsg.setVisibility(View.VISIBLE);
                } else if (msgCount > 99) {

                    tvMsg.setText("99+");
                    tvMsg.setVisibility(View.VISIBLE);
                } else {

                    tvMsg.setVisibility(View.GONE);
                }

            }
        }
    }


    @Override
    public void signIn(String mUserName, String mPassword) {
        presenter.signIn(getActivity(), mUserName, mPassword);
    }

    @Override
    public void showDialog() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideDialog() {
        loadingDialog.hideDialog();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_msg:
                // 判断登录，跳消息页
                if (!(UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (!EMClient.getInstance().isConnected()) {
                        String userName = "sk_" + UserManager.getInstance().getUid();
                        String password = MD5Util.MD5(userName + "YOUR_PASSWORD_SALT");
                        signUp(userName, password);
                    }
                    Intent intent = Utils.getMyIntent(getActivity(), ChatListActivity.class, 120222);

                    startActivity(intent);
                    userEventTrack(120222);
                }
                break;
            case R.id.iv_search:
                Intent intent1 = Utils.getMyIntent(getActivity(), NewsSearchActivity.class, 120221);
                startActivity(intent1);
                userEventTrack(120221);

                break;
        }

    }

    private void saveChannel(ArrayList<ChannelEntity> listChannelList) {
        List<ChannelEntity> listResultList = ChannelDao.getInstance().listChannel(-1);
        Collections.sort(listResultList);
        Collections.sort(listChannelList);
        try {
            if (!listResultList.equals(listChannelList)) {
                ChannelDao.getInstance().removeChannel(-1);

                if (ChannelDao.getInstance().addChannel(listChannelList, -1))
                    ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
            } else {
                ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
            }
        } catch (Exception e) {

        }


    }

    private boolean isEquals(List<ChannelEntity> ChannelId, List<ChannelEntity> listResultList) {
        if (ChannelId == null || listResultList == null) {
            return false;
        }
        if (ChannelId.size() != listResultList.size()) {
            return false;
        }
        for (int i = 0; i < ChannelId.size(); i++) {
            if (!ChannelId.get(i).equals(listResultList.get(i))) return false;
        }

        return true;
    }


    @Override
    public void success(JSONObject data, int requestType) {
        LogUtil.showLog("netrrr2", data.toString());
        ArrayList<ChannelEntity> listChannelList = null;
        try {
            listChannelList = new ArrayList<>();
            NewsChannelEntity newsChannelEntity;
            Gson gson = new Gson();
            newsChannelEntity = gson.fromJson(data.toString(), NewsChannelEntity.class);
            List<NewsChannelEntity.DataBean.ChannelBean> channelList;
            channelList = newsChannelEntity.getData().getChannel();
            for (int i = 0; i < channelList.size(); i++) {
                NewsChannelEntity.DataBean.ChannelBean channelBean = channelList.get(i);
                boolean isshow = true;
                boolean acti_logo = true;
                if (channelBean.getAUTH() == 2) {
                    isshow = true;
                    acti_logo = false;
                } else {
                    isshow = false;
                    acti_logo = true;
                }

                if (channelBean.getID() < 6 || channelBean.getID() == 18) {
                    isshow = true;
                }
                if (channelBean.getID() != 18)
                listChannelList.add(new ChannelEntity(channelBean.getID(), i, channelBean.getGROUP_NAME(),
                        acti_logo, isshow, channelBean.getURL().trim()));

            }
            LogUtil.showLog("urlddd0", listChannelList.toString());
            saveChannel(listChannelList);
        } catch (Exception e) {

        }
    }

    @Override
    public void failure(int requestType) {
        if (ChannelDao.getInstance().listChannel(-1).size() == 0) {
            ChannelDao.getInstance().initChannel(mContext);
        }
        ChannelDao.getInstance().initChannel(UserManager.getInstance().getUid(), mContext);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAdapetr = null;


    }

    private MyBroadCastReceiver receiver;

    //频道变更广播接收器
    public class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    List<ChannelEntity> listChannelList = ChannelDao.getInstance().listChannel(UserManager.getInstance().getUid());

                    if (listChannelList.size() > 2 && !isEquals(channelEntities, listChannelList))
                        setChangelView();
                }
            };
            handler.postDelayed(runnable, 100);
        }
    }

    public class LoginReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras().getString("name").equals("msg")) {
                int message = intent.getExtras().getInt("msg");
                showMsg(message);
            }
        }
    }
}

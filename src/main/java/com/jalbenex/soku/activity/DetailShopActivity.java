/*
 * Hosts a shop's detail and comment tabs over a single content frame. onCreate registers a
 * location receiver, reads the shop ids from the intent, copies them into the base class's
 * tracking fields and asks the presenter to load the shop. The presenter answers through setShop,
 * init or dataError. init builds both fragments with the shop in their arguments, adds only the
 * detail one and wires the radio group to switchContent. The focus button lives in the detail
 * fragment's view, so the presenter's focus callbacks reach it through findFocusView.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.fragments.DetailShopCommentFragment;
import com.jalbenex.soku.fragments.DetailShopFragment;
import com.jalbenex.soku.interface1.IDetailShopInterface;
import com.jalbenex.soku.presenter.DetailShopPresenter;
import com.jalbenex.soku.presenter.IDetailShopPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.view.StateLayout;

/**
 * 商家详情：“详情”和“评论”两个标签页（DetailShopFragment / DetailShopCommentFragment），
 * 由 "id" 和 "rootid" 指定商家。两个 fragment 通过 getShopId / getRootId 取 id，
 * 详情页用静态的 location 算距离。
 */
public class DetailShopActivity extends PPBaseActivity implements IDetailShopInterface {

    @BindView(R.id.detail_radio)
    RadioGroup detailRadio;
    @BindView(R.id.detail_btn)
    RadioButton detailBtn;
    @BindView(R.id.comment_btn)
    RadioButton commentBtn;
    @BindView(R.id.frame_content)
    StateLayout frameContent;

    /**
     * 最近一次收到的定位；静态的，DetailShopFragment 直接读它
     */
    public static LatLng location;

    /**
     * Both are created in init, so they stay null until the shop has loaded; findFocusView checks
     * for that.
     */
    public DetailShopFragment detailFragment;
    public DetailShopCommentFragment commentFragment;

    /**
     * Set through setShop and null until the presenter calls it.
     */
    private ShopDetailEntity shop;
    /**
     * 本页自己的 id；基类的 itemId / rootId 是所有页面共用的统计字段，别的页面会改掉它们
     */
    private int shopId;
    private int shopRootId;
    private DetailShopPresenter detailShopPresenter;
    private LocationReceiver locationReceiver = new LocationReceiver();

    public int getShopId() {
        return shopId;
    }

    public int getRootId() {
        return shopRootId;
    }

    public ShopDetailEntity getShop() {
        return shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_shop);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        // The static field this receiver writes outlives this activity and is shared with every
        // other instance.
        registerReceiver(locationReceiver, new IntentFilter("android.intent.action.LOCATION_BROADCAST"));

        detailShopPresenter = new IDetailShopPresenter(this);
        shopId = getIntent().getIntExtra("id", 0);
        shopRootId = getIntent().getIntExtra("rootid", 0);
        itemId = shopId;
        rootId = shopRootId;
        // The loading view stays until init or dataError replaces it.
        frameContent.showLoadView();
        detailShopPresenter.init(TAG, shopRootId, shopId);
    }

    /**
     * 统计字段是各页共用的，回到本页时改回本页的 id（评论页自己在 onResume 里刷新评论）
     */
    @Override
    protected void onResume() {
        super.onResume();
        itemId = shopId;
        rootId = shopRootId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(locationReceiver);
    }

    @Override
    public void setShop(ShopDetailEntity shop) {
        this.shop = shop;
    }

    /**
     * 详情页先加上；评论页第一次切过去时再加
     */
    @Override
    public void init(ShopDetailEntity shop) {
        frameContent.showContentView();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", shop);
        detailFragment = new DetailShopFragment();
        detailFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("comment", shop);
        commentFragment = new DetailShopCommentFragment();
        commentFragment.setArguments(bundle2);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost that it may be lost if the activity is recreated.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.frame_content, detailFragment);
        ft.commitAllowingStateLoss();
        // detailBtn maps to direction 1, which slides in from the left and out to the right; any
        // other checked id shows the comment page with direction 2.
        detailRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == detailBtn.getId()) {
                    switchContent(commentFragment, detailFragment, 1);
                } else {
                    switchContent(detailFragment, commentFragment, 2);
                }
            }
        });
    }

    // 切换视图
    public void switchContent(PPBaseFragment from, PPBaseFragment to, int direction) {
        // from is hidden rather than removed, so each fragment keeps its view across switches. to
        // is added on its first switch and only shown after that: the first tap on the comment tab
        // adds commentFragment, and later taps just show it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int customAnimations = direction == 1 ? android.R.anim.slide_in_left : R.anim.slide_in_right;
        int customAnimations2 = direction == 1 ? android.R.anim.slide_out_right : R.anim.slide_out_left;
        fragmentTransaction.setCustomAnimations(customAnimations, customAnimations2);
        if (!to.isAdded()) {
            fragmentTransaction.hide(from).add(R.id.frame_content, to).commitAllowingStateLoss();
        } else {
            fragmentTransaction.hide(from).show(to).commitAllowingStateLoss();
        }
    }

    /**
     * 收藏按钮在详情页里
     */
    @Override
    public void setIvFocusClickable(boolean clickable) {
        ImageView ivFocus = findFocusView();
        if (ivFocus != null) {
            ivFocus.setClickable(clickable);
        }
    }

    @Override
    public void setIvFocusImg(int focus) {
        ImageView ivFocus = findFocusView();
        if (ivFocus != null) {
            ivFocus.setImageResource(focus);
        }
    }

    /**
     * Returns null before init has run or while the detail fragment has no view, so both focus
     * setters then do nothing.
     */
    private ImageView findFocusView() {
        if (detailFragment == null || detailFragment.getView() == null) {
            return null;
        }
        return (ImageView) detailFragment.getView().findViewById(R.id.iv_focus);
    }

    @Override
    public void dataError(String msg) {
        frameContent.showFailView(msg, new StateLayout.StateLayoutBtListener() {
            @Override
            public void onStateLayoutClick() {
                // The retry button sends the same load again with the stored ids.
                detailShopPresenter.init(TAG, shopRootId, shopId);
            }
        });
    }

    @Override
    public void userEvent(int type) {
        userEventTrack(type);
    }

    /**
     * 定位的广播接收器
     */
    public class LocationReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A matching intent without a "location" extra sets location to null.
            if (intent != null && "android.intent.action.LOCATION_BROADCAST".equals(intent.getAction())) {
                location = intent.getParcelableExtra("location");
            }
        }
    }
}

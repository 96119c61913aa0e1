/*
 * Hosts the detail and comment pages of one discount item. onCreate reads the item and root ids
 * from the intent, registers a receiver that records the latest broadcast location, and asks the
 * presenter to load the item. The presenter answers either with init(), which shows the content
 * and builds both fragments (first asking for age confirmation when the item is marked adult), or
 * with dataError(), which shows the empty view. A radio group then swaps the two fragments by
 * hiding one and showing or adding the other, and onResume refreshes the comment fragment once it
 * exists.
 */
package com.jalbenex.soku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.fragments.DetailDiscountCommentFragment;
import com.jalbenex.soku.fragments.DetailDiscountFragment;
import com.jalbenex.soku.interface1.IDetailDiscountInterface;
import com.jalbenex.soku.presenter.DetailDiscountPresenter;
import com.jalbenex.soku.presenter.IDetailDiscountPresenter;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.StateLayout;
import com.jalbenex.soku.view.iosdialog.AlertDialog;

public class DetailDiscountActivity extends PPBaseActivity implements IDetailDiscountInterface {


    RadioGroup detailRadio;
    RadioButton detailBtn;

    RadioButton commentBtn;

    StateLayout frameContent;

    /**
     * Static, so the last location received by any instance's LocationReceiver is visible to all;
     * it stays null until a broadcast carrying a location arrives.
     */
    public static LatLng location;
    public FragmentManager fm;
    /**
     * Begun in init() and committed only when the fragments are created, which for adult items
     * waits for the dialog's confirm button.
     */
    public FragmentTransaction ft;
    public DetailDiscountFragment detailFragment;
    public DetailDiscountCommentFragment commentFragment;

    public DiscountDetailEntity getDiscount() {
        return discount;
    }

    public int getDiscountId() {
        return itemId;
    }

    public int getRootId() {
        return rootId;
    }

    private DiscountDetailEntity discount;
    private LocationReceiver locationReceiver = new LocationReceiver();
    private DetailDiscountPresenter detailDiscountPresenter;


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is created with the activity and registered in onCreate, so it is
        // unregistered on every destroy.
        if (locationReceiver != null) {
            unregisterReceiver(locationReceiver);
        }
    }

    @Override
    public void setDiscount(DiscountDetailEntity discount) {
        this.discount = discount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_discount);
        ButterKnife.bind(this);
        actionId = 110055;
        // Only broadcasts with exactly this action reach LocationReceiver; it is registered before
        // the data request, so locations that arrive during loading are captured.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.LOCATION_BROADCAST");
        registerReceiver(locationReceiver, intentFilter);

        detailDiscountPresenter = new IDetailDiscountPresenter(this);
        itemId = getIntent().getIntExtra("id", 0);
        rootId = getIntent().getIntExtra("rootid", 0);
        getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // commentFragment exists only after init() has built the fragments. The refresh is skipped
        // when either id is 0, and any exception it raises is printed and ignored so resuming
        // continues.
        if (commentFragment != null) {
            try {
                if (itemId != 0 && rootId != 0) {
                    commentFragment.getData(rootId, itemId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_error:
                // Opens the feedback screen for this item and root, then records the same action
                // code as a user event.
                mContext.startActivity(Utils.getMyIntent(FeedbackNewsActivity.getIntentToMe(mContext, itemId, rootId), 120101));
                userEvent(120101);
                break;

        }
    }

    void getData() {
        detailDiscountPresenter.init(TAG, rootId, itemId);
    }

    @Override
    public void init(final DiscountDetailEntity discountDetailEntity) {

        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        setDiscount(discountDetailEntity);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("detail", discountDetailEntity);
        frameContent.showContentView();
        // Items with ISADULT equal to 1 get a non-cancelable dialog. Confirm builds and shows the
        // fragments, and leave finishes the activity, so no fragment is added until the user
        // picks.
        if (discountDetailEntity.getDataItem().getISADULT() == 1) {
            new AlertDialog(this).builder().setCancelable(false).setTitle("提示")
                    .setMsg("您需年满18周岁才能继续浏览本页内容")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            detailFragment = new DetailDiscountFragment();
                            detailFragment.setArguments(bundle);
                            Bundle bundle2 = new Bundle();
                            bundle2.putSerializable("comment", discountDetailEntity);
                            commentFragment = new DetailDiscountCommentFragment();
                            commentFragment.setArguments(bundle2);
                            // Only the detail fragment is added now; the comment fragment is added
                            // on its first selection by switchContent.
                            ft.add(R.id.frame_content, detailFragment);
                            ft.attach(detailFragment);
                            ft.commit();
                            detailRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                                    // Checking the detail button slides back to the detail page
                                    // with direction 1; any other checked id shows the comment
                                    // page with direction 2.
                                    if (id == detailBtn.getId()) {
                                        switchContent(commentFragment, detailFragment, 1);
                                    } else {
                                        switchContent(detailFragment, commentFragment, 2);
                                    }
                                }
                            });
                        }
                    }).setNegativeButton("离开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        } else {
            // Same setup as the confirm branch, run at once for items not marked adult.
            detailFragment = new DetailDiscountFragment();
            detailFragment.setArguments(bundle);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("comment", discountDetailEntity);
            commentFragment = new DetailDiscountCommentFragment();
            commentFragment.setArguments(bundle2);
            ft.add(R.id.frame_content, detailFragment);
            ft.attach(detailFragment);
            ft.commit();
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


    }

    @Override
    public void userEvent(int action) {
        userEventTrack(action);
    }

    // 切换视图
    public void switchContent(PPBaseFragment from, PPBaseFragment to, int direction) {
        FragmentTransaction fragmentTransaction = DetailDiscountActivity.this.getSupportFragmentManager().beginTransaction();
        // Direction 1 pairs the platform slide_in_left and slide_out_right animations; any other
        // value uses the app's slide_in_right and slide_out_left.
        int customAnimations = direction == 1 ? android.R.anim.slide_in_left : R.anim.slide_in_right;
        int customAnimations2 = direction == 1 ? android.R.anim.slide_out_right : R.anim.slide_out_left;
        fragmentTransaction.setCustomAnimations(customAnimations, customAnimations2);

        // The outgoing fragment is only hidden, not removed, so its views and state survive; the
        // incoming one is added on first use and only shown after that.
        if (!to.isAdded()) {
            fragmentTransaction.hide(from).add(R.id.frame_content, to).commit();
        } else {
            fragmentTransaction.hide(from).show(to).commit();
        }
    }

    @Override
    public void dataError(String msg) {
        frameContent.showEmptyView(msg);
    }


    /**
     * 定位的广播接收器
     */
    public class LocationReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and any action other than the location broadcast; the location
            // extra is read as a Parcelable LatLng and is null if absent.
            if (intent == null) {
                return;
            }

            if ("android.intent.action.LOCATION_BROADCAST".equals(intent.getAction())) {
                if (intent != null) {
                    location = intent.getParcelableExtra("location");
                }
            }
        }
    }
}

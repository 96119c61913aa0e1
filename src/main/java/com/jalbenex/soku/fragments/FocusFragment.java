/*
 * Hosts eleven list fragments in a swipeable, tabbed pager and shows or hides a login banner
 * depending on whether a user is logged in. The lifecycle fixes the order: onAttach captures the
 * context, onCreate uses it to register a receiver for a login broadcast, and onCreateView
 * inflates the layout and builds the pager through initData. Selecting a page asks only that
 * page's fragment to refresh its layout. A login broadcast, or any message posted to myHandler,
 * ends in refresh, which toggles the banner. The receiver registered in onCreate is released in
 * onDestroy.
 */
package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.adapter.ThirdFragmentAdapter;
import com.jalbenex.soku.base.IOnFocusListenable;
import com.jalbenex.soku.base.PPBaseFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.receiver.MyBroadcastReceiver;
import com.jalbenex.soku.view.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FocusFragment extends PPBaseFragment  implements IOnFocusListenable{
    public static final String TAB_TAG = "@dream@";


    TabLayout tab_essence;

    CustomViewPager vp_essence;
    RelativeLayout rlLogin;
    TextView tvLogin;


    private View viewContent;


    private Tab1ListFragment fragment1;
    private Tab2ListFragment fragment2;
    private Tab3ListFragment fragment3;
    private Tab4ListFragment fragment4;
    private Tab5ListFragment fragment5;
    private Tab6ListFragment fragment6;
    private Tab7ListFragment fragment7;
    private Tab8ListFragment fragment8;
    private Tab9ListFragment fragment9;
    private Tab10ListFragment fragment10;
    private Tab11ListFragment fragment11;

    private LoginReceiver receiver = new LoginReceiver();

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Every message triggers refresh, whatever its what or contents. Because no Looper is passed,
     * the handler uses the looper of the thread that constructs the fragment, so refresh runs on
     * that thread.
     */
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh();
        }
    };

    /**
     * Any matching broadcast re-checks login state through refresh rather than trusting the
     * intent's contents.
     */
    public class LoginReceiver extends MyBroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() is dereferenced directly, so a sender must attach extras to the
            // broadcast.
            String name = intent.getExtras().getString("name");
            refresh();
        }
    }


    public FocusFragment() {

    }

    /**
     * Returns a fresh fragment on every call and passes no arguments.
     */
    public static FocusFragment instance() {
        return new FocusFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver lives exactly as long as this
        // fragment instance.
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mContext is already set here because onAttach runs before onCreate in the fragment
        // lifecycle.
        IntentFilter filter = new IntentFilter("android.intent.action.LOGIN_BROADCAST");
        mContext.registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewContent = inflater.inflate(R.layout.fragment_focus, container, false);
        ButterKnife.bind(this, viewContent);
        initData();
        return viewContent;
    }

    /**
     * Needs tab_essence, vp_essence and tvLogin to be non-null, because they are all used
     * directly.
     */
    public void initData() {
        String[] titles = getResources().getStringArray(R.array.focus_tab);


        fragment1 = new Tab1ListFragment();
        fragment2 = new Tab2ListFragment();
        fragment3 = new Tab3ListFragment();
        fragment4 = new Tab4ListFragment();
        fragment5 = new Tab5ListFragment();
        fragment6 = new Tab6ListFragment();
        fragment7 = new Tab7ListFragment();
        fragment8 = new Tab8ListFragment();
        fragment9 = new Tab9ListFragment();
        fragment10 = new Tab10ListFragment();
        fragment11 = new Tab11ListFragment();
        // Clearing first keeps the list at eleven entries when the view is rebuilt. Without it, a
        // second onCreateView would leave 22 fragments while the listener still points only at the
        // newest eleven.
        fragments.clear();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);
        fragments.add(fragment7);
        fragments.add(fragment8);
        fragments.add(fragment9);
        fragments.add(fragment10);
        fragments.add(fragment11);


        // The adapter pairs titles and fragments by index, so the order of the focus_tab string
        // array must match the order fragments are added above.
        ThirdFragmentAdapter towCompetitionFragmentAdapter = new ThirdFragmentAdapter(getFragmentManager(), Arrays.asList(titles), fragments);
        // Keeps one page on each side of the current one alive. Pages further away may have their
        // views torn down.
        vp_essence.setOffscreenPageLimit(1);
        vp_essence.setAdapter(towCompetitionFragmentAdapter);
        vp_essence.setScanScroll(true);
        // The listener reads the fragment fields when a page is selected, not when it is
        // registered, so it always reaches the instances created by the latest initData call.
        vp_essence.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 10 map to fragment1 to fragment11. For example, swiping to the
                // third tab gives position 2 and calls fragment3.refreshLayout. Any other position
                // falls through and does nothing.
                switch (position) {
                    case 0:
                        fragment1.refreshLayout();
                        break;
                    case 1:
                        fragment2.refreshLayout();
                        break;
                    case 2:
                        fragment3.refreshLayout();
                        break;
                    case 3:
                        fragment4.refreshLayout();
                        break;
                    case 4:
                        fragment5.refreshLayout();
                        break;
                    case 5:
                        fragment6.refreshLayout();
                        break;
                    case 6:
                        fragment7.refreshLayout();
                        break;
                    case 7:
                        fragment8.refreshLayout();
                        break;
                    case 8:
                        fragment9.refreshLayout();
                        break;
                    case 9:
                        fragment10.refreshLayout();
                        break;
                    case 10:
                        fragment11.refreshLayout();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter so the tabs are built from the adapter's page titles and stay in
        // sync with swipes.
        tab_essence.setupWithViewPager(vp_essence);


        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps an existing context rather than replacing it when the fragment is attached again.
        if (mContext == null) {
            mContext = activity;
        }



    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    private void refresh() {
        // Logged in hides the banner entirely with GONE, so it takes no layout space. Logged out
        // shows it, so tvLogin can open LoginActivity.
        if (UserManager.getInstance().isLogin()) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

}

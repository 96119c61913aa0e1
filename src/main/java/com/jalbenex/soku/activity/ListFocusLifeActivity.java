/*
 * Hosts a ViewPager of twelve list fragments labelled by the focus_tab1 string array, with a
 * ChooseDialog attached to the title bar for jumping between pages. onViewClicked opens the
 * dialog, dims the screen and disables the title and the pager. dialogDismiss restores them, and
 * chooseClick sets the title text and moves the pager. Selecting a page calls refreshLayout on
 * that page's fragment, and each onResume shows or hides the login banner depending on whether
 * UserManager reports a login.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ThirdFragmentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.Tab0ListFragment;
import com.jalbenex.soku.fragments.Tab12ListFragment;
import com.jalbenex.soku.fragments.Tab15ListFragment;
import com.jalbenex.soku.fragments.Tab19ListFragment;
import com.jalbenex.soku.fragments.Tab1ListFragment;
import com.jalbenex.soku.fragments.Tab20ListFragment;
import com.jalbenex.soku.fragments.Tab21ListFragment;
import com.jalbenex.soku.fragments.Tab3ListFragment;
import com.jalbenex.soku.fragments.Tab4ListFragment;
import com.jalbenex.soku.fragments.Tab5ListFragment;
import com.jalbenex.soku.fragments.Tab6ListFragment;
import com.jalbenex.soku.fragments.Tab7ListFragment;
import com.jalbenex.soku.fragments.TabBaseListFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.view.ChooseDialog;
import com.jalbenex.soku.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListFocusLifeActivity extends PPBaseActivity implements ChooseDialog.ChooseDialogListener {


    /**
     * Separator inside a title entry; chooseClick keeps only the text before it, so "A@dream@B"
     * becomes "A".
     */
    public static final String TAB_TAG = "@dream@";

    NoScrollViewPager vp_essence;
    View mtitle;
    TextView mtitletv;
    ImageView mselect;
    View mgray;
    RelativeLayout rlLogin;
    TextView tvLogin;

    private Tab0ListFragment fragment0;
    private Tab1ListFragment fragment1;
    private Tab21ListFragment fragment21;
    private Tab4ListFragment fragment4;
    private Tab5ListFragment fragment5;
    private Tab6ListFragment fragment6;
    private Tab12ListFragment fragment12;
    private Tab7ListFragment fragment7;
    private Tab20ListFragment fragment20;
    private Tab19ListFragment fragment19;
    private Tab15ListFragment fragment15;
    private Tab3ListFragment fragment3;
    private String[] titles;
    /**
     * The position of a fragment in this list is its page index, which both the adapter and
     * onPageSelected rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ChooseDialog chooseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_focus_life);
        ButterKnife.bind(this);
        actionId = 110004;
        rootId = 0;
        itemId = 0;

        // initData reads views that ButterKnife.bind has already filled in.
        initData();
    }

    /**
     * 当界面已经出现时，刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from LoginActivity after a login hides the
        // banner.
        refresh();
    }

    private void refresh() {
        if (UserManager.getInstance().isLogin()){
            rlLogin.setVisibility(View.GONE);
        }else {
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initData() {
        titles = getResources().getStringArray(R.array.focus_tab1);
        //布局替换选择框
        chooseDialog = new ChooseDialog(this, mtitle, titles, this);
        fragment0 = new Tab0ListFragment();
        fragment1 = new Tab1ListFragment();
        fragment21 = new Tab21ListFragment();
        fragment4 = new Tab4ListFragment();
        fragment5 = new Tab5ListFragment();
        fragment6 = new Tab6ListFragment();
        fragment12 = new Tab12ListFragment();
        fragment7 = new Tab7ListFragment();
        fragment20 = new Tab20ListFragment();
        fragment19 = new Tab19ListFragment();
        fragment15 = new Tab15ListFragment();
        fragment3 = new Tab3ListFragment();
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment21);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);
        fragments.add(fragment12);
        fragments.add(fragment7);
        fragments.add(fragment20);
        fragments.add(fragment19);
        fragments.add(fragment15);
        fragments.add(fragment3);
        // Titles and fragments are passed in matching order, so titles[n] belongs to
        // fragments.get(n).
        ThirdFragmentAdapter adapter = new ThirdFragmentAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);

        // One page on each side of the current page is kept alive.
        vp_essence.setOffscreenPageLimit(1);
        vp_essence.setAdapter(adapter);
        vp_essence.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((TabBaseListFragment) fragments.get(position)).refreshLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 选择框选择后的回调方法，切换到所选页面。
     */
    @Override
    public void chooseClick(int tag) {
        // tag is used as both the title index and the page index, so it must be less than
        // titles.length. Page 0 gets a fixed title, and every other page takes the part of its
        // title before TAB_TAG.
        if (tag == 0) {
            mtitletv.setText("生活收藏");
        } else {
            mtitletv.setText(titles[tag].split(TAB_TAG)[0]);
        }
        vp_essence.setCurrentItem(tag);
    }

    @Override
    public void dialogDismiss() {
        mgray.setVisibility(View.GONE);
        mselect.setImageResource(R.mipmap.icon_down);
        // The title and pager are enabled again 100 ms later on this Handler's looper, so the
        // title stays unclickable for a short time after the dialog closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mtitle.setClickable(true);
                vp_essence.setEnabled(true);
            }
        }, 100);

    }


    /**
     * Called by the title click wired in the view binding. Making the title unclickable keeps the
     * dialog from opening twice, and dialogDismiss undoes each step here.
     */
    public void onViewClicked() {
        chooseDialog.show();
        mselect.setImageResource(R.mipmap.icon_up);
        mtitle.setClickable(false);
        mgray.setVisibility(View.VISIBLE);
        vp_essence.setEnabled(false);
    }
}

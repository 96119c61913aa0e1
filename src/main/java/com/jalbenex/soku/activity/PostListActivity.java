/*
 * Shows twelve post-list fragments in a pager whose page is chosen from a dropdown ChooseDialog
 * rather than by tabs. initData builds the fragments and the titles in matching order. Tapping the
 * title calls onViewClicked, which opens the dialog and locks the title and pager. Picking an
 * entry calls chooseClick, which sets the title text and the page, and onPageSelected then
 * refreshes that fragment. dialogDismiss restores the arrow and overlay and unlocks the title and
 * pager 100 ms later.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ThirdFragmentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.Post00ListFragment;
import com.jalbenex.soku.fragments.Post0ListFragment;
import com.jalbenex.soku.fragments.Post19ListFragment;
import com.jalbenex.soku.fragments.Post1ListFragment;
import com.jalbenex.soku.fragments.Post20ListFragment;
import com.jalbenex.soku.fragments.Post21ListFragment;
import com.jalbenex.soku.fragments.Post2ListFragment;
import com.jalbenex.soku.fragments.Post3ListFragment;
import com.jalbenex.soku.fragments.Post4ListFragment;
import com.jalbenex.soku.fragments.Post5ListFragment;
import com.jalbenex.soku.fragments.Post6ListFragment;
import com.jalbenex.soku.fragments.Post8ListFragment;
import com.jalbenex.soku.fragments.PostBaseListFragment;
import com.jalbenex.soku.view.ChooseDialog;
import com.jalbenex.soku.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostListActivity extends PPBaseActivity implements ChooseDialog.ChooseDialogListener {


    /**
     * Separator inside each post_tab string; only the text before it becomes the title, so
     * "A@dream@B" shows "A".
     */
    public static final String TAB_TAG = "@dream@";

    NoScrollViewPager vp_essence;
    View mtitle;
    private ChooseDialog chooseDialog;
    /**
     * Index i must line up with titles[i], because both the adapter and chooseClick address pages
     * by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    TextView mtitletv;
    ImageView mselect;
    View mgray;
    private Post0ListFragment post0;
    private Post2ListFragment post2;
    private Post19ListFragment post19;
    private Post6ListFragment post6;
    private Post3ListFragment post3;
    private Post4ListFragment post4;
    private Post8ListFragment post8;
    private Post5ListFragment post5;
    private Post20ListFragment post20;
    private Post1ListFragment post1;
    private Post21ListFragment post21;
    private Post00ListFragment post00;
    private String[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_post);
        // Binding must come before initData, which hands the bound mtitle to ChooseDialog.
        ButterKnife.bind(this);

        actionId = 110011;
        rootId = 0;
        itemId = 0;


        initData();
    }

    public void initData() {
        titles = getResources().getStringArray(R.array.post_tab);
        chooseDialog = new ChooseDialog(PostListActivity.this, mtitle, titles,this);
        post0 = new Post0ListFragment();
        post2 = new Post2ListFragment();
        post6 = new Post6ListFragment();
        post3 = new Post3ListFragment();
        post4 = new Post4ListFragment();
        post20 = new Post20ListFragment();
        post1 = new Post1ListFragment();
        post19 = new Post19ListFragment();
        post8 = new Post8ListFragment();
        post5 = new Post5ListFragment();
        post21 = new Post21ListFragment();
        post00 = new Post00ListFragment();
        // The order of these adds sets the page indices, from post0 at 0 through post00 at 11,
        // which does not follow the numbers in the class names.
        fragments.add(post0);
        fragments.add(post2);
        fragments.add(post6);
        fragments.add(post3);
        fragments.add(post4);
        fragments.add(post20);
        fragments.add(post1);
        fragments.add(post19);
        fragments.add(post8);
        fragments.add(post5);
        fragments.add(post21);
        fragments.add(post00);
        ThirdFragmentAdapter fragmentAdapter = new ThirdFragmentAdapter(getSupportFragmentManager(), Arrays.asList(titles), fragments);
        vp_essence.setAdapter(fragmentAdapter);
        vp_essence.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This cast needs every entry to extend PostBaseListFragment, or selecting that
                // page throws ClassCastException.
                PostBaseListFragment fragment = (PostBaseListFragment) fragments.get(position);
                fragment.refreshLayout();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void onViewClicked() {
        chooseDialog.show();
        mselect.setImageResource(R.mipmap.icon_up);
        // The title and pager stay disabled while the dialog is up, so a second dialog cannot be
        // opened on top of it.
        mtitle.setClickable(false);
        vp_essence.setEnabled(false);
        mgray.setVisibility(View.VISIBLE);
    }

    @Override
    public void chooseClick(int position) {
        // Page 0 uses fixed text instead of titles[0].
        if(position==0){
            mtitletv.setText("我的发布");
        }else{
            // If a title has no TAB_TAG, split returns the whole string as element 0.
            mtitletv.setText(titles[position].split(TAB_TAG)[0]);
        }

        // Moving to a different page fires onPageSelected, which refreshes that fragment.
        vp_essence.setCurrentItem(position);

    }

    @Override
    public void dialogDismiss() {
        mselect.setImageResource(R.mipmap.icon_down);
        mgray.setVisibility(View.GONE);
        // The arrow and overlay reset at once, but the title and pager are re-enabled only 100 ms
        // after dismissal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mtitle.setClickable(true);
                vp_essence.setEnabled(true);
            }
        },100);

    }
}

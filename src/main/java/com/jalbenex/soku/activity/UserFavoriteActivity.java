/*
 * Hosts FocusFragment in fl_content to show the user's saved items, with a title-bar button that
 * opens NewsStoreActivity for saved news. The fragment is added only on first creation. After the
 * activity is recreated, the restored fragment is looked up again so that window-focus changes
 * still reach it.
 */
package com.jalbenex.soku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.IOnFocusListenable;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.FocusFragment;

/**
 * 我的收藏：生活里各类收藏放在FocusFragment的分页里；标题栏右边进入资讯收藏（NewsStoreActivity）。
 */
public class UserFavoriteActivity extends PPBaseActivity {

    TextView tvTitle;
    TextView tvRight;
    private FocusFragment focusFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_favorite);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText(R.string.favorite_title);
        tvRight.setText(R.string.favorite_news);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewsStoreActivity.class));
            }
        });

        // After a recreate the fragment manager restores the fragment by itself, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            focusFragment = FocusFragment.instance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, focusFragment).commit();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
            // If the container holds any other fragment, focusFragment stays null and focus
            // changes are not forwarded.
            if (fragment instanceof FocusFragment) {
                focusFragment = (FocusFragment) fragment;
            }
        }
    }

    /**
     * Fragment收不到窗口焦点变化，由这里转给它
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // instanceof is false for null, so nothing happens until the fragment has been found.
        if (focusFragment instanceof IOnFocusListenable) {
            ((IOnFocusListenable) focusFragment).onWindowFocusChanged(hasFocus);
        }
    }
}

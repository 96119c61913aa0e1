/*
 * Starts MainActivity with the launcher intent. For each of the four bottom tabs it clicks the
 * tab, then checks that the pager moved there and that the page is the expected fragment: resumed,
 * user-visible and showing a view unique to that tab. tabClasses and tabViews are parallel arrays
 * indexed by pager position, so they must stay in the pager's order.
 */
package com.jalbenex.soku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.jalbenex.soku.R;
import com.jalbenex.soku.fragments.FirstFragment;
import com.jalbenex.soku.fragments.FourthFragment;
import com.jalbenex.soku.fragments.GuideFragment;
import com.jalbenex.soku.fragments.ThirdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动首页（和桌面图标一样的Intent），依次点底部四个标签，每个标签的页面都显示出来。
 * 不连后台：请求失败只会异步回调，页面不能因此崩溃。
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Test
    public void launcherOpensMainAndEveryTab() {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Drains work posted during setup; requests fail with no backend, and any crash from them
        // surfaces here.
        shadowOf(Looper.getMainLooper()).idle();

        // vpMain and tabs are read directly from the activity's fields.
        PagerAdapter adapter = activity.vpMain.getAdapter();
        assertEquals(4, adapter.getCount());
        Class<?>[] tabClasses = {FirstFragment.class, GuideFragment.class, ThirdFragment.class, FourthFragment.class};
        int[] tabViews = {R.id.mViewPager, R.id.swipe_container, R.id.rl_category, R.id.tv_username};

        for (int i = 0; i < 4; i++) {
            // 点底部的第i个标签
            activity.tabs.getChildAt(i).performClick();
            // The click may switch pages through posted work, so the looper is drained before the
            // current item is checked.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(i, activity.vpMain.getCurrentItem());
            Fragment page = (Fragment) adapter.instantiateItem(activity.vpMain, i);
            assertTrue(tabClasses[i].isInstance(page));
            // A pager can keep neighbouring pages resumed, so the user-visible hint is also
            // checked to tell which page is selected.
            assertTrue(page.isResumed());
            assertTrue(page.getUserVisibleHint());
            View root = page.getView();
            assertNotNull(root);
            assertTrue(root.isShown());
            assertNotNull(root.findViewById(tabViews[i]));
        }
    }
}

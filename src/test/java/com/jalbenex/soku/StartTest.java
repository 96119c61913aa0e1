/*
 * Launches the app through the launcher intent against the test backend owned by BackendRule, then
 * checks what the first news channel shows. The first test builds the expected titles from the
 * server's seed JSON by keeping every news item whose channels array holds 0. It then polls until
 * the channel-0 page lists at least that many non-ad titles and compares them in order. The second
 * test makes the server refuse the news request and expects the server's message as a toast, plus
 * the failure state on the channel page. The static helpers return null or an empty list until the
 * page and its view exist, which is what lets waitUntil keep polling them.
 */
package com.jalbenex.soku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jalbenex.soku.adapter.NewsListAdapter;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.fragments.NewsFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的启动：从桌面图标（清单里的 LAUNCHER）打开，后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The rule owns the server the app talks to; tests read its seed data or configure refusals
     * through backend.server().
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by launch() so tearDown can shut the activity down; it stays null if a test fails before
     * launching.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order, so each activity is torn down before
            // the next test starts.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launcherShowsTheNewsOfTheFirstChannelFromTheServer() {
        FragmentActivity activity = launch();

        List<String> expected = new ArrayList<>();
        // Titles are collected in seed order, so the assertEquals below also checks the order the
        // list shows them in.
        for (JsonElement item : backend.server().seed().getAsJsonArray("news")) {
            JsonObject news = item.getAsJsonObject();
            // JsonArray.contains compares elements with equals, so an item counts only if its
            // channels array holds the number 0, the channel that newsTitles(activity, 0) reads.
            if (news.getAsJsonArray("channels").contains(new JsonPrimitive(0))) {
                expected.add(news.get("f_title").getAsString());
            }
        }
        // The list fills asynchronously, hence the 15-second poll; using >= lets the wait end even
        // if extra items arrive, and the exact comparison below then catches them.
        assertTrue(BackendRule.waitUntil(() -> newsTitles(activity, 0).size() >= expected.size(), 15000));
        assertEquals(expected, newsTitles(activity, 0));

        // 列表里真的画出了第一条
        ListView list = newsList(activity, 0);
        // Adapter data does not mean rows are laid out, so the drawn children are polled
        // separately. expected.get(0) needs the seed to hold at least one channel-0 item.
        assertTrue(BackendRule.waitUntil(() -> shows(list, expected.get(0)), 5000));
    }

    @Test
    public void refusedNewsRequestShowsTheServersMessageAndTheFailState() {
        String message = "新闻服务维护中，请稍后再试";
        // The refusal is registered before launch, so the very first request to this path already
        // gets the message.
        backend.server().refuse("/news/rcmd.do", message);
        FragmentActivity activity = launch();

        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast(message), 15000));
        // 列表没有数据：频道页换成失败状态，可以点“重新加载”
        NewsFragment page = newsPage(activity, 0);
        TextView failText = page.getView().findViewById(R.id.state_tv);
        assertTrue(BackendRule.waitUntil(() -> failText.isShown(), 5000));
        assertEquals("网络出错了", failText.getText().toString());
        assertTrue(page.getView().findViewById(R.id.state_bt).isShown());
    }

    /**
     * Keeps the controller in the field for tearDown; the cast requires the launcher activity to
     * be a FragmentActivity.
     */
    private FragmentActivity launch() {
        controller = BackendRule.launchFromLauncher();
        return (FragmentActivity) controller.get();
    }

    /**
     * 频道 channel 的新闻页（FirstFragment 的 ViewPager 里）
     */
    static NewsFragment newsPage(FragmentActivity activity, int channel) {
        // A fragment matches only if its "id" argument equals channel (the -1 default keeps
        // fragments without that key from matching a non-negative channel) and its view already
        // exists, so a page not yet built yields null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment && fragment.getArguments() != null
                    && fragment.getArguments().getInt("id", -1) == channel && fragment.getView() != null) {
                return (NewsFragment) fragment;
            }
        }
        return null;
    }

    static ListView newsList(FragmentActivity activity, int channel) {
        NewsFragment page = newsPage(activity, channel);
        return page == null ? null : (ListView) page.getView().findViewById(R.id.mListView);
    }

    /**
     * 新闻列表里的新闻标题（广告不算）
     */
    static List<String> newsTitles(FragmentActivity activity, int channel) {
        List<String> titles = new ArrayList<>();
        ListView list = newsList(activity, channel);
        if (list == null) {
            return titles;
        }
        // With header or footer views attached, getAdapter returns a HeaderViewListAdapter
        // wrapper, so the real adapter is unwrapped first.
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Any other adapter type gives an empty list instead of failing, which keeps waitUntil
        // polling.
        if (adapter instanceof NewsListAdapter) {
            for (int i = 0; i < adapter.getCount(); i++) {
                NewsFormatEntity item = (NewsFormatEntity) adapter.getItem(i);
                // Ad entries are skipped so the titles line up with the seed's news entries only.
                if (!item.isAd()) {
                    titles.add(item.getTitle());
                }
            }
        }
        return titles;
    }

    /**
     * 列表当前画出的行里有没有显示 text 的标题
     */
    private static boolean shows(ListView list, String text) {
        // Only rows currently attached as children are checked, which is why the caller polls.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_title_news);
            // The instanceof check also passes over rows without a tv_title_news view, and isShown
            // excludes a title view that is hidden.
            if (title instanceof TextView && title.isShown() && text.contentEquals(((TextView) title).getText())) {
                return true;
            }
        }
        return false;
    }
}

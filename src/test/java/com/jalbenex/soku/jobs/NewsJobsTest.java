/*
 * Robolectric tests that drive the news screens from the app's own views through the test backend
 * and back. One test reads channels, covering tab switch, pull-to-refresh and paging past the end.
 * One changes the signed-in user's channels and checks the tabs and the channels rebuilt from the
 * server. One opens a plain article, a related video, banner pages and a picture set. Expected
 * values come from the backend seed or from counts fixed in the test, and each screen change is
 * awaited by polling with BackendRule.waitUntil.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.NewsAdActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.view.drag.DragChannelAdapter;
import com.jalbenex.soku.db.dao.ChannelDao;
import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.view.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻：按频道读、管理频道、打开新闻（普通、视频、图集），从应用自己的界面走到后台替身再回来。
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest extends NewsJobs {

    // ---------------- 1. 按频道读新闻 ----------------

    @Test
    public void readNewsByChannelWithRefreshAndNextPage() {
        FragmentActivity main = launch();
        // The recommended channel's list must equal its seed titles exactly, in order.
        List<String> first = seedTitles(0);
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).equals(first), 30000));

        // 频道标签是服务器给的频道
        ViewGroup tabs = firstFragment(main).getView().findViewById(R.id.mRadioGroup_content);
        List<String> tabNames = tabNames(main);
        // Only presence is checked here; other tabs and their order are not.
        assertTrue(tabNames.toString(), tabNames.containsAll(List.of("推荐", "本地", "国际")));

        // 点“本地”：该频道的第一页（18 条：种子里的四条加上十六条简讯的前十四条）
        click(tabs.getChildAt(tabNames.indexOf("本地")));
        // The expected list is channel 1's seed titles followed by "本地简讯 01" to "本地简讯 16"; %02d
        // pads, so i = 3 gives "本地简讯 03".
        List<String> local = new ArrayList<>(seedTitles(1));
        for (int i = 1; i <= 16; i++) {
            local.add(String.format("本地简讯 %02d", i));
        }
        // firstPage is a view over local; local is not changed afterwards, so it stays the first
        // 18 entries.
        List<String> firstPage = local.subList(0, 18);
        assertTrue(BackendRule.waitUntil(() -> titles(main, 1).equals(firstPage), 15000));

        // 下拉刷新：重新向服务器要第一页，列表换成新的一份
        ListView list = newsList(main, 1);
        // The adapter object is remembered, so a refresh is proven by a new adapter rather than by
        // titles that were already equal.
        ListAdapter before = list.getAdapter();
        pullDown(list);
        assertTrue(BackendRule.waitUntil(() -> list.getAdapter() != before && titles(main, 1).equals(firstPage), 15000));

        // 滑到底：下一页（排在最后一条之后的两条）接在后面
        scrollToEnd(list);
        // After the next page arrives, the list must equal the full local list of 20.
        assertTrue(BackendRule.waitUntil(() -> titles(main, 1).equals(local), 15000));

        // 再滑到底：没有更多了，列表不变、不重复
        int served = backend.server().served();
        scrollToEnd(list);
        assertTrue(BackendRule.waitUntil(() -> backend.server().served() > served, 15000));
        // Waits for the backend to go quiet, so a late reply cannot change the list after the
        // comparison.
        assertTrue(backend.waitQuiet(300, 10000));
        // Equality with local shows the empty last page added no rows and repeated none.
        assertEquals(local, titles(main, 1));
    }

    // ---------------- 2. 管理频道 ----------------

    @Test
    public void manageChannelsAndTheTabsFollow() {
        // Signing in before launch makes the channel set belong to this user, so the server can
        // store it.
        signIn("频道小赵");
        FragmentActivity main = launch();
        assertTrue(BackendRule.waitUntil(() -> tabNames(main).contains("国际"), 15000));

        // 新闻页的“更多频道”：频道管理
        click(firstFragment(main).getView().findViewById(R.id.button_more_columns));
        // The more-columns button starts the channel management screen, opened here through its
        // intent.
        Activity manage = open(shadowOf(main).getNextStartedActivity());
        GridView mine = manage.findViewById(R.id.gv_user);
        GridView more = manage.findViewById(R.id.gv_other);

        // 去掉“国际”，加上“科技”，把“科技”拖到“本地”后面（换到第三格）
        int world = channelPosition(mine, "国际");
        // Clicking a cell of the user's grid removes that channel; the position comes from the
        // grid's current names.
        mine.performItemClick(null, world, world);
        int tech = channelPosition(more, "科技");
        // The add is triggered on the rl_layout view of the 科技 cell, which puts the channel at the
        // end of the user's grid.
        click(more.getAdapter().getView(tech, null, more).findViewById(R.id.rl_layout));
        assertEquals("科技", channelNames(mine).get(channelNames(mine).size() - 1));
        ((DragChannelAdapter) mine.getAdapter()).exchange(channelNames(mine).size() - 1, 2);
        // This snapshot is the order the tabs must take after leaving the screen.
        List<String> chosen = channelNames(mine);
        assertEquals("科技", chosen.get(2));
        // Back press leaves the management screen and applies the changes.
        manage.onBackPressed();

        // 标签跟着变
        assertTrue(BackendRule.waitUntil(() -> tabNames(main).equals(chosen), 15000));

        // 服务器记下了选的频道：本机频道清掉后按服务器的重新建（id 小于 6 的默认频道总是显示）
        int uid = UserManager.getInstance().getUid();
        // Deleting this user's local channels and re-initialising them forces a rebuild from the
        // server's copy; the poll waits for that rebuild.
        ChannelDao.getInstance().removeChannel(uid);
        ChannelDao.getInstance().initChannel(uid, main);
        assertTrue(BackendRule.waitUntil(() -> !ChannelDao.getInstance().listChannel(uid, true).isEmpty(), 15000));
        List<String> shown = new ArrayList<>();
        for (ChannelEntity channel : ChannelDao.getInstance().listChannel(uid, true)) {
            shown.add(channel.getContent());
        }
        assertTrue(shown.toString(), shown.containsAll(chosen));
        // Channels never chosen, such as 教育 and 留学, must not appear in the rebuilt list.
        assertTrue(shown.toString(), !shown.contains("教育") && !shown.contains("留学"));
    }

    // ---------------- 3. 打开新闻 ----------------

    @Test
    public void openNewsItemShowsItsTextViewsRelatedVideoAndPictures() {
        FragmentActivity main = launch();
        String title = "奥克兰市中心新轻轨线路今日开工";
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).contains(title), 30000));

        // 在列表里点这条：打开普通新闻页，标题、正文、阅读数（种子 3250 加上这一次）
        NewsCommonActivity detail = (NewsCommonActivity) open(clickNews(main, 0, title));
        TextView tvTitle = detail.findViewById(R.id.tv_title);
        TextView browse = detail.findViewById(R.id.tv_browse);
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(tvTitle.getText()), 15000));
        assertTrue(BackendRule.waitUntil(() -> "3251".contentEquals(browse.getText()), 15000));
        assertEquals("本地新闻", ((TextView) detail.findViewById(R.id.tv_source)).getText().toString());

        // 相关：两条相关新闻、一段视频、一条广告
        ListView related = detail.findViewById(R.id.lv_relative);
        // Waits only for the adapter; the related items are read right after, in adapter order.
        assertTrue(BackendRule.waitUntil(() -> related.getAdapter() != null, 5000));
        List<String> relatedTitles = new ArrayList<>();
        int video = -1;
        // The video's position is the row whose show_type is 6.
        for (int i = 0; i < related.getAdapter().getCount(); i++) {
            NewsFormatEntity item = (NewsFormatEntity) related.getAdapter().getItem(i);
            relatedTitles.add(item.getTitle());
            if (item.getShow_type() == 6) {
                video = i;
            }
        }
        // Exact order is checked, with the ad as the last row.
        assertEquals(List.of("视频：新轻轨开工仪式", "奥克兰部分地区本周六计划停水", "北岸华人社区举办春节游园会",
                "春节团圆饭预订"), relatedTitles);

        // 点视频：视频页
        related.performItemClick(related.getChildAt(video), video, video);
        // The video click must start NewsVideoActivity with the video's title and play count.
        NewsVideoActivity player = (NewsVideoActivity) open(shadowOf(detail).getNextStartedActivity());
        TextView mtitle = player.findViewById(R.id.mtitle);
        assertTrue(BackendRule.waitUntil(() -> "视频：新轻轨开工仪式".contentEquals(mtitle.getText()), 15000));
        assertEquals("2301次播放", ((TextView) player.findViewById(R.id.mnum)).getText().toString());

        // 轮播里的推广（f_info_id 为 0、地址很短）：打开广告页，标题、来源和广告自带的正文
        JsonObject promo = null;
        // The whole array is scanned; if several entries have f_info_id 0, the last one is used.
        for (JsonElement top : backend.server().seed().getAsJsonArray("top")) {
            if (top.getAsJsonObject().get("f_info_id").getAsInt() == 0) {
                promo = top.getAsJsonObject();
            }
        }
        assertTrue(BackendRule.waitUntil(() -> banner(newsList(main, 0)) != null, 15000));
        // The banner's first child is the ViewPager holding the slides.
        ViewPager slides = (ViewPager) banner(newsList(main, 0)).getChildAt(0);
        // 第 1 页是轮播的第一条（第 0 页是循环用的最后一条）
        ((View) slides.getAdapter().instantiateItem(slides, 1)).performClick();
        Activity ad = open(shadowOf(main).getNextStartedActivity());
        assertTrue(ad instanceof NewsAdActivity);
        assertEquals(promo.get("f_title").getAsString(), ((TextView) ad.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals(promo.get("f_source").getAsString(), ((TextView) ad.findViewById(R.id.tv_ad_source)).getText().toString());
        // The ad body is loaded into the WebView with loadDataWithBaseURL; the recorded data must
        // contain the seed's f_script.
        assertTrue(shadowOf((WebView) ad.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains(promo.get("f_script").getAsString()));
        // 轮播的最后一条（第 0 页）是图集（modelid 4）：打开图集页
        ((View) slides.getAdapter().instantiateItem(slides, 0)).performClick();
        assertTrue(open(shadowOf(main).getNextStartedActivity()) instanceof NewsPicsActivity);

        // 再打开同一条新闻：阅读数记住了
        NewsCommonActivity again = (NewsCommonActivity) open(NewsCommonActivity.getIntent2Me(main, 1001, 3));
        TextView browse2 = again.findViewById(R.id.tv_browse);
        // One more read than the first visit, so the count persisted on the server.
        assertTrue(BackendRule.waitUntil(() -> "3252".contentEquals(browse2.getText()), 15000));

        // 图集：从有图集的新闻的相关里打开，每张图一页
        NewsCommonActivity wine = (NewsCommonActivity) open(NewsCommonActivity.getIntent2Me(main, 1003, 3));
        ListView wineRelated = wine.findViewById(R.id.lv_relative);
        assertTrue(BackendRule.waitUntil(() -> wineRelated.getAdapter() != null, 15000));
        // The first related item must be a picture set, show_type 4, before it is clicked.
        assertEquals(4, ((NewsFormatEntity) wineRelated.getAdapter().getItem(0)).getShow_type());
        wineRelated.performItemClick(wineRelated.getChildAt(0), 0, 0);
        NewsPicsActivity pics = (NewsPicsActivity) open(shadowOf(wine).getNextStartedActivity());
        android.support.v4.view.ViewPager pager = pics.findViewById(R.id.vp_pics);
        // Waits for the pager's adapter before counting pages.
        assertTrue(BackendRule.waitUntil(() -> pager.getAdapter() != null, 15000));
        // 三张图加一页相关图集
        assertEquals(4, pager.getAdapter().getCount());
    }

    /**
     * 新闻列表头上的轮播；还没有时为 null
     */
    private static Banner banner(ListView list) {
        // A null list or an adapter without headers gives null, so callers can poll until the
        // banner exists.
        ListAdapter rows = list == null ? null : list.getAdapter();
        if (rows instanceof HeaderViewListAdapter) {
            // Headers occupy the first positions, so getView for each of them returns the header
            // view itself.
            for (int i = 0; i < ((HeaderViewListAdapter) rows).getHeadersCount(); i++) {
                View header = rows.getView(i, null, list);
                if (header instanceof Banner) {
                    return (Banner) header;
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that open each life-listing screen against the test backend, click its first
 * data row, follow the started intent into the detail screen and wait for that listing's seeded
 * title to appear. The listing test gathers one message per failing kind and asserts once at the
 * end, so one broken kind does not hide the others. Both guide tests launch the main activity from
 * the launcher and work through GuideFragment's views. They store the controller in `launched` so
 * tearDown can close it. The expected title is looked up in the backend seed by the rootid and id
 * that the click put on the detail intent.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.DetailSpotActivity;
import com.jalbenex.soku.activity.ListAutomobileActivity;
import com.jalbenex.soku.activity.ListCategoryActivity;
import com.jalbenex.soku.activity.ListDiscountActivity;
import com.jalbenex.soku.activity.ListEventActivity;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.ListForRentActivity;
import com.jalbenex.soku.activity.ListHotArticlesActivity;
import com.jalbenex.soku.activity.ListJobActivity;
import com.jalbenex.soku.activity.ListNewsActivity;
import com.jalbenex.soku.activity.ListRecuritActivity;
import com.jalbenex.soku.activity.ListRentActivity;
import com.jalbenex.soku.activity.ListSecondhandActivity;
import com.jalbenex.soku.activity.ListServiceActivity;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.NewsListEntity;
import com.jalbenex.soku.fragments.GuideFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * 各类生活信息的列表和详情（共用的分类、列表、详情接口按 rootid 通用）：每类列表列出信息，点第一条打开它的详情页，
 * 详情页显示这条信息的标题；生活标签的导购文章（rootid 9）打开文章详情和相关文章。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class LifeBrowseJobsTest {

    /**
     * The detail checks read expected titles from this rule's server seed, so the values on screen
     * must come from the same backend the activities talked to.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Used only as the package context for the explicit intents built in the listing test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * 测试从桌面启动的主页面，测试完关掉（几个标签页是静态的单例，关掉时才放下这个页面）
     */
    private ActivityController<? extends Activity> launched;

    @After
    public void tearDown() {
        // Only the guide tests assign launched, so after the listing test this is null and nothing
        // is torn down.
        if (launched != null) {
            // Drives the launched activity through pause, stop and destroy in that order, the same
            // sequence the framework uses when a screen is left and finished.
            launched.pause().stop().destroy();
        }
    }

    @Test
    public void everyListingKindListsAndOpensItsDetail() throws Exception {
        // Each entry is a readable message naming the kind and the step that failed, so the final
        // assertion reports every broken kind at once.
        List<String> failures = new ArrayList<>();
        // Each row holds the intent (with whatever extras that list needs) and the activity class
        // to build. ListSecondhandActivity appears twice, with rootid 6 and 17, so the same screen
        // is exercised for two roots.
        Object[][] kinds = {
                {new Intent(context, ListRentActivity.class), ListRentActivity.class},
                {new Intent(context, ListForRentActivity.class), ListForRentActivity.class},
                {new Intent(context, ListJobActivity.class), ListJobActivity.class},
                {new Intent(context, ListRecuritActivity.class), ListRecuritActivity.class},
                {new Intent(context, ListSecondhandActivity.class).putExtra("rootid", 6), ListSecondhandActivity.class},
                {new Intent(context, ListSecondhandActivity.class).putExtra("rootid", 17), ListSecondhandActivity.class},
                {new Intent(context, ListAutomobileActivity.class), ListAutomobileActivity.class},
                {new Intent(context, ListServiceActivity.class), ListServiceActivity.class},
                {new Intent(context, ListSportActivity.class), ListSportActivity.class},
                {new Intent(context, ListEventActivity.class), ListEventActivity.class},
                {new Intent(context, ListFoodActivity.class).putExtra("CAT_ID", 0).putExtra("name", "美食").putExtra("HAS_CHILD", 1), ListFoodActivity.class},
                {new Intent(context, ListDiscountActivity.class), ListDiscountActivity.class},
                {new Intent(context, ListCategoryActivity.class).putExtra("rootid", 11).putExtra("id", 0).putExtra("name", "娱乐").putExtra("hasChild", 1), ListCategoryActivity.class},
        };
        for (Object[] kind : kinds) {
            // The simple class name prefixes every message for this row; for the two secondhand
            // rows it is the same name, and only the detail title in the message tells them apart.
            String name = ((Class<?>) kind[1]).getSimpleName();
            try {
                @SuppressWarnings("unchecked")
                Activity list = Robolectric.buildActivity((Class<Activity>) kind[1], (Intent) kind[0]).setup().get();
                // A null result means no list with rows appeared in time; this kind is recorded
                // and the loop moves on without clicking.
                AbsListView rows = LifeJobsTest.waitForRows(list);
                if (rows == null) {
                    failures.add(name + ": no rows");
                    continue;
                }
                // Header views take the first adapter positions of a ListView. With one header,
                // first is 1 and the click lands on the first data row. Other list types have no
                // headers, so 0 is used.
                int first = rows instanceof ListView ? ((ListView) rows).getHeaderViewsCount() : 0;
                // Passes the row view, position and id to the item-click listener just as a tap
                // would, so the list's own code builds the detail intent.
                rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
                // Pops the intent the click started; null means the click opened nothing and is
                // recorded as such.
                Intent open = shadowOf(list).getNextStartedActivity();
                if (open == null) {
                    failures.add(name + ": click opened nothing");
                    continue;
                }
                // The rootid and id extras identify which seeded listing the detail should show; a
                // missing extra reads as 0.
                int root = open.getIntExtra("rootid", 0);
                int id = open.getIntExtra("id", 0);
                // The expected title comes from the backend seed's TITLE field, not from the list
                // row, so a detail that shows the wrong listing fails.
                String title = LifeJobsTest.listing(backend.server(), root, id).get("TITLE").getAsString();
                @SuppressWarnings("unchecked")
                Class<Activity> detailType = (Class<Activity>) Class.forName(open.getComponent().getClassName());
                Activity detail = Robolectric.buildActivity(detailType, open).setup().get();
                // Polls for up to 10000 ms until the title appears anywhere in the detail window's
                // view tree.
                boolean shown = BackendRule.waitUntil(() -> LifeJobsTest.hasText(detail.getWindow().getDecorView(), title), 10000);
                if (!shown) {
                    failures.add(name + " -> " + detailType.getSimpleName() + ": title not shown " + title);
                }
            } catch (Throwable e) {
                // Catching Throwable also catches assertion errors and runtime exceptions from one
                // kind; the trace is printed and the loop continues with the next kind.
                e.printStackTrace();
                failures.add(name + ": " + e);
            }
        }
        // 没有列表页的两类（抢拍、交友）由搜索结果、收藏列表这样打开：extras id、rootid
        Object[][] details = {{DetailSpotActivity.class, 3, 3001}, {DetailFriendsActivity.class, 15, 15001}};
        // Each entry is the detail class, its rootid and an id in the seed; e.g.
        // DetailSpotActivity with rootid 3 and id 3001.
        for (Object[] each : details) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) each[0];
            int root = (Integer) each[1];
            int id = (Integer) each[2];
            // Builds the intent the same way other screens do, with only the id and rootid extras,
            // because these kinds have no list to click.
            Intent open = new Intent(context, type).putExtra("id", id).putExtra("rootid", root);
            Activity detail = Robolectric.buildActivity(type, open).setup().get();
            String title = LifeJobsTest.listing(backend.server(), root, id).get("TITLE").getAsString();
            // The message carries only the detail class name because no list is involved here.
            if (!BackendRule.waitUntil(() -> LifeJobsTest.hasText(detail.getWindow().getDecorView(), title), 10000)) {
                failures.add(type.getSimpleName() + ": title not shown " + title);
            }
        }
        // The message is the whole failure list, so one run names every kind that broke.
        assertTrue(failures.toString(), failures.isEmpty());
    }

    /**
     * 生活标签（GuideFragment）的导购文章：点“小编探店：城中新开的拉面馆”打开文章详情（rootid 9），显示标题和栏目，
     * “相关阅读”列出同栏目的其它文章
     */
    @Test
    public void guideArticleOpensWithItsRelatedArticles() {
        // launched is assigned inside the expression, so tearDown closes the main activity even
        // when a later assertion fails.
        FragmentActivity main = (FragmentActivity) (launched = BackendRule.launchFromLauncher()).get();
        View page = LifeJobsTest.fragment(main, GuideFragment.class).getView();
        // A one-element array lets the polling lambda store the found view, since lambdas can only
        // capture effectively final locals.
        ListView[] articles = new ListView[1];
        // Waits up to 15000 ms until lv_new exists, has an adapter and holds at least one row.
        assertTrue(BackendRule.waitUntil(() -> (articles[0] = page.findViewById(R.id.lv_new)) != null
                && articles[0].getAdapter() != null && articles[0].getAdapter().getCount() > 0, 15000));
        String title = "小编探店：城中新开的拉面馆";
        ListAdapter rows = articles[0].getAdapter();
        // Clicks the row view the adapter builds rather than calling the list's item listener, so
        // the row's own click handler must start the detail; every row whose title matches is
        // clicked.
        for (int i = 0; i < rows.getCount(); i++) {
            if (title.equals(((ArticlesListEntity) rows.getItem(i)).getTITLE())) {
                rows.getView(i, null, articles[0]).performClick();
            }
        }
        // The next started intent is the one the matching row's click produced.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), open.getComponent().getClassName());
        // rootid 9 is the article section; the detail screen loads the article and its related
        // items under it.
        assertEquals(9, open.getIntExtra("rootid", 0));
        DetailNewsActivity detail = Robolectric.buildActivity(DetailNewsActivity.class, open).setup().get();
        TextView shown = detail.findViewById(R.id.tv_title);
        // contentEquals compares against the TextView's CharSequence without converting it.
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(shown.getText()), 10000));
        // The label must show the article's column name, which here is the same as the title's
        // prefix before the colon.
        assertEquals("小编探店", ((TextView) detail.findViewById(R.id.tv_label)).getText().toString());
        ListView related = detail.findViewById(R.id.lv_relative);
        // Waits until exactly two related articles are loaded, so a list that also contained the
        // opened article would fail.
        assertTrue(BackendRule.waitUntil(() -> related.getAdapter() != null && related.getAdapter().getCount() == 2, 10000));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < related.getAdapter().getCount(); i++) {
            titles.add(((ArticlesListEntity) related.getAdapter().getItem(i)).getTITLE());
        }
        // Only membership is checked; the order of the two related articles does not matter.
        assertTrue(titles.toString(), titles.contains("小编探店：北岸的早午餐小店") && titles.contains("小编探店：藏在巷子里的甜品铺"));
    }

    /**
     * 生活标签的每个导购分类（六个分类格、四个专栏）打开的文章列表至少有两篇、都是这一类的；
     * “最新文章 全部”打开资讯列表，点一篇打开它的文章详情
     */
    @Test
    public void guideCategoriesAndLatestArticlesList() {
        FragmentActivity main = (FragmentActivity) (launched = BackendRule.launchFromLauncher()).get();
        View page = LifeJobsTest.fragment(main, GuideFragment.class).getView();
        // Ten entries in all: the six category cells followed by the four column images.
        int[] entries = {R.id.ll_guide_1, R.id.ll_guide_2, R.id.ll_guide_3, R.id.ll_guide_4, R.id.ll_guide_5,
                R.id.ll_guide_6, R.id.iv_column_1, R.id.iv_column_2, R.id.iv_column_3, R.id.iv_column_4};
        List<String> failures = new ArrayList<>();
        for (int entry : entries) {
            // Each click should start ListHotArticlesActivity; its title extra is the category
            // name that every article's GROUP_NAME must equal.
            page.findViewById(entry).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            String name = open.getStringExtra("title");
            ListHotArticlesActivity list = Robolectric.buildActivity(ListHotArticlesActivity.class, open).setup().get();
            AbsListView rows = LifeJobsTest.waitForRows(list);
            // When no rows appeared, articles is null and ofItsKind below is false, so the
            // category is recorded.
            ListAdapter articles = rows == null ? null : rows.getAdapter();
            if (articles instanceof HeaderViewListAdapter) {
                // Unwrapping drops header and footer positions, so getCount and getItem cover only
                // articles.
                articles = ((HeaderViewListAdapter) articles).getWrappedAdapter();
            }
            // Starts true only when there are at least two articles, then stays true only while
            // each GROUP_NAME matches. For example, three articles where the third belongs to
            // another group end with false, and the loop stops at that mismatch.
            boolean ofItsKind = articles != null && articles.getCount() >= 2;
            for (int i = 0; ofItsKind && i < articles.getCount(); i++) {
                ofItsKind = name.equals(((ArticlesListEntity) articles.getItem(i)).getGROUP_NAME());
            }
            if (!ofItsKind) {
                failures.add(name);
            }
        }
        assertTrue("分类里不足两篇：" + failures, failures.isEmpty());

        // The latest-articles entry starts ListNewsActivity; its intent is passed straight into
        // buildActivity below.
        page.findViewById(R.id.rl_more_news).performClick();
        ListNewsActivity latest = Robolectric.buildActivity(ListNewsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView rows = latest.findViewById(R.id.lv_news);
        // A count above headers plus footers means at least one article row; with one header and
        // one footer the count must reach 3.
        assertTrue(BackendRule.waitUntil(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount(), 10000));
        // The first position after the headers is the first article.
        int first = rows.getHeaderViewsCount();
        // The item is read before the click so its title can be compared with the detail screen
        // afterwards.
        NewsListEntity article = (NewsListEntity) rows.getAdapter().getItem(first);
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
        Intent open = shadowOf(latest).getNextStartedActivity();
        // Articles opened from the news list use the same rootid 9 as the guide articles.
        assertEquals(9, open.getIntExtra("rootid", 0));
        DetailNewsActivity detail = Robolectric.buildActivity(DetailNewsActivity.class, open).setup().get();
        TextView shown = detail.findViewById(R.id.tv_title);
        assertTrue(BackendRule.waitUntil(() -> article.getTITLE().contentEquals(shown.getText()), 10000));
    }
}

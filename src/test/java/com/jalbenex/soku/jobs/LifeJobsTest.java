package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.CategoryActivity;
import com.jalbenex.soku.activity.ListAutomobileActivity;
import com.jalbenex.soku.activity.ListCategoryActivity;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.ListRentActivity;
import com.jalbenex.soku.fragments.ThirdFragment;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import backend.SokuBackend;

/**
 * 生活信息的入口和列表：生活页、分类页的分类格子打开该分类的列表；列表的分页、类型/地区筛选和排序。后台替身在线。
 * 各类列表和详情见 LifeBrowseJobsTest，操作见 LifeActionsJobsTest，搜索、排行、地图见 LifeFindJobsTest。
 */
@RunWith(RobolectricTestRunner.class)
public class LifeJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * 测试从桌面启动的主页面，测试完关掉（几个标签页是静态的单例，关掉时才放下这个页面）
     */
    private ActivityController<? extends Activity> launched;

    @After
    public void tearDown() {
        // Only tests that launch from the launcher set this field; tests that build an activity
        // directly leave it null, so there is nothing to close.
        if (launched != null) {
            // Steps through the lifecycle in order; destroy is what releases the main page held by
            // the static tab singletons.
            launched.pause().stop().destroy();
        }
    }

    /**
     * 生活页（ThirdFragment）的分类格子：点“KTV”打开该分类的商家列表（ListCategoryActivity），列的都是 KTV；
     * 分类页（CategoryActivity）的格子来自分类接口，点“火锅”打开美食列表（ListFoodActivity），列的都是火锅
     */
    @Test
    public void lifeTabCategoriesOpenTheirListings() throws Exception {
        // Assigning inside the expression records the controller for tearDown before the activity
        // is used.
        FragmentActivity main = (FragmentActivity) (launched = BackendRule.launchFromLauncher()).get();
        View page = fragment(main, ThirdFragment.class).getView();
        AbsListView entertain = page.findViewById(R.id.gv_entertainment);
        // The grid is filled by a backend call, so clickText would throw if it ran before the
        // adapter had cells.
        assertTrue(BackendRule.waitUntil(() -> entertain.getAdapter() != null && entertain.getAdapter().getCount() > 0, 15000));
        Intent ktv = clickText(main, entertain, "KTV");
        assertEquals(ListCategoryActivity.class.getName(), ktv.getComponent().getClassName());
        // open builds the target activity from the intent, waitForRows finds its populated list,
        // and ids keeps only positive ids.
        List<Long> ktvRows = ids(waitForRows(open(ktv)));
        // Without this guard, the loop below would pass vacuously on an empty list.
        assertFalse(ktvRows.isEmpty());
        for (long id : ktvRows) {
            assertEquals(111, listing(11, id).get("CATEGORY_ID").getAsInt());
        }

        // Built directly rather than launched, so it is not tracked in launched.
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        AbsListView food = categories.findViewById(R.id.gv_food);
        // Waits for exactly three cells, the count the category interface returns for this grid.
        assertTrue(BackendRule.waitUntil(() -> food.getAdapter() != null && food.getAdapter().getCount() == 3, 10000));
        Intent hotpot = clickText(categories, food, "火锅");
        assertEquals(ListFoodActivity.class.getName(), hotpot.getComponent().getClassName());
        List<Long> hotpotRows = ids(waitForRows(open(hotpot)));
        assertFalse(hotpotRows.isEmpty());
        for (long id : hotpotRows) {
            // Same check as above, using root 5 and CATEGORY_ID 52 for the hot-pot list.
            assertEquals(52, listing(5, id).get("CATEGORY_ID").getAsInt());
        }
    }

    /**
     * 租房列表：一页 20 条，滚到底取下一页；下拉菜单选类型、地区只列符合的，选“人气最高”按阅读数排
     */
    @Test
    public void rentListPagesAndFiltersByTypeAreaAndSort() throws Exception {
        ListRentActivity rent = Robolectric.buildActivity(ListRentActivity.class).setup().get();
        AbsListView rows = waitForRows(rent);
        // The first page must hold exactly 20 data rows before paging is tested.
        assertTrue(BackendRule.waitUntil(() -> ids(rows).size() == 20, 10000));
        // Reaching the last row and reporting an idle scroll is what asks the list for the next
        // page.
        scrollToEnd(rows);
        assertTrue(BackendRule.waitUntil(() -> ids(rows).size() > 20, 10000));
        // Comparing with the size of a set catches any row that appears in both pages.
        assertEquals(ids(rows).size(), new HashSet<>(ids(rows)).size());

        // The tab is found by the label it currently shows; after a choice the label changes,
        // which is why the car test later opens the price tab by its "5k-10k" label.
        choose(rent, "全部类型", "合租");
        assertTrue(BackendRule.waitUntil(() -> !ids(rows).isEmpty() && all(rows, 7, "CATEGORY_ID", 702), 10000));
        choose(rent, "全部地区", "奥克兰北岸");
        // The area filter is applied on top of the type filter, so rows must satisfy both
        // conditions at once.
        assertTrue(BackendRule.waitUntil(() -> !ids(rows).isEmpty() && all(rows, 7, "CATEGORY_ID", 702)
                && all(rows, 7, "LOCATION_CODE", 2), 10000));
        choose(rent, "最新发布", "人气最高");
        // Requiring more than one row keeps sortedBy from passing trivially; READ_COUNT must be
        // non-increasing.
        assertTrue(BackendRule.waitUntil(() -> ids(rows).size() > 1 && sortedBy(rows, 7, "READ_COUNT"), 10000));
    }

    /**
     * 租房列表滚到底、下一页还没到时下拉刷新：刷新不作数，下一页接在第一页后面，不把第一页顶掉
     */
    @Test
    public void rentListKeepsItsFirstPageWhenPulledWhileTheNextPageLoads() throws Exception {
        ListRentActivity rent = Robolectric.buildActivity(ListRentActivity.class).setup().get();
        AbsListView rows = waitForRows(rent);
        assertTrue(BackendRule.waitUntil(() -> ids(rows).size() == 20, 10000));
        // The next page is requested here and is still pending when the refresh below fires.
        scrollToEnd(rows);
        // The refresh listener is a private field, so it is read by reflection; get(rows) needs
        // rows to be a PullToRefreshWhiteHeaderListView.
        Field pull = PullToRefreshWhiteHeaderListView.class.getDeclaredField("refreshListener");
        pull.setAccessible(true);
        ((PullToRefreshWhiteHeaderListView.OnRefreshListener) pull.get(rows)).onRefresh();
        // More than 20 rows means the next page was appended to the first page, and the refresh
        // did not reset the list.
        assertTrue(BackendRule.waitUntil(() -> ids(rows).size() > 20, 10000));
    }

    /**
     * 生活页的“汽车交易”打开汽车列表：价格选“5k-10k”只列这个价位的车，选“>30k”（上不封顶）一辆也没有；
     * 生活页的美食入口打开商家列表，选“认证商家”只列认证过的（STATUS 2）
     */
    @Test
    public void carPriceRangeAndCertifiedShopsNarrowTheirLists() throws Exception {
        FragmentActivity main = (FragmentActivity) (launched = BackendRule.launchFromLauncher()).get();
        View page = fragment(main, ThirdFragment.class).getView();
        ((View) shownText(page, "汽车交易").getParent()).performClick();
        // Takes the car list page that the click on the parent of the "汽车交易" label started.
        Activity cars = AccountFlows.next(main, ListAutomobileActivity.class).get();
        AbsListView rows = waitForRows(cars);
        choose(cars, "全部", "5k-10k");
        // Bounds are inclusive: a price of exactly 5000 or 10000 passes, while 4999 fails.
        assertTrue(BackendRule.waitUntil(() -> !ids(rows).isEmpty() && allBetween(rows, 4, "PRICE", 5000, 10000), 10000));
        choose(cars, "5k-10k", ">30k");
        // The open-ended band must yield no data rows, and some adapter row, such as the footer,
        // must show the end-of-list text.
        assertTrue(BackendRule.waitUntil(() -> ids(rows).isEmpty() && shows(rows, "暂无更多"), 10000));

        // page is still the life tab's view from the launched main activity, so its food entry can
        // be clicked after the car list.
        page.findViewById(R.id.ll_index_food).performClick();
        Activity food = AccountFlows.next(main, ListFoodActivity.class).get();
        AbsListView shops = waitForRows(food);
        // The list must hold more than one shop before filtering, so the filter has something to
        // narrow.
        assertTrue(ids(shops).size() > 1);
        choose(food, "全部商家", "认证商家");
        assertTrue(BackendRule.waitUntil(() -> !ids(shops).isEmpty() && all(shops, 5, "STATUS", 2), 10000));
    }

    // ---------------- 步骤 ----------------

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked; a caller expecting the wrong activity type fails with
        // ClassCastException where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its views exist when it
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * 点列表（或格子）里 id 为 itemId 的那行，返回它打开的页面的 Intent
     */
    private static Intent click(Activity host, AbsListView rows, long itemId) {
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == itemId) {
                rows.performItemClick(adapter.getView(i, null, rows), i, itemId);
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(host).getNextStartedActivity();
            }
        }
        throw new AssertionError("没有 id 为 " + itemId + " 的行");
    }

    /**
     * 点显示 text 的那一格（分类格子、下拉面板的一项），返回它打开的页面的 Intent（没打开时 null）
     */
    private static Intent clickText(Activity host, AbsListView cells, String text) {
        // Each cell is inflated fresh and searched for an exact text match; the first matching
        // cell is clicked.
        for (int i = 0; i < cells.getAdapter().getCount(); i++) {
            View cell = cells.getAdapter().getView(i, null, cells);
            if (hasText(cell, text)) {
                cells.performItemClick(cell, i, cells.getAdapter().getItemId(i));
                // Running the main looper's queued work lets a posted startActivity be recorded
                // before it is read.
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity consumes the recorded intent and returns null if the
                // click started nothing.
                return shadowOf(host).getNextStartedActivity();
            }
        }
        throw new AssertionError("没有显示 " + text + " 的格子");
    }

    /**
     * 列表里数据行（去掉头尾）的 id
     */
    private static List<Long> ids(AbsListView rows) {
        List<Long> ids = new ArrayList<>();
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // HeaderViewListAdapter reports -1 for header and footer positions, so only positive
            // ids count as data rows; a row with id 0 would also be dropped.
            if (adapter.getItemId(i) > 0) {
                ids.add(adapter.getItemId(i));
            }
        }
        return ids;
    }

    static AbsListView waitForRows(Activity activity) {
        // The one-element array lets the lambda hand the found list back to this method.
        AbsListView[] found = new AbsListView[1];
        // The result of waitUntil is ignored, so after a 10 s timeout this method returns null
        // instead of failing.
        BackendRule.waitUntil(() -> (found[0] = listWithRows(activity.getWindow().getDecorView())) != null, 10000);
        return found[0];
    }

    private static AbsListView listWithRows(View view) {
        // Only a visible list counts, and the header wrapper is unwrapped, so a list holding
        // nothing but a header or footer is skipped.
        if (view instanceof AbsListView && view.isShown()) {
            ListAdapter adapter = ((AbsListView) view).getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter != null && adapter.getCount() > 0) {
                return (AbsListView) view;
            }
        }
        // Children are searched depth-first in order, and the first populated list wins.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AbsListView list = listWithRows(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    static boolean hasText(View view, String text) {
        // The whole text must equal the given string; a view whose text only contains it does not
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 点下拉菜单里显示 tab 的标签，再在展开的面板里点 item
     */
    private static void choose(Activity activity, String tab, String item) {
        View tabView = shownText(activity.getWindow().getDecorView(), tab);
        assertNotNull("没有标签 " + tab, tabView);
        tabView.performClick();
        // The panel opens in posted work, so the looper must be idle before the panel is searched
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView panel = shownListWith(activity.getWindow().getDecorView(), item);
        assertNotNull("面板里没有 " + item, panel);
        // The returned intent is ignored, because a filter choice reloads the same page rather
        // than starting a new one.
        clickText(activity, panel, item);
    }

    private static View shownText(View view, String text) {
        // Unlike hasText, this also requires the view to be shown, so hidden copies of a label are
        // skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AbsListView shownListWith(View view, String text) {
        if (view instanceof AbsListView && view.isShown()) {
            AbsListView list = (AbsListView) view;
            // Rows are inflated from the adapter because panel items may not have child views yet.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (hasText(list.getAdapter().getView(i, null, list), text)) {
                    return list;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AbsListView found = shownListWith(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 像手指把列表滑到底那样：一屏屏往上滚到最后一行，再告诉列表的滚动监听滚动停了
     */
    private static void scrollToEnd(AbsListView rows) throws Exception {
        // Scrolls half a screen per step, at most 100 times; an 800 px tall list moves 400 px per
        // step until the last position is visible.
        for (int i = 0; i < 100 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) {
            rows.scrollListBy(rows.getHeight() / 2);
        }
        // Fails here rather than later if 100 steps did not reach the last row.
        assertEquals(rows.getCount() - 1, rows.getLastVisiblePosition());
        // AbsListView keeps its listener in the private field mOnScrollListener; calling it with
        // SCROLL_STATE_IDLE mimics a finger lifting at the end of the list.
        Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        ((AbsListView.OnScrollListener) field.get(rows)).onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /**
     * Returns true for an empty list, which is why callers check ids(rows) is non-empty before
     * calling it.
     */
    private boolean all(AbsListView rows, int rootId, String field, int value) {
        try {
            for (long id : ids(rows)) {
                if (listing(rootId, id).get(field).getAsInt() != value) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // Reflection failures become AssertionError, which the waitUntil lambda can throw
            // without declaring it.
            throw new AssertionError(e);
        }
    }

    private boolean allBetween(AbsListView rows, int rootId, String field, double low, double high) {
        try {
            for (long id : ids(rows)) {
                double value = listing(rootId, id).get(field).getAsDouble();
                if (value < low || value > high) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(AbsListView rows, String text) {
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (hasText(adapter.getView(i, null, rows), text)) {
                return true;
            }
        }
        return false;
    }

    private boolean sortedBy(AbsListView rows, int rootId, String field) {
        try {
            // Starting at MAX_VALUE lets the first row always pass; READ_COUNT 30, 30, 12 is
            // sorted, while 12, 30 is not, because ties are allowed and rises are not.
            int last = Integer.MAX_VALUE;
            for (long id : ids(rows)) {
                int value = listing(rootId, id).get(field).getAsInt();
                if (value > last) {
                    return false;
                }
                last = value;
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first fragment of the type that already has a view; the tests in
     * NewsCommentJobsTest use it too.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("没有 " + type.getSimpleName());
    }

    /**
     * 替身里存的那条信息（生活区 LifeApi.listing）
     */
    private JsonObject listing(int rootId, long id) throws Exception {
        return listing(backend.server(), rootId, id);
    }

    /**
     * Calls the static backend.LifeApi.of(server) and then listing(rootId, id) on its result; the
     * id is narrowed to int for that call.
     */
    static JsonObject listing(SokuBackend server, int rootId, long id) throws Exception {
        Class<?> type = Class.forName("backend.LifeApi");
        Method of = type.getDeclaredMethod("of", SokuBackend.class);
        of.setAccessible(true);
        Object life = of.invoke(null, server);
        Method listing = type.getDeclaredMethod("listing", int.class, int.class);
        listing.setAccessible(true);
        JsonObject item = (JsonObject) listing.invoke(life, rootId, (int) id);
        assertNotNull("替身里没有 " + rootId + "/" + id, item);
        return item;
    }
}

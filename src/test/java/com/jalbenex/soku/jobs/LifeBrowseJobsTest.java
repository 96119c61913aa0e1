package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.DetailSpotActivity;
import com.jalbenex.soku.activity.ListAutomobileActivity;
import com.jalbenex.soku.activity.ListCategoryActivity;
import com.jalbenex.soku.activity.ListDiscountActivity;
import com.jalbenex.soku.activity.ListEventActivity;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.ListForRentActivity;
import com.jalbenex.soku.activity.ListJobActivity;
import com.jalbenex.soku.activity.ListRecuritActivity;
import com.jalbenex.soku.activity.ListRentActivity;
import com.jalbenex.soku.activity.ListSecondhandActivity;
import com.jalbenex.soku.activity.ListServiceActivity;
import com.jalbenex.soku.activity.ListSportActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 各类生活信息的列表和详情（共用的分类、列表、详情接口按 rootid 通用）：每类列表列出信息，点第一条打开它的详情页，
 * 详情页显示这条信息的标题。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class LifeBrowseJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyListingKindListsAndOpensItsDetail() throws Exception {
        List<String> failures = new ArrayList<>();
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
            String name = ((Class<?>) kind[1]).getSimpleName();
            try {
                @SuppressWarnings("unchecked")
                Activity list = Robolectric.buildActivity((Class<Activity>) kind[1], (Intent) kind[0]).setup().get();
                AbsListView rows = LifeJobsTest.waitForRows(list);
                if (rows == null) {
                    failures.add(name + ": no rows");
                    continue;
                }
                int first = rows instanceof ListView ? ((ListView) rows).getHeaderViewsCount() : 0;
                rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
                Intent open = shadowOf(list).getNextStartedActivity();
                if (open == null) {
                    failures.add(name + ": click opened nothing");
                    continue;
                }
                int root = open.getIntExtra("rootid", 0);
                int id = open.getIntExtra("id", 0);
                String title = LifeJobsTest.listing(backend.server(), root, id).get("TITLE").getAsString();
                @SuppressWarnings("unchecked")
                Class<Activity> detailType = (Class<Activity>) Class.forName(open.getComponent().getClassName());
                Activity detail = Robolectric.buildActivity(detailType, open).setup().get();
                boolean shown = BackendRule.waitUntil(() -> LifeJobsTest.hasText(detail.getWindow().getDecorView(), title), 10000);
                if (!shown) {
                    failures.add(name + " -> " + detailType.getSimpleName() + ": title not shown " + title);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                failures.add(name + ": " + e);
            }
        }
        // 没有列表页的两类（抢拍、交友）由搜索结果、收藏列表这样打开：extras id、rootid
        Object[][] details = {{DetailSpotActivity.class, 3, 3001}, {DetailFriendsActivity.class, 15, 15001}};
        for (Object[] each : details) {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) each[0];
            int root = (Integer) each[1];
            int id = (Integer) each[2];
            Intent open = new Intent(context, type).putExtra("id", id).putExtra("rootid", root);
            Activity detail = Robolectric.buildActivity(type, open).setup().get();
            String title = LifeJobsTest.listing(backend.server(), root, id).get("TITLE").getAsString();
            if (!BackendRule.waitUntil(() -> LifeJobsTest.hasText(detail.getWindow().getDecorView(), title), 10000)) {
                failures.add(type.getSimpleName() + ": title not shown " + title);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

}

package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.logIn;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.InterestActivity;
import com.jalbenex.soku.activity.InterestNewActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣：第一次登录后选兴趣、在"我的"页的兴趣里改，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInterestJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        AccountFlows.prepare();
    }

    @After
    public void tearDown() {
        UserManager.getInstance().logOut();
        EMClient.getInstance().logout(true);
    }

    /**
     * 新注册的云帆会员（兴趣是空的）
     */
    private static String newMember() throws Exception {
        String name = "kiwi_hobby" + System.nanoTime() % 1000000;
        AccountFlows.postForm("http://mpassport.portal.example/v1/member/register.do",
                "username", name, "password", "hobby123");
        return name;
    }

    /**
     * 兴趣新选页：点 positions 这几格的图，点确定
     */
    private static void choose(InterestNewActivity page, int... positions) {
        GridView grid = page.findViewById(R.id.gv_grid);
        for (int position : positions) {
            // Each cell is built with a null convertView, and the click goes to the listener on
            // its image, which selects that cell.
            grid.getAdapter().getView(position, null, grid).findViewById(R.id.iv_img).performClick();
        }
        page.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * 兴趣页（"我的"页那样打开）选中的兴趣名
     */
    private static List<String> shown(InterestActivity page) {
        GridView grid = page.findViewById(R.id.gv_select);
        // The grid only gets its adapter once loading is done, so this waits up to 10 s before
        // reading the names.
        assertTrue(BackendRule.waitUntil(() -> grid.getAdapter() != null, 10000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.tv_text)).getText().toString());
        }
        return names;
    }

    private static InterestActivity interestPage() {
        // Each call builds a new activity with a fixed code, so the names are read from the
        // backend afresh.
        return Robolectric.buildActivity(InterestActivity.class, Utils.getMyIntent(RuntimeEnvironment.getApplication(),
                InterestActivity.class, 120245)).setup().get();
    }

    @Test
    public void chooseHobbiesAfterTheFirstLogin() throws Exception {
        LoginActivity login = logIn(newMember(), "hobby123");
        // 兴趣是空的：登录后先去选兴趣
        InterestNewActivity choose = next(login, InterestNewActivity.class).get();
        choose(choose, 0, 2, 4);
        assertTrue(BackendRule.waitUntil(choose::isFinishing, 10000));
        assertTrue(ShadowToast.showedToast("设置成功"));

        // Positions 0, 2 and 4 are expected to show these three names, in this order.
        assertEquals(List.of("美食", "摄影", "音乐"), shown(interestPage()));
    }

    @Test
    public void editHobbiesOnTheInterestPage() throws Exception {
        LoginActivity login = logIn(newMember(), "hobby123");
        InterestNewActivity first = next(login, InterestNewActivity.class).get();
        choose(first, 0, 1, 2);
        assertTrue(BackendRule.waitUntil(first::isFinishing, 10000));

        InterestActivity page = interestPage();
        assertEquals(List.of("美食", "旅游", "摄影"), shown(page));
        page.findViewById(R.id.tv_edit).performClick();
        // 去掉"旅游"，加上未选的第一项（电影）
        GridView selected = page.findViewById(R.id.gv_select);
        // Position 1 of the selected grid is the second interest chosen above, removed through its
        // delete icon.
        selected.getAdapter().getView(1, null, selected).findViewById(R.id.iv_del).performClick();
        GridView left = page.findViewById(R.id.gv_left);
        View firstLeft = left.getAdapter().getView(0, null, left);
        // The name is read before the click, because the expected list ends with whatever the
        // first unselected cell holds.
        String added = ((TextView) firstLeft.findViewById(R.id.tv_text)).getText().toString();
        firstLeft.findViewById(R.id.iv_img).performClick();
        // ButterKnife 的点击要等主线程转一圈才收下一次
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_confirm).performClick();
        // The latest toast text serves as the failure message, showing what the page reported
        // instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(() -> ShadowToast.showedToast("修改成功"), 10000));

        // Expected order: the remaining interests in their original order, then the added one at
        // the end.
        List<String> expected = new ArrayList<>(List.of("美食", "摄影"));
        expected.add(added);
        assertEquals(expected, shown(interestPage()));
    }

    @Test
    public void fewerThanThreeHobbiesAreNotSent() throws Exception {
        LoginActivity login = logIn(newMember(), "hobby123");
        InterestNewActivity choose = next(login, InterestNewActivity.class).get();
        int served = backend.server().served();
        choose(choose, 0, 1);
        assertTrue(ShadowToast.showedToast("至少选择三项"));
        // A 300 ms pause gives a stray request time to arrive before the count is compared.
        BackendRule.waitUntil(() -> false, 300);
        assertEquals(served, backend.server().served());
    }
}

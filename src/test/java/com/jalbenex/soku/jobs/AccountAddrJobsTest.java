package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.back;
import static com.jalbenex.soku.jobs.AccountFlows.listIn;
import static com.jalbenex.soku.jobs.AccountFlows.logIn;
import static com.jalbenex.soku.jobs.AccountFlows.meTab;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static com.jalbenex.soku.jobs.AccountFlows.pick;
import static com.jalbenex.soku.jobs.AccountFlows.text;
import static com.jalbenex.soku.jobs.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailAddrActivity;
import com.jalbenex.soku.activity.SettingsAddrListActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表、新增、修改、设为默认，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAddrJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Only tests that launch from the launcher set this, so tearDown checks it for null.
     */
    private ActivityController<? extends Activity> main;

    @Before
    public void setUp() {
        AccountFlows.prepare();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        UserManager.getInstance().logOut();
        EMClient.getInstance().logout(true);
    }

    /**
     * 地址列表页，像"我的"页那样打开，等第一次取完
     */
    private static ActivityController<SettingsAddrListActivity> addressList() {
        // Built with Utils.getMyIntent and a fixed code, then taken through setup so the list
        // starts its first load.
        Intent intent = Utils.getMyIntent(RuntimeEnvironment.getApplication(), SettingsAddrListActivity.class, 120246);
        ActivityController<SettingsAddrListActivity> list = Robolectric.buildActivity(SettingsAddrListActivity.class, intent).setup();
        waitForList(list.get());
        return list;
    }

    private static void waitForList(SettingsAddrListActivity list) {
        View add = list.findViewById(R.id.tv_add);
        // The add button getting a click listener is taken as the sign that the first load has
        // finished; the test fails if that takes more than 10 s.
        assertTrue(BackendRule.waitUntil(add::hasOnClickListeners, 10000));
        // A condition that never holds turns this into a plain 300 ms pause, and its result is
        // ignored.
        BackendRule.waitUntil(() -> false, 300);
    }

    /**
     * 列表上显示的各行："姓名  称呼  电话 | 地址"
     */
    private static List<String> rows(SettingsAddrListActivity list) {
        ListView lv = list.findViewById(R.id.lv_addr);
        List<String> rows = new ArrayList<>();
        // Each row is built anew with a null convertView, so the texts come from the adapter's
        // binding rather than from views on screen.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // The name view holds name, title and phone together, so a row reads like "name  title
            // phone | region+street".
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_addr)).getText());
        }
        return rows;
    }

    /**
     * 在地址编辑页填好并选地区（奥克兰 北岸 Takapuna），点确定，等页面关掉
     */
    private static void fillAndConfirm(DetailAddrActivity detail, String name, String phone, String addr, boolean asDefault) {
        type(detail, R.id.et_name, name);
        type(detail, R.id.et_phone, phone);
        type(detail, R.id.et_addr, addr);
        // Selects the female button, which the asserted rows show as the title text between name
        // and phone.
        detail.findViewById(R.id.rb_female).performClick();
        detail.findViewById(R.id.mloca0).performClick();
        // The region dialog holds one list that is refilled level by level. pick waits for each
        // label to appear before clicking it, so the four picks must run in this order.
        ListView levels = listIn(ShadowDialog.getLatestDialog());
        pick(levels, "新西兰");
        pick(levels, "奥克兰");
        pick(levels, "北岸");
        pick(levels, "Takapuna");
        // The region field joins the last three picked levels with no separator, and the row
        // assertions rely on that exact text.
        assertTrue(BackendRule.waitUntil(() -> "奥克兰北岸Takapuna".equals(text(detail, R.id.mloca)), 5000));
        if (asDefault) {
            ((ToggleButton) detail.findViewById(R.id.tb_default)).setChecked(true);
        }
        detail.findViewById(R.id.tv_confirm).performClick();
        // The detail page finishing is taken as the save having completed.
        assertTrue(BackendRule.waitUntil(detail::isFinishing, 10000));
    }

    private static void add(ActivityController<SettingsAddrListActivity> list, String name, String phone, String addr, boolean asDefault) {
        list.get().findViewById(R.id.tv_add).performClick();
        // next reads the intent the list activity started on the click and builds the detail page
        // from it.
        fillAndConfirm(next(list.get(), DetailAddrActivity.class).get(), name, phone, addr, asDefault);
        // The list is brought back through restart and resume, as when returning from another
        // page, and waitForList then waits for its reload.
        back(list);
        waitForList(list.get());
    }

    @Test
    public void addAnAddressFromTheMeTab() {
        logIn("kiwi_lin", "kiwi2016");
        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        meTab(activity).getView().findViewById(R.id.rl_address).performClick();
        ActivityController<SettingsAddrListActivity> list = next(activity, SettingsAddrListActivity.class);
        waitForList(list.get());
        // The account may already hold addresses, so the check is made relative to this count.
        int before = rows(list.get()).size();

        add(list, "林小姐", "0211234567", "12 Hurstmere Rd", false);
        List<String> rows = rows(list.get());
        assertEquals(before + 1, rows.size());
        // When the list was empty, the new address is expected to carry the default marker before
        // the region; otherwise no marker is expected.
        assertTrue(rows.toString(), rows.contains("林小姐  女士  0211234567 | "
                + (before == 0 ? " 默认   " : "") + "奥克兰北岸Takapuna12 Hurstmere Rd"));
        assertTrue(ShadowToast.showedToast("保存成功"));
    }

    @Test
    public void editAnAddress() {
        logIn("kiwi_chen", "chen8888");
        ActivityController<SettingsAddrListActivity> list = addressList();
        add(list, "陈先生", "0229876543", "1 Queen St", false);
        int count = rows(list.get()).size();

        ListView lv = list.get().findViewById(R.id.lv_addr);
        // The address just added is expected in the last row; clicking its edit icon opens the
        // detail page.
        int last = lv.getAdapter().getCount() - 1;
        lv.getAdapter().getView(last, null, lv).findViewById(R.id.iv_edit).performClick();
        DetailAddrActivity detail = next(list.get(), DetailAddrActivity.class).get();
        // Confirms the editor was filled from the chosen row before its fields are overwritten.
        assertEquals("陈先生", text(detail, R.id.et_name));
        fillAndConfirm(detail, "陈太太", "0229876543", "2 Queen St", false);
        assertTrue(ShadowToast.showedToast("修改成功"));
        back(list);
        waitForList(list.get());

        List<String> rows = rows(list.get());
        // Editing must leave the number of rows unchanged.
        assertEquals(count, rows.size());
        assertTrue(rows.toString(), rows.get(rows.size() - 1).startsWith("陈太太  女士  0229876543 | "));
        assertTrue(rows.toString(), rows.get(rows.size() - 1).endsWith("奥克兰北岸Takapuna2 Queen St"));
    }

    @Test
    public void aNewAddressCanBecomeTheDefault() {
        logIn("kiwi_chen", "chen8888");
        ActivityController<SettingsAddrListActivity> list = addressList();
        // Two addresses are added in turn and only the second is marked as default, so the check
        // sees the default move to the newest entry.
        add(list, "陈一", "0211111111", "1 First Ave", false);
        add(list, "陈二", "0212222222", "2 Second Ave", true);
        List<String> rows = rows(list.get());
        // 默认地址排在最前、带"默认"标记，原来的默认地址不再带
        assertTrue(rows.toString(), rows.get(0).startsWith("陈二  女士  0212222222 |  默认   "));
        // From index 1 on, no row may still show the marker.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.toString(), !rows.get(i).contains("默认"));
        }
    }
}

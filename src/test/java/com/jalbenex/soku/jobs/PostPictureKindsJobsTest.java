/*
 * Publishes three kinds of post that carry pictures—a car, a business transfer and a sport
 * event—and checks that each shows up in a list and in its detail page with both pictures. The
 * login, open, pick, pickPictures, listedInTab, page, openRow, shownTexts and text steps come
 * statically from PostJobsSteps. Each test logs in, fills the add page field by field, attaches
 * two pictures, submits, then waits for the page to finish and for the success toast. The car and
 * sport tests go on through the detail's edit button and check the change is reloaded into the
 * same detail page. A last test checks that a fee with a unit in it is refused on the page.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.PostJobsSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AddAutomobileActivity;
import com.jalbenex.soku.activity.AddBusinessActivity;
import com.jalbenex.soku.activity.AddSportActivity;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.DetailBusinessActivity;
import com.jalbenex.soku.activity.DetailSportActivity;
import com.jalbenex.soku.activity.ListSecondhandActivity;
import com.jalbenex.soku.activity.PostListActivity;
import com.jalbenex.soku.fragments.PostBaseListFragment;
import com.jalbenex.soku.util.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 发布页经 https 上传图片的三类（汽车、生意转让、运动）：发布后在列表和详情里看得到，带的几张图都在。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class PostPictureKindsJobsTest {

    /**
     * The rule provides the backend double for each test and the waitQuiet used before typing on
     * the sport page.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void carPublishedWithTwoPicturesIsListedInMyPostsShownInItsDetailAndEdited() throws Exception {
        login("车主老赵");
        // System.nanoTime makes the title unique, so rows left by earlier tests on the same
        // backend cannot satisfy the list checks.
        String title = "自家代步车转让 " + System.nanoTime();
        // 汽车列表页的“发布”按钮这样打开发布页
        AddAutomobileActivity add = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddAutomobileActivity.class, 120277), AddAutomobileActivity.class);
        type(add, R.id.et_title, title);
        type(add, R.id.et_model, "卡罗拉");
        type(add, R.id.et_mile, "56000");
        type(add, R.id.et_price, "8800");
        type(add, R.id.et_mobile, "0213456789");
        pick(add, R.id.ll_year, "年份", null);
        // 品牌：向服务器要汽车的分类
        pick(add, R.id.ll_brand, "品牌", "SUV");
        pick(add, R.id.ll_cartype, "类型", null);
        // Two pictures are attached, which is why the detail's slide counter later reads 1/2.
        pickPictures(add, picture("car1.jpg"), picture("car2.jpg"));
        add.findViewById(R.id.tv_post).performClick();
        // Uploading gets 30 seconds. If the page does not finish, the failure message is the
        // latest toast, which shows what the page reported instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(add::isFinishing, 30000));
        // showedToast looks at every toast shown so far, not just the latest, so later toasts do
        // not hide the upload message.
        assertTrue(ShadowToast.showedToast("图片上传成功"));

        PostListActivity posts = open(new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class), PostListActivity.class);
        // Tab index 3 of the user's posts holds cars; the same index picks the fragment whose row
        // is opened next.
        assertTrue(listedInTab(posts, 3, title));
        PostBaseListFragment cars = page(posts, 3);
        DetailAutomobileActivity detail = openRow(posts, cars, title, DetailAutomobileActivity.class);
        // The slide counter appears only once the detail's pictures are bound, so its '1/2' text
        // is polled rather than read once.
        assertTrue(BackendRule.waitUntil(() -> shownTexts(detail.findViewById(R.id.slide_img)).contains("1/2"), 15000));
        // The brand category picked on the add page must show somewhere in the detail's view tree.
        assertTrue(LifeJobsTest.hasText(detail.getWindow().getDecorView(), "SUV"));

        // 编辑（汽车走自己的 VEditAutomobileModel）：详情页的“编辑”带着原帖打开发布页，改标题后保存，详情重新加载
        String edited = "自家代步车降价转让 " + System.nanoTime();
        detail.findViewById(R.id.medit).performClick();
        // The edit intent carries the original post, so the add page opens prefilled.
        AddAutomobileActivity edit = open(shadowOf(detail).getNextStartedActivity(), AddAutomobileActivity.class);
        assertEquals(title, text(edit, R.id.et_title));
        // The mileage typed as 56000 comes back as '56000公里', so the prefill shows the stored
        // number with its unit appended.
        assertEquals("56000公里", text(edit, R.id.et_mile));
        type(edit, R.id.et_title, edited);
        edit.findViewById(R.id.tv_post).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(edit::isFinishing, 15000));
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The detail page is the same instance opened before the edit. Its title is polled because
        // it reloads only after the edit page finishes.
        assertTrue(BackendRule.waitUntil(() -> edited.equals(text(detail, R.id.tv_title)), 15000));
        assertTrue(LifeJobsTest.hasText(detail.getWindow().getDecorView(), "SUV"));
        // Pictures must still be there after an edit that changed only the title.
        assertTrue(shownTexts(detail.findViewById(R.id.slide_img)).contains("1/2"));
    }

    @Test
    public void businessPublishedWithTwoPicturesIsListedAndShownInItsDetail() throws Exception {
        login("老板老钱");
        String title = "奶茶店整体转让 " + System.nanoTime();
        // 生意转让列表页（ListSecondhandActivity，rootid 17）的“发布”按钮这样打开发布页
        AddBusinessActivity add = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddBusinessActivity.class, 120277), AddBusinessActivity.class);
        type(add, R.id.et_title, title);
        type(add, R.id.et_company, "街角奶茶");
        type(add, R.id.et_price, "45000");
        type(add, R.id.et_desc, "客流稳定，设备齐全");
        type(add, R.id.et_mail, "boss@mail.example");
        type(add, R.id.et_mobile, "0215550000");
        pick(add, R.id.ll_type, null, "生意转让");
        pick(add, R.id.ll_location, "地区", null);
        pickPictures(add, picture("biz1.jpg"), picture("biz2.jpg"));
        add.findViewById(R.id.tv_post).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(add::isFinishing, 30000));
        assertTrue(ShadowToast.showedToast("图片上传成功"));

        // 生意转让列表：新发布的在最前，点开详情
        ListSecondhandActivity list = open(new Intent(RuntimeEnvironment.getApplication(), ListSecondhandActivity.class).putExtra("rootid", 17), ListSecondhandActivity.class);
        // waitForRows from LifeJobsTest returns the list once it has rows.
        AbsListView rows = LifeJobsTest.waitForRows(list);
        assertTrue(LifeJobsTest.hasText(rows, title));
        // For a ListView the first data row comes after its headers; any other AbsListView has no
        // header count, so 0 is used. hasText only proves the title is somewhere in the list, so
        // opening the first row relies on the newest post coming first.
        int first = rows instanceof android.widget.ListView ? ((android.widget.ListView) rows).getHeaderViewsCount() : 0;
        // performItemClick needs a row view, the position and the adapter's id for it. The view is
        // inflated with a null convert view.
        rows.performItemClick(rows.getAdapter().getView(first, null, rows), first, rows.getAdapter().getItemId(first));
        DetailBusinessActivity detail = open(shadowOf(list).getNextStartedActivity(), DetailBusinessActivity.class);
        // The title is polled because the detail loads it from the server after opening.
        assertTrue(BackendRule.waitUntil(() -> title.equals(text(detail, R.id.tv_title)), 15000));
        assertTrue(shownTexts(detail.findViewById(R.id.slide_img)).contains("1/2"));
    }

    @Test
    public void sportEventPublishedWithTwoPicturesIsListedInMyPostsAndShownInItsDetail() throws Exception {
        // 客服认证过的组织者（seed-shop.json 的 organisers）才能发布活动
        login("kiwi_lin");
        String title = "周末徒步 " + System.nanoTime();
        // 运动列表页的“发布”按钮这样打开发布页
        AddSportActivity add = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddSportActivity.class, 120277), AddSportActivity.class);
        // The sport add page talks to the backend when it opens; a user without organiser status
        // gets a dialog. Waiting for quiet lets that settle before the fields are filled.
        assertTrue(backend.waitQuiet(300, 10000));
        type(add, R.id.mtitle, title);
        type(add, R.id.maddre, "海滨步道入口");
        type(add, R.id.mnum, "20");
        type(add, R.id.mdesc, "自带饮水");
        type(add, R.id.mphone, "0217778888");
        type(add, R.id.mthing, "登山杖");
        pick(add, R.id.mtype0, "类型", "户外运动");
        pick(add, R.id.mloca0, "地区", null);
        // 开始前十天以上的活动才能编辑
        pickDate(add, R.id.mstart0, 20);
        pickDate(add, R.id.mend0, 22);
        pickPictures(add, picture("sport1.jpg"), picture("sport2.jpg"));
        // ButterKnife 的防连点：上一次点击后主线程转一轮才收下一次
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.mpost).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(add::isFinishing, 30000));
        assertTrue(ShadowToast.showedToast("发布成功"));

        PostListActivity posts = open(new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class), PostListActivity.class);
        // Tab index 10 of the user's posts holds sport events.
        assertTrue(listedInTab(posts, 10, title));
        PostBaseListFragment sports = page(posts, 10);
        DetailSportActivity detail = openRow(posts, sports, title, DetailSportActivity.class);
        assertTrue(shownTexts(detail.findViewById(R.id.slide_img)).contains("1/2"));
        assertTrue(LifeJobsTest.hasText(detail.getWindow().getDecorView(), "海滨步道入口"));
        // The item typed into mthing must come back unchanged on the detail page.
        assertEquals("登山杖", text(detail, R.id.mthing));

        // 编辑：开始日期提前一天，发布页收下它，保存后详情显示新的日期
        detail.findViewById(R.id.medit).performClick();
        AddSportActivity edit = open(shadowOf(detail).getNextStartedActivity(), AddSportActivity.class);
        // The edit page also queries the backend on open, so the test waits for quiet before
        // picking the date.
        assertTrue(backend.waitQuiet(300, 10000));
        // %tF formats the returned Calendar as year-month-day. This is the date the start field
        // must now begin with.
        String start = String.format("%tF", pickDate(edit, R.id.mstart0, 19));
        // The start field carries more than the date, so only its prefix is compared.
        assertTrue(text(edit, R.id.mstart).startsWith(start));
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.mpost).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(edit::isFinishing, 30000));
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The same detail instance reloads after the edit page finishes, so its date is polled
        // until it starts with the new start date.
        assertTrue(BackendRule.waitUntil(() -> text(detail, R.id.mdate).startsWith(start), 15000));
    }

    @Test
    public void sportFeeThatIsNotANumberIsRefusedOnThePage() throws Exception {
        login("kiwi_lin");
        AddSportActivity add = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddSportActivity.class, 120277), AddSportActivity.class);
        assertTrue(backend.waitQuiet(300, 10000));
        type(add, R.id.mtitle, "周末骑行");
        type(add, R.id.maddre, "海滨步道入口");
        type(add, R.id.mnum, "20");
        pick(add, R.id.mtype0, "类型", "户外运动");
        pick(add, R.id.mloca0, "地区", null);
        pickDate(add, R.id.mstart0, 20);
        pickDate(add, R.id.mend0, 22);
        // 收费活动：费用里带了单位
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.munfree).performClick();
        // '30元' is not a plain number. The page must refuse the fee rather than send it.
        type(add, R.id.mmoney, "30元");
        type(add, R.id.morder, "10");
        // Each idle before a click lets the previous click's handling finish, so the next click is
        // not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.mpost).performClick();
        // Idling once more runs whatever the submit posted to the main thread, including the
        // toast, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请填写活动费用"));
        // The page staying open shows the post was not accepted.
        assertFalse(add.isFinishing());
    }

    /**
     * The text is set directly on the EditText, without key events, so no IME or key listener is
     * involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * 点时间栏打开日期框，选 days 天后，点“确定”；返回选的那天
     */
    private static java.util.Calendar pickDate(Activity add, int field, int days) {
        // Idling first releases any earlier click, so the field's click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(field).performClick();
        // The field opens a dialog, and the most recently shown dialog is taken to be it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The day comes from the device clock plus the given days, and Calendar.add rolls into the
        // next month. For example, the 25th of a 31-day month plus 20 days gives the 14th of the
        // next month.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, days);
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        // DatePicker and Calendar both count months from zero, so MONTH passes through unchanged.
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // The confirm button is found by its exact visible text through the String overload of
        // find.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        // The chosen Calendar is returned, so callers can format the expected date from the same
        // value.
        return day;
    }

    /**
     * A depth-first search that returns the first view of the given type, the root included. It
     * returns null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first search, matching a TextView whose whole text equals the given text. The
     * first match in tree order wins.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * End-to-end tests of publishing rent posts and managing them in My Posts, with the test backend
 * running. Each test signs in, publishes through PostJobsSteps, then opens PostListActivity and
 * switches tabs to find the post. Titles end with System.nanoTime(), so they match only posts from
 * the current test. Later steps rely on earlier ones: edits and withdrawals act on the post just
 * published, and polishing relies on both posts having been moved back a day.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalbenex.soku.jobs.PostJobsSteps.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AddRentActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.PostListActivity;
import com.jalbenex.soku.fragments.PostBaseListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * 发布信息和管理自己的发布：从发布页发出、带图片上传，在“我的发布”里按类别列出。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class PostJobsTest {

    /**
     * BackendRule supplies the backend each test talks to and is also used directly to wait for it
     * to go quiet.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void publishedRentWithThreePicturesIsListedInMyPostsAndShownInItsDetail() throws Exception {
        login("租客小王");
        String title = "市中心两房出租 " + System.nanoTime();
        // 第一张随发布请求上传（主图），其余两张在一次批量上传里
        publishRent(title, picture("a.jpg"), picture("b.jpg"), picture("c.jpg"));
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertTrue(ShadowToast.showedToast("图片上传成功"));

        // 我的页的“我的发布”：先是“全部”，再从标题的下拉里选“租房”
        PostListActivity posts = open(new Intent(context, PostListActivity.class), PostListActivity.class);
        // Tab 0 lists every category, so the new post should appear there before the rent tab is
        // chosen.
        PostBaseListFragment all = page(posts, 0);
        assertTrue(BackendRule.waitUntil(() -> listed(all).contains(title), 15000));
        chooseTab(posts, 1);
        assertEquals("租房", ((TextView) posts.findViewById(R.id.mtitletv)).getText().toString());
        PostBaseListFragment rent = page(posts, 1);
        assertTrue(BackendRule.waitUntil(() -> listed(rent).contains(title), 15000));

        // 点这一行打开详情：标题、类型、价格和三张图
        DetailRentActivity detail = openRow(posts, rent, title, DetailRentActivity.class);
        // The type and price come from fillRent, which chooses 整租 and enters 350; the detail page
        // appends /周 to the price.
        assertEquals("整租", text(detail, R.id.tv_type));
        assertEquals("350/周", text(detail, R.id.tv_price));
        assertEquals("近地铁，家具齐全", text(detail, R.id.tv_desc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.medit).getVisibility());
        // The slide indicator reads 1/3 because three pictures were uploaded.
        assertTrue(shownTexts(detail.findViewById(R.id.slide_img)).contains("1/3"));
        // 替身存下了上传的每一张（压缩过的 JPEG），图片地址回的就是它
        Field images = DetailRentActivity.class.getDeclaredField("images");
        images.setAccessible(true);
        for (String url : (String[]) images.get(detail)) {
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                // Each address must return JPEG data: its first two bytes combine as (0xFF << 8) |
                // 0xD8 = 0xFFD8.
                assertEquals(0xFFD8, (in.read() << 8) | in.read());
            }
        }
    }

    @Test
    public void rentEditedAndWithdrawnFromItsDetailFollowsInMyPosts() throws Exception {
        login("房东老李");
        String title = "海景单间 " + System.nanoTime();
        String edited = "海景单间（已降价）" + System.nanoTime();
        publishRent(title, picture("c.jpg"));

        PostListActivity posts = open(new Intent(context, PostListActivity.class), PostListActivity.class);
        assertTrue(listedInTab(posts, 1, title));
        PostBaseListFragment rent = page(posts, 1);
        DetailRentActivity detail = openRow(posts, rent, title, DetailRentActivity.class);

        // 编辑：详情页的“编辑”带着原帖打开发布页，改标题和价格后保存
        detail.findViewById(R.id.medit).performClick();
        // The edit screen is built from the intent the detail page recorded, so it opens with the
        // original post.
        AddRentActivity edit = open(shadowOf(detail).getNextStartedActivity(), AddRentActivity.class);
        assertEquals("保存", text(edit, R.id.tv_post));
        assertEquals(title, text(edit, R.id.et_title));
        ((EditText) edit.findViewById(R.id.et_title)).setText(edited);
        ((EditText) edit.findViewById(R.id.et_price)).setText("300");
        edit.findViewById(R.id.tv_post).performClick();
        assertTrue(BackendRule.waitUntil(edit::isFinishing, 15000));
        assertTrue(ShadowToast.showedToast("修改成功"));
        // 详情页收到 EBDetailPost 重新加载
        assertTrue(BackendRule.waitUntil(() -> edited.equals(text(detail, R.id.tv_title)), 15000));
        assertEquals("300/周", text(detail, R.id.tv_price));

        // 撤回：“删除本贴”，确认
        assertEquals("删除本贴", text(detail, R.id.tv_contact));
        detail.findViewById(R.id.tv_contact).performClick();
        // Withdrawal needs confirmation: the positive button of the latest dialog confirms the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_alert_pos).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("删除成功"), 15000));
        assertEquals("已删除", text(detail, R.id.tv_contact));

        // 我的发布：租房一栏没有了，“已删除”一栏（status 0）里有改过的标题
        PostListActivity again = open(new Intent(context, PostListActivity.class), PostListActivity.class);
        chooseTab(again, 1);
        PostBaseListFragment rentAgain = page(again, 1);
        // A missing row cannot be waited for, so the test first waits for the backend to go quiet.
        assertTrue(backend.waitQuiet(500, 15000));
        assertFalse(listed(rentAgain).contains(edited));
        // Tab 11 is the withdrawn list; it should show the edited title and not the original.
        chooseTab(again, 11);
        PostBaseListFragment withdrawn = page(again, 11);
        assertTrue(BackendRule.waitUntil(() -> listed(withdrawn).contains(edited), 15000));
        assertFalse(listed(withdrawn).contains(title));
    }

    @Test
    public void yesterdaysRentIsPolishedToTheTopOfMyPostsOncePerDay() throws Exception {
        login("中介小张");
        String older = "老房源 " + System.nanoTime();
        String newer = "新房源 " + System.nanoTime();
        publishRent(older, picture("d.jpg"));
        publishRent(newer, picture("e.jpg"));
        // Both posts are moved back 25 hours, which makes each of them eligible for polishing.
        postedADayAgo(older, newer);

        PostListActivity posts = open(new Intent(context, PostListActivity.class), PostListActivity.class);
        chooseTab(posts, 1);
        PostBaseListFragment rent = page(posts, 1);
        assertTrue(BackendRule.waitUntil(() -> listed(rent).size() == 2, 15000));
        // Before polishing, the list is newest first: newer, then older.
        assertEquals(java.util.Arrays.asList(newer, older), listed(rent));

        // 擦亮较早的一条：成功后这一行记下擦亮时间（秒），当天不能再擦，刷新后它排到最前
        TextView polish = row(rent, older).findViewById(R.id.tv_polish);
        assertEquals("点击擦亮", polish.getText().toString());
        polish.performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("已成功擦亮"), 15000));
        // A freshly inflated row reads 今日已擦亮, so the polish state is stored on the row's data, not
        // only on the old view.
        assertEquals("今日已擦亮", ((TextView) row(rent, older).findViewById(R.id.tv_polish)).getText().toString());

        rent.refreshLayout();
        // After the refresh, the polished older post comes first and stays marked as polished
        // today.
        assertTrue(BackendRule.waitUntil(() -> listed(rent).size() == 2 && older.equals(listed(rent).get(0)), 15000));
        assertEquals("今日已擦亮", ((TextView) row(rent, older).findViewById(R.id.tv_polish)).getText().toString());
    }
}

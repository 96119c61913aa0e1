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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AddForRentActivity;
import com.jalbenex.soku.activity.AddJobActivity;
import com.jalbenex.soku.activity.AddRecuritActivity;
import com.jalbenex.soku.activity.AddRentActivity;
import com.jalbenex.soku.activity.AddSecondhandActivity;
import com.jalbenex.soku.activity.AddServiceActivity;
import com.jalbenex.soku.activity.AddSpotActivity;
import com.jalbenex.soku.activity.DetailAddrActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 其它类别的发布（各类共用同一套发布接口）和发布页自己的检查、服务器拒绝发布。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class PostKindsJobsTest {

    /**
     * The rule is applied around each test method; its server() lets a test make one endpoint
     * refuse, as the refusal test does below.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void forRentPublishedWithoutPicturesIsListedInMyPostsAndShownInItsDetail() throws Exception {
        // Both the posting below and the My Posts list read back afterwards use the user logged in
        // here.
        login("留学生小陈");
        String title = "求租学校附近单间 " + System.nanoTime();
        AddForRentActivity add = openForRent();
        fillForRent(add, title);
        add.findViewById(R.id.tv_post).performClick();
        // A successful publish closes the page, so the test waits up to 15 s for isFinishing
        // before checking the success toast.
        assertTrue(BackendRule.waitUntil(add::isFinishing, 15000));
        assertTrue(ShadowToast.showedToast("发布成功"));

        PostListActivity posts = open(new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class), PostListActivity.class);
        // Tab 2 of My Posts holds for-rent posts; page(posts, 2) gives that tab's fragment so
        // openRow can open the row with this title as a DetailForRentActivity.
        assertTrue(listedInTab(posts, 2, title));
        PostBaseListFragment forRent = page(posts, 2);
        DetailForRentActivity detail = openRow(posts, forRent, title, DetailForRentActivity.class);
        // 详情的类型一栏显示租住方式（选的第二项“合租”）
        assertEquals("合租", text(detail, R.id.tv_type));
    }

    @Test
    public void recruitAndJobSeekingPublishedWithoutPicturesAreListedInMyPosts() throws Exception {
        login("餐馆老板阿强");
        String recruit = "餐馆招厨师 " + System.nanoTime();
        String seeking = "求职文员工作 " + System.nanoTime();
        // 招聘：列表页的“发布”这样打开；邮箱格式不对时拦下
        Activity add = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddRecuritActivity.class, 120277), AddRecuritActivity.class);
        // The mail field gets a malformed address so the page's own check can be seen keeping the
        // page open.
        fill(add, R.id.et_title, recruit, R.id.et_company, "阿强餐馆", R.id.et_addr, "皇后街 12 号", R.id.et_salary, "25.5",
                R.id.et_mobile, "0212223334", R.id.et_mail, "not-an-email", R.id.et_desc, "熟悉中餐");
        pick(add, R.id.rl_position, "地区", null);
        pick(add, R.id.rl_job, "职位", "技术工人");
        pick(add, R.id.rl_salarytype, "薪资类型", null);
        pick(add, R.id.rl_type, "工作性质", null);
        // post idles the main looper first, so the picks above are applied before the click.
        post(add);
        // The mail check shows its toast and leaves the page open, which the next line confirms.
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("邮箱格式错误"), 15000));
        assertFalse(add.isFinishing());
        // Only the mail field is corrected; every other field and pick stays as filled, and the
        // second post is expected to close the page.
        fill(add, R.id.et_mail, "chef@aqiang.example");
        post(add);
        assertTrue(BackendRule.waitUntil(add::isFinishing, 15000));

        // 求职：没有图片
        Activity job = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddJobActivity.class, 999999), AddJobActivity.class);
        fill(job, R.id.et_title, seeking, R.id.et_major, "会计", R.id.et_time, "周一至周五", R.id.et_mobile, "0215556667",
                R.id.et_desc, "有两年经验");
        pick(job, R.id.rl_job, "职位", "求职兼职");
        pick(job, R.id.rl_edu, "学历", null);
        pick(job, R.id.rl_position, "地区", null);
        post(job);
        assertTrue(BackendRule.waitUntil(job::isFinishing, 15000));
        // Only the job post's success toast is checked; the recruit post's success was shown by
        // its page finishing.
        assertTrue(ShadowToast.showedToast("发布成功"));

        PostListActivity posts = open(new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class), PostListActivity.class);
        // Recruit posts are in tab 4 and job-seeking posts in tab 5 of the same My Posts page.
        assertTrue(listedInTab(posts, 4, recruit));
        assertTrue(listedInTab(posts, 5, seeking));
        // 薪资可填两位小数，详情照样读得出（服务器存整数）
        DetailRecuritActivity mine = openRow(posts, page(posts, 4), recruit, DetailRecuritActivity.class);
        // 删掉这条招聘再打开：已删除，不再给擦亮（先于求职的详情：详情页共用静态的 itemId）
        shadowOf(Looper.getMainLooper()).idle();
        // On the poster's own detail, tv_contact followed by the positive button of the latest
        // dialog deletes the post, as the 删除成功 toast then shows.
        mine.findViewById(R.id.tv_contact).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ios_alert_pos).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("删除成功"), 15000));
        // Reopening with the same intent builds a fresh detail; tv_contact reading 已删除 there shows
        // the deletion reached the server.
        DetailRecuritActivity deleted = open(mine.getIntent(), DetailRecuritActivity.class);
        assertTrue(BackendRule.waitUntil(() -> "已删除".equals(text(deleted, R.id.tv_contact)), 15000));
        assertEquals(View.GONE, deleted.findViewById(R.id.ll_polish).getVisibility());
        DetailJobActivity detail = openRow(posts, page(posts, 5), seeking, DetailJobActivity.class);
        // hasText scans the whole decor view, so the job category picked earlier (求职兼职) is found
        // wherever the detail shows it.
        assertTrue(LifeJobsTest.hasText(detail.getWindow().getDecorView(), "求职兼职"));
    }

    @Test
    public void secondhandServiceAndSpotPublishedWithOnePictureAreListedInMyPosts() throws Exception {
        login("热心街坊小林");
        String secondhand = "九成新电饭煲 " + System.nanoTime();
        String service = "中英翻译 " + System.nanoTime();
        String spot = "海边日落 " + System.nanoTime();
        // Each of the three pages here gets one picture before posting, and their waits are 30 s
        // instead of the 15 s used elsewhere.
        Activity used = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddSecondhandActivity.class, 120277), AddSecondhandActivity.class);
        fill(used, R.id.et_title, secondhand, R.id.et_price, "30", R.id.et_mobile, "0211112223", R.id.et_wechat, "wx_lin",
                R.id.et_desc, "搬家出");
        pick(used, R.id.rl_cat, "分类", "家具家电");
        pick(used, R.id.rl_type, "类型", null);
        pick(used, R.id.rl_location, "地区", null);
        // 打开图片选择页不选就返回：“添加图片”格子还在
        GridView grid = used.findViewById(R.id.gv_grid);
        // getView(0) builds the grid's first cell, the add-picture cell, and clicking its image
        // starts the picture picker for a result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img).performClick();
        // The started request is answered with RESULT_CANCELED and no data, as if the user backed
        // out of the picker.
        shadowOf(used).receiveResult(shadowOf(used).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A count of 1 means no picture was added and only the add cell remains.
        assertEquals(1, grid.getAdapter().getCount());
        pickPictures(used, picture("cooker.jpg"));
        post(used);
        // The latest toast is the assertion message, so a refused or failed upload reports its
        // reason instead of a bare failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(used::isFinishing, 30000));

        // 服务：图片必填，没加图片时拦下
        Activity serve = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddServiceActivity.class, 999999), AddServiceActivity.class);
        fill(serve, R.id.et_title, service, R.id.et_name, "小林翻译", R.id.et_mobile, "0213334445", R.id.et_wechat, "wx_lin",
                R.id.et_desc, "证件、合同");
        pick(serve, R.id.rl_type, null, "翻译");
        pick(serve, R.id.rl_location, "地区", null);
        // Posting with no picture must be stopped by the page itself, leaving it open for the
        // retry below.
        post(serve);
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("至少上传一张图片"), 15000));
        assertFalse(serve.isFinishing());
        pickPictures(serve, picture("desk.jpg"));
        post(serve);
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(serve::isFinishing, 30000));

        // The spot page is opened with a plain Intent, without the extra that Utils.getMyIntent
        // gives the other Add pages.
        Activity boom = open(new Intent(RuntimeEnvironment.getApplication(), AddSpotActivity.class), AddSpotActivity.class);
        fill(boom, R.id.et_title, spot, R.id.et_addr, "使命湾", R.id.et_mobile, "0214445556", R.id.et_desc, "傍晚很美");
        pick(boom, R.id.rl_type, null, "今日抢拍");
        pick(boom, R.id.rl_location, "地区", null);
        pickPictures(boom, picture("sunset.jpg"));
        post(boom);
        assertTrue(ShadowToast.getTextOfLatestToast(), BackendRule.waitUntil(boom::isFinishing, 30000));

        PostListActivity posts = open(new Intent(RuntimeEnvironment.getApplication(), PostListActivity.class), PostListActivity.class);
        // Tabs 6, 7 and 9 hold the secondhand, service and spot posts.
        assertTrue(listedInTab(posts, 6, secondhand));
        assertTrue(listedInTab(posts, 7, service));
        assertTrue(listedInTab(posts, 9, spot));
        // 看点的行不带点击（ListPostSpotAdapter、ListPostAllAdapter 都不设），详情从二手这一行打开
        DetailSecondhandActivity detail = openRow(posts, page(posts, 6), secondhand, DetailSecondhandActivity.class);
        // The category 家具家电 picked on the secondhand page must appear in its detail.
        assertTrue(LifeJobsTest.hasText(detail.getWindow().getDecorView(), "家具家电"));
    }

    @Test
    public void publishFormsCheckTheirFieldsAndShowTheServersRefusal() throws Exception {
        login("新用户小刘");

        // 租房：没填标题、没加图片都在发布页里拦下，页面不关
        AddRentActivity rent = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddRentActivity.class, 120277), AddRentActivity.class);
        // Clicking post on the untouched rent page must first report the missing title.
        rent.findViewById(R.id.tv_post).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("请填写标题"), 15000));
        // fillRent fills the remaining fields, including a price of 350 that the next lines
        // extend.
        fillRent(rent, "没有图片的房源");
        // 价格最多两位小数：逐字输入“.555”，第三位收不下
        EditText price = rent.findViewById(R.id.et_price);
        // Characters are appended one by one so the price filter sees each edit: "350" becomes
        // "350.", "350.5", "350.55", and the last '5' would make three decimals and is dropped.
        for (char c : ".555".toCharArray()) {
            price.getText().append(c);
        }
        assertEquals("350.55", price.getText().toString());
        rent.findViewById(R.id.tv_post).performClick();
        // With the title now filled, the next check to fail is the missing picture.
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("至少上传一张图片"), 15000));
        assertFalse(rent.isFinishing());
        // The post button is enabled after this refusal, so the user can add a picture and post
        // again.
        assertTrue(rent.findViewById(R.id.tv_post).isEnabled());

        // 求租：电话太短
        AddForRentActivity forRent = openForRent();
        // fillForRent leaves a valid form; only the phone is then replaced with three digits,
        // below the five the page asks for.
        fillForRent(forRent, "求租一室");
        ((EditText) forRent.findViewById(R.id.et_mobile)).setText("123");
        forRent.findViewById(R.id.tv_post).performClick();
        // The phone check runs before any request is sent, so its toast is asserted at once
        // without waitUntil.
        assertTrue(ShadowToast.showedToast("请填写电话，不少于5位"));

        // 服务器拒绝发布：提示服务器的话，页面不关，可以再发
        String refusal = "发布通道维护中，请稍后再试";
        backend.server().refuse("/sk/publish/pubRent.do", refusal);
        ((EditText) forRent.findViewById(R.id.et_mobile)).setText("0217654321");
        // The new phone number is flushed through the main looper before posting, so the page
        // posts with the valid number.
        shadowOf(Looper.getMainLooper()).idle();
        forRent.findViewById(R.id.tv_post).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast(refusal), 15000));
        // The page shows both the server's message and its own 发布失败 toast, and stays open with the
        // button enabled.
        assertTrue(ShadowToast.showedToast("发布失败"));
        assertFalse(forRent.isFinishing());
        assertTrue(forRent.findViewById(R.id.tv_post).isEnabled());
    }

    @Test
    public void theDailyPostLimitRefusesOneMorePost() throws Exception {
        login("勤快的小周");
        // postLimit gives the daily limit; the loop publishes exactly that many for-rent posts,
        // each awaited until its page closes so every one is counted before the next.
        int limit = postLimit();
        for (int i = 1; i <= limit; i++) {
            AddForRentActivity add = openForRent();
            fillForRent(add, "求租第" + i + "条");
            add.findViewById(R.id.tv_post).performClick();
            assertTrue(BackendRule.waitUntil(add::isFinishing, 15000));
        }
        // One post past the limit is refused with a toast naming the limit; for a limit of 3 it
        // reads 今天已发布3条信息，明天再来吧, and the page stays open.
        AddForRentActivity oneMore = openForRent();
        fillForRent(oneMore, "再发一条");
        oneMore.findViewById(R.id.tv_post).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("今天已发布" + limit + "条信息，明天再来吧"), 15000));
        assertFalse(oneMore.isFinishing());
    }

    @Test
    public void anAddressIsPickedLevelByLevelInTheAddressSelector() throws Exception {
        login("收件人小吴");
        // 地址列表页的“新增地址”这样打开地址页
        DetailAddrActivity addr = open(DetailAddrActivity.getIntentToMe(RuntimeEnvironment.getApplication(), null, 0), DetailAddrActivity.class);
        // mloca0 opens the area selector dialog, which is taken from ShadowDialog as the latest
        // one shown.
        addr.findViewById(R.id.mloca0).performClick();
        Dialog selector = ShadowDialog.getLatestDialog();
        assertTrue(selector.isShowing());
        List<String> picked = new ArrayList<>();
        // 每一级等服务器的地区列表到了，选第一项，直到选择框关闭
        for (int level = 0; level < 5 && selector.isShowing(); level++) {
            // The list is looked up again on each level. At most five levels are tried, and the
            // dialog closing ends the loop early.
            ListView list = findList(selector.getWindow().getDecorView());
            int before = picked.size();
            // Waits until either the dialog closed after the last level or the current level's
            // list from the server has at least one row.
            assertTrue(BackendRule.waitUntil(() -> !selector.isShowing() || list.getAdapter() != null && list.getAdapter().getCount() > 0, 15000));
            if (!selector.isShowing()) {
                break;
            }
            // Row 0 is built through the adapter, its text recorded and then clicked as a user
            // would; idling runs the click's effects so the next level or the closing is visible.
            View first = list.getAdapter().getView(0, null, list);
            picked.add(((TextView) first).getText().toString());
            list.performItemClick(first, 0, list.getAdapter().getItemId(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + 1, picked.size());
        }
        // The dialog must have closed within the five levels tried.
        assertFalse(selector.isShowing());
        String shown = text(addr, R.id.mloca);
        // At least two levels are needed because the first (the country) is left out of the shown
        // text; picked [country, province, city] gives province and city joined with no separator.
        assertTrue(picked.size() >= 2);
        // 地址栏显示选中的省、市……（国家一级不显示）
        assertEquals(String.join("", picked.subList(1, picked.size())), shown);
    }

    /**
     * 依次把文字填进各输入框：id, 文字, id, 文字……
     */
    private static void fill(Activity add, Object... idsAndTexts) {
        // Arguments come in pairs of view id (Integer) and text (String); an odd count throws
        // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) add.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    private static void post(Activity add) {
        // Idling first runs main-looper work queued by earlier fills and picks, so the click sees
        // the page's final state.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_post).performClick();
    }

    /**
     * Depth-first search from the given view; returns the first ListView met, or null when the
     * tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * 求租列表页的“发布”按钮这样打开发布页
     */
    private static AddForRentActivity openForRent() {
        return open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddForRentActivity.class, 120277), AddForRentActivity.class);
    }

    /**
     * Fills every field the for-rent page needs and chooses room type, rental way and location, so
     * the form is valid unless a test then changes a field.
     */
    private static void fillForRent(AddForRentActivity add, String title) {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_price)).setText("260");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("0219876543");
        ((EditText) add.findViewById(R.id.et_wechat)).setText("wx_student");
        ((EditText) add.findViewById(R.id.et_desc)).setText("安静，近学校");
        // 户型：向服务器要求租的分类
        add.findViewById(R.id.rl_room).performClick();
        // The room type picker starts only after the categories arrive from the server, so the
        // test waits for the started activity before choose answers it with 整租求租.
        assertTrue(BackendRule.waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null, 15000));
        choose(add, shadowOf(add).getNextStartedActivityForResult().intent, null, "整租求租");
        // The way and location pickers must start on the click itself: their intents are taken at
        // once, and a missing one fails with a NullPointerException.
        add.findViewById(R.id.rl_way).performClick();
        choose(add, shadowOf(add).getNextStartedActivityForResult().intent, "租住方式", null);
        add.findViewById(R.id.rl_location).performClick();
        choose(add, shadowOf(add).getNextStartedActivityForResult().intent, "地区", null);
    }
}

/*
 * Robolectric tests that drive the news screens against the test backend and check both what the
 * page shows and what the server recorded. They cover voting in a poll, signing up for an event
 * (including a refused second sign-up from a page opened earlier), reporting an item, marking one
 * not interesting, sending feedback, and the guest, refusal and missing-item rules. Most steps
 * wait with BackendRule.waitUntil because replies arrive asynchronously. Reopening a page
 * afterwards shows that the server, not the open screen, kept the vote, the sign-up or the
 * dislike, so each check depends on the step before it having finished.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.PostJobsSteps.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.activity.FeedbackNewsActivity;
import com.jalbenex.soku.activity.NewsReportActivity;
import com.jalbenex.soku.adapter.VotedAdpater;
import com.jalbenex.soku.entity.NewsCommonEntity;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.CheckBox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.adapter.NewsListAdapter;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.view.EnrollDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新闻：投票、举报与不感兴趣、意见反馈，以及这些操作依赖的规则（要登录、空内容、服务器拒绝）。
 */
@RunWith(RobolectricTestRunner.class)
public class NewsPollReportJobsTest extends NewsJobs {

    // ---------------- 5. 投票 ----------------

    @Test
    public void voteInAPollAndSeeTheResult() {
        FragmentActivity main = launch();
        signIn("投票小陈");
        String title = "北岸华人社区举办春节游园会";
        // The seeded title has to be listed before clickNews can find it, so the test polls for
        // it; the first feed load gets the longest wait, up to 30 seconds.
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).contains(title), 30000));
        NewsCommonActivity detail = (NewsCommonActivity) open(clickNews(main, 0, title));
        TextView pollTitle = detail.findViewById(R.id.itemtitle);
        // Once the poll question appears in itemtitle, the vote options have loaded and the
        // options list can be clicked.
        assertTrue(BackendRule.waitUntil(() -> "游园会你最想看哪个节目(多选)".contentEquals(pollTitle.getText()), 15000));

        // 选“舞狮”和“美食”，滑到底，投票
        ListView options = detail.findViewById(R.id.itemlv);
        // These clicks pass no row view and pick positions 0 and 1, the first two options, so two
        // choices are selected in the multiple-choice poll.
        options.performItemClick(null, 0, 0);
        options.performItemClick(null, 1, 1);
        ScrollView scroll = detail.findViewById(R.id.scroll_view);
        // The bottom scroll offset is the content height minus the viewport height; for content
        // 2000 px tall in an 800 px viewport, that is 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        click(detail.findViewById(R.id.itembt));

        // 结果：两个选项各多一票，按钮成了“已投票”
        TextView button = detail.findViewById(R.id.itembt);
        // The button text changes to 已投票 only after the server accepts the vote, which makes it
        // the completion signal before the results are read.
        assertTrue(BackendRule.waitUntil(() -> "已投票".contentEquals(button.getText()), 15000));
        assertTrue(ShadowToast.showedToast("投票成功"));
        List<String> result = new ArrayList<>();
        // Each option becomes title plus count, such as 舞狮13. containsAll ignores order, so the
        // test holds whatever order the adapter lists them in.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            NewsCommonEntity.VoteDetailBean.OptionBean option = (NewsCommonEntity.VoteDetailBean.OptionBean) options.getAdapter().getItem(i);
            result.add(option.getF_option_title() + option.getF_count());
        }
        assertTrue(options.getAdapter() instanceof VotedAdpater);
        assertTrue(result.toString(), result.containsAll(List.of("舞狮13", "美食9", "游戏摊位3")));

        // 再打开：服务器记得投过，直接显示结果
        NewsCommonActivity again = (NewsCommonActivity) open(NewsCommonActivity.getIntent2Me(main, 1006, 3));
        TextView againButton = again.findViewById(R.id.itembt);
        assertTrue(BackendRule.waitUntil(() -> "已投票".contentEquals(againButton.getText()), 15000));
        ListView againOptions = again.findViewById(R.id.itemlv);
        assertTrue(againOptions.getAdapter() instanceof VotedAdpater);
        // The total is compared only when the voted adapter holds exactly three options; any other
        // count gives -1 and fails. The expected sum is 13 + 9 + 3 = 25.
        assertEquals(25, ((VotedAdpater) againOptions.getAdapter()).getCount() == 3 ? total(againOptions) : -1);
    }

    // ---------------- 5. 活动报名 ----------------

    @Test
    public void signUpForAnEventArticle() {
        FragmentActivity main = launch();
        signIn("报名小林");
        String title = "北岸华人社区举办春节游园会";
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).contains(title), 30000));
        // 先开着一页，后面拿它再报一次
        NewsCommonActivity earlier = (NewsCommonActivity) open(clickNews(main, 0, title));
        NewsCommonActivity detail = (NewsCommonActivity) open(clickNews(main, 0, title));
        TextView sign = detail.findViewById(R.id.msign);
        // The sign-up button is hidden until the article has loaded, so clicking it any earlier
        // would do nothing.
        assertTrue(BackendRule.waitUntil(sign::isShown, 15000));
        assertEquals("活动", ((TextView) detail.findViewById(R.id.mtitle)).getText().toString());

        // 报名框：姓名空着不让交，填好了交，按钮成了“已报名”
        click(sign);
        // Submitting the empty form must be refused locally, with the 姓名不能为空 toast, before any
        // request goes out.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.vbt));
        assertTrue(ShadowToast.showedToast("姓名不能为空"));
        enrol("林小雨");
        assertTrue(BackendRule.waitUntil(() -> "已报名".contentEquals(sign.getText()), 15000));

        // 再打开：服务器记得报过名
        TextView again = open(clickNews(main, 0, title)).findViewById(R.id.msign);
        assertTrue(BackendRule.waitUntil(() -> "已报名".contentEquals(again.getText()), 15000));

        // 报名前开着的那页再报一次：服务器不收，页面重新载入后也是“已报名”
        TextView stale = earlier.findViewById(R.id.msign);
        assertTrue(BackendRule.waitUntil(stale::isShown, 15000));
        click(stale);
        enrol("林小雨");
        // The server refuses the duplicate with its own message. The stale page then reloads and
        // shows 已报名 too.
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("重复报名,您已报名该活动"), 15000));
        assertTrue(BackendRule.waitUntil(() -> "已报名".contentEquals(stale.getText()), 15000));
    }

    /**
     * 在打开的报名框里填上姓名、电话、邮箱并提交
     */
    private static void enrol(String name) {
        // The latest dialog must be the one that the preceding click on the sign-up button opened;
        // otherwise the first assertion fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("报名框没有打开", dialog instanceof EnrollDialog && dialog.isShowing());
        // The close control must also be reachable, so the user can always leave the form without
        // submitting.
        assertTappable(dialog.findViewById(R.id.vclose));
        ((EditText) dialog.findViewById(R.id.vname)).setText(name);
        ((EditText) dialog.findViewById(R.id.vphone)).setText("0211234567");
        ((EditText) dialog.findViewById(R.id.vemail)).setText("lin@example.com");
        // The fields are filled before this click; with an empty name, the form would be refused
        // as it was in the earlier step.
        click(dialog.findViewById(R.id.vbt));
    }

    /**
     * Adds up getF_count over every adapter item, with each item cast to OptionBean. An empty
     * adapter gives 0.
     */
    private static int total(ListView options) {
        int total = 0;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            total += ((NewsCommonEntity.VoteDetailBean.OptionBean) options.getAdapter().getItem(i)).getF_count();
        }
        return total;
    }

    // ---------------- 7. 举报、不感兴趣 ----------------

    @Test
    public void reportANewsItemAndMarkOneNotInteresting() {
        FragmentActivity main = launch();
        signIn("举报小周");
        String title = "奥克兰市中心新轻轨线路今日开工";
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).contains(title), 30000));

        // 举报：详情页的“举报”，选类型、写说明、提交，服务器收下后页面关掉
        NewsCommonActivity detail = (NewsCommonActivity) open(clickNews(main, 0, title));
        // The title appearing in tv_title marks the detail page as loaded, so the report control
        // below is live.
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 15000));
        assertTappable(detail.findViewById(R.id.ll_report));
        click(detail.findViewById(R.id.ll_report));
        // The report screen is never started by Robolectric on its own: the intent recorded on the
        // detail page is taken and built here.
        Activity report = open(shadowOf(detail).getNextStartedActivity());
        ((android.widget.RadioButton) report.findViewById(R.id.rb2)).setChecked(true);
        ((EditText) report.findViewById(R.id.met)).setText("标题党");
        click(report.findViewById(R.id.mbt));
        // The report page finishes only once the server has accepted the report, so isFinishing is
        // the success signal.
        assertTrue(BackendRule.waitUntil(report::isFinishing, 15000));
        assertTrue(ShadowToast.showedToast(report.getString(R.string.report_success)));

        // 不感兴趣：列表条目的“不感兴趣”，选原因提交，这条离开列表
        ListView list = newsList(main, 0);
        NewsListAdapter adapter = newsAdapter(list);
        // Scans the whole adapter, and a later match overwrites an earlier one. If the title were
        // missing, position would stay -1 and getView would fail.
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(((NewsFormatEntity) adapter.getItem(i)).getTitle())) {
                position = i;
            }
        }
        // A fresh row is inflated for this position, because the list may not have laid that row
        // out on screen.
        View row = adapter.getView(position, null, list);
        // 列表的适配器有意把这个按钮藏着（“暂时不展示不感兴趣了”）；点击监听是接好的
        click(row.findViewById(R.id.iv_dislike_news));
        // The not-interesting menu is a PopupWindow, so it is read from the application shadow's
        // latest popup rather than from the activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("没有弹出不感兴趣", popup);
        ((CheckBox) popup.getContentView().findViewById(R.id.nointerest_reason0)).setChecked(true);
        // The request count is recorded before submitting, so the wait below sees a new request
        // rather than earlier traffic.
        int served = backend.server().served();
        click(popup.getContentView().findViewById(R.id.nointerest_submit));
        // The item leaves the list right away on the client, before the server has answered.
        assertTrue(!titles(main, 0).contains(title));
        assertTrue(BackendRule.waitUntil(() -> backend.server().served() > served, 15000));
        // Waits for the backend to stop serving requests, so the refresh below does not overlap
        // the dislike request.
        assertTrue(backend.waitQuiet(200, 10000));

        // 下拉刷新：服务器记下了这台设备不感兴趣，新的一份里也没有它
        List<String> rest = seedTitles(0);
        rest.remove(title);
        // Holding the old adapter lets the wait tell a finished refresh, which installs a new
        // adapter, from the old list.
        android.widget.ListAdapter before = list.getAdapter();
        pullDown(list);
        assertTrue(BackendRule.waitUntil(() -> list.getAdapter() != before && titles(main, 0).equals(rest), 15000));
    }

    // ---------------- 10. 意见反馈 ----------------

    @Test
    public void sendFeedbackOnANewsItem() {
        signIn("反馈小吴");
        // The two numbers given to the intent come back below as id and rootid in the stored
        // feedback.
        Activity feedback = open(FeedbackNewsActivity.getIntentToMe(RuntimeEnvironment.getApplication(), 2003, 9));
        View submit = feedback.findViewById(R.id.tv_submit);
        // Submit stays disabled while the content is empty and becomes enabled once any text is
        // entered.
        assertTrue(!submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("文章里的地址写错了");
        assertTrue(submit.isEnabled());
        click(submit);
        assertTrue(BackendRule.waitUntil(feedback::isFinishing, 15000));
        assertTrue(ShadowToast.showedToast("提交成功"));
        // 服务器收下的反馈带着这条信息
        Map<String, String> kept = backend.server().feedbacks().get(0);
        assertEquals("9", kept.get("rootid"));
        assertEquals("2003", kept.get("id"));
    }

    // ---------------- 规则与失败 ----------------

    @Test
    public void rulesGuestsAreSentToLoginAndRefusalsAreShown() {
        // Logging out first makes every action on the detail page a guest action.
        UserManager.getInstance().logOut();
        NewsCommonActivity detail = (NewsCommonActivity) open(NewsCommonActivity.getIntent2Me(RuntimeEnvironment.getApplication(), 1002, 3));
        assertTrue(BackendRule.waitUntil(() -> "纽币兑人民币汇率本周小幅回升".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 15000));
        // 没登录：点赞、收藏、评论都去登录页
        for (int id : new int[]{R.id.ll_like, R.id.iv_focus, R.id.rl_comment}) {
            click(detail.findViewById(id));
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(com.jalbenex.soku.activity.LoginActivity.class.getName(), next.getComponent().getClassName());
        }

        // 举报被服务器拒绝：提示失败，按钮可以再点
        signIn("规则小郑");
        // From here on the server answers the report endpoint with this error message instead of
        // accepting the report.
        backend.server().refuse("/news/report.do", "举报太频繁");
        Intent reportIntent = new Intent(RuntimeEnvironment.getApplication(), NewsReportActivity.class);
        reportIntent.putExtra("news_report_id", 1002);
        Activity report = open(reportIntent);
        // The first submit, with no type chosen, must be stopped on the client with the
        // choose-a-type toast.
        click(report.findViewById(R.id.mbt));
        assertTrue(ShadowToast.showedToast(report.getString(R.string.report_choose_type)));
        ((android.widget.RadioButton) report.findViewById(R.id.rb0)).setChecked(true);
        click(report.findViewById(R.id.mbt));
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("举报太频繁"), 15000));
        // After the refusal the button is enabled again and the page stays open, so the user can
        // retry.
        assertTrue(BackendRule.waitUntil(() -> report.findViewById(R.id.mbt).isEnabled(), 5000));
        assertTrue(!report.isFinishing());

        // 不存在的新闻：详情页显示失败，可以重试
        NewsCommonActivity missing = (NewsCommonActivity) open(NewsCommonActivity.getIntent2Me(RuntimeEnvironment.getApplication(), 999999, 3));
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("这条资讯不存在或已下线"), 15000));
        TextView state = missing.findViewById(R.id.state_tv);
        // state_tv is null-checked because the detail layout might not contain that view.
        assertTrue(BackendRule.waitUntil(() -> state != null && state.isShown(), 5000));
    }
}

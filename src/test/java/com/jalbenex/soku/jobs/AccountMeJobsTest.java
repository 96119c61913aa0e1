package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.logIn;
import static com.jalbenex.soku.jobs.AccountFlows.meTab;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static com.jalbenex.soku.jobs.AccountFlows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ChatListActivity;
import com.jalbenex.soku.activity.MeAboutUsActivity;
import com.jalbenex.soku.activity.SettingsActivity;
import com.jalbenex.soku.activity.WebPageActivity;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.util.DeviceUtil;
import com.jalbenex.soku.fragments.FourthFragment;
import com.jalbenex.soku.manager.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * "我的"页：未读数、通知，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMeJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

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

    @Test
    public void aNoticeShowsAsUnreadOnTheMeTabAndInTheMessageList() {
        logIn("kiwi_lin", "kiwi2016");
        // The notice is queued for the logged-in user before the main screen is launched.
        backend.server().sendNotice(UserManager.getInstance().getUid(), "系统通知", "你的举报已处理");
        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        FourthFragment me = meTab(activity);
        TextView unread = me.getView().findViewById(R.id.tv_msg);
        // The badge only appears after the notice is fetched, hence the wait of up to 15 s.
        assertTrue(BackendRule.waitUntil(() -> unread.getVisibility() == View.VISIBLE, 15000));
        assertEquals("1", text(me, R.id.tv_msg));

        me.getView().findViewById(R.id.rl_msg).performClick();
        ChatListActivity messages = next(activity, ChatListActivity.class).get();
        ListView notices = messages.findViewById(R.id.lv_notification);
        // Waits until the list holds exactly one row, the notice sent above.
        assertTrue(BackendRule.waitUntil(() -> notices.getAdapter().getCount() == 1, 5000));
        View row = notices.getAdapter().getView(0, null, notices);
        assertEquals("系统通知", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("你的举报已处理", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // 看过就记为已读：替身不再给这条未读通知，回到"我的"页未读数不见了
        assertTrue(BackendRule.waitUntil(() -> unreadNotices() == 0, 5000));
        // Brings the main screen back through restart and resume; the badge must then turn GONE
        // within 5 s.
        AccountFlows.back(main);
        assertTrue(BackendRule.waitUntil(() -> unread.getVisibility() == View.GONE, 5000));
    }

    private static int unreadNotices() {
        try {
            // Asks for this user's notices with status 0, page 1 with up to 100 per page, using
            // the current token.
            JSONObject reply = AccountFlows.postForm("http://api.portal.example/sk/main/notify.do",
                    "token", UserManager.getInstance().getToken(), "userid", "" + UserManager.getInstance().getUid(),
                    "status", "0", "pagenumber", "1", "pagecount", "100");
            // Only a reply whose info equals 21603 has its list counted; any other reply counts as
            // zero unread.
            return reply.getInt("info") == 21603 ? reply.getJSONObject("data").getJSONArray("data").length() : 0;
        } catch (Exception e) {
            // Network and JSON errors become assertion failures, because the waitUntil lambdas
            // that call this cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void cleanTheCacheFromTheMeTab() throws Exception {
        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        // A 300 KiB file of zeros is written to the cache dir so the size label cannot read "0K",
        // and initCache then recomputes the label.
        File cached = new File(activity.getCacheDir(), "picture.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        FourthFragment me = meTab(activity);
        me.initCache();
        assertFalse("0K".equals(text(me, R.id.tv_cache)));

        me.getView().findViewById(R.id.rl_clean).performClick();
        // Clicks the dialog's vright button; the file must be gone and the label back to "0K" at
        // once, with no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.vright).performClick();
        assertFalse(cached.exists());
        assertEquals("0K", text(me, R.id.tv_cache));
    }

    @Test
    public void aboutAndTermsFromSettings() {
        logIn("kiwi_chen", "chen8888");
        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        meTab(activity).getView().findViewById(R.id.iv_setting).performClick();
        SettingsActivity settings = next(activity, SettingsActivity.class).get();
        settings.findViewById(R.id.rl_about).performClick();
        MeAboutUsActivity about = next(settings, MeAboutUsActivity.class).get();
        // The shown version must match what DeviceUtil reads for the same activity.
        assertEquals(DeviceUtil.getVersionName(about), AccountFlows.text(about, R.id.tv_versionname));

        about.findViewById(R.id.tv_terms_service).performClick();
        WebPageActivity terms = next(about, WebPageActivity.class).get();
        // The WebView is found by type in the window's view tree; Robolectric records the URL it
        // loaded.
        WebView web = AccountFlows.find(terms.getWindow().getDecorView(), WebView.class);
        assertEquals(Constant.URL_TERMS, shadowOf(web).getLastLoadedUrl());
    }
}

/*
 * Runs the account flows end to end through real activities against the backend that BackendRule
 * serves: registering in the web view, password and QQ login, automatic login at launch, and
 * logout from settings. AccountFlows supplies the shared steps that log in, follow a started
 * activity and read view text; setUp prepares them before each test. tearDown destroys any main
 * activity that was launched and signs out of both UserManager and the EMClient chat session, so
 * every test starts logged out. Results that arrive asynchronously are polled with
 * BackendRule.waitUntil under a timeout and not asserted at once.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.logIn;
import static com.jalbenex.soku.jobs.AccountFlows.meTab;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static com.jalbenex.soku.jobs.AccountFlows.postForm;
import static com.jalbenex.soku.jobs.AccountFlows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.RegistActivity;
import com.jalbenex.soku.activity.SettingsActivity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.fragments.FourthFragment;
import com.jalbenex.soku.manager.UserManager;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowWebView;

/**
 * 账户：注册、登录、启动时自动登录、"我的"页、退出，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * A fresh backend per test; backend.server() is also used to make an endpoint refuse requests.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set only by launch(). tearDown takes it through pause, stop and destroy so the activity does
     * not outlive its test.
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
        // Logging in sets up both the app user and the chat login, and the tests check both, so
        // both are ended here.
        UserManager.getInstance().logOut();
        EMClient.getInstance().logout(true);
    }

    /**
     * Starts the app the way the launcher does and keeps the controller in main so tearDown can
     * destroy it.
     */
    private FragmentActivity launch() {
        main = BackendRule.launchFromLauncher();
        return (FragmentActivity) main.get();
    }

    @Test
    public void signUpOnThePortalPageThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        login.findViewById(R.id.tv_login_regist).performClick();
        RegistActivity regist = next(login, RegistActivity.class).get();
        WebView web = regist.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        // The register page URL the activity loaded is reused below to post the form directly, the
        // way the page would.
        String registerUrl = page.getLastLoadedUrl();
        assertTrue(registerUrl.startsWith("https://mpassport.portal.example/v1/member/register.do"));

        // The clock modulo 100000 (for example, a time ending in 123456 gives suffix 23456) keeps
        // the name apart from accounts registered on earlier runs.
        String name = "kiwi_wang" + (System.currentTimeMillis() % 100000);
        JSONObject reply = postForm(registerUrl,
                "username", name, "password", "wang1234", "email", name + "@portal.example");
        // A signal of 1 marks a successful registration. Passing the reply's backurl to the page's
        // WebViewClient then acts like the page redirecting after sign-up.
        assertEquals(1, reply.getInt("signal"));
        // 注册成功，网页跳回云帆登录页：注册页提示去邮箱认证并关掉
        page.getWebViewClient().shouldOverrideUrlLoading(web, reply.getJSONObject("data").getString("backurl"));
        assertTrue(regist.isFinishing());
        assertTrue(ShadowToast.showedToast("请到邮箱认证注册信息"));

        // Logging in with the new name proves the backend kept the registration.
        logIn(name, "wang1234");
        assertEquals(name, UserManager.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void logInWithPortalAccount() {
        logIn("kiwi_lin", "kiwi2016");
        UserEntity user = UserManager.getInstance().getUserInfo();
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(user.getUid() > 1000);
        // 名字是应用账户的资料接口回的（由 update.do 从云帆资料存进去）
        assertEquals("kiwi_lin", user.getUsername());
        // The chat login is "sk_" followed by the app uid, so uid 1024 becomes sk_1024.
        assertEquals("sk_" + user.getUid(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void logInWithQqAsTheSameUserEachTime() {
        // 替身 ShareSDK：设置里给的 QQ 账号就是用户在 QQ 上授权的账号
        System.setProperty("sharesdk.QQ.userId", "qq-openid-7788");
        // These properties are set before any login page is built and cleared in finally, so later
        // tests never see them.
        System.setProperty("sharesdk.QQ.nickname", "小企鹅");
        System.setProperty("sharesdk.QQ.gender", "f");
        try {
            // The loop logs in twice. The first pass records the uid and ends both sessions; the
            // second must get the same uid, which shows one QQ openid maps to one account.
            int first = 0;
            for (int time = 0; time < 2; time++) {
                LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
                login.findViewById(R.id.ll_login_qq).performClick();
                assertTrue(BackendRule.waitUntil(login::isFinishing, 20000));
                UserEntity user = UserManager.getInstance().getUserInfo();
                assertEquals("小企鹅", user.getUsername());
                // The gender "f" set above is stored as sex 2.
                assertEquals(2, user.getSex());
                assertEquals("sk_" + user.getUid(), EMClient.getInstance().getCurrentUser());
                if (time == 0) {
                    first = user.getUid();
                    UserManager.getInstance().logOut();
                    EMClient.getInstance().logout(true);
                } else {
                    assertEquals(first, user.getUid());
                }
            }
            // 账号服务拒绝这次 QQ 登录：等待框关掉，登录页留着
            backend.server().refuse("/user/login/open.do", "暂停第三方登录");
            // The second pass of the loop is still logged in, so this logout makes the refused
            // attempt start logged out.
            UserManager.getInstance().logOut();
            LoginActivity refused = Robolectric.buildActivity(LoginActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
            refused.findViewById(R.id.ll_login_qq).performClick();
            // The latest dialog is the waiting box opened by the QQ click. Its closing marks the
            // end of the refused request, after which the login page must still be open.
            Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(waiting.isShowing());
            assertTrue(BackendRule.waitUntil(() -> !waiting.isShowing(), 10000));
            assertFalse(refused.isFinishing());
        } finally {
            System.clearProperty("sharesdk.QQ.userId");
            System.clearProperty("sharesdk.QQ.nickname");
            System.clearProperty("sharesdk.QQ.gender");
        }
    }

    @Test
    public void autoLoginAtStartRenewsTheTokenAndTheMeTabShowsTheUser() {
        logIn("kiwi_chen", "chen8888");
        String first = UserManager.getInstance().getToken();
        FragmentActivity activity = launch();
        // The token must differ from the one logIn stored and must not be empty, which proves the
        // start-up login replaced it.
        assertTrue(BackendRule.waitUntil(() -> !first.equals(UserManager.getInstance().getToken())
                && !UserManager.getInstance().getToken().isEmpty(), 15000));
        FourthFragment me = meTab(activity);
        // The me tab fills in the username asynchronously, so it is polled.
        assertTrue(BackendRule.waitUntil(() -> "kiwi_chen".equals(text(me, R.id.tv_username)), 10000));
    }

    @Test
    public void logOutFromSettings() {
        logIn("kiwi_lin", "kiwi2016");
        FragmentActivity activity = launch();
        FourthFragment me = meTab(activity);
        me.getView().findViewById(R.id.iv_setting).performClick();
        SettingsActivity settings = next(activity, SettingsActivity.class).get();
        assertEquals("kiwi_lin", AccountFlows.text(settings, R.id.tv_username));

        settings.findViewById(R.id.tv_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // vright is the confirming button of the logout dialog; the checks below run right after
        // the click.
        confirm.findViewById(R.id.vright).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // A null current chat user shows that logout also ended the EMClient session.
        assertNull(EMClient.getInstance().getCurrentUser());
        // The me tab falls back to the logged-out label once it notices the logout.
        assertTrue(BackendRule.waitUntil(() -> "点击登录".equals(text(me, R.id.tv_username)), 5000));
    }
}

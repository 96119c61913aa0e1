package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.logIn;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static com.jalbenex.soku.jobs.AccountFlows.postForm;
import static com.jalbenex.soku.jobs.AccountFlows.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.FogotPwdActivity;
import com.jalbenex.soku.activity.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * 密码：登录页的拒绝、在云帆找回密码页重设后用新密码登录，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordJobsTest {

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

    private static LoginActivity loginPage() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @Test
    public void resetALostPasswordOnThePortalPageThenLogIn() throws Exception {
        // The nanosecond suffix keeps each run's member new, and the same email is sent again in
        // the reset form below.
        String name = "kiwi_lost" + System.nanoTime() % 1000000;
        postForm("http://mpassport.portal.example/v1/member/register.do",
                "username", name, "password", "old12345", "email", name + "@portal.example");

        LoginActivity login = loginPage();
        login.findViewById(R.id.tv_login_forget_pwd).performClick();
        FogotPwdActivity find = next(login, FogotPwdActivity.class).get();
        WebView web = find.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        String findUrl = page.getLastLoadedUrl();
        // Only the prefix is compared, so any query string on the loaded URL is ignored.
        assertTrue(findUrl.startsWith("https://mpassport.portal.example/v1/member/findpwd.do"));

        JSONObject reply = postForm(findUrl,
                "username", name, "email", name + "@portal.example", "password", "new12345");
        assertEquals(1, reply.getInt("signal"));
        // After the backurl is passed to shouldOverrideUrlLoading, the page must already be
        // finishing and the toast shown, checked with no wait.
        page.getWebViewClient().shouldOverrideUrlLoading(web, reply.getJSONObject("data").getString("backurl"));
        assertTrue(find.isFinishing());
        assertTrue(ShadowToast.showedToast("密码已重设，请重新登录"));

        // Logging in with the new password must succeed and leave this member's name in the stored
        // user info.
        logIn(name, "new12345");
        assertEquals(name, UserManager.getInstance().getUserInfo().getUsername());
    }

    /**
     * 登录页的规则：没填全不能点；密码不对、没有这个用户都提示并留在登录页
     */
    @Test
    public void loginPageRefusals() {
        LoginActivity login = loginPage();
        type(login, R.id.et_login_name, "kiwi_lin");
        // With only the name filled the button stays disabled; it turns on once the password is
        // typed.
        assertFalse(login.findViewById(R.id.tv_login_btn).isEnabled());

        type(login, R.id.et_login_pwd, "wrong");
        assertTrue(login.findViewById(R.id.tv_login_btn).isEnabled());
        login.findViewById(R.id.tv_login_btn).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("用户名或密码错误"), 10000));

        // The password stays "wrong" while the name changes to one that does not exist, so the
        // second toast is the one for a missing user.
        type(login, R.id.et_login_name, "nobody_here");
        login.findViewById(R.id.tv_login_btn).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("用户不存在"), 10000));
        // After both refusals the login page stays open and no user is logged in.
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }
}

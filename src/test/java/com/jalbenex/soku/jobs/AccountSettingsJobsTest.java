/*
 * Drives the settings screen end to end against the test backend held by the BackendRule. Each
 * test signs a user in, launches the app from the launcher and opens settings from the me tab. It
 * then edits values through the settings dialogs and checks both the screen and the profile the
 * server returns. openSettings must run first in every test because it sets main, which tearDown
 * later pauses, stops and destroys before logging the user out.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.meTab;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static com.jalbenex.soku.jobs.AccountFlows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.SettingsActivity;
import com.jalbenex.soku.manager.UserManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 设置页里改昵称、性别、签名和绑定邮箱，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {

    /**
     * Gives the tests the server behind backend.server(), whose lastMail holds the mails it sent,
     * and waitQuiet, used to let startup traffic settle.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set only by openSettings, so it stays null when a test fails before launching; that is why
     * tearDown checks it.
     */
    private ActivityController<? extends Activity> main;

    @Before
    public void setUp() {
        AccountFlows.prepare();
    }

    @After
    public void tearDown() {
        // Destroying the activity in lifecycle order happens before logOut, and logOut runs even
        // when nothing was launched.
        if (main != null) {
            main.pause().stop().destroy();
        }
        UserManager.getInstance().logOut();
    }

    private SettingsActivity openSettings(String name) throws Exception {
        BackendRule.signIn(name);
        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        // waitQuiet(300, 10000) must return true before the me tab is used, so its content has
        // loaded before the settings icon is clicked.
        assertTrue(backend.waitQuiet(300, 10000));
        meTab(activity).getView().findViewById(R.id.iv_setting).performClick();
        // The settings icon click starts SettingsActivity; next builds it from that started intent
        // and the live instance is returned.
        return next(activity, SettingsActivity.class).get();
    }

    /**
     * 对话框里 id 的输入框；id 为 0 时是第一个输入框
     */
    private static EditText field(AlertDialog dialog, int id) {
        // Name and signature dialogs are read with 0, since they hold a single field; the email
        // dialog has two fields and is read by explicit ids.
        return id == 0 ? AccountFlows.find(dialog.getWindow().getDecorView(), EditText.class)
                : (EditText) dialog.findViewById(id);
    }

    private static void editAndConfirm(SettingsActivity settings, int row, String value) {
        settings.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        field(dialog, 0).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 对话框的按钮经主线程消息回调
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject userInfoOnServer() throws Exception {
        // Posts the signed-in token and uid as form fields and returns the data object; its info
        // part holds name, gender and comment, and bind holds email and email status.
        return AccountFlows.postForm("http://auth.example/user/profile/info.do",
                "token", UserManager.getInstance().getToken(), "userid", "" + UserManager.getInstance().getUid())
                .getJSONObject("data");
    }

    @Test
    public void editNameGenderAndSignature() throws Exception {
        SettingsActivity settings = openSettings("set_wu");
        // R.id.ll_user opens the nickname dialog; the wait polls up to 10 s because the name only
        // shows after the server answers.
        editAndConfirm(settings, R.id.ll_user, "吴小北");
        assertTrue(BackendRule.waitUntil(() -> "吴小北".equals(text(settings, R.id.tv_username)), 10000));
        // “我的”页马上显示新昵称
        FragmentActivity activity = (FragmentActivity) main.get();
        assertTrue(BackendRule.waitUntil(() -> "吴小北".equals(text(meTab(activity), R.id.tv_username)), 5000));

        settings.findViewById(R.id.rl_gender).performClick();
        // Item index 1 is the second gender choice, which the screen shows as 女 and the server
        // stores as GENDER 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(BackendRule.waitUntil(() -> "女".equals(text(settings, R.id.tv_gender)), 10000));

        editAndConfirm(settings, R.id.rl_signature, "周末爱爬山，也爱做饭");
        assertTrue(BackendRule.waitUntil(() -> "周末爱爬山，也爱做饭".equals(text(settings, R.id.tv_signature)), 10000));

        // Reads the server copy only after all three edits, so each edit must really have been
        // sent, not just shown on screen.
        JSONObject info = userInfoOnServer().getJSONObject("info");
        assertEquals("吴小北", info.getString("USER_NAME"));
        assertEquals(2, info.getInt("GENDER"));
        assertEquals("周末爱爬山，也爱做饭", info.getString("COMMENT"));
        // The cached user in UserManager must carry the new name as well.
        assertEquals("吴小北", UserManager.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void bindAnEmailWithTheMailedCode() throws Exception {
        SettingsActivity settings = openSettings("set_zhao");
        String mail = "zhao@mail.example";
        settings.findViewById(R.id.rl_email).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        field(dialog, R.id.et_email).setText(mail);
        dialog.findViewById(R.id.tv_send_code).performClick();
        assertTrue(BackendRule.waitUntil(() -> backend.server().lastMail(mail) != null, 10000));
        // Drops every non-digit from the mail text, so a mail reading "code: 4821" yields "4821";
        // any other digit in the mail would be joined into the code.
        String code = backend.server().lastMail(mail).replaceAll("\\D", "");
        field(dialog, R.id.et_code).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(BackendRule.waitUntil(() -> mail.equals(text(settings, R.id.tv_email)), 10000));
        JSONObject bind = userInfoOnServer().getJSONObject("bind");
        assertEquals(mail, bind.getString("EMAIL"));
        // Status 1 marks a confirmed binding; the refused case below expects 0.
        assertEquals(1, bind.getInt("EMAIL_STATUS"));
    }

    @Test
    public void anEmptyNameIsNotSentAndAWrongCodeIsRefused() throws Exception {
        SettingsActivity settings = openSettings("set_qian");
        // A name of two spaces counts as empty: a toast appears and the server keeps the sign-in
        // name set_qian, proving nothing was sent.
        editAndConfirm(settings, R.id.ll_user, "  ");
        assertTrue(ShadowToast.showedToast("昵称不能为空"));
        assertEquals("set_qian", userInfoOnServer().getJSONObject("info").getString("USER_NAME"));

        settings.findViewById(R.id.rl_email).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        field(dialog, R.id.et_email).setText("qian@mail.example");
        dialog.findViewById(R.id.tv_send_code).performClick();
        assertTrue(BackendRule.waitUntil(() -> backend.server().lastMail("qian@mail.example") != null, 10000));
        // A code other than the mailed one, entered after a real mail exists, so the refusal comes
        // from the code check.
        field(dialog, R.id.et_code).setText("99999999");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("验证码不对"), 10000));
        // After the refusal the screen still reads 未绑定 and the server status stays 0.
        assertEquals("未绑定", text(settings, R.id.tv_email));
        assertEquals(0, userInfoOnServer().getJSONObject("bind").getInt("EMAIL_STATUS"));
    }
}

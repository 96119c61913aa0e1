/*
 * Opens the login, settings, about, web, address, terms, favourites and history screens with the
 * intents their callers build, then checks titles, bound views and the logout flow. Each screen is
 * built through open(), which runs the full activity lifecycle and then drains the main looper, so
 * posted work has run before any assertion. Navigation goes through click(), which reads the
 * intent the clicked screen started and passes it to open() for the next screen. A chain such as
 * settings, about, terms therefore carries the real extras. Tests that need a signed-in user call
 * seedUser first, which stores the user through UserManager.getInstance().
 */
package com.jalbenex.soku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.fragments.FocusFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the account screens (login, settings, addresses, favourites, history, web pages) the way
 * their callers do and checks what each screen shows once it is up.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Application context, used both to build intents and to resolve expected strings, so
     * assertions follow the app's resources rather than literals.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** Stores a logged-in user the way the login flow does. */
    private void seedUser() {
        UserEntity user = new UserEntity();
        // These fields are what the settings assertions read back: username, sex 1 shown as the
        // male gender string, and the email.
        user.setUserid(1001);
        user.setToken("token-1001");
        user.setUsername("tester");
        user.setSex(1);
        user.setEmail("tester@mail.example");
        UserManager.getInstance().insertUserInfo(user);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible; idle() then runs whatever
        // those callbacks posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs posted work, including ButterKnife's debounce reset after a click. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent click(Activity from, int id) {
        // The click may only post work, so the looper is drained before the started intent is
        // read.
        from.findViewById(id).performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here, with a clear assertion, if the click started nothing.
        assertNotNull(next);
        return next;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loginOpensForgotPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent(context, LoginActivity.class));
        Intent intent = click(login, R.id.tv_login_forget_pwd);
        // The started intent's component names the target screen, so class names are compared.
        assertEquals(FogotPwdActivity.class.getName(), intent.getComponent().getClassName());

        FogotPwdActivity forgot = open(FogotPwdActivity.class, intent);
        assertEquals(context.getString(R.string.fogot_pwd_title), text(forgot, R.id.tv_title));
        assertNotNull(forgot.findViewById(R.id.web_view));
    }

    @Test
    public void settingsAddressesAndWebPages() {
        seedUser();
        SettingsActivity settings = open(SettingsActivity.class,
                Utils.getMyIntent(context, SettingsActivity.class, 120239));
        assertEquals("tester", text(settings, R.id.tv_username));
        // This expectation follows from setSex(1) in seedUser.
        assertEquals(context.getString(R.string.settings_gender_male), text(settings, R.id.tv_gender));
        assertEquals("tester@mail.example", text(settings, R.id.tv_email));

        // 设置 → 关于我们 → 服务协议
        MeAboutUsActivity about = open(MeAboutUsActivity.class, click(settings, R.id.rl_about));
        // Each screen is opened with the exact intent the previous one started, so extras such as
        // the page title pass through unchanged.
        WebPageActivity terms = open(WebPageActivity.class, click(about, R.id.tv_terms_service));
        assertEquals("服务协议", text(terms, R.id.tv_title));

        // 我的页面进入地址列表；下单页以可选择模式进入
        SettingsAddrListActivity addrList = open(SettingsAddrListActivity.class,
                Utils.getMyIntent(new Intent(context, SettingsAddrListActivity.class), 120246));
        assertEquals(context.getString(R.string.addr_list_title), text(addrList, R.id.tv_title));
        Intent select = new Intent(context, SettingsAddrListActivity.class);
        // The selectable extra opens the same screen in select mode; the different title resource
        // is how that mode is detected.
        select.putExtra("selectable", true);
        SettingsAddrListActivity addrSelect = open(SettingsAddrListActivity.class, Utils.getMyIntent(select, 120177));
        assertEquals(context.getString(R.string.addr_select_title), text(addrSelect, R.id.tv_title));

        TermsAndConditionsActivity conditions = open(TermsAndConditionsActivity.class,
                Utils.getMyIntent(new Intent(context, TermsAndConditionsActivity.class), 120178));
        assertNotNull(conditions.findViewById(R.id.web_view));

        // 退出登录：确认框右边是确定
        settings.findViewById(R.id.tv_logout).performClick();
        idle();
        // The latest dialog is the one the logout click opened. Once confirmed, settings must be
        // finishing and UserManager must no longer report a login.
        ShadowDialog.getLatestDialog().findViewById(R.id.vright).performClick();
        idle();
        assertTrue(settings.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void favoritesAndHistory() {
        seedUser();
        UserFavoriteActivity favorite = open(UserFavoriteActivity.class,
                Utils.getMyIntent(new Intent(context, UserFavoriteActivity.class), 120242));
        assertEquals(context.getString(R.string.favorite_title), text(favorite, R.id.tv_title));
        // The favourites screen hosts FocusFragment in fl_content.
        assertTrue(favorite.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FocusFragment);
        TabLayout focusTabs = favorite.findViewById(R.id.tab_essence);
        // The tab count must equal the focus_tab string array length, so adding a label to that
        // array changes what is expected here.
        assertEquals(context.getResources().getStringArray(R.array.focus_tab).length, focusTabs.getTabCount());

        HistoryActivity history = open(HistoryActivity.class, new Intent(context, HistoryActivity.class));
        assertEquals(context.getString(R.string.history_title), text(history, R.id.tv_title));
        TabLayout historyTabs = history.findViewById(R.id.tab_history);
        // History has a fixed count of two tabs.
        assertEquals(2, historyTabs.getTabCount());
    }
}

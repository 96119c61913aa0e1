/*
 * Drives the app's shop, payment, gift, invitation, event sign-up, screenshot-sharing and terms
 * screens end to end under Robolectric, against the running backend that the BackendRule field
 * exposes. Before each test, the real login screen logs a seeded account in, and only the first
 * test in the process also saves a contact address that the order screens later read. Helpers
 * build each activity from the intent the previous screen started, then poll with
 * BackendRule.waitUntil until asynchronous responses reach the views, so every step must wait
 * before the next screen is read. After each test, the code waits for backend traffic to stop,
 * tears down any app opened through launch(), cancels queued requests and logs out. The only state
 * that survives across tests is the static address flag and the static fields of the media-store
 * provider.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.PostJobsSteps.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AddSportActivity;
import com.jalbenex.soku.activity.CouponActivity;
import com.jalbenex.soku.activity.CouponDetailActivity;
import com.jalbenex.soku.activity.DetailAddrActivity;
import com.jalbenex.soku.activity.DetailCouponActivity;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.activity.DetailEnrollMemberActivity;
import com.jalbenex.soku.activity.DetailSportActivity;
import com.jalbenex.soku.activity.EnrollCheckActivity;
import com.jalbenex.soku.activity.ListEnrollMemberActivity;
import com.jalbenex.soku.activity.DetailMySportActivity;
import com.jalbenex.soku.activity.EnrollMsgActivity;
import com.jalbenex.soku.activity.EnrollPayActivity;
import com.jalbenex.soku.activity.InviteActivity;
import com.jalbenex.soku.activity.InviteEmailActivity;
import com.jalbenex.soku.activity.ListCouponActivity;
import com.jalbenex.soku.activity.ListDiscountActivity;
import com.jalbenex.soku.activity.ListMySportActivity;
import com.jalbenex.soku.activity.ListOrderActivity;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.activity.MeAboutUsActivity;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.activity.OrderDetailActivity;
import com.jalbenex.soku.activity.OrderPreSubmitActivity;
import com.jalbenex.soku.activity.OrderSubmitActivity;
import com.jalbenex.soku.activity.PayActivity;
import com.jalbenex.soku.activity.PaytypeActivity;
import com.jalbenex.soku.activity.ShareScreenActivity;
import com.jalbenex.soku.activity.WebPageActivity;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.DetailSportDataBean;
import com.jalbenex.soku.entity.DiscountDetailEntity;
import com.jalbenex.soku.entity.OrderListEntity;
import com.jalbenex.soku.fragments.EnrollMemberFragment;
import com.jalbenex.soku.fragments.MySportFragment0;
import com.jalbenex.soku.fragments.Order1ListFragment;
import com.jalbenex.soku.fragments.Order2ListFragment;
import com.jalbenex.soku.fragments.Order3ListFragment;
import com.jalbenex.soku.fragments.OrderBaseListFragment;
import com.jalbenex.soku.fragments.MySportFragment1;
import com.jalbenex.soku.fragments.ThirdFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.Utils;
import com.jalbenex.soku.view.EnrollMsgDialog;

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

import chihane.jdaddressselector.model.Province;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.ShopApi;

/**
 * 优惠下单、订单列表与详情、取消、付款（积分、支付宝）、礼品券与邀请：后台替身在线，用户从登录页登录
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * JUnit rule that gives each test the backend; its server() handle feeds ShopApi and the
     * listing lookups, and waitQuiet polls it until traffic stops.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // Runs before the login below, so the LoginActivity built next starts from whatever
        // AccountFlows prepares.
        AccountFlows.prepare();
        logIn("kiwi_lin", "kiwi2016");
        // 替身在同一进程里的测试之间不重启：地址存一次就够
        if (!addressSaved) {
            // Only the first test in the JVM saves the address; the submit helper later waits for
            // the contact field that this address fills, so skipping it would make every order
            // test time out.
            addAddress();
            addressSaved = true;
        }
    }

    /**
     * Static because JUnit creates a new test instance for each test method, so an instance field
     * would reset to false and the address would be saved again every time.
     */
    private static boolean addressSaved;

    /**
     * 从桌面打开的应用（主页的标签页是单例，测试完关掉，下一个测试打开的主页才用得上它们）
     */
    private ActivityController<? extends Activity> launched;

    /**
     * Stores the controller so logOut can pause, stop and destroy the app; tests that build
     * activities directly leave launched null and skip that teardown.
     */
    private FragmentActivity launch() {
        launched = BackendRule.launchFromLauncher();
        return (FragmentActivity) launched.get();
    }

    /**
     * 登录页：云帆账号登录，等到登录页关掉
     */
    private static void logIn(String name, String password) {
        // Built with an explicit intent and run through setup so the form views exist before the
        // name and password are typed in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.et_login_name)).setText(name);
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText(password);
        // The click sends the login request asynchronously; the page closing within 20 seconds is
        // taken as a successful login.
        login.findViewById(R.id.tv_login_btn).performClick();
        assertTrue("登录页没有关掉", BackendRule.waitUntil(login::isFinishing, 20000));
        // 登录页打开的兴趣页不看
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void logOut() {
        // 收尾的请求（列表刷新等）在代理撤掉之前做完，剩下的取消
        backend.waitQuiet(300, 5000);
        // Null when the test never called launch(), so there is no app controller to tear down.
        if (launched != null) {
            launched.pause().stop().destroy();
        }
        // The predicate accepts every request, so all still-queued requests are cancelled and none
        // can complete after logout against the next test's user.
        PPApplication.getInstance().getRequestQueue().cancelAll(request -> true);
        UserManager.getInstance().logOut();
        // Logs the chat client out as well, so no chat session carries into the next test.
        EMClient.getInstance().logout(true);
    }

    // ---------------- 小工具 ----------------

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // exactly one started screen and a second call for the same start returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("没有打开新页面", intent);
        // The intent carries only a component name, so class names are compared; a mismatch fails
        // with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built from the intent the app produced, so the extras the app put on
        // it reach onCreate unchanged.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The view must be a TextView or a subclass. The result is empty while a request has not yet
     * filled the view, and several waits rely on that.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * 点最近弹出的 iOS 风格对话框的确认键
     */
    private static void confirm() {
        // Takes the most recent dialog, so it must run right after the click that opens the
        // confirmation and before anything else shows a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("没有弹出确认框", dialog);
        dialog.findViewById(R.id.ios_alert_pos).performClick();
    }

    /**
     * 优惠详情页传给下单页的优惠（DetailDiscountFragment 从 /sk/main/text.do 取到的那份）：
     * 标题、图片和可买的项目，与替身的 seed-shop.json 一致
     */
    private static DiscountDetailEntity discount(int bonusId) throws IOException {
        // The path is relative to the working directory, so the tests must run from the directory
        // that holds stubs/backend.
        try (Reader reader = new FileReader("stubs/backend/seed-shop.json")) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("discounts")) {
                JsonObject seed = element.getAsJsonObject();
                // Linear scan of the discounts array; the first seed whose BONUS_ID matches is
                // used.
                if (seed.get("BONUS_ID").getAsInt() == bonusId) {
                    // Rebuilds the shape the order page reads: a dataItem with ID, TITLE and
                    // IMG_SRC, and BONUS_ITEM beside it. For example, id 301 gives dataItem.ID 301
                    // and that seed's item list.
                    JsonObject dataItem = new JsonObject();
                    dataItem.addProperty("ID", bonusId);
                    dataItem.add("TITLE", seed.get("TITLE"));
                    dataItem.add("IMG_SRC", seed.get("IMG_SRC"));
                    JsonObject detail = new JsonObject();
                    detail.add("dataItem", dataItem);
                    detail.add("BONUS_ITEM", seed.get("BONUS_ITEM"));
                    // Gson maps the assembled tree onto DiscountDetailEntity; fields absent from
                    // the tree keep their defaults.
                    return new Gson().fromJson(detail, DiscountDetailEntity.class);
                }
            }
        }
        // Reached only when no seed matches, so a mistyped bonus id fails with its number instead
        // of returning null.
        throw new AssertionError("种子里没有优惠 " + bonusId);
    }

    /**
     * 用户先在地址页（我的地址 -> 新增）存一个联系地址：下单页取用户的第一个地址作联系方式
     */
    private static void addAddress() {
        // The page is set up before the form is filled, so its views exist when the name, phone
        // and street are typed in.
        DetailAddrActivity page = Robolectric.buildActivity(DetailAddrActivity.class,
                DetailAddrActivity.getIntentToMe(RuntimeEnvironment.getApplication(), null, 0)).setup().get();
        ((TextView) page.findViewById(R.id.et_name)).setText("林小姐");
        ((TextView) page.findViewById(R.id.et_phone)).setText("0215550100");
        ((TextView) page.findViewById(R.id.et_addr)).setText("1 Queen Street");
        // 地区选择器选了“奥克兰”
        page.onAddressSelected(null, new Province(1, "奥克兰"), null, null, null);
        // Saving is asynchronous; the page finishing within 10 seconds is taken as the address
        // being stored.
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue("地址没有存上", BackendRule.waitUntil(page::isFinishing, 10000));
        // Drops any screens the save started, so a later next() call does not pick one of them up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * 下单页里某一行的“加一份”
     */
    private static void add(OrderPreSubmitActivity pre, int row) {
        // Rows already laid out are reused through getChildAt.
        ListView items = (ListView) pre.findViewById(R.id.lv_item);
        View view = items.getChildAt(row);
        // getChildAt returns null for a row that is not laid out, so that row is inflated from the
        // adapter and its add button is clicked there.
        if (view == null) {
            view = items.getAdapter().getView(row, null, items);
        }
        view.findViewById(R.id.iv_add).performClick();
    }

    /**
     * 从下单页买第 row 项 count 份，在提交页确认提交
     */
    private static OrderSubmitActivity submit(int bonusId, int row, int count) throws IOException {
        // The discount goes in as the discount extra, built from the seed file by discount(), so
        // no detail page is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPreSubmitActivity.class);
        intent.putExtra("discount", discount(bonusId));
        return submit(Robolectric.buildActivity(OrderPreSubmitActivity.class, intent).setup().get(), row, count);
    }

    private static OrderSubmitActivity submit(OrderPreSubmitActivity pre, int row, int count) {
        // Taps add count times on the same row; for example, count 2 on row 0 gives two portions
        // of the first item, which order(301, 2) relies on for its doubled price.
        for (int i = 0; i < count; i++) {
            add(pre, row);
        }
        // Submitting the selection opens the submit page, which next() picks up from the
        // started-activity queue.
        pre.findViewById(R.id.tv_submit).performClick();
        OrderSubmitActivity submit = next(pre, OrderSubmitActivity.class);
        // 联系方式：用户的第一个地址
        assertTrue("没有取到联系方式", BackendRule.waitUntil(
                () -> !text(submit, R.id.tv_contact).isEmpty() && !text(submit, R.id.tv_contact).startsWith("点击"), 10000));
        ((CheckBox) submit.findViewById(R.id.cb_term)).setChecked(true);
        // The terms box is ticked before this click; the click then shows a confirmation that
        // confirm() accepts.
        submit.findViewById(R.id.tv_submit).performClick();
        confirm();
        // Returns without waiting for the backend; callers wait for a started screen or a toast,
        // since the outcome depends on the response.
        return submit;
    }

    /**
     * 下单，停在付款方式页（付费的）或订单详情（免费的）
     */
    private static Activity order(int bonusId, int count) throws IOException {
        // Always buys from row 0 of the offer.
        return submitted(submit(bonusId, 0, count));
    }

    private static Activity submitted(OrderSubmitActivity submit) {
        // peek leaves the intent queued, so startFrom can take it with getNextStartedActivity
        // immediately after.
        assertTrue("订单没有提交", BackendRule.waitUntil(() -> shadowOf(submit).peekNextStartedActivity() != null, 10000));
        return startFrom(shadowOf(submit).getNextStartedActivity());
    }

    /**
     * Paid orders arrive at the pay-type screen. Any other target must be the order detail, which
     * is where free orders land, or assertEquals fails.
     */
    private static Activity startFrom(Intent intent) {
        String name = intent.getComponent().getClassName();
        if (name.equals(PaytypeActivity.class.getName())) {
            return Robolectric.buildActivity(PaytypeActivity.class, intent).setup().get();
        }
        assertEquals(OrderDetailActivity.class.getName(), name);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /**
     * Opens a new detail page by order id instead of reusing one, so the status read afterwards
     * comes from a fresh backend request.
     */
    private static OrderDetailActivity detail(int id) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getIntentToMe(RuntimeEnvironment.getApplication(), id)).setup().get();
        // An empty order number means the detail response has not arrived yet.
        assertTrue("订单详情没有加载", BackendRule.waitUntil(() -> !text(detail, R.id.tv_order_id).isEmpty(), 10000));
        return detail;
    }

    // ---------------- 订单 ----------------

    /**
     * 订单列表某一页（按状态）里这张订单所在的行，没有时 -1
     */
    private static int rowOf(OrderBaseListFragment page, int id) {
        // Matches on getItemId, so the adapter must report order ids as item ids. A missing
        // adapter, as before the page has loaded, yields -1 so waitUntil keeps polling.
        ListView list = (ListView) page.getView().findViewById(R.id.listview);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first attached fragment of the requested class; the status pages are told apart
     * only by their class.
     */
    private static <T extends OrderBaseListFragment> T page(ListOrderActivity orders, Class<T> type) {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("没有 " + type.getSimpleName());
    }

    @Test
    public void orderIsCreatedListedShownAndCancelled() throws IOException {
        // Two portions of offer 301 at 58.5 each come to 117, which the next lines read back from
        // the oid and price extras.
        PaytypeActivity paytype = (PaytypeActivity) order(301, 2);
        // 0 is the default when oid is missing, so the following assertion catches an absent order
        // id.
        int id = paytype.getIntent().getIntExtra("oid", 0);
        assertTrue(id > 0);
        assertEquals("两份 58.5", 117f, paytype.getIntent().getFloatExtra("price", 0), 0.001f);

        // 我的订单：在“全部”和“未支付”两页，不在“已支付”页
        ListOrderActivity orders = Robolectric.buildActivity(ListOrderActivity.class,
                Utils.getMyIntent(new Intent(RuntimeEnvironment.getApplication(), ListOrderActivity.class), 120240))
                .setup().get();
        // Kept because the same fragment is used later for the click, the refresh and the final
        // absence check.
        Order2ListFragment unpaid = page(orders, Order2ListFragment.class);
        assertTrue(BackendRule.waitUntil(() -> rowOf(page(orders, Order1ListFragment.class), id) >= 0
                && rowOf(unpaid, id) >= 0, 10000));
        // Waiting for traffic to stop lets the paid page finish loading too, so the -1 below means
        // the order is absent rather than the list still being empty.
        assertTrue(backend.waitQuiet(200, 5000));
        assertEquals(-1, rowOf(page(orders, Order3ListFragment.class), id));

        // 点开详情
        ListView list = (ListView) unpaid.getView().findViewById(R.id.listview);
        int row = rowOf(unpaid, id);
        // performItemClick takes a row view, its position and its id. The order id is passed as
        // the id, so the list's click handler receives the values a real tap would give.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, id);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertTrue(BackendRule.waitUntil(() -> !text(detail, R.id.tv_order_id).isEmpty(), 10000));
        assertEquals("订单未支付", text(detail, R.id.tv_status));
        assertEquals("NZ$117", text(detail, R.id.tv_price));
        assertEquals("x2", text(detail, R.id.tv_count));
        assertEquals("城中火锅双人套餐", text(detail, R.id.tv_title));
        // 收货人：下单时用的是用户的地址
        assertEquals("林小姐  0215550100", text(detail, R.id.tv_receiver));
        assertEquals("1 Queen Street", text(detail, R.id.tv_address));
        // The cancel button must be visible before it is clicked, or the click would do nothing
        // visible and the wait below would time out.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());

        // 取消：详情关掉，再看是“已取消”，未支付页里没有了
        detail.findViewById(R.id.tv_cancel).performClick();
        confirm();
        // After the cancel is confirmed, the detail page closes itself once the backend has
        // answered.
        assertTrue("取消后详情页没有关掉", BackendRule.waitUntil(detail::isFinishing, 10000));
        // A fresh page rereads the order from the backend, so the status reflects the
        // cancellation.
        OrderDetailActivity again = detail(id);
        assertEquals("已取消", text(again, R.id.tv_status));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_delete).getVisibility());
        // refreshLayout reloads the unpaid page, and the order disappearing shows the backend no
        // longer files it as unpaid.
        unpaid.refreshLayout();
        assertTrue(BackendRule.waitUntil(() -> rowOf(unpaid, id) < 0, 10000));
    }

    // ---------------- 付款 ----------------

    /**
     * 付款页（WebView）转到回跳地址：PayActivity 弹出“状态更新可能有延迟”，确认后打开订单详情
     */
    private static OrderDetailActivity returnFromPayPage(PayActivity pay, String url) {
        // Calling shouldOverrideUrlLoading directly plays the web page navigating to the return
        // address, since no real page loads under Robolectric.
        WebView web = (WebView) pay.findViewById(R.id.web_view);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        // The delay notice is a confirmation dialog, and accepting it is what opens the order
        // detail that next() then builds.
        confirm();
        return next(pay, OrderDetailActivity.class);
    }

    /**
     * 生活页（第 3 个标签）“更多优惠”列出的优惠：详情页显示结束的日子、可以买；下单页的项目带有效期。
     * 积分支付和支付宝都只开出未支付的账单：订单在“我的订单”的“未支付”页，收费服务记为已付后才是已支付
     */
    @Test
    public void listedDiscountIsBoughtAndLeftUnpaidByBothPayTypes() throws Exception {
        // Launched from the launcher so the home tabs exist; logOut destroys this app at the end.
        FragmentActivity main = launch();
        LifeJobsTest.fragment(main, ThirdFragment.class).getView().findViewById(R.id.rl_more_discount).performClick();
        ListDiscountActivity discounts = AccountFlows.next(main, ListDiscountActivity.class).get();
        // Offer 2001 is found by item id, so its position in the list does not matter.
        clickItem(LifeJobsTest.waitForRows(discounts), 2001);
        DetailDiscountActivity detail = next(discounts, DetailDiscountActivity.class);
        // The fragment is only added after the detail response, so both it and its view must be
        // non-null before the page is read.
        assertTrue("优惠详情没有加载", BackendRule.waitUntil(() -> detail.detailFragment != null
                && detail.detailFragment.getView() != null, 10000));
        View page = detail.detailFragment.getView();
        // Expected dates come from the backend's own entry for 2001, read with the same rootid 2
        // that discountPage passes, rather than from fixed strings.
        JsonObject listed = LifeJobsTest.listing(backend.server(), 2, 2001);
        // END_TIME is in seconds, so it is scaled by 1000 before formatting; for example,
        // 1700000000 becomes 1700000000000 milliseconds.
        assertEquals("本福利将于" + date("yyyy-MM-dd", listed.get("END_TIME").getAsLong() * 1000) + "结束",
                text(page, R.id.tv_finish));
        assertEquals("立即购买", text(page, R.id.tv_purchase));
        page.findViewById(R.id.tv_purchase).performClick();
        OrderPreSubmitActivity pre = next(detail, OrderPreSubmitActivity.class);
        ListView items = (ListView) pre.findViewById(R.id.lv_item);
        // EXPIRED on the first bonus item is formatted without scaling and must match the expiry
        // shown on row 0 of the item list.
        long expired = listed.getAsJsonArray("bonusList").get(0).getAsJsonObject().get("EXPIRED").getAsLong();
        assertEquals("有效期截止至" + date("yyyy-MM-dd HH:mm", expired),
                text(items.getAdapter().getView(0, null, items), R.id.tv_exp));

        // 积分支付：付款页回来，订单未支付
        PaytypeActivity paytype = (PaytypeActivity) submitted(submit(pre, 0, 1));
        int id = paytype.getIntent().getIntExtra("oid", 0);
        assertEquals("积分支付", text(paytype, R.id.ll_credit));
        paytype.findViewById(R.id.ll_credit).performClick();
        // Picking a pay type closes this screen and starts PayActivity; waiting for the close
        // makes sure the start is queued before next() reads it.
        assertTrue("付款方式页没有关掉", BackendRule.waitUntil(paytype::isFinishing, 10000));
        PayActivity pay = next(paytype, PayActivity.class);
        // The merchant_url extra is the return address that the pay page is sent back to.
        OrderDetailActivity unpaid = returnFromPayPage(pay, pay.getIntent().getStringExtra("merchant_url"));
        assertTrue(BackendRule.waitUntil(() -> !text(unpaid, R.id.tv_order_id).isEmpty(), 10000));
        assertEquals("订单未支付", text(unpaid, R.id.tv_status));

        // 再用支付宝付：还是未支付
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper was idled just before, so work posted during the detail load has run
        // before the pay button reopens the pay-type screen.
        unpaid.findViewById(R.id.tv_pay).performClick();
        PaytypeActivity again = next(unpaid, PaytypeActivity.class);
        again.findViewById(R.id.ll_alipay).performClick();
        assertTrue("付款方式页没有关掉", BackendRule.waitUntil(again::isFinishing, 10000));
        PayActivity alipay = next(again, PayActivity.class);
        // Only the URL is checked for the provider's name; the payment page itself is never
        // loaded.
        assertTrue(alipay.getIntent().getStringExtra("url").contains("alipay"));
        OrderDetailActivity still = returnFromPayPage(alipay, alipay.getIntent().getStringExtra("merchant_url"));
        assertTrue(BackendRule.waitUntil(() -> !text(still, R.id.tv_order_id).isEmpty(), 10000));
        assertEquals("订单未支付", text(still, R.id.tv_status));
        // The pay button stays visible because the order is still unpaid after both attempts.
        assertEquals(View.VISIBLE, still.findViewById(R.id.tv_pay).getVisibility());

        // “我的”页 -> 我的订单：在“未支付”页
        AccountFlows.meTab(main).getView().findViewById(R.id.ll_order).performClick();
        // AccountFlows.next returns a controller whose get() gives the order list started from the
        // Me tab.
        ListOrderActivity orders = AccountFlows.next(main, ListOrderActivity.class).get();
        assertTrue(BackendRule.waitUntil(() -> rowOf(page(orders, Order2ListFragment.class), id) >= 0, 10000));

        // 测试让收费服务记为已付，订单随之已支付
        assertTrue(ShopApi.of(backend.server()).billingPaid(text(still, R.id.tv_order_id)));
        // billingPaid takes the order number shown on the detail page; a newly opened detail page
        // then reads the paid status.
        assertEquals("订单已支付", text(detail(id), R.id.tv_status));
    }

    /**
     * 优惠详情页还在返回栈里时又打开了另一个优惠（像点了相关优惠）：回到第一个点“立即购买”，下单页上是第一个优惠
     */
    @Test
    public void discountLeftInTheBackStackOrdersItself() {
        // The first detail page stays alive while a second offer's page is built, as a page left
        // in the back stack would.
        DetailDiscountActivity first = discountPage(2001);
        discountPage(2002);
        first.detailFragment.getView().findViewById(R.id.tv_purchase).performClick();
        OrderPreSubmitActivity pre = next(first, OrderPreSubmitActivity.class);
        // The offer travels as a Serializable extra, and its dataItem ID must be the first page's
        // 2001, not the later 2002.
        assertEquals(2001, ((DiscountDetailEntity) pre.getIntent().getSerializableExtra("discount")).getDataItem().getID());
    }

    /**
     * Passes rootid 2 with the offer id and waits for the fragment that the page adds after its
     * response.
     */
    private static DetailDiscountActivity discountPage(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailDiscountActivity.class)
                .putExtra("id", id).putExtra("rootid", 2);
        DetailDiscountActivity detail = Robolectric.buildActivity(DetailDiscountActivity.class, intent).setup().get();
        assertTrue("优惠详情没有加载", BackendRule.waitUntil(() -> detail.detailFragment != null
                && detail.detailFragment.getView() != null, 10000));
        return detail;
    }

    /**
     * 时间（毫秒）按 format 写成的日期
     */
    private static String date(String format, long millis) {
        // Uses the default locale and time zone, so the expected strings match the app only when
        // it formats with the same defaults.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Same lookup as the Activity overload, but scoped to a row or fragment view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * 点列表里 id 为 id 的那一行
     */
    private static void clickItem(AbsListView list, long id) {
        // Matches by item id across every adapter position, headers included, and throws when no
        // row has that id, as happens before the list has loaded.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == id) {
                list.performItemClick(adapter.getView(i, null, list), i, id);
                return;
            }
        }
        throw new AssertionError("没有 id 为 " + id + " 的行");
    }

    // ---------------- 礼品券、优惠券 ----------------

    /**
     * 在列表里点第 row 个数据行（算上表头）
     */
    private static void clickRow(ListView list, int row) {
        // Headers come first, so data row 0 under one header is adapter position 1; the id passed
        // with the click is read from that same position.
        int position = list.getHeaderViewsCount() + row;
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    private static int rows(ListView list) {
        // Counts data rows only. For example, 5 adapter items with 1 header and 1 footer give 3. A
        // missing adapter counts as 0, so polling can begin before loading finishes.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String dialogText(int id) {
        // Returns an empty string when there is no dialog or it lacks the view, so callers can
        // poll with equals or startsWith without null checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    @Test
    public void giftIsTakenAndShownInMyGifts() {
        // “我的”页 -> 邀请有礼：礼品列表和我的礼品券数
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class)).setup().get();
        ListView gifts = (ListView) invite.findViewById(R.id.mlv);
        // Waits for both the three gifts and the count label, since the first row is clicked next
        // and the label is checked later.
        assertTrue(BackendRule.waitUntil(() -> rows(gifts) == 3 && text(invite, R.id.mnum).startsWith("礼物券个数"), 10000));

        // 点第一个礼品（不要券的）看详情，兑换
        clickRow(gifts, 0);
        CouponDetailActivity detail = next(invite, CouponDetailActivity.class);
        assertTrue(BackendRule.waitUntil(() -> "咖啡店 5 元代金券".equals(text(detail, R.id.mtitle)), 10000));
        assertEquals("所有用户", text(detail, R.id.mrule));
        detail.findViewById(R.id.mexchange).performClick();
        // The right button confirms the exchange; success shows as the latest dialog's title
        // rather than as a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.vright).performClick();
        assertTrue("没有兑换成功", BackendRule.waitUntil(() -> "恭喜您兑换成功！".equals(dialogText(R.id.vtitle)), 10000));

        // 我的礼品券里有它和它的礼品码
        invite.findViewById(R.id.mmycoupon).performClick();
        // The my-gifts button opens the coupon list, which should now hold the single exchanged
        // gift.
        CouponActivity mine = next(invite, CouponActivity.class);
        ListView list = (ListView) mine.findViewById(R.id.mlv);
        assertTrue(BackendRule.waitUntil(() -> rows(list) == 1, 10000));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("咖啡店 5 元代金券", ((TextView) row.findViewById(R.id.itemtitle)).getText().toString());
        // Only the shape of the gift code is checked: SK, word characters, a hyphen, 501, a
        // hyphen, then digits.
        assertTrue(((TextView) row.findViewById(R.id.itemnum)).getText().toString().matches("礼品码:SK\\w+-501-\\d+"));
    }

    @Test
    public void paidOrderIsListedAsACouponWithItsCode() throws IOException {
        // 免费的优惠下单即付清，直接到订单详情
        OrderDetailActivity order = (OrderDetailActivity) order(302, 1);
        // The cast assumes offer 302 is free, so the order goes straight to detail; the wait
        // covers the detail response reaching the status view.
        assertTrue(BackendRule.waitUntil(() -> "订单已支付".equals(text(order, R.id.tv_status)), 10000));
        // The order's code is kept so the coupon detail page can be matched against it.
        String code = text(order, R.id.tv_code);

        ListCouponActivity coupons = Robolectric.buildActivity(ListCouponActivity.class,
                Utils.getMyIntent(new Intent(RuntimeEnvironment.getApplication(), ListCouponActivity.class), 120241))
                .setup().get();
        ListView list = (ListView) coupons.findViewById(R.id.lv_coupon);
        assertTrue(BackendRule.waitUntil(() -> rows(list) > 0, 10000));
        // getItem at the header count is the first data row, read as an OrderListEntity.
        assertEquals("北岸洗车体验券", ((OrderListEntity) list.getAdapter().getItem(list.getHeaderViewsCount())).getTITLE());
        clickRow(list, 0);
        DetailCouponActivity coupon = next(coupons, DetailCouponActivity.class);
        // The coupon detail loads asynchronously, so its code is polled until it equals the code
        // on the order.
        assertTrue(BackendRule.waitUntil(() -> code.equals(text(coupon, R.id.tv_code)), 10000));
        assertEquals("北岸洗车体验券", text(coupon, R.id.tv_title));
    }

    // ---------------- 邀请 ----------------

    private static InviteActivity invitePage() {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class)).setup().get();
        // An empty code means the invitation page has not loaded yet.
        assertTrue("邀请码没有取到", BackendRule.waitUntil(() -> !text(invite, R.id.mcode).isEmpty(), 10000));
        return invite;
    }

    @Test
    public void friendEntersMyCopiedInvitationCode() {
        InviteActivity mine = invitePage();
        String code = text(mine, R.id.mcode);
        // Eight lowercase letters or digits.
        assertTrue(code.matches("[a-z0-9]{8}"));
        // 复制邀请码
        mine.findViewById(R.id.mcode).performClick();
        // Tapping the code copies it to the clipboard and confirms with this toast; the friend's
        // page below relies on the copied text.
        assertEquals("邀请码复制成功", ShadowToast.getTextOfLatestToast());

        // 朋友登录后打开邀请页：剪贴板上的邀请码已填好，提交
        UserManager.getInstance().logOut();
        // The second account logs in through the same login screen; the user changed here is the
        // one logOut later clears.
        logIn("kiwi_chen", "chen8888");
        InviteActivity friend = invitePage();
        // The friend's code field must already hold the copied code, taken from the clipboard that
        // the copy step set in this same test.
        assertEquals(code, ((TextView) friend.findViewById(R.id.met)).getText().toString());
        friend.findViewById(R.id.mbt).performClick();
        assertTrue("邀请人没有记上", BackendRule.waitUntil(
                () -> ("您的邀请人的邀请码为：" + code).equals(text(friend, R.id.mmsg)), 10000));
        // The entry area is hidden once an inviter has been recorded.
        assertEquals(View.GONE, friend.findViewById(R.id.met0).getVisibility());
        assertEquals("礼物券个数：1个", text(friend, R.id.mnum));

        // 邀请人也得了一张
        UserManager.getInstance().logOut();
        // Back to the first account; the new invitation page must also show one gift voucher for
        // the inviter.
        logIn("kiwi_lin", "kiwi2016");
        InviteActivity again = invitePage();
        assertTrue(BackendRule.waitUntil(() -> "礼物券个数：1个".equals(text(again, R.id.mnum)), 10000));
    }

    @Test
    public void invitationIsSentByEmail() {
        InviteActivity invite = invitePage();
        // The invite button opens a chooser dialog, and its email entry leads to the email page.
        invite.findViewById(R.id.minvite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.invite_email).performClick();
        InviteEmailActivity email = next(invite, InviteEmailActivity.class);
        // The message must contain the share link built from the logged-in user's id.
        assertTrue(text(email, R.id.mcontent).contains("sharePresent/" + UserManager.getInstance().getUid() + ".do"));
        ((TextView) email.findViewById(R.id.memail)).setText("friend@example.nz");
        email.findViewById(R.id.mbt).performClick();
        // Success shows as the latest dialog's message, not as a toast.
        assertTrue("邀请没有发出", BackendRule.waitUntil(() -> "恭喜您邀请成功！".equals(dialogText(R.id.vmsg)), 10000));
    }

    // ---------------- 规则与出错 ----------------

    @Test
    public void orderRulesEmptyCartExpiredOfferAndSoldOutItem() throws IOException {
        // 一项都没选：提示，不离开下单页
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPreSubmitActivity.class);
        intent.putExtra("discount", discount(301));
        OrderPreSubmitActivity pre = Robolectric.buildActivity(OrderPreSubmitActivity.class, intent).setup().get();
        // With nothing added, the submit is refused locally by a toast, so the check right after
        // needs no wait.
        pre.findViewById(R.id.tv_submit).performClick();
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());
        // null from getNextStartedActivity means no screen was started.
        assertEquals(null, shadowOf(pre).getNextStartedActivity());

        // 购物车里的“加一份”也只加到剩下的库存（加一份肥牛只剩 1 份）：份数、角标、合计和项目列表一致
        add(pre, 1);
        // The cart button must be tappable, as checked by PostJobsSteps, before it is clicked to
        // open the cart.
        assertTappable(pre.findViewById(R.id.iv_purchase));
        pre.findViewById(R.id.iv_purchase).performClick();
        ListView cart = (ListView) pre.findViewById(R.id.lv_cart);
        assertNotNull("购物车的“减一份”没有图", ((ImageView) cart.getAdapter().getView(0, null, cart).findViewById(R.id.iv_minus)).getDrawable());
        // Cart row 0 holds the item added from list row 1, and adding again there is capped by the
        // remaining stock, so every count stays at 1.
        cart.getAdapter().getView(0, null, cart).findViewById(R.id.iv_add).performClick();
        View purchase = pre.findViewById(R.id.rl_purchase);
        assertEquals("1", text(purchase, R.id.tv_count));
        // 12.0 is the total for the one portion, unchanged by the capped add.
        assertEquals("12.0", text(purchase, R.id.tv_price));
        // Layout positions are compared, so the price must sit to the right of the count and not
        // overlap it.
        assertTrue("份数和合计连在一起", purchase.findViewById(R.id.tv_price).getLeft() > purchase.findViewById(R.id.tv_count).getRight());
        assertEquals("1", text(cart.getAdapter().getView(0, null, cart), R.id.tv_count));
        ListView items = (ListView) pre.findViewById(R.id.lv_item);
        // The item list's row 1 must show the same count as the cart.
        assertEquals("1", text(items.getAdapter().getView(1, null, items), R.id.tv_count));

        // 过期的优惠：后台拒绝，留在提交页
        OrderSubmitActivity expired = submit(303, 0, 1);
        // The backend refuses offer 303, and the wait allows up to 10 seconds for its toast.
        assertTrue(BackendRule.waitUntil(() -> "当前福利未开始或者过期".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(expired).getNextStartedActivity());

        // 最后一份先被买走，再按旧的库存下单：库存不足
        OrderSubmitActivity first = submit(301, 1, 1);
        // The first purchase of row 1 takes the last portion, and its started screen is consumed
        // so it cannot be mistaken for one started by the later order.
        assertTrue(BackendRule.waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null, 10000));
        shadowOf(first).getNextStartedActivity();
        // The second order is built from the same seed data with the old stock, so only the
        // backend can refuse it, and the wait looks for that toast.
        OrderSubmitActivity late = submit(301, 1, 1);
        assertTrue(BackendRule.waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void invitationAndGiftRules() {
        // This test runs as the second account, so its own invitation code is the one used below.
        UserManager.getInstance().logOut();
        logIn("kiwi_chen", "chen8888");
        InviteActivity invite = invitePage();
        // 格式不对的码不发；自己的码后台不认
        ((TextView) invite.findViewById(R.id.met)).setText("abc");
        // abc fails the format check on the device, so its toast is there at once without waiting.
        invite.findViewById(R.id.mbt).performClick();
        assertEquals("邀请码不正确", ShadowToast.getTextOfLatestToast());
        ((TextView) invite.findViewById(R.id.met)).setText(text(invite, R.id.mcode));
        // 按键防连点：等主线程放开
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper was idled just before, which releases the button's repeat-click guard;
        // sending the account's own code then draws the backend's invalid-code toast.
        invite.findViewById(R.id.mbt).performClick();
        assertTrue(BackendRule.waitUntil(() -> "无效的邀请码".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // 兑完的礼品：库存不足；一天只能兑一次
        assertEquals("该礼品库存不足", exchange(invite, 2));
        // Row 0 succeeds the first time and returns an empty string; the same row a second time
        // hits the once-a-day limit.
        assertEquals("", exchange(invite, 0));
        assertEquals("一天只能兑换一次礼品", exchange(invite, 0));
    }

    /**
     * 邀请页点开第 row 个礼品兑换，返回提示（兑换成功时为 ""）
     */
    private static String exchange(InviteActivity invite, int row) {
        ListView gifts = (ListView) invite.findViewById(R.id.mlv);
        assertTrue(BackendRule.waitUntil(() -> rows(gifts) == 3, 10000));
        clickRow(gifts, row);
        CouponDetailActivity detail = next(invite, CouponDetailActivity.class);
        // The exchange button only appears after the gift detail has loaded.
        assertTrue(BackendRule.waitUntil(() -> detail.findViewById(R.id.mexchange).getVisibility() == View.VISIBLE, 10000));
        // Clears toasts so one left from earlier in the test is not read as this exchange's
        // result.
        ShadowToast.reset();
        detail.findViewById(R.id.mexchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vright).performClick();
        // Ends as soon as either a toast arrives or the success dialog shows.
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                || "恭喜您兑换成功！".equals(dialogText(R.id.vtitle)), 10000));
        // A null toast means the success dialog ended the wait, so an empty string stands for
        // success.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast();
    }

    // ---------------- 活动报名 ----------------

    /**
     * 活动详情页（DetailSportActivity，rootid 1）传给报名页的活动：替身生活区里的那条
     */
    private static DetailSportDataBean sportEvent(int id) throws Exception {
        // Wraps the backend's listing entry as dataItem, the shape DetailSportDataBean parses;
        // rootid 1 selects the event section, as the event pages use.
        JsonObject detail = new JsonObject();
        detail.add("dataItem", LifeJobsTest.listing(BackendRule.backend(), 1, id));
        return new Gson().fromJson(detail, DetailSportDataBean.class);
    }

    /**
     * 生活页的“活动报名”列出的收费活动：列表、详情、付费页的日期是活动的日子；报上名、定金用积分支付只开出未支付的账单，
     * “我的活动”不列它（不叫它已过期）；收费服务记为已付后它在“已付定金”页
     */
    @Test
    public void eventIsSignedUpAndItsDepositLeftUnpaid() throws Exception {
        // The app is launched so the home tabs exist; logOut destroys it afterwards.
        FragmentActivity main = launch();
        // The events entry is found by its visible label; clickText returns false when no view
        // shows it, which fails this assertion.
        assertTrue(clickText(LifeJobsTest.fragment(main, ThirdFragment.class).getView(), "活动报名"));
        ListSportActivity sports = AccountFlows.next(main, ListSportActivity.class).get();
        AbsListView events = LifeJobsTest.waitForRows(sports);
        JsonObject listed = LifeJobsTest.listing(backend.server(), 1, 1001);
        // START_TIME is in seconds and is scaled to milliseconds before formatting.
        String starts = date("yyyy-MM-dd HH:mm", listed.get("START_TIME").getAsLong() * 1000);
        // row() builds the view for item 1001, and its date must be the event's start time.
        assertEquals(starts, text(row(events, 1001), R.id.itemdate));
        clickItem(events, 1001);
        DetailSportActivity detail = next(sports, DetailSportActivity.class);
        assertTrue("活动详情没有加载", BackendRule.waitUntil(() -> !text(detail, R.id.tv_title).isEmpty(), 10000));
        // The detail date is a range that begins with the start time followed by the range
        // separator.
        assertTrue(text(detail, R.id.mdate).startsWith(starts + "至"));
        assertEquals("报名", text(detail, R.id.menroll));
        detail.findViewById(R.id.menroll).performClick();
        EnrollMsgActivity enrol = next(detail, EnrollMsgActivity.class);
        ((TextView) enrol.findViewById(R.id.mdesc)).setText("两个人");
        fillEnrolment(enrol, "林小姐");

        // 收费活动：报上后到付费页，默认付定金，同意条款后选积分支付
        assertTrue("没有报上名", BackendRule.waitUntil(() -> shadowOf(enrol).peekNextStartedActivity() != null, 10000));
        // A paid event leads to the pay page once the enrolment is accepted.
        EnrollPayActivity pay = next(enrol, EnrollPayActivity.class);
        // The pay page shows SHOW_TIME, also given in seconds.
        assertEquals(date("yyyy-MM-dd HH:mm", listed.get("SHOW_TIME").getAsLong() * 1000), text(pay, R.id.itemdate));
        // Ticks the terms box; idling lets the change settle before confirm is clicked.
        pay.findViewById(R.id.mcb0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.mconfirm).performClick();
        PaytypeActivity paytype = next(pay, PaytypeActivity.class);
        // Here the order number arrives as the string extra order_id, unlike the int oid of shop
        // orders.
        String orderNo = paytype.getIntent().getStringExtra("order_id");
        paytype.findViewById(R.id.ll_credit).performClick();
        assertTrue("付款方式页没有关掉", BackendRule.waitUntil(paytype::isFinishing, 10000));
        PayActivity page = next(paytype, PayActivity.class);
        WebView web = (WebView) page.findViewById(R.id.web_view);
        // This flow returns through the sucurl extra rather than merchant_url.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getIntent().getStringExtra("sucurl"));
        confirm();
        DetailMySportActivity mine = next(page, DetailMySportActivity.class);
        // Waits until backend traffic has been quiet for the given period, so the status read next
        // is final.
        assertTrue(backend.waitQuiet(200, 10000));
        assertNotEquals("已过期", text(mine, R.id.tv_status));

        // “我的”页 -> 我的活动：没付的报名不列，哪一行都不是已过期
        AccountFlows.meTab(main).getView().findViewById(R.id.rl_sport).performClick();
        ListView all = mySports(AccountFlows.next(main, ListMySportActivity.class).get(), MySportFragment0.class);
        assertTrue(backend.waitQuiet(200, 10000));
        // Checks every data row; an empty list also passes.
        for (int i = 0; i < rows(all); i++) {
            assertNotEquals("已过期", text(all.getAdapter().getView(all.getHeaderViewsCount() + i, null, all), R.id.itemstate));
        }

        // 测试让收费服务记为已付：它在“已付定金”页，日期是活动开始的日子
        assertTrue(ShopApi.of(backend.server()).billingPaid(orderNo));
        // A new list activity is built so its pages load after the billing change.
        ListView downpay = mySports(Robolectric.buildActivity(ListMySportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListMySportActivity.class)).setup().get(), MySportFragment1.class);
        assertTrue(BackendRule.waitUntil(() -> rows(downpay) == 1, 10000));
        View row = downpay.getAdapter().getView(downpay.getHeaderViewsCount(), null, downpay);
        assertEquals("周末登山徒步", text(row, R.id.itemtitle));
        assertEquals("已付定金", text(row, R.id.itemstate));
        // The deposit page lists the event with its start time as the date.
        assertEquals(starts, text(row, R.id.itemdate));
    }

    /**
     * Returns the mlv list inside the first fragment of the requested class, or fails naming that
     * class.
     */
    private static ListView mySports(ListMySportActivity page, Class<? extends Fragment> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.mlv);
            }
        }
        throw new AssertionError("没有 " + type.getSimpleName());
    }

    /**
     * 列表里 id 为 id 的那一行
     */
    private static View row(AbsListView list, long id) {
        // Builds a fresh view for the first row whose item id matches, without clicking it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItemId(i) == id) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("没有 id 为 " + id + " 的行");
    }

    /**
     * 点 root 里显示 text 的格子（文字所在的那一格），没有时 false
     */
    private static boolean clickText(View root, String text) {
        // contentEquals compares the visible characters of the CharSequence. The click goes to the
        // parent view, the cell that holds the label.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return ((View) root.getParent()).performClick();
        }
        // Searches depth-first and stops at the first hit; a view that is not a ViewGroup ends the
        // loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The event goes in a Bundle as the Serializable entity extra, with rootid 1 beside it.
     */
    private static EnrollMsgActivity enrolPage(DetailSportDataBean event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnrollMsgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", event);
        intent.putExtras(bundle);
        intent.putExtra("rootid", 1);
        return Robolectric.buildActivity(EnrollMsgActivity.class, intent).setup().get();
    }

    /**
     * The name may be empty, which the validation test uses; the phone and email are the same for
     * every enrolment.
     */
    private static void fillEnrolment(EnrollMsgActivity enrol, String name) {
        ((TextView) enrol.findViewById(R.id.mname)).setText(name);
        ((TextView) enrol.findViewById(R.id.mphone)).setText("0215550100");
        ((TextView) enrol.findViewById(R.id.memail)).setText("lin@example.nz");
        // Idling before the click lets queued main-thread work finish, such as a pending
        // repeat-click guard.
        shadowOf(Looper.getMainLooper()).idle();
        enrol.findViewById(R.id.mnext).performClick();
    }

    @Test
    public void enrolmentRulesMissingNameUnknownEventEndedEventAndEnrollingTwice() throws Exception {
        // An empty name is refused locally, so the toast is there as soon as the click returns.
        EnrollMsgActivity empty = enrolPage(sportEvent(1002));
        fillEnrolment(empty, "");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        // 活动已被删掉（后台没有这条）
        DetailSportDataBean gone = sportEvent(1002);
        // No such event exists on the backend, so the enrolment request is refused.
        gone.getDataItem().setID(999999);
        fillEnrolment(enrolPage(gone), "林小姐");
        assertTrue(BackendRule.waitUntil(() -> "活动无效".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // 报名页开着的时候活动结束了（组织者录入的 1103 前天已办完）：后台也按活动无效拒绝
        ShadowToast.reset();
        // Toasts were reset before this line, so the earlier toast with the same text cannot
        // satisfy the wait below.
        EnrollMsgActivity ended = enrolPage(sportEvent(1103));
        fillEnrolment(ended, "林小姐");
        assertTrue(BackendRule.waitUntil(() -> "活动无效".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(ended).getNextStartedActivity());

        // 报过名的再报
        EnrollMsgActivity first = enrolPage(sportEvent(1002));
        fillEnrolment(first, "林小姐");
        assertTrue(BackendRule.waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null, 10000));
        // Consumes the first enrolment's started screen, so the null check after the second
        // attempt proves that nothing new was started.
        shadowOf(first).getNextStartedActivity();
        EnrollMsgActivity again = enrolPage(sportEvent(1002));
        fillEnrolment(again, "林小姐");
        // The second enrolment for the same event draws the duplicate-enrolment toast.
        assertTrue(BackendRule.waitUntil(() -> "重复报名,您已报名该活动".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    // ---------------- 组织者：报名者与验券 ----------------

    private static DetailSportActivity sportDetail(int id) {
        // Opens an event detail with rootid 1 and waits until its title has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailSportActivity.class)
                .putExtra("rootid", 1).putExtra("id", id);
        DetailSportActivity detail = Robolectric.buildActivity(DetailSportActivity.class, intent).setup().get();
        assertTrue("活动详情没有加载", BackendRule.waitUntil(() -> !text(detail, R.id.tv_title).isEmpty(), 10000));
        return detail;
    }

    /**
     * 报名者页（全部 0、已使用 4、未使用 2）里的列表
     */
    private static ListView members(ListEnrollMemberActivity page, int status) {
        // The status argument tells the pages apart: 0 for all, 4 for used, 2 for unused.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EnrollMemberFragment && fragment.getArguments().getInt("status") == status) {
                return (ListView) fragment.getView().findViewById(R.id.mlv);
            }
        }
        throw new AssertionError("没有状态 " + status + " 的报名者页");
    }

    @Test
    public void organiserListsTheEnrolledAndChecksTheirCode() {
        // 朋友报名组织者的免费活动：报上即有券码，再看活动是“已报名”
        UserManager.getInstance().logOut();
        // The second account enrols in the organiser's free event.
        logIn("kiwi_chen", "chen8888");
        DetailSportActivity event = sportDetail(1101);
        assertEquals("湖边周末野餐", text(event, R.id.tv_title));
        assertEquals("报名", text(event, R.id.menroll));
        event.findViewById(R.id.menroll).performClick();
        EnrollMsgActivity enrol = next(event, EnrollMsgActivity.class);
        fillEnrolment(enrol, "陈先生");
        // A free event confirms with an EnrollMsgDialog instead of opening a pay page.
        assertTrue("没有报上名", BackendRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EnrollMsgDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.vnext).performClick();
        DetailMySportActivity mine = next(enrol, DetailMySportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no further screen may have been started, so the event detail opened
        // exactly once.
        assertNull("我的活动开了两次", shadowOf(enrol).getNextStartedActivity());
        // The enrolment code arrives with the page's response; at least 6 characters means it has
        // loaded.
        assertTrue(BackendRule.waitUntil(() -> text(mine, R.id.tv_code).length() >= 6, 10000));
        String code = text(mine, R.id.tv_code);
        // A newly opened detail page must now show the enrolled label on the same button.
        assertEquals("已报名", text(sportDetail(1101), R.id.menroll));

        // 组织者看自己的活动：报名者列表里有他，点开看报名信息
        UserManager.getInstance().logOut();
        logIn("kiwi_lin", "kiwi2016");
        DetailSportActivity own = sportDetail(1101);
        // The organiser's own event shows the bottom bar that holds the see-members and check-code
        // buttons.
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_bottom1).getVisibility());
        own.findViewById(R.id.msee).performClick();
        ListEnrollMemberActivity list = next(own, ListEnrollMemberActivity.class);
        ListView all = members(list, 0);
        assertTrue(BackendRule.waitUntil(() -> rows(all) == 1, 10000));
        // The only member row is opened, and its detail must show the enrolled name and the unused
        // status.
        clickRow(all, 0);
        DetailEnrollMemberActivity member = next(list, DetailEnrollMemberActivity.class);
        assertEquals("陈先生", text(member, R.id.tv_name));
        assertEquals("未使用", text(member, R.id.tv_status));

        // 验券：对上了是“验证成功！”，再验一次是“已使用”，已使用页里有他
        own.findViewById(R.id.mcheck).performClick();
        EnrollCheckActivity check = next(own, EnrollCheckActivity.class);
        ((TextView) check.findViewById(R.id.mcode)).setText(code);
        check.findViewById(R.id.mbt).performClick();
        // A matching code is confirmed by the latest dialog's message.
        assertTrue("券码没有验过", BackendRule.waitUntil(() -> "验证成功！".equals(dialogText(R.id.vmsg)), 10000));
        ((TextView) check.findViewById(R.id.mcode)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        // Idled before this click; checking the same code again is refused with the already-used
        // toast.
        check.findViewById(R.id.mbt).performClick();
        assertTrue(BackendRule.waitUntil(() -> "已使用".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A new member list for event 1101 is built so its status-4 page loads after the code was
        // checked.
        ListView used = members(Robolectric.buildActivity(ListEnrollMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListEnrollMemberActivity.class)
                        .putExtra("rootid", 1).putExtra("id", 1101)).setup().get(), 4);
        assertTrue(BackendRule.waitUntil(() -> rows(used) == 1, 10000));
    }

    @Test
    public void picturesSentWithAnEnrolmentAreShownToTheOrganiser() throws IOException {
        // 要图片的活动：第一张随报名发出，第二张由批量上传补上
        UserManager.getInstance().logOut();
        logIn("kiwi_chen", "chen8888");
        // Event 1102 asks for pictures with the enrolment.
        DetailSportActivity event = sportDetail(1102);
        event.findViewById(R.id.menroll).performClick();
        EnrollMsgActivity enrol = next(event, EnrollMsgActivity.class);
        // Two pictures are picked on the enrol page before submitting, and the wait below allows
        // 15 seconds for the uploads.
        PostJobsSteps.pickPictures(enrol, PostJobsSteps.picture("a.jpg"), PostJobsSteps.picture("b.jpg"));
        fillEnrolment(enrol, "陈先生");
        assertTrue("没有报上名", BackendRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EnrollMsgDialog, 15000));

        // 组织者点开报名者：两张都在，替身回的是上传的 JPEG
        UserManager.getInstance().logOut();
        logIn("kiwi_lin", "kiwi2016");
        DetailSportActivity own = sportDetail(1102);
        own.findViewById(R.id.msee).performClick();
        ListEnrollMemberActivity list = next(own, ListEnrollMemberActivity.class);
        ListView all = members(list, 0);
        assertTrue(BackendRule.waitUntil(() -> rows(all) == 1, 10000));
        clickRow(all, 0);
        // The grid adapter's items are the picture URLs, and there must be exactly two.
        GridView shown = next(list, DetailEnrollMemberActivity.class).findViewById(R.id.gv_img);
        assertEquals(2, shown.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Each URL is opened and its first two bytes are read as a big-endian number, with the
            // left read running first: 0xFF shifted left 8 gives 0xFF00, and OR 0xD8 gives 0xFFD8,
            // the JPEG start-of-image marker.
            try (InputStream in = new URL((String) shown.getAdapter().getItem(i)).openStream()) {
                assertEquals(0xFFD8, (in.read() << 8) | in.read());
            }
        }
    }

    // ---------------- 我的活动：发布权限 ----------------

    @Test
    public void newOrganiserAppliesBeforePublishingSportEvents() {
        // 客服认证过的（种子里的 kiwi_lin）直接可以发布：不弹申请框
        AddSportActivity allowed = Robolectric.buildActivity(AddSportActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddSportActivity.class, 120277)).setup().get();
        // The account logged in by the Before method needs no certification; once the page's
        // requests stop, no dialog mentioning it may be showing.
        assertTrue(backend.waitQuiet(300, 10000));
        assertFalse(dialogText(R.id.vmsg).contains("认证"));
        assertFalse(allowed.isFinishing());

        // 第一次发布的用户：申请认证，之后再来是“已申请”
        UserManager.getInstance().logOut();
        logIn("kiwi_chen", "chen8888");
        AddSportActivity first = Robolectric.buildActivity(AddSportActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddSportActivity.class, 120277)).setup().get();
        // A first-time publisher is met with the certification dialog once the page's check
        // returns.
        assertTrue(BackendRule.waitUntil(() -> dialogText(R.id.vmsg).startsWith("首次发布活动"), 10000));
        // The right button sends the application, and the latest dialog then changes to the
        // already-applied message.
        ShadowDialog.getLatestDialog().findViewById(R.id.vright).performClick();
        assertTrue(BackendRule.waitUntil(() -> dialogText(R.id.vmsg).startsWith("您已申请认证"), 10000));
        // 点“申请”只送申请，发布页不关
        assertFalse(first.isFinishing());
        // Clears the latest dialog, so the check below must see a dialog shown by the new page.
        ShadowDialog.reset();
        Robolectric.buildActivity(AddSportActivity.class,
                Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddSportActivity.class, 120277)).setup();
        assertTrue(BackendRule.waitUntil(() -> dialogText(R.id.vmsg).startsWith("您已申请认证"), 10000));
    }

    // ---------------- 截屏分享、网页 ----------------

    /**
     * 设备的媒体库（测试里的替身）：只有一张图，路径和加入时间由测试给
     */
    public static class MediaStoreDevice extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test sets these
         * fields directly; a null path yields an empty cursor.
         */
        static String path;
        /**
         * Seconds, matching the unit of the DATE_ADDED column.
         */
        static long addedSeconds;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and sort order, and returns both columns with
            // at most one row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DATE_ADDED});
            if (path != null) {
                cursor.addRow(new Object[]{path, addedSeconds});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing: null and 0 are returned and the fields
            // stay as the test set them.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void screenshotIsOfferedForSharingAndShared() throws IOException {
        // The coupon list serves as the screen the user is looking at when the screenshot is
        // taken.
        ListCouponActivity screen = Robolectric.buildActivity(ListCouponActivity.class,
                Utils.getMyIntent(new Intent(RuntimeEnvironment.getApplication(), ListCouponActivity.class), 120241))
                .setup().get();
        // 用户截了屏：系统把截图加进媒体库
        File shot = new File(System.getProperty("java.io.tmpdir"), "Screenshot_" + System.nanoTime() + ".png");
        // Writes a real 40 by 60 PNG so the share page can decode it into its image view.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the provider under the MediaStore authority; query reads the static fields
        // only when it is called, so they can be set afterwards.
        Robolectric.setupContentProvider(MediaStoreDevice.class, MediaStore.AUTHORITY);
        MediaStoreDevice.path = shot.getAbsolutePath();
        // Milliseconds divided by 1000 give seconds; for example, 1700000000123 becomes
        // 1700000000.
        MediaStoreDevice.addedSeconds = System.currentTimeMillis() / 1000;
        // The page reacts to this change notice on the external images URI, and idling the looper
        // then runs the work it posts.
        screen.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();

        // 页面弹出截图分享框，点它到分享页，分到微信
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull("没有弹出截屏分享", offer);
        // Tapping the offer dialog's root opens the share page for the new screenshot.
        offer.findViewById(R.id.share_screen_root).performClick();
        ShareScreenActivity share = next(screen, ShareScreenActivity.class);
        // The share page receives the screenshot's absolute path as the path extra.
        assertEquals(shot.getAbsolutePath(), share.getIntent().getStringExtra("path"));
        assertNotNull(((ImageView) share.findViewById(R.id.iv_shot)).getDrawable());
        share.findViewById(R.id.share_wechat).performClick();
        // Sharing reports success with a toast and closes the share page.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void termsOpenAsAWebPage() {
        MeAboutUsActivity about = Robolectric.buildActivity(MeAboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeAboutUsActivity.class)).setup().get();
        about.findViewById(R.id.tv_terms_service).performClick();
        WebPageActivity page = next(about, WebPageActivity.class);
        assertEquals("服务协议", text(page, R.id.tv_title));
        // getLastLoadedUrl returns the URL the WebView was last asked to load, which must be the
        // terms constant.
        assertEquals(Constant.URL_TERMS, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}

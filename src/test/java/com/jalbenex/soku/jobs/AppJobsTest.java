/*
 * Runs app-wide flows from the app's own screens against the test backend held by BackendRule. It
 * covers the opening-screen advert, the advert slots of ThirdFragment, the version check and
 * update download, push notifications, location-based distances, sharing with behaviour reporting,
 * and map-style caching. Expected values come from the server's seed JSON, filtered by mark with
 * adverts(), and views are found by walking the hierarchy. Each controller a test brings up goes
 * into one list that tearDown destroys. Services the app started are drained from Robolectric's
 * queue with startedService and then run by hand.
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
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.mapcore.util.ep;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.application.my.sokuadvert.AdvertImgView;
import com.application.my.sokuadvert.OpenScreenView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AdvertActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.MapActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.component.DirectoryManager;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.fragments.ThirdFragment;
import com.jalbenex.soku.service.LocationService;
import com.jalbenex.soku.service.MyNotificationService;
import com.jalbenex.soku.service.MyPushIntentService;
import com.jalbenex.soku.service.UmengNotificationService;
import com.jalbenex.soku.service.UpdateService;
import com.jalbenex.soku.view.ShareDialog;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.AppApi;

/**
 * 广告、版本更新、推送、定位、分享：从应用自己的页面走到后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Provides server() with its seed data and waitQuiet for letting traffic settle.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Every activity a test brings up, destroyed in tearDown in the order added; a test that
     * destroys one itself removes it first so it is not torn down twice.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Starts the app through the launcher intent and records the controller for tearDown.
     */
    private Activity launch() {
        ActivityController<? extends Activity> controller = BackendRule.launchFromLauncher();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * 开屏广告：第一次启动取到广告图存下，下次启动盖在首页上，倒数“跳过”，点图打开广告链接，点跳过关掉
     */
    @Test
    public void openScreenAdvertIsFetchedAndShownAtTheNextStart() {
        // The splash seed entry; its f_url is both the stored advert data and the link opened on
        // click.
        JsonObject splash = backend.server().seed().getAsJsonObject("splash");
        Activity first = launch();
        // The first start has no stored image yet, so no opening screen is laid over the main
        // page.
        assertNull(openScreen(first));
        // Polls until the path stored under SPLASH_ADV_PATH names a file of more than 10 bytes,
        // meaning the advert image has been written.
        assertTrue(BackendRule.waitUntil(() -> new File(PreferenceManager.getDefaultSharedPreferences(first)
                .getString(Constant.SPLASH_ADV_PATH, "")).length() > 10, 15000));
        assertEquals(splash.get("f_url").getAsString(), PreferenceManager.getDefaultSharedPreferences(first)
                .getString(Constant.SPLASH_ADV_DATA, ""));

        // The second start finds the stored image and must show OpenScreenView over the main page.
        Activity second = launch();
        OpenScreenView view = openScreen(second);
        assertNotNull(view);
        ImageView image = view.findViewById(R.id.iv_adv);
        assertTrue(BackendRule.waitUntil(() -> image.getDrawable() != null, 10000));
        TextView time = view.findViewById(R.id.tv_time);
        // Waits for the countdown text to read 3.
        assertTrue(BackendRule.waitUntil(() -> "3".equals(time.getText().toString()), 10000));
        // 跳过按钮看得清：写着“跳过”，字色与按钮底色不同
        TextView skip = view.findViewById(R.id.tv_skip);
        assertEquals("跳过", skip.getText().toString());
        int buttonColor = ((ColorDrawable) view.findViewById(R.id.v_but).getBackground()).getColor();
        assertNotEquals(buttonColor, skip.getCurrentTextColor());
        assertEquals(skip.getCurrentTextColor(), time.getCurrentTextColor());

        // Clicking the image must start AdvertActivity with the splash f_url as the link extra.
        image.performClick();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(splash.get("f_url").getAsString(), next.getStringExtra("link"));

        view.findViewById(R.id.v_skip).performClick();
        // After skip the view is gone from the window, so the search returns null.
        assertNull(openScreen(second));
    }

    /**
     * 橙页（ThirdFragment）的广告：轮播（lc）、中部广告图（lmf，AdvertImgView）、分类里插的广告入口（on）、
     * 商家简讯（oss，SokuCategoryFood / Entertain / Trip / Life），点商家打开它的广告链接
     */
    @Test
    public void lifePageShowsTheAdvertsOfItsSlots() {
        FragmentActivity activity = (FragmentActivity) launch();
        JsonArray adverts = backend.server().seed().getAsJsonArray("adverts");
        // The oss adverts in seed order; the seller list must follow the same order.
        List<JsonObject> shops = adverts(adverts, "oss");
        Fragment page = fragment(activity, ThirdFragment.class);
        View root = page.getView();
        ListView sellers = root.findViewById(R.id.lv_seller);
        // Waits until the seller adapter holds exactly one item per oss advert.
        assertTrue(BackendRule.waitUntil(() -> sellers.getAdapter() != null
                && sellers.getAdapter().getCount() == shops.size(), 15000));
        for (int i = 0; i < shops.size(); i++) {
            JsonObject shop = shops.get(i);
            // Each oss entry keeps its payload under one key starting with sokuCategory; that
            // payload's title must match the list item at the same index, and get() throws if no
            // such key exists.
            String kind = shop.keySet().stream().filter(key -> key.startsWith("sokuCategory")).findFirst().get();
            assertEquals(shop.getAsJsonObject(kind).get("title").getAsString(),
                    ((FoodListEntity) sellers.getAdapter().getItem(i)).getTITLE());
        }

        // 轮播：每条 lc 广告一页（多于一页时首尾各多一页循环）
        ViewPager banner = find((ViewGroup) root.findViewById(R.id.slide_img), ViewPager.class);
        // With three lc adverts, for example, the pager holds 5 pages.
        assertEquals(adverts(adverts, "lc").size() + 2, banner.getAdapter().getCount());
        // 中部广告图
        AdvertImgView middle = root.findViewById(R.id.v_ad1);
        assertEquals(View.VISIBLE, middle.getVisibility());
        // The advert image is the first child of AdvertImgView and gets its drawable
        // asynchronously.
        ImageView middleImage = (ImageView) middle.getChildAt(0);
        assertTrue(BackendRule.waitUntil(() -> middleImage.getDrawable() != null, 10000));
        // 分类里插入的广告入口
        String entry = adverts(adverts, "on").get(0).get("title").getAsString();
        assertTrue(BackendRule.waitUntil(() -> shows(root.findViewById(R.id.rl_category), entry), 5000));

        // Clicking the first seller must open AdvertActivity with that shop's srcUrl as the link.
        sellers.performItemClick(sellers.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shops.get(0).get("srcUrl").getAsString(), next.getStringExtra("link"));
    }

    /**
     * 版本检测：服务器上的版本比装着的新时首页提示更新，点“立即更新”由 UpdateService 下载安装包，
     * 包是本应用、同一签名的，交给安装器，通知栏显示下载完成
     */
    @Test
    public void newerVersionOnTheServerIsOfferedAndDownloadedWithANotification() {
        JsonObject version = backend.server().seed().getAsJsonObject("version");
        Application app = RuntimeEnvironment.getApplication();
        // 装着的是比服务器上旧的版本，由 signer 签名；设备的包解析器读出下载来的包是本应用的新版本，
        // 也由 signer 签名（Robolectric 的包管理器读不了包文件，由测试告诉它）
        Signature signer = new Signature("30820122300d06092a864886f70d01010105000382010f00");
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // One below the server's VERSION_CODE, so the server copy counts as newer.
        installed.versionCode = version.get("VERSION_CODE").getAsInt() - 1;
        installed.signatures = new Signature[]{signer};
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The exact file the update is downloaded to; archive info is registered for this path
        // below.
        File apk = new File(DirectoryManager.getInstance().getTempCachePath(), "skykiwi_update.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.versionCode = version.get("VERSION_CODE").getAsInt();
        archive.signatures = new Signature[]{signer};
        // The archive reads as this package at the server version with the same signer as the
        // installed copy, so the downloaded file passes the app's package check.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        launch();

        // The update prompt is a support AlertDialog and only counts once it is showing.
        assertTrue(BackendRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 15000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(version.get("NEW_FEATURE").getAsString()));
        // 装着的版本低于 MIN_VERSION_CODE：必须更新，没有“以后再说”
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handler runs from a main-looper message, so idling here is what starts
        // UpdateService.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the UpdateService intent just started, whose update_url must be the seed URL.
        Intent update = startedService(UpdateService.class);
        assertEquals(version.get("URL").getAsString(), update.getStringExtra("update_url"));
        // handleIntent runs the download on the test thread; the idle after it lets the
        // main-thread posts run.
        Robolectric.buildIntentService(UpdateService.class, update).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // UpdateService.CHANNEL_ID is used here as the notification id of the result.
        Notification result = shadowOf(manager).getNotification(UpdateService.CHANNEL_ID);
        assertNotNull(result);
        assertEquals("手机天维", result.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("下载完成,点击安装。", result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // 下载进度的通知由结果接替，不留下
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertTrue(apk.length() > 0);
        // The downloaded package is handed to the installer as an ACTION_VIEW intent with the APK
        // MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * 推送：应用启动时登记了推送服务，一条消息到了（推送通道把载荷放在 body 里交给登记的服务），
     * 通知栏出现它的标题和内容；点通知按消息的 scheme 打开对应的详情页
     */
    @Test
    public void pushedMessageBecomesANotificationThatOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Payload in the shape the push channel delivers; rootId 5 and itemId 531 are given as
        // strings and expected later as int extras.
        String body = "{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"ticker\":\"新店开业\",\"title\":\"川味小馆开业\",\"text\":\"全场九折\",\"after_open\":\"go_custom\"},"
                + "\"extra\":{\"scheme\":\"shareOpen\",\"rootId\":\"5\",\"itemId\":\"531\"}}";
        launch();
        // Each service is looked up only after the step that starts it, because startedService
        // empties the started-service queue on every call.
        PushAgent.getInstance(app).deliver(body);
        Robolectric.buildService(UmengNotificationService.class, startedService(UmengNotificationService.class))
                .create().startCommand(0, 1);
        Robolectric.buildService(MyNotificationService.class, startedService(MyNotificationService.class))
                .create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must appear for the one message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("川味小馆开业", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("全场九折", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // 点通知
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(MyNotificationService.class, click).create().startCommand(0, 2);
        Robolectric.buildService(MyPushIntentService.class, startedService(MyPushIntentService.class))
                .create().startCommand(0, 3);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailShopActivity.class.getName(), opened.getComponent().getClassName());
        // The string ids from extra arrive as int extras rootid 5 and id 531 on the shop detail
        // screen.
        assertEquals(5, opened.getIntExtra("rootid", 0));
        assertEquals(531, opened.getIntExtra("id", 0));
    }

    /**
     * 规则：装着的已是服务器上的版本时不提示更新；推送来的消息没有内容时不出通知；
     * 下载来的包读不出是本应用同一签名的：不交给安装器，删掉，通知下载失败
     */
    @Test
    public void upToDateVersionEmptyPushAndForeignPackageAreRefused() {
        launch();
        // Once startup traffic has settled, no dialog may exist, because the installed version is
        // not older than the server's.
        assertTrue(backend.waitQuiet(500, 15000));
        assertNull(ShadowDialog.getLatestDialog());

        Application app = RuntimeEnvironment.getApplication();
        // A start intent with no payload must produce no notification.
        Robolectric.buildService(UmengNotificationService.class, new Intent(app, UmengNotificationService.class))
                .create().startCommand(0, 1);
        Robolectric.buildService(MyNotificationService.class, startedService(MyNotificationService.class))
                .create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = backend.server().seed().getAsJsonObject("version").get("URL").getAsString();
        // No archive info is registered for the download path here, so the file is not read as
        // this app: it must be deleted, a failure notification shown and no installer started.
        Robolectric.buildIntentService(UpdateService.class, new Intent(app, UpdateService.class)
                .putExtra("update_url", url)).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        Notification result = shadowOf(manager).getNotification(UpdateService.CHANNEL_ID);
        assertEquals("下载失败，请重新下载", result.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(new File(DirectoryManager.getInstance().getTempCachePath(), "skykiwi_update.apk").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * 定位：LocationService 报出位置（定位替身读 soku.location），首页记下 mainLocation，橙页商家列表显示到商家的距离
     */
    @Test
    public void locationFeedsTheDistanceShownInTheShopList() {
        // Fixes the reported position at latitude -36.8, longitude 174.7; the finally block clears
        // it so other tests get no fixed location.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "-36.8000,174.7000");
        ServiceController<LocationService> location = null;
        try {
            // mainLocation is static, so it is cleared before and after to keep an earlier value
            // from satisfying the wait.
            MainActivity.mainLocation = null;
            FragmentActivity activity = (FragmentActivity) launch();
            location = Robolectric.buildService(LocationService.class, startedService(LocationService.class)).create();
            assertTrue(BackendRule.waitUntil(() -> MainActivity.mainLocation != null, 5000));
            assertEquals(-36.8, MainActivity.mainLocation.latitude, 1e-9);

            ThirdFragment page = fragment(activity, ThirdFragment.class);
            ListView sellers = page.getView().findViewById(R.id.lv_seller);
            assertTrue(BackendRule.waitUntil(() -> sellers.getAdapter() != null && sellers.getChildCount() > 0, 15000));
            // 下拉刷新：列表按新位置重建
            page.onRefresh();
            JsonObject shop = adverts(backend.server().seed().getAsJsonArray("adverts"), "oss").get(0)
                    .getAsJsonObject("sokuCategoryFood");
            // Straight-line metres divided by 1000 with one decimal plus km; for example 1234 m
            // gives "1.2km".
            String expected = String.format("%.1f", AMapUtils.calculateLineDistance(new LatLng(-36.8, 174.7),
                    new LatLng(shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble())) / 1000) + "km";
            assertTrue(BackendRule.waitUntil(() -> sellers.getChildCount() > 0 && expected.equals(
                    ((TextView) sellers.getChildAt(0).findViewById(R.id.tv_distance)).getText().toString()), 15000));
        } finally {
            if (location != null) {
                location.destroy();
            }
            MainActivity.mainLocation = null;
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
    }

    /**
     * 分享：新闻详情页和租房详情页点分享，选新浪微博，分享交给平台（ShareSDK 替身）完成，提示“分享成功”；
     * 离开详情页时的页面行为上报（USER_BEHAVIOR）后台记下。第一版里没有代码上报分享（Constant.SHARE 没有调用者）
     */
    @Test
    public void newsItemIsSharedToAPlatform() {
        JsonObject news = backend.server().seed().getAsJsonArray("news").get(0).getAsJsonObject();
        Activity main = launch();
        // Builds the news detail directly from the first seed item's f_info_id and modelid rather
        // than clicking through the list.
        ActivityController<NewsCommonActivity> controller = Robolectric.buildActivity(NewsCommonActivity.class,
                NewsCommonActivity.getIntent2Me(main, news.get("f_info_id").getAsInt(), news.get("modelid").getAsInt()))
                .setup();
        controllers.add(controller);
        NewsCommonActivity detail = controller.get();
        TextView title = detail.findViewById(R.id.tv_title);
        assertTrue(BackendRule.waitUntil(() -> news.get("f_title").getAsString().equals(title.getText().toString()), 15000));

        // All four share controls must accept taps before any is used.
        for (int id : new int[]{R.id.ll_share_wechat, R.id.ll_share_moments, R.id.ll_share_weibo, R.id.iv_share}) {
            assertTappable(detail.findViewById(id));
        }
        detail.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Choosing share_weibo in ShareDialog must end in the success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_weibo).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("分享成功"), 5000));

        // 分享一条租房信息：一键分享的平台列表里选新浪微博（ShareContentCustomize 给微博的文字接上链接）
        ShadowToast.reset();
        // rootid 7 and id 7001 must reappear as strings in the reported behaviour record.
        Intent open = new Intent(main, DetailRentActivity.class).putExtra("rootid", 7).putExtra("id", 7001);
        ActivityController<DetailRentActivity> rentController = Robolectric.buildActivity(DetailRentActivity.class, open).setup();
        controllers.add(rentController);
        DetailRentActivity rent = rentController.get();
        TextView rentTitle = rent.findViewById(R.id.tv_title);
        assertTrue(BackendRule.waitUntil(() -> "市中心两房一厅整租".equals(rentTitle.getText().toString()), 15000));
        rent.findViewById(R.id.iv_share).performClick();
        android.app.AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        // The platform list is checked by label at position 2 before that item is clicked.
        assertEquals("新浪微博", platforms.getListView().getAdapter().getItem(2).toString());
        shadowOf(platforms).clickOnItem(2);
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("分享成功"), 5000));

        // 离开详情页：页面行为（页面 ID、信息、停留的起止时间）报给后台，后台记下
        controllers.remove(rentController);
        rentController.pause().stop().destroy();
        // Looks for an action record 110047 carrying rootid 7 and id 7001 whose endtime is not
        // before its starttime.
        assertTrue(BackendRule.waitUntil(() -> AppApi.of(backend.server()).actions().stream().anyMatch(action ->
                "110047".equals(action.get("action")) && "7".equals(action.get("rootid")) && "7001".equals(action.get("id"))
                        && Long.parseLong(action.get("endtime")) >= Long.parseLong(action.get("starttime"))), 10000));
    }

    /**
     * 地图样式：生活页点地图，地图建好时（像地图库那样）读缓存的样式，再从高德 Web 服务（https）取海外底图样式，
     * 存成缓存文件并记下样式名和 MD5；再打开地图时读回缓存的样式名和 MD5，服务端说已是最新，缓存不再写
     */
    @Test
    public void openingTheMapDownloadsStoresAndReadsBackTheMapStyle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject style;
        // Reads the expected style straight from the seed file, relative to the working directory.
        try (Reader reader = new FileReader("stubs/backend/seed-app.json")) {
            style = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("mapStyles").getAsJsonObject("style_zh_cn");
        }
        // The cache file the map code writes its style to.
        File cache = new File(app.getCacheDir(), "mapSytleALLFile00x.json");
        FragmentActivity main = (FragmentActivity) launch();
        fragment(main, ThirdFragment.class).getView().findViewById(R.id.iv_map).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), open.getComponent().getClassName());
        controllers.add(Robolectric.buildActivity(MapActivity.class, open).setup());
        // The style is downloaded and stored by map background tasks, so they must finish before
        // the file is read.
        awaitMapTasks();
        assertEquals(style, JsonParser.parseString(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8)));
        SharedPreferences stored = app.getSharedPreferences("mapsty", Context.MODE_PRIVATE);
        assertEquals("style_zh_cn", stored.getString("mapstyna", ""));

        // Stamps a fixed modified time; if the same time is still there after reopening, the cache
        // was not rewritten.
        assertTrue(cache.setLastModified(1000000L));
        controllers.add(Robolectric.buildActivity(MapActivity.class, open).setup());
        awaitMapTasks();
        assertEquals(1000000L, cache.lastModified());
    }

    /**
     * 等地图库的后台任务（按提交顺序一个个跑）都跑完
     */
    private static void awaitMapTasks() throws InterruptedException {
        // Queues a countdown behind the tasks already submitted; since tasks run in submit order,
        // its running means all earlier ones finished, and the test fails after 20 s.
        CountDownLatch done = new CountDownLatch(1);
        ep.a().a(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /**
     * 应用启动过的服务里最近一个 type 的 Intent
     */
    private static Intent startedService(Class<?> type) {
        Intent found = null;
        Intent next;
        // Drains the whole started-service queue and keeps the last intent of the given type, so
        // each call only sees services started since the previous call.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        assertNotNull("没有启动 " + type.getSimpleName(), found);
        return found;
    }

    private static List<JsonObject> adverts(JsonArray all, String mark) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : all) {
            // Keeps seed order; every element must have a string mark.
            if (mark.equals(element.getAsJsonObject().get("mark").getAsString())) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type that has a view, and fails the test when none
        // does.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("没有 " + type.getSimpleName());
    }

    /**
     * group 里有显示 text 的 TextView
     */
    private static boolean shows(View view, String text) {
        // Depth-first search that matches on exact text, so a TextView showing extra characters
        // does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static OpenScreenView openScreen(Activity activity) {
        return find((ViewGroup) activity.getWindow().getDecorView(), OpenScreenView.class);
    }

    /**
     * Depth-first preorder search of the children only, returning the first match or null; the
     * group itself is never tested.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

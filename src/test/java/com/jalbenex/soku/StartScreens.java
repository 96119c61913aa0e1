package com.jalbenex.soku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalbenex.soku.fragments.FirstFragment;
import com.jalbenex.soku.fragments.FourthFragment;
import com.jalbenex.soku.fragments.GuideFragment;
import com.jalbenex.soku.fragments.ThirdFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 启动命令：后台替身在线，从桌面图标启动应用，依次点开底部四个标签，每个标签等数据和图片到齐后
 * 把整屏（decor view）画成 PNG，存到 target/screens/。
 * 单独运行：{@code mvn -B test -Dtest=StartScreens}；它也是 {@code mvn -B test} 里的普通测试。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens {

    /**
     * Relative to the working directory, which is the project root under a normal Maven run.
     */
    static final File SCREENS = new File("target/screens");

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set by launch and torn down in tearDown; it stays null if launching failed.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void launcherAndTheFourTabs() throws IOException {
        FragmentActivity activity = launch();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // The loop below assumes exactly four pages, one per tab.
        assertEquals(4, pager.getAdapter().getCount());

        String[] names = {"1-news", "2-life", "3-orange", "4-me"};
        List<Class<? extends Fragment>> pages = Arrays.asList(FirstFragment.class, GuideFragment.class,
                ThirdFragment.class, FourthFragment.class);
        // Index-aligned with names and pages: entry i says when tab i's data has arrived.
        BooleanSupplier[] ready = {
                // 新闻：第一个频道的列表有了替身给的新闻
                () -> StartTest.newsTitles(activity, 0).size() > 0,
                // 生活（导航页）：最新文章列表有了
                () -> filled(page(activity, GuideFragment.class), R.id.lv_new),
                // 橙页：美食分类有了
                () -> filled(page(activity, ThirdFragment.class), R.id.gv_food),
                // 我的：未登录时显示“点击登录”
                () -> text(page(activity, FourthFragment.class), R.id.tv_username).length() > 0,
        };

        for (int i = 0; i < 4; i++) {
            // Assumes the tab strip's children are in page order.
            tabs.getChildAt(i).performClick();
            // 翻页是平滑滚动，要一帧一帧画才走完
            frames(activity, 700);
            final int tab = i;
            assertTrue(names[i] + " 没有打开", BackendRule.waitUntil(() -> {
                Fragment page = page(activity, pages.get(tab));
                return pager.getCurrentItem() == tab && page != null && page.isResumed()
                        && page.getView() != null && page.getView().isShown();
            }, 5000));
            assertTrue(names[i] + " 没有等到数据", BackendRule.waitUntil(ready[i], 15000));
            // The result is not asserted; a backend that never goes quiet still gets a screenshot
            // after the timeout.
            backend.waitQuiet(500, 10000);
            // A few more frames let late images reach the drawn views.
            frames(activity, 100);
            File png = screenshot(activity, names[i]);
            assertTrue(png.length() > 0);
        }
        // 橙页的生活分类：竖的分隔线和格子一样高，不伸进下一行，整块正好是几行格子高
        ViewGroup grid = (ViewGroup) ((ViewGroup) page(activity, ThirdFragment.class).getView()
                .findViewById(R.id.rl_category)).getChildAt(0);
        // Example: cells 120 high in three rows give 360, and 360 % 120 = 0; a divider reaching
        // into the next row would make the grid taller and fail.
        assertEquals(0, grid.getHeight() % grid.getChildAt(0).getHeight());
    }

    private FragmentActivity launch() {
        controller = BackendRule.launchFromLauncher();
        return (FragmentActivity) controller.get();
    }

    /**
     * 首页里某个标签的页面（四个标签页由 MainFragmentAdapter 放进 Activity 的 FragmentManager）
     */
    private static Fragment page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first added fragment of that type, or null if the adapter has not created it
        // yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }

    private static boolean filled(Fragment page, int listId) {
        // Any missing page, view or adapter counts as not filled.
        View view = page == null || page.getView() == null ? null : page.getView().findViewById(listId);
        return view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null
                && ((AdapterView<?>) view).getAdapter().getCount() > 0;
    }

    private static String text(Fragment page, int id) {
        View view = page == null || page.getView() == null ? null : page.getView().findViewById(id);
        // Returns an empty string when the view is absent, so the length check simply fails.
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /**
     * 模拟 millis 毫秒的屏幕刷新：每 16 ms 画一次窗口（ViewPager 的滚动在 draw 里推进）再推主线程
     */
    private static void frames(Activity activity, long millis) {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so the window must be laid out before this
        // runs; the bitmap is only a throwaway target.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Example: 700 ms gives 44 frames, at t = 0, 16, … 688.
        for (long t = 0; t < millis; t += 16) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * 把整个窗口画到 Bitmap 里，存成 target/screens/&lt;name&gt;.png
     */
    private static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

/*
 * Static steps shared by the post tests: signing in, filling and publishing a rent post, choosing
 * from the category selector, attaching pictures, and finding rows and titles in the My Posts
 * lists. Activities are built through Robolectric and given a main-looper idle, so posted work
 * runs before any assertion. Screens started for a result never return on their own; each step
 * takes the recorded intent, builds the child screen or makes up its result, and hands the result
 * back with receiveResult. Rows are inflated straight from list adapters, so lookups work whether
 * or not the list has been laid out.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.AddRentActivity;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.activity.PostListActivity;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.fragments.PostBaseListFragment;
import com.jalbenex.soku.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.PostApi;

/**
 * 发布区各个任务测试共用的步骤：登录、从发布页发布、选分类和图片、在“我的发布”里找行。
 */
final class PostJobsSteps {

    private PostJobsSteps() {
    }

    /**
     * 在替身里建一个用户并发令牌，像登录流程那样存进应用（UserManager）
     */
    static void login(String name) throws Exception {
        BackendRule.signIn(name);
    }

    /**
     * 从租房列表页的“发布”按钮打开发布页，填好、选地区类型、加图片，发布，等发布页关闭
     */
    static AddRentActivity publishRent(String title, File... pictures) {
        // The publish page is built straight from an intent rather than reached through a list
        // screen.
        AddRentActivity add = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), AddRentActivity.class, 120277), AddRentActivity.class);
        fillRent(add, title);
        pickPictures(add, pictures);
        // The grid holds one cell per picture plus the add cell at position 0, so three pictures
        // give four cells.
        assertEquals(pictures.length + 1, ((GridView) add.findViewById(R.id.gv_grid)).getAdapter().getCount());
        add.findViewById(R.id.tv_post).performClick();
        // The publish page closes only after the post and its uploads have gone through, which can
        // take up to 30 seconds.
        assertTrue("发布页发完后关闭", BackendRule.waitUntil(add::isFinishing, 30000));
        return add;
    }

    /**
     * 点列表里标题为 title 的一行，打开它启动的详情页，等详情加载出这个标题
     */
    static <T extends Activity> T openRow(PostListActivity posts, PostBaseListFragment page, String title, Class<T> screen) {
        View row = row(page, title);
        // 运动一栏（ListPostSportAdapter）的行用 itemcontent，其余用 ll_content
        (row.findViewById(R.id.ll_content) != null ? row.findViewById(R.id.ll_content) : row.findViewById(R.id.itemcontent)).performClick();
        // The row's click starts the detail screen on the host activity, so the intent is read
        // from posts rather than from the fragment.
        Intent intent = shadowOf(posts).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T detail = open(intent, screen);
        // Waiting for the detail title ensures the detail data has loaded before callers read
        // other fields.
        assertTrue(BackendRule.waitUntil(() -> title.equals(text(detail, R.id.tv_title)), 15000));
        return detail;
    }

    /**
     * 让这几条信息看起来是 25 小时前发的（替身的时钟不能拨：它把这些信息的时间往前挪）
     */
    static void postedADayAgo(String... titles) throws IOException {
        for (String title : titles) {
            // 25 hours is 25 × 3,600,000 = 90,000,000 ms. Exactly one post must move per title, so
            // a missing or duplicated title fails.
            assertEquals(1, PostApi.of(BackendRule.backend()).postedEarlier(title, 25L * 60 * 60 * 1000));
        }
    }

    /**
     * view 及其子 view 里显示着的文字
     */
    static List<String> shownTexts(View view) {
        // Walks the tree depth first in child order and keeps the text of each TextView that is
        // itself VISIBLE. It still descends into hidden groups, since a group's own visibility is
        // not checked.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * 用户找得到、点得着的控件：显示着，有大小，有字或有图
     */
    static void assertTappable(View view) {
        // Idling first lets pending layout run, so the width and height below are real sizes
        // rather than 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("看不见", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        // A control passes if it shows non-blank text anywhere beneath it, or if it is an
        // ImageView with a drawable.
        assertTrue("没有字也没有图", !String.join("", shownTexts(view)).trim().isEmpty()
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null);
    }

    static View row(PostBaseListFragment page, String title) {
        ListView list = page.getView().findViewById(R.id.listview);
        // Assumes the list wraps its adapter in a HeaderViewListAdapter; a plain adapter would
        // throw ClassCastException here.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (title.equals(titleOf(row))) {
                return row;
            }
        }
        // Returns the first row whose title matches and fails the test if there is none.
        throw new AssertionError("列表里没有 " + title);
    }

    /**
     * 发布区种子里每人每天的发布上限（stubs/backend/seed-post.json，后台替身也从这里读）
     */
    static int postLimit() throws IOException {
        // The path is relative to the working directory the tests run from.
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(
                java.nio.file.Paths.get("stubs/backend/seed-post.json"), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().get("postLimit").getAsInt();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void fillRent(AddRentActivity add, String title) {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((EditText) add.findViewById(R.id.et_price)).setText("350");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("0211234567");
        ((EditText) add.findViewById(R.id.et_wechat)).setText("wx_rent");
        ((EditText) add.findViewById(R.id.et_desc)).setText("近地铁，家具齐全");
        // 地区：分类选择页（本地列表）选第二项
        add.findViewById(R.id.rl_location).performClick();
        // A null name selects the second entry, so the location must equal area_selection[1].
        choose(add, shadowOf(add).getNextStartedActivityForResult().intent, "地区", null);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.area_selection)[1], text(add, R.id.tv_location));
        // 类型：向服务器要租房的分类，分类选择页里选“整租”
        add.findViewById(R.id.rl_type).performClick();
        // The type selector opens only after the server returns the categories, so the test waits
        // for it. peek leaves the intent in place for the get that follows.
        assertTrue(BackendRule.waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null, 15000));
        choose(add, shadowOf(add).getNextStartedActivityForResult().intent, "类型", "整租");
        assertEquals("整租", text(add, R.id.tv_type));
    }

    /**
     * 打开发布页启动的分类选择页，点名为 name 的一项（null 时第二项），把结果交回发布页
     */
    static void choose(Activity add, Intent pick, String expectedTitle, String name) {
        MultiClassSelectorActivity selector = open(pick, MultiClassSelectorActivity.class);
        if (expectedTitle != null) {
            assertEquals(expectedTitle, text(selector, R.id.tv_title));
        }
        ListView list = selector.findViewById(R.id.lv_class);
        // Defaults to position 1. A later match overwrites an earlier one, and an unknown name
        // keeps the default.
        int position = 1;
        for (int i = 0; name != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(((GroupEntity) list.getAdapter().getItem(i)).getGROUP_NAME())) {
                position = i;
            }
        }
        // A real row view is passed, because the selector's click handling may read from the view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(selector.isFinishing());
        // The selector's result code and intent are delivered to the publish page as if the
        // selector had returned.
        shadowOf(add).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /**
     * 点“添加图片”格子打开图片选择页，它带回选中的路径
     */
    static void pickPictures(Activity add, File... files) {
        GridView grid = add.findViewById(R.id.gv_grid);
        // Cell 0 is the add-picture cell, as the count check in publishRent assumes.
        View addCell = grid.getAdapter().getView(0, null, grid);
        addCell.findViewById(R.id.iv_img).performClick();
        // The captured intent is needed so receiveResult can match the made-up result to this
        // request.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        Intent result = new Intent();
        // The paths are returned as absolute file paths under the selector_results extra with
        // RESULT_OK, as a real pick would.
        result.putStringArrayListExtra("selector_results", paths);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, result);
    }

    static File picture(String name) throws IOException {
        // Draws an 800×600 blue image with a white circle and writes it as JPEG to the cache
        // directory. A nanoTime prefix keeps repeated names from overwriting each other.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 120, 200));
        g.fillRect(0, 0, 800, 600);
        g.setColor(Color.WHITE);
        g.fillOval(200, 100, 400, 400);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    static void chooseTab(PostListActivity posts, int position) {
        posts.findViewById(R.id.mtitle).performClick();
        // The tab menu is a PopupWindow opened by the title, so it is read from the application
        // shadow.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView options = content.findViewById(R.id.mlv);
        // The position doubles as the item id.
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 点发布页的一栏，等它打开分类选择页（本地列表或向服务器要的分类），选名为 name 的一项（null 时第二项）
     */
    static void pick(Activity add, int row, String title, String name) {
        // ButterKnife 的防连点在各页面间共用：先让主线程把它放开
        shadowOf(Looper.getMainLooper()).idle();
        // Some fields open a local list and others fetch categories from the server first; the
        // wait below covers both.
        add.findViewById(row).performClick();
        assertTrue(BackendRule.waitUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null, 15000));
        choose(add, shadowOf(add).getNextStartedActivityForResult().intent, title, name);
    }

    /**
     * 我的发布里切到第 tab 栏，等它列出标题为 title 的信息
     */
    static boolean listedInTab(PostListActivity posts, int tab, String title) {
        chooseTab(posts, tab);
        PostBaseListFragment page = page(posts, tab);
        // Returns the result of the wait rather than asserting, so callers decide how a missing
        // title fails.
        return BackendRule.waitUntil(() -> listed(page).contains(title), 15000);
    }

    static PostBaseListFragment page(PostListActivity posts, int position) {
        List<Fragment> fragments = posts.getSupportFragmentManager().getFragments();
        android.support.v4.view.ViewPager pager = posts.findViewById(R.id.vp_essence);
        // instantiateItem returns the page for this position, so the test works with the same
        // fragment the pager holds.
        Object item = pager.getAdapter().instantiateItem(pager, position);
        assertTrue(fragments.contains(item) || item instanceof PostBaseListFragment);
        return (PostBaseListFragment) item;
    }

    /**
     * 列表里各行的标题（R.id.tv_title）
     */
    static List<String> listed(PostBaseListFragment page) {
        List<String> titles = new ArrayList<>();
        // A fragment whose view has not been created yet yields an empty list instead of an error.
        if (page.getView() == null) {
            return titles;
        }
        ListView list = page.getView().findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        // The header wrapper is removed only when present, so lists with and without headers both
        // work.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter == null) {
            return titles;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            String title = titleOf(adapter.getView(i, null, list));
            // Rows without either title view are skipped.
            if (title != null) {
                titles.add(title);
            }
        }
        return titles;
    }

    /**
     * 一行的标题：tv_title，运动一栏是 itemtitle
     */
    private static String titleOf(View row) {
        TextView title = row.findViewById(R.id.tv_title);
        if (title == null) {
            title = row.findViewById(R.id.itemtitle);
        }
        // Returns null when the row has neither tv_title nor itemtitle.
        return title == null ? null : title.getText().toString();
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // setup() takes the activity through create, start and resume; the idle after it runs work
        // those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

/*
 * Shared base for the news tests: it holds the backend rule, resets login before each test,
 * records every activity started so tearDown can destroy it, and provides helpers to read the news
 * screens. launch and open add each controller to one list; tearDown first idles the main looper,
 * then destroys those controllers from newest to oldest and clears the stored device id. The list
 * helpers find a channel's NewsFragment through the fragment manager, unwrap its header adapter
 * and compare titles with the backend seed. The comment helpers act on the latest CommentDialog
 * and read comment rows out of a list adapter.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.NewsListAdapter;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.ChannelEntity;
import com.jalbenex.soku.entity.NewsCommentListEntity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.view.CommentDialog;
import com.jalbenex.soku.fragments.FirstFragment;
import com.jalbenex.soku.fragments.NewsFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻区各个用户操作测试共用的：后台替身、打开页面、登录用户、读新闻列表和评论列表。
 */
abstract class NewsJobs {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Controllers are appended in the order their activities were started.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /**
     * 每个测试像新装的应用一样开始：没有登录用户（UserManager 是进程里的单例，会从上一个测试留下来）
     */
    @Before
    public void freshApp() {
        UserManager.getInstance().logOut();
    }

    @After
    public void tearDown() {
        // 跑掉还在排队的消息（ButterKnife 点击后要把“可再点”放回去）
        shadowOf(Looper.getMainLooper()).idle();
        // Runs in reverse so activities opened later, such as a detail screen, are destroyed
        // before the one that opened them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // Each controller is closed in its own try, so a failure on one still lets the
                // rest be destroyed.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已经 finish 的页面
            }
        }
        // 设备号（DeviceDao 是进程里的单例）不留给下一个测试：“不感兴趣”是记在设备名下的
        DeviceDao.getInstance().clear();
    }

    // ---------------- 帮手 ----------------

    /**
     * 在后台替身里建一个用户、发令牌，并像登录流程那样把它存进应用（UserManager / UserDao）
     */
    /**
     * 点一下，再把主线程推一下（ButterKnife 的点击去抖要等主线程把“可再点”放回去）
     */
    static void click(View view) {
        // Posts nothing itself; the idle that follows runs what the click queued, so a second
        // click on the same view is not swallowed.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns the checked IOException from BackendRule.signIn into an AssertionError, so callers
     * need not declare it and the test fails at the sign-in step.
     */
    static void signIn(String name) {
        try {
            BackendRule.signIn(name);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 当前显示的评论框里写上 text 并发表
     */
    void post(String text) {
        // Acts on whichever dialog opened last; it must be a showing CommentDialog or the test
        // fails before typing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("评论框没有打开", dialog instanceof CommentDialog && dialog.isShowing());
        // 评论框先问能不能发言（/sk/user/excuse.do），有了回复才能发
        assertTrue(backend.waitQuiet(200, 10000));
        ((EditText) dialog.findViewById(R.id.met)).setText(text);
        // The post button is pressed only after the text is set and the backend has gone quiet, so
        // the comment is sent with that text.
        dialog.findViewById(R.id.mpost).performClick();
    }

    /**
     * 评论框的“添加图片”格子：打开图片选择页，带回一张新图
     */
    static void pickPicture(Activity host) {
        // Position 0 of the picture grid is the add-picture cell; its iv_img click starts the
        // picker for a result.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gv_img);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img).performClick();
        // The intent from the started-for-result record is passed back to receiveResult, so the
        // result is matched to that request.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        // nanoTime gives each call its own file name in the host's cache directory.
        File file = new File(host.getCacheDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 320 by 240 JPEG at quality 90, so code that decodes the picked path
            // gets a valid image.
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // putStringArrayListExtra needs an ArrayList, so the immutable List.of result is copied
        // into one.
        ArrayList<String> paths = new ArrayList<>(List.of(file.getAbsolutePath()));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
    }

    static NewsCommentListEntity.DataBean.TimeBean comment(ListView list, int index) {
        // index counts comments only: with one header, index 0 reads adapter position 1.
        return (NewsCommentListEntity.DataBean.TimeBean) list.getAdapter().getItem(list.getHeaderViewsCount() + index);
    }

    /**
     * Keeps only TimeBean items, so header and other rows are skipped; with no adapter yet the
     * result is empty, which lets callers poll on it.
     */
    static List<String> commentTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof NewsCommentListEntity.DataBean.TimeBean) {
                    texts.add(((NewsCommentListEntity.DataBean.TimeBean) item).getF_text());
                }
            }
        }
        return texts;
    }

    /**
     * 重新打开评论列表，取第一条评论
     */
    NewsCommentListEntity.DataBean.TimeBean reloadFirstComment(Intent listIntent) {
        // Opening through open registers the controller, so tearDown destroys this fresh comment
        // list too.
        ListView list = open(listIntent).findViewById(R.id.mnewlv);
        // Waits up to 15000 ms for at least one comment before reading the first.
        assertTrue(BackendRule.waitUntil(() -> !commentTexts(list).isEmpty(), 15000));
        return comment(list, 0);
    }

    // ---------------- 列表帮手 ----------------

    FragmentActivity launch() {
        // The main activity is tracked like any other so tearDown closes it.
        ActivityController<? extends Activity> controller = BackendRule.launchFromLauncher();
        controllers.add(controller);
        return (FragmentActivity) controller.get();
    }

    Activity open(Intent intent) {
        assertNotNull("没有打开新页面", intent);
        try {
            // The class to build comes from the intent's component name; asSubclass rejects
            // classes that are not activities.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A component naming no loadable class fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * 页面回到前台（从它打开的页面返回）
     */
    void back(Activity activity) {
        // Matches by identity; an activity not started through launch or open has no controller
        // here and nothing happens.
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                AccountFlows.back(controller);
            }
        }
    }

    /**
     * Returns, in seed order, the f_title of every seeded news item whose channels array holds
     * this channel number.
     */
    List<String> seedTitles(int channel) {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : backend.server().seed().getAsJsonArray("news")) {
            JsonObject news = item.getAsJsonObject();
            // contains compares JSON primitives by value, so a seed channel 1 matches new
            // JsonPrimitive(1).
            if (news.getAsJsonArray("channels").contains(new JsonPrimitive(channel))) {
                titles.add(news.get("f_title").getAsString());
            }
        }
        return titles;
    }

    static List<String> tabNames(FragmentActivity main) {
        // Each child of the tab group is read as a TextView; its text is the tab name, in
        // on-screen order.
        ViewGroup tabs = firstFragment(main).getView().findViewById(R.id.mRadioGroup_content);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            names.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return names;
    }

    static List<String> channelNames(GridView grid) {
        List<String> names = new ArrayList<>();
        // Items that are not ChannelEntity are skipped, so the names follow the grid's channel
        // cells in order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof ChannelEntity) {
                names.add(((ChannelEntity) item).getContent());
            }
        }
        return names;
    }

    static int channelPosition(GridView grid, String name) {
        // indexOf returns -1 for a missing name; the assertion then prints the names actually
        // present.
        int position = channelNames(grid).indexOf(name);
        assertTrue(name + " 不在 " + channelNames(grid), position >= 0);
        return position;
    }

    static FirstFragment firstFragment(FragmentActivity activity) {
        // Returns the first FirstFragment whose view exists; a fragment without a view is passed
        // over.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FirstFragment && fragment.getView() != null) {
                return (FirstFragment) fragment;
            }
        }
        throw new AssertionError("没有新闻页");
    }

    /**
     * The fragment's id argument must equal the channel; the -1 default keeps fragments without
     * arguments from matching channel numbers 0 and up.
     */
    static NewsFragment newsPage(FragmentActivity activity, int channel) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment && fragment.getArguments() != null
                    && fragment.getArguments().getInt("id", -1) == channel && fragment.getView() != null) {
                return (NewsFragment) fragment;
            }
        }
        // Null means the channel's page is not built yet; callers poll on this instead of failing
        // at once.
        return null;
    }

    static ListView newsList(FragmentActivity activity, int channel) {
        NewsFragment page = newsPage(activity, channel);
        return page == null ? null : (ListView) page.getView().findViewById(R.id.mListView);
    }

    static NewsListAdapter newsAdapter(ListView list) {
        // A null list gives a null adapter; header wrapping is removed so only news rows remain.
        ListAdapter adapter = list == null ? null : list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Returns null unless the unwrapped adapter is the news adapter, so titles returns an
        // empty list until loading finishes.
        return adapter instanceof NewsListAdapter ? (NewsListAdapter) adapter : null;
    }

    /**
     * 频道列表里的新闻标题（广告不算）
     */
    static List<String> titles(FragmentActivity activity, int channel) {
        List<String> titles = new ArrayList<>();
        NewsListAdapter adapter = newsAdapter(newsList(activity, channel));
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                NewsFormatEntity item = (NewsFormatEntity) adapter.getItem(i);
                // Ad rows are skipped, so the result can be compared directly with seed titles.
                if (!item.isAd()) {
                    titles.add(item.getTitle());
                }
            }
        }
        return titles;
    }

    /**
     * 在频道列表里点标题为 title 的新闻，返回它要打开的页面
     */
    static Intent clickNews(FragmentActivity activity, int channel, String title) {
        ListView list = newsList(activity, channel);
        // Walks the list's own adapter, so positions include headers and match what the item-click
        // listener expects.
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            Object item = list.getAdapter().getItem(position);
            if (item instanceof NewsFormatEntity && title.equals(((NewsFormatEntity) item).getTitle())) {
                // A null view is passed; the position and id are both the adapter position.
                list.performItemClick(null, position, position);
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Fails with the missing title if no row carries it.
        throw new AssertionError("列表里没有 " + title);
    }

    /**
     * 手指在列表顶上往下拉再松开
     */
    static void pullDown(ListView list) {
        // All events share t as their down time so the list treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        // Touch starts 10 px from the top, where a pull-down gesture begins.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Thirteen moves from y 10 to 1210 in 100 px steps, each timestamped y milliseconds after
        // the down.
        for (int y = 10; y <= 1210; y += 100) {
            list.onTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Release at 1300 ms and y 1210 ends a 1200 px downward drag.
        list.onTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1210, 0));
    }

    /**
     * 滚到最后一行并停下（触发列表的 onScrollStateChanged(IDLE)）
     */
    static void scrollToEnd(ListView list) {
        // Measures and lays the list out at 480 by 800 so visible positions are real and scrolling
        // moves rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Scrolls 400 px at a time until the last row is visible, stopping after 100 steps so a
        // list that never reaches the end cannot loop forever.
        for (int i = 0; i < 100 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(400);
        }
        // Calls the list's own scroll listener with the idle state, as the end of a scroll would.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}

/*
 * Tests actions on life listings through the real detail, comment and favourites activities
 * against the BackendRule backend: liking, favouriting, rating a shop with a picture, dialling its
 * number, commenting and liking a comment. Each test first plants a logged-in user with login,
 * which creates the user and token inside the backend's private store by reflection and saves them
 * through UserManager, so no login screen is needed. Backend state is read back with listing,
 * which calls the backend's LifeApi by reflection. The UI is checked by polling with
 * BackendRule.waitUntil, and tap drains the main looper after every click.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.CommentListActivity;
import com.jalbenex.soku.activity.CommentNewActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.ListFocusLifeActivity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.fragments.Tab3ListFragment;
import com.jalbenex.soku.manager.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import backend.SokuBackend;

/**
 * 生活信息上的操作：点赞、收藏（我的收藏里列出）、评分（我的评分）、拨打联系电话；评论、读评论、给评论点赞。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class LifeActionsJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * The application context is used to build the detail intents in detail().
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * 活动详情：点赞再取消，阅读者看到的赞数跟着变；收藏后出现在“我的收藏”的活动页，取消后消失
     */
    @Test
    public void likeAndKeepAListingAsFavourite() throws Exception {
        login("点赞的人");
        DetailEventActivity detail = detail(DetailEventActivity.class, 1, 1002);
        // The like count is read from the backend before any tap and serves as the baseline.
        int likes = listing(1, 1002).get("AGREE_COUNT").getAsInt();

        tap(detail.findViewById(R.id.ll_like));
        // One tap must raise the backend count by one, for example from 5 to 6.
        assertTrue(BackendRule.waitUntil(() -> like(1, 1002) == likes + 1, 10000));
        // 等应用收到点赞的回复（它据此决定下一下是取消），再点第二下
        assertTrue(backend.waitQuiet(300, 10000));
        // The second tap must cancel the like, taking the count back to the baseline.
        tap(detail.findViewById(R.id.ll_like));
        assertTrue(BackendRule.waitUntil(() -> like(1, 1002) == likes, 10000));

        tap(detail.findViewById(R.id.iv_focus));
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("收藏成功"), 10000));
        String title = listing(1, 1002).get("TITLE").getAsString();
        ListFocusLifeActivity focus = Robolectric.buildActivity(ListFocusLifeActivity.class).setup().get();
        // chooseClick selects the favourites tab whose list tabShows then scans.
        focus.chooseClick(11);
        assertTrue(BackendRule.waitUntil(() -> tabShows(focus, title), 10000));

        tap(detail.findViewById(R.id.iv_focus));
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("已取消收藏"), 10000));
        ListFocusLifeActivity again = Robolectric.buildActivity(ListFocusLifeActivity.class).setup().get();
        again.chooseClick(11);
        // The condition is never true, so this just waits the full 1500 ms for the reloaded list.
        // The expected result is an absence, which a positive wait cannot detect.
        BackendRule.waitUntil(() -> false, 1500);
        assertFalse(tabShows(again, title));
    }

    /**
     * 商家详情：写点评打 4 分、带一张图，商家的平均分变成 4，再打开点评页显示“已评分”；电话一栏拨打商家电话
     */
    @Test
    public void rateAShopAndCallIt() throws Exception {
        login("打分的人");
        DetailShopActivity shop = detail(DetailShopActivity.class, 5, 5002);
        View page = shop.detailFragment.getView();
        tap(page.findViewById(R.id.tv_comment));
        // The intent the comment button started is kept and reused below to reopen the rating
        // page.
        Intent write = shadowOf(shop).getNextStartedActivity();
        assertEquals(CommentNewActivity.class.getName(), write.getComponent().getClassName());

        CommentNewActivity comment = Robolectric.buildActivity(CommentNewActivity.class, write).setup().get();
        ((RatingBar) comment.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("味道不错，上菜快");
        PostJobsSteps.pickPictures(comment, PostJobsSteps.picture("dish.jpg"));
        // 带图的点评上传时显示“图片上传中”
        boolean[] uploading = {false};
        // uploadDialog is private and is reached by reflection. An on-show listener records
        // whether it ever appeared, because it may already be closed by the time posting finishes.
        Field dialog = CommentNewActivity.class.getDeclaredField("uploadDialog");
        dialog.setAccessible(true);
        ((Dialog) dialog.get(comment)).setOnShowListener(shown -> uploading[0] = true);
        tap(comment.findViewById(R.id.tv_post));
        assertTrue(BackendRule.waitUntil(comment::isFinishing, 10000));
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("发布成功"), 10000));
        assertTrue(uploading[0]);
        // After this rating, the backend's CREDIT_COUNT for the shop must be 4 within 0.01.
        assertEquals(4.0, listing(5, 5002).get("CREDIT_COUNT").getAsDouble(), 0.01);

        // Reopening with the same intent must show the bar as indicator-only with rating 4,
        // meaning the page knows this user has already rated.
        CommentNewActivity reopened = Robolectric.buildActivity(CommentNewActivity.class, write).setup().get();
        RatingBar bar = reopened.findViewById(R.id.ratingbar);
        assertTrue(BackendRule.waitUntil(() -> bar.isIndicator() && bar.getRating() == 4f, 10000));

        tap(page.findViewById(R.id.rl_contact));
        Intent dial = shadowOf(shop).getNextStartedActivity();
        // The dial intent carries "tel:" plus the backend's MOBILE value for the same shop.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + listing(5, 5002).get("MOBILE").getAsString(), dial.getDataString());
    }

    /**
     * 活动详情：空评论不发；写评论后评论列表里有它，给它点赞赞数变 1；“我的评论”里列出它
     */
    @Test
    public void commentOnAListingReadAndLikeIt() throws Exception {
        login("评论的人");
        DetailEventActivity detail = detail(DetailEventActivity.class, 1, 1003);
        EditText input = detail.findViewById(R.id.et_comment);
        // Submitting while the input is still empty must only show the empty-comment toast.
        tap(detail.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.showedToast("评论不能为空"));

        // The nanoTime suffix makes the text unique, so rowWith cannot match a comment from an
        // earlier run.
        String text = "周末一起去 " + System.nanoTime();
        input.setText(text);
        tap(detail.findViewById(R.id.tv_submit));
        AbsListView comments = detail.findViewById(R.id.lv_comment);
        boolean ok = BackendRule.waitUntil(() -> rowWith(comments, text) != null, 10000);
        // On failure, the message shows the latest toast and the row count to help find the cause.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + comments.getAdapter().getCount(), ok);

        View row = rowWith(comments, text);
        tap(row.findViewById(R.id.ll_agree));
        TextView approve = row.findViewById(R.id.tv_approve);
        // Passing the row itself as convertView to getView repeats what recycling does. The count
        // must still read 1, so it has to come from the data and not only from the view updated on
        // tap.
        assertTrue(BackendRule.waitUntil(() -> "1".equals(approve.getText().toString()), 10000));
        // 这一行再绑一次（滚回来、列表刷新时那样），赞数还是 1
        View again = comments.getAdapter().getView(comments.getPositionForView(row), row, comments);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_approve)).getText().toString());

        CommentListActivity mine = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        assertTrue(BackendRule.waitUntil(() -> LifeJobsTest.hasText(mine.getWindow().getDecorView(), text), 10000));

        // 再写一条：下拉“我的评论”从第一页重新取，新的一条在里面
        String more = "带上零食 " + System.nanoTime();
        // The second comment goes through the same detail page and must appear there before my
        // comments is refreshed.
        input.setText(more);
        tap(detail.findViewById(R.id.tv_submit));
        assertTrue(BackendRule.waitUntil(() -> rowWith(comments, more) != null, 10000));
        // onRefresh reloads my comments from the first page, so the new comment has to be in the
        // first page.
        mine.onRefresh();
        assertTrue(BackendRule.waitUntil(() -> LifeJobsTest.hasText(mine.getWindow().getDecorView(), more), 10000));
    }

    // ---------------- 步骤 ----------------

    /**
     * 像列表页那样打开详情（extras id、rootid），等到标题出来
     */
    private <T extends Activity> T detail(Class<T> type, int rootId, int id) throws Exception {
        // Builds the detail the way a list page does, with extras id and rootid. It then waits
        // until the backend's TITLE shows anywhere in the window, so the detail request has
        // finished before the test taps.
        Intent intent = new Intent(context, type).putExtra("id", id).putExtra("rootid", rootId);
        T detail = Robolectric.buildActivity(type, intent).setup().get();
        String title = listing(rootId, id).get("TITLE").getAsString();
        assertTrue(BackendRule.waitUntil(() -> LifeJobsTest.hasText(detail.getWindow().getDecorView(), title), 10000));
        return detail;
    }

    /**
     * 点一下（ButterKnife 的防连点要等主线程跑一轮才放开，所以点完推一下主线程）
     */
    private static void tap(View view) {
        // performClick returns true only when a click listener handled the click. Idling the main
        // looper afterwards lets the debounce release before the next tap.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checked exceptions from listing are rethrown as AssertionError, so this can be called inside
     * a waitUntil lambda.
     */
    private int like(int rootId, int id) {
        try {
            return listing(rootId, id).get("AGREE_COUNT").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * 我的收藏的活动页（Tab3ListFragment）列出了 title
     */
    private static boolean tabShows(ListFocusLifeActivity focus, String title) {
        // Only the first Tab3ListFragment that has a view is checked. The result is false when
        // there is none or when it has no list.
        for (Fragment fragment : focus.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab3ListFragment && fragment.getView() != null) {
                AbsListView list = find(fragment.getView());
                return list != null && rowWith(list, title) != null;
            }
        }
        return false;
    }

    /**
     * A depth-first search that returns the view itself or the first AbsListView among its
     * descendants, or null if there is none.
     */
    private static AbsListView find(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AbsListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 列表里显示 text 的那一行（已摆在屏上的行优先，否则新建一行）
     */
    private static View rowWith(AbsListView list, String text) {
        // Attached children are checked first. Otherwise each adapter row is built with a null
        // convertView, so rows off screen are found too; such a row is not attached to the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (LifeJobsTest.hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (LifeJobsTest.hasText(row, text)) {
                return row;
            }
        }
        return null;
    }

    /**
     * 在替身里建一个用户并发令牌，像登录流程那样存进应用（UserManager）
     */
    private void login(String name) throws Exception {
        // The store field and its addUser and newToken methods are private and reached by
        // reflection. newToken is given null as its second argument. The user's id comes from its
        // private id field, and the other UserEntity fields are filled with empty or fixed values.
        SokuBackend server = backend.server();
        Field storeField = SokuBackend.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Method addUser = store.getClass().getDeclaredMethod("addUser", String.class);
        addUser.setAccessible(true);
        Object user = addUser.invoke(store, name);
        Method newToken = store.getClass().getDeclaredMethod("newToken", user.getClass(), String.class);
        newToken.setAccessible(true);
        String token = (String) newToken.invoke(store, user, null);
        Field idField = user.getClass().getDeclaredField("id");
        idField.setAccessible(true);
        UserManager.getInstance().insertUserInfo(new UserEntity("", 0, 1, "", 1, "", token, idField.getInt(user), name, ""));
    }

    /**
     * Calls LifeApi.of(server).listing(rootId, id) by reflection. A null result fails here, so
     * callers can read fields directly.
     */
    private JsonObject listing(int rootId, int id) throws Exception {
        Class<?> type = Class.forName("backend.LifeApi");
        Method of = type.getDeclaredMethod("of", SokuBackend.class);
        of.setAccessible(true);
        Method listing = type.getDeclaredMethod("listing", int.class, int.class);
        listing.setAccessible(true);
        JsonObject item = (JsonObject) listing.invoke(of.invoke(null, backend.server()), rootId, id);
        assertNotNull(item);
        return item;
    }
}

/*
 * Robolectric journeys through what the account tab keeps for a user, with BackendRule serving the
 * app's requests. The tests cover a history built by opening news and listing detail screens,
 * favourites and own comments, a friends post reached from the comment ranking that is contacted
 * and kept, and the refusal dialog shown to a user barred from commenting. Each test signs a user
 * in through BackendRule and drives real screens. Because screens load asynchronously, each test
 * waits for the backend to go quiet or polls a condition. Some state is seeded by calling the
 * backend's endpoints directly through asUser, using the signed-in token and uid.
 */
package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.AccountFlows.meTab;
import static com.jalbenex.soku.jobs.AccountFlows.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.CommentListActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.HistoryActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.RankingCommentActivity;
import com.jalbenex.soku.activity.UserFavoriteActivity;
import com.jalbenex.soku.fragments.FourthFragment;
import com.jalbenex.soku.fragments.HistoryFragment1;
import com.jalbenex.soku.fragments.HistoryFragment2;
import com.jalbenex.soku.fragments.RankingFragment1;
import com.jalbenex.soku.fragments.Tab1ListFragment;
import com.jalbenex.soku.fragments.Tab2ListFragment;
import com.jalbenex.soku.fragments.ThirdFragment;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.view.EnrollMsgDialog;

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

import java.net.URLEncoder;

/**
 * "我的"页里用户留下的东西：浏览记录、收藏、我的评论，以及被暂停评论的用户受到的拒绝，后台替身在线
 */
@RunWith(RobolectricTestRunner.class)
public class AccountKeptJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Set only by the tests that launch MainActivity; tearDown ends its lifecycle so it does not
     * carry over into the next test.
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
        // Logs out after every test, even ones that never launched main, so each test starts
        // without a signed-in user.
        UserManager.getInstance().logOut();
    }

    @Test
    public void openedNewsAndListingsAreListedInHistory() throws Exception {
        BackendRule.signIn("hist_reader");
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(NewsCommonActivity.class, NewsCommonActivity.getIntent2Me(context, 1001, 3)).setup();
        Robolectric.buildActivity(DetailForRentActivity.class,
                new Intent(context, DetailForRentActivity.class).putExtra("id", 18001).putExtra("rootid", 18)).setup();
        // Waiting after each open lets that screen's requests finish before the next screen opens,
        // so history records the listings in a known order; the event, opened last, is expected at
        // row 0.
        assertTrue(backend.waitQuiet(500, 15000));
        Robolectric.buildActivity(DetailRentActivity.class,
                new Intent(context, DetailRentActivity.class).putExtra("id", 7001).putExtra("rootid", 7)).setup();
        assertTrue(backend.waitQuiet(500, 15000));
        Robolectric.buildActivity(DetailEventActivity.class,
                new Intent(context, DetailEventActivity.class).putExtra("id", 1001).putExtra("rootid", 1)).setup();
        assertTrue(backend.waitQuiet(500, 15000));

        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        meTab(activity).getView().findViewById(R.id.rl_histry).performClick();
        HistoryActivity history = next(activity, HistoryActivity.class).get();
        ListView news = listOf(history, HistoryFragment1.class);
        ListView life = listOf(history, HistoryFragment2.class);
        // Polled because the two history fragments fill their lists after HistoryActivity starts:
        // one news entry and the three life entries opened above.
        assertTrue(BackendRule.waitUntil(() -> news.getAdapter().getCount() == 1 && life.getAdapter().getCount() == 3, 10000));
        assertEquals("奥克兰市中心新轻轨线路今日开工", title(news));
        assertEquals("周末登山徒步", title(life));

        // 点生活记录回到那条活动、那条出租的详情（最近看的在前）
        life.performItemClick(life.getAdapter().getView(0, null, life), 0, life.getAdapter().getItemId(0));
        // Clicking a row with its own view, position and item id mimics a tap; the intent started
        // from history shows which detail class and id that row reopens.
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailEventActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, opened.getIntExtra("id", 0));
        life.performItemClick(life.getAdapter().getView(1, null, life), 1, life.getAdapter().getItemId(1));
        opened = shadowOf(history).getNextStartedActivity();
        assertEquals(DetailRentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7001, opened.getIntExtra("id", 0));
        // 出租那一行画在求租那一行用过的 view 上：求租的标签收起，价格回来
        View rent = life.getAdapter().getView(1, life.getAdapter().getView(2, null, life), life);
        // Row 2 is the for-rent entry, opened first; passing its view back as convertView only
        // passes if the adapter resets the tag and price visibility on every bind, not only when
        // it inflates a row.
        assertEquals(View.GONE, rent.findViewById(R.id.tv_tag).getVisibility());
        assertEquals(View.VISIBLE, rent.findViewById(R.id.ll_price).getVisibility());
    }

    /**
     * 浏览记录里没有位置（经纬度为 0）的商家不显示距离
     */
    @Test
    public void aShopWithoutAPositionShowsNoDistanceInHistory() throws Exception {
        BackendRule.signIn("hist_walker");
        // 看过的这一条（记录里存的是当时的一份）没有位置；看完替身里的商家恢复原样
        JsonObject shop = LifeJobsTest.listing(backend.server(), 5, 5004);
        // listing hands back the object the backend serves, so changing it changes the backend's
        // next answers; the deep copy keeps the original coordinates so they can be put back.
        JsonObject seeded = shop.deepCopy();
        shop.addProperty("LATITUDE", 0);
        shop.addProperty("LONGITUDE", 0);
        // Calling the detail endpoint as this user is what adds the shop to history, and the
        // record is taken while the coordinates are zero.
        asUser("/sk/main/text.do", "rootid", "5", "id", "5004");
        shop.add("LATITUDE", seeded.get("LATITUDE"));
        shop.add("LONGITUDE", seeded.get("LONGITUDE"));
        // A current location is set so that a distance could be worked out, which shows that the
        // zero position alone suppresses it; the static field is cleared in finally so later tests
        // do not inherit it.
        MainActivity.mainLocation = new LatLng(-36.85, 174.76);
        try {
            HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            ListView life = listOf(history, HistoryFragment2.class);
            assertTrue(BackendRule.waitUntil(() -> life.getAdapter().getCount() == 1, 10000));
            View row = life.getAdapter().getView(0, null, life);
            assertEquals("粤式茶餐厅", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            // On this shop row the distance would appear in tv_price, so an empty string means no
            // distance was drawn.
            assertEquals("", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        } finally {
            MainActivity.mainLocation = null;
        }
    }

    /**
     * 生活页的点评榜（最新评论）列出交友信息下的评论，点被评的信息打开交友详情：“马上联系”与发布者私聊，收藏它
     */
    @Test
    public void aFriendsPostIsOpenedFromTheRankingsContactedAndKept() throws Exception {
        BackendRule.signIn("friend_seeker");
        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        LifeJobsTest.fragment(activity, ThirdFragment.class).getView().findViewById(R.id.iv_ranking_comment).performClick();
        RankingCommentActivity ranking = next(activity, RankingCommentActivity.class).get();
        ListView comments = (ListView) LifeJobsTest.fragment(ranking, RankingFragment1.class).getView()
                .findViewById(R.id.searchlist_vp_lv);
        int[] row = {-1};
        // The one-element array lets the lambda keep the row index it found; each poll scans the
        // list again until the comment appears.
        assertTrue(BackendRule.waitUntil(() -> (row[0] = rowWith(comments, "我也喜欢爬山，周六一起去吧")) >= 0, 15000));
        // ll_shop is the part of the ranking row that refers to the commented post; clicking it
        // must open that post's friends detail.
        comments.getAdapter().getView(row[0], null, comments).findViewById(R.id.ll_shop).performClick();
        DetailFriendsActivity post = next(ranking, DetailFriendsActivity.class).get();
        TextView contact = post.findViewById(R.id.tv_contact);
        assertTrue(BackendRule.waitUntil(() -> hasText(post.getWindow().getDecorView(), "找周末一起爬山的朋友")
                && "马上联系".contentEquals(contact.getText()), 10000));

        contact.performClick();
        // The contact button starts a chat whose userId is the poster's chat id, sk_901 for this
        // seeded post.
        assertEquals("sk_901", shadowOf(post).getNextStartedActivity().getStringExtra("userId"));
        // ButterKnife 的防连点在下一条主线程消息里才放开
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.iv_focus).performClick();
        // Keeping the post goes through a backend request, so the success toast is polled for
        // instead of checked at once.
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("收藏成功"), 10000));
    }

    @Test
    public void keptListingsAndMyCommentsAreListedFromTheMeTab() throws Exception {
        BackendRule.signIn("keeper_he");
        // 在详情页收藏、评论（详情页上的这两步由生活区的测试走过）
        String comment = "老板人很好，菜量足";
        // Seeds two kept listings and a comment on the first one through the backend's endpoints,
        // with the comment URL-encoded as a form value.
        asUser("/sk/user/store.do", "rootid", "5", "id", "5001");
        asUser("/sk/user/store.do", "rootid", "2", "id", "2001");
        asUser("/sk/user/comment.do", "rootid", "5", "id", "5001", "comment", URLEncoder.encode(comment, "UTF-8"));

        main = BackendRule.launchFromLauncher();
        FragmentActivity activity = (FragmentActivity) main.get();
        FourthFragment me = meTab(activity);
        me.getView().findViewById(R.id.ll_favourite).performClick();
        FragmentActivity favourite = next(activity, UserFavoriteActivity.class).get();
        // 收藏分页：第一页商家、第二页优惠
        assertTrue(BackendRule.waitUntil(() -> shows(favourite, Tab1ListFragment.class, "川味小馆")
                && shows(favourite, Tab2ListFragment.class, "火锅店八折券"), 15000));

        // Draining the main looper releases the click guard from the favourites tap, so the next
        // tap on the account tab is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        me.getView().findViewById(R.id.ll_comment).performClick();
        Activity comments = next(activity, CommentListActivity.class).get();
        assertTrue(BackendRule.waitUntil(() -> hasText(comments.getWindow().getDecorView(), comment), 15000));
    }

    @Test
    public void aSuspendedUserIsRefusedWhenWritingAComment() throws Exception {
        int uid = BackendRule.signIn("reported_sun");
        // forbid marks this uid as barred, with a title and message that the dialog must show word
        // for word.
        backend.server().forbid(uid, "你被多次举报恶意评论，暂停评论", "2027-01-01 前不能发表评论");
        NewsCommonActivity news = Robolectric.buildActivity(NewsCommonActivity.class,
                NewsCommonActivity.getIntent2Me(RuntimeEnvironment.getApplication(), 1001, 3)).setup().get();
        // The news screen has to finish loading before the comment tap, so the tap reaches a fully
        // set-up screen.
        assertTrue(backend.waitQuiet(300, 15000));
        news.findViewById(R.id.rl_comment).performClick();
        // The refusal arrives only after a backend round trip, so the test polls for the
        // EnrollMsgDialog instead of checking right after the click.
        assertTrue(BackendRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof EnrollMsgDialog, 10000));
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("你被多次举报恶意评论，暂停评论", ((TextView) refusal.findViewById(R.id.vtitle)).getText().toString());
        assertEquals("2027-01-01 前不能发表评论", ((TextView) refusal.findViewById(R.id.vmsg)).getText().toString());
    }

    /**
     * 以登录用户的身份直接调替身的接口
     */
    private static void asUser(String path, String... pairs) throws Exception {
        // Puts token and userid first, then appends the caller's pairs in name/value order. For
        // example, asUser(p, "rootid", "5", "id", "5001") sends token, its value, userid, uid,
        // rootid, 5, id, 5001.
        String[] all = new String[pairs.length + 4];
        all[0] = "token";
        all[1] = UserManager.getInstance().getToken();
        all[2] = "userid";
        all[3] = "" + UserManager.getInstance().getUid();
        System.arraycopy(pairs, 0, all, 4, pairs.length);
        JSONObject reply = AccountFlows.postForm("http://api.portal.example" + path, all);
        // A positive "info" counts as success; on failure the whole reply becomes the assertion
        // message.
        assertTrue(reply.toString(), reply.getInt("info") > 0);
    }

    private static boolean shows(FragmentActivity activity, Class<? extends Fragment> tab, String text) {
        // Checks every attached fragment of the given class that has a view, rendering each row of
        // its R.id.listview afresh. It returns false while the fragment, view or adapter is not
        // ready yet, so it works as a polling condition.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                ListView list = fragment.getView().findViewById(R.id.listview);
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    if (hasText(list.getAdapter().getView(i, null, list), text)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean hasText(View view, String text) {
        // Depth-first search for a TextView whose whole text equals text; a partial match does not
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int rowWith(ListView list, String text) {
        // Returns -1 while the adapter is missing or no row matches; every call inflates the rows
        // without a convertView.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (hasText(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        return -1;
    }

    static ListView listOf(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the R.id.mlv list of the first fragment of the given type. The fragment's view
        // must already exist, and the test fails with an AssertionError if no such fragment is
        // attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.mlv);
            }
        }
        throw new AssertionError("没有 " + type.getSimpleName());
    }

    static String title(ListView list) {
        // Reads the title of row 0, so the list must already have at least one row.
        View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}

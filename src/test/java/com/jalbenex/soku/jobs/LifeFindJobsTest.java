/*
 * Covers finding life listings through search, the two rankings and the map, each against the
 * BackendRule backend. Tests open SearchActivity, the ranking activities, MapActivity and
 * LocateActivity with Utils.getMyIntent or from the launched main activity, then drive clicks, key
 * events and text changes, draining the main looper before reading views. Lists are checked with
 * shows, which renders every adapter row, and with ids, which collects positive item ids. listing
 * reads backend data through LifeApi by reflection, and comment posts a comment straight to the
 * backend over HTTP so the comment ranking has known content.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.LocateActivity;
import com.jalbenex.soku.activity.MapActivity;
import com.jalbenex.soku.activity.RankingCommentActivity;
import com.jalbenex.soku.activity.RankingFoodActivity;
import com.jalbenex.soku.activity.SearchActivity;
import com.jalbenex.soku.entity.RankingCommentEntity;
import com.jalbenex.soku.fragments.RankingFragment1;
import com.jalbenex.soku.fragments.ThirdFragment;
import com.jalbenex.soku.util.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import backend.SokuBackend;

/**
 * 找生活信息：搜索（热门搜索词、搜索历史）、排行（餐厅评分榜、点评榜）、地图（范围里的商家、定位）。后台替身在线。
 */
@RunWith(RobolectricTestRunner.class)
public class LifeFindJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * 搜索页（生活页的搜索按钮打开）：选“商家”类，点热门词“火锅”填进搜索框，回车搜出含“火锅”的商家，词记进搜索历史，
     * 再打开搜索页历史里还有它
     */
    @Test
    public void searchListingsWithHotKeysAndHistory() {
        // The same intent is reused to build a second SearchActivity at the end, so history is
        // read under the same setup.
        Intent intent = Utils.getMyIntent(new Intent(context, SearchActivity.class).putExtra("isfuli", false), 120033);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // 先选类别“商家”，页面取该类的热门搜索词
        search.findViewById(R.id.btn_shop).performClick();
        // Choosing the shop category loads its hot keys, and exactly four are expected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup hot = search.findViewById(R.id.fl_hot);
        assertTrue(BackendRule.waitUntil(() -> hot.getChildCount() == 4, 10000));
        View key = null;
        for (int i = 0; i < hot.getChildCount(); i++) {
            // There is no break, so if several keys contain the text, the last one is used.
            if (LifeJobsTest.hasText(hot.getChildAt(i), "火锅")) {
                key = hot.getChildAt(i);
            }
        }
        assertNotNull(key);
        EditText input = search.findViewById(R.id.et_search);
        // 搜索框有焦点（Robolectric 的 Activity.getCurrentFocus 要测试告诉它）
        assertTrue(input.requestFocus());
        shadowOf(search).setCurrentFocus(input);
        key.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("火锅".equals(input.getText().toString()));

        // Pressing Enter in the input starts the search for its current text.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        AbsListView results = search.findViewById(R.id.content_listview);
        assertTrue(BackendRule.waitUntil(() -> shows(results, "老北京火锅"), 10000));
        // The other shop must be missing, so the results are filtered by the keyword and are not
        // the whole category.
        assertFalse(shows(results, "川味小馆"));

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // A new activity reads the history again, so seeing the term proves it was stored.
        assertTrue(shows(again.findViewById(R.id.lv_history), "火锅"));
    }

    /**
     * 边打字边搜：上一个词还在搜时改成“火锅”，结果跟着最后的词，不停在“川”上
     */
    @Test
    public void typingWhileASearchIsInFlightShowsTheLastText() {
        Intent intent = Utils.getMyIntent(new Intent(context, SearchActivity.class).putExtra("isfuli", false), 120033);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.findViewById(R.id.btn_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = search.findViewById(R.id.et_search);
        // Two quick changes leave the first search possibly still running. The wait requires the
        // hot-pot shop to be present and the other shop absent, so a late reply for the first text
        // would fail it.
        input.setText("川");
        input.setText("火锅");
        AbsListView results = search.findViewById(R.id.content_listview);
        assertTrue(BackendRule.waitUntil(() -> shows(results, "老北京火锅") && !shows(results, "川味小馆"), 10000));
    }

    /**
     * 没有哪个视图有焦点时点热门词“火锅”：照样填进搜索框，页面不崩
     */
    @Test
    public void hotKeyTapWithNothingFocusedFillsTheSearchBox() {
        Intent intent = Utils.getMyIntent(new Intent(context, SearchActivity.class).putExtra("isfuli", false), 120033);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.findViewById(R.id.btn_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup hot = search.findViewById(R.id.fl_hot);
        assertTrue(BackendRule.waitUntil(() -> hot.getChildCount() == 4, 10000));
        // A null current focus sets up the case where no view has focus when the key is tapped.
        shadowOf(search).setCurrentFocus(null);
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (LifeJobsTest.hasText(hot.getChildAt(i), "火锅")) {
                hot.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("火锅", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
    }

    /**
     * 生活页的两个排行：餐厅榜按评分从高到低；点评榜的“最新评论”页列出刚写的点评
     */
    @Test
    public void rankingsListShopsByRatingAndLatestComments() throws Exception {
        RankingFoodActivity ranking = Robolectric.buildActivity(RankingFoodActivity.class,
                Utils.getMyIntent(context, RankingFoodActivity.class, 120004)).setup().get();
        AbsListView shops = ranking.findViewById(R.id.lv_ranking);
        assertTrue(BackendRule.waitUntil(() -> ids(shops).length > 1, 10000));
        // Starting from MAX_VALUE lets the first shop pass. Each later credit must not exceed the
        // one before, so 4.5, 4.0, 4.0 passes and 4.0, 4.5 fails.
        double last = Double.MAX_VALUE;
        for (long id : ids(shops)) {
            // Each item id in the ranking is looked up as a listing under root 5.
            double credit = listing(5, (int) id).get("CREDIT_COUNT").getAsDouble();
            assertTrue(credit <= last);
            last = credit;
        }

        String text = "点评榜上的评论 " + System.nanoTime();
        // The comment is planted before the ranking opens, so its latest comments page has to load
        // it.
        comment(5, 5003, text);
        RankingCommentActivity comments = Robolectric.buildActivity(RankingCommentActivity.class,
                Utils.getMyIntent(context, RankingCommentActivity.class, 120005)).setup().get();
        assertTrue(BackendRule.waitUntil(() -> {
            // Only a RankingFragment1 with a view counts, since its list holds the latest
            // comments.
            for (Fragment f : comments.getSupportFragmentManager().getFragments()) {
                if (f instanceof RankingFragment1 && f.getView() != null
                        && shows(f.getView().findViewById(R.id.searchlist_vp_lv), text)) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }

    /**
     * 点评榜上点一条评论的“回复”，在空的输入框按删除键回到“评论”再发：发成被评信息下的一条新评论，不是回复
     */
    @Test
    public void aReplyTurnedBackIntoACommentIsPostedAsAComment() throws Exception {
        BackendRule.signIn("点评新人");
        RankingCommentActivity comments = Robolectric.buildActivity(RankingCommentActivity.class,
                Utils.getMyIntent(context, RankingCommentActivity.class, 120005)).setup().get();
        ListView rows = LifeJobsTest.fragment(comments, RankingFragment1.class).getView().findViewById(R.id.searchlist_vp_lv);
        assertTrue(BackendRule.waitUntil(() -> ids(rows).length > 0, 10000));
        // The first data row comes after any header views, and getItem at that position gives the
        // first comment entity.
        int row = rows.getHeaderViewsCount();
        RankingCommentEntity first = (RankingCommentEntity) rows.getAdapter().getItem(row);
        int root = first.getCATEGORY_ROOT_ID();
        int id = first.getCOMMENT_ITEM().getID();
        // The listing's comment count before posting is the baseline.
        int count = listing(root, id).get("COMMENT_COUNT").getAsInt();
        // The row is rendered fresh and its reply button clicked, which puts the input in reply
        // mode.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_reply).performClick();
        EditText input = comments.findViewById(R.id.et_comment);
        // Delete is sent while the box is still empty, before the text is set.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.setText("直接评论这一家");
        comments.findViewById(R.id.tv_submit).performClick();
        assertTrue(BackendRule.waitUntil(() -> ShadowToast.showedToast("评论成功"), 10000));
        // The listing's own comment count must go up by one, so the text was posted as a comment
        // on it.
        assertEquals(count + 1, listing(root, id).get("COMMENT_COUNT").getAsInt());
    }

    /**
     * 地图页（生活页的地图按钮打开）：地图移到用户所在（定位替身报 soku.location），选“美食”，列出用户周围的餐厅
     * 并在地图上各标一个点；活动详情的地址一栏打开定位页，标出活动的位置
     */
    @Test
    public void mapShowsListingsAroundTheUserAndLocatesAPlace() throws Exception {
        JsonObject shop = listing(5, 5002);
        // The location property is set to the shop's "lat,long" and cleared in finally, even when
        // launching fails.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY,
                shop.get("LATITUDE").getAsString() + "," + shop.get("LONGITUDE").getAsString());
        MapActivity map;
        AbsListView shops;
        try {
            FragmentActivity main = (FragmentActivity) BackendRule.launchFromLauncher().get();
            LifeJobsTest.fragment(main, ThirdFragment.class).getView().findViewById(R.id.iv_map).performClick();
            map = AccountFlows.next(main, MapActivity.class).get();
            shops = map.findViewById(R.id.listview);
            map.findViewById(R.id.ll_food).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(BackendRule.waitUntil(() -> shows(shops, "老北京火锅"), 10000));
        } finally {
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
        // Checked after the property is cleared, because the list has already loaded.
        assertFalse(shows(shops, "粤式茶餐厅"));
        List<Marker> markers = field(map, "markerList");
        // There must be one marker per listed item with a positive id.
        assertEquals(ids(shops).length, markers.size());
        boolean marked = false;
        // Exact equality is used because the marker should carry the backend's coordinates
        // unchanged.
        for (Marker marker : markers) {
            marked |= marker.getPosition().latitude == shop.get("LATITUDE").getAsDouble()
                    && marker.getPosition().longitude == shop.get("LONGITUDE").getAsDouble();
        }
        assertTrue(marked);

        Intent open = new Intent(context, DetailEventActivity.class).putExtra("id", 1001).putExtra("rootid", 1);
        DetailEventActivity event = Robolectric.buildActivity(DetailEventActivity.class, open).setup().get();
        JsonObject item = listing(1, 1001);
        assertTrue(BackendRule.waitUntil(() -> LifeJobsTest.hasText(event.getWindow().getDecorView(),
                item.get("TITLE").getAsString()), 10000));
        // The address row starts LocateActivity, whose intent is read back from the shadow.
        event.findViewById(R.id.ll_addr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent locate = shadowOf(event).getNextStartedActivity();
        assertEquals(LocateActivity.class.getName(), locate.getComponent().getClassName());
        LocateActivity place = Robolectric.buildActivity(LocateActivity.class, locate).setup().get();
        Marker pin = field(place, "marker");
        // A tolerance of 1e-6 allows for rounding in the stored marker position.
        assertEquals(item.get("LATITUDE").getAsDouble(), pin.getPosition().latitude, 1e-6);
        assertEquals(item.get("LONGITUDE").getAsDouble(), pin.getPosition().longitude, 1e-6);
    }

    // ---------------- 步骤 ----------------

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField only looks at the owner's own class, not its superclasses. The cast to
        // the caller's type is unchecked.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * Checks positions 0 to count-1 and keeps ids above 0. A null adapter gives an empty array.
     */
    private static long[] ids(AbsListView rows) {
        ListAdapter adapter = rows.getAdapter();
        return java.util.stream.IntStream.range(0, adapter == null ? 0 : adapter.getCount())
                .mapToLong(adapter::getItemId).filter(id -> id > 0).toArray();
    }

    /**
     * Returns false when the view is not an AbsListView or has no adapter. Every adapter row is
     * built with a null convertView, so rows off screen count too.
     */
    private static boolean shows(View list, String text) {
        if (!(list instanceof AbsListView) || ((AbsListView) list).getAdapter() == null) {
            return false;
        }
        AbsListView rows = (AbsListView) list;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (LifeJobsTest.hasText(rows.getAdapter().getView(i, null, rows), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 准备：一个用户在替身上给 rootId/id 写一条评论（同评论接口的参数）
     */
    private void comment(int rootId, int id, String text) throws Exception {
        // Each call creates a new backend user and token. The text is URL-encoded twice, so a
        // space becomes "+" and then "%2B". The reply must contain "22203".
        SokuBackend server = backend.server();
        Field storeField = SokuBackend.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Method addUser = store.getClass().getDeclaredMethod("addUser", String.class);
        addUser.setAccessible(true);
        Object user = addUser.invoke(store, "点评达人");
        Method newToken = store.getClass().getDeclaredMethod("newToken", user.getClass(), String.class);
        newToken.setAccessible(true);
        String token = (String) newToken.invoke(store, user, null);
        String comment = URLEncoder.encode(URLEncoder.encode(text, "utf-8"), "utf-8");
        HttpURLConnection c = (HttpURLConnection) new URL("http://data.example/sk/user/comment.do?token=" + token
                + "&rootid=" + rootId + "&id=" + id + "&comment=" + comment).openConnection();
        c.setRequestMethod("POST");
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("22203"));
    }

    /**
     * Works the same way as listing in LifeActionsJobsTest: reflection into LifeApi, with a null
     * item failing at once.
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

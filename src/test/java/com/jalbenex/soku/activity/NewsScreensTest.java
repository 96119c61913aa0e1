/*
 * Builds each news screen with the extras its caller passes while no backend is reachable. It
 * checks that views are bound, that text taken from the extras is shown and that click listeners
 * are attached. open() runs the full lifecycle and drains the main looper, so work posted during
 * startup has run before the assertions. Screens that take a comment receive the JSON string
 * COMMENT, whose user name, text and one-entry reply list the assertions read back. One test
 * covers detail, comment, report, ad, picture and video pages; the other covers channel, list,
 * feedback, search, store, hot-article and column pages.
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
import android.widget.AbsListView;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the news screens the way their callers do (same extras) while the backend is unreachable:
 * each must come up with its views bound and survive the failed requests.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    /** A comment row as NewsCommentListActivity passes it on (Gson of a TimeBean). */
    private static final String COMMENT = "{\"f_comment_id\":5,\"f_creator_id\":7,\"f_creation_date\":1500000000,"
            + "\"f_score\":3,\"f_text\":\"hello\",\"user_name\":\"u\","
            + "\"comment_list\":{\"data\":[{\"COMMENT\":\"re\",\"USER_NAME\":\"v\",\"USER_ID\":8}]}}";

    /**
     * Returns the Robolectric application for the current test instead of caching it in a field.
     */
    private Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work the lifecycle posted, so anything that would crash on a failed request does so
        // inside the test.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newsDetailScreensOpen() {
        // 评论详情：由评论列表带着评论 JSON 打开
        Intent i = new Intent(ctx(), NewsCommentDetailActivity.class);
        i.putExtra("news_comment_detail_data", COMMENT);
        i.putExtra("news_search_id", 1);
        Activity a = open(NewsCommentDetailActivity.class, i);
        // mname and mcontent come from COMMENT's user_name and f_text.
        assertEquals("u", text(a, R.id.mname));
        assertEquals("hello", text(a, R.id.mcontent));
        // Shows 1 because comment_list.data in COMMENT holds exactly one reply.
        assertEquals("1", text(a, R.id.mcommentnum));

        // 举报：详情页带资讯 id 打开
        i = new Intent(ctx(), NewsReportActivity.class);
        i.putExtra("news_report_id", 1);
        a = open(NewsReportActivity.class, i);
        assertNotNull(a.findViewById(R.id.rg));
        // Only the submit button's listener is checked; it is never clicked, so no report is sent.
        assertTrue(a.findViewById(R.id.mbt).hasOnClickListeners());

        // 广告页：相关列表里的广告条目
        a = open(NewsAdActivity.class, Utils.getMyIntent(
                NewsAdActivity.getIntent2Me(ctx(), "t", "<p>ad</p>", "s", "http://ad.example/"), 120267));
        // The screen title comes from the news_ad_title resource, while the title and source
        // passed to getIntent2Me appear in tv_ad_title and tv_ad_source.
        assertEquals(ctx().getString(R.string.news_ad_title), text(a, R.id.tv_title));
        assertEquals("t", text(a, R.id.tv_ad_title));
        assertEquals("s", text(a, R.id.tv_ad_source));

        // 图集：收藏列表和相关资讯打开
        a = open(NewsPicsActivity.class, Utils.getMyIntent(NewsPicsActivity.getIntent2Me(ctx(), "k", 1, 4), 120267));
        // Only the binding is checked, since the picture data cannot load without the backend.
        assertNotNull(a.findViewById(R.id.vp_pics));
        assertTrue(a.findViewById(R.id.mshare).hasOnClickListeners());

        // 首次提交就有的详情类页面
        i = new Intent(ctx(), DetailNewsActivity.class);
        // This screen reads id and rootid as plain extras rather than through a helper.
        i.putExtra("id", 1);
        i.putExtra("rootid", 9);
        assertTrue(open(DetailNewsActivity.class, i).findViewById(R.id.iv_comment).hasOnClickListeners());
        assertTrue(open(NewsCommonActivity.class, NewsCommonActivity.getIntent2Me(ctx(), 1, 3))
                .findViewById(R.id.rl_comment).hasOnClickListeners());
        assertTrue(open(NewsVideoActivity.class, Utils.getMyIntent(NewsVideoActivity.getIntent2Me(ctx(), "k", 1, 8), 120267))
                .findViewById(R.id.met).hasOnClickListeners());
        i = Utils.getMyIntent(ctx(), NewsCommentListActivity.class, 120257);
        // Both comment-list screens take news_search_id and news_root_id.
        i.putExtra("news_search_id", 1);
        i.putExtra("news_root_id", 3);
        assertNotNull(open(NewsCommentListActivity.class, i).findViewById(R.id.mnewlv));
        i = Utils.getMyIntent(ctx(), DetailNewsCommentListActivity.class, 120257);
        i.putExtra("news_search_id", 1);
        i.putExtra("news_root_id", 9);
        assertNotNull(open(DetailNewsCommentListActivity.class, i).findViewById(R.id.mnewlv));
        i = new Intent(ctx(), DetailNewsCommentDetailActivity.class);
        i.putExtra("news_comment_detail_data", COMMENT);
        i.putExtra("news_search_id", 1);
        i.putExtra("news_root_id", 9);
        // The detail-news variant takes the same COMMENT JSON plus a root id and shows the same
        // user name.
        assertEquals("u", text(open(DetailNewsCommentDetailActivity.class, i), R.id.mname));
    }

    @Test
    public void newsListScreensOpen() {
        // 频道管理：新闻页的“更多频道”按钮
        Activity a = open(ChannelActivity.class, Utils.getMyIntent(ctx(), ChannelActivity.class, 120223));
        assertEquals(ctx().getString(R.string.channel_title), text(a, R.id.tv_title));
        // Both grids get adapters before any channel data arrives.
        assertNotNull(((AbsListView) a.findViewById(R.id.gv_user)).getAdapter());
        assertNotNull(((AbsListView) a.findViewById(R.id.gv_other)).getAdapter());

        // 资讯列表：新闻页的“更多”
        a = open(ListNewsActivity.class, Utils.getMyIntent(ctx(), ListNewsActivity.class, 120228));
        assertEquals(ctx().getString(R.string.list_news_title), text(a, R.id.tv_title));
        assertNotNull(((AbsListView) a.findViewById(R.id.lv_news)).getAdapter());

        // 意见反馈：“我的”页面和详情页的举报
        a = open(FeedbackNewsActivity.class,
                Utils.getMyIntent(new Intent(ctx(), FeedbackNewsActivity.class), 120247));
        assertEquals(ctx().getString(R.string.feedback_title), text(a, R.id.tv_title));
        // A fresh feedback form has a single grid cell and a disabled submit button, since nothing
        // has been entered.
        assertEquals(1, ((AbsListView) a.findViewById(R.id.gv_grid)).getAdapter().getCount());
        assertFalse(a.findViewById(R.id.tv_submit).isEnabled());
        // Opening through getIntentToMe with two ids reaches the same screen and title as the
        // plain intent.
        a = open(FeedbackNewsActivity.class, FeedbackNewsActivity.getIntentToMe(ctx(), 1, 9));
        assertEquals(ctx().getString(R.string.feedback_title), text(a, R.id.tv_title));

        // 首次提交就有的列表、搜索类页面
        assertNotNull(open(NewsSearchActivity.class, Utils.getMyIntent(ctx(), NewsSearchActivity.class, 120221))
                .findViewById(R.id.content_listview));
        Intent i = new Intent(ctx(), NewsSearchListActivity.class);
        i.putExtra("news_search_key", "k");
        // The key passed as news_search_key is shown back in et_search.
        assertEquals("k", text(open(NewsSearchListActivity.class, Utils.getMyIntent(i, 120208)), R.id.et_search));
        assertNotNull(open(NewsStoreActivity.class, new Intent(ctx(), NewsStoreActivity.class)).findViewById(R.id.mlv));
        // The title passed to getIntentToMe becomes the screen title.
        assertEquals("小编探店", text(open(ListHotArticlesActivity.class,
                Utils.getMyIntent(ListHotArticlesActivity.getIntentToMe(ctx(), "小编探店", 217), 120072)), R.id.tv_title));
        assertTrue(open(ListColumnsActivity.class, Utils.getMyIntent(ctx(), ListColumnsActivity.class, 120226))
                .findViewById(R.id.ll_1).hasOnClickListeners());
    }
}

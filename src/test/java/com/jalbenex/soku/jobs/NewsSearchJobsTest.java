/*
 * Drives the news search flow and the navigation channel's column, column-article and advert pages
 * under Robolectric, against the backend double reached through the inherited backend field and
 * the launch, open, click and scrollToEnd helpers from NewsJobs. Each step clicks a view, which
 * only records a started intent, and open turns that intent into the next activity. Server data
 * arrives asynchronously, so every read is guarded by BackendRule.waitUntil polling. Results are
 * read back from rendered rows: resultTitles does this for the three search tabs and articleTitles
 * for a column's article list, so the assertions compare what a user would see.
 */
package com.jalbenex.soku.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.ImagePagerActivity;
import com.jalbenex.soku.activity.ListColumnsActivity;
import com.jalbenex.soku.activity.NewsAdActivity;
import com.jalbenex.soku.activity.NewsSearchListActivity;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.util.Utils;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.db.dao.SearchDao;
import com.jalbenex.soku.fragments.SearchFragment1;
import com.jalbenex.soku.fragments.SearchFragment3;
import com.jalbenex.soku.fragments.SearchFragment4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻：搜索（热门词、搜索历史）和导航频道的专栏、专栏文章、广告页。
 */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchJobsTest extends NewsJobs {

    // ---------------- 8. 搜索 ----------------

    @Test
    public void searchWithHotKeysAndHistory() {
        // The search icon sits on the first fragment of the launched main page. Clicking it starts
        // the search activity, which is taken from the main page's next started intent.
        FragmentActivity main = launch();
        click(firstFragment(main).getView().findViewById(R.id.iv_search));
        Activity search = open(shadowOf(main).getNextStartedActivity());

        // 热门搜索词来自服务器
        ViewGroup hot = search.findViewById(R.id.fl_hot);
        // Hot words are filled in after a server reply, so the test polls for up to 15 seconds for
        // a first child. The failure message adds the latest toast and whether the page is
        // finishing, which shows what the page reported when nothing arrived.
        assertTrue("hot " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + search.isFinishing(), BackendRule.waitUntil(() -> hot.getChildCount() > 0, 15000));
        // Waiting for the backend to go quiet, for up to 10 seconds, keeps the loop below from
        // reading a list that is still being filled.
        assertTrue(backend.waitQuiet(200, 10000));
        List<String> words = new ArrayList<>();
        // Each hot word is a child layout whose tv_key holds its text. The order is kept because
        // the next assertion compares an ordered list.
        for (int i = 0; i < hot.getChildCount(); i++) {
            words.add(((TextView) hot.getChildAt(i).findViewById(R.id.tv_key)).getText().toString());
        }
        assertEquals(List.of("轻轨", "汇率", "留学生", "春节", "全黑队"), words);

        // 点热门词“春节”：结果页，全部里有文章和图集，图集页只有图集
        EditText field = search.findViewById(R.id.et_search);
        // 输入框有焦点（Robolectric 的 Activity.getCurrentFocus 要显式设）
        assertTrue(field.requestFocus());
        shadowOf(search).setCurrentFocus(field);
        // The child is clicked by the index found in words, so the test does not depend on where
        // the word sits among the children.
        click(hot.getChildAt(words.indexOf("春节")));
        // The results page starts with the clicked word copied into its own search field.
        FragmentActivity results = (FragmentActivity) open(shadowOf(search).getNextStartedActivity());
        assertEquals("春节", ((TextView) results.findViewById(R.id.et_search)).getText().toString());
        // This wait is not asserted. It only gives the 'all' tab time to show both seeded matches,
        // and the exact assertion that follows reports the real titles if they never arrive.
        BackendRule.waitUntil(() -> resultTitles(results, SearchFragment1.class).size() >= 2, 15000);
        assertEquals(List.of("北岸华人社区举办春节游园会", "图集：北岸春节游园会"), resultTitles(results, SearchFragment1.class));
        assertEquals(List.of("图集：北岸春节游园会"), resultTitles(results, SearchFragment4.class));
        // An empty list also comes back when no SearchFragment3 has a view yet, because
        // resultTitles skips fragments without a view.
        assertEquals(List.of(), resultTitles(results, SearchFragment3.class));

        // 输入“轻轨”回车：视频页里是那段视频
        field.setText("轻轨");
        // Only an ACTION_DOWN Enter is dispatched. That is enough for the search page to start a
        // second results activity, which is read from the same search page's started intents.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        FragmentActivity results2 = (FragmentActivity) open(shadowOf(search).getNextStartedActivity());
        // The poll compares the whole list with the single expected video title, so extra or
        // missing rows keep it waiting until the timeout.
        assertTrue(BackendRule.waitUntil(() -> resultTitles(results2, SearchFragment3.class)
                .equals(List.of("视频：新轻轨开工仪式")), 15000));

        // 搜索历史：最近的在前，下次打开搜索页还在
        assertEquals(List.of("轻轨", "春节"), SearchDao.getInstance().querySearchHistory().subList(0, 2));
        // A copy of the search page's own intent opens a fresh search page, as a user returning
        // later would. Its history list must come from stored history, not from the earlier page.
        Activity again = open(new Intent(search.getIntent()));
        ListView history = again.findViewById(R.id.lv_history);
        assertEquals("轻轨", history.getAdapter().getItem(0));
    }

    /**
     * 搜“春节”没有视频：视频页的空列表滑到底停下，结果页照常，仍然没有结果
     */
    @Test
    public void emptyResultTabIsScrolled() {
        // The results page is opened directly with the keyword in the news_search_key extra,
        // bypassing the search page.
        FragmentActivity results = (FragmentActivity) open(new Intent(RuntimeEnvironment.getApplication(),
                NewsSearchListActivity.class).putExtra("news_search_key", "春节"));
        // Every tab's first load must finish before scrolling, or the scroll could race the
        // initial empty response.
        assertTrue(backend.waitQuiet(200, 15000));
        // Every SearchFragment3 held by the fragment manager is scrolled, so all instances the
        // pager kept are covered.
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment3) {
                scrollToEnd(fragment.getView().findViewById(R.id.searchlist_vp_lv));
            }
        }
        // After scrolling to the end of the empty list, the tab must still report no titles.
        assertEquals(List.of(), resultTitles(results, SearchFragment3.class));
    }

    /**
     * 搜索结果页里某个标签页（SearchFragment1 全部、3 视频、4 图集）的结果标题
     */
    private static List<String> resultTitles(FragmentActivity results, Class<? extends Fragment> tab) {
        // The result concatenates the titles of every fragment of the given tab class that has a
        // view, in fragment-manager order.
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            // A fragment with no view yet contributes nothing rather than failing, which lets
            // callers poll before the tab is created.
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                ListView list = fragment.getView().findViewById(R.id.searchlist_vp_lv);
                // 这几个适配器的 getItem 都回 null：读画出来的行
                ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
                // Unwrapping the HeaderViewListAdapter drops header and footer rows, so index i is
                // the i-th result. Each row is inflated fresh with a null convert view and its
                // item_title text is read.
                for (int i = 0; i < rows.getCount(); i++) {
                    titles.add(((TextView) rows.getView(i, null, list).findViewById(R.id.item_title)).getText().toString());
                }
            }
        }
        return titles;
    }

    // ---------------- 9. 专栏、专栏文章（3. 文章页和看大图）、广告页 ----------------

    @Test
    public void columnsHotArticlesArticlePicturesAndAdvertPage() {
        // 导航频道的“更多专栏”：专栏页，四个专栏的介绍来自服务器
        Activity columns = open(Utils.getMyIntent(RuntimeEnvironment.getApplication(), ListColumnsActivity.class, 120226));
        // The column descriptions come from one server reply. The test waits on the first and then
        // reads the fourth directly, so both must be filled by the same update.
        TextView first = columns.findViewById(R.id.tv_column1);
        // contentEquals compares against whatever CharSequence the TextView holds, whether or not
        // it is a String.
        assertTrue(BackendRule.waitUntil(() -> "跟着小编吃遍奥克兰".contentEquals(first.getText()), 15000));
        assertEquals("好吃不贵的馆子", ((TextView) columns.findViewById(R.id.tv_column4)).getText().toString());

        // 点“小编探店”：这个专栏的文章
        click(columns.findViewById(R.id.ll_1));
        // Clicking the first column's layout opens that column's article list, whose title bar
        // shows the column name.
        Activity hot = open(shadowOf(columns).getNextStartedActivity());
        assertEquals("小编探店", ((TextView) hot.findViewById(R.id.tv_title)).getText().toString());
        ListView list = hot.findViewById(R.id.lv_list);
        // articleTitles keeps only ArticlesListEntity items, so header or non-article rows do not
        // disturb the ordered comparison.
        assertTrue(BackendRule.waitUntil(() -> articleTitles(list).equals(List.of("小编探店：城中新开的拉面馆",
                "小编探店：北岸的早午餐小店", "小编探店：藏在巷子里的甜品铺")), 15000));

        // 点第一篇：文章页，标题、阅读数（种子 2310 加上这一次）
        ListAdapter rows = list.getAdapter();
        // articleTitles skips non-article rows, so the index into its list is shifted by the
        // header count to get the adapter position. For example, one header and the article at
        // index 0 give position 1. This holds while headers are the only non-article rows in
        // front.
        int at = articleTitles(list).indexOf("小编探店：城中新开的拉面馆") + ((HeaderViewListAdapter) rows).getHeadersCount();
        // The inflated row view is clicked directly, so the row's own click handling opens the
        // article; performItemClick is not used here.
        click(rows.getView(at, null, list));
        DetailNewsActivity article = (DetailNewsActivity) open(shadowOf(hot).getNextStartedActivity());
        TextView articleTitle = article.findViewById(R.id.tv_title);
        assertTrue(BackendRule.waitUntil(() -> "小编探店：城中新开的拉面馆".contentEquals(articleTitle.getText()), 15000));
        assertEquals("2311", ((TextView) article.findViewById(R.id.tv_browse)).getText().toString());

        // 正文里点带链接的图片（WebView 把点击交给 WebViewClient）：看大图页
        WebView body = article.findViewById(R.id.webview);
        String big = "http://images.example/guide/2003-big.jpg";
        // The body HTML loaded with a base URL must contain the big-image address before a tap on
        // it is simulated.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains(big));
        // Setting an anchored-image hit test before calling the WebViewClient mimics a tap on a
        // linked picture: the hit test carries the small image and the navigated URL is the big
        // one.
        shadowOf(body).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE,
                "http://images.example/guide/2003.jpg"));
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, big);
        Intent pager = shadowOf(article).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // Exactly one URL, the big image, must be handed to the pager, and the pager must then
        // show a single page.
        assertArrayEquals(new String[]{big}, pager.getStringArrayExtra(ImagePagerActivity.EXTRA_IMAGE_URLS));
        android.support.v4.view.ViewPager pictures = open(pager).findViewById(R.id.pager);
        assertEquals(1, pictures.getAdapter().getCount());

        // 新闻详情里的相关广告：打开广告页，标题、来源和内容
        NewsCommonActivity detail = (NewsCommonActivity) open(NewsCommonActivity.getIntent2Me(columns, 1001, 3));
        ListView related = detail.findViewById(R.id.lv_relative);
        // The related list gets its adapter only once the detail reply arrives, so the adapter's
        // existence is the load signal.
        assertTrue(BackendRule.waitUntil(() -> related.getAdapter() != null, 15000));
        // The advert is expected as the last related row, and its entity's isAd flag is checked
        // before clicking it.
        int ad = related.getAdapter().getCount() - 1;
        assertTrue(((NewsFormatEntity) related.getAdapter().getItem(ad)).isAd());
        // A null view is passed and the position doubles as the id. The list's item-click listener
        // gets no row view.
        related.performItemClick(null, ad, ad);
        Activity page = open(shadowOf(detail).getNextStartedActivity());
        assertTrue(page instanceof NewsAdActivity);
        assertEquals("春节团圆饭预订", ((TextView) page.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals("川味小馆", ((TextView) page.findViewById(R.id.tv_ad_source)).getText().toString());
    }

    /**
     * The adapter's items are read rather than drawn rows, and only ArticlesListEntity items
     * count.
     */
    private static List<String> articleTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        // A null adapter yields an empty list, so polling callers keep waiting instead of
        // throwing.
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof ArticlesListEntity) {
                    titles.add(((ArticlesListEntity) item).getTITLE());
                }
            }
        }
        return titles;
    }
}

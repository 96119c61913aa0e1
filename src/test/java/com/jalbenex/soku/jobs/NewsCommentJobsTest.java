package com.jalbenex.soku.jobs;

import static com.jalbenex.soku.jobs.PostJobsSteps.assertTappable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbenex.soku.BackendRule;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.activity.UserFavoriteActivity;
import com.jalbenex.soku.adapter.NewsListAdapter;
import com.jalbenex.soku.db.dao.AgreeDao;
import com.jalbenex.soku.db.dao.FocusNewsDao;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.CommentEntity;
import com.jalbenex.soku.entity.NewsCommentListEntity;
import com.jalbenex.soku.entity.NewsCommentListItemEntity;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.fragments.GuideFragment;
import com.jalbenex.soku.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 新闻：评论与回复、点赞与收藏，登录用户从详情页做，后台替身记下。
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentJobsTest extends NewsJobs {

    // ---------------- 6. 评论 ----------------

    @Test
    public void commentListReplyLikeAndDeleteOwnComment() {
        FragmentActivity main = launch();
        signIn("评论小王");
        String title = "纽币兑人民币汇率本周小幅回升";
        // Up to 30 s is allowed for the article to appear in the tab-0 feed.
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).contains(title), 30000));
        NewsCommonActivity detail = (NewsCommonActivity) open(clickNews(main, 0, title));
        // The detail page fills its title asynchronously, so the wait ends only when the title
        // matches.
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 15000));

        // 写评论：评论框里加一张图、写、发表（带图的走 https 上传），出现在详情页的评论里
        click(detail.findViewById(R.id.rl_comment));
        // The picture is picked before posting, so the comment carries one image; the list check
        // below expects exactly one.
        pickPicture(detail);
        post("轻轨早该修了");
        ListView inline = detail.findViewById(R.id.lv_comment);
        // Exactly one inline comment, and it must carry the posted text.
        assertTrue(BackendRule.waitUntil(() -> inline.getAdapter() != null && inline.getAdapter().getCount() == 1
                && "轻轨早该修了".equals(((NewsCommentListItemEntity) inline.getAdapter().getItem(0)).getF_text()), 15000));

        // 评论列表：服务器记下的评论，作者是登录的用户
        assertTappable(detail.findViewById(R.id.iv_comment));
        click(detail.findViewById(R.id.iv_comment));
        // The intent is kept so the comment list can be reopened later and show fresh server
        // state.
        Intent listIntent = shadowOf(detail).getNextStartedActivity();
        ListView list = open(listIntent).findViewById(R.id.mnewlv);
        // Exact equality: the list holds this comment and nothing else.
        assertTrue(BackendRule.waitUntil(() -> commentTexts(list).equals(List.of("轻轨早该修了")), 15000));
        NewsCommentListEntity.DataBean.TimeBean mine = comment(list, 0);
        assertEquals("评论小王", mine.getUser_name());
        assertEquals(1, mine.getImglist().size());

        // 打开这条评论：回复它，回复出现在回复列表里
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The row clicked above is at the header count, the first data row; the comment page it
        // started is opened from the list activity's recorded intent.
        Activity one = open(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        assertEquals("轻轨早该修了", ((TextView) one.findViewById(R.id.mcontent)).getText().toString());
        click(one.findViewById(R.id.mwrite));
        post("同意，还要修到北岸");
        ListView replies = one.findViewById(R.id.mlv);
        // A single reply must appear in the reply list.
        assertTrue(BackendRule.waitUntil(() -> replies.getAdapter().getCount() == 1, 15000));

        // 点赞、取消点赞：服务器上的赞数跟着变
        click(one.findViewById(R.id.mapprove));
        // The score is read from a freshly reopened list, so the test waits for the backend to be
        // quiet first.
        assertTrue(backend.waitQuiet(200, 10000));
        // One click on approve gives a score of 1; the second click below takes it back to 0.
        assertEquals(1, reloadFirstComment(listIntent).getF_score());
        click(one.findViewById(R.id.mapprove));
        assertTrue(backend.waitQuiet(200, 10000));
        assertEquals(0, reloadFirstComment(listIntent).getF_score());

        // 重新打开列表：评论带着回复
        NewsCommentListEntity.DataBean.TimeBean reloaded = reloadFirstComment(listIntent);
        // The reloaded comment holds the reply in its nested comment_list, with the reply's own
        // text and author.
        assertEquals("同意，还要修到北岸", reloaded.getComment_list().getData().get(0).getCOMMENT());
        assertEquals("评论小王", reloaded.getComment_list().getData().get(0).getUSER_NAME());

        // 删除自己的评论：评论页关掉，列表里没有了
        assertTrue(one.findViewById(R.id.mdel).isShown());
        click(one.findViewById(R.id.mdel));
        // Deleting the comment finishes the comment page.
        assertTrue(BackendRule.waitUntil(one::isFinishing, 15000));
        ListView after = open(listIntent).findViewById(R.id.mnewlv);
        TextView state = ((Activity) after.getContext()).findViewById(R.id.state_tv);
        // The state text view may not exist until the reopened list loads, hence the null check
        // inside the wait.
        assertTrue(BackendRule.waitUntil(() -> state != null && "暂无评论".contentEquals(state.getText()), 15000));
        // Data rows are the adapter count minus header and footer views; zero means the comment is
        // gone.
        assertEquals(0, after.getAdapter().getCount() - after.getHeaderViewsCount() - after.getFooterViewsCount());
    }

    /**
     * 生活标签的导购文章（rootid 9）：文章时间按 24 小时制；评论、两人回复，点最上面一行回复是回复后来的人；
     * 点评论图标，评论列表只列这篇文章的评论，日期是今天；点开评论再返回，列表不变；
     * 在列表里接连写的两条评论都发出、都不带图
     */
    @Test
    public void guideArticleCommentListShowsItsOwnComments() {
        FragmentActivity main = launch();
        signIn("导购小张");
        comment(guideArticle(main, "周末带娃去哪儿：五个免费公园"), "公园的滑梯很适合小孩");
        DetailNewsActivity article = guideArticle(main, "小编探店：城中新开的拉面馆");
        // Formats a fixed timestamp with HH:mm in the default locale and time zone, so the page
        // must show 24-hour time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1704240000000L)),
                ((TextView) article.findViewById(R.id.tv_time)).getText().toString());
        // comment() waits for exactly one inline comment, so this article must start without
        // comments.
        comment(article, "拉面汤头很浓");

        ListView inline = article.findViewById(R.id.lv_comment);
        List<String> names = List.of("导购小张", "导购小刘");
        for (int i = 0; i < names.size(); i++) {
            // A per-iteration copy for the lambda: after the first user replies, one reply is
            // expected; after the second, two.
            int replies = i + 1;
            signIn(names.get(i));
            // Clicks the reply control on a freshly built row for the first inline comment, then
            // writes through the comment box.
            click(inline.getAdapter().getView(0, null, inline).findViewById(R.id.tv_reply));
            click(article.findViewById(R.id.rl_comment));
            post("说得对");
            assertTrue(BackendRule.waitUntil(() -> ((CommentEntity) inline.getAdapter().getItem(0)).getCOMMENT_LIST()
                    .getData().size() == replies, 15000));
        }
        ListView lines = inline.getAdapter().getView(0, null, inline).findViewById(R.id.lv_reply);
        // The top row of the reply list is clicked, and the hint must name the second replier, so
        // the latest reply is listed first.
        lines.performItemClick(null, 0, 0);
        assertEquals("回复导购小刘:", ((TextView) article.findViewById(R.id.et_comment)).getHint().toString());

        assertTappable(article.findViewById(R.id.iv_comment));
        click(article.findViewById(R.id.iv_comment));
        ListView list = open(shadowOf(article).getNextStartedActivity()).findViewById(R.id.mnewlv);
        assertTrue(BackendRule.waitUntil(() -> !commentTexts(list).isEmpty(), 15000));
        // The list is exactly one comment only after loading settles; this shows that the park
        // article's comment is not listed here.
        assertTrue(backend.waitQuiet(200, 10000));
        assertEquals(List.of("拉面汤头很浓"), commentTexts(list));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // Only the MM-dd prefix of today's date is checked, because the comment was written during
        // this run.
        assertTrue(((TextView) row.findViewById(R.id.itemtime)).getText().toString()
                .startsWith(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date())));

        Activity listPage = (Activity) list.getContext();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        open(shadowOf(listPage).getNextStartedActivity()).finish();
        // Opening a comment, finishing it and coming back must leave the list unchanged.
        back(listPage);
        assertTrue(backend.waitQuiet(200, 10000));
        assertEquals(List.of("拉面汤头很浓"), commentTexts(list));
        for (String text : List.of("面条很筋道", "价格也公道")) {
            click(listPage.findViewById(R.id.mwrite));
            post(text);
            assertTrue(BackendRule.waitUntil(() -> commentTexts(list).contains(text), 15000));
            // The text's position in commentTexts picks the matching comment; no picture was
            // picked here, so it has no images.
            assertEquals(0, comment(list, commentTexts(list).indexOf(text)).getImglist().size());
        }
    }

    /**
     * 导购文章写评论：评论出现在详情页里以后，“请稍候”框关掉了
     */
    @Test
    public void guideArticleCommentClosesTheWaitingDialog() {
        FragmentActivity main = launch();
        signIn("导购小王");
        DetailNewsActivity article = guideArticle(main, "新手指南：在奥克兰租房要注意什么");
        comment(article, "草地很大");
        // The waiting dialog must have been dismissed once the inline comment appeared.
        assertFalse(article.wattingDialog.isShowing());
    }

    /**
     * 生活标签（GuideFragment）的导购文章列表里点开这一篇
     */
    private DetailNewsActivity guideArticle(FragmentActivity main, String title) {
        // Reuses the fragment lookup helper from LifeJobsTest to reach the life tab's article
        // list.
        ListView articles = LifeJobsTest.fragment(main, GuideFragment.class).getView().findViewById(R.id.lv_new);
        assertTrue(BackendRule.waitUntil(() -> {
            for (int i = 0; articles.getAdapter() != null && i < articles.getAdapter().getCount(); i++) {
                if (title.equals(((ArticlesListEntity) articles.getAdapter().getItem(i)).getTITLE())) {
                    // The lambda returns performClick's result, and the wait repeats until the
                    // adapter holds the title and the click is handled.
                    return articles.getAdapter().getView(i, null, articles).performClick();
                }
            }
            return false;
        }, 15000));
        // The detail page is built from the intent recorded by the click.
        DetailNewsActivity detail = (DetailNewsActivity) open(shadowOf(main).getNextStartedActivity());
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 10000));
        return detail;
    }

    /**
     * 文章详情页写一条评论，等它出现在详情页的评论里
     */
    private void comment(DetailNewsActivity detail, String text) {
        click(detail.findViewById(R.id.rl_comment));
        post(text);
        ListView inline = detail.findViewById(R.id.lv_comment);
        // Waits for exactly one inline comment, so this helper suits only articles with no earlier
        // comments.
        assertTrue(BackendRule.waitUntil(() -> inline.getAdapter() != null && inline.getAdapter().getCount() == 1, 15000));
    }

    // ---------------- 4. 点赞、收藏 ----------------

    @Test
    public void likeUnlikeAndKeepDropFavourite() {
        FragmentActivity main = launch();
        signIn("收藏小李");
        String title = "奥克兰市中心新轻轨线路今日开工";
        assertTrue(BackendRule.waitUntil(() -> titles(main, 0).contains(title), 30000));
        NewsCommonActivity detail = (NewsCommonActivity) open(clickNews(main, 0, title));
        assertTrue(BackendRule.waitUntil(() -> title.contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()), 15000));
        // The signed-in user's id is the key for the local like and favourite records checked
        // below.
        int uid = UserManager.getInstance().getUid();

        // 点赞、取消点赞
        click(detail.findViewById(R.id.ll_like));
        // The like is waited for in the local AgreeDao record before the icon is checked.
        assertTrue(BackendRule.waitUntil(() -> AgreeDao.getInstance().isAgree(uid, 0, 1001), 15000));
        // The icon's source resource shows the liked state.
        assertEquals(R.mipmap.icon_approve_dark_y, shadowOf(((ImageView) detail.findViewById(R.id.iv_agree)).getDrawable()).getCreatedFromResId());
        click(detail.findViewById(R.id.ll_like));
        assertTrue(BackendRule.waitUntil(() -> !AgreeDao.getInstance().isAgree(uid, 0, 1001), 15000));

        // 视频页显示赞数：赞一下，再打开是 16；取消，再打开回到 15
        Intent videoIntent = NewsVideoActivity.getIntent2Me(main, "轻轨,奥克兰", 8001, 8);
        Activity video = open(videoIntent);
        assertTrue(BackendRule.waitUntil(() -> "15".contentEquals(((TextView) video.findViewById(R.id.mapprovenum)).getText()), 15000));
        click(video.findViewById(R.id.mapprove));
        assertTrue(BackendRule.waitUntil(() -> AgreeDao.getInstance().isAgree(uid, 0, 8001), 15000));
        Activity video2 = open(videoIntent);
        assertTrue(BackendRule.waitUntil(() -> "16".contentEquals(((TextView) video2.findViewById(R.id.mapprovenum)).getText()), 15000));
        click(video2.findViewById(R.id.mapprove));
        assertTrue(BackendRule.waitUntil(() -> !AgreeDao.getInstance().isAgree(uid, 0, 8001), 15000));
        Activity video3 = open(videoIntent);
        assertTrue(BackendRule.waitUntil(() -> "15".contentEquals(((TextView) video3.findViewById(R.id.mapprovenum)).getText()), 15000));

        // 收藏：“我的收藏”的资讯收藏里有这条
        click(detail.findViewById(R.id.iv_focus));
        assertTrue(BackendRule.waitUntil(() -> FocusNewsDao.getInstance().isFocus(uid, 1001), 15000));
        // storeTitles reopens the favourites screen, so the list reflects the current saved state.
        assertEquals(List.of(title), storeTitles());

        // 取消收藏：列表空了
        click(detail.findViewById(R.id.iv_focus));
        assertTrue(BackendRule.waitUntil(() -> !FocusNewsDao.getInstance().isFocus(uid, 1001), 15000));
        assertEquals(List.of(), storeTitles());
    }

    /**
     * 从“我的收藏”打开资讯收藏，等列表出来，返回标题
     */
    private List<String> storeTitles() {
        // The favourites screen is built directly from an application-context intent, not reached
        // through the main page.
        Activity favourite = open(new Intent(RuntimeEnvironment.getApplication(), UserFavoriteActivity.class));
        // Clicking the right-hand title button starts the news favourites page, which is then
        // opened from the recorded intent.
        click(favourite.findViewById(R.id.tv_right));
        Activity stores = open(shadowOf(favourite).getNextStartedActivity());
        ListView list = stores.findViewById(R.id.mlv);
        // The test waits for quiet instead of a row condition, because the expected list can be
        // empty after the favourite is removed.
        assertTrue(backend.waitQuiet(200, 10000));
        List<String> titles = new ArrayList<>();
        NewsListAdapter adapter = newsAdapter(list);
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((NewsFormatEntity) adapter.getItem(i)).getTitle());
        }
        return titles;
    }
}

package backend;

/**
 * 后端替身的一个业务区：新闻：详情、点赞收藏、投票、评论、举报与不感兴趣、搜索、专栏与反馈的接口
 */
final class NewsApi {

    NewsApi(SokuBackend backend) {
    }
}

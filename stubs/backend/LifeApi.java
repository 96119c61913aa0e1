package backend;

/**
 * 后端替身的一个业务区：生活信息：分类、列表、详情、点赞收藏评分、评论、排行、搜索、地图的接口
 */
final class LifeApi {

    LifeApi(SokuBackend backend) {
    }
}

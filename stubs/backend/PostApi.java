package backend;

/**
 * 后端替身的一个业务区：发布信息与管理自己的发布：发布、图片上传、我的发布、编辑、刷新、撤回的接口
 */
final class PostApi {

    PostApi(SokuBackend backend) {
    }
}

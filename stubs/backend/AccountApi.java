package backend;

/**
 * 后端替身的一个业务区：账户与"我的"：注册登录、找回与修改密码、设置、地址、兴趣、收藏与历史、通知、我的评论的接口
 */
final class AccountApi {

    AccountApi(SokuBackend backend) {
    }
}

package backend;

/**
 * 后端替身的一个业务区：广告、版本更新、推送、定位、分享与行为统计的接口
 */
final class AppApi {

    AppApi(SokuBackend backend) {
    }
}

package backend;

/**
 * 后端替身的一个业务区：优惠券、邀请、订单、活动报名与支付的接口
 */
final class ShopApi {

    ShopApi(SokuBackend backend) {
    }
}

/*
 * Getter-only pair of URL strings, each null when absent; unlike EnrollPayTypeCreEntity.DataBean,
 * it holds no failure URL.
 */
package com.jalbenex.soku.entity;

/**
 * 订单积分支付返回的 data：支付页地址和支付成功后跳转的地址。
 */
public class PayCreditEntity {

    private String url;
    private String successUrl;

    public String getUrl() {
        return url;
    }

    public String getSuccessUrl() {
        return successUrl;
    }
}

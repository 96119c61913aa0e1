/*
 * Read-only holder for the two payment addresses; with no setters, unfilled fields stay null.
 */
package com.jalbenex.soku.entity;

/**
 * 订单支付宝支付返回的 data（info 23703）：支付页地址和商户回跳地址。
 */
public class AliPayEntity {

    private String url;
    private String merchant_url;

    public String getUrl() {
        return url;
    }

    public String getMerchant_url() {
        return merchant_url;
    }
}

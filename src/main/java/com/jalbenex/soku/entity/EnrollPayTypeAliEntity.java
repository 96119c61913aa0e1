/*
 * Getter-only holder nested one level deep: data wraps the two URL strings, and a response without
 * data leaves getData null.
 */
package com.jalbenex.soku.entity;

/**
 * 报名订单支付宝支付：data 中是支付页地址和商户回跳地址。
 */
public class EnrollPayTypeAliEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String merchant_url;

        public String getUrl() {
            return url;
        }

        public String getMerchant_url() {
            return merchant_url;
        }
    }
}

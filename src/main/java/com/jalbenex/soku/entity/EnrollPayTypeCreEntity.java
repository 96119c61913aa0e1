/*
 * Getter-only holder whose DataBean carries the page URL plus separate success and failure URLs;
 * with no setters, any URL missing from the response reads null.
 */
package com.jalbenex.soku.entity;

/**
 * 报名订单积分支付：data 中是支付页地址和支付成功、失败后跳转的地址。
 */
public class EnrollPayTypeCreEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each URL is kept as a plain String and is not checked or parsed here.
     */
    public static class DataBean {
        private String url;
        private String successUrl;
        private String failureUrl;

        public String getUrl() {
            return url;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public String getFailureUrl() {
            return failureUrl;
        }
    }
}

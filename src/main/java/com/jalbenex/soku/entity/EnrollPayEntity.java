/*
 * Two-level getter-only holder: the outer class has info and data, and DataBean has the id, order
 * number and signid; with no setters, any missing field reads as 0 or null.
 */
package com.jalbenex.soku.entity;

/**
 * 活动报名结果：info 为 22943 时 data 中带报名ID、订单号和上传报名图片用的 signid。
 */
public class EnrollPayEntity {

    private int info;
    private DataBean data;

    public int getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * For any info code other than the one the class comment names, these values may be absent, so
     * getData can return null.
     */
    public static class DataBean {
        //报名ID
        private int id;
        //订单号
        private String orderId;
        //批量上传图片时使用的报名标识
        private String signid;

        public int getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSignid() {
            return signid;
        }
    }
}

/*
 * Getter-only pair: a numeric id and a string orderId, which read 0 and null when absent.
 */
package com.jalbenex.soku.entity;

/**
 * 创建订单返回的 data（info 23503）：订单ID和订单号。
 */
public class OrderCreateRequestEntity {

    private int id;
    private String orderId;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }
}

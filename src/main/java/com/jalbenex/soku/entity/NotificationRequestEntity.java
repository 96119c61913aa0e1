/*
 * Pairs a list of NotificationEntity with a TotalEntity. Both are plain references set and
 * returned as they are.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class NotificationRequestEntity {


    private List<NotificationEntity> data;
    private TotalEntity total;

    public List<NotificationEntity> getData() {
        return this.data;
    }

    public void setData(List<NotificationEntity> mdata) {
        this.data = mdata;
    }

    public TotalEntity getTotal() {
        return this.total;
    }

    public void setTotal(TotalEntity mtotal) {
        this.total = mtotal;
    }

    /**
     * Delegates to the list's toString, and through it to each NotificationEntity.toString, so a
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "NotificationRequestEntity{" +
                "data=" + data +
                ", total=" + total +
                '}';
    }
}

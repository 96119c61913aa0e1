/*
 * Wraps one page of order results: data holds the OrderListEntity records and total holds a
 * TotalEntity, both stored and returned exactly as given, with toString joining the two into one
 * line.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class OrderListRequestEntity implements Serializable {

    private List<OrderListEntity> data;

    private TotalEntity total;

    public List<OrderListEntity> getData() {
        return data;
    }

    public void setData(List<OrderListEntity> data) {
        this.data = data;
    }

    public TotalEntity getTotal() {
        return total;
    }

    public void setTotal(TotalEntity total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "FoodListRequestEntity{" +
                "data=" + data +
                ", total=" + total +
                '}';
    }
}

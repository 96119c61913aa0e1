/*
 * Pairs a list of food records with one TotalEntity value. Both are stored and returned as given,
 * with no copy or check.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class FoodListRequestEntity implements Serializable {
    private List<FoodListEntity> data;
    private TotalEntity total;

    public List<FoodListEntity> getData() {
        return data;
    }

    public void setData(List<FoodListEntity> data) {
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
        // Printing data calls each element's toString in turn, so output grows with the list. A
        // null list prints data=null.
        return "FoodListRequestEntity{" +
                "data=" + data +
                ", total=" + total +
                '}';
    }
}

/*
 * Wraps a list of DiscountListEntity items in one serializable holder, and its toString embeds the
 * list's own string form.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class DiscountListRequestEntity implements Serializable {
    /**
     * Null until setData is called, and the setter stores the caller's list reference as given.
     */
    private ArrayList<DiscountListEntity> data;

    public ArrayList<DiscountListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DiscountListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DiscountListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

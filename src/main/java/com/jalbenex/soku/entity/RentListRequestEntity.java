/*
 * Wraps an ArrayList of RentListEntity items in one data field; toString prints each item through
 * that item's own toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RentListRequestEntity implements Serializable {

    private ArrayList<RentListEntity> data; // 出租列表

    /**
     * Returns the stored list, not a copy, or null if setData never ran.
     */
    public ArrayList<RentListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<RentListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RentListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

/*
 * Wraps one list of rental listing records.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ForRentListRequestEntity implements Serializable {
    /**
     * The list is typed as ArrayList, not List, so setData accepts only an ArrayList or a
     * subclass. The same reference is stored and returned.
     */
    private ArrayList<ForRentListEntity> data;

    public ArrayList<ForRentListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ForRentListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ForRentListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

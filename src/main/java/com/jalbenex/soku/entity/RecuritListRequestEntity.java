/*
 * Wraps an ArrayList of RecuritListEntity named data. The getter hands back the same list the
 * setter received, so callers share and can change it; it stays null until set.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecuritListRequestEntity implements Serializable {
    private ArrayList<RecuritListEntity> data;

    public ArrayList<RecuritListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<RecuritListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

/*
 * Wraps a list of car listings under one data field, as a serializable container for a batch of
 * results. The list is stored and returned by reference with no copying or null check, so it stays
 * null until setData is called.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CarListRequestEntity implements Serializable {

    private ArrayList<CarListEntity> data;

    public ArrayList<CarListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<CarListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

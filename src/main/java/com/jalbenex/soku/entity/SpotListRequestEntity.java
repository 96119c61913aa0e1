/*
 * Wraps the spot list as an ArrayList of SpotListEntity under the single field data, which stays
 * null until setData is called.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SpotListRequestEntity implements Serializable{
    private ArrayList<SpotListEntity> data;

    public ArrayList<SpotListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<SpotListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SpotListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

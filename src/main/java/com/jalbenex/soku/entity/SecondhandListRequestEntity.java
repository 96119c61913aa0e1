/*
 * Wraps the list of SecondhandListEntity rows for a secondhand listing in one data field, which
 * stays null until setData is called and only accepts an ArrayList.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SecondhandListRequestEntity implements Serializable {

    private ArrayList<SecondhandListEntity> data;

    public SecondhandListRequestEntity() {
    }

    public ArrayList<SecondhandListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<SecondhandListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SecondhandListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

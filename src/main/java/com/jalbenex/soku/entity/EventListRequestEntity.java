/*
 * Wraps a list of EventListEntity items in one serializable holder, and its toString embeds the
 * list's own string form.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class EventListRequestEntity implements Serializable{

    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private ArrayList<EventListEntity> data;

    public ArrayList<EventListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<EventListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

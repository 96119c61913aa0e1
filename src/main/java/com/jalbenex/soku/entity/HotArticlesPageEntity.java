/*
 * Holds a page of hot articles as two lists, top entries and regular entries. Plain accessors
 * store the references directly, and toString prints top before data.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class HotArticlesPageEntity implements Serializable {

    /**
     * Package-private, so classes in this package can read or replace these lists without going
     * through the setters.
     */
    List<ArticlesListEntity> data;
    List<ArticlesTopEntity> top;

    public List<ArticlesTopEntity> getTop() {
        return top;
    }

    public void setTop(List<ArticlesTopEntity> top) {
        this.top = top;
    }

    public List<ArticlesListEntity> getData() {
        return data;
    }

    public void setData(List<ArticlesListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HotArticlesPageEntity{" +
                "top=" + top +
                ", data=" + data +
                '}';
    }
}

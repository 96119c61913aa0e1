/*
 * Groups a page of column content into two lists: top entries of ArticlesTopEntity and further
 * entries of ColumnsListEntity. There is no constructor, so both lists start null until their
 * setters run. Each list is kept by reference, and toString prints both lists through their own
 * toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ColumnsPageEntity implements Serializable {
    List<ArticlesTopEntity> top;
    List<ColumnsListEntity> add;

    public List<ArticlesTopEntity> getTop() {
        return top;
    }

    public void setTop(List<ArticlesTopEntity> top) {
        this.top = top;
    }

    public List<ColumnsListEntity> getAdd() {
        return add;
    }

    public void setAdd(List<ColumnsListEntity> add) {
        this.add = add;
    }

    @Override
    public String toString() {
        return "ColumnsPageEntity{" +
                "top=" + top +
                ", add=" + add +
                '}';
    }
}

/*
 * Wraps a single ArrayList of ArticlesListEntity items behind a getter and setter; the setter
 * keeps the given list itself, and toString prints it through the list's own toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsListRequestEntity implements Serializable {
    private   ArrayList<ArticlesListEntity> data ;

    public ArrayList<ArticlesListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ArticlesListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NewsListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

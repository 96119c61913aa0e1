/*
 * Pairs a list of SearchAllEntity items with a TotalEntity value in two plain fields; toString
 * shows both through their own toString methods.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class SearchListRequestEntity implements Serializable{
    /**
     * This field is typed as List, unlike the ArrayList in RentListRequestEntity, so any List
     * implementation can be set. getData returns the list without copying it.
     */
    private List<SearchAllEntity> data; // 数据列表
    private TotalEntity total; // 总记录数

    public List<SearchAllEntity> getData() {
        return data;
    }

    public void setData(List<SearchAllEntity> data) {
        this.data = data;
    }

    public TotalEntity getTotal() {
        return total;
    }

    public void setTotal(TotalEntity total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "SearchListRequestEntity{" +
                "data=" + data +
                ", total=" + total +
                '}';
    }
}

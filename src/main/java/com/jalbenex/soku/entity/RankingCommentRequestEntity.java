/*
 * Pairs a list of RankingCommentEntity records with a TotalEntity, each stored by reference
 * through its accessors and null until set; toString prints data before total, e.g. data=null,
 * total=null for a fresh instance.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class RankingCommentRequestEntity implements Serializable {

    private TotalEntity total;
    private List<RankingCommentEntity> data;

    public List<RankingCommentEntity> getData() {
        return data;
    }

    public void setData(List<RankingCommentEntity> data) {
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
        return "RankingCommentRequestEntity{" +
                "data=" + data +
                ", total=" + total +
                '}';
    }
}

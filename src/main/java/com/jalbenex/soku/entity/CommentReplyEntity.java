/*
 * Groups the replies of one comment as a list of CommentReplyContentEntity items and a list of
 * TotalEntity values, held as the COMMENT_LIST of CommentEntity.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class CommentReplyEntity implements Serializable {

    /**
     * The only constructor. It keeps both list references as given, without copying, so the
     * caller's later edits show through.
     */
    public CommentReplyEntity(List<CommentReplyContentEntity> data, List<TotalEntity> total) {
        this.data=data;
        this.total=total;
    }

    public List<CommentReplyContentEntity> getData() {
        return data;
    }

    public void setData(List<CommentReplyContentEntity> data) {
        this.data = data;
    }

    public List<TotalEntity> getTotal() {
        return total;
    }

    public void setTotal(List<TotalEntity> total) {
        this.total = total;
    }

    private List<CommentReplyContentEntity> data;
    private List<TotalEntity> total;

    @Override
    public String toString() {
        return "CommentReplyEntity{" +
                "data=" + data +
                ", total=" + total +
                '}';
    }
}

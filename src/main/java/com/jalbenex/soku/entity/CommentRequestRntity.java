/*
 * Getter-only response holder with no setters, so a response without data leaves getData null, and
 * a missing comment id reads as 0.
 */
package com.jalbenex.soku.entity;

/**
 * 发表新闻评论的返回（info 31103）：data 中是新评论的ID。
 */
public class CommentRequestRntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int f_comment_id;

        public int getF_comment_id() {
            return f_comment_id;
        }
    }
}

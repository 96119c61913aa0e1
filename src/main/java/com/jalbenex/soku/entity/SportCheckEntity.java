/*
 * Getter-only holder; an int defaults to 0, so a response without AUTH reads the same as "never
 * applied".
 */
package com.jalbenex.soku.entity;

/**
 * 发布活动权限的检查结果：data.AUTH 为 0 表示没有申请过，1 表示申请审核中。
 */
public class SportCheckEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int AUTH;

        public int getAUTH() {
            return AUTH;
        }
    }
}

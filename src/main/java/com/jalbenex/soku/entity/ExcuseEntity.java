/*
 * Three-level getter-only holder: ExcuseEntity has data, DataBean has excuse, and ExcuseBean has
 * the status code and two text fields, so the status is read as getData().getExcuse().getSTATUS().
 * Either outer level can be null if the response lacks it.
 */
package com.jalbenex.soku.entity;

/**
 * 发布/评论权限检查的结果：data.excuse 中 STATUS 为 0 表示允许，否则 COMMENT 和 INTERVAL_TIME
 * 说明不允许的原因和需要等待的时间。
 */
public class ExcuseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ExcuseBean excuse;

        public ExcuseBean getExcuse() {
            return excuse;
        }

        public static class ExcuseBean {
            //0 允许，其他为禁止
            private int STATUS;
            //禁止的原因
            private String COMMENT;
            //需要间隔的时间说明
            private String INTERVAL_TIME;

            /**
             * An int field defaults to 0, so a response without STATUS reads the same as
             * "allowed".
             */
            public int getSTATUS() {
                return STATUS;
            }

            public String getCOMMENT() {
                return COMMENT;
            }

            public String getINTERVAL_TIME() {
                return INTERVAL_TIME;
            }
        }
    }
}

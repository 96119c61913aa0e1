/*
 * Getter-only result holder: info reads 0 and data reads null when the response omits them.
 */
package com.jalbenex.soku.entity;

/**
 * 通用的操作结果：info 为结果码，data 中带新记录的 ID。
 */
public class DataEntity {

    private int info;
    private IdEntity data;

    public int getInfo() {
        return info;
    }

    public IdEntity getData() {
        return data;
    }
}

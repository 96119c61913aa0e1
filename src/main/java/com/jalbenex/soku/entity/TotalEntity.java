/*
 * Wraps a single int count, TOTAL, which reads 0 until setTOTAL is called; the setter accepts any
 * int, including negative values.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 数量统计对象
 */
public class TotalEntity implements Serializable {

    private int TOTAL;

    public int getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(int TOTAL) {
        this.TOTAL = TOTAL;
    }

    @Override
    public String toString() {
        return "TotalEntity{" +
                "TOTAL=" + TOTAL +
                '}';
    }
}

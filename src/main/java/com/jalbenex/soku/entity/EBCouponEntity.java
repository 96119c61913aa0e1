/*
 * Immutable event: num is fixed by the constructor and only read afterwards.
 */
package com.jalbenex.soku.entity;

/**
 * EventBus 事件：兑换礼品后用掉的礼物券个数，0 表示按当前选中礼品的所需个数扣除。
 */
public class EBCouponEntity {

    private int num;

    public EBCouponEntity(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}

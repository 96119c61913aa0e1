package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.OrderDetailEntity;

/**
 * Coupon detail callbacks taking an OrderDetailEntity, either with a result message or just to set
 * the order.
 */
public interface ICouponDetailInterface extends BaseInterface{
    void setNetRequestSuccess(String msg, OrderDetailEntity entity);

    void setOrder(OrderDetailEntity entity);
}

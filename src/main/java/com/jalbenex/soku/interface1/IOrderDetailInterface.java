/*
 * Contract for an order detail view: it takes an OrderDetailEntity, int user events, request and
 * change results keyed by a type string, and int visibility values for the cancel, delete and pay
 * controls.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.OrderDetailEntity;

public interface IOrderDetailInterface extends BaseInterface {
    void setOrder(OrderDetailEntity myOrderDetailEntity);

    void userEvent(int i);

    void setNetRequestSuccess(String type, OrderDetailEntity myOrderDetailEntity);

    void setNetChangeSuccess(String type, int status, int postion, int position2);

    void setTvCancelVisible(int visibility);

    void setTvDeleteVisible(int visibility);

    void setTvPayVisibility(int visibility);
}

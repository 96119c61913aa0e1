package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DiscountDetailEntity;

/**
 * Discount detail callbacks: an error string, setup and update with a DiscountDetailEntity, and
 * user events.
 */
public interface IDetailDiscountInterface extends BaseInterface{
    void dataError(String result);

    void init(DiscountDetailEntity discount);

    void setDiscount(DiscountDetailEntity entity);

    void userEvent(int type);
}

package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.ShopDetailEntity;

/**
 * Shop detail callbacks: setup and update with a ShopDetailEntity, follow icon state, an error
 * message, and user events.
 */
public interface IDetailShopInterface extends BaseInterface{
    void init(ShopDetailEntity shop);
    void setShop(ShopDetailEntity shop);
    void setIvFocusClickable(boolean clickable);
    void setIvFocusImg(int focus);
    void dataError(String msg);
    void userEvent(int type);
}

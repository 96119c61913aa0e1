package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DiscountListEntity;

import java.util.List;

/**
 * Discount detail fragment contract: follow state and icon, a list of related DiscountListEntity
 * items with their visibility, the initial raw result string, and user events.
 */
public interface IFDetailDiscountInterface extends BaseInterface{
    void setFocus(boolean focus);
    void setRelativeDiscountVisible(int visible);
    void setRelativeRequestSuccess(List<DiscountListEntity> entities);
    void setIvFocusClickable(boolean clickable);
    void setIvFocusImg(int focus);
    void setInitRequestSuccess(String result);
    void userEvent(int type);
}

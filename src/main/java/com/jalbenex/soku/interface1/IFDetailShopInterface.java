package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.ShopDetailEntity;

import java.util.List;

/**
 * Shop detail fragment contract: follow state and clickability, the ShopDetailEntity, related
 * shops added as a FoodListEntity with a state update, related discounts added as a list with
 * visibility and an adapter refresh, and user events.
 */
public interface IFDetailShopInterface extends BaseInterface {
    void setFocus(boolean focus);

    void setIvFocusClickable(boolean clickable);

    void setShopDetailEntity(ShopDetailEntity shopDetailEntity);

    void setRelativeShopsState();

    void addShops(FoodListEntity entities);

    void notifyDiscountAdpater();

    void setRelativeDiscountVisible(int visible);

    void addDiscounts(List<DiscountListEntity> entities);

    void userEvent(int type);
}

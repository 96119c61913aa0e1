/*
 * Pairs each bonus entry with an integer count in a map, wrapped as a serializable object. The map
 * is kept by reference, not copied. Key lookups depend on how the supplied map implementation
 * compares BonusEntity keys, so two equal-looking entries may count once or twice.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.Map;

public class CartMapEntity implements Serializable {
    Map<BonusEntity, Integer> cart;

    public CartMapEntity(Map<BonusEntity, Integer> cart) {
        this.cart = cart;
    }

    public Map<BonusEntity, Integer> getCart() {
        return cart;
    }

    public void setCart(Map<BonusEntity, Integer> cart) {
        this.cart = cart;
    }

    @Override
    public String toString() {
        return "CartMapEntity{" +
                "cart=" + cart +
                '}';
    }
}

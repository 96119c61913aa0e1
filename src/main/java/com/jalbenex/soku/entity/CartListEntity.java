/*
 * Carries a list of bonus entries as a single serializable object. The constructor and setter keep
 * the caller's list by reference, so later changes to that list show through getCart. Serializing
 * this object requires the list's elements to be serializable.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class CartListEntity implements Serializable {
    List<BonusEntity> cart;

    public CartListEntity(List<BonusEntity> cart) {
        this.cart = cart;
    }

    public List<BonusEntity> getCart() {
        return cart;
    }

    public void setCart(List<BonusEntity> cart) {
        this.cart = cart;
    }

    @Override
    public String toString() {
        return "CartListEntity{" +
                "cart=" + cart +
                '}';
    }
}

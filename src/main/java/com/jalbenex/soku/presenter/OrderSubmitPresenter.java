/*
 * Declares the presenter contract for submitting an order: subclasses fetch an address, then
 * generate the order from it.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class OrderSubmitPresenter extends BasePresenter {
    public OrderSubmitPresenter(BaseInterface iView) {
        super(iView);
    }

    public abstract void getAddr(final String tag, final int flag);

    /**
     * Receives the chosen AddrEntity along with the tvPrice, cashNo and msg strings as given.
     */
    public abstract void generateOrder(final String tag, final Activity activity,
                                       final AddrEntity entity, final String data, final String title,
                                       final String tvPrice, final String cashNo, final String msg);
}

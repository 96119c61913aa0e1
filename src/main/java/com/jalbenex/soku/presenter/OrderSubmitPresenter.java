package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Contract for the order-submit screen: load the user's addresses, then create an order from the
 * chosen address and the goods fields passed as strings.
 */
public abstract class OrderSubmitPresenter extends BasePresenter {
    public OrderSubmitPresenter(BaseInterface iView) {
        super(iView);
    }

    public abstract void getAddr(final String token, final int user_id);

    public abstract void generateOrder(final String token, final Activity activity,
                                       final AddrEntity entity, final String score, final String goods_id,
                                       final String goods_num, final String price, final String memo);
}

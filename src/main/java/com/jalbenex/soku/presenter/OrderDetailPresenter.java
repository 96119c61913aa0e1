package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for order detail: load one order by id, then cancel or delete it by its order id.
 */
public abstract class OrderDetailPresenter extends BasePresenter {

    public OrderDetailPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAG, Activity context, int orderId);

    /**
     * 取消订单
     * @param TAG
     * @param cxt
     * @param order_id
     */
    public abstract void cancle(String TAG, Activity cxt, String order_id);

    /**
     * 删除订单
     * @param TAG
     * @param cxt
     * @param order_id
     */
    public abstract void delete(String TAG, Activity cxt, String order_id);
}

package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Payment entry points for one existing order; both take the order id as sent to the server and
 * as an int.
 */
public abstract class PaytypePresenter extends BasePresenter {
	public PaytypePresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void credit(final String tag, final Activity activity,
			final String orderId, final int oid);

	public abstract void alipay(final String tag, final Activity activity,
			final String orderId, final int oid);
}

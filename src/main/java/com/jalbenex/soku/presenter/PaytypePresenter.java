package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Payment entry points for one existing order; both take the order id and a pay type code.
 */
public abstract class PaytypePresenter extends BasePresenter {
	public PaytypePresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void credit(final String token, final Activity activity,
			final String orderId, final int payType);

	public abstract void alipay(final String token, final Activity activity,
			final String orderId, final int payType);
}

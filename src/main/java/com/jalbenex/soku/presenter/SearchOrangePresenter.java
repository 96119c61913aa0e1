package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Paged keyword search scoped by menu id, id and search mode.
 */
public abstract class SearchOrangePresenter extends BasePresenter {

	public SearchOrangePresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void getData(final String tag, final Activity activity,
			final int pageNumber, final int pageCount, final String keyword,
			final int menuId, final int id, final int searchMode);
}

package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Paged keyword search scoped by root id, tag type and city.
 */
public abstract class SearchOrangePresenter extends BasePresenter {

	public SearchOrangePresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void getData(final String token, final Activity activity,
			final int start_limit, final int page_limit, final String keyword,
			final int rootId, final int tagType, final int city_id);
}

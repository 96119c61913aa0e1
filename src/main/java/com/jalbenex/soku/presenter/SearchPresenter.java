package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.SearchKeyEntity;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.List;

/**
 * Same paged search as SearchOrangePresenter, plus getKey, which fills the caller's mSearchList
 * with keyword suggestions.
 */
public abstract class SearchPresenter extends BasePresenter {

	public SearchPresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void getData(final String token, final Activity activity,
			final int start_limit, final int page_limit, final String keyword,
			final int rootId, final int tagType, final int city_id);

	public abstract void getKey(final String token, final Activity activity,
			final List<SearchKeyEntity> mSearchList, final int userId,
			final String keyword);
}

/*
 * Declares a presenter contract for search: paged results by keyword, menu id, id and search mode,
 * plus a keyword lookup that takes a SearchKeyEntity list, a root id and the keyword.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.SearchKeyEntity;
import com.jalbenex.soku.interface1.BaseInterface;

import java.util.List;

public abstract class SearchPresenter extends BasePresenter {

	public SearchPresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void getData(final String tag, final Activity activity,
			final int pageNumber, final int pageCount, final String keyword,
			final int menuId, final int id, final int searchMode);

	public abstract void getKey(final String tag, final Activity activity,
			final List<SearchKeyEntity> mSearchList, final int rootId,
			final String keyword);
}

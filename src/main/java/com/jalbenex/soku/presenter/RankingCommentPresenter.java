/*
 * Declares a presenter contract for ranking comments: an initial request by token and id, then
 * posting a comment with its root, vote and isnm values.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class RankingCommentPresenter extends BasePresenter {
	public RankingCommentPresenter(BaseInterface iView) {
		super(iView);
	}

	public abstract void initRequest(final String token, final int id);

	public abstract void comment(final String token, final Activity activity,
			final int rootId, final int id, final int voteId,
			final String comment, final int isnm);
}

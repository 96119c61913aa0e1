package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Paged ranking request; pageNumber and pageCount select the window, the rest filter the list.
 */
public abstract class RankingPresenter extends BasePresenter {

    public RankingPresenter(BaseInterface iView) {
        super(iView);
    }

    public abstract void netRequest(final String tag, final Activity activity, final int id, final int pageNumber, final int pageCount, final int sort, final int rootId);

}

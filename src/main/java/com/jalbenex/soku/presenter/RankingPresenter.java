package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Paged ranking request; start_limit and page_limit select the window, the rest filter the list.
 */
public abstract class RankingPresenter extends BasePresenter {

    public RankingPresenter(BaseInterface iView) {
        super(iView);
    }

    public abstract void netRequest(final String token, final Activity activity, final int start_limit, final int page_limit, final int city_id, final int tag_time, final int tag_id);

}

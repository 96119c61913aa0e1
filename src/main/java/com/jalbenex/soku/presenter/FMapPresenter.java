package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.VisibleRegion;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Map screen presenter base; loads data for the region of the given map that is currently visible.
 */
public abstract class FMapPresenter extends BasePresenter {
    public FMapPresenter(BaseInterface baseView) {
        super(baseView);
    }

    /**
     * The visible region bounds the query, while pageNumber and pageCount select one slice of the
     * results.
     */
    public abstract void getData(String tag, Activity activity, AMap aMap,
                                 int rootId, VisibleRegion visibleRegion, int pageNumber, int pageCount, int requestType);

}

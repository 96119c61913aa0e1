package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the automobile list, paged by pagenumber and pagecount, with a price range and a sort
 * value.
 */
public abstract class ListAutomobilePresenter extends BasePresenter {

    public ListAutomobilePresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, int rootId, String priceRange, int pagenumber, int pagecount, int sorttype);
}

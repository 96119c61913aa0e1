package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for hot articles, loaded by root id and column id.
 */
public abstract class ListHotArticlesPresenter extends BasePresenter {

    public ListHotArticlesPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getData(String tag, int rootid, int columns);
}

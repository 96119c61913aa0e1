package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for hot articles, loaded by page for one article id.
 */
public abstract class ListHotArticlesPresenter extends BasePresenter {

    public ListHotArticlesPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getData(String TAGS, int pager, int articleId);
}

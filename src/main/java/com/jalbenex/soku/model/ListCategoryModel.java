package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a category list with both a paged fetch and a sorted fetch.
 */
public abstract class ListCategoryModel extends BaseModel {

    /**
     * Note the argument order here: the callback comes before the params, unlike the sibling list
     * models.
     */
    public abstract void netRequest(final String tag, final IResultCallBack resultCallBack, String params);

    public abstract void sortRequest(String tag, String params, IResultCallBack resultCallBack);
}

package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a hot-articles list; the second argument is a type, not a page.
 */
public abstract class ListHotArticlesModel extends BaseModel {


    public abstract void netRequest(String id, String type, IResultCallBack resultCallBack);
}

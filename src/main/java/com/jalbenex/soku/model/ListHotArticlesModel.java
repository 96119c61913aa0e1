/*
 * Abstract contract with one netRequest taking a tag, a params string and an IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a hot-articles list.
 */
public abstract class ListHotArticlesModel extends BaseModel {


    public abstract void netRequest(String tag, String params, IResultCallBack resultCallBack);
}

package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Category request contract; params narrows which category tree is fetched.
 */
public abstract class CategoryModel extends BaseModel {
    public abstract void netRequest(String tag, IResultCallBack callBack, String params);
}

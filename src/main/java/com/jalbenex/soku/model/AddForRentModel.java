package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the for-rent form; params is the post's query string.
 */
public abstract class AddForRentModel extends BaseModel {
    public abstract void netPostRequest(String tag, IResultCallBack callBack, String params);
}

package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the for-rent form; pic carries the image alongside the post.
 */
public abstract class AddForRentModel extends BaseModel {
    public abstract void netPostRequest(String url, IResultCallBack callBack, String pic);
}

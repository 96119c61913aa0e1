package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the service form; pic carries the image alongside the post.
 */
public abstract class AddServiceModel extends BaseModel {
    public abstract void netPostRequest(String url, IResultCallBack callBack, String pic);
}

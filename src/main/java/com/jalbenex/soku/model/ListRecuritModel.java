/*
 * Abstract BaseModel with netInitRequest and netSortRequest, each taking a tag, params string and
 * IResultCallBack, the same signatures ListJobModel declares.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a recruiting list, matching ListJobModel.
 */
public abstract class ListRecuritModel extends BaseModel {
    public abstract void netInitRequest(final String tag, final String params, final IResultCallBack resultCallBack);

    public abstract void netSortRequest(String tag, String params, IResultCallBack resultCallBack);


}

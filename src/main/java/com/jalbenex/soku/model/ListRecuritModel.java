package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a recruiting list keyed by user id and job type, matching ListJobModel.
 */
public abstract class ListRecuritModel extends BaseModel {
    public abstract void netInitRequest(final String userId, final String jobType, final IResultCallBack resultCallBack);

    public abstract void netSortRequest(String userId, String jobType, IResultCallBack resultCallBack);


}

package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a job list keyed by user id and job type rather than by page.
 */
public abstract class ListJobModel extends BaseModel {

    public abstract void netInitRequest(final String userId, final String jobType, final IResultCallBack resultCallBack);

    public abstract void netSortRequest(String userId, String jobType, IResultCallBack resultCallBack);
}

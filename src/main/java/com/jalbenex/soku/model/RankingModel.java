package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * This is the contract for loading a ranking list, keyed by the uid argument.
 */
public abstract class RankingModel extends BaseModel {

    public abstract void netRequest(String tag, String uid, IResultCallBack callback);
}

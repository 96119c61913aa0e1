package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * This is the contract for loading a ranking list.
 */
public abstract class RankingModel extends BaseModel {

    public abstract void netRequest(String tag, String params, IResultCallBack callback);
}

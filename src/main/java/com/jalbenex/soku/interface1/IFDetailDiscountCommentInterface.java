package com.jalbenex.soku.interface1;

/**
 * Two callbacks, each taking a raw result string: comment posted and initial load.
 */
public interface IFDetailDiscountCommentInterface extends BaseInterface{
    void setCommnetRequestSuccess(String result);

    void setInitRequestSuccess(String result);

}

package com.jalbenex.soku.interface1;

/**
 * Two callbacks: comment posted, and initial load with a raw result string.
 */
public interface IFDetailShopCommentInterface extends BaseInterface{
    void setCommentRequestScuccess();

    void setInitRequestSuccess(String result);
}

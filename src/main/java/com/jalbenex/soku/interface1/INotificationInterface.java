/*
 * One no-argument callback signalling that data loading succeeded.
 */
package com.jalbenex.soku.interface1;

public interface INotificationInterface extends BaseInterface{
    void setLoadDataRequestSuccess();
}

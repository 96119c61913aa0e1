/*
 * Reports request success with a string payload, and separate update and request failures.
 */
package com.jalbenex.soku.interface1;

public interface IInterestInterface extends BaseInterface {

	public void setNetRequstSuccess(String str);

	public void setUpdateFailure();

	public void setUpdateSuccess();

	public void setNetRequestFailure();

}

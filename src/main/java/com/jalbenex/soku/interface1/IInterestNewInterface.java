/*
 * Reports only the success or failure of an update, with no payload.
 */
package com.jalbenex.soku.interface1;

public interface IInterestNewInterface extends BaseInterface {
	public void setUpdateFailure();

	public void setUpdateSuccess();

}

/*
 * Single callback that turns a submit control on or off with a boolean.
 */
package com.jalbenex.soku.interface1;

public interface IFeedbackInterface extends BaseInterface {
	public void setTvSubmitEnable(boolean b);
}

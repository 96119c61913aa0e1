/*
 * Receives the response JSONObject on success, or a failure call with no arguments.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONObject;

public interface IListAutomobileInterface extends BaseInterface{
	public void setNetRequestSuccess(JSONObject jsonObject);

	public void setNetRequestFailure();
}

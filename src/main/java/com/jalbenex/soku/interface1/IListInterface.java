/*
 * Generic list contract: first-request JSON, sort-request JSON that may throw JSONException, and a
 * first-request failure.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONException;
import org.json.JSONObject;

public interface IListInterface extends BaseInterface{
	public void setInitRequestSuccess(JSONObject jsobject);
	public void setSortRequestSuccess(JSONObject jsobject) throws JSONException;
	public void setInitRequestFailure();
}

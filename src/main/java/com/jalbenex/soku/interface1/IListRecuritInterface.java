/*
 * Takes the JSON of the first request and of a sort request, which may throw JSONException, plus a
 * failure call.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONException;
import org.json.JSONObject;

public interface IListRecuritInterface extends BaseInterface {
	public void setInitRequestSuccess(JSONObject jsobject);
	public void setSortRequestSuccess(JSONObject jsobject) throws JSONException;
	public void setInitRequestFailure();
}

/*
 * Receives first and sort request JSON objects, with JSONException declared on sort, plus a
 * failure callback.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONException;
import org.json.JSONObject;

public interface IListServiceInterface extends BaseInterface {
	public void setInitRequestSuccess(JSONObject jsobject);
	public void setSortRequestSuccess(JSONObject jsobject) throws JSONException;
	public void setInitRequestFailure();
}

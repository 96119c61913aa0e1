/*
 * Receives the JSON of a first request and of a sort request; the sort handler declares
 * JSONException, so callers must handle it.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONException;
import org.json.JSONObject;

public interface IListDiscountInterface extends BaseInterface{
	public void setnetRequestSuccess(JSONObject jsobject);

	public void setSortRequestSuccess(JSONObject jsobject)
			throws JSONException;

	public void setnetRequestFailure();
}

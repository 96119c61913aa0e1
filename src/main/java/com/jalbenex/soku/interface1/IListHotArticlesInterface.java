/*
 * Receives a JSONObject when the request succeeds, or a bare failure call.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONObject;

public interface IListHotArticlesInterface extends BaseInterface{
	public void setNetRequstSuccess(JSONObject jsobject);
	public void setNetRequestFailure();
}

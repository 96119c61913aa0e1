/*
 * Two-outcome contract: a JSONObject when the request succeeds, and a bare call when it fails.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONObject;

public interface IListColumnsInterface extends BaseInterface {
	public void setNetRequstSuccess(JSONObject jsobject);

	public void setNetRequestFailure();

}

/*
 * Hands the view a JSONObject on success, or signals failure without data.
 */
package com.jalbenex.soku.interface1;

import org.json.JSONObject;

public interface IListCouponInterface extends BaseInterface {
	public void setNetRequstSuccess(JSONObject jsobject);

	public void setNetRequestFailure();

}

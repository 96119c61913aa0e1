/*
 * Sends an automatic login request using the token held by UserManager and the device stored by
 * DeviceDao, then passes the JSON reply to callBack.success.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.LoginAutoAccountRequest;

import org.json.JSONObject;

public class VMainAutoModel extends MainModel{

	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		// Both values are read anew on every call, so a token changed after an earlier login is
		// picked up by the next request.
		String token=UserManager.getInstance().getToken();
		String device=DeviceDao.getInstance().getDevice();
		LoginAutoAccountRequest request=new LoginAutoAccountRequest(token, device, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				callBack.success(response);
			}
		});
		request.setTag(tag);
		apiQueue.add(request);
	}

}

/*
 * Loads one page of the current user's activity orders. It builds a query from UserManager's token
 * and uid plus the given status and page number, then sends it to the order-list endpoint. The
 * requestcode passed in is handed back unchanged on success or failure, so one
 * IOtherResultCallBack can tell several outstanding requests apart.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VListMySportModel extends BaseModel {

	/**
	 * The requestcode parameter is final because both anonymous handlers capture it.
	 */
	public void netRequets(final int requestcode,int status,int pagenumber,final IOtherResultCallBack callBack) {
		Map<String,String> values=new HashMap<String,String>();
		values.put("token", UserManager.getInstance().getToken());
		values.put("userid", UserManager.getInstance().getUid()+"");
		values.put("status", status+"");
		values.put("pagenumber", pagenumber+"");
		// The page size is fixed, so every call sends pagecount=20 and only status and pagenumber
		// vary; for example, status 1 with page 2 yields status=1, pagenumber=2, pagecount=20.
		values.put("pagecount", 20+"");
		String originalurl=SortUtil.getUrl(values);
		// the query carries the user token, so only the endpoint is logged
		LogUtil.showLog("netee", "http://api.soku.example/sk/user/queryActvOrderList.do");
		DataRequest initRequest=new DataRequest("/sk/user/queryActvOrderList.do", originalurl, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				callBack.success(response, requestcode);
			}
		}, new OnRequest() {
			
			@Override
			public void onMyRequest() {
				callBack.failure(requestcode);
			}
		});
		initRequest.setTag("");
		apiQueue.add(initRequest);
	}
}

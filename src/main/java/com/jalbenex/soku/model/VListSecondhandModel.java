/*
 * Provides ListSecondhandModel's network access through two DataRequest calls. netSortRequest
 * reads the category endpoint and netInitRequest reads the category-list endpoint. Each is tagged
 * with the caller's tag, added to the inherited apiQueue, and reports back through
 * callBack.success with the JSON reply or through callBack.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VListSecondhandModel extends ListSecondhandModel {
	/**
	 * Returns straight after queueing; success or failure arrives later via the captured callback.
	 */
	@Override
	public void netSortRequest(String tag, String originalurl, final IResultCallBack callBack) {
		DataRequest sortRequest=new DataRequest("/sk/main/category.do", originalurl, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				callBack.success(response);
			}
		}, new OnRequest() {
			
			@Override
			public void onMyRequest() {
				callBack.failure();
			}
		});
		// Tagging happens before the add so the request carries its tag for its whole time in the
		// queue.
		sortRequest.setTag(tag);
		apiQueue.add(sortRequest);
	}
	@Override
	public void netInitRequest(String tag, String originalurl, final IResultCallBack callBack) {
		DataRequest initRequest=new DataRequest("/sk/main/catelist.do", originalurl, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				callBack.success(response);
			}
		}, new OnRequest() {
			
			@Override
			public void onMyRequest() {
				callBack.failure();
			}
		});
		initRequest.setTag(tag);
		apiQueue.add(initRequest);
	}
}

/*
 * Sends a DataRequest to the category endpoint with the caller's own listener and OnRequest, so
 * the caller handles the JSON reply and failures directly. The tag is applied before queueing.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VMultiClassSelectorModel extends MultiClassSelectorModel{

	@Override
	public void netRequest(String tag, String originalurl,Response.Listener<JSONObject> listener, OnRequest onRequest) {
		DataRequest request=new DataRequest("/sk/main/category.do", originalurl, listener,onRequest);
		request.setTag(tag);
		apiQueue.add(request);
	}
}

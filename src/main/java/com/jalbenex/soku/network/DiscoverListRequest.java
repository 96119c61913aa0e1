/*
 * Builds GET requests for protocol 40002 of api.pinpa, with paging and a fixed android platform
 * value. The JSON reply goes to the given listener.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;

import org.json.JSONObject;

public class DiscoverListRequest extends BaseJsonAccountRequest{
	private static final String PROTOCOL="40002";

	/**
	 * This form always asks for page 1 and sends no b, so pageCount is the only paging value that
	 * varies.
	 */
	public DiscoverListRequest(int a,String c, int pageCount, Response.Listener<JSONObject> listener) {
		super(Method.GET, String.format(
			"api.pinpa?protocol=%s&a=%s&c=%s&pageNum=%s&pageCount=%s&platform=android",
			PROTOCOL,a,c,1,pageCount),
			null,
			listener);
	}
	public DiscoverListRequest(int aa,int bb,String c, int pageNum,int pageCount, Response.Listener<JSONObject> listener) {
		super(Method.GET, String.format(
			"api.pinpa?protocol=%s&a=%s&b=%s&c=%s&pageNum=%s&pageCount=%s&platform=android",
			PROTOCOL,aa,bb,c,pageNum,pageCount),
			null,
			listener);
	}

	
}

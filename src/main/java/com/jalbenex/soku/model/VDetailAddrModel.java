/*
 * Supplies the network calls for address management behind DetailAddrModel: removing, adding,
 * updating and setting a default address. Each method builds one request from the caller's url,
 * tags it with the caller's tag, and queues it on apiQueue. Removal and update use
 * AddrUpdteAccountRequest and report failure by overriding deliverError, while adding uses
 * AddrAddAccountRequest and the default call uses AccountRequest with "/user/profile/defaddr.do";
 * these last two take an OnRequest for failure. Results go to IResultCallBack, which receives the
 * JSON on success and no argument on failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.AccountRequest;
import com.jalbenex.soku.network.AddrAddAccountRequest;
import com.jalbenex.soku.network.AddrUpdteAccountRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailAddrModel extends DetailAddrModel {

    @Override
    public void netRemoveRequest(String tag, String url, final IResultCallBack callBack) {
        // Only a success listener is passed, so errors are reported through deliverError.
        AddrUpdteAccountRequest dataRequest = new AddrUpdteAccountRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }) {
            @Override
            public void deliverError(VolleyError error) {
                // The superclass error handling runs first; the callback is told of the failure
                // only afterwards, and without the VolleyError itself.
                super.deliverError(error);
                callBack.failure();
            }
        };
        // The tag is what Volley's cancelAll(tag) matches on, so requests sharing a tag can be
        // cancelled together.
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netAddAccountRequest(String tag, String url, final IResultCallBack callBack) {
        // Failure arrives through OnRequest.onMyRequest here instead of a deliverError override.
        AddrAddAccountRequest dataRequest = new AddrAddAccountRequest(url, new Response.Listener<JSONObject>() {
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
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    /**
     * Updates an address with the same request class as removal; both outcomes reach the callback.
     */
    @Override
    public void netUpdteAccountRequest(String tag, String url, final IResultCallBack callBack) {
        AddrUpdteAccountRequest dataRequest = new AddrUpdteAccountRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }) {
            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
                // The caller learns only that the update failed; the error object stays inside the
                // request.
                callBack.failure();
            }
        };
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netDefaultRequest(String tag, String url, final IResultCallBack callBack) {
        // Only this method fixes its endpoint path in code; the caller supplies the url string.
        AccountRequest dataRequest = new AccountRequest("/user/profile/defaddr.do", url, new Response.Listener<JSONObject>() {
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
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }
}

/*
 * Two asynchronous requests for a chat list. netRequest builds a UserInfoAccountRequest from the
 * stored device, the current token and a page number. netPostRequest sends a caller-built query to
 * /sk/main/notify.do. Both tag their request, add it to the inherited apiQueue and report the
 * JSON, or the failure, through the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoAccountRequest;

import org.json.JSONObject;

public class VChatListModel extends ChatListModel {
    @Override
    public void netRequest(String tag, int page, final IResultCallBack callBack) {
        // The device and token are read when this method is called, not when the response arrives.
        // A request therefore carries whatever DeviceDao and UserManager hold at that moment.
        UserInfoAccountRequest dataRequest = new UserInfoAccountRequest(DeviceDao.getInstance().getDevice(), UserManager.getInstance().getToken(), page, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        }
        );
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }


    @Override
    public void netPostRequest(String tag, String url, final IResultCallBack callBack) {
        DataRequest dataRequest = new DataRequest("/sk/main/notify.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        }
        );
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

}

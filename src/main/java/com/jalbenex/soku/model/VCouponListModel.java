/*
 * Requests the list from "/sk/user/giftList.do". Unlike the per-item requests, the parameter map
 * passed to SortUtil.getUrl is left empty, so no token, userid or id is added here. Success hands
 * the JSON and requestcode to the callback; failure hands back requestcode alone.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class VCouponListModel extends BaseModel{

    public void netRequets(final int requestcode, final IOtherResultCallBack callBack) {
        HashMap<String,String> param = new HashMap<>();
        UserManager.getInstance().getUserInfo();
        // The map is still empty at this point.
        String url = SortUtil.getUrl(param);
        DataRequest dataRequest = new DataRequest("/sk/user/giftList.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requestcode);
            }
        }, new OnRequest(){
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });
        dataRequest.setTag("");
        apiQueue.add(dataRequest);
    }

}

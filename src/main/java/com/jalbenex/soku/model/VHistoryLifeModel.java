/*
 * Requests one page of the user's history from /sk/main/getHistory.do, building reqId from the
 * token, uid and paging values, and passes the JSON reply or a failure straight to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VHistoryLifeModel extends BaseModel {
	
	public void netRequets(int pageNumber, final IResultCallBack callBack){

        Map<String,String> map = new HashMap<String ,String>();
        
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid()+"");
        // Numbers become strings by concatenation, so pageNumber 3 gives "3"; the page size is
        // fixed at 20.
        map.put("pagenumber", pageNumber+"");
        map.put("pagecount", "20");
        

        String reqId = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/main/getHistory.do", reqId, new Response.Listener<JSONObject>() {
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
		// No requestUrl is passed in here, so the tag is a constant.
		request.setTag("");
		apiQueue.add(request);
    }
}

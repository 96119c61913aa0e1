/*
 * Fetches one page of news history from /news/getHistory.do; it matches VHistoryLifeModel field
 * for field and differs only in that path.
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

public class VHistoryNewsModel extends BaseModel {
	
	public void netRequets(int pageNumber, final IResultCallBack callBack){

        Map<String,String> map = new HashMap<String ,String>();
        
        // Token and uid are read from UserManager at call time, so each call reflects whoever is
        // signed in at that moment.
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid()+"");
        map.put("pagenumber", pageNumber+"");
        // The page size is always 20; with pageNumber 2 the map holds pagenumber "2" and pagecount
        // "20".
        map.put("pagecount", "20");
        

        String reqId = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/news/getHistory.do", reqId, new Response.Listener<JSONObject>() {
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
		request.setTag("");
		apiQueue.add(request);
    }
}

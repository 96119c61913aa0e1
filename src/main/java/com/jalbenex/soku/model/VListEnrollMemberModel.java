/*
 * Queries one page of registrations from /sk/user/queryActvReg.do, filtered by rootId, itemId and
 * status and sent with the user's token and uid. The reply is logged before it reaches the
 * callback, and requestcode accompanies both success and failure.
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

public class VListEnrollMemberModel extends BaseModel {
	
	public void netRequets(int rootId, int itemId, int status, int pageNumber, final int requestcode, final IOtherResultCallBack callBack){

        Map<String,String> map = new HashMap<String ,String>();
        
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid()+"");
        // id is always sent as "0"; the filter values come from rootId, itemId and status.
        map.put("id", "0");
        map.put("rootid", rootId+"");
        map.put("itemid", itemId+"");
        map.put("status", status+"");
        map.put("pagenumber", pageNumber+"");
        // The page size is fixed at 20, and pageNumber 4 is sent as "4".
        map.put("pagecount", "20");
        

        String reqId = SortUtil.getUrl(map);

        DataRequest request = new DataRequest("/sk/user/queryActvReg.do", reqId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	// The whole reply is logged as a string before the callback runs.
            	LogUtil.showLog("VNewsVoteModel result", response.toString());
            	callBack.success(response, requestcode);
                
            }

        }, new OnRequest() {
            @Override
            public void onMyRequest() {
            	callBack.failure(requestcode);
            }
        });
		request.setTag("");
		apiQueue.add(request);
    }
}

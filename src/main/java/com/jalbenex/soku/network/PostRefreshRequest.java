/*
 * Sends the current user's token with rootid and id to /sk/user/updatePubTime.do through
 * BaseDataRequest, reporting to the given IResultCallBack.
 */
package com.jalbenex.soku.network;

import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

public class PostRefreshRequest extends BaseDataRequest {

    private String protocal="/sk/user/updatePubTime.do";

    public void dataRequest(int rootid,int id, IResultCallBack iResultCallBack){

        Map map=new HashMap();
        map.put("token", UserManager.getInstance().getToken());
        map.put("rootid",""+rootid);
        map.put("id",""+id);
        // The ints become strings before going into the map, which SortUtil.getUrl turns into the
        // post body.
        String postbody= SortUtil.getUrl(map);
        super.dataRequest(protocal,PostRefreshRequest.class,postbody,iResultCallBack);
    }
}

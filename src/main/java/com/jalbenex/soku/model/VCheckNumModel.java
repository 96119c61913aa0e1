/*
 * Asks /sk/publish/pubCount.do for a count for the logged-in user, sending that user's token and
 * user id. The JSON response, or the failure, goes to an IOtherResultCallBack together with the
 * caller's request code.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VCheckNumModel extends BaseModel {

    public void netRequets(final int requetcode, final IOtherResultCallBack callBack) {
        Map<String,String> map=new HashMap<>();
        // The result of getUserInfo is dereferenced right away with no null check, so this method
        // requires a logged-in user.
        UserEntity userEntity= UserManager.getInstance().getUserInfo();
        map.put("token", userEntity.getToken());
        // Prepending "" converts the uid to a string. For example, uid 7 becomes "7".
        map.put("userid",""+userEntity.getUid());
        String url_real= SortUtil.getUrl(map);
        // the query carries the user token, so only the endpoint is logged
        LogUtil.showLog("neturlll","http://api.service.example/sk/publish/pubCount.do");
        DataRequest dataRequest = new DataRequest("/sk/publish/pubCount.do", url_real, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requetcode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requetcode);
            }
        }
        );
        // Every call shares the empty-string tag, so these requests cannot be cancelled apart from
        // one another by tag.
        dataRequest.setTag("");
        apiQueue.add(dataRequest);
    }
}

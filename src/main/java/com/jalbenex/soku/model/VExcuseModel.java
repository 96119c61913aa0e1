/*
 * Sends one request to /sk/user/excuse.do carrying the current user's token, user id and the
 * isComment value. The JSON reply or a failure is relayed to the callback with the caller's
 * request code, so one callback can tell several requests apart.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VExcuseModel extends BaseModel {
    public void netRequets(final int requestcode, int isComment,
                           final IOtherResultCallBack callBack) {
        final Map<String, String> param = new HashMap<>();
        UserEntity mUser = UserManager.getInstance().getUserInfo();
        param.put("token", mUser.getToken());
        param.put("userid", "" + mUser.getUid());
        // isComment is sent as its decimal string; for example, 1 becomes "1".
        param.put("isComment", String.valueOf(isComment));
        // There is no post map here, so the string holds only these three query parameters.
        String paramStr = SortUtil.getUrl(param);
        DataRequest request = new DataRequest("/sk/user/excuse.do", paramStr,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callBack.success(response,requestcode);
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

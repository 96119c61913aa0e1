/*
 * Asks a VExcuseModel request whether an action type is allowed and turns the reply into a pass or
 * fail callback. A single lazily created instance is shared. Each checkAccess call builds its own
 * model and reports exactly one of onSuccess or onFailed on the given callback.
 */
package com.jalbenex.soku.manager;

import com.jalbenex.soku.entity.ExcuseEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VExcuseModel;
import com.jalbenex.soku.util.GsonTools;

import org.json.JSONObject;

public class ActionAccessManager {
    private static ActionAccessManager instance = null;

    private ActionAccessManager() {
    }

    public static ActionAccessManager getInstance() {

        if (instance == null) {
            synchronized (ActionAccessManager.class) {
                if (instance == null) {
                    instance = new ActionAccessManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callers get onSuccess when the action is allowed. They get onFailed with the refusal
     * details, or with null when the request itself failed.
     */
    public interface AccessCallBack {
        void onSuccess();

        void onFailed(ExcuseEntity.DataBean.ExcuseBean excuse);
    }

    /**
     * The first request argument is fixed at 0, and the action type goes in as the second.
     */
    public void checkAccess(int type, final AccessCallBack callBack) {
        VExcuseModel model = new VExcuseModel();
        model.netRequets(0, type, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject object, int interfaceId) {
                ExcuseEntity excuseEntity = GsonTools.changeGsonToBean(object.toString(), ExcuseEntity.class);
                ExcuseEntity.DataBean.ExcuseBean excuse = excuseEntity.getData().getExcuse();
                // A STATUS of 0 is the only value treated as allowed. Any other status hands the
                // parsed excuse to onFailed.
                if (excuse.getSTATUS() == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onFailed(excuse);
                }
            }

            @Override
            public void failure(int interfaceId) {
                // A null excuse here tells a failed request apart from a refusal, which always
                // carries an excuse object.
                callBack.onFailed(null);
            }
        });
    }
}

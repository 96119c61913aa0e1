/*
 * Base fragment that keeps its Context and the shared Volley queue and reports user events to
 * "/sk/user/action.do". It forwards activityCreated, resume, pause and setUserVisibleHint to a
 * FragmentUserVisibleController and serves as that controller's callback. Subclasses override
 * onVisibleToUserChanged to react when the fragment actually becomes visible or hidden, whether
 * through a pager hint or through resume and pause.
 */
package com.jalbenex.soku.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.fragments.FragmentUserVisibleController;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPBaseFragment extends Fragment implements FragmentUserVisibleController.UserVisibleCallback {
    public Context mContext;
    public RequestQueue apiQueue;
    public final String TAG = this.getClass().getSimpleName();


    /**
     * 获取context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }


    /**
     * 框架配置
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is set only here, so userTrack relies on onCreate having run; called earlier,
        // apiQueue would still be null.
        apiQueue = PPApplication.getInstance().getRequestQueue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 基本方法 view创建完成后调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is told when the activity exists, so a visibility hint set before this
        // point can be acted on afterwards.
        this.userVisibleController.activityCreated();
    }

    /**
     * Falls back to the application context when the fragment is detached, so callers get a
     * non-null Context even after onDetach.
     */
    public Context getMyContext() {
        if (getActivity() == null) {
            return PPApplication.getInstance();
        } else {
            return getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.userVisibleController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.userVisibleController.pause();
    }

    /**
     * Unlike the activity version, this does not update the shared preActionId.
     */
    public void userEventTrack(int action) {
        userTrack(0, 0, System.currentTimeMillis() / 1000, 0, action, 0);
    }

    /**
     * End time is the current epoch second, so the reported duration is now minus startTime.
     */
    public void userPageTrack(int rootId, int itemId, long startTime, int action, int preAction) {
        userTrack(rootId, itemId, startTime, System.currentTimeMillis() / 1000, action, preAction);
    }

    private void userTrack(int rootid, int id, long startTime, long endTime, int action, int pre_action) {

        Map<String, String> map = new HashMap<>();
        map.put("rootid", rootid + "");
        map.put("id", id + "");
        map.put("starttime", startTime + "");
        map.put("endtime", endTime + "");
        map.put("action", action + "");
        map.put("pre_action", pre_action + "");
        String url = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/user/action.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
            }
        });
        // Tagged with the concrete subclass's simple name, which allows a Volley queue to cancel
        // these requests by tag.
        request.setTag(TAG);
        apiQueue.add(request);
    }

    //区分Fragment IsVisibleToUser改变
    private FragmentUserVisibleController userVisibleController = new FragmentUserVisibleController(this, this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is stored on Fragment first, then the controller decides whether to report a
        // visibility change now or wait.
        this.userVisibleController.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.userVisibleController.setWaitingShowToUser(waitingShowToUser);
    }

    @Override
    public boolean isWaitingShowToUser() {
        return this.userVisibleController.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return this.userVisibleController.isVisibleToUser();
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Lets the controller set Fragment's own hint without going through the override above,
        // which would call back into the controller.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {

    }
}

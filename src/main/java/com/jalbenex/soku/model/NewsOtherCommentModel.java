/*
 * Posts comments, with at most one image, and reports the JSON result through
 * IOtherResultCallBack. The first netRequest sends a text-only news comment straight to Volley.
 * The second netRequest and requestComment save the callback, request code, picture list and
 * context in fields, then use postNoPic (Volley) or postWithImg (a new thread running
 * UploadImgHelper). Upload results return as a Message to mHandler, which parses the JSON and
 * calls the saved callback on the main thread.
 */
package com.jalbenex.soku.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsOtherCommentModel extends BaseModel {



    /**
     * Saved by the second netRequest and by requestComment, and read by mHandler when an upload
     * answers. A newer call overwrites them, so an answer goes to whichever callback is saved when
     * it arrives.
     */
    IOtherResultCallBack callBack;
    int requestCode;
    ArrayList<String> picList;
    Context mContext;
    Thread mThread;



    /**
     * targetid and otheruid are fixed at "0", and the comment travels to SortUtil.getUrl in its
     * own map. This overload leaves the fields untouched and answers only the callBack passed in.
     */
    public void netRequest(int id, String context, final int requestCode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("targetid", "0");
        params.put("token", UserManager.getInstance().getToken());
        params.put("otheruid", "0");
        params.put("id", id + "");
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("comment", context);
        String url = SortUtil.getUrl(params, extraParams);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/comment.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtil.showLog("NewsOtherCommentModel", response.toString());
                        if (callBack != null) {
                            callBack.success(response, requestCode);
                        }
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(requestCode);
                }
            }
        });
        request.setTag("111");
        requestQueue.add(request);
    }

    public void netRequest(Context context, int id, String comment, ArrayList<String> picList, final int requestCode, final IOtherResultCallBack callBack) {
        this.callBack=callBack;
        this.requestCode=requestCode;
        this.picList=picList;
        mContext=context;

        Map<String, String> params = new HashMap<>();
        params.put("targetid", "0");
        params.put("token", UserManager.getInstance().getToken());
        params.put("otheruid", "0");
        params.put("id", id + "");
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("comment", comment);
        String url = SortUtil.getUrl(params, extraParams);
        // With more than one path, only the one at index 1 is uploaded: a list of three paths
        // sends just the second. With zero or one path the comment goes out through postNoPic.
        if (picList.size() > 1) {
            File file = new File(picList.get(1));
            postWithImg(file, "/news/comment.do", url);
        } else {
            postNoPic(requestCode, callBack, "/news/comment.do", url);
        }
    }


    /**
     * Adds userid and rootid and takes targetid from the caller. A logged-out user is sent to
     * LoginActivity instead: no request is made, no field is changed and callBack is never called.
     */
    public void requestComment(String resId, Activity context, int rootId, int id, int targetId, int otherUid,String comment,ArrayList<String> picList, final int requestCode, final IOtherResultCallBack callBack ){
        if (UserManager.getInstance().isLogin()) {
            this.callBack=callBack;
            this.requestCode=requestCode;
            this.picList=picList;
            mContext=context;

            Map<String, String> params = new HashMap<>();
            Map<String, String> extraParams = new HashMap<>();
            params.put("token", UserManager.getInstance().getToken());
            params.put("userid", UserManager.getInstance().getUid() + "");
            extraParams.put("comment", comment);
            params.put("rootid", rootId + "");
            params.put("id", id + "");
            params.put("targetid", targetId + "");
            // An otherUid of 0 omits otheruid entirely instead of sending "0".
            if (otherUid != 0) {
                params.put("otheruid", otherUid + "");
            }

            String url = SortUtil.getUrl(params, extraParams);
            if (picList.size() > 1) {
                File file = new File(picList.get(1));
                postWithImg(file, "/sk/user/comment.do", url);
            } else {
                postNoPic(requestCode, callBack, "/sk/user/comment.do", url);
            }

        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    private void postNoPic(final int requestCode, final IOtherResultCallBack callBack, String inUrl, String url) {
        DataRequest request = new DataRequest(inUrl, url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtil.showLog("NewsOtherCommentModel", response.toString());
                        if (callBack != null) {
                            callBack.success(response, requestCode);
                        }
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(requestCode);
                }
            }
        });
        request.setTag("111");
        // apiQueue is inherited from BaseModel, not the application queue that the first
        // netRequest uses.
        apiQueue.add(request);
    }


    void postWithImg(final File mFile,final String preUrl,final String url) {
        // An earlier upload thread is interrupted before mThread is replaced, so mThread always
        // names the latest upload.
        if (mThread!=null){
            mThread.interrupt();
        }

          mThread=new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile,mHandler, "https://api.newsapp.example",preUrl,url);
            }
        });
        mThread.start();


    }

   /**
    * The no-argument Handler constructor binds it to the Looper of the thread that creates this
    * model, and that thread must have one. Only what == 0 is handled, with the response text under
    * the Bundle key "json". Other what values produce no callback.
    */
   Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = null;
                // If the JSON is malformed, failure is reported instead of success.
                try {
                    response = new JSONObject(msg.getData().getString("json"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Both outcomes are posted to the main Looper, so the callback runs on the UI
                    // thread whichever Looper mHandler uses.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.failure(requestCode);
                        }
                    });
                    return;
                }
                final JSONObject jo=response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(jo, requestCode);
                    }
                });

            }
        }
    };



}

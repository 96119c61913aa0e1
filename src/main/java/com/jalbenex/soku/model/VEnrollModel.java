/*
 * Submits an enrollment form, optionally with images, and reports the outcome through an
 * IOtherResultCallBack tagged with the caller's request code. netRequets stores the callback,
 * request code, picture list and context in fields. It then either posts the form through Volley
 * or, when picList has two or more entries, uploads the form with the image at index 1 on a worker
 * thread. Upload replies return through mHandler into processRes, which on success compresses the
 * images from index 2 on with Luban and sends them in one batch keyed by the returned sign id.
 * Because this state lives in fields, a second call overwrites the first call's callback and
 * pictures.
 */
package com.jalbenex.soku.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.entity.EnrollPayEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UploadImgHelper;
import com.jalbenex.soku.util.GsonTools;
import com.jalbenex.soku.util.SortUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class VEnrollModel extends BaseModel {
    int requestCode;
    ArrayList<String> picList;
    Context mContext;
    IOtherResultCallBack callBack;
    /**
     * Only the latest upload thread is kept; starting another upload interrupts the previous one.
     */
    Thread mThread;
    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates this model. The upload threads report here rather than calling the callback
     * directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 carries the server reply as a string under the "json" key of its data
                // bundle.
                case 0:
                    Bundle data = msg.getData();
                    String val = data.getString("json");
                    processRes(val);
                    break;
                // Message 2 is answered as a success with info 22943, the same code processRes
                // treats as success.
                case 2:
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("info", 22943);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBack.success(obj, requestCode);
                    break;
            }
        }
    };
    public void netRequets(Context context, int signid, String teleNum, String email,
                           String name, String remark,ArrayList<String> picList,
                           final int requestcode, final IOtherResultCallBack callBack) {
        this.callBack = callBack;
        this.requestCode = requestcode;
        this.picList = picList;
        mContext = context;
        final Map<String, String> param = new HashMap<>();
        final Map<String, String> postparam = new HashMap<>();
        UserEntity entity = UserManager.getInstance().getUserInfo();
        param.put("token", entity.getToken());
        param.put("userid", "" + entity.getUid());
        param.put("id", "" + signid);
        param.put("mobile",teleNum);
        postparam.put("email",email);
        postparam.put("name",name);
        postparam.put("remark",remark);
        postparam.put("rootid","0");
        postparam.put("itemid","0");
        String paramStr = SortUtil.getUrl(param,postparam);

        // Index 0 of picList is never uploaded. With size 1 only the form goes out; with size 2
        // the image at index 1 travels with it; with 3 or more, the rest wait for processRes.
        if(picList.size() > 1){
            File file = new File(picList.get(1));
            postWithImg(file, paramStr);
        } else {
            // postNoPic gets the callback and request code as arguments rather than reading the
            // fields just set.
            postNoPic(requestcode, callBack, paramStr);
        }
    }

    /**
     * The no-image path sends the same parameters to /sk/user/addActv.do. Its reply goes straight
     * to the callback and never passes through processRes.
     */
    private void postNoPic(final int requestcode, final IOtherResultCallBack callBack, String paramStr) {
        DataRequest request = new DataRequest("/sk/user/addActv.do", paramStr, new Response.Listener<JSONObject>() {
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

    /**
     * UploadImgHelper.uploadFile runs on the new thread and is handed mHandler to report its
     * result; the base URL and path are passed separately.
     */
    void postWithImg(final File mFile, final String param) {
        if(mThread!=null){
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler,
                        "http://api.backend.example",
                        "/sk/user/addActv.do",
                        param);
            }
        });
        mThread.start();

    }

    /**
     * Same pattern for the batch upload to /sk/publish/batchImgUpload.do; its reply also arrives
     * through mHandler and processRes.
     */
    void uploadImgs(final ArrayList<File> mFile, final String param) {
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UploadImgHelper.uploadFile(mFile, mHandler,
                        "http://api.backend.example",
                        "/sk/publish/batchImgUpload.do",
                        param);
            }
        });
        mThread.start();

    }

    /**
     * Runs on the handler's thread; each callback below is posted to the main looper, so the
     * caller is notified on the main thread.
     */
    private void processRes(String val) {
        // A null or empty reply counts as failure.
        if (TextUtils.isEmpty(val)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.failure(requestCode);
                }
            });
            return;
        }
        // The reply is parsed twice: into EnrollPayEntity for the info code and sign id, and into
        // a raw JSONObject that is handed to the callback and read for the error text.
        final EnrollPayEntity entity = GsonTools.changeGsonToBean(val, EnrollPayEntity.class);
        JSONObject object = null;
        try {
            object = new JSONObject(val);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JSONObject result = object;
        if (entity.getInfo() == 22943) {
            // With fewer than 3 entries there are no extra images, so the enrollment reply itself
            // is the final result.
            if (picList.size() < 3) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(result, requestCode);
                    }
                });

            } else {
                // imgList and finished are shared by every compression callback; finished counts
                // completed images, whether compression succeeded or not.
                final ArrayList<File> imgList = new ArrayList<>();
                final AtomicInteger finished = new AtomicInteger(0);
                // Starts one compression per extra image. For example, size 5 compresses indices
                // 2, 3 and 4, so the completion target is 3.
                for (int i = 2; i < picList.size(); i++) {
                    final int index = i;
                    Luban.get(mContext)
                            .load(new File(picList.get(i)))                     //传人要压缩的图片
                            .putGear(3)      //设定压缩档次
                            .setCompressListener(new OnCompressListener() { //设置回调

                                @Override
                                public void onSuccess(File file) {
                                    // A null result is not added but still counts, so the batch
                                    // may hold fewer files than there are images.
                                    if (file != null)
                                        imgList.add(file);
                                    // The batch upload starts when every extra image has finished,
                                    // whatever the order they finish in.
                                    if (finished.incrementAndGet() == picList.size() - 2) {
                                        Map<String, String> param = new HashMap<>();
                                        UserEntity entity2 = UserManager
                                                .getInstance().getUserInfo();
                                        param.put("token", entity2.getToken());
                                        param.put("userid", "" + entity2.getUid());
                                        param.put("rootid", "31");
                                        // The batch is tied to the enrollment through the sign id
                                        // taken from the first reply.
                                        param.put("id", entity.getData().getSignid());
                                        String paramStr = SortUtil.getUrl(param);
                                        uploadImgs(imgList, paramStr);
                                    }
                                }

                                @Override
                                public void onError(Exception e) {
                                    e.printStackTrace();
                                    // On a compression error the uncompressed original is sent
                                    // instead, so the counter still reaches its target.
                                    imgList.add(new File(picList.get(index)));
                                    if (finished.incrementAndGet() == picList.size() - 2) {
                                        Map<String, String> param = new HashMap<>();
                                        UserEntity entity2 = UserManager.getInstance().getUserInfo();
                                        param.put("token", entity2.getToken());
                                        param.put("userid", "" + entity2.getUid());
                                        param.put("rootid", "31");
                                        param.put("id", entity.getData().getSignid());
                                        String paramStr = SortUtil.getUrl(param);
                                        uploadImgs(imgList, paramStr);
                                    }
                                }
                            }).launch();//启动压缩
                }

            }
        } else {
            // When errMessage is absent, the toast shows an empty string before the failure
            // callback runs.
            String error = "";
            try {
                error = result.getString("errMessage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String msg = error;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PPApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
                    callBack.failure(requestCode);
                }
            });
        }

    }
}

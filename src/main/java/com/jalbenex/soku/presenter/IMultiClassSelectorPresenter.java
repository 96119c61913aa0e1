/*
 * Drives a hierarchical group picker. click either finishes the selection with the tapped group
 * or, if that group has children and the picker type is 0 or 1, fetches the children through
 * groupRequest. The children go to the view as a city list for type 0 or an area list for type 1.
 * groupRequest signs the root id and group id with an MD5 hash and gives the resulting query
 * string to the model.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.jalbenex.soku.entity.GroupEntity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.interface1.IMultiClassSelectorInterface;
import com.jalbenex.soku.model.MultiClassSelectorModel;
import com.jalbenex.soku.model.VMultiClassSelectorModel;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

public class IMultiClassSelectorPresenter extends MultiClassSelectorPresenter {

    private final MultiClassSelectorModel model;
    private IMultiClassSelectorInterface baseInterface;
    public IMultiClassSelectorPresenter(IMultiClassSelectorInterface baseView) {
        super(baseView);
        this.baseInterface = baseView;
        model = new VMultiClassSelectorModel();
    }

    @Override
    public void click(String TAG, final Activity mContext, int type, final GroupEntity groupEntity, int rootId) {
        final int mType = type;
        // HAS_CHILD equal to 1 marks a group that has children. Any other value is treated as a
        // leaf, and the group is selected immediately.
        if (1 == groupEntity.getHAS_CHILD()) {
            if (mType == 0) {
                // For type 0 the OnRequest handler only backs out of the screen; for type 1 it
                // also hides the waiting dialog first.
                groupRequest(TAG, groupEntity.getID(), rootId, new OnRequest() {
                    @Override
                    public void onMyRequest() {
                        baseInterface.onBackPressed();
                    }
                }, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            int intInfo = jsonObject.getInt("info");
                            // 21102 is the success code. Any other code, or a parse error, shows a
                            // load-error toast and backs out.
                            if (21102 == intInfo) {
                                Gson gson = new Gson();
                                GroupListEntity cityListEntity = gson.fromJson(jsonObject.get("data").toString(), GroupListEntity.class);
                                baseInterface.setCityNetRequestSuccess(cityListEntity);
                            } else {
                                ToastUtil.showShortToast(mContext, "获取数据出错");
                                baseInterface.onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(mContext, "获取数据出错");
                            baseInterface.onBackPressed();
                        }

                    }
                });
            } else if (mType == 1) {
                groupRequest(TAG, groupEntity.getID(), rootId, new OnRequest() {
                    @Override
                    public void onMyRequest() {
                        baseInterface.hideWaitingDialog();
                        baseInterface.onBackPressed();
                    }
                }, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            int intInfo = jsonObject.getInt("info");
                            if (21102 == intInfo) {
                                Gson gson = new Gson();
                                GroupListEntity areaListEntity = gson.fromJson(jsonObject.get("data").toString(), GroupListEntity.class);
                                baseInterface.setAreaNetRequestSuccess(areaListEntity);
                            } else {
                                ToastUtil.showShortToast(mContext, "获取数据出错");
                                baseInterface.onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(mContext, "获取数据出错");
                            baseInterface.onBackPressed();
                        }
                    }
                });
            } else if (mType == 2) {
                baseInterface.finishSelect(groupEntity);
            }

        } else {
            baseInterface.finishSelect(groupEntity);
        }
    }

    /**
     * 区域请求
     */
    public void groupRequest(String TAG,final int id,int rootId,OnRequest mOnRequest,Response.Listener<JSONObject> listener){
        // The signed string is rootId followed by id, both as decimal digits with no separator,
        // then a fixed suffix string. For rootId 1 and id 23 it is "123" plus the suffix. The MD5
        // of that string is sent as sign next to the plain values, giving
        // ?rootid=1&id=23&sign=<hash>.
        StringBuffer buffer = new StringBuffer();
        buffer.append("");
        buffer.append(rootId);
        buffer.append(id);
        buffer.append("YOUR_SIGN_SALT");
        String string = buffer.toString();
        String MD5 = MD5Util.MD5(string);
        String urlPath = "?rootid=" + rootId + "&id=" + id + "&sign=" + MD5;
        // Only the query string is built here. The listener and mOnRequest are passed to the model
        // unchanged.
        model.netRequest(TAG,urlPath,listener,mOnRequest);
    }

}

/*
 * Validates and submits a new spot, and loads the category list that feeds the selector.
 * netTypeRequest shows the dialog, asks VAddSpotModel for groups under a root id and opens
 * MultiClassSelectorActivity with the caller's request code. netPostRequest validates through
 * checkCanSubmit and builds the URL through SortUtil, adding coordinates when a location is known.
 * It then compresses the picture at index 1 with Luban and passes the file and URL to the view's
 * uploadImg. The post button and waiting dialog are toggled throughout as shared view state.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddSpotInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddSpotModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAddSpotPresenter extends AddSpotPresenter{
    /**
     * Same object given to the superclass, kept with its own type for the dialog, button and
     * upload calls.
     */
    private IAddSpotInterface baseInterface;
    private final VAddSpotModel model;

    public IAddSpotPresenter(IAddSpotInterface baseInterface) {
        super(baseInterface);
        this.baseInterface=baseInterface;
        model=new VAddSpotModel();
    }

    @Override
    public void netTypeRequest(final String tag,final Activity activity, final int rootid, final int REQUEST_CATEGORY) {
        // The dialog is shown here and hidden in each success path; on failure, hiding it is left
        // to the view's setRequestFailure.
        baseInterface.showWaitingDialog();
        model.netTypeRequest(tag, new IResultCallBack() {
            @Override
            public void success( JSONObject object) {
                try {
                    // Only info 21102 counts as success; other codes show a toast, hide the dialog
                    // and leave the screen.
                    if (21102==object.getInt("info")){
                        GroupListEntity groupListEntity=new Gson().fromJson(object.get("data").toString(),GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        // The caller supplies the request code, so its result handling must
                        // compare against the same REQUEST_CATEGORY it passed in.
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity,3,groupListEntity.getGroup(),"\u5206\u7c7b"),REQUEST_CATEGORY);
                    }else {
                        ToastUtil.showShortToast(activity, "\u83b7\u53d6\u6570\u636e\u51fa\u9519");
                        baseInterface.hideWaitingDialog();
                        baseInterface.onBackPressed();
                    }
                }catch (Exception e){
                    baseInterface.hideWaitingDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                baseInterface.setRequestFailure();
            }
        },rootid);
    }

    @Override
    public void netPostRequest(final Activity activity, int locactionCode, LatLng latLng, String title, String address, String mobile, String context, final ArrayList<String> imgList, int rootId) {
        // The button is turned off before validation; checkCanSubmit restores it for each failed
        // check.
        baseInterface.setTvPostEnable(false);
        if (checkCanSubmit( activity, title,rootId, locactionCode, address,mobile,imgList)){
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();
            UserEntity userEntity= UserManager.getInstance().getUserInfo();
            Map<String,String> map=new HashMap<>();
            Map<String,String> content=new HashMap<>();
            map.put("token",userEntity.getToken());
            map.put("userid",userEntity.getUid()+"");
            map.put("rootid",rootId+"");
            map.put("show_time","");
            map.put("location_code",locactionCode+"");
            // Coordinates are optional. Without a LatLng, x1 and y1 are left out, and x1 carries
            // longitude while y1 carries latitude.
            if (latLng!=null){
                map.put("x1",latLng.longitude+"");
                map.put("y1",latLng.latitude+"");
            }
            content.put("title",title);//需编码
            content.put("address",address);//需编码
            content.put("mobile",mobile);
            content.put("context",context);//需编码
            // Text fields go in content and the rest in map; the URL is final so the listeners can
            // capture it.
            final String url= SortUtil.getUrl(map,content);
            // Only index 1 is compressed and uploaded; checkCanSubmit guarantees at least two
            // entries before this line runs.
            final File file=new File(imgList.get(1));
            Luban.get(activity)
                    .load(file)                     //传人要压缩的图片
                    .putGear(3)      //设定压缩档次，默认三档
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            baseInterface.uploadImg(file,url);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity,"\u538b\u7f29\u5931\u8d25");
                            baseInterface.uploadImg(file,url);
                        }
                    }).launch();
            // Logged as soon as launch returns, whichever listener branch later runs.
            baseInterface.userEvent(120068);
        }else {
            baseInterface.setTvPostEnable(true);
        }
    }

    /**
     * type is the rootId passed by netPostRequest. The checks run in order and the first failure
     * shows its toast, re-enables the button, hides the dialog and returns false. On success the
     * dialog stays shown.
     */
    private boolean checkCanSubmit(Activity activity, String title,int type, int areaCode, String address,String phone, ArrayList<String> imgList){
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())){
            ToastUtil.show(activity, "\u8bf7\u586b\u5199\u6807\u9898");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (type==0){
            ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u7c7b\u578b");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (areaCode==0){
            ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u5730\u533a");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (TextUtils.isEmpty(address.trim())){
            ToastUtil.show(activity, "\u8bf7\u586b\u5199\u5177\u4f53\u5730\u5740");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (TextUtils.isEmpty(phone.trim())||phone.trim().length()<5){
            ToastUtil.show(activity, "\u8bf7\u586b\u5199\u7535\u8bdd\uff0c\u4e0d\u5c11\u4e8e5\u4f4d");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (imgList.size()<2){
            ToastUtil.show(activity, "\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else {
            return true;
        }
    }
}

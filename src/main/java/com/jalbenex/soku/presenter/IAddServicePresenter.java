/*
 * Validates and submits a new or edited service listing, and fetches the type list that feeds the
 * category selector. netTypeRequest asks VAddServiceModel for groups and opens
 * MultiClassSelectorActivity for a result. netPostRequest and netEditRequest share the same flow.
 * Each runs checkCanSubmit, then builds the request URL through SortUtil from user credentials and
 * form fields. It compresses the picture at index 1 with Luban and hands the file and URL to the
 * view's uploadImg. The view's post button and waiting dialog are switched on and off along the
 * way as shared UI state.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddServiceInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddServiceModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAddServicePresenter extends AddServicePresenter{
    /**
     * Same object passed to the superclass, kept here with its narrower type so the dialog,
     * button, upload and event methods can be called directly.
     */
    private IAddServiceInterface baseInterface;
    private final VAddServiceModel model;
    /**
     * Request code for the selector started in netTypeRequest; the activity's result handling must
     * match 230 to receive the chosen type.
     */
    private static final int REQUEST_TYPE=230;

    public IAddServicePresenter(IAddServiceInterface baseInterface) {
        super(baseInterface);
        this.baseInterface=baseInterface;
        model=new VAddServiceModel();
    }

    @Override
    public void netTypeRequest(String tag,final Activity activity) {
        // The tag is forwarded to the model unchanged; the outcome arrives in one of the two
        // callbacks below.
        model.netRequest(tag, new IResultCallBack() {
            @Override
            public void success( JSONObject object) {
                try {
                    // Only info 21102 counts as success; any other code ends in the else branch,
                    // which shows a toast and leaves the screen.
                    if (21102==object.getInt("info")){
                        GroupListEntity groupListEntity=new Gson().fromJson(object.get("data").toString(),GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        // The dialog is hidden before the selector starts, so it is not left over
                        // the screen when the result returns with code 230.
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity,19,groupListEntity.getGroup(),"\u804c\u4f4d"),REQUEST_TYPE);
                    }else {
                        ToastUtil.showShortToast(activity, "\u83b7\u53d6\u6570\u636e\u51fa\u9519");
                        baseInterface.hideWaitingDialog();
                        baseInterface.onBackPressed();
                    }
                }catch (Exception e){
                    // A parse or JSON error only hides the dialog and logs; unlike a bad info
                    // code, the screen stays open and no toast is shown.
                    baseInterface.hideWaitingDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                // A network failure is handed to the view as a whole; this presenter neither hides
                // the dialog nor shows a toast here.
                baseInterface.setTypeRequestFailure();
            }
        });
    }

    @Override
    public void netPostRequest(final Activity activity, String title, int categoryID, int locationCode, String username, String
            context, String phone, String weixin, final ArrayList<String> imgList){
        // The button is turned off before validation; checkCanSubmit turns it back on for each
        // failed check, and on success it stays off for the upload.
        baseInterface.setTvPostEnable(false);
        if (checkCanSubmit(false,activity,title,categoryID,locationCode,username,phone,imgList)){
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();
            UserEntity userEntity= UserManager.getInstance().getUserInfo();
            Map<String,String> map=new HashMap<>();
            Map<String,String> content=new HashMap<>();
            map.put("token",userEntity.getToken());
            map.put("userid",userEntity.getUid()+"");
            // rootid and type both carry the chosen category, so the same number appears twice in
            // the URL.
            map.put("rootid",categoryID+"");
            map.put("type",categoryID+"");
            map.put("show_time","");
            map.put("location_code",locationCode+"");
            // The WeChat id is trimmed, so " wx1 " is sent as "wx1".
            map.put("wechat",weixin.trim());
            content.put("title",title);//需编码
            content.put("name",username);//需编码
            content.put("mobile",phone);
            content.put("context",context);//需编码
            // Plain fields go in map and text fields in content; the URL is final so both
            // compression callbacks can capture it.
            final String url= SortUtil.getUrl(map,content);
            // Only the entry at index 1 is sent; index 0 is not treated as a picture, and
            // checkCanSubmit requires at least two entries for a new post.
            final File file=new File(imgList.get(1));
            Luban.get(activity)
                    .load(file)                     //传人要压缩的图片
                    .putGear(3)      //设定压缩档次，默认三档
                    .setCompressListener(new OnCompressListener() {
                        // The file parameter is the compressed output and shadows the outer
                        // original file.
                        @Override
                        public void onSuccess(File file) {
                            //压缩成功后调用，返回压缩后的图片文件
                            baseInterface.uploadImg(file,url);
                        }

                        // On compression failure the uncompressed original is uploaded instead, so
                        // the post is still submitted after the toast.
                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity,"\u538b\u7f29\u5931\u8d25");
                            baseInterface.uploadImg(file,url);
                        }
                    }).launch();
            // The event is logged as soon as launch returns, whichever listener branch later runs.
            baseInterface.userEvent(120290);
        }else {
            baseInterface.setTvPostEnable(true);
        }
    }

    @Override
    public void netEditRequest(int rootId,int id, String updPic, String title, int categoryId, int locationCode,
                               String username,String context, String phone,String weixin, final ArrayList<String> imgList, String oldImgSrc, final Activity activity) {
        baseInterface.setTvPostEnable(false);
        // isEdit=true skips the picture-count check, so an edit can pass validation with fewer
        // than two entries.
        if (checkCanSubmit(true,activity,title,categoryId,locationCode,username,phone,imgList)){
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();
            UserEntity userEntity= UserManager.getInstance().getUserInfo();
            Map<String,String> map=new HashMap<>();
            Map<String,String> content=new HashMap<>();
            map.put("token",userEntity.getToken());
            map.put("userid",userEntity.getUid()+"");
            map.put("rootid",rootId+"");
            map.put("id",id+"");
            // updPic is passed through as given; this method does not inspect it.
            map.put("updPic",updPic);
            content.put("context",context);//需编码
            String newTitle="";
            String newUsername="";
            try {
                // Title and name are URL-encoded twice before being joined into updvalue, so a
                // title "a,b" becomes "a%2Cb" and then "a%252Cb". That way it adds no extra comma
                // to the list. UTF-8 is supported on every Java platform, so the empty-string
                // fallbacks are not reached in practice.
                newTitle= URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
                newUsername=URLEncoder.encode(URLEncoder.encode(username, "utf-8"), "utf-8");
            }catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // updkey and updvalue are parallel comma lists, so each value must sit at the same
            // position as its key. IMG_SRC is appended only when an old image path is present.
            if (TextUtils.isEmpty(oldImgSrc)){
                map.put("updkey","CATEGORY_ID,LOCATION_CODE,WECHAT,TITLE,NAME,MOBILE");
                // Example: category 7, area 110000, weixin " wx1 ", title "a,b", name "shop",
                // phone "12345" give "7,110000,wx1,a%252Cb,shop,12345".
                map.put("updvalue",categoryId+","+locationCode+","+(weixin.trim())+","+newTitle+","+newUsername+","+phone);
            }else {
                map.put("updkey","CATEGORY_ID,LOCATION_CODE,WECHAT,TITLE,NAME,MOBILE,IMG_SRC");
                map.put("updvalue",categoryId+","+locationCode+","+(weixin.trim())+","+newTitle+","+newUsername+","+phone+","+oldImgSrc);
            }
            final String url= SortUtil.getUrl(map,content);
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
            baseInterface.userEvent(120290);
        }else {
            baseInterface.setTvPostEnable(true);
        }
    }

    /**
     * Shows the dialog and disables the button before checking. The checks run in order: title,
     * category, area, name, phone, pictures. The first failure shows its toast, re-enables the
     * button, hides the dialog and returns false. On success both are left as set.
     */
    private boolean checkCanSubmit(boolean isEdit,Activity activity,String title,int categoryId,int locationCode,String name,String phone,ArrayList<String> imgList){
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())){
            ToastUtil.show(activity, "\u8bf7\u586b\u5199\u6807\u9898");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (categoryId==0){
            ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u670d\u52a1\u7c7b\u578b");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (locationCode==0){
            ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u6240\u5728\u533a\u57df");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (TextUtils.isEmpty(name.trim())){
            ToastUtil.show(activity, "\u8bf7\u586b\u5199\u5546\u5bb6\u540d\u79f0");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (TextUtils.isEmpty(phone.trim())||phone.trim().length()<5){
            ToastUtil.show(activity, "\u8bf7\u586b\u5199\u7535\u8bdd\uff0c\u4e0d\u5c11\u4e8e5\u4f4d");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else if (imgList.size()<2&&!isEdit){
            ToastUtil.show(activity, "\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }else {
            return true;
        }
    }
}

/*
 * Creates and edits rental posts for a view that implements IAddRentInterface, and fetches the
 * category list for its type picker. netTypeRequest asks the model for groups and opens
 * MultiClassSelectorActivity with them, so the picked value comes back through the activity's
 * result callback. netPostRequest and netEditRequest first run checkCanSubmit, which turns the
 * post button off and shows the waiting dialog and undoes both on any failed check. They then
 * build a signed URL with SortUtil, compress the image at index 1 with Luban, and pass the file
 * and URL to the view's uploadImg.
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
import com.jalbenex.soku.interface1.IAddRentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddRentModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Keeps its own typed reference to the view, alongside the one given to AddRentPresenter, so it
 * can call the rent-specific callbacks.
 */
public class IAddRentPresenter extends AddRentPresenter {
    private IAddRentInterface baseInterface;
    private final VAddRentModel model;
    /**
     * Request code passed to startActivityForResult; the launching activity must check the same
     * value when the selector returns.
     */
    private static final int REQUEST_TYPE = 224;


    public IAddRentPresenter(IAddRentInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VAddRentModel();
    }

    @Override
    public void netTypeRequest(String url, final Activity activity, int id) {
        // The dialog is hidden on the success, error-code and exception paths below, but not in
        // failure().
        baseInterface.showWaitingDialog();
        model.netRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only an info value of 21102 is treated as usable data; any other value shows
                    // a toast and closes the screen.
                    if (21102 == jsonObject.getInt("info")) {
                        GroupListEntity baseEntity = new Gson().fromJson(jsonObject.get("data").toString(), GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        // The dialog is hidden before the selector opens, so it is not left over
                        // the next screen.
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity,7,baseEntity.getGroup(),"类型"),REQUEST_TYPE);
                    } else {
                        ToastUtil.showShortToast(activity, "获取数据出错");
                        baseInterface.hideWaitingDialog();
                        baseInterface.onBackPressed();
                    }
                } catch (Exception e) {
                    baseInterface.hideWaitingDialog();
                    e.printStackTrace();
                }

            }

            @Override
            public void failure() {
                // Network failure is handed to the view, which decides how to recover.
                baseInterface.setTypeRequestFailure();
            }
        },id);
    }

    @Override
    public void netPostRequest(String startEndTimeId, int rootId, int locationCode, String carSeatNum, String title, String mobile, String context, ArrayList<String> imgFilePaths, final Activity activity) {
        // The button is turned off before validation so a second tap cannot start a second submit
        // while this one runs.
        baseInterface.setTvPostEnable(false);
        // locationCode fills the hasFurniture slot of checkCanSubmit, so a zero location shows the
        // region prompt.
        if (checkCanSubmit(false, title, activity, rootId, locationCode, startEndTimeId, mobile, imgFilePaths)) {
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();
            UserEntity userEntity = UserManager.getInstance().getUserInfo();
            // Plain parameters and free-text fields go in separate maps because SortUtil.getUrl
            // takes them as two arguments.
            Map paraArray = new HashMap<>();
            Map<String, String> textArray = new HashMap<>();
            paraArray.put("token", userEntity.getToken());
            paraArray.put("userid", userEntity.getUid() + "");
            paraArray.put("rootid", rootId + "");
            // show_time is always sent empty.
            paraArray.put("show_time", "");
            paraArray.put("price", startEndTimeId.trim());
            paraArray.put("location_code", locationCode + "");
            paraArray.put("wechat", carSeatNum.trim());
            textArray.put("title", title);
            textArray.put("mobile", mobile);
            textArray.put("context", context);
            final String postUrl = SortUtil.getUrl(paraArray, textArray);
            // Index 1 holds the image to send; for new posts checkCanSubmit has already required
            // at least two entries.
            final File oldFile = new File(imgFilePaths.get(1));
            Luban.get(activity)
                    .load(oldFile)                     //传入要压缩的图片
                    .putGear(3)      //设定压缩档次
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            baseInterface.uploadImg(file, postUrl);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "压缩失败");
                            // If compression fails the uncompressed original is uploaded, so the
                            // post still goes out.
                            baseInterface.uploadImg(oldFile, postUrl);
                        }
                    }).launch();
            // The event is logged after launch() returns, whatever the upload's later outcome.
            baseInterface.userEvent(120066);
        } else {
            baseInterface.setTvPostEnable(true);
        }
    }

    public void netEditRequest(int classifyId, String rentMoney, int communityId, int hasFurniture, String conversation,
                               String title, String rentCount, String roomStatus, ArrayList<String> lastEditPictures, String editedPictures,
                               String latitude, int houseId, Activity activity) {
        baseInterface.setTvPostEnable(false);
        // Passing true skips the image-count check, since an edit may keep its existing pictures.
        if (checkCanSubmit(true, title, activity, android.R.attr.type, hasFurniture, rentMoney, rentCount, lastEditPictures)) {
            baseInterface.showWaitingDialog();
            UserEntity userEntity = UserManager.getInstance().getUserInfo();
            Map paraArray = new HashMap<>();
            Map<String, String> textArray = new HashMap<>();
            paraArray.put("token", userEntity.getToken());
            paraArray.put("userid", userEntity.getUid() + "");
            paraArray.put("rootid", communityId + "");
            paraArray.put("id", houseId + "");
            // updPic carries the caller's string of edited pictures as given.
            paraArray.put("updPic", editedPictures);
            textArray.put("context", roomStatus);
            String tempTitle = "";
            try {
                // The title is encoded twice, so a comma cannot split the comma-joined updvalue:
                // "a,b" becomes "a%2Cb" and then "a%252Cb".
                tempTitle = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The columns in updkey line up with the values in updvalue by position. IMG_SRC and
            // the latitude value are appended together only when latitude is non-empty, so both
            // lists keep the same length.
            if (TextUtils.isEmpty(latitude)) {
                paraArray.put("updkey", "CATEGORY_ID,RENT_PRICE,LOCATION_CODE,WECHAT,TITLE,MOBILE");
                paraArray.put("updvalue", classifyId + "," + rentMoney.trim() + "," + hasFurniture + "," + conversation.trim() + "," + tempTitle + "," + rentCount);
            } else {
                paraArray.put("updkey", "CATEGORY_ID,RENT_PRICE,LOCATION_CODE,WECHAT,TITLE,MOBILE,IMG_SRC");
                paraArray.put("updvalue", classifyId + "," + rentMoney.trim() + "," + hasFurniture + "," + conversation.trim() + "," + tempTitle + "," + rentCount + "," + latitude);
            }
            final String postUrl = SortUtil.getUrl(paraArray, textArray);
            final File oldFile = new File(lastEditPictures.get(1));
            Luban.get(activity)
                    .load(oldFile)                     //传入要压缩的图片
                    .putGear(3)      //设定压缩档次
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            baseInterface.uploadImg(file, postUrl);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "压缩失败");
                            baseInterface.uploadImg(oldFile, postUrl);
                        }
                    }).launch();
        } else {
            baseInterface.setTvPostEnable(true);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees only one prompt
     * at a time. Each failure toasts, re-enables the button, hides the dialog and returns false.
     * On success the dialog stays visible for the upload.
     */
    private boolean checkCanSubmit(boolean isEdit, String title, Activity activity, int rootId, int hasFurniture, String startEndTimeId, String mobile, ArrayList<String> imgFilePaths) {
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(activity, "请填写标题");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (rootId == 0) {
            ToastUtil.show(activity, "请选择类型");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (hasFurniture == 0) {
            ToastUtil.show(activity, "请选择地区");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // This only checks that the field is not blank; the two-decimal rule in the message is not
        // tested here.
        if (TextUtils.isEmpty(startEndTimeId.trim())) {
            ToastUtil.show(activity, "请填写每周租金，小数点后不超过两位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // The trimmed number must have at least 5 characters; "1234" is rejected and "12345"
        // passes.
        if (TextUtils.isEmpty(mobile.trim()) || mobile.trim().length() < 5) {
            ToastUtil.show(activity, "请填写电话，不少于5位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // At least two entries are needed because the image is read from index 1; edits skip this
        // check.
        if (imgFilePaths.size() < 2 && !isEdit) {
            ToastUtil.show(activity, "至少上传一张图片");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        return true;
    }
}

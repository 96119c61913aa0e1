/*
 * Creates and edits second-hand posts for a view that implements IAddSecondhandInterface, and
 * loads the category list for its picker. netCatRequest fetches groups for a community and opens
 * MultiClassSelectorActivity with them, using the request code the caller passes in.
 * netPostRequest and netEditRequest validate the input with checkCanSubmit, build a signed URL
 * through SortUtil, compress the image at index 1 with Luban, and hand the file and URL to the
 * view's uploadImg. During validation the post button is off and the waiting dialog is shown, and
 * both are restored on any failed check.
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
import com.jalbenex.soku.interface1.IAddSecondhandInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddSecondhandModel;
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
 * Keeps its own typed view reference so it can call the second-hand callbacks, such as
 * setRequestFailure, directly.
 */
public class IAddSecondhandPresenter extends AddSecondhandPresenter {
    private IAddSecondhandInterface baseInterface;
    private final VAddSecondhandModel model;

    public IAddSecondhandPresenter(IAddSecondhandInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VAddSecondhandModel();
    }

    @Override
    public void netCatRequest(String url, int communityId, final Activity activity, final int REQUEST_CAT) {
        baseInterface.showWaitingDialog();
        model.netCatRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only an info value of 21102 opens the picker; any other value toasts and
                    // closes the screen.
                    if (21102 == jsonObject.getInt("info")) {
                        GroupListEntity baseEntity = new Gson().fromJson(jsonObject.get("data").toString(), GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        // Mode 6 and the title string tell the selector how to show this list; the
                        // two values are not interpreted here.
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity, 6, baseEntity.getGroup(), "分类"), REQUEST_CAT);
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
                // On network failure the view handles recovery; the waiting dialog is not hidden
                // on this path.
                baseInterface.setRequestFailure();
            }
        }, communityId);
    }

    @Override
    public void netPostRequest(final Activity activity, int classifyId, String rentMoney, int communityId, String rentCount, String conversation,
                               String title, String remark, ArrayList<String> imgFilePaths, int type) {
        baseInterface.setTvPostEnable(false);
        // The argument order sets the check's mType to classifyId and its mRootId to type. A zero
        // classifyId therefore shows the type prompt, and a zero type shows the category prompt.
        if (checkCanSubmit(activity, title, classifyId, type, communityId, rentMoney, rentCount, imgFilePaths)) {
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();
            UserEntity userEntity = UserManager.getInstance().getUserInfo();
            Map paraArray = new HashMap<>();
            Map<String, String> textArray = new HashMap<>();
            paraArray.put("token", userEntity.getToken());
            paraArray.put("userid", userEntity.getUid() + "");
            // type goes out as rootid and classifyId as type, the reverse of their names.
            paraArray.put("rootid", type + "");
            paraArray.put("type", classifyId + "");
            paraArray.put("show_time", "");
            paraArray.put("price", rentMoney.trim());
            paraArray.put("location_code", communityId + "");
            // rentCount is sent as the mobile field, and conversation as wechat.
            paraArray.put("mobile", rentCount.trim());
            paraArray.put("wechat", conversation.trim());

            textArray.put("title", title);
            textArray.put("context", remark);

            final String postUrl = SortUtil.getUrl(paraArray, textArray);
            // Index 1 is safe to read because checkCanSubmit rejects lists with fewer than two
            // entries.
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
                            // If compression fails, the original file is uploaded instead, so the
                            // post still goes through.
                            baseInterface.uploadImg(oldFile, postUrl);
                        }
                    }).launch();
            // The event is logged after launch() returns, not after the upload ends.
            baseInterface.userEvent(120069);
        } else {
            baseInterface.setTvPostEnable(true);
        }
    }

    public void netEditRequest(int rootId, int houseId, String editedPictures, int secHandType, String secHandMoney, int communityId,
                               String rentCount, String conversation, String title, String conversation1, ArrayList<String> lastEditPictures,
                               int classifyId, String latitude, Activity activity) {
        baseInterface.setTvPostEnable(false);
        // Unlike the rent flow, edits here also need at least two image entries, because the same
        // check applies to every call.
        if (checkCanSubmit(activity, title, secHandType, classifyId, communityId, secHandMoney, rentCount, lastEditPictures)) {
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();
            UserEntity userEntity = UserManager.getInstance().getUserInfo();
            Map paraArray = new HashMap<>();
            Map<String, String> textArray = new HashMap<>();
            paraArray.put("token", userEntity.getToken());
            paraArray.put("userid", userEntity.getUid() + "");
            paraArray.put("rootid", rootId + "");
            paraArray.put("id", houseId + "");
            paraArray.put("updPic", editedPictures);
            textArray.put("context", conversation1);
            String tempTitle = "";
            try {
                // The title is URL-encoded twice, so its commas cannot split updvalue: "a,b"
                // becomes "a%2Cb" and then "a%252Cb". The other values are only trimmed.
                tempTitle = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // updkey and updvalue must match position for position. IMG_SRC and latitude are added
            // as a pair only when latitude is non-empty, which keeps the two lists at eight
            // entries each.
            if (TextUtils.isEmpty(latitude)) {
                paraArray.put("updkey", "CATEGORY_ID,TRADE_TYPE,PRICE,LOCATION_CODE,MOBILE,WECHAT,TITLE");
                paraArray.put("updvalue", classifyId + "," + secHandType + "," + secHandMoney.trim() + "," + communityId + "," + rentCount.trim() + "," + conversation.trim() + "," + tempTitle);
            } else {
                paraArray.put("updkey", "CATEGORY_ID,TRADE_TYPE,PRICE,LOCATION_CODE,MOBILE,WECHAT,TITLE,IMG_SRC");
                paraArray.put("updvalue", classifyId + "," + secHandType + "," + secHandMoney.trim() + "," + communityId + "," + rentCount.trim() + "," + conversation.trim() + "," + tempTitle + "," + latitude);
            }
            final String postUrl = SortUtil.getUrl(paraArray, textArray);
            // Reads index 1, which the image-count check has already ensured exists.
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
            baseInterface.userEvent(120069);
        } else {
            baseInterface.setTvPostEnable(true);
        }
    }

    /**
     * Public, unlike the rent version. Checks run in order and stop at the first failure; each
     * failure shows a toast, re-enables the button, hides the dialog and returns false. When every
     * check passes, the dialog is left showing for the upload.
     */
    public boolean checkCanSubmit(Activity activity, String title, int mType, int mRootId, int mCommunityId, String rentalMoney, String contactInfo, ArrayList<String> imgFilePaths) {
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(activity, "请填写标题");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (mRootId == 0) {
            ToastUtil.show(activity, "请选择分类");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (mType == 0) {
            ToastUtil.show(activity, "请选择类型");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        if (mCommunityId == 0) {
            ToastUtil.show(activity, "请选择位置");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        // The price is checked only for emptiness, not trimmed, so a value of only spaces passes
        // here and is trimmed to empty when the URL is built.
        if (TextUtils.isEmpty(rentalMoney)) {
            ToastUtil.show(activity, "请填写价格，小数点后不超过两位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }


        // The trimmed contact string needs at least 5 characters; "1234" fails and "12345" passes.
        if (TextUtils.isEmpty(contactInfo) || contactInfo.trim().length() < 5) {
            ToastUtil.show(activity, "请填写电话，不少于5位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }


        if (imgFilePaths.size() < 2) {
            ToastUtil.show(activity, "至少上传一张图片");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        return true;
    }
}

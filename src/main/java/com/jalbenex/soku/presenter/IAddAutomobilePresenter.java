/*
 * Validates and submits a used-car listing, either as a new post or as an edit, and loads brand
 * groups for choosing a category. Both submit paths run checkCanSubmit first, then put the form
 * fields into two maps that SortUtil.getUrl turns into a request url. The picture at index 1 of
 * imgs is compressed with Luban and passed with that url to the view's uploadImg, which does the
 * upload. Brand loading goes through VAddAutomobileModel and opens a selector whose result comes
 * back under REQUEST_BRAND.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.activity.MultiClassSelectorActivity;
import com.jalbenex.soku.entity.GroupListEntity;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IAddAutomobileInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddAutomobileModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAddAutomobilePresenter extends AddAutomobilePresenter {
    /**
     * Request code for the brand selector opened in netBrandRequesst; the chosen brand returns to
     * the activity's result handler under this value.
     */
    private final int REQUEST_BRAND = 219;
    private final VAddAutomobileModel model;
    private IAddAutomobileInterface baseInterface;

    public IAddAutomobilePresenter(IAddAutomobileInterface baseView) {
        super(baseView);
        baseInterface = baseView;
        model = new VAddAutomobileModel();
    }

    /**
     * The post button is disabled first and stays off for the whole submission; it is turned back
     * on only when validation fails.
     */
    @Override
    public void netPostRequest(int categories, int gearBox, int buyTime, String price, String miles, String phone, String wechat,
                               String title, String carModel, String displacement, String context, ArrayList<String> imgs, final Activity activity) {
        baseInterface.setTvPostEnable(false);
        // Passing false turns on the image-count check, so a new listing needs at least two
        // entries in imgs.
        if (checkCanSubmit(false, title, activity, gearBox, buyTime, categories, carModel, miles, price, phone, imgs)) {
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();

            // The signed-in user's token and uid are read without a null check, so a user must be
            // signed in before this runs.
            final UserEntity userInfo = UserManager.getInstance().getUserInfo();
            Map<String, String> value = new HashMap<>();
            Map<String, String> textParam = new HashMap<>();
            value.put("token", userInfo.getToken());
            value.put("userid", "" + userInfo.getUid());
            value.put("rootid", String.valueOf(categories));
            value.put("gear_box", String.valueOf(gearBox));
            // show_time is sent empty and location_code is fixed at 1; price, miles, phone and
            // wechat are trimmed first.
            value.put("show_time", "");
            value.put("buy_time", String.valueOf(buyTime));
            value.put("price", price.trim());
            value.put("miles", miles.trim());
            value.put("mobile", phone.trim());
            value.put("wechat", wechat.trim());
            value.put("location_code", "1");

            // Free-text fields go in a separate map from the plain values; SortUtil.getUrl
            // combines both into the url handed to uploadImg.
            textParam.put("title", title);
            textParam.put("car_type", carModel);
            textParam.put("gas_volume", displacement);
            textParam.put("context", context);
            final String url = SortUtil.getUrl(value, textParam);
            // Reads the entry at index 1, which the two-entry minimum in checkCanSubmit guarantees
            // for new listings.
            final File file = new File(imgs.get(1));

            // Compresses at gear 3; the listener decides which file reaches uploadImg.
            Luban.get(activity)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            // The parameter shadows the outer file, so the compressed copy is
                            // uploaded.
                            baseInterface.uploadImg(file, url);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the outer, uncompressed file is uploaded after the toast,
                            // so a compression error does not stop the post.
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "压缩失败");
                            baseInterface.uploadImg(file, url);
                        }
                    }).launch();
            // Logged right after compression is launched, without waiting for the upload result.
            baseInterface.userEvent(120064);
        } else {
            baseInterface.setTvPostEnable(true);
        }
    }

    /**
     * Edits the listing with the given id by sending updkey, a comma-separated list of column
     * names, and updvalue, the matching values in the same order. categories is sent as rootid,
     * while realCategoryId is validated and written as CATEGORY_ID.
     */
    public void netEditRequest(int categories, int id, String updPic, String imgSrc, int locationCode, int realCategoryId, int gearBox, int buyTime, String price, String miles, String phone, String wechat,
                               String title, String carModel, String displacement, String context, ArrayList<String> imgs, final Activity activity) {
        baseInterface.setTvPostEnable(false);
        // Passing true skips only the image-count check.
        if (checkCanSubmit(true, title, activity, gearBox, buyTime, realCategoryId, carModel, miles, price, phone, imgs)) {
            baseInterface.setTvPostEnable(false);
            baseInterface.showWaitingDialog();

            final UserEntity userInfo = UserManager.getInstance().getUserInfo();
            Map<String, String> value = new HashMap<>();
            Map<String, String> textParam = new HashMap<>();
            value.put("token", userInfo.getToken());
            value.put("userid", "" + userInfo.getUid());
            value.put("rootid", "" + categories);
            value.put("id", "" + id);
            value.put("updPic", updPic);
            textParam.put("context", context);
            // Strips the kilometre unit text, so a value such as 5000公里 is sent as 5000.
            miles = miles.replace("公里", "");
            String titleUrl = "";
            String carModelUrl = "";
            String displacementUrl = "";
            try {
                // Encoding twice also escapes commas: a title A,B becomes A%2CB, then A%252CB, so
                // it cannot split the comma-joined updvalue. If encoding throws, all three fields
                // stay empty strings.
                titleUrl = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
                carModelUrl = URLEncoder.encode(URLEncoder.encode(carModel, "utf-8"), "utf-8");
                displacementUrl = URLEncoder.encode(URLEncoder.encode(displacement, "utf-8"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Without a new image source, eleven keys match eleven values; the else branch appends
            // IMG_SRC and imgSrc at the end of both lists, keeping them aligned by position.
            if (TextUtils.isEmpty(imgSrc)) {
                value.put("updkey", "CATEGORY_ID,GEAR_BOX,BUY_TIME,PRICE,MILES,MOBILE,WECHAT,LOCATION_CODE,TITLE,CAR_TYPE,GAS_VOLUME");
                value.put("updvalue", realCategoryId + "," + gearBox + "," + buyTime + "," + price.trim() + "," + miles + "," + phone.trim() + "," + wechat.trim() + "," + locationCode + "," + titleUrl + "," + carModelUrl + "," + displacementUrl);
            } else {
                value.put("updkey", "CATEGORY_ID,GEAR_BOX,BUY_TIME,PRICE,MILES,MOBILE,WECHAT,LOCATION_CODE,TITLE,CAR_TYPE,GAS_VOLUME,IMG_SRC");
                value.put("updvalue", realCategoryId + "," + gearBox + "," + buyTime + "," + price.trim() + "," + miles + "," + phone.trim() + "," + wechat.trim() + "," + locationCode + "," + titleUrl + "," + carModelUrl + "," + displacementUrl + "," + imgSrc);
            }
            final String url = SortUtil.getUrl(value, textParam);
            // Same compress-then-uploadImg flow as netPostRequest, including the fallback to the
            // original file, but no user event is logged.
            final File file = new File(imgs.get(1));
            Luban.get(activity)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(File file) {
                            baseInterface.uploadImg(file, url);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "压缩失败");
                            baseInterface.uploadImg(file, url);
                        }
                    }).launch();
        } else {
            baseInterface.setTvPostEnable(true);
        }
    }

    /**
     * This method only hides the waiting dialog and never shows it.
     */
    @Override
    public void netBrandRequesst(String token, final Activity activity) {
        model.netBrandRequesst(token, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Only info 21102 counts as success; data is parsed into GroupListEntity,
                    // whose groups open the selector with VAddAutomobileModel.ROOT_ID and the
                    // title 品牌.
                    if (21102 == jsonObject.getInt("info")) {
                        GroupListEntity groupListEntity = new Gson().fromJson(jsonObject.get("data").toString(), GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity, VAddAutomobileModel.ROOT_ID, groupListEntity.getGroup(), "品牌"), REQUEST_BRAND);
                    } else {
                        ToastUtil.showShortToast(activity, "获取失败");
                        baseInterface.hideWaitingDialog();
                        baseInterface.onBackPressed();
                    }
                } catch (Exception e) {
                    baseInterface.hideWaitingDialog();
                    e.printStackTrace();
                }
            }

            // Transport failures only call setBrandRequestFailure.
            @Override
            public void failure() {
                baseInterface.setBrandRequestFailure();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast,
     * re-enables the button, hides the dialog and returns false. On success it returns true with
     * the button still disabled and the dialog still showing.
     */
    public boolean checkCanSubmit(boolean b, String title, Context context, int gearBox, int year, int category, String carModel, String miles, String price, String phone, ArrayList<String> imgs) {
        baseInterface.setTvPostEnable(false);
        baseInterface.showWaitingDialog();
        if (TextUtils.isEmpty(title.trim())) {
            ToastUtil.show(context, "请填写标题");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // Zero means nothing was selected for year, category and gearBox.
        if (0 == year) {
            ToastUtil.show(context, "请选择年份");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (0 == category) {
            ToastUtil.show(context, "请选择品牌");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (0 == gearBox) {
            ToastUtil.show(context, "请选择变速箱类型");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(carModel)) {
            ToastUtil.show(context, "请填写车辆型号");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(miles)) {
            ToastUtil.show(context, "请填写公里数");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        if (TextUtils.isEmpty(price)) {
            ToastUtil.show(context, "请填写价格，小数点后不超过两位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // Needs at least five characters after trimming: 1234 fails and 12345 passes.
        if (TextUtils.isEmpty(phone) || phone.trim().length() < 5) {
            ToastUtil.show(context, "请填写电话，不少于5位");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }

        // Unless b is true, imgs needs at least two entries.
        if (imgs.size() < 2 && !b) {
            ToastUtil.show(context, "至少上传一张图片");
            baseInterface.setTvPostEnable(true);
            baseInterface.hideWaitingDialog();
            return false;
        }
        return true;
    }
}

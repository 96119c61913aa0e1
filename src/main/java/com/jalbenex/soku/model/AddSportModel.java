/*
 * Builds the request url for creating or editing a sport post, and compresses the post's image
 * before handing both back. Each method puts the logged-in user's token and id, plus the form
 * fields, into a query map and a post map. It joins the two maps through SortUtil.getUrl, then
 * runs Luban compression on the second path in the image list. The caller gets its result only
 * through ModelListener.callback, which fires from the compressor's listener.
 */
package com.jalbenex.soku.model;

import android.app.Activity;
import android.text.TextUtils;

import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddSportModel {

    /**
     * Needs a logged-in user, a non-null wechat and an image list with at least two entries. The
     * url and file reach the caller through callback, not through a return value.
     */
    public void addSport(
            String title,
            int rootId,
            String startTime,
            String endTime,
            int locCode,
            String address,
            String person,
            String epqt,
            String ageRange,
            boolean isFree,
            boolean isPray,
            String ticketPrice,
            String signeup,
            String context,
            String mobile,
            String wechat,
            final ArrayList<String> list,
            double x1,
            double y1,
            final Activity activity,
            int categoryId,
            final ModelListener callback
    ) {

        final UserEntity userInfo = UserManager.getInstance().getUserInfo();

        final Map<String, String> params = new HashMap<>();
        final Map<String, String> postParams = new HashMap<>();

        params.put("token", userInfo.getToken());
        params.put("userid", userInfo.getUid() + "");
        params.put("rootid", rootId + "");

        // Empty or null prices are sent as "0". For example, an empty ticketPrice and signeup post
        // price=0 and downpay=0.
        params.put("price", TextUtils.isEmpty(ticketPrice) ? "0" : ticketPrice);
        params.put("downpay", TextUtils.isEmpty(signeup) ? "0" : signeup);
        params.put("start_time", startTime + "");
        params.put("end_time", endTime + "");
        params.put("is_free", isFree ? "1" : "0");
        params.put("is_actv_img", isPray?"1":"0");
        params.put("location_code", locCode + "");
        params.put("wechat", wechat.trim());
        params.put("showtime", startTime + "");
        params.put("person", person + "");
        params.put("x1", x1 + "");
        params.put("y1", y1 + "");

        // Equipment and age range are left out entirely when empty, while title, mobile, context
        // and address are always sent as given.
        if (!TextUtils.isEmpty(epqt)) {
            postParams.put("eqpt", epqt);
        }
        postParams.put("title", title);
        postParams.put("mobile", mobile);
        postParams.put("context", context);
        if (!TextUtils.isEmpty(ageRange)) {
            postParams.put("agerange", ageRange);
        }
        postParams.put("address", address);
        final String url = SortUtil.getUrl(params, postParams);
        // Only the element at index 1 is compressed. A list with fewer than two entries throws
        // IndexOutOfBoundsException here.
        final File file = new File(list.get(1));
        Luban.get(activity)
                .load(file)
                .putGear(3)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onSuccess(File file) {
                        callback.callback(url, file);
                    }

                    // On failure the uncompressed source file goes to the caller with the same
                    // url, so the caller still gets its callback, and a short toast reports the
                    // failure.
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        callback.callback(url, file);
                        ToastUtil.showShortToast(activity, "压缩失败");
                    }
                }).launch();
    }

    //修改
    public void editSport(
            int rootId,
            int id,
            String imagePic,
            String imageUrl,
            String title,
            int categoryId,
            String startTime,
            String endTime,
            int locCode,
            String address,
            String person,
            String epqt,
            String ageRange,
            boolean isFree,
            String ticketPrice,
            String signeup,
            String context,
            String mobile,
            String wechat,
            final ArrayList<String> list,
            double x1,
            double y1,
            final Activity activity,
            int locationCode,
            final ModelListener callback
    ) {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> postParams = new HashMap<>();

        // Unlike addSport, only the token, user id, root id and post id go in as separate keys.
        // The changed fields travel together as updkey/updvalue.
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        params.put("token", userInfo.getToken());
        params.put("userid", userInfo.getUid() + "");
        params.put("rootid", rootId + "");
        params.put("id", id + "");

        // Each text field is URL-encoded twice. A space becomes "+" and then "%2B", and a comma
        // becomes "%2C" and then "%252C", so these values can't add an extra comma to updvalue. A
        // null field makes URLEncoder throw NullPointerException.
        try {

            title = URLEncoder.encode(URLEncoder.encode(title, "utf-8"), "utf-8");
            epqt = URLEncoder.encode(URLEncoder.encode(epqt, "utf-8"), "utf-8");
            mobile = URLEncoder.encode(URLEncoder.encode(mobile, "utf-8"), "utf-8");
            ageRange = URLEncoder.encode(URLEncoder.encode(ageRange, "utf-8"), "utf-8");
            address = URLEncoder.encode(URLEncoder.encode(address, "utf-8"), "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // updkey and updvalue are matched by position. There are 13 names for 13 values, or 14
        // when an image url is present, with IMG_SRC just before TITLE. x1 fills LONGITUDE and y1
        // fills LATITUDE, while wechat, person and the times are joined unencoded.
        if (TextUtils.isEmpty(imageUrl)) {
            params.put("updkey", "CATEGORY_ID,START_TIME,END_TIME,LOCATION_CODE,ADDRESS,LONGITUDE,LATITUDE,PERSON,EQPT,AGERANGE,MOBILE,WECHAT,TITLE");
            params.put("updvalue", categoryId + "," + startTime + "," + endTime + "," + locCode + "," + address + "," + x1 + "," + y1 + "," + person + "," + epqt + "," + ageRange + "," + mobile + "," + wechat + "," + title);
        } else {
            params.put("updkey", "CATEGORY_ID,START_TIME,END_TIME,LOCATION_CODE,ADDRESS,LONGITUDE,LATITUDE,PERSON,EQPT,AGERANGE,MOBILE,WECHAT,IMG_SRC,TITLE");
            params.put("updvalue", categoryId + "," + startTime + "," + endTime + "," + locCode + "," + address + "," + x1 + "," + y1 + "," + person + "," + epqt + "," + ageRange + "," + mobile + "," + wechat + "," + imageUrl + "," + title);
        }

        if (!TextUtils.isEmpty(imagePic)) {
            params.put("updPic", imagePic);
        }

        // Only context goes in the post map here, and it is not encoded.
        postParams.put("context", context);
        final String url = SortUtil.getUrl(params, postParams);
        final File file = new File(list.get(1));
        Luban.get(activity)
                .load(file)
                .putGear(3)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onSuccess(File file) {
                        callback.callback(url, file);
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        callback.callback(url, file);
                        ToastUtil.showShortToast(activity, "压缩失败");
                    }
                })
                .launch();
    }

    /**
     * Receives the built url and the file to upload: the compressed file, or the original one
     * after a compression error.
     */
    public interface ModelListener {
        void callback(String url, File file);
    }
}

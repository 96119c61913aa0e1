/*
 * Backs the screen that creates or edits an information post with an image. It loads the type list
 * for a given root and opens a selector for it. It compresses the picked image with Luban and
 * hands the result to the screen's uploadImg together with the request string, and it posts that
 * string through VAddModel. netEditRequest builds the update request string itself, while the
 * create path receives its string ready-made. The screen learns every outcome through
 * IAddInterface calls and toasts, and a successful post finishes the activity.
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
import com.jalbenex.soku.interface1.IAddInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VAddModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IAddPresenter extends AddPresenter {


    private final VAddModel model;
    private IAddInterface baseInterface;

    public IAddPresenter(IAddInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VAddModel();
    }

    /**
     * Passes the type string on to VAddModel; the one-argument constructor uses VAddModel's
     * no-argument constructor instead.
     */
    public IAddPresenter(IAddInterface baseInterface, String type) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VAddModel(type);
    }

    @Override
    public void netTypeRequest(String url, final Activity activity, final int ROOT_ID, final int REQUEST) {
        baseInterface.showWaitingDialog();

        model.netRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int id = response.getInt("info");
                    // Only 21102 is accepted as a type list. Other codes toast "获取数据出错" (error
                    // getting data) and back out of the screen, while exceptions just hide the
                    // dialog.
                    if (21102 == id) {
                        GroupListEntity mGroupListEntity = new Gson().fromJson(response.get("data").toString(),
                                GroupListEntity.class);
                        baseInterface.hideWaitingDialog();
                        activity.startActivityForResult(MultiClassSelectorActivity.getIntentToMe(activity, ROOT_ID,
                                mGroupListEntity.getGroup(), "类型"), REQUEST);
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
                baseInterface.setTypeRequestFailure();
            }
        }, ROOT_ID);
    }

    @Override
    public void netPostRequest(String jsonData, ArrayList<String> path,
                               final Activity activity) {

        // Only index 1 of path is read, so the list must hold at least two entries or get throws
        // IndexOutOfBoundsException.
        final File mImage = new File(path.get(1));
        // Luban compresses at gear 3 and reports through the listener. Either way uploadImg
        // receives jsonData: with the compressed file on success, or with the original file after
        // a "压缩失败" (compression failed) toast.
        Luban.get(activity).load(mImage).putGear(3).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                baseInterface.uploadImg(file, jsonData);

            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(activity, "压缩失败");
                baseInterface.uploadImg(mImage, jsonData);
            }
        }).launch();

        // Logged on every call, regardless of whether compression or upload succeeds.
        baseInterface.userEvent(120285);

    }

    /**
     * 修改资讯的请求
     *
     * @param rootId      根标签
     * @param id          id
     * @param updPic      是否修改图片
     * @param categoryId  类型
     * @param locationCode 工作地点
     * @param anonymous   是否匿名
     * @param title       标题
     * @param context       内容
     * @param imgSrc      图片的url
     * @param imgPath      图片路径
     * @param activity    activity
     */
    public void netEditRequest(int rootId, int id, String updPic, int categoryId,
                               int locationCode, boolean anonymous,
                               String title, String context,
                               String imgSrc, ArrayList<String> imgPath,
                               final Activity activity) {
        UserEntity user = UserManager.getInstance().getUserInfo();
        Map<String, String> map = new HashMap<>();
        Map<String, String> mapValue = new HashMap<>();

        map.put("token", user.getToken());
        map.put("userid", user.getUid() + "");
        map.put("rootid", rootId + "");
        map.put("id", id + "");
        map.put("updPic", updPic);

        mapValue.put("context", context);

        // The title is URL-encoded twice with UTF-8, so "a b" becomes "a+b" and then "a%2Bb". If
        // encoding throws, titlecode stays empty and an empty title is sent.
        String titlecode = "";
        try {
            //对标题进行url编码
            String titleUtf = URLEncoder.encode(title, "utf-8");
            //而后对title再进行一次url编码
            titlecode = URLEncoder.encode(titleUtf, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // updkey and updvalue are parallel comma lists matched by position, so a key added to one
        // needs its value at the same place in the other. IMG_SRC is appended only when imgSrc is
        // non-empty. For example, categoryId 3, locationCode 5, anonymous true and title "a b"
        // give "3,5,1,a%2Bb".
        if (TextUtils.isEmpty(imgSrc)) {
            map.put("updkey", "CATEGORY_ID,LOCATION_CODE,ANONYMOUS,TITLE");
            map.put("updvalue", categoryId + "," + locationCode + ","
                    + (anonymous ? "1" : "0") + "," + titlecode);
        } else {
            map.put("updkey", "CATEGORY_ID,LOCATION_CODE,ANONYMOUS,TITLE,IMG_SRC");
            map.put("updvalue", categoryId + "," + locationCode + ","
                    + (anonymous ? "1" : "0") + "," + titlecode + "," + imgSrc);
        }

        final String jsonData = SortUtil.getUrl(map, mapValue);

        // Uses the same compression and upload hand-off as the create path, again reading index 1
        // of imgPath.
        final File mImage = new File(imgPath.get(1));
        Luban.get(activity).load(mImage).putGear(3).setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                baseInterface.uploadImg(file, jsonData);

            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                ToastUtil.showShortToast(activity, "压缩失败");
                baseInterface.uploadImg(mImage, jsonData);
            }
        }).launch();

        baseInterface.userEvent(120285);
    }

    @Override
    public void netPostRequest(String url, final Activity activity, String jsonData) {
        model.netPostRequest(url, new IResultCallBack() {
            @Override
            public void success(JSONObject response) {
                try {
                    int id = response.getInt("info");
                    // Success here is info 24912. Any other code, a parse exception or a transport
                    // failure marks the type request as failed and toasts "发布失败" (publish failed).
                    if (24912 == id) {
                        ToastUtil.showShortToast(activity, "发布成功");
                        activity.finish();
                    } else {
                        baseInterface.setTypeRequestFailure();
                        ToastUtil.showShortToast(activity, "发布失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    baseInterface.setTypeRequestFailure();
                    ToastUtil.showShortToast(activity, "发布失败");
                }
            }

            @Override
            public void failure() {
                baseInterface.setTypeRequestFailure();
                ToastUtil.showShortToast(activity, "发布失败");
            }
        }, jsonData);

        baseInterface.userEvent(120285);

    }


}

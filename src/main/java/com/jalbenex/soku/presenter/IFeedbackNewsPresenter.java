/*
 * Submits a feedback message, optionally with images, and handles the outcome. submit disables the
 * submit button, builds a parameter map and a separate comment map that holds the text plus device
 * details, and turns both into a query with SortUtil.getUrl. When image paths are given, the
 * images are compressed with Luban and the view uploads them with that query. Otherwise the model
 * sends the query, and the reply either closes the activity or turns the button back on.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.interface1.IFeedbackNewsInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FeedbackNewsModel;
import com.jalbenex.soku.model.VFeedbackNewsModel;
import com.jalbenex.soku.util.DeviceUtil;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IFeedbackNewsPresenter extends FeedbackNewsPresenter {
    private IFeedbackNewsInterface baseInterface;
    private final FeedbackNewsModel model;

    public IFeedbackNewsPresenter(IFeedbackNewsInterface view) {
        super(view);
        baseInterface = view;
        model = new VFeedbackNewsModel();
    }

    @Override
    public void submit(String url, final Activity mContext, String edtContent, int mRootId, int mId, final ArrayList<String> mResults) {
        // Disabled at the start; in this file only the text-only failure paths turn it back on.
        baseInterface.setTvSubmitEnable(false);
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> commentMap = new HashMap<>();
        // Logged-in users whose user info is loaded also send token and user id; every user sends
        // the device id.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            paramMap.put("token", UserManager.getInstance().getToken());
            paramMap.put("userid",UserManager.getInstance().getUid()+"");
            paramMap.put("device", DeviceDao.getInstance().getDevice());
        } else {
            paramMap.put("device", DeviceDao.getInstance().getDevice());
        }
        // rootid, id and type are added only when there is an item (mRootId is not 0).
        if (mRootId != 0) {
            paramMap.put("rootid",mRootId + "");
            paramMap.put("id", mId + "");
            paramMap.put("type", "1");
        }
        // The user's text is followed by "-----", the device name and id, the system version and
        // the app version, so "hi" becomes "hi-----" plus name, ":", id and the two versions.
        String content = edtContent + "-----" + DeviceUtil.getFacilityName() + ":" + DeviceUtil.getFacilityId() + ",系统:" + DeviceUtil.getSysVersion() + ",版本:" + DeviceUtil.getVersionName(mContext);
        commentMap.put("comment", content);
        // 由参数生成url
        final String cleanUrl = SortUtil.getUrl(paramMap, commentMap);
        // 进行上传图片操作
        if (mResults != null && mResults.size() > 1) {
            final ArrayList<File> imgList = new ArrayList<>();
            // A one-element array lets the anonymous listeners share a counter: with three images
            // (size 4), the upload fires when done reaches 3.
            final int[] done = {0};
            for (int i = 1; i < mResults.size(); i++) {
                // A final copy of i, so that the error listener can reopen the original file.
                final int x = i;
                Luban.get(mContext).load(new File(mResults.get(i))).putGear(3).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // A null compressed file still counts toward done but is not added to the
                        // list.
                        if (file != null)
                            imgList.add(file);
                        // Upload starts once every image has finished compressing.
                        if (++done[0] == mResults.size() - 1)
                            baseInterface.uploadImgs(imgList, cleanUrl);
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        // If compression fails, the original uncompressed file is added in its
                        // place.
                        File file = new File(mResults.get(x));
                        imgList.add(file);
                        done[0]++;
                        baseInterface.uploadImgs(imgList, cleanUrl);
                    }
                }).launch();
            }
        } else {
            model.netSubmitRequest(url, cleanUrl, new IResultCallBack() {
                @Override
                public void success(JSONObject result) {
                    try {
                        // Only info 22903 counts as success; the activity is then finished, so the
                        // button stays disabled.
                        if (22903 == result.getInt("info")) {
                            ToastUtil.show(mContext, "提交成功");
                            mContext.finish();
                        } else {
                            ToastUtil.show(mContext, "提交失败");
                            baseInterface.setTvSubmitEnable(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, "提交失败");
                        baseInterface.setTvSubmitEnable(true);
                    }
                }

                @Override
                public void failure() {
                    ToastUtil.show(mContext, "提交失败");
                    baseInterface.setTvSubmitEnable(true);
                }
            });
        }
        // Recorded once per submit call on both paths, before any reply arrives.
        baseInterface.userEvent(120088);
    }
}

/*
 * Publishes a review made of an optional score, a comment with an optional ticket price and tag,
 * and optional images, and also checks whether the user has already rated. Post may start two
 * independent requests: a credit request when score is above zero, and the comment request. The
 * comment request takes the same text-only or compress-then-upload path as the chat comment
 * presenter. netRateStatus asks for the user's existing rating and passes it to the view when one
 * exists.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.entity.UserRateEntity;
import com.jalbenex.soku.entity.UserRateRequestEntity;
import com.jalbenex.soku.interface1.ICommentNewInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.CommentNewModel;
import com.jalbenex.soku.model.VCommentNewModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICommentNewPresenter extends CommentNewPresenter {
    private final CommentNewModel model;
    private ICommentNewInterface baseInterface;

    public ICommentNewPresenter(ICommentNewInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VCommentNewModel();

    }

    @Override
    public void Post(String tag, final Activity mContext, int rootid, int id, int score, String comment, String commentTag, String retailPrice, boolean isTicket, final ArrayList<String> mResults) {
        baseInterface.showWattingDialog();
        // A score of 0 or less sends no credit request; the comment is posted either way.
        if (score > 0) {
            Map<String, String> urlMap = new HashMap<>();
            urlMap.put("token", UserManager.getInstance().getToken());
            urlMap.put("userid", UserManager.getInstance().getUid() + "");
            urlMap.put("credit", score + "");
            urlMap.put("rootid", rootid + "");
            urlMap.put("id", id + "");
            String url = SortUtil.getUrl(urlMap);
            // Neither request waits for the other, so a success on either branch may finish the
            // activity while the other is still pending.
            model.netScoreRequest(tag, url, new IResultCallBack() {
                @Override
                public void success(JSONObject data) {
                    baseInterface.hideWattingDialog();
                    try {
                        // Info 22103 is the only success and closes the activity; 22101 reports a
                        // logged-out user; 22102 and any other code report failure.
                        if (22102 == data.getInt("info")) {
                            ToastUtil.showShortToast(mContext, "评价失败");
                        } else if (22103 == data.getInt("info")) {
                            ToastUtil.showShortToast(mContext, "评价成功");
                            mContext.finish();
                        } else if (22101 == data.getInt("info")) {
                            ToastUtil.showShortToast(mContext, "用户未登录");
                        } else {
                            ToastUtil.showShortToast(mContext, "评价失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(mContext, "网络错误");
                    }
                }

                @Override
                public void failure() {
                    baseInterface.hideWattingDialog();
                    ToastUtil.showShortToast(mContext, "网络错误");
                }
            });
            // This event is reported right after the score request is queued, not after its reply.
            baseInterface.userEvent(120089);
        }

        Map<String, String> urlMap = new HashMap<>();
        final UserEntity userEntity = UserManager.getInstance().getUserInfo();
        urlMap.put("token", userEntity.getToken());
        urlMap.put("userid", userEntity.getUid() + "");
        urlMap.put("rootid", rootid + "");
        urlMap.put("id", id + "");
        // Ticket reviews add the price to the URL and the tag to the form; other reviews send
        // neither.
        if (isTicket) {
            urlMap.put("price", retailPrice + "");
        }
        Map<String, String> formParams = new HashMap<>();
        formParams.put("comment", comment);
        if (isTicket) {
            formParams.put("tag", commentTag);
        }
        final String url = SortUtil.getUrl(urlMap, formParams);
        // The first mResults entry is skipped, so an upload needs at least two entries. Example:
        // three entries compress indexes 1 and 2, and the upload runs when finished reaches 2.
        if (mResults.size() > 1) {//上传图片
            final ArrayList<File> imgList = new ArrayList<>();
            // This counts reported callbacks, successes and errors alike; it is a one-element
            // array so the listeners can change it.
            final int[] finished = {0};
            for (int i = 1; i < mResults.size(); i++) {
                final int position = i;
                Luban.get(mContext).load(new File(mResults.get(i)))
                        .putGear(3)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                if (file != null) {
                                    imgList.add(file);
                                }
                                // Upload fires once every compression has reported back.
                                finished[0]++;
                                if (finished[0] == mResults.size() - 1) {
                                    baseInterface.uploadImgs(imgList, url);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // On a compression error the original file at that index is
                                // uploaded instead, keeping the image count intact.
                                e.printStackTrace();
                                File file = new File(mResults.get(position));
                                imgList.add(file);
                                finished[0]++;
                                if (finished[0] == mResults.size() - 1) {
                                    baseInterface.uploadImgs(imgList, url);
                                }
                            }
                        }).launch();
            }
        } else {
            model.netCommentRequest(tag, url, new IResultCallBack() {
                @Override
                public void success(JSONObject data) {
                    baseInterface.hideWattingDialog();
                    try {
                        // Only 22203 closes the activity; other codes keep it open with a failure
                        // toast.
                        if (22203 == data.getInt("info")) {
                            baseInterface.hideUpLoadDialog();
                            ToastUtil.showShortToast(mContext, "发布成功");
                            mContext.finish();
                        } else {
                            ToastUtil.showShortToast(mContext, "操作失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        baseInterface.hideUpLoadDialog();
                        ToastUtil.showShortToast(mContext, "评价失败");
                    }
                }

                @Override
                public void failure() {
                    baseInterface.hideUpLoadDialog();
                    baseInterface.hideWattingDialog();
                    ToastUtil.showShortToast(mContext, "评价失败");
                }
            });
        }
    }

    @Override
    public void netRateStatus(String tag, int rootid, int id) {
        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("token", UserManager.getInstance().getToken());
        urlMap.put("userid", UserManager.getInstance().getUid() + "");
        urlMap.put("rootid", rootid + "");
        urlMap.put("id", id + "");
        String url = SortUtil.getUrl(urlMap);
        model.netRateStatus(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject data) {
                try {
                    // Only 21503 delivers the parsed rating through setRateStatusRequestSuccess.
                    // 21502, any other code, parse errors and network failures leave the view
                    // untouched.
                    if (21502 == data.getInt("info")) {
                    } else if (21503 == data.getInt("info")) {
                        Gson gson = new Gson();
                        UserRateRequestEntity pendingRateRequest = gson.fromJson(data.get("data").toString(), UserRateRequestEntity.class);
                        UserRateEntity userRateEntity = pendingRateRequest.getData();
                        baseInterface.setRateStatusRequestSuccess(userRateEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });
    }
}

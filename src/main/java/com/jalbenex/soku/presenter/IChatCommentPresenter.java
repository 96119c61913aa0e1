/*
 * Posts a reply comment for the logged-in user. Without images it sends the comment straight to
 * the comment endpoint; with images it compresses each one and hands the batch to the view for
 * upload. Post builds one signed URL from the token, user id, root id and target id, with the
 * comment text as a form parameter, and both paths use that same URL. The text-only path waits on
 * ChatCommentModel and closes the activity when the server answers with the success code. The
 * image path ends at the view's uploadImgs call.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IChatCommentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.ChatCommentModel;
import com.jalbenex.soku.model.VChatCommentModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IChatCommentPresenter extends ChatCommentPresenter {
    private final ChatCommentModel model;
    private IChatCommentInterface baseInterface;

    public IChatCommentPresenter(IChatCommentInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VChatCommentModel();
    }

    @Override
    public void Post(String tag, final Activity mContext, int rootid, int id, int otherUid, String comment, final ArrayList<String> mResults) {
        baseInterface.showWattingDialog();
        Map<String, String> urlMap = new HashMap<>();
        final UserEntity userEntity = UserManager.getInstance().getUserInfo();
        urlMap.put("token", userEntity.getToken());
        urlMap.put("userid", userEntity.getUid() + "");
        urlMap.put("rootid", rootid + "");
        urlMap.put("id", id + "");

        Map<String, String> formParams = new HashMap<>();
        formParams.put("comment", comment);

        final String url = SortUtil.getUrl(urlMap, formParams);
        // The first entry of mResults is never compressed or sent, so images exist only when the
        // list holds two or more entries; with one or zero entries the text-only request runs
        // instead.
        if (mResults.size() > 1) {//上传图片
            final ArrayList<File> imgList = new ArrayList<>();
            // A one-element array lets the anonymous listeners increment a shared count; it
            // tallies callbacks, not successful compressions.
            final int[] doneCount = {0};
            // Example: with four entries, indexes 1 to 3 start three compressions, and the upload
            // happens when the count reaches 3 (size minus one).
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
                                // Upload fires once every callback has run, whatever order the
                                // compressions finish in.
                                if (++doneCount[0] == mResults.size() - 1) {
                                    baseInterface.uploadImgs(imgList, url);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                // A failed compression falls back to the uncompressed source file
                                // at the same index, so every image still reaches the upload and
                                // the count still advances.
                                e.printStackTrace();
                                File file = new File(mResults.get(position));
                                imgList.add(file);
                                if (++doneCount[0] == mResults.size() - 1) {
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
                        // Only info 22203 counts as success: it hides the upload dialog, shows a
                        // toast and finishes the activity; any other code leaves the screen open
                        // with a failure toast.
                        if (22203 == data.getInt("info")) {
                            baseInterface.hideUpLoadDialog();
                            ToastUtil.showShortToast(mContext, "发布成功");
                            mContext.finish();
                        } else {
                            ToastUtil.showShortToast(mContext, "操作失败");
                        }
                    } catch (Exception e) {
                        // A reply without an integer info field lands here and is treated as a
                        // failed post.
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
}

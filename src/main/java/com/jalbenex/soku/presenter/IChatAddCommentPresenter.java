/*
 * Posts a comment under an item, with or without pictures. The token, user id, root id and item id
 * go into one map and the comment text into another, and SortUtil joins them into one address.
 * With at least one picture, each picture from index 1 on is compressed by Luban and the view's
 * uploadImgs sends them together. Without pictures the model posts the address directly, and the
 * response decides whether the activity closes or the submit button is re-enabled.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.interface1.ICommentChatInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.ChatAddCommentModel;
import com.jalbenex.soku.model.VChatAddCommentModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IChatAddCommentPresenter  extends ChatAddCommentPresenter{
    private ICommentChatInterface baseInterface;
    /**
     * Declared as ChatAddCommentModel but built as VChatAddCommentModel, so only the base type's
     * methods are used here.
     */
    private final ChatAddCommentModel model;
    public IChatAddCommentPresenter(ICommentChatInterface baseInterface) {
        super(baseInterface);
        this.baseInterface=baseInterface;
        model=new VChatAddCommentModel();
    }

    @Override
    public void submit(String imgUrl,final Activity mContext, final String comment, int rootid, int id, final ArrayList<String> mResults) {
        // The submit button stays off until a failure path re-enables it or the activity finishes.
        baseInterface.setTvSubmitEnable(false);
        final Map<String, String> map = new HashMap<>();
        final Map<String, String> info = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid() + "");
        info.put("comment", comment);//需encode
        map.put("rootid", rootid+"");
        map.put("id", id+"");
        // Final so the compression listeners and the model callback can capture it.
        final String address = SortUtil.getUrl(map, info);
        // Index 0 is not a picture, so a list of size 1 takes the no-picture path.
        if (mResults != null && mResults.size() > 1) {
            //有图上传图片
            final ArrayList<File> imgList=new ArrayList<>();
            // Compressions run independently, and the upload is triggered once every compression
            // has reported back, whatever order they finish in; a failed one also uploads at once.
            final int[] finished = new int[1];
            // Example: with four entries, indices 1 to 3 are compressed and the upload fires on
            // the third callback.
            for (int i=1;i<mResults.size();i++){//跳过默认图
                // Copied into a final local so onError can look up its own original path.
                final int position=i;
                Luban.get(mContext)
                        .load(new File(mResults.get(i)))                     //传人要压缩的图片
                        .putGear(3)      //设定压缩档次，默认三档
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                //压缩成功后调用，返回压缩后的图片文件
                                if (file!=null)
                                imgList.add(file);
                                finished[0]++;
                                if (finished[0]==mResults.size()-1){
                                    baseInterface.uploadImgs(imgList,address);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                                // Falls back to the uncompressed original for this position.
                                File file=new File(mResults.get(position));
                                imgList.add(file);
                                finished[0]++;
                                baseInterface.uploadImgs(imgList,address);
                            }
                        }).launch();
            }

        } else {//没有图
            // imgUrl and the built address both go to the model; the reply comes back through the
            // callback below.
            model.netSubmitRequest(imgUrl, address, new IResultCallBack() {
                @Override
                public void success(JSONObject object) {
                    try {
                        // This endpoint reports success with info code 22203, not 21102; on
                        // success the activity is closed with the result code the detail screen
                        // refreshes its comments on (601, as the image upload path sets it).
                        if (22203 == object.getInt("info")) {
                            ToastUtil.show(mContext, "\u8bc4\u8bba\u6210\u529f");
                            mContext.setResult(601);
                            mContext.finish();
                        } else {
                            ToastUtil.show(mContext, "\u8bc4\u8bba\u5931\u8d25");
                            // A rejected comment re-enables the button so the user can try again.
                            baseInterface.setTvSubmitEnable(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(mContext, "\u8bc4\u8bba\u5931\u8d25");
                        baseInterface.setTvSubmitEnable(true);
                    }
                }

                @Override
                public void failure() {
                    // Network failure shows its own toast text and also re-enables the button.
                    ToastUtil.show(mContext, "\u63d0\u4ea4\u5931\u8d25");
                    baseInterface.setTvSubmitEnable(true);
                }
            });

        }
    }
}

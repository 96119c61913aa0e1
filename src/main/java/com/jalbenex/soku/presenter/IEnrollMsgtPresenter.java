/*
 * Sends a sign-up form for an item, with or without an image. The user's token and uid, the mobile
 * number and a fixed id of "0" go in one map. The email, name, remark, root id and item id go in a
 * second, and SortUtil builds one URL from both. With an image, the file is compressed with Luban
 * and handed with that URL to the view's uploadImg; without one, the URL goes straight to
 * VSportModel with the caller's callback.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.iyipiao.luban.Luban;
import com.iyipiao.luban.OnCompressListener;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IEnrollMsgInterface;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.VSportModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IEnrollMsgtPresenter extends EnrollMsgPresenter {
    private IEnrollMsgInterface baseInterface;
    private final VSportModel model;
    private static final int REQUEST_TYPE = 0xE0;

    public IEnrollMsgtPresenter(IEnrollMsgInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VSportModel();
    }

    @Override
    public void netPostRequest(ArrayList<String> selectPath, int rootId, int id, String phone,
                               String mail, String name, String remark, final Activity mContext,
                               IOtherResultCallBack callBack) {
        // The waiting dialog opens before anything else and is not closed anywhere in this method.
        baseInterface.showWaitingDialog();

        Map<String, String> params = new HashMap<>();
        Map<String, String> params2 = new HashMap<>();
        UserEntity userEntity = UserManager.getInstance().getUserInfo();
        params.put("token", userEntity.getToken());
        params.put("userid", "" + userEntity.getUid());
        params.put("id", "0");
        params.put("mobile", phone);
        params2.put("email", mail);
        params2.put("name", name);
        params2.put("remark", remark);
        params2.put("rootid", "" + rootId);
        params2.put("itemid", "" + id);
        // The URL is built once and made final so that both compression callbacks and the no-image
        // branch send exactly the same parameters.
        final String url = SortUtil.getUrl(params, params2);

        // Entry 0 is the "add" placeholder: with at least one image, the image at index 1 goes
        // with the sign-up (the rest follow as a batch upload).
        if (selectPath.size() > 1) {
            //有图片信息
            final File file = new File(selectPath.get(1));
            //文件压缩处理
            Luban.get(mContext)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onSuccess(final File file) {
                            // This file parameter is the compressed output and shadows the
                            // original, so the smaller file is the one uploaded.
                            baseInterface.uploadImg(file, url);
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(mContext, "压缩失败");
                            // When compression fails, a "压缩失败" toast is shown and the original
                            // uncompressed file is uploaded instead, so the sign-up still goes
                            // out.
                            baseInterface.uploadImg(file, url);
                        }
                    }).launch();
        } else {
            // The caller's callBack receives the model's response directly; this presenter does
            // not inspect it.
            model.netRequest(url, 0, callBack);
        }
    }
}

/*
 * Loads a user's comment list page by page and posts new comments, sending logged-out users to the
 * login screen. Both methods sign their parameters through SortUtil and route results to
 * ICommentListInterface through model callbacks.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.interface1.ICommentListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.CommentListModel;
import com.jalbenex.soku.model.VCommentListModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ICommentListPresenter extends CommentListPresenter {
    private final CommentListModel model;
    private ICommentListInterface baseInterface;

    public ICommentListPresenter(ICommentListInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VCommentListModel();
    }

    @Override
    public void netRequest(String tag, int pagenumber) {
        // Pages hold 20 entries; the raw JSON reply goes to the view unparsed, so the view
        // interprets paging and errors.
        Map<String, String> urlMap = new HashMap<>();
        urlMap.put("pagenumber", pagenumber + "");
        urlMap.put("pagecount", "20");
        urlMap.put("userid", UserManager.getInstance().getUid() + "");
        String url = SortUtil.getUrl(urlMap);
        model.netRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject data) {
                baseInterface.setNetRequestSuccess(data);
            }

            @Override
            public void failure() {
                baseInterface.setNetRequestFailure();
            }
        });
    }

    @Override
    public void netCommentRequest(String tag, final Activity mContext, String comment, int rootId, int id, int targetid, int otherUid) {
        if (UserManager.getInstance().isLogin()) {
            Map<String, String> urlMap = new HashMap<>();
            // The comment text goes as a form parameter, while the ids, token and user id go into
            // the signed URL.
            Map<String, String> formParams = new HashMap<>();
            urlMap.put("token", UserManager.getInstance().getToken());
            urlMap.put("userid", UserManager.getInstance().getUid() + "");
            formParams.put("comment", comment);
            urlMap.put("rootid", rootId + "");
            urlMap.put("id", id + "");
            urlMap.put("targetid", targetid + "");
            // otheruid is sent only for a non-zero value, so 0 means no other user.
            if (otherUid != 0) {
                urlMap.put("otheruid", otherUid + "");
            }
            String url = SortUtil.getUrl(urlMap, formParams);
            model.netCommentRequest(tag, url, new IResultCallBack() {
                @Override
                public void success(JSONObject data) {
                    try {
                        // Only 22203 counts as success and refreshes the view. 22202, any other
                        // code and an unreadable reply all give the same failure toast, while a
                        // network failure gets its own message.
                        if (22202 == data.getInt("info")) {
                            ToastUtil.showShortToast(mContext, "评论失败");
                        } else if (22203 == data.getInt("info")) {
                            baseInterface.setCommentRequestSuccess();
                            ToastUtil.showShortToast(mContext, "评论成功");
                        } else {
                            ToastUtil.showShortToast(mContext, "评论失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShortToast(mContext, "评论失败");
                    }
                }

                @Override
                public void failure() {
                    ToastUtil.showShortToast(mContext, "网络出错");
                }
            });
        } else {
            // Without a login no request is made; the login screen opens instead.
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }
}

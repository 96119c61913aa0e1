/*
 * Loads the comment data for a discount item and posts new comments on it. initData skips the
 * request when both ids are 0. Otherwise it fetches through the comment model and passes the data
 * object to the view as a string, after turning empty IMG_LIST values into arrays. comment sends
 * the user's login with the item ids and text. A 22203 reply shows a success toast and tells the
 * view to refresh; any other reply, a parse error or a network failure shows a toast.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jalbenex.soku.activity.LoginActivity;
import com.jalbenex.soku.interface1.IFDetailDiscountCommentInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.FDetailDiscountCommentModel;
import com.jalbenex.soku.model.VFDetailDiscountCommentModel;
import com.jalbenex.soku.util.SortUtil;
import com.jalbenex.soku.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IFDetailDiscountCommentPresenter extends FDetailDiscountCommentPresenter {
    private IFDetailDiscountCommentInterface baseInterface;
    private final FDetailDiscountCommentModel model;

    public IFDetailDiscountCommentPresenter(IFDetailDiscountCommentInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        this.model = new VFDetailDiscountCommentModel();
    }

    @Override
    public void initData(String tag, int rootId, int id) {
        // Only the pair 0, 0 is skipped; rootId 0 with a non-zero id still sends a request.
        if (rootId == 0 && id == 0) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);

        String url = SortUtil.getUrl(params);
        model.netInitRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int info = jsonObject.getInt("info");

                    if (21105 == info) {
                        // org.json writes no spaces around the colon, so the exact text
                        // "IMG_LIST":"" matches. For example, {"IMG_LIST":""} becomes
                        // {"IMG_LIST":[]} before the string reaches the view.
                        String content =
                                jsonObject.get("data").toString().replace("\"IMG_LIST\":\"\"", "\"IMG_LIST\":[]");
                        baseInterface.setInitRequestSuccess(content);
                    }
                } catch (Exception e) {
                    // Unknown info codes and parse errors are only printed, and failure() below is
                    // empty, so a failed load shows nothing to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {

            }
        });
    }

    @Override
    public void comment(String tag, final Activity mContext, int rootId, int id, int targetId,
                        int otherUid, String content) {
        // Only isLogin is checked here; a logged-out user is sent to the login screen and nothing
        // is posted.
        if (!UserManager.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        Map<String, String> params = new HashMap<>();
        Map<String, String> params2 = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("userid", "" + UserManager.getInstance().getUid());
        // The comment text goes in the second map given to SortUtil, apart from the ids and token
        // in the first.
        params2.put("comment", content);
        params.put("rootid", "" + rootId);
        params.put("id", "" + id);
        params.put("targetid", "" + targetId);
        // An otherUid of 0 leaves the otheruid key out of the request altogether.
        if (otherUid != 0) {
            params.put("otheruid", "" + otherUid);
        }

        String url = SortUtil.getUrl(params, params2);
        model.netCommnentRequest(tag, url, new IResultCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    int info = jsonObject.getInt("info");

                    if (22202 == info) {
                        //评论失败
                        ToastUtil.showShortToast(mContext, "评论失败");
                    } else if (22203 == info) {
                        ToastUtil.showShortToast(mContext, "评论成功");
                        //刷新请求
                        baseInterface.setCommnetRequestSuccess("");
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
    }
}

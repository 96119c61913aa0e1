/*
 * Sets up a chat screen by choosing its title, then initializing the view, the refresh listener
 * and any forwarded message. With no title given, a one-to-one chat (chatType 1) takes the
 * nickname cached in ChatDao. If none is cached, it fetches the profile and caches the name,
 * falling back to "私聊".
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jalbenex.soku.db.dao.ChatDao;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.interface1.IChatInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.model.VChatModel;

import org.json.JSONObject;

public class IChatPresenter extends ChatPresenter {
    private final VChatModel model;
    private IChatInterface baseInterface;

    public IChatPresenter(IChatInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VChatModel();
    }

    @Override
    public void upView(final String tag, Activity activity, int chatType, String toChatUsername, String titleName) {
        if (TextUtils.isEmpty(titleName)) {
            // A title is set only for chatType 1 with known user info; other empty-title cases
            // leave it unset.
            if (chatType == 1 && EaseUserUtils.getUserInfo(toChatUsername) != null) {
                EaseUserUtils.getUserInfo(toChatUsername);
                // The user name must hold a numeric id from its fourth character on; otherwise
                // parseInt throws out of upView before the setup steps below run.
                final int uid = Integer.parseInt(toChatUsername.substring(3));
                if (ChatDao.getInstance().hasChat(uid)) {
                    baseInterface.setTitleContent(ChatDao.getInstance().queryNick(uid));
                } else {
                    model.netRequest(tag, uid, new IResultCallBack() {
                        @Override
                        public void success(JSONObject data) {
                            try {
                                if (data.getInt("info") == 14104) {
                                    Gson gson = new Gson();
                                    UserInfoRequestEntity userInfoRequestEntity = gson.fromJson(data.get("data").toString(), UserInfoRequestEntity.class);
                                    // The name is cached so that the next chat with this user
                                    // reads the nick from ChatDao without a request.
                                    ChatDao.getInstance().addChat(uid, userInfoRequestEntity.getInfo().getUSER_NAME());
                                    baseInterface.setTitleContent(userInfoRequestEntity.getInfo().getUSER_NAME());
                                } else {
                                    baseInterface.setTitleContent("私聊");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                baseInterface.setTitleContent("私聊");
                            }
                        }

                        @Override
                        public void failure() {
                            baseInterface.setTitleContent("私聊");
                        }
                    });
                }
            }
        } else {
            baseInterface.setTitleContent(titleName);
        }
        // These setup steps run whichever way the title was chosen; chatType 3 skips only setInit.
        if (chatType != 3) {
            baseInterface.setInit();
        }
        baseInterface.setRefreshLayoutListener();
        // A forward_msg_id extra on the launching intent asks the view to forward that message.
        String forward_msg_id = activity.getIntent().getStringExtra("forward_msg_id");
        if (forward_msg_id != null) {
            baseInterface.forwardMessage(forward_msg_id);
        }
    }

}

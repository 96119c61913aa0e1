/*
 * Builds the chat contact list from chat conversations, fills in nicknames for users not yet
 * cached locally, and polls the server for new notifications. upView splits conversation user
 * names into cached and uncached ids and appends the cached contacts from ChatDao. It then
 * requests a profile for each uncached id and appends one contact per reply; the view's
 * initListView runs once all of them have arrived. postDelay fetches one page of notifications
 * newer than the stored time and passes them to the view, NotificationManager and MsgDao.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.hyphenate.chat.EMContact;
import com.hyphenate.chat.EMConversation;
import com.jalbenex.soku.db.dao.ChatDao;
import com.jalbenex.soku.db.dao.MsgDao;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.entity.NotificationRequestEntity;
import com.jalbenex.soku.entity.UserInfoRequestEntity;
import com.jalbenex.soku.interface1.IChatListInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.NotificationManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.ChatListModel;
import com.jalbenex.soku.model.VChatListModel;
import com.jalbenex.soku.util.ListUtils;
import com.jalbenex.soku.util.SortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IChatListPresenter extends ChatListPresenter {
    private final ChatListModel model;
    private IChatListInterface baseInterface;

    public IChatListPresenter(IChatListInterface baseInterface) {
        super(baseInterface);
        this.baseInterface = baseInterface;
        model = new VChatListModel();
    }

    @Override
    public void upView(final String tag, List<EMConversation> conversationList, final List<EMContact> contacts) {
        ChatDao.getInstance().listChat();
        final List<Integer> unaddUids = new ArrayList<>();
        for (EMConversation c : conversationList) {
            try {
                // The id is read from the fourth character on, so a user name such as "sk_42"
                // gives 42; a name whose tail is not a number throws and is recorded as 0.
                int uid = Integer.parseInt(c.getUserName().substring(3));
                if (!ChatDao.getInstance().hasChat(uid)) {
                    unaddUids.add(uid);
                }
            } catch (NumberFormatException e) {
                // 0 stands for any unparseable user name and may be added several times; each
                // occurrence later becomes its own admin contact.
                unaddUids.add(0);
            }
        }
        contacts.addAll(ListUtils.getEMContact(ChatDao.getInstance().listChat()));
        // This snapshot is taken after the cached contacts are appended. Each uncached id adds
        // exactly one contact in whichever branch handles it, so the list is complete when size
        // minus this snapshot equals the number of uncached ids.
        final int currentSize = contacts.size();
        if (unaddUids.size() > 0) {
            // Example: with a snapshot of 5 and three uncached ids, initListView fires when the
            // third contact arrives and the list reaches 8, in whatever order the replies come.
            for (final int uid : unaddUids) {
                // Id 0 needs no request and is added at once as "sk_0" with nick "admin"; if every
                // uncached id is 0, the list is finished inside this loop.
                if (uid == 0) {
                    EMContact emContact = new EMContact("sk_" + uid);
                    emContact.setNick("admin");
                    contacts.add(emContact);
                    if (contacts.size() - currentSize == unaddUids.size()) {//后台请求完成，更新ListView
                        baseInterface.initListView();
                    }
                    continue;
                }
                model.netRequest(tag, uid, new IResultCallBack() {
                    @Override
                    public void success(JSONObject data) {
                        try {
                            if (data.getInt("info") == 14104) {
                                Gson gson = new Gson();
                                UserInfoRequestEntity userInfoRequestEntity = gson.fromJson(data.get("data").toString(), UserInfoRequestEntity.class);
                                // Caching the name in ChatDao means the next upView finds this id
                                // through hasChat and skips the request.
                                ChatDao.getInstance().addChat(uid, userInfoRequestEntity.getInfo().getUSER_NAME());
                                EMContact emContact = new EMContact("sk_" + uid);
                                emContact.setNick(userInfoRequestEntity.getInfo().getUSER_NAME());
                                contacts.add(emContact);
                                if (contacts.size() - currentSize == unaddUids.size()) {//后台请求完成，更新ListView
                                    baseInterface.initListView();
                                }
                            } else {
                                // Any other info code, a parse error or a network failure still
                                // adds a contact with an empty nick, so the completion count is
                                // still reached.
                                EMContact emContact = new EMContact("sk_" + uid);
                                emContact.setNick("");
                                contacts.add(emContact);
                                if (contacts.size() - currentSize == unaddUids.size()) {//后台请求完成，更新ListView
                                    baseInterface.initListView();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EMContact emContact = new EMContact("sk_" + uid);
                            emContact.setNick("");
                            contacts.add(emContact);
                            if (contacts.size() - currentSize == unaddUids.size()) {//后台请求完成，更新ListView
                                baseInterface.initListView();
                            }
                        }
                    }

                    @Override
                    public void failure() {
                        EMContact emContact = new EMContact("sk_" + uid);
                        emContact.setNick("");
                        contacts.add(emContact);
                        if (contacts.size() - currentSize == unaddUids.size()) {//后台请求完成，更新ListView
                            baseInterface.initListView();
                        }
                    }
                });
            }
        } else {
            // All conversations were already cached, so the list is shown without any request.
            baseInterface.initListView();
        }
    }

    @Override
    public void postDelay(String tag) {
        // Nothing happens, not even showMsg, unless a user is logged in and user info is loaded.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            final Map<String, String> urlMap = new HashMap<>();
            urlMap.put("token", UserManager.getInstance().getToken());
            urlMap.put("userid", UserManager.getInstance().getUid() + "");
            urlMap.put("status", "0");
            long time = NotificationManager.getInstance().getTime(UserManager.getInstance().getUid());
            // A stored time of 0 means none is recorded, and show_time is left out of the request.
            if (time != 0) {
                urlMap.put("show_time", time + "");
            }
            urlMap.put("pagenumber", 1 + "");
            urlMap.put("pagecount", 100 + "");
            String url = SortUtil.getUrl(urlMap);
            model.netPostRequest(tag, url, new IResultCallBack() {
                @Override
                public void success(JSONObject data) {
                    try {
                        if (21603 == data.getInt("info")) {
                            Gson gson = new Gson();
                            NotificationRequestEntity notificationRequestEntity = gson.fromJson(data.get("data").toString(), NotificationRequestEntity.class);
                            List<NotificationEntity> notificationEntities = notificationRequestEntity.getData();
                            // Only code 21603 with a non-empty list is stored; the same list goes
                            // to the view, NotificationManager and MsgDao under the current user's
                            // id.
                            if (notificationEntities != null && notificationEntities.size() > 0) {
                                baseInterface.addAllNotifications(notificationEntities);
                                NotificationManager.getInstance().addNtf(UserManager.getInstance().getUid(), notificationEntities);
                                MsgDao.getInstance().addNotifications(notificationEntities, UserManager.getInstance().getUid());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // showMsg runs after every success reply whatever its content, and on failure
                    // too.
                    baseInterface.showMsg();
                }

                @Override
                public void failure() {
                    baseInterface.showMsg();
                }
            });
        }
    }
}

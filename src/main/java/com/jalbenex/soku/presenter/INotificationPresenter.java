/*
 * Syncs the logged-in user's notifications from the server into NotificationManager and MsgDao,
 * then marks them read both locally and on the server. loadData sends its request only when a user
 * is logged in and has user info. Once its success callback finishes, it calls setRead whether or
 * not any data arrived. setRead takes the user's cached list from NotificationManager, marks those
 * entries read through NotificationDao, and then sends a server read request whose response is
 * ignored.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.db.dao.MsgDao;
import com.jalbenex.soku.db.dao.NotificationDao;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.entity.NotificationRequestEntity;
import com.jalbenex.soku.interface1.INotificationInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.NotificationManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.NotificationModel;
import com.jalbenex.soku.model.VNotificationModel;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class INotificationPresenter extends NotificationPresenter {

    /**
     * A VNotificationModel created in the constructor; it performs both the load request and the
     * set-read request.
     */
    private final NotificationModel model;
    private INotificationInterface baseInterface;

    public INotificationPresenter(INotificationInterface notificationInterface) {
        super(notificationInterface);
        this.baseInterface = notificationInterface;
        model = new VNotificationModel();
    }

    @Override
    public void loadData(final String TAG) {
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserManager.getInstance().getToken());
            map.put("userid", "" + UserManager.getInstance().getUid());
            map.put("status", "0");
            // show_time is kept per user by NotificationManager; a value of 0 leaves the parameter
            // out of the request.
            long show_time = NotificationManager.getInstance().getTime(UserManager.getInstance().getUid());
            if (show_time != 0) {
                map.put("show_time", "" + show_time);
            }
            map.put("pagenumber", "1");
            // A single request asks for page 1 with up to 100 entries; no further pages are
            // fetched.
            map.put("pagecount", "100");
            String netAddress = SortUtil.getUrl(map);
            model.netLoadDataRequest(TAG, netAddress, new IResultCallBack() {
                @Override
                public void success(JSONObject jso) {
                    try {
                        if (21603 == jso.getInt("info")) {
                            List<NotificationEntity> dataList = new Gson().fromJson(jso.get("data").toString(),
                                    NotificationRequestEntity.class).getData();
                            if (dataList != null && dataList.size() > 0) {
                                // Non-empty results go to both the in-memory NotificationManager
                                // and MsgDao before the view is told the load succeeded.
                                NotificationManager.getInstance().addNtf(UserManager.getInstance().getUid(), dataList);
                                MsgDao.getInstance().addNotifications(dataList, UserManager.getInstance().getUid());
                                baseInterface.setLoadDataRequestSuccess();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so read marking also happens when info is not
                    // 21603 or parsing failed; a network failure skips it.
                    setRead(TAG);
                }

                @Override
                public void failure() {

                }
            });
        }

    }

    @Override
    public void setRead(final String TAG) {
        //获取数据集
        List<NotificationEntity> dataList = NotificationManager.getInstance().getNtfList(UserManager.getInstance().getUid());
        //将消息库中的已读设置为已读
        NotificationDao.getInstance().readNotification(dataList, UserManager.getInstance().getUid());
        NotificationManager.getInstance().getNtfList(UserManager.getInstance().getUid());
        // The login check guards only the server call; the local read marking above runs whatever
        // the login state.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUserInfo() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("token", UserManager.getInstance().getToken());
            map.put("userid", "" + UserManager.getInstance().getUid());
            // id is sent as "0" rather than the id of a specific notification.
            map.put("id", "0");
            String netAddress = SortUtil.getUrl(map);
            model.netSetReadRequest(TAG, netAddress, new IResultCallBack() {

                @Override
                public void success(JSONObject jso) {

                }

                @Override
                public void failure() {
                }
            });
        }
    }

}

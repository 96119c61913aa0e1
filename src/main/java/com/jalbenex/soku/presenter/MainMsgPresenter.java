/*
 * Fetches notifications through VMainMsgModel. When some arrive, it gives them to the view, caches
 * them per uid in NotificationManager and stores them through MsgDao, then calls setMsg. setMsg is
 * also called on info 21602 and on failure, so the view is told in those cases too.
 */
package com.jalbenex.soku.presenter;

import com.google.gson.Gson;
import com.jalbenex.soku.db.dao.MsgDao;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.entity.NotificationRequestEntity;
import com.jalbenex.soku.interface1.IMainMsgInterface;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.NotificationManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.model.MainModel;
import com.jalbenex.soku.model.VMainMsgModel;

import java.util.List;

import org.json.JSONObject;

public class MainMsgPresenter extends BasePresenter {
    private IMainMsgInterface viewInterface;
    private MainModel model = new VMainMsgModel();

    public MainMsgPresenter(IMainMsgInterface baseInterface) {
        super(baseInterface);
        this.viewInterface = baseInterface;
    }

    public void netRequest(String TAG) {
        model.netRequest(TAG, new IResultCallBack() {
            @Override
            public void success(JSONObject object) {
                try {
                    // With 21603 but a null or empty list nothing happens, not even setMsg; any
                    // info value other than 21603 or 21602 is ignored as well.
                    if (21603 == object.getInt("info")) {
                        Gson gson = new Gson();
                        NotificationRequestEntity notificationRequestEntity = gson.fromJson(object.get("data").toString(), NotificationRequestEntity.class);
                        List<NotificationEntity> data = notificationRequestEntity.getData();
                        if (data != null && data.size() > 0) {
                            // The view gets the data first; an exception in the cache or database
                            // step skips the later steps, including setMsg.
                            viewInterface.setNotificationData(data);
                            NotificationManager.getInstance().addNtf(UserManager.getInstance().getUid(),data);//放入缓存
                            MsgDao.getInstance().addNotifications(data, UserManager.getInstance().getUid());//放入数据库
                            viewInterface.setMsg();
                        }
                    }
                    // This second getInt reads the same code, so at most one of the two branches
                    // runs.
                    if (21602 == object.getInt("info")) {
                        viewInterface.setMsg();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure() {
                viewInterface.setMsg();
            }
        });
    }
}

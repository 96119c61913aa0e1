package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.NotificationEntity;

import java.util.List;

/**
 * Notification list contract: add NotificationEntity items, show a message, set up the list view.
 */
public interface IChatListInterface extends BaseInterface{
    void addAllNotifications(List<NotificationEntity> datas);

    void showMsg();

    void initListView();
}

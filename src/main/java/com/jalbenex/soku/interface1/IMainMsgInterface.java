/*
 * Takes a list of NotificationEntity objects, plus a no-argument setMsg call.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.NotificationEntity;

import java.util.List;

public interface IMainMsgInterface extends BaseInterface {
    public void setMsg();
    public void setNotificationData(List<NotificationEntity> result);
}

package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the notification screen: load the list, then mark them as read.
 */
public abstract class NotificationPresenter extends BasePresenter {

    public NotificationPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    /**
     * 初始化加载
     *
     * @param TAG
     */
    public abstract void loadData(String TAG);

    /**
     * 设置已读
     *
     * @param tag
     */
    public abstract void setRead(String tag);
}

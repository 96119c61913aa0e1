package com.jalbenex.soku.interface1;

/**
 * Chat screen callbacks: setup, refresh listener, title from a user name, forwarding.
 */
public interface IChatInterface extends BaseInterface{
    void setInit();
    void setRefreshLayoutListener();
    void setTitleContent(String toUser);
    void forwardMessage(String msg);
}

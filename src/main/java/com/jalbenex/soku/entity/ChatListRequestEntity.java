/*
 * Wraps a list of chat posts under one data field, as a serializable batch container. The list is
 * passed through by reference and stays null until setData is called.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatListRequestEntity implements Serializable {

    private ArrayList<ChatListEntity> data;

    public ArrayList<ChatListEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ChatListEntity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ChatListRequestEntity{" +
                "data=" + data +
                '}';
    }
}

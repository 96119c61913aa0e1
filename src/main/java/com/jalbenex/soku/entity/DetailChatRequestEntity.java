/*
 * Wraps one DetailChatEntity under data, the outer level of a chat detail result, and data stays
 * null until setData is called.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class DetailChatRequestEntity implements Serializable {

    private DetailChatEntity data;


    public DetailChatEntity getData() {
        return data;
    }

    public void setData(DetailChatEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DetailChatRequestEntity{" +
                "data=" + data +
                '}';
    }
}

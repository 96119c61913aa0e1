/*
 * Holds a description as an id and text pair, reached through DetailChatEntity.getDataText.
 * toString prints TEXT in single quotes and an unset ID as 0.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class DetailDescEntity implements Serializable {
    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    private String TEXT;

    @Override
    public String toString() {
        return "DetailDescEntity{" +
                "ID=" + ID +
                ", TEXT='" + TEXT + '\'' +
                '}';
    }
}

/*
 * Describes one group entry with public fields plus matching getters and setters, so each field
 * can be reached either way. The only constructor takes the id, HAS_CHILD value and name, then
 * sets GROUP_DESC to an empty string and PARENT_ID to 0. IMG_SRC starts as an empty string, and
 * intent stays null until setIntent is called.
 */
package com.jalbenex.soku.entity;

import android.content.Intent;

import java.io.Serializable;

public class GroupEntity implements Serializable {
    /**
     * ID : 1
     * GROUP_NAME : 同城活动
     * GROUP_DESC :
     * HAS_CHILD : 1
     * PARENT_ID : 0
     */
    public String IMG_SRC = "";
    public Intent intent;
    public String GROUP_DESC;
    public int ID;
    public int HAS_CHILD;
    public int PARENT_ID;
    public String GROUP_NAME;

    /**
     * This is the only constructor, so code creating a group must pass all three values. For
     * example, new GroupEntity(3, 0, "Hiking") gives ID 3, HAS_CHILD 0, PARENT_ID 0, and an empty
     * GROUP_DESC and IMG_SRC.
     */
    public GroupEntity(int id, int hasChild, String name){
        ID = id;
        HAS_CHILD = hasChild;
        GROUP_NAME = name;
        GROUP_DESC = "";
        PARENT_ID = 0;
    }

    public String getGROUP_DESC() {
        return GROUP_DESC;
    }

    public void setGROUP_DESC(String GROUP_DESC) {
        this.GROUP_DESC = GROUP_DESC;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public int getHAS_CHILD() {
        return HAS_CHILD;
    }

    public void setHAS_CHILD(int HAS_CHILD) {
        this.HAS_CHILD = HAS_CHILD;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPARENT_ID() {
        return PARENT_ID;
    }

    public void setPARENT_ID(int PARENT_ID) {
        this.PARENT_ID = PARENT_ID;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "GroupEntity{" +
                "GROUP_DESC='" + GROUP_DESC + '\'' +
                ", ID=" + ID +
                ", HAS_CHILD=" + HAS_CHILD +
                ", PARENT_ID=" + PARENT_ID +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                '}';
    }
}

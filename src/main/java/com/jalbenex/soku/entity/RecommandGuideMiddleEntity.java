/*
 * Holds the same nine fields as RecommandGuideEntity, except that STATUS is a String rather than
 * an int. The accessors are plain pass-throughs, and toString prints every field.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * The class implements Serializable without declaring serialVersionUID, so the JVM derives one
 * from the class shape. Adding, removing or retyping a field therefore makes copies serialized
 * before the change unreadable.
 */
public class RecommandGuideMiddleEntity implements Serializable {
    private String CATEGORY_NAME;
    private int SORT_ID;
    private String IMG_SRC;
    private int CATEGORY_ROOT_ID;
    private int ID;
    private int CATEGORY_ITEM_ID;
    private long END_TIME;
    private long START_TIME;
    /**
     * As a String, STATUS defaults to null rather than 0, so code comparing it has to allow for an
     * unset value.
     */
    private String STATUS;

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    public int getSORT_ID() {
        return SORT_ID;
    }

    public void setSORT_ID(int SORT_ID) {
        this.SORT_ID = SORT_ID;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public int getCATEGORY_ROOT_ID() {
        return CATEGORY_ROOT_ID;
    }

    public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
        this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCATEGORY_ITEM_ID() {
        return CATEGORY_ITEM_ID;
    }

    public void setCATEGORY_ITEM_ID(int CATEGORY_ITEM_ID) {
        this.CATEGORY_ITEM_ID = CATEGORY_ITEM_ID;
    }

    public long getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(long END_TIME) {
        this.END_TIME = END_TIME;
    }

    public long getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(long START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    @Override
    public String toString() {
        // Unlike RecommandGuideEntity, STATUS is quoted here, so an unset value prints as
        // STATUS='null'.
        return "RecommandGuideMiddleEntity{" +
                "CATEGORY_NAME='" + CATEGORY_NAME + '\'' +
                ", SORT_ID=" + SORT_ID +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", ID=" + ID +
                ", CATEGORY_ITEM_ID=" + CATEGORY_ITEM_ID +
                ", END_TIME=" + END_TIME +
                ", START_TIME=" + START_TIME +
                ", STATUS='" + STATUS + '\'' +
                '}';
    }
}

/*
 * A serializable record of nine private fields, each read and written through a getter and setter
 * that pass the value straight through with no checks or conversion. toString lists every field in
 * declaration order. Nothing is computed or validated, so any ordering of START_TIME against
 * END_TIME, or any range for SORT_ID and STATUS, must be kept by whoever fills the object.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecommandGuideEntity implements Serializable {
    private String CATEGORY_NAME;
    private int SORT_ID;
    private String IMG_SRC;
    private int CATEGORY_ROOT_ID;
    private int ID;
    private int CATEGORY_ITEM_ID;
    /**
     * END_TIME and START_TIME are long here, while RecommandS2Entity holds its START_TIME and
     * END_TIME as String, so values cannot move between the two classes without an explicit
     * conversion.
     */
    private long END_TIME;
    private long START_TIME;
    private int STATUS;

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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A freshly built instance
        // prints CATEGORY_NAME='null', SORT_ID=0 and so on, because unset Strings are null and
        // unset numbers are zero.
        return "RecommandGuideEntity{" +
                "CATEGORY_NAME='" + CATEGORY_NAME + '\'' +
                ", SORT_ID=" + SORT_ID +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", ID=" + ID +
                ", CATEGORY_ITEM_ID=" + CATEGORY_ITEM_ID +
                ", END_TIME=" + END_TIME +
                ", START_TIME=" + START_TIME +
                ", STATUS=" + STATUS +
                '}';
    }
}

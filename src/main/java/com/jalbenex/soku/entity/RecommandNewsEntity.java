/*
 * A serializable record of thirteen private fields: five int counters, several int identifiers,
 * and PUB_TIME and SHOW_TIME kept as raw strings. Each getter returns its field and each setter
 * overwrites it with no validation. toString reports all fields in declaration order, which is not
 * the order of the accessors.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecommandNewsEntity implements Serializable {
    /**
     * The count fields are plain ints, so they start at 0, and this class places no bound on them
     * in either direction. Any counting happens outside the class and is written back through the
     * setters.
     */
    private int AGREE_COUNT;
    private int STORE_COUNT;
    private int PUBLISHER;
    private int STATUS;
    private int SHARE_COUNT;
    /**
     * PUB_TIME and SHOW_TIME are Strings, not parsed dates, so their format is whatever the caller
     * stores. Comparing them compares text, not points in time.
     */
    private String PUB_TIME;
    private String SHOW_TIME;
    private String IMG_SRC;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private String TITLE;

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public String getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(String PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public String getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(String SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    @Override
    public String toString() {
        // For an unset instance this prints each int field as 0, and PUB_TIME, SHOW_TIME, IMG_SRC,
        // GROUP_NAME and TITLE each as 'null'.
        return "RecommandNewsEntity{" +
                "AGREE_COUNT=" + AGREE_COUNT +
                ", STORE_COUNT=" + STORE_COUNT +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}

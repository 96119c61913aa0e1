/*
 * Holds one news item's counts, ids, times, names and text as a flat Serializable bean with
 * upper-case field names and matching getters and setters. Nothing is computed or validated: unset
 * ints read as 0, unset Strings as null.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class NewsDetailDataItemEntity implements Serializable {
    /**
     * The getter names repeat the upper-case field names, so JavaBeans introspection keeps
     * property names such as ID and READ_COUNT unchanged, because names whose first two letters
     * are capitals are not decapitalized.
     */
    private int STORE_COUNT;
    private int PUBLISHER;
    private int STATUS;
    private int SHARE_COUNT;

    /**
     * PUB_TIME and SHOW_TIME are raw Strings; no parsing or format check happens here, so any
     * ordering or date math must parse them first.
     */
    private String PUB_TIME;
    private String SHOW_TIME;
    private String IMG_SRC;
    private String USER_NAME;

    /**
     * Counts are plain ints with no range check; a negative value is stored exactly as given.
     */
    private int READ_COUNT;
    private String GROUP_NAME;
    private int AGREE_COUNT;
    /**
     * ID and CATEGORY_ID default to 0 when never set, so this class alone cannot tell a 0 id from
     * a missing one.
     */
    private int ID;
    private int CATEGORY_ID;

    private String TITLE;
    private String SOURCE;
    private String SMALL_TEXT;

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

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }

    public String getSMALL_TEXT() {
        return SMALL_TEXT;
    }

    public void setSMALL_TEXT(String SMALL_TEXT) {
        this.SMALL_TEXT = SMALL_TEXT;
    }

    /**
     * Prints all sixteen fields in declaration order and wraps each String in single quotes, so a
     * null String appears as 'null'.
     */
    @Override
    public String toString() {
        return "NewsDetailDataItemEntity{" +
                "STORE_COUNT=" + STORE_COUNT +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                ", SOURCE='" + SOURCE + '\'' +
                ", SMALL_TEXT='" + SMALL_TEXT + '\'' +
                '}';
    }
}

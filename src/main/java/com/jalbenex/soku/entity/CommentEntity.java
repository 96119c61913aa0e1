/*
 * Plain data holder for one comment: numeric ids, text, price, image addresses, click count and
 * time, plus the replies under it. Each value is read and written only through its own getter and
 * setter, with no checks, so ints default to 0 and object fields to null until set. Instances sit
 * in DetailChatEntity's dataClick list. The reply block is a CommentReplyEntity, which in turn
 * holds CommentReplyContentEntity items, and toString walks that whole chain.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class CommentEntity implements Serializable {

    private int REPLY_ID;

    public int getREPLY_ID() {
        return REPLY_ID;
    }

    public void setREPLY_ID(int REPLY_ID) {
        this.REPLY_ID = REPLY_ID;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * PRICE is kept as a String, so no number parsing or rounding happens in this class.
     */
    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    /**
     * Despite its name, this returns one CommentReplyEntity, not a list. The reply items are in
     * its getData() and the totals in its getTotal(), and it is null until setCOMMENT_LIST is
     * called.
     */
    public CommentReplyEntity getCOMMENT_LIST() {
        return COMMENT_LIST;
    }

    public void setCOMMENT_LIST(CommentReplyEntity COMMENT_LIST) {
        this.COMMENT_LIST = COMMENT_LIST;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public int getCATEGORY_ROOT_ID() {
        return CATEGORY_ROOT_ID;
    }

    public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
        this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
    }

    public String getCOMMENT() {
        return COMMENT;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getCOMMENT_IP() {
        return COMMENT_IP;
    }

    public void setCOMMENT_IP(String COMMENT_IP) {
        this.COMMENT_IP = COMMENT_IP;
    }

    public List<String> getIMG_LIST() {
        return IMG_LIST;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here. For Java
     * serialization the list object passed in must itself be serializable.
     */
    public void setIMG_LIST(List<String> IMG_LIST) {
        this.IMG_LIST = IMG_LIST;
    }

    public int getCOMMENT_CLICK() {
        return COMMENT_CLICK;
    }

    public void setCOMMENT_CLICK(int COMMENT_CLICK) {
        this.COMMENT_CLICK = COMMENT_CLICK;
    }

    public String getCOMMENT_TIME() {
        return COMMENT_TIME;
    }

    public void setCOMMENT_TIME(String COMMENT_TIME) {
        this.COMMENT_TIME = COMMENT_TIME;
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public int getUSER_CREDIT() {
        return USER_CREDIT;
    }

    public void setUSER_CREDIT(int USER_CREDIT) {
        this.USER_CREDIT = USER_CREDIT;
    }

    private int USER_ID;
    private String PRICE;
    private CommentReplyEntity COMMENT_LIST;
    private String USER_NAME;
    private int CATEGORY_ROOT_ID;
    private String COMMENT;
    private int ID;
    private int CATEGORY_ITEM_ID;
    private int STATUS;
    private String COMMENT_IP;
    private List<String> IMG_LIST;
    private int COMMENT_CLICK;
    private String COMMENT_TIME;
    private String TAG;
    private int USER_CREDIT;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and nulls print as null. COMMENT_LIST and
        // IMG_LIST print through their own toString, so the output grows with the number of
        // replies and images.
        return "CommentEntity{" +
                "REPLY_ID=" + REPLY_ID +
                ", USER_ID=" + USER_ID +
                ", PRICE='" + PRICE + '\'' +
                ", COMMENT_LIST=" + COMMENT_LIST +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", COMMENT='" + COMMENT + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ITEM_ID=" + CATEGORY_ITEM_ID +
                ", STATUS=" + STATUS +
                ", COMMENT_IP='" + COMMENT_IP + '\'' +
                ", IMG_LIST=" + IMG_LIST +
                ", COMMENT_CLICK=" + COMMENT_CLICK +
                ", COMMENT_TIME='" + COMMENT_TIME + '\'' +
                ", TAG='" + TAG + '\'' +
                ", USER_CREDIT=" + USER_CREDIT +
                '}';
    }
}

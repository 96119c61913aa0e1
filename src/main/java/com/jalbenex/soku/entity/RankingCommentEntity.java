/*
 * Holds one comment as plain mutable state: ids for the comment, user, reply and categories, a
 * status and a click count, the author name, text, time and IP as strings, plus a reply object, a
 * commented item and two image lists. Every field is read and written only through its getter and
 * setter, with no checks, so calls may come in any order and unset fields keep Java defaults of 0
 * or null. The class is Serializable without a declared serialVersionUID, so adding or removing
 * fields changes the computed one. toString joins every field into one line.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文章评论
 */
public class RankingCommentEntity implements Serializable {

    private int CATEGORY_ITEM_ID;
    private int USER_ID;
    /**
     * One CommentReplyEntity reference rather than a collection; each setter call replaces the
     * previous object.
     */
    private CommentReplyEntity COMMENT_LIST;
    private FoodListEntity COMMENT_ITEM;
    private int STATUS;
    /**
     * Stored as whatever text the setter receives; nothing here parses or checks its format.
     */
    private String COMMENT_TIME;
    private int REPLY_ID;
    private String USER_NAME;
    private int CATEGORY_ROOT_ID;
    private String COMMENT;
    /**
     * Stays 0 until setID runs, so a 0 here cannot be told apart from an unset id.
     */
    private int ID;
    private String COMMENT_IP;
    private int COMMENT_CLICK;
    /**
     * COMMENT_IMG and IMG_LIST are separate lists with no link kept between them, so setting one
     * leaves the other as it was.
     */
    private List<ImageListEntity> COMMENT_IMG;
    private List<String> IMG_LIST;

    public int getCATEGORY_ITEM_ID() {
        return CATEGORY_ITEM_ID;
    }

    public void setCATEGORY_ITEM_ID(int CATEGORY_ITEM_ID) {
        this.CATEGORY_ITEM_ID = CATEGORY_ITEM_ID;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public CommentReplyEntity getCOMMENT_LIST() {
        return COMMENT_LIST;
    }

    public void setCOMMENT_LIST(CommentReplyEntity COMMENT_LIST) {
        this.COMMENT_LIST = COMMENT_LIST;
    }

    public FoodListEntity getCOMMENT_ITEM() {
        return COMMENT_ITEM;
    }

    public void setCOMMENT_ITEM(FoodListEntity COMMENT_ITEM) {
        this.COMMENT_ITEM = COMMENT_ITEM;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getCOMMENT_TIME() {
        return COMMENT_TIME;
    }

    public void setCOMMENT_TIME(String COMMENT_TIME) {
        this.COMMENT_TIME = COMMENT_TIME;
    }

    public int getREPLY_ID() {
        return REPLY_ID;
    }

    public void setREPLY_ID(int REPLY_ID) {
        this.REPLY_ID = REPLY_ID;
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

    public String getCOMMENT_IP() {
        return COMMENT_IP;
    }

    public void setCOMMENT_IP(String COMMENT_IP) {
        this.COMMENT_IP = COMMENT_IP;
    }

    public int getCOMMENT_CLICK() {
        return COMMENT_CLICK;
    }

    public void setCOMMENT_CLICK(int COMMENT_CLICK) {
        this.COMMENT_CLICK = COMMENT_CLICK;
    }

    public List<ImageListEntity> getCOMMENT_IMG() {
        return COMMENT_IMG;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getCOMMENT_IMG.
     */
    public void setCOMMENT_IMG(List<ImageListEntity> COMMENT_IMG) {
        this.COMMENT_IMG = COMMENT_IMG;
    }

    public List<String> getIMG_LIST() {
        return IMG_LIST;
    }

    public void setIMG_LIST(List<String> IMG_LIST) {
        this.IMG_LIST = IMG_LIST;
    }

    @Override
    public String toString() {
        // Labels are literal text in an order unlike the field order, so a renamed field needs a
        // matching edit here; most string fields are quoted, giving COMMENT='null' when unset, and
        // COMMENT_IMG is quoted too, e.g. COMMENT_IMG='[]' for an empty list.
        return "RankingCommentEntity{" +
                "CATEGORY_ITEM_ID=" + CATEGORY_ITEM_ID +
                ", USER_ID=" + USER_ID +
                ", COMMENT_IMG='" + COMMENT_IMG + '\'' +
                ", COMMENT_LIST=" + COMMENT_LIST +
                ", COMMENT_ITEM=" + COMMENT_ITEM +
                ", STATUS=" + STATUS +
                ", IMG_LIST=" + IMG_LIST +
                ", COMMENT_TIME='" + COMMENT_TIME + '\'' +
                ", REPLY_ID=" + REPLY_ID +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", COMMENT='" + COMMENT + '\'' +
                ", ID=" + ID +
                ", COMMENT_IP='" + COMMENT_IP + '\'' +
                ", COMMENT_CLICK=" + COMMENT_CLICK +
                '}';
    }
}

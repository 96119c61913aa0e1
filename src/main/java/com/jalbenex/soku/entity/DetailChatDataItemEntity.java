/*
 * Plain data holder for the main item of a chat detail: ids, title, body text, contact fields,
 * publisher, counts, group name, location code and two long time values. It is reached through
 * DetailChatEntity.getDataItem, beside the images, comments and credit lists of the same detail.
 * Accessors store and return values with no checks, so counts are not kept non-negative and unset
 * strings stay null.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * DetailChatEntity.dataItem model
 */

public class DetailChatDataItemEntity implements Serializable {

    private int ID; //主题id
    private int CATEGORY_ID;//分类
    private String TITLE; //主题标题
    private String WECHAT; //用户微信
    private String CONTEXT;  //主题内容
    /**
     * Stored as an int, not a boolean, and the code here gives no meaning to any particular value.
     */
    private int ANONYMOUS; // 是否匿名发表
    /**
     * UPDATE_TIME and SHOW_TIME are long, so values beyond the int range fit. Their unit is not
     * fixed by this class.
     */
    private long UPDATE_TIME; //主题更新时间
    private String USER_NAME;
    private long SHOW_TIME; // 发表时间
    /**
     * MOBILE and WECHAT are kept as strings, which preserves leading zeros and symbols that an int
     * would lose.
     */
    private String MOBILE; //手机号
    private String IMG_SRC;
    /**
     * PUBLISHER holds a user id as an int, separate from USER_NAME, and nothing here checks that
     * the two belong together.
     */
    private int PUBLISHER; //发表此主题的人的id
    private int STATUS;
    /**
     * COMMENT_COUNT, READ_COUNT and AGREE_COUNT are ints set from outside, and this class never
     * increments them.
     */
    private int COMMENT_COUNT; // 回复数
    private int READ_COUNT; // 看的人数
    private String GROUP_NAME; // 主题小组名称
    private int AGREE_COUNT; // 赞的人数
    /**
     * LOCATION_CODE is an int code, and no lookup or validation of it happens in this class.
     */
    private int LOCATION_CODE; //地理位置

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public int getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(int COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public long getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(long SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public String getCONTEXT() {
        return CONTEXT;
    }

    public void setCONTEXT(String CONTEXT) {
        this.CONTEXT = CONTEXT;
    }

    public int getANONYMOUS() {
        return ANONYMOUS;
    }

    public void setANONYMOUS(int ANONYMOUS) {
        this.ANONYMOUS = ANONYMOUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }


    @Override
    public String toString() {
        // Prints every field, in an order unlike the declaration, including MOBILE and WECHAT, so
        // logging this object writes those contact values out in full.
        return "DetailChatDataItemEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", COMMENT_COUNT=" + COMMENT_COUNT +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", ANONYMOUS=" + ANONYMOUS +
                ", TITLE='" + TITLE + '\'' +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}

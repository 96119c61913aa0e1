/*
 * Holds one chat post record as a plain serializable data holder, with a getter and setter for
 * each field and no logic between them. Its image list is exposed only as the raw list of image
 * records. Unlike the car listing, there is no helper here that extracts the source strings.
 * toString prints every field, including the nested image list.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ChatListEntity implements Serializable {
    /**
     * Kept as an int, as in CarListEntity, while ColumnsListEntity stores LOCATION_CODE as a
     * String. Moving values between these classes needs a conversion.
     */
    private int LOCATION_CODE;
    private int PUBLISHER;
    private int STATUS;
    /**
     * Stored and returned by reference, and it stays null until setImgList is called. Serializing
     * this object also serializes the list, so each image record must be serializable.
     */
    private List<ImageListEntity> imgList;
    private String IMG_SRC;
    private String MOBILE;
    /**
     * A long here, while CarListEntity keeps SHOW_TIME as a String. Shared display code cannot
     * treat the two fields as the same type.
     */
    private long SHOW_TIME;
    private String USER_NAME;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private String WECHAT;
    /**
     * Free text with no length limit or null check. It is printed in full inside toString, so long
     * bodies make log lines long.
     */
    private String CONTEXT;
    /**
     * An int that no setter checks. Code that treats it as a flag must decide how to handle values
     * other than the ones it expects.
     */
    private int ANONYMOUS;
    private String TITLE;
    private int COMMENT_COUNT;
    private int AGREE_COUNT;
    private int SHARE_ID;

    /**
     * Declared apart from the other fields but handled like them. It is a long, like SHOW_TIME in
     * this class.
     */
    private long UPDATE_TIME;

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

    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageListEntity> imgList) {
        this.imgList = imgList;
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

    public int getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(int COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    /**
     * Joins all twenty fields in declaration order, with UPDATE_TIME last. String fields are
     * quoted and null references print as null.
     */
    @Override
    public String toString() {
        return "ChatListEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", imgList=" + imgList +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", ANONYMOUS=" + ANONYMOUS +
                ", TITLE='" + TITLE + '\'' +
                ", COMMENT_COUNT=" + COMMENT_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", SHARE_ID=" + SHARE_ID +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}

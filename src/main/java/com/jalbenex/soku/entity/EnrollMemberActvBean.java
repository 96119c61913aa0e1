/*
 * Holds one record of upper-case fields, with ids and codes as int, ADD_TIME as long and text as
 * String, plus an image list. All access goes through plain getters and setters that do no checks.
 * The class is Serializable and has no transient fields, so serializing it writes every field.
 * Whatever List is set as imglist must itself be serializable for that to succeed.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class EnrollMemberActvBean implements Serializable{

    private String USER_NAME;
    /**
     * The int fields read 0 until they are set, so a stored 0 cannot be told apart from a value
     * that was never set.
     */
    private int ORDER_STATUS;
    private String NAME;
    private int USER_ID;
    private String MOBILE;
    private int CATEGORY_ROOT_ID;
    private int ID;
    private String REMARK;
    private String EMAIL;
    private int CATEGORY_ITEM_ID;
    /**
     * Unlike the int fields, this is a long, so it can hold values past 2147483647; it reads 0
     * until set.
     */
    private long ADD_TIME;
    private int STATUS;
    private int F_INFO_ID;
    private String ADD_IP;

    /**
     * Null until setImglist is called. The getter returns the stored list itself, so a caller that
     * changes that list changes this object's state.
     */
    private List<String> imglist;

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public int getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(int ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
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

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getCATEGORY_ITEM_ID() {
        return CATEGORY_ITEM_ID;
    }

    public void setCATEGORY_ITEM_ID(int CATEGORY_ITEM_ID) {
        this.CATEGORY_ITEM_ID = CATEGORY_ITEM_ID;
    }

    public long getADD_TIME() {
        return ADD_TIME;
    }

    public void setADD_TIME(long ADD_TIME) {
        this.ADD_TIME = ADD_TIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getF_INFO_ID() {
        return F_INFO_ID;
    }

    public void setF_INFO_ID(int F_INFO_ID) {
        this.F_INFO_ID = F_INFO_ID;
    }

    public String getADD_IP() {
        return ADD_IP;
    }

    public void setADD_IP(String ADD_IP) {
        this.ADD_IP = ADD_IP;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }
}

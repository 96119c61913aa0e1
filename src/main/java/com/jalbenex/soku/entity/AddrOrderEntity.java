/*
 * Carries the same delivery-address fields and defaults as the plain address bean, plus an integer
 * user id and an integer APP_KEY, as a mutable Serializable bean. It declares no constructor, so
 * instances start from the field initialisers and are filled through the setters. No setter checks
 * or converts its input. It neither extends nor references the address bean, so a field added to
 * one class does not appear in the other.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class AddrOrderEntity implements Serializable {


    /**
     * 用户ID
     */
    private int USER_ID;
    /**
     * APP类型
     */
    private int APP_KEY;
    /**
     * 状态
     */
    private int STATUS;
    /**
     * ID
     */
    private int ID;
    /**
     * 收货人名称
     */
    private String RECEIVE_NAME = "";
    /**
     * 收货人性别
     */
    private int GENDER = 0;
    /**
     * 收货手机号码
     */
    private String MOBILE = "";
    /**
     * 大区地域id
     */
    private int LARGE_DISTRICT = 0;
    /**
     * 中小区地域id
     */
    private int MEDIUM_DISTRICT = 0;
    /**
     * 小型区地域id
     */
    private int MINIMAL_DISTRICT = 0;
    /**
     * 微型区地域id
     */
    private int MICRO_DISTRICT = 0;
    /**
     * 详细收货地址
     */
    private String ADDRESS = "";
    /**
     * 收获地址国别
     */
    private String NATION = "nz";

    /**
     * 大型地点
     */
    private String LARGE = "北京市";
    /**
     * 中型地点
     */
    private String MEDIUM = "海淀区";
    /**
     * 小型地点
     */
    private String MINIMAL = "中关村街道";
    /**
     * 微型地点
     */
    private String MICRO = "";

    /**
     * The place-name accessors are plain pass-throughs. The names keep their initial text until
     * they are set, and the code does not tie them to the numeric district ids.
     */
    public String getMEDIUM() {
        return MEDIUM;
    }

    public void setMEDIUM(String MEDIUM) {
        this.MEDIUM = MEDIUM;
    }

    public String getMINIMAL() {
        return MINIMAL;
    }

    public void setMINIMAL(String MINIMAL) {
        this.MINIMAL = MINIMAL;
    }

    public String getMICRO() {
        return MICRO;
    }

    public void setMICRO(String MICRO) {
        this.MICRO = MICRO;
    }

    public String getLARGE() {
        return LARGE;
    }

    public void setLARGE(String LARGE) {
        this.LARGE = LARGE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    /**
     * APP_KEY is an int, so like USER_ID and STATUS it reads 0 until it is set.
     */
    public int getAPP_KEY() {
        return APP_KEY;
    }

    public void setAPP_KEY(int APP_KEY) {
        this.APP_KEY = APP_KEY;
    }

    public int getGENDER() {
        return GENDER;
    }

    public void setGENDER(int GENDER) {
        this.GENDER = GENDER;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLARGE_DISTRICT() {
        return LARGE_DISTRICT;
    }

    public void setLARGE_DISTRICT(int LARGE_DISTRICT) {
        this.LARGE_DISTRICT = LARGE_DISTRICT;
    }

    public int getMEDIUM_DISTRICT() {
        return MEDIUM_DISTRICT;
    }

    public void setMEDIUM_DISTRICT(int MEDIUM_DISTRICT) {
        this.MEDIUM_DISTRICT = MEDIUM_DISTRICT;
    }

    public int getMICRO_DISTRICT() {
        return MICRO_DISTRICT;
    }

    public void setMICRO_DISTRICT(int MICRO_DISTRICT) {
        this.MICRO_DISTRICT = MICRO_DISTRICT;
    }

    public int getMINIMAL_DISTRICT() {
        return MINIMAL_DISTRICT;
    }

    public void setMINIMAL_DISTRICT(int MINIMAL_DISTRICT) {
        this.MINIMAL_DISTRICT = MINIMAL_DISTRICT;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getNATION() {
        return NATION;
    }

    /**
     * Replaces the "nz" default; a null argument is stored as is and later prints as null.
     */
    public void setNATION(String NATION) {
        this.NATION = NATION;
    }

    public String getRECEIVE_NAME() {
        return RECEIVE_NAME;
    }

    public void setRECEIVE_NAME(String RECEIVE_NAME) {
        this.RECEIVE_NAME = RECEIVE_NAME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * USER_ID and APP_KEY are the fields that the plain address bean lacks. They start at 0
     * because they have no initialiser.
     */
    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    @Override
    public String toString() {
        // Starts with ADDRESS instead of the id, covers every numeric and contact field, and
        // leaves out the four place-name strings. With only USER_ID set to 7, the output begins
        // AddrOrderEntity{ADDRESS='', USER_ID=7, APP_KEY=0, STATUS=0, ID=0, and continues with the
        // remaining fields.
        return "AddrOrderEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", USER_ID=" + USER_ID +
                ", APP_KEY=" + APP_KEY +
                ", STATUS=" + STATUS +
                ", ID=" + ID +
                ", RECEIVE_NAME='" + RECEIVE_NAME + '\'' +
                ", GENDER=" + GENDER +
                ", MOBILE='" + MOBILE + '\'' +
                ", LARGE_DISTRICT=" + LARGE_DISTRICT +
                ", MEDIUM_DISTRICT=" + MEDIUM_DISTRICT +
                ", MINIMAL_DISTRICT=" + MINIMAL_DISTRICT +
                ", MICRO_DISTRICT=" + MICRO_DISTRICT +
                ", NATION='" + NATION + '\'' +
                '}';
    }
}

/*
 * Holds one delivery address as a mutable, Serializable bean: a contact name, a gender and a
 * mobile string, four numeric district ids, four matching place-name strings, a free-text address,
 * a nation code and a status. Callers create it with the implicit no-argument constructor and fill
 * it through the setters. Nothing is validated or derived, so each getter returns exactly what was
 * last set, or the field's initial value.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class AddrEntity implements Serializable{

    /**
     * Stays at the Java default of 0 until setID is called, so 0 is what an unset record reports;
     * STATUS behaves the same way.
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
     * 状态
     */
    private int STATUS;

    /**
     * The first three place-name strings start with non-empty default text and the last starts
     * empty, while the numeric district ids all start at 0. Setting an id does not change its
     * name, and setting a name does not change its id.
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

    public String getLARGE() {
        return LARGE;
    }

    /**
     * Stores the reference as given, including null, so later getter and toString calls see null
     * instead of the default text.
     */
    public void setLARGE(String LARGE) {
        this.LARGE = LARGE;
    }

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

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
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
     * Replaces the "nz" default with any string, including null or empty; no format is checked.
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

    @Override
    public String toString() {
        // Builds debug text from the id, contact, district id, address, nation and status fields;
        // the four place-name strings are not part of it. A fresh instance prints NATION='nz', the
        // contact and address strings as '' and every number as 0.
        return "AddrEntity{" +
                "ID=" + ID +
                ", RECEIVE_NAME='" + RECEIVE_NAME + '\'' +
                ", GENDER=" + GENDER +
                ", MOBILE='" + MOBILE + '\'' +
                ", LARGE_DISTRICT=" + LARGE_DISTRICT +
                ", MEDIUM_DISTRICT=" + MEDIUM_DISTRICT +
                ", MINIMAL_DISTRICT=" + MINIMAL_DISTRICT +
                ", MICRO_DISTRICT=" + MICRO_DISTRICT +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", NATION='" + NATION + '\'' +
                ", STATUS=" + STATUS +
                '}';
    }
}

/*
 * Holds a single notification record as seven fields, five of them with accessors and two set only
 * through setters. The constructor with three arguments fills the creation time, the title and the
 * id, and fixes STATUS at 2. toString prints all seven fields.
 */
package com.jalbenex.soku.entity;

public class NotificationEntity {

    private String CONTEXT;
    private int SENDER_ID;
    private int ID;
    private int TARGET_ID;
    private int STATUS;
    private String CREATE_TIME;
    private String TITLE;

    /**
     * Leaves every int at 0 and every String at null.
     */
    public NotificationEntity(){}

    /**
     * CONTEXT stays null and SENDER_ID and TARGET_ID stay 0. For example, new
     * NotificationEntity("a", "b", 5) gives ID 5 and STATUS 2.
     */
    public NotificationEntity(String createTime, String title, int id) {
        this.CREATE_TIME = createTime;
        this.TITLE = title;
        this.ID = id;
        this.STATUS = 2;
    }

    public String getCONTEXT() {
        return this.CONTEXT;
    }

    public void setCONTEXT(String mCONTEXT) {
        this.CONTEXT = mCONTEXT;
    }

    public String getCREATE_TIME() {
        return this.CREATE_TIME;
    }

    public void setCREATE_TIME(String mCREATE_TIME) {
        this.CREATE_TIME = mCREATE_TIME;
    }

    public int getID() {
        return this.ID;
    }

    public void setID(int mID) {
        this.ID = mID;
    }

    public int getSENDER_ID() {
        return this.SENDER_ID;
    }

    public void setSENDER_ID(int mSENDER_ID) {
        this.SENDER_ID = mSENDER_ID;
    }

    public int getSTATUS() {
        return this.STATUS;
    }

    public void setSTATUS(int mSTATUS) {
        this.STATUS = mSTATUS;
    }

    public int getTARGET_ID() {
        return this.TARGET_ID;
    }

    public void setTARGET_ID(int mTARGET_ID) {
        this.TARGET_ID = mTARGET_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Wraps each String field in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "NotificationEntity{" +
                "CONTEXT='" + CONTEXT + '\'' +
                ", SENDER_ID=" + SENDER_ID +
                ", ID=" + ID +
                ", TARGET_ID=" + TARGET_ID +
                ", STATUS=" + STATUS +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}

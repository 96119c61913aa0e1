/*
 * Holds one record of fifteen fields as a mutable bean, with a public no-argument constructor and
 * a getter and setter per field, and no validation or derived values. Implementing Serializable
 * lets an instance be written whole through Java serialization, since every field is an int or a
 * String. toString lists all fields for logging, in an order that differs from the declaration
 * order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class NewsListEntity implements Serializable {
    /**
     * The int fields start at 0 and the String fields at null, so an unset count reads the same as
     * a real zero, and callers must null-check the String getters before use.
     */
    private int AGREE_COUNT;
    private int CATEGORY_ID;
    private String GROUP_NAME;
    private int ID;
    private String IMG_SRC;
    private int PUBLISHER;
    private String PUB_TIME;
    private int READ_COUNT;
    private int SHARE_COUNT;
    private int SHARE_ID;
    private String SHOW_TIME;
    private int STATUS;
    private int STORE_COUNT;
    private String TITLE;
    private String USER_NAME;
    /**
     * Declared explicitly so a no-argument constructor still exists if another constructor is
     * added later; without it, adding one would remove the implicit default.
     */
    public  NewsListEntity(){}

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    /**
     * Setters store the value exactly as given with no range check, so a negative count is kept
     * unchanged.
     */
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

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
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

    /**
     * Concatenation turns a null String field into the text null, so an unset PUB_TIME shows as
     * PUB_TIME='null'; a field added to the class appears here only if it is added to this
     * expression by hand.
     */
    @Override
    public String toString() {
        return "NewsListEntity{" +
                "AGREE_COUNT=" + AGREE_COUNT +
                ", STORE_COUNT=" + STORE_COUNT +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", SHARE_ID=" + SHARE_ID +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}

/*
 * Carries one search-result record of five fields as a serializable bean, with getters and setters
 * that do no checks and a toString that prints all five fields.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class SearchAllEntity implements Serializable{
    private String ADDRESS; // 地址
    private String IMG_SRC; // 图片路径
    /**
     * ID and ROOTID default to 0 when never set, so these getters alone cannot tell a real 0 from
     * an unset value.
     */
    private int ID; // ID
    private int ROOTID; // 根栏目ID
    private String TITLE; // 标题（名称）

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getROOTID() {
        return ROOTID;
    }

    public void setROOTID(int ROOTID) {
        this.ROOTID = ROOTID;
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

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Only the String fields are quoted. A String that was never set prints inside the quotes as
     * null, for example TITLE='null'.
     */
    @Override
    public String toString() {
        return "SearchAllEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", ID=" + ID +
                ", ROOTID=" + ROOTID +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}

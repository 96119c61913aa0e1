/*
 * Represents one article list entry as a Serializable bean whose fields cover ids, text, counts,
 * flag-like ints, long timestamps and a static page host and path. Its only constructor takes five
 * values, so there is no no-argument constructor. Each instance starts with those five values set
 * and every other field at null or 0. All other fields are filled through setters, which store
 * their argument unchanged, and toString writes every field for debugging.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class ArticlesListEntity implements Serializable{

    /**
     * CATEGORY_ID is an int while ISRCMD is a String; both are kept exactly as set, with no
     * parsing.
     */
    private int CATEGORY_ID;
    private String ISRCMD;
    private int SHARE_COUNT;
    private int SHARE_ID;
    private int ISCHECK;
    /**
     * PUB_TIME, LASTTIME and SHOW_TIME are longs. The class stores them as given and does no unit
     * conversion or formatting.
     */
    private long PUB_TIME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String STATIC_PATH;
    private long LASTTIME;
    private String TITLE;
    private String USER_NAME;
    private String GROUP_NAME;
    private String LOCATION_CODE;
    /**
     * ISTOP, ISCHECK and STATIC_HTML are plain ints, not booleans, so any value is accepted. The
     * class itself gives no meaning to particular numbers.
     */
    private int ISTOP;
    private int STORE_COUNT;
    private String SUBTITLE;
    private String EXTSTR4;
    private String PUBLISHER;
    private String STATIC_HOST;
    private String LASTUSER;
    private int STATIC_HTML;
    /**
     * EXTSTR1 to EXTSTR4 are free-form string fields that this class only stores and returns.
     */
    private String EXTSTR1;
    private int STATUS;
    private String EXTSTR3;
    private String EXTSTR2;
    private String TITLE_SRC;
    private String SMALLTEXT;
    private String SOURCE;
    private long SHOW_TIME;
    private String IMG_SRC;
    private int ID;

    /**
     * Sets only ID, SHOW_TIME, TITLE, IMG_SRC and READ_COUNT, and the index parameter is what goes
     * into READ_COUNT. For example, new ArticlesListEntity(9, 1000L, "t", "img", 3) gives getID()
     * == 9 and getREAD_COUNT() == 3. Every other field keeps its Java default, such as null for
     * SUBTITLE and 0 for STATUS.
     */
    public ArticlesListEntity(final int id, final long showTime, final String title, final String gsrc, final int index) {
        ID = id;
        SHOW_TIME = showTime;
        TITLE =title;
        IMG_SRC = gsrc;
        // Because index lands in READ_COUNT, a later setREAD_COUNT call overwrites it.
        READ_COUNT = index;
    }

    public String getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(final String LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public int getISTOP() {
        return ISTOP;
    }

    public void setISTOP(final int ISTOP) {
        this.ISTOP = ISTOP;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(final int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    public String getSUBTITLE() {
        return SUBTITLE;
    }

    public void setSUBTITLE(final String SUBTITLE) {
        this.SUBTITLE = SUBTITLE;
    }

    public String getEXTSTR4() {
        return EXTSTR4;
    }

    public void setEXTSTR4(final String EXTSTR4) {
        this.EXTSTR4 = EXTSTR4;
    }

    public String getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(final String PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getSTATIC_HOST() {
        return STATIC_HOST;
    }

    public void setSTATIC_HOST(final String STATIC_HOST) {
        this.STATIC_HOST = STATIC_HOST;
    }

    public String getLASTUSER() {
        return LASTUSER;
    }

    public void setLASTUSER(final String LASTUSER) {
        this.LASTUSER = LASTUSER;
    }

    public int getSTATIC_HTML() {
        return STATIC_HTML;
    }

    public void setSTATIC_HTML(final int STATIC_HTML) {
        this.STATIC_HTML = STATIC_HTML;
    }

    public String getEXTSTR1() {
        return EXTSTR1;
    }

    public void setEXTSTR1(final String EXTSTR1) {
        this.EXTSTR1 = EXTSTR1;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(final int STATUS) {
        this.STATUS = STATUS;
    }

    public String getEXTSTR3() {
        return EXTSTR3;
    }

    public void setEXTSTR3(final String EXTSTR3) {
        this.EXTSTR3 = EXTSTR3;
    }

    public String getEXTSTR2() {
        return EXTSTR2;
    }

    public void setEXTSTR2(final String EXTSTR2) {
        this.EXTSTR2 = EXTSTR2;
    }

    public String getTITLE_SRC() {
        return TITLE_SRC;
    }

    public void setTITLE_SRC(final String TITLE_SRC) {
        this.TITLE_SRC = TITLE_SRC;
    }

    public String getSMALLTEXT() {
        return SMALLTEXT;
    }

    public void setSMALLTEXT(final String SMALLTEXT) {
        this.SMALLTEXT = SMALLTEXT;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(final String SOURCE) {
        this.SOURCE = SOURCE;
    }

    /**
     * Returns the constructor's showTime unless setSHOW_TIME has replaced it. PUB_TIME and
     * LASTTIME are separate fields and are not derived from it.
     */
    public long getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(final long SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    /**
     * Starts as the constructor's image argument, which is null if the caller passed null.
     */
    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(final String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public int getID() {
        return ID;
    }

    public void setID(final int ID) {
        this.ID = ID;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getISRCMD() {
        return ISRCMD;
    }

    public void setISRCMD(String ISRCMD) {
        this.ISRCMD = ISRCMD;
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

    public int getISCHECK() {
        return ISCHECK;
    }

    public void setISCHECK(int ISCHECK) {
        this.ISCHECK = ISCHECK;
    }

    public long getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(long PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    /**
     * Returns the value passed as index at construction until setREAD_COUNT replaces it.
     */
    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    /**
     * AGREE_COUNT and the other counters are never incremented here; they change only through
     * their setters.
     */
    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public String getSTATIC_PATH() {
        return STATIC_PATH;
    }

    public void setSTATIC_PATH(String STATIC_PATH) {
        this.STATIC_PATH = STATIC_PATH;
    }

    public long getLASTTIME() {
        return LASTTIME;
    }

    public void setLASTTIME(long LASTTIME) {
        this.LASTTIME = LASTTIME;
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

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    @Override
    public String toString() {
        // Lists every field, starting with LOCATION_CODE instead of ID, and quotes the strings. A
        // freshly built instance prints null for each unset string, for example SUBTITLE='null'.
        return "ArticlesListEntity{" +
                "LOCATION_CODE='" + LOCATION_CODE + '\'' +
                ", ISTOP=" + ISTOP +
                ", STORE_COUNT=" + STORE_COUNT +
                ", SUBTITLE='" + SUBTITLE + '\'' +
                ", EXTSTR4='" + EXTSTR4 + '\'' +
                ", PUBLISHER='" + PUBLISHER + '\'' +
                ", STATIC_HOST='" + STATIC_HOST + '\'' +
                ", LASTUSER='" + LASTUSER + '\'' +
                ", STATIC_HTML=" + STATIC_HTML +
                ", EXTSTR1='" + EXTSTR1 + '\'' +
                ", STATUS=" + STATUS +
                ", EXTSTR3='" + EXTSTR3 + '\'' +
                ", EXTSTR2='" + EXTSTR2 + '\'' +
                ", TITLE_SRC='" + TITLE_SRC + '\'' +
                ", SMALLTEXT='" + SMALLTEXT + '\'' +
                ", SOURCE='" + SOURCE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", ISRCMD='" + ISRCMD + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", SHARE_ID=" + SHARE_ID +
                ", ISCHECK=" + ISCHECK +
                ", PUB_TIME=" + PUB_TIME +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", STATIC_PATH='" + STATIC_PATH + '\'' +
                ", LASTTIME=" + LASTTIME +
                ", TITLE='" + TITLE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                '}';
    }


}

/*
 * Represents one row of a secondhand listing: identifiers, prices, location, counters, publisher
 * contact details, time strings and two nested lists. It is a plain mutable bean whose getters and
 * setters read and write fields one to one, with no validation or conversion. The getter and
 * setter names mirror the upper-case field names as they stand, so renaming a field changes its
 * accessor names too. getStrImgList is the only derived method, and it turns imgList into image
 * source strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondhandListEntity implements Serializable {

    /**
     * Numeric fields are primitives, so a value that was never set reads as 0 (0.0 for
     * CREDIT_COUNT) and cannot be told apart from a real zero. String fields that were never set
     * read as null.
     */
    private String STORE_TIME;
    private int SHARE_ID;
    private int LOCATION_CODE;
    /**
     * PRICE and ORIGN_PRICE are kept as text while RENT_PRICE is an int, so comparing or summing
     * prices needs parsing first. A non-numeric string is passed through exactly as it was set.
     */
    private String PRICE;
    private int STORE_COUNT;
    /**
     * IS_BONUS, STATUS and TRADE_TYPE are plain ints with no range checks, so any value a caller
     * sets is stored as it is.
     */
    private int IS_BONUS;
    private int PUBLISHER;
    private int STATUS;
    /**
     * LATITUDE and LONGITUDE are strings here, unlike the double coordinates in
     * ShopDetailDataItemEntity, so map code must parse them and handle null or malformed text.
     */
    private String LATITUDE;
    /**
     * CREDIT_COUNT is a float, so fractional scores are kept at single precision. For example,
     * 4.1f prints as 4.1 but is not exactly 4.1 in arithmetic.
     */
    private float CREDIT_COUNT;
    private String ORIGN_PRICE;
    /**
     * STORE_TIME, SHOW_TIME and PUB_TIME are stored as unparsed strings. Only UPDATE_TIME below is
     * numeric.
     */
    private String SHOW_TIME;
    /**
     * IMG_SRC holds a single image source, separate from imgList. Nothing here keeps it in step
     * with any entry of that list.
     */
    private String IMG_SRC;
    private String GROUP_NAME;
    private int BUIED_COUNT;
    private int ID;
    private int CATEGORY_ID;
    private String WECHAT;
    private String ADDRESS;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String LONGITUDE;
    private int TRADE_TYPE;
    private String TITLE;
    private String CATEGORY_DESC;
    private int ROOTID;
    private int RENT_PRICE;

    /**
     * UPDATE_TIME is a long, so values beyond the int range fit without overflow. This class does
     * not fix a unit for it.
     */
    private long UPDATE_TIME;
    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getRENT_PRICE() {
        return RENT_PRICE;
    }

    public void setRENT_PRICE(int RENT_PRICE) {
        this.RENT_PRICE = RENT_PRICE;
    }

    public int getROOTID() {
        return ROOTID;
    }

    public void setROOTID(int ROOTID) {
        this.ROOTID = ROOTID;
    }

    /**
     * The two list fields sit among the accessors rather than with the other fields. Both start
     * null and are stored by reference when set, so later changes to the caller's list show
     * through here.
     */
    private List<BonusEntity> bonusList;
    private List<ImageListEntity> imgList;

    public String getCATEGORY_DESC() {
        return CATEGORY_DESC;
    }

    public void setCATEGORY_DESC(String CATEGORY_DESC) {
        this.CATEGORY_DESC = CATEGORY_DESC;
    }

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    public String getSTORE_TIME() {
        return STORE_TIME;
    }

    public void setSTORE_TIME(String STORE_TIME) {
        this.STORE_TIME = STORE_TIME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public List<BonusEntity> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusEntity> bonusList) {
        this.bonusList = bonusList;
    }

    public int getBUIED_COUNT() {
        return BUIED_COUNT;
    }

    public void setBUIED_COUNT(int BUIED_COUNT) {
        this.BUIED_COUNT = BUIED_COUNT;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public float getCREDIT_COUNT() {
        return CREDIT_COUNT;
    }

    public void setCREDIT_COUNT(float CREDIT_COUNT) {
        this.CREDIT_COUNT = CREDIT_COUNT;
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

    /**
     * Returns a fresh list of IMG_SRC values, one per imgList entry in order. An empty imgList
     * yields an empty list, and a null imgList throws NullPointerException in the for-each.
     */
    public List<String> getStrImgList() {
        List<String> list = new ArrayList<>();
        for (ImageListEntity entity : imgList) {
            list.add(entity.getIMG_SRC());
        }
        return list;
    }

    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageListEntity> imgList) {
        this.imgList = imgList;
    }

    public int getIS_BONUS() {
        return IS_BONUS;
    }

    public void setIS_BONUS(int IS_BONUS) {
        this.IS_BONUS = IS_BONUS;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getORIGN_PRICE() {
        return ORIGN_PRICE;
    }

    public void setORIGN_PRICE(String ORIGN_PRICE) {
        this.ORIGN_PRICE = ORIGN_PRICE;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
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

    public int getTRADE_TYPE() {
        return TRADE_TYPE;
    }

    public void setTRADE_TYPE(int TRADE_TYPE) {
        this.TRADE_TYPE = TRADE_TYPE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    @Override
    public String toString() {
        // Prints every field, including both lists through their own toString, in an order that
        // differs from the declarations. String values are wrapped in single quotes, so a null
        // string shows as 'null'.
        return "SecondhandListEntity{" +
                "STORE_TIME='" + STORE_TIME + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", PRICE='" + PRICE + '\'' +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", ORIGN_PRICE='" + ORIGN_PRICE + '\'' +
                ", bonusList=" + bonusList +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", BUIED_COUNT=" + BUIED_COUNT +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", imgList=" + imgList +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", LONGITUDE='" + LONGITUDE + '\'' +
                ", TRADE_TYPE=" + TRADE_TYPE +
                ", TITLE='" + TITLE + '\'' +
                ", CATEGORY_DESC='" + CATEGORY_DESC + '\'' +
                ", ROOTID=" + ROOTID +
                ", RENT_PRICE=" + RENT_PRICE +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}

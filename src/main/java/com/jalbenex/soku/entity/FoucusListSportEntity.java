/*
 * Holds a parsed list response as plain nested objects. The outer class keeps an integer status
 * and info plus a DataBeanX, which pairs a TotalBean count with a list of DataBean records.
 * Nothing here checks or links the parts, so callers must not assume the TOTAL count matches the
 * size of the data list. Each DataBean is a flat record of getters and setters. Its one derived
 * method, getStrImgList, turns the record's image entity list into a fresh list of image source
 * strings.
 */
package com.jalbenex.soku.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level of the response. Instances start empty and are filled through setters, so every field
 * keeps its default until it is set.
 */
public class FoucusListSportEntity {

    /**
     * Null until setData is called. getData returns whatever reference was stored, so callers must
     * null-check before reaching into the nested list.
     */
    private DataBeanX data;
    /**
     * Status and info are independent ints that read 0 when never set, so a stored 0 cannot be
     * told apart from a missing value.
     */
    private int status;
    private int info;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    /**
     * Middle level of the response: a count object plus the list of records. Both references stay
     * null until their setters run.
     */
    public static class DataBeanX {

        private TotalBean total;
        /**
         * setData stores the caller's list reference rather than a copy, so later changes to that
         * list are seen through getData.
         */
        private List<DataBean> data;

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A TotalBean whose TOTAL was never set reads 0, the same as a real count of zero.
         */
        public static class TotalBean {

            private int TOTAL;

            public int getTOTAL() {
                return TOTAL;
            }

            public void setTOTAL(int TOTAL) {
                this.TOTAL = TOTAL;
            }
        }

        /**
         * One record in the list. Fields are stored and returned as given, with no checks, so an
         * unset field reads 0, 0.0f or null depending on its type.
         */
        public static class DataBean {

            private String USER_NAME;
            /**
             * The time fields in this record are int, so each can hold at most 2147483647; larger
             * values cannot be stored here.
             */
            private int STORE_TIME;
            /**
             * Kept as a float, so decimal prices are approximate; 0.1f, for example, is stored as
             * about 0.100000001. Compare or format these values with rounding rather than exact
             * equality.
             */
            private float PRICE;
            private int LOCATION_CODE;
            private int STORE_COUNT;
            private int ROOT_ID;
            /**
             * EXTSTR1 to EXTSTR4, LATITUDE, LONGITUDE and SMALLTEXT are typed Object, so callers
             * must check the runtime type before casting any of them.
             */
            private Object EXTSTR4;
            private String PUBLISHER;
            private String EQPT;
            private int STATUS;
            private Object EXTSTR1;
            private Object EXTSTR3;
            private Object LATITUDE;
            private Object EXTSTR2;
            private Object SMALLTEXT;
            private int IS_USER;
            private int SHOW_TIME;
            private String IMG_SRC;
            private String GROUP_NAME;
            private int ID;
            /**
             * CATEGORY_ID is a String here, while the friend detail item entity in this package
             * keeps CATEGORY_ID as an int. Code that moves values between the two must convert.
             */
            private String CATEGORY_ID;
            private String WECHAT;
            private String AGERANGE;
            private String ADDRESS;
            private int START_TIME;
            private int UPDATE_TIME;
            private int SHARE_COUNT;
            private int REALREAD_COUNT;
            private int PUB_TIME;
            private int PERSON;
            private String MOBILE;
            private int SHARE_ID;
            private int READ_COUNT;
            private int AGREE_COUNT;
            /**
             * The same float rounding applies to this amount as to PRICE.
             */
            private float DOWNPAY;
            private Object LONGITUDE;
            private int END_TIME;
            private int IS_FREE;
            private String TITLE;
            /**
             * Image entities for the record. getStrImgList reads this list, so it must be set
             * before that method is called; an empty list is fine.
             */
            private List<ImageListEntity> imgList;

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public int getSTORE_TIME() {
                return STORE_TIME;
            }

            public void setSTORE_TIME(int STORE_TIME) {
                this.STORE_TIME = STORE_TIME;
            }

            public float getPRICE() {
                return PRICE;
            }

            public void setPRICE(float PRICE) {
                this.PRICE = PRICE;
            }

            public int getLOCATION_CODE() {
                return LOCATION_CODE;
            }

            public void setLOCATION_CODE(int LOCATION_CODE) {
                this.LOCATION_CODE = LOCATION_CODE;
            }

            public int getSTORE_COUNT() {
                return STORE_COUNT;
            }

            public void setSTORE_COUNT(int STORE_COUNT) {
                this.STORE_COUNT = STORE_COUNT;
            }

            public int getROOT_ID() {
                return ROOT_ID;
            }

            public void setROOT_ID(int ROOT_ID) {
                this.ROOT_ID = ROOT_ID;
            }

            public Object getEXTSTR4() {
                return EXTSTR4;
            }

            public void setEXTSTR4(Object EXTSTR4) {
                this.EXTSTR4 = EXTSTR4;
            }

            public String getPUBLISHER() {
                return PUBLISHER;
            }

            public void setPUBLISHER(String PUBLISHER) {
                this.PUBLISHER = PUBLISHER;
            }

            public String getEQPT() {
                return EQPT;
            }

            public void setEQPT(String EQPT) {
                this.EQPT = EQPT;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public Object getEXTSTR1() {
                return EXTSTR1;
            }

            public void setEXTSTR1(Object EXTSTR1) {
                this.EXTSTR1 = EXTSTR1;
            }

            public Object getEXTSTR3() {
                return EXTSTR3;
            }

            public void setEXTSTR3(Object EXTSTR3) {
                this.EXTSTR3 = EXTSTR3;
            }

            public Object getLATITUDE() {
                return LATITUDE;
            }

            public void setLATITUDE(Object LATITUDE) {
                this.LATITUDE = LATITUDE;
            }

            public Object getEXTSTR2() {
                return EXTSTR2;
            }

            public void setEXTSTR2(Object EXTSTR2) {
                this.EXTSTR2 = EXTSTR2;
            }

            public Object getSMALLTEXT() {
                return SMALLTEXT;
            }

            public void setSMALLTEXT(Object SMALLTEXT) {
                this.SMALLTEXT = SMALLTEXT;
            }

            public int getIS_USER() {
                return IS_USER;
            }

            public void setIS_USER(int IS_USER) {
                this.IS_USER = IS_USER;
            }

            public int getSHOW_TIME() {
                return SHOW_TIME;
            }

            public void setSHOW_TIME(int SHOW_TIME) {
                this.SHOW_TIME = SHOW_TIME;
            }

            public String getIMG_SRC() {
                return IMG_SRC;
            }

            public void setIMG_SRC(String IMG_SRC) {
                this.IMG_SRC = IMG_SRC;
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

            public String getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public void setCATEGORY_ID(String CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public String getWECHAT() {
                return WECHAT;
            }

            public void setWECHAT(String WECHAT) {
                this.WECHAT = WECHAT;
            }

            public String getAGERANGE() {
                return AGERANGE;
            }

            public void setAGERANGE(String AGERANGE) {
                this.AGERANGE = AGERANGE;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public int getSTART_TIME() {
                return START_TIME;
            }

            public void setSTART_TIME(int START_TIME) {
                this.START_TIME = START_TIME;
            }

            public int getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(int UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }

            public int getSHARE_COUNT() {
                return SHARE_COUNT;
            }

            public void setSHARE_COUNT(int SHARE_COUNT) {
                this.SHARE_COUNT = SHARE_COUNT;
            }

            public int getREALREAD_COUNT() {
                return REALREAD_COUNT;
            }

            public void setREALREAD_COUNT(int REALREAD_COUNT) {
                this.REALREAD_COUNT = REALREAD_COUNT;
            }

            public int getPUB_TIME() {
                return PUB_TIME;
            }

            public void setPUB_TIME(int PUB_TIME) {
                this.PUB_TIME = PUB_TIME;
            }

            public int getPERSON() {
                return PERSON;
            }

            public void setPERSON(int PERSON) {
                this.PERSON = PERSON;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }

            public int getSHARE_ID() {
                return SHARE_ID;
            }

            public void setSHARE_ID(int SHARE_ID) {
                this.SHARE_ID = SHARE_ID;
            }

            public int getREAD_COUNT() {
                return READ_COUNT;
            }

            public void setREAD_COUNT(int READ_COUNT) {
                this.READ_COUNT = READ_COUNT;
            }

            public int getAGREE_COUNT() {
                return AGREE_COUNT;
            }

            public void setAGREE_COUNT(int AGREE_COUNT) {
                this.AGREE_COUNT = AGREE_COUNT;
            }

            public float getDOWNPAY() {
                return DOWNPAY;
            }

            public void setDOWNPAY(float DOWNPAY) {
                this.DOWNPAY = DOWNPAY;
            }

            public Object getLONGITUDE() {
                return LONGITUDE;
            }

            public void setLONGITUDE(Object LONGITUDE) {
                this.LONGITUDE = LONGITUDE;
            }

            public int getEND_TIME() {
                return END_TIME;
            }

            public void setEND_TIME(int END_TIME) {
                this.END_TIME = END_TIME;
            }

            public int getIS_FREE() {
                return IS_FREE;
            }

            public void setIS_FREE(int IS_FREE) {
                this.IS_FREE = IS_FREE;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            public List<ImageListEntity> getImgList() {
                return imgList;
            }

            /**
             * Stores the given list reference itself, so later edits by the caller show up in
             * getImgList and getStrImgList.
             */
            public void setImgList(List<ImageListEntity> imgList) {
                this.imgList = imgList;
            }

            /**
             * Builds a new list of getIMG_SRC() for each image entity, in imgList order. An
             * imgList of three entities gives three strings in the same order, and an empty
             * imgList gives an empty list.
             */
            public List<String> getStrImgList() {
                List<String> list = new ArrayList<String>();
                // The for-each loop dereferences imgList, so a null imgList throws
                // NullPointerException here. A null element also throws when its getIMG_SRC() is
                // called.
                for (ImageListEntity entity : imgList) {
                    list.add(entity.getIMG_SRC());
                }
                // Each call returns a new ArrayList, so callers may change it without affecting
                // imgList.
                return list;
            }
        }
    }
}

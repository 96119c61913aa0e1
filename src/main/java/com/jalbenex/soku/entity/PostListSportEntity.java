/*
 * Models a nested response like Post0ListEntity, but with an extra level: the outer object holds
 * info and status codes and a DataBeanX, which holds a list of DataBean entries and a list of
 * TotalBean counts. Each DataBean carries one entry's flat fields, map coordinates and a list of
 * ImageListEntity images, and getStrImgList flattens those images into their source strings.
 * Nothing here links total to data; a caller reads each list separately. Unset numbers read 0, and
 * unset strings and lists read null.
 */
package com.jalbenex.soku.entity;

import java.util.ArrayList;
import java.util.List;

public class PostListSportEntity {

    /**
     * Null until setData runs, so getData().getData() needs a null check at each step: the outer
     * getData returns the holder, the inner one returns the entry list.
     */
    private DataBeanX data;
    private int info;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so it can be built without an enclosing PostListSportEntity instance. Both lists are
     * held and returned by reference and stay null, not empty, when never set.
     */
    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * total is a list even though each TotalBean carries one number; nothing here sums it or
         * limits it to one element, so the caller picks the element, and an empty or null list has
         * none to read.
         */
        private List<TotalBean> total;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<TotalBean> getTotal() {
            return total;
        }

        public void setTotal(List<TotalBean> total) {
            this.total = total;
        }

        /**
         * Holds a single int; an absent value reads 0, so a 0 can't show whether a count was sent.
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
         * A different class from Post0ListEntity.DataBean despite the shared simple name, so
         * imports and qualified names must name the right outer class.
         */
        public static class DataBean {

            private String ADDRESS;
            private String AGERANGE;
            private int AGREE_COUNT;
            /**
             * CATEGORY_ID is a String here, while the same-named field in
             * Post0ListEntity.PublishBean is an int, so values can't be compared between the two
             * without conversion.
             */
            private String CATEGORY_ID;
            /**
             * DOWNPAY and PRICE are float, so a value such as 19.99 is held only approximately and
             * shows extra digits when widened to double.
             */
            private float DOWNPAY;
            /**
             * START_TIME, END_TIME and the other time fields are int, holding at most 2147483647,
             * and this class enforces no ordering between START_TIME and END_TIME.
             */
            private int END_TIME;
            private String EQPT;
            private String GROUP_NAME;
            private int ID;
            private String IMG_SRC;
            /**
             * IS_FREE and IS_USER are ints, not booleans, so any integer is stored as given.
             */
            private int IS_FREE;
            private int IS_USER;
            /**
             * LATITUDE and LONGITUDE are doubles with no range checks; an unset pair reads 0.0,
             * 0.0, which is a valid coordinate that a caller can't tell from a missing one.
             */
            private double LATITUDE;
            private int LOCATION_CODE;
            private double LONGITUDE;
            private String MOBILE;
            private int PERSON;
            private float PRICE;
            private String PUBLISHER;
            private int PUB_TIME;
            private int READ_COUNT;
            private int REALREAD_COUNT;
            private int SHARE_COUNT;
            private int SHOW_TIME;
            private int START_TIME;
            private int STATUS;
            private int STORE_COUNT;
            private String TITLE;
            private int UPDATE_TIME;
            private String USER_NAME;
            private String WECHAT;

            /**
             * Raw image entries; getStrImgList iterates this exact list, so it must be set first.
             */
            private List<ImageListEntity> imgList;

            public List<ImageListEntity> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImageListEntity> imgList) {
                this.imgList = imgList;
            }

            /**
             * Walks imgList in order and copies each element's getIMG_SRC() into a new ArrayList.
             * Two images give a two-element list in the same order, and an empty imgList gives an
             * empty one. A null imgList or a null element throws NullPointerException, and later
             * changes to the returned list leave imgList untouched.
             */
            public List<String> getStrImgList() {
                List<String> strImgList = new ArrayList<>();
                for (ImageListEntity i :
                        imgList) {
                    strImgList.add(i.getIMG_SRC());
                }
                return strImgList;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public String getAGERANGE() {
                return AGERANGE;
            }

            public void setAGERANGE(String AGERANGE) {
                this.AGERANGE = AGERANGE;
            }

            public int getAGREE_COUNT() {
                return AGREE_COUNT;
            }

            public void setAGREE_COUNT(int AGREE_COUNT) {
                this.AGREE_COUNT = AGREE_COUNT;
            }

            public String getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public void setCATEGORY_ID(String CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public float getDOWNPAY() {
                return DOWNPAY;
            }

            public void setDOWNPAY(float DOWNPAY) {
                this.DOWNPAY = DOWNPAY;
            }

            public int getEND_TIME() {
                return END_TIME;
            }

            public void setEND_TIME(int END_TIME) {
                this.END_TIME = END_TIME;
            }

            public String getEQPT() {
                return EQPT;
            }

            public void setEQPT(String EQPT) {
                this.EQPT = EQPT;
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

            /**
             * IMG_SRC is a single value kept apart from imgList; getStrImgList never includes it.
             */
            public String getIMG_SRC() {
                return IMG_SRC;
            }

            public void setIMG_SRC(String IMG_SRC) {
                this.IMG_SRC = IMG_SRC;
            }

            public int getIS_FREE() {
                return IS_FREE;
            }

            public void setIS_FREE(int IS_FREE) {
                this.IS_FREE = IS_FREE;
            }

            public int getIS_USER() {
                return IS_USER;
            }

            public void setIS_USER(int IS_USER) {
                this.IS_USER = IS_USER;
            }

            public double getLATITUDE() {
                return LATITUDE;
            }

            public void setLATITUDE(double LATITUDE) {
                this.LATITUDE = LATITUDE;
            }

            public int getLOCATION_CODE() {
                return LOCATION_CODE;
            }

            public void setLOCATION_CODE(int LOCATION_CODE) {
                this.LOCATION_CODE = LOCATION_CODE;
            }

            public double getLONGITUDE() {
                return LONGITUDE;
            }

            public void setLONGITUDE(double LONGITUDE) {
                this.LONGITUDE = LONGITUDE;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
            }

            public int getPERSON() {
                return PERSON;
            }

            public void setPERSON(int PERSON) {
                this.PERSON = PERSON;
            }

            public float getPRICE() {
                return PRICE;
            }

            public void setPRICE(float PRICE) {
                this.PRICE = PRICE;
            }

            public String getPUBLISHER() {
                return PUBLISHER;
            }

            public void setPUBLISHER(String PUBLISHER) {
                this.PUBLISHER = PUBLISHER;
            }

            public int getPUB_TIME() {
                return PUB_TIME;
            }

            public void setPUB_TIME(int PUB_TIME) {
                this.PUB_TIME = PUB_TIME;
            }

            public int getREAD_COUNT() {
                return READ_COUNT;
            }

            public void setREAD_COUNT(int READ_COUNT) {
                this.READ_COUNT = READ_COUNT;
            }

            public int getREALREAD_COUNT() {
                return REALREAD_COUNT;
            }

            public void setREALREAD_COUNT(int REALREAD_COUNT) {
                this.REALREAD_COUNT = REALREAD_COUNT;
            }

            public int getSHARE_COUNT() {
                return SHARE_COUNT;
            }

            public void setSHARE_COUNT(int SHARE_COUNT) {
                this.SHARE_COUNT = SHARE_COUNT;
            }

            public int getSHOW_TIME() {
                return SHOW_TIME;
            }

            public void setSHOW_TIME(int SHOW_TIME) {
                this.SHOW_TIME = SHOW_TIME;
            }

            public int getSTART_TIME() {
                return START_TIME;
            }

            public void setSTART_TIME(int START_TIME) {
                this.START_TIME = START_TIME;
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

            public int getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(int UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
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


        }
    }
}

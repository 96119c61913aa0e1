/*
 * Represents a list of sport item records: status and info integers and a DataBeanX whose data
 * list holds DataBean entries. Each DataBean carries a title, address, prices, coordinates, time
 * values, counters, contact strings and a list of ImgListBean images. getStrImgList is the one
 * method with logic: it walks imgList and copies each image's IMG_SRC into a new list of plain
 * strings. All other members are unchecked getters and setters.
 */
package com.jalbenex.soku.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses all warnings the compiler honours under the all token for this whole class, nested
 * types included.
 */
@SuppressWarnings("all")
public class ListSportEntity {

    /**
     * Null until setData runs, so getData().getData() needs a null check at each of its two
     * levels.
     */
    private DataBeanX data;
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
     * Static nested class, unlike the inner data holders in the request entities. It can be
     * created with new ListSportEntity.DataBeanX() and holds no reference to an outer object.
     */
    public static class DataBeanX {
        /**
         * The record list. It is null until set, and the setter keeps the caller's reference.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One sport record. Numeric fields default to 0 and references to null until set, and no
         * setter validates or converts its argument.
         */
        public static class DataBean {

            private String ADDRESS;
            /**
             * PRICE and DOWNPAY are float, giving about seven significant decimal digits, so a
             * value like 12345.67 may not be stored exactly.
             */
            private float PRICE;
            /**
             * EXTSTR1 to EXTSTR4 and SMALLTEXT are typed Object, so their getters return whatever
             * value was set, and callers must check the runtime type before casting.
             */
            private Object EXTSTR4;
            private Object EXTSTR3;
            private Object EXTSTR2;
            private Object EXTSTR1;
            private Object SMALLTEXT;
            private String IMG_SRC;
            private List<ImgListBean> imgList;
            private String EQPT;
            private String GROUP_NAME;
            private int ID;
            /**
             * IS_USER and IS_FREE are ints rather than booleans, and nothing here limits them to 0
             * and 1.
             */
            private int IS_USER;
            /**
             * SHOW_TIME, START_TIME, PUB_TIME and END_TIME are int, capped at 2,147,483,647, and
             * nothing here checks that START_TIME comes before END_TIME.
             */
            private int SHOW_TIME;
            /**
             * CATEGORY_ID and PUBLISHER are String here, whereas ListServiceEntity stores both as
             * int, so code moving values between the two must convert them.
             */
            private String CATEGORY_ID;
            private String WECHAT;
            private String AGERANGE;
            private int START_TIME;
            private int SHARE_COUNT;
            /**
             * REALREAD_COUNT and READ_COUNT are separate fields, and no code here relates them.
             */
            private int REALREAD_COUNT;
            private int PUB_TIME;
            private int PERSON;
            private String MOBILE;
            private String USER_NAME;
            private int READ_COUNT;
            private int AGREE_COUNT;
            private float DOWNPAY;
            /**
             * LONGITUDE and LATITUDE are doubles with no range check, so values outside -180..180
             * or -90..90 are stored as given.
             */
            private double LONGITUDE;
            private int END_TIME;
            private int IS_FREE;
            private String TITLE;
            private double LATITUDE;
            private String PUBLISHER;
            private int LOCATION_CODE;
            private int STATUS;
            private int STORE_COUNT;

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

            public double getLATITUDE() {
                return LATITUDE;
            }

            public void setLATITUDE(double LATITUDE) {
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

            /**
             * The record's own IMG_SRC is separate from the IMG_SRC values inside imgList, and
             * getStrImgList never includes it.
             */
            public String getIMG_SRC() {
                return IMG_SRC;
            }

            /**
             * Builds a new ArrayList by walking imgList in its stored order and adding each bean's
             * IMG_SRC, so beans holding "a.jpg" then "b.jpg" give ["a.jpg", "b.jpg"]. Order
             * follows the list, not SORT_ID, and a null IMG_SRC is copied as a null entry. An
             * empty imgList yields an empty list, while a null imgList makes the for-each loop
             * throw NullPointerException, so setImgList must have been called first. Each call
             * returns a fresh list, so changing it leaves imgList untouched.
             */
            public List<String> getStrImgList() {
                List<String> list = new ArrayList<>();
                for (ImgListBean imgListBean : imgList) {
                    list.add(imgListBean.getIMG_SRC());
                }
                return list;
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

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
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

            public double getLONGITUDE() {
                return LONGITUDE;
            }

            public void setLONGITUDE(double LONGITUDE) {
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

            /**
             * Returns the stored list itself. getStrImgList reads the same reference, so changes
             * made through this list appear in later calls to both methods.
             */
            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }


            /**
             * One image entry with an id, an IMG_SRC string and a SORT_ID. Nothing here sorts by
             * SORT_ID, so code that needs that order must sort the list itself.
             */
            public static class ImgListBean {

                private int ID;
                private String IMG_SRC;
                private int SORT_ID;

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

                public int getSORT_ID() {
                    return SORT_ID;
                }

                public void setSORT_ID(int SORT_ID) {
                    this.SORT_ID = SORT_ID;
                }
            }
        }
    }
}

/*
 * Holds a page of history records as a three-level tree. The outer object keeps two int codes and
 * a DataBean, the DataBean keeps a list of HistoryBean records, and each record keeps scalar
 * listing fields plus its own list of ImgListBean images. Every class is a plain holder with no
 * logic: each getter returns the stored field and each setter replaces it without validation or
 * copying. Nothing links the levels except these references, so any level may be null
 * independently. Field names repeat the keys in the sample comments letter for letter, so keep
 * their exact spelling and case when editing.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value and makes previously
 * serialized instances unreadable. Serializing an instance also needs every object it reaches to
 * be serializable, including the concrete List objects stored in history and imgList.
 */
public class HistoryLifeEntity implements Serializable {
    /**
     * data : {"history":[{"ADDRESS":"","AGREE_COUNT":0,"BONUS_PRICE":0,"BONUS_TYPE":0,"BUIED_COUNT":0,"CATEGORY_DESC":"","CATEGORY_ID":0,"CATEGORY_ROOT_ID":0,"CREDIT_COUNT":0,"END_TIME":0,"EXTSTR1":"","EXTSTR2":"","GROUP_NAME":"","ID":0,"IMG_SRC":"","IS_BONUS":0,"IS_HADE":0,"LATITUDE":0,"LOCATION_CODE":0,"LONGITUDE":0,"MOBILE":"","OPEN_INFO":"","OPEN_TIME":"","ORIGN_PRICE":0,"PRICE_COUNT":0,"PUBLISHER":"","PUB_TIME":0,"READ_COUNT":0,"RELATE_SHOP_ID":0,"RENT_PRICE":0,"ROOT_ID":0,"SHARE_COUNT":0,"SHOW_TIME":0,"SMALLTEXT":"","START_TIME":0,"STATUS":0,"STORE_COUNT":0,"TITLE":"","TOTAL_STORE":0,"UPDATE_TIME":0,"USER_NAME":"","WECHAT":"","imgList":[{"ID":0,"IMG_SRC":"","SORT_ID":0}]}]}
     */

    private DataBean data;
    /**
     * Two int codes kept beside data. Nothing in this class reads or checks them, so they stay 0
     * unless setInfo or setStatus is called.
     */
    private int info;
    private int status;

    /**
     * Returns the stored DataBean itself, or null if setData was never called, so callers must
     * null-check before calling getHistory.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; nothing is merged with a previous value.
     */
    public void setData(DataBean data) {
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
     * Wraps only the history list, matching the sample above where history sits one key below
     * data.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until setHistory runs. An empty list and a null list are distinct states, and
         * nothing here converts one into the other.
         */
        private List<HistoryBean> history;

        public List<HistoryBean> getHistory() {
            return history;
        }

        /**
         * Stores the caller's list reference as is, so later edits through either reference show
         * up in both places.
         */
        public void setHistory(List<HistoryBean> history) {
            this.history = history;
        }

        /**
         * One history record. Primitive fields default to 0 and String fields to null when unset,
         * even though the sample shows empty strings, so readers of TITLE, ADDRESS or IMG_SRC must
         * handle null.
         */
        public static class HistoryBean implements Serializable {
            /**
             * ADDRESS :
             * AGREE_COUNT : 0
             * BONUS_PRICE : 0
             * BONUS_TYPE : 0
             * BUIED_COUNT : 0
             * CATEGORY_DESC :
             * CATEGORY_ID : 0
             * CATEGORY_ROOT_ID : 0
             * CREDIT_COUNT : 0.0
             * END_TIME : 0
             * EXTSTR1 :
             * EXTSTR2 :
             * GROUP_NAME :
             * ID : 0
             * IMG_SRC :
             * IS_BONUS : 0
             * IS_HADE : 0
             * LATITUDE : 0
             * LOCATION_CODE : 0
             * LONGITUDE : 0
             * MOBILE :
             * OPEN_INFO :
             * OPEN_TIME :
             * ORIGN_PRICE : 0.0
             * PRICE_COUNT : 0.0
             * PUBLISHER :
             * PUB_TIME : 0
             * READ_COUNT : 0
             * RELATE_SHOP_ID : 0
             * RENT_PRICE : 0
             * ROOT_ID : 0
             * SHARE_COUNT : 0
             * SHOW_TIME : 0
             * SMALLTEXT :
             * START_TIME : 0
             * STATUS : 0
             * STORE_COUNT : 0
             * TITLE :
             * TOTAL_STORE : 0
             * UPDATE_TIME : 0
             * USER_NAME :
             * WECHAT :
             * imgList : [{"ID":0,"IMG_SRC":"","SORT_ID":0}]
             */

            private String ADDRESS;
            private int AGREE_COUNT;
            /**
             * BONUS_PRICE and RENT_PRICE are int and hold whole numbers only, unlike ORIGN_PRICE,
             * which is double, and PRICE_COUNT, which is float.
             */
            private int BONUS_PRICE;
            private int BONUS_TYPE;
            private int BUIED_COUNT;
            private String CATEGORY_DESC;
            private int CATEGORY_ID;
            private int CATEGORY_ROOT_ID;
            /**
             * A float keeps about seven significant digits: 123456.78 is stored as 123456.78125.
             * Format or compare CREDIT_COUNT and PRICE_COUNT with rounding, not exact equality.
             */
            private float CREDIT_COUNT;
            /**
             * START_TIME, END_TIME, PUB_TIME and UPDATE_TIME are int and cannot exceed 2147483647,
             * while SHOW_TIME is a long. Check the range before moving a value from SHOW_TIME into
             * any of them.
             */
            private int END_TIME;
            private String EXTSTR1;
            private String EXTSTR2;
            private String GROUP_NAME;
            private int ID;
            private String IMG_SRC;
            /**
             * ISADULT, REALBUIED_COUNT and REALREAD_COUNT have no entry in the sample above, and
             * they keep 0 unless set explicitly.
             */
            private int ISADULT;
            private int IS_BONUS;
            private int IS_HADE;
            /**
             * LATITUDE and LONGITUDE both default to 0, so an unset position cannot be told apart
             * from a stored pair of 0 and 0.
             */
            private double LATITUDE;
            private int LOCATION_CODE;
            private double LONGITUDE;
            private String MOBILE;
            private String OPEN_INFO;
            private String OPEN_TIME;
            private double ORIGN_PRICE;
            private float PRICE_COUNT;
            private String PUBLISHER;
            private int PUB_TIME;
            private int READ_COUNT;
            private int REALBUIED_COUNT;
            private int REALREAD_COUNT;
            private int RELATE_SHOP_ID;
            private int RENT_PRICE;
            private int ROOT_ID;
            private int SHARE_COUNT;
            /**
             * The only long field in the record. getSHOW_TIME and setSHOW_TIME must stay long to
             * carry values above 2147483647.
             */
            private long SHOW_TIME;
            private String SMALLTEXT;
            private int START_TIME;
            private int STATUS;
            private int STORE_COUNT;
            private String TITLE;
            private int TOTAL_STORE;
            private int UPDATE_TIME;
            private String USER_NAME;
            private String WECHAT;
            /**
             * Kept separately from the single IMG_SRC string. Both can be set at once, and neither
             * is derived from the other.
             */
            private List<ImgListBean> imgList;

            public int getAGREE_COUNT() {
                return AGREE_COUNT;
            }

            public void setAGREE_COUNT(int AGREE_COUNT) {
                this.AGREE_COUNT = AGREE_COUNT;
            }

            public int getBONUS_PRICE() {
                return BONUS_PRICE;
            }

            public void setBONUS_PRICE(int BONUS_PRICE) {
                this.BONUS_PRICE = BONUS_PRICE;
            }

            public int getBONUS_TYPE() {
                return BONUS_TYPE;
            }

            public void setBONUS_TYPE(int BONUS_TYPE) {
                this.BONUS_TYPE = BONUS_TYPE;
            }

            public int getBUIED_COUNT() {
                return BUIED_COUNT;
            }

            public void setBUIED_COUNT(int BUIED_COUNT) {
                this.BUIED_COUNT = BUIED_COUNT;
            }

            public String getCATEGORY_DESC() {
                return CATEGORY_DESC;
            }

            public void setCATEGORY_DESC(String CATEGORY_DESC) {
                this.CATEGORY_DESC = CATEGORY_DESC;
            }

            public int getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public void setCATEGORY_ID(int CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public int getCATEGORY_ROOT_ID() {
                return CATEGORY_ROOT_ID;
            }

            public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
                this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
            }

            public float getCREDIT_COUNT() {
                return CREDIT_COUNT;
            }

            public void setCREDIT_COUNT(float CREDIT_COUNT) {
                this.CREDIT_COUNT = CREDIT_COUNT;
            }

            public int getEND_TIME() {
                return END_TIME;
            }

            public void setEND_TIME(int END_TIME) {
                this.END_TIME = END_TIME;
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

            public int getISADULT() {
                return ISADULT;
            }

            public void setISADULT(int ISADULT) {
                this.ISADULT = ISADULT;
            }

            public int getIS_HADE() {
                return IS_HADE;
            }

            public void setIS_HADE(int IS_HADE) {
                this.IS_HADE = IS_HADE;
            }

            public int getLOCATION_CODE() {
                return LOCATION_CODE;
            }

            public void setLOCATION_CODE(int LOCATION_CODE) {
                this.LOCATION_CODE = LOCATION_CODE;
            }

            public double getORIGN_PRICE() {
                return ORIGN_PRICE;
            }

            public void setORIGN_PRICE(double ORIGN_PRICE) {
                this.ORIGN_PRICE = ORIGN_PRICE;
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

            public int getREALBUIED_COUNT() {
                return REALBUIED_COUNT;
            }

            public void setREALBUIED_COUNT(int REALBUIED_COUNT) {
                this.REALBUIED_COUNT = REALBUIED_COUNT;
            }

            public int getREALREAD_COUNT() {
                return REALREAD_COUNT;
            }

            public void setREALREAD_COUNT(int REALREAD_COUNT) {
                this.REALREAD_COUNT = REALREAD_COUNT;
            }

            public int getRELATE_SHOP_ID() {
                return RELATE_SHOP_ID;
            }

            public void setRELATE_SHOP_ID(int RELATE_SHOP_ID) {
                this.RELATE_SHOP_ID = RELATE_SHOP_ID;
            }

            public int getROOT_ID() {
                return ROOT_ID;
            }

            public void setROOT_ID(int ROOT_ID) {
                this.ROOT_ID = ROOT_ID;
            }

            public int getSHARE_COUNT() {
                return SHARE_COUNT;
            }

            public void setSHARE_COUNT(int SHARE_COUNT) {
                this.SHARE_COUNT = SHARE_COUNT;
            }

            public long getSHOW_TIME() {
                return SHOW_TIME;
            }

            public void setSHOW_TIME(long SHOW_TIME) {
                this.SHOW_TIME = SHOW_TIME;
            }

            public String getSMALLTEXT() {
                return SMALLTEXT;
            }

            public void setSMALLTEXT(String SMALLTEXT) {
                this.SMALLTEXT = SMALLTEXT;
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

            public int getTOTAL_STORE() {
                return TOTAL_STORE;
            }

            public void setTOTAL_STORE(int TOTAL_STORE) {
                this.TOTAL_STORE = TOTAL_STORE;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
            }

            public String getEXTSTR1() {
                return EXTSTR1;
            }

            public void setEXTSTR1(String EXTSTR1) {
                this.EXTSTR1 = EXTSTR1;
            }

            public String getEXTSTR2() {
                return EXTSTR2;
            }

            public void setEXTSTR2(String EXTSTR2) {
                this.EXTSTR2 = EXTSTR2;
            }

            /**
             * An int rather than a boolean, so any value, not only 0 or 1, is stored and returned
             * unchanged.
             */
            public int getIS_BONUS() {
                return IS_BONUS;
            }

            public void setIS_BONUS(int IS_BONUS) {
                this.IS_BONUS = IS_BONUS;
            }

            public double getLATITUDE() {
                return LATITUDE;
            }

            public void setLATITUDE(double LATITUDE) {
                this.LATITUDE = LATITUDE;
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

            public String getOPEN_TIME() {
                return OPEN_TIME;
            }

            public void setOPEN_TIME(String OPEN_TIME) {
                this.OPEN_TIME = OPEN_TIME;
            }

            public float getPRICE_COUNT() {
                return PRICE_COUNT;
            }

            public void setPRICE_COUNT(float PRICE_COUNT) {
                this.PRICE_COUNT = PRICE_COUNT;
            }

            public int getRENT_PRICE() {
                return RENT_PRICE;
            }

            public void setRENT_PRICE(int RENT_PRICE) {
                this.RENT_PRICE = RENT_PRICE;
            }

            public int getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(int UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }

            public String getWECHAT() {
                return WECHAT;
            }

            public void setWECHAT(String WECHAT) {
                this.WECHAT = WECHAT;
            }

            public String getOPEN_INFO() {
                return OPEN_INFO;
            }

            public void setOPEN_INFO(String OPEN_INFO) {
                this.OPEN_INFO = OPEN_INFO;
            }

            /**
             * Returns the stored list itself, not a copy, so sorting or removing through it
             * changes this record.
             */
            public List<ImgListBean> getImgList() {
                return imgList;
            }

            /**
             * Null is accepted and simply stored, so getImgList can return null again after a list
             * was set.
             */
            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            /**
             * One image of a record; its three fields match the inner objects of the imgList
             * sample.
             */
            public static class ImgListBean implements Serializable {
                /**
                 * ID : 0
                 * IMG_SRC :
                 * SORT_ID : 0
                 */

                private int ID;
                private String IMG_SRC;
                /**
                 * Nothing here orders the list by SORT_ID. The list keeps the order it had when
                 * set, so the caller has to do any sorting.
                 */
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

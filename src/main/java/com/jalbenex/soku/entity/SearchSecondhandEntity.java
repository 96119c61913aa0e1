/*
 * Models a result nested in three layers. The outer object holds an int status, an int info and a
 * DataBeanX; DataBeanX holds a List of DataBean; and each DataBean is one flat item record. An
 * item is reached by getData().getData().get(i), and each layer is null if its setter never ran,
 * so callers should check each step. None of these classes implements Serializable or overrides
 * toString, so printing one shows only the class name and hash. Several DataBean fields are typed
 * Object or List<?>, so their contents must be checked and cast before use.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class SearchSecondhandEntity {

    /**
     * This stays null until setData runs. The item list sits one level deeper, inside this object.
     */
    private DataBeanX data;
    /**
     * info and status are plain ints that read 0 until set, so an unset value cannot be told from
     * a real 0.
     */
    private int info;
    private int status;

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
     * Because it is static, a DataBeanX can be created on its own, without an enclosing
     * SearchSecondhandEntity. Its only job is to hold the item list.
     */
    public static class DataBeanX {
        /**
         * getData returns this list itself, so any change made through it is seen by every holder
         * of this DataBeanX.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static nested class for a single item. Its accessors copy values in and out without
         * checks, so an item holds only what its setters were given.
         */
        public static class DataBean {

            /**
             * ABOUT_BONUS and ABOUT_COUPON are typed Object, so callers must test the runtime type
             * with instanceof before casting. A wrong cast throws ClassCastException.
             */
            private Object ABOUT_BONUS;
            private Object ABOUT_COUPON;
            private String ADDRESS;
            private int AGREE_COUNT;
            private String CATEGORY_DESC;
            private int CATEGORY_ID;
            private String CATEGORY_NAME;
            private int CATEGORY_ROOT_ID;
            /**
             * EXTSTR1 to EXTSTR4 are also typed Object, and their getters and setters pass values
             * through unchanged.
             */
            private Object EXTSTR1;
            private Object EXTSTR2;
            private Object EXTSTR3;
            private Object EXTSTR4;
            private String GROUP_NAME;
            private int ID;
            private String IMG_SRC;
            private int IS_BONUS;
            /**
             * LATITUDE and LONGITUDE are Object here but String in RentListEntity and
             * SecondhandDetailDataItemEntity, so code shared across these beans cannot read them
             * the same way.
             */
            private Object LATITUDE;
            private int LOCATION_CODE;
            private Object LONGITUDE;
            private String MOBILE;
            /**
             * PRICE is an int here, but SecondhandDetailDataItemEntity keeps PRICE as a String and
             * RentListEntity keeps RENT_PRICE as a String. Copying between them needs a
             * conversion: Integer.parseInt("12") gives 12, while "12.5" throws
             * NumberFormatException.
             */
            private int PRICE;
            /**
             * PUBLISHER is a String here but an int in RentListEntity and
             * SecondhandDetailDataItemEntity.
             */
            private String PUBLISHER;
            /**
             * PUB_TIME, SHOW_TIME and UPDATE_TIME are int here, while RentListEntity holds its
             * time fields as long. Storing a long into them needs an explicit cast, which keeps
             * only the low 32 bits.
             */
            private int PUB_TIME;
            private int READ_COUNT;
            /**
             * REALREAD_COUNT and READ_COUNT are stored and returned separately, and nothing in
             * this class links the two.
             */
            private int REALREAD_COUNT;
            private int ROOTID;
            private int SHARE_COUNT;
            private int SHOW_TIME;
            private int STATUS;
            private int STORE_COUNT;
            private String TITLE;
            private int TRADE_TYPE;
            private int UPDATE_TIME;
            private String USER_NAME;
            private String WECHAT;
            /**
             * The element type is unknown, so items read from this list come back as Object, and
             * only null can be added through this reference.
             */
            private List<?> imgList;

            /**
             * The accessors below do not follow field order; each one just reads or writes its own
             * field.
             */
            public String getCATEGORY_NAME() {
                return CATEGORY_NAME;
            }

            public void setCATEGORY_NAME(String CATEGORY_NAME) {
                this.CATEGORY_NAME = CATEGORY_NAME;
            }

            public int getLOCATION_CODE() {
                return LOCATION_CODE;
            }

            public void setLOCATION_CODE(int LOCATION_CODE) {
                this.LOCATION_CODE = LOCATION_CODE;
            }

            public int getPRICE() {
                return PRICE;
            }

            public void setPRICE(int PRICE) {
                this.PRICE = PRICE;
            }

            public int getSTORE_COUNT() {
                return STORE_COUNT;
            }

            public void setSTORE_COUNT(int STORE_COUNT) {
                this.STORE_COUNT = STORE_COUNT;
            }

            public int getIS_BONUS() {
                return IS_BONUS;
            }

            public void setIS_BONUS(int IS_BONUS) {
                this.IS_BONUS = IS_BONUS;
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

            public Object getEXTSTR1() {
                return EXTSTR1;
            }

            public void setEXTSTR1(Object EXTSTR1) {
                this.EXTSTR1 = EXTSTR1;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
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

            public int getROOTID() {
                return ROOTID;
            }

            public void setROOTID(int ROOTID) {
                this.ROOTID = ROOTID;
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

            public int getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public void setCATEGORY_ID(int CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public Object getABOUT_COUPON() {
                return ABOUT_COUPON;
            }

            public void setABOUT_COUPON(Object ABOUT_COUPON) {
                this.ABOUT_COUPON = ABOUT_COUPON;
            }

            public String getWECHAT() {
                return WECHAT;
            }

            public void setWECHAT(String WECHAT) {
                this.WECHAT = WECHAT;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public void setADDRESS(String ADDRESS) {
                this.ADDRESS = ADDRESS;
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

            public String getCATEGORY_DESC() {
                return CATEGORY_DESC;
            }

            public void setCATEGORY_DESC(String CATEGORY_DESC) {
                this.CATEGORY_DESC = CATEGORY_DESC;
            }

            public int getPUB_TIME() {
                return PUB_TIME;
            }

            public void setPUB_TIME(int PUB_TIME) {
                this.PUB_TIME = PUB_TIME;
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

            public int getCATEGORY_ROOT_ID() {
                return CATEGORY_ROOT_ID;
            }

            public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
                this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
            }

            public int getAGREE_COUNT() {
                return AGREE_COUNT;
            }

            public void setAGREE_COUNT(int AGREE_COUNT) {
                this.AGREE_COUNT = AGREE_COUNT;
            }

            public Object getABOUT_BONUS() {
                return ABOUT_BONUS;
            }

            public void setABOUT_BONUS(Object ABOUT_BONUS) {
                this.ABOUT_BONUS = ABOUT_BONUS;
            }

            public Object getLONGITUDE() {
                return LONGITUDE;
            }

            public void setLONGITUDE(Object LONGITUDE) {
                this.LONGITUDE = LONGITUDE;
            }

            public int getTRADE_TYPE() {
                return TRADE_TYPE;
            }

            public void setTRADE_TYPE(int TRADE_TYPE) {
                this.TRADE_TYPE = TRADE_TYPE;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }

            /**
             * Returns the stored list as is. Its runtime element type is whatever list the setter
             * was given.
             */
            public List<?> getImgList() {
                return imgList;
            }

            /**
             * Accepts a list of any element type, since List<?> matches both a List<String> and a
             * List<ImageListEntity>.
             */
            public void setImgList(List<?> imgList) {
                this.imgList = imgList;
            }
        }
    }
}

/*
 * Models a list response as three nested layers: the outer object carries int info and status
 * values next to a DataBeanX, and DataBeanX holds only a list of DataBean records. Each DataBean
 * is a flat holder of many independent values (ints, Strings, doubles and one float). Its getters
 * and setters store and return exactly what they are given, with no checks or conversions. The one
 * derived value is getStrImgList, which walks the record's imgList and collects one image path per
 * entry into a new list. No state is shared between records, and the setters can be called in any
 * order.
 */
package com.jalbenex.soku.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top layer. A freshly built instance has data null and info and status at 0, so code that reads
 * getData().getData() must check both levels for null.
 */
public class ListFocusLife0Entity {
    private DataBeanX data;
    /**
     * info and status are plain ints; this class gives no meaning to any value and does not check
     * them.
     */
    private int info;
    private int status;

    /**
     * Returns null until setData has been called.
     */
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
     * Middle layer holding only the record list. It is a static nested class, so it can be created
     * without an enclosing ListFocusLife0Entity, unlike the inner classes in
     * ListFriendsRequestEntity.
     */
    public static class DataBeanX {
        /**
         * Null until set. The reference is stored and returned as is, so changes made to the list
         * returned by getData show up in this object.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record. Some values share a name but not a type with the other entity classes:
         * CATEGORY_ID is a String here but an int in ListFriendsEntity and ListJobEntity, and
         * DEGREE is an int here but a String in ListFriendsEntity.
         */
        public static class DataBean {
            private int SHARE_ID;
            private int ID;
            private int LOCATION_CODE;
            private String EXTSTR2;
            private String EXTSTR1;
            private int CATEGORY_ROOT_ID;
            /**
             * PRICE_COUNT and CREDIT_COUNT are doubles while PRICE below is a float, so a value
             * moved from one of these into PRICE can lose precision.
             */
            private double PRICE_COUNT;
            private String CATEGORY_ID;
            private int REALREAD_COUNT;
            private int ROOT_ID;
            private String NAME;
            /**
             * ROOTID and ROOT_ID are two separate fields with separate accessors; setting one
             * leaves the other at 0.
             */
            private int ROOTID;
            private String ADDRESS;
            private int STATUS;
            private int TRADE_TYPE;
            private int STORE_COUNT;
            /**
             * A float keeps about seven significant digits, so setPRICE(12345678.9f) stores
             * 12345679.0.
             */
            private float PRICE;
            private String MOBILE;
            /**
             * ANONYMOUS, IS_BONUS and IS_TOP are ints rather than booleans, so their setters
             * accept any int value.
             */
            private int ANONYMOUS;
            private int IS_BONUS;
            private int COMMENT_COUNT;
            private int AGREE_COUNT;
            private double CREDIT_COUNT;
            /**
             * LONGITUDE and LATITUDE are kept as text. This class does no numeric parsing, so any
             * string, including null, is accepted.
             */
            private String LONGITUDE;
            private String USER_NAME;
            private int IS_TOP;
            private String TITLE;
            private int READ_COUNT;
            /**
             * END_TIME, UPDATE_TIME, PUB_TIME, START_TIME and SHOW_TIME are ints here.
             * ListFriendsEntity and ListJobEntity hold SHOW_TIME and UPDATE_TIME as long, and an
             * int cannot hold a value above 2147483647.
             */
            private int END_TIME;
            private int PUBLISHER;
            private int SERVICE_TYPE;
            /**
             * RENT_PRICE is an int, so unlike PRICE it holds no fraction.
             */
            private int RENT_PRICE;
            /**
             * OPEN_TIME and BUY_TIME are Strings, unlike the int time fields, so they are stored
             * without any format check.
             */
            private String OPEN_TIME;
            private String GAS_VOLUME;
            private int UPDATE_TIME;
            private int PUB_TIME;
            private String CONTEXT;
            private String BUY_TIME;
            private String WECHAT;
            private String CAR_TYPE;
            private int SHARE_COUNT;
            private int START_TIME;
            private String SMALLTEXT;
            private int GEAR_BOX;
            private String LATITUDE;
            private String ABOUT_COUPON;
            private int SHOW_TIME;
            private int MILES;
            private String ABOUT_BONUS;
            /**
             * A single path held directly on the record, separate from the per-entry paths that
             * getStrImgList gathers from imgList.
             */
            private String IMG_SRC;
            private int RENT_TYPE;
            /**
             * imgList may stay null; getStrImgList then returns an empty list.
             */
            private List<ImageListEntity> imgList;

            public int getSHARE_ID() {
                return SHARE_ID;
            }

            public void setSHARE_ID(int SHARE_ID) {
                this.SHARE_ID = SHARE_ID;
            }

            public String getABOUT_BONUS() {
                return ABOUT_BONUS;
            }

            public void setABOUT_BONUS(String ABOUT_BONUS) {
                this.ABOUT_BONUS = ABOUT_BONUS;
            }

            public String getABOUT_COUPON() {
                return ABOUT_COUPON;
            }

            public void setABOUT_COUPON(String ABOUT_COUPON) {
                this.ABOUT_COUPON = ABOUT_COUPON;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public void setUSER_NAME(String USER_NAME) {
                this.USER_NAME = USER_NAME;
            }

            /**
             * Image paths of all entries in imgList.
             */
            public List<String> getStrImgList() {
                // A new list is built on every call, so callers may change the result without
                // touching imgList.
                List<String> strings = new ArrayList<String>();
                // A null imgList yields an empty result; an empty list gives an empty list.
                if (imgList == null) {
                    return strings;
                }
                // Entries are read in list order and duplicates are kept, so two entries whose
                // path is "a.jpg" give ["a.jpg", "a.jpg"]. An entry whose path is null adds a null
                // string. A null entry in imgList makes the getIMG_SRC call throw
                // NullPointerException.
                for (ImageListEntity entity : imgList) {
                    strings.add(entity.getIMG_SRC());
                }
                return strings;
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

            public String getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public void setCATEGORY_ID(String CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
            }

            public int getCATEGORY_ROOT_ID() {
                return CATEGORY_ROOT_ID;
            }

            public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
                this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
            }

            /**
             * Returns the int exactly as stored; no date conversion happens here.
             */
            public int getEND_TIME() {
                return END_TIME;
            }

            public void setEND_TIME(int END_TIME) {
                this.END_TIME = END_TIME;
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
             * GROUP_DESC and the other fields used from here down to getWORK_TIME are declared
             * further down the class. Java lets a method use a field declared later, so the
             * position of that block has no effect.
             */
            public String getGROUP_DESC() {
                return GROUP_DESC;
            }

            public void setGROUP_DESC(String GROUP_DESC) {
                this.GROUP_DESC = GROUP_DESC;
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

            public int getPUBLISHER() {
                return PUBLISHER;
            }

            public void setPUBLISHER(int PUBLISHER) {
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

            /**
             * Reads ROOTID, not ROOT_ID; the two are never kept in step.
             */
            public int getROOTID() {
                return ROOTID;
            }

            public void setROOTID(int ROOTID) {
                this.ROOTID = ROOTID;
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

            public int getSHOW_TIME() {
                return SHOW_TIME;
            }

            public void setSHOW_TIME(int SHOW_TIME) {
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

            /**
             * This record-level STATUS is separate from the outer ListFocusLife0Entity status;
             * setting one does not change the other.
             */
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

            public double getCREDIT_COUNT() {
                return CREDIT_COUNT;
            }

            public void setCREDIT_COUNT(double CREDIT_COUNT) {
                this.CREDIT_COUNT = CREDIT_COUNT;
            }

            public int getIS_TOP() {
                return IS_TOP;
            }

            public void setIS_TOP(int IS_TOP) {
                this.IS_TOP = IS_TOP;
            }

            public String getOPEN_TIME() {
                return OPEN_TIME;
            }

            public void setOPEN_TIME(String OPEN_TIME) {
                this.OPEN_TIME = OPEN_TIME;
            }

            public double getPRICE_COUNT() {
                return PRICE_COUNT;
            }

            public void setPRICE_COUNT(double PRICE_COUNT) {
                this.PRICE_COUNT = PRICE_COUNT;
            }

            public int getREALREAD_COUNT() {
                return REALREAD_COUNT;
            }

            public void setREALREAD_COUNT(int REALREAD_COUNT) {
                this.REALREAD_COUNT = REALREAD_COUNT;
            }

            public int getANONYMOUS() {
                return ANONYMOUS;
            }

            public void setANONYMOUS(int ANONYMOUS) {
                this.ANONYMOUS = ANONYMOUS;
            }

            public int getCOMMENT_COUNT() {
                return COMMENT_COUNT;
            }

            public void setCOMMENT_COUNT(int COMMENT_COUNT) {
                this.COMMENT_COUNT = COMMENT_COUNT;
            }

            public String getCONTEXT() {
                return CONTEXT;
            }

            public void setCONTEXT(String CONTEXT) {
                this.CONTEXT = CONTEXT;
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

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public int getSERVICE_TYPE() {
                return SERVICE_TYPE;
            }

            public void setSERVICE_TYPE(int SERVICE_TYPE) {
                this.SERVICE_TYPE = SERVICE_TYPE;
            }

            public float getPRICE() {
                return PRICE;
            }

            public void setPRICE(float PRICE) {
                this.PRICE = PRICE;
            }

            public int getTRADE_TYPE() {
                return TRADE_TYPE;
            }

            public void setTRADE_TYPE(int TRADE_TYPE) {
                this.TRADE_TYPE = TRADE_TYPE;
            }

            public String getBUY_TIME() {
                return BUY_TIME;
            }

            public void setBUY_TIME(String BUY_TIME) {
                this.BUY_TIME = BUY_TIME;
            }

            public String getCAR_TYPE() {
                return CAR_TYPE;
            }

            public void setCAR_TYPE(String CAR_TYPE) {
                this.CAR_TYPE = CAR_TYPE;
            }

            public String getGAS_VOLUME() {
                return GAS_VOLUME;
            }

            public void setGAS_VOLUME(String GAS_VOLUME) {
                this.GAS_VOLUME = GAS_VOLUME;
            }

            public int getGEAR_BOX() {
                return GEAR_BOX;
            }

            public void setGEAR_BOX(int GEAR_BOX) {
                this.GEAR_BOX = GEAR_BOX;
            }

            public int getMILES() {
                return MILES;
            }

            public void setMILES(int MILES) {
                this.MILES = MILES;
            }

            public String getCOMPANY_NAME() {
                return COMPANY_NAME;
            }

            public void setCOMPANY_NAME(String COMPANY_NAME) {
                this.COMPANY_NAME = COMPANY_NAME;
            }

            public String getEMAIL() {
                return EMAIL;
            }

            public void setEMAIL(String EMAIL) {
                this.EMAIL = EMAIL;
            }

            public int getJOB_TYPE() {
                return JOB_TYPE;
            }

            public void setJOB_TYPE(int JOB_TYPE) {
                this.JOB_TYPE = JOB_TYPE;
            }

            public int getSALARY() {
                return SALARY;
            }

            public void setSALARY(int SALARY) {
                this.SALARY = SALARY;
            }

            /**
             * SALARY_DESC is stored as an int, not text, even though GROUP_DESC is a String.
             */
            public int getSALARY_DESC() {
                return SALARY_DESC;
            }

            public void setSALARY_DESC(int SALARY_DESC) {
                this.SALARY_DESC = SALARY_DESC;
            }

            public int getDEGREE() {
                return DEGREE;
            }

            public void setDEGREE(int DEGREE) {
                this.DEGREE = DEGREE;
            }

            public String getMAJOR() {
                return MAJOR;
            }

            public void setMAJOR(String MAJOR) {
                this.MAJOR = MAJOR;
            }

            public int getSEX() {
                return SEX;
            }

            public void setSEX(int SEX) {
                this.SEX = SEX;
            }

            public String getWORK_TIME() {
                return WORK_TIME;
            }

            public void setWORK_TIME(String WORK_TIME) {
                this.WORK_TIME = WORK_TIME;
            }

            /**
             * Declared after their accessors. Like every other field, they start as null or 0
             * until a setter fills them.
             */
            private String COMPANY_NAME;
            private String EMAIL;
            private int JOB_TYPE;
            private int SALARY;
            private int SALARY_DESC;
            private String GROUP_DESC;
            private String GROUP_NAME;
            private String MAJOR;
            private int SEX;
            private String WORK_TIME;
            private int DEGREE;

            public int getRENT_TYPE() {
                return RENT_TYPE;
            }

            public void setRENT_TYPE(int RENT_TYPE) {
                this.RENT_TYPE = RENT_TYPE;
            }

            public int getRENT_PRICE() {
                return RENT_PRICE;
            }

            public void setRENT_PRICE(int RENT_PRICE) {
                this.RENT_PRICE = RENT_PRICE;
            }

            /**
             * Returns the stored reference itself, so adding to or clearing the returned list
             * changes what getStrImgList produces next.
             */
            public List<ImageListEntity> getImgList() {
                return imgList;
            }

            /**
             * Stores the given list without copying, so later changes the caller makes to that
             * list are seen here.
             */
            public void setImgList(List<ImageListEntity> imgList) {
                this.imgList = imgList;
            }
        }
    }
}

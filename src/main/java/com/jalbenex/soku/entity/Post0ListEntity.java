/*
 * Models a nested response of three plain beans: the outer object holds an info code, a status
 * code and a DataBean. The DataBean holds a list named publish, and each PublishBean element in it
 * carries one entry's flat fields plus a list of ImageListEntity images. Data is reached only
 * downward, from getData to getPublish to each element, and no class here reads or checks
 * another's values. PublishBean holds the only logic: getStrImgList turns its image list into a
 * fresh list of image-source strings. Every field starts at its Java default, 0 for numbers and
 * null for strings and lists, until a setter runs.
 */
package com.jalbenex.soku.entity;

import java.util.ArrayList;
import java.util.List;

public class Post0ListEntity {

    /**
     * Null until setData runs, so a caller chaining getData().getPublish() must check both levels
     * first.
     */
    private DataBean data;
    /**
     * info and status are both ints whose meaning is not fixed here; an unset one reads 0, the
     * same as a received 0.
     */
    private int info;
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference, so the previous one and its publish list are no
     * longer reachable from this object.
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
     * Static, so it can be created on its own with new Post0ListEntity.DataBean(), without an
     * enclosing Post0ListEntity instance.
     */
    public static class DataBean {
        /**
         * The list of entries, held and returned by reference, so a caller that modifies the
         * returned list changes this bean's state; it stays null rather than empty when never set.
         */
        private List<PublishBean> publish;

        public List<PublishBean> getPublish() {
            return publish;
        }

        public void setPublish(List<PublishBean> publish) {
            this.publish = publish;
        }

        /**
         * Static like its holder, so an element can be built without any DataBean. None of its
         * fields is required or checked; any subset may be set while the rest keep 0 or null.
         */
        public static class PublishBean {

            private int STATUS;
            private String CONTEXT;
            private String IMG_SRC;
            private int COMMENT_COUNT;
            private int AGREE_COUNT;
            private String USER_NAME;
            /**
             * UPDATE_TIME, PUB_TIME and SHOW_TIME are int here, not long as in OrderListEntity, so
             * they hold values only up to 2147483647.
             */
            private int UPDATE_TIME;
            private int CATEGORY_ID;
            private int SHARE_COUNT;
            private int LOCATION_CODE;
            private int READ_COUNT;
            private String PUBLISHER;
            /**
             * ANONYMOUS and IS_BONUS are ints rather than booleans, so any integer is stored as
             * given; nothing here limits them to two values.
             */
            private int ANONYMOUS;
            private int REALREAD_COUNT;
            private int ID;
            private int PUB_TIME;

            private int SERVICE_TYPE;
            private String TITLE;
            /**
             * PRICE is a float with about seven significant digits, so a value such as 19.99 is
             * stored as the nearest float and prints with extra digits once widened to double;
             * RENT_PRICE and SALARY below are whole ints instead.
             */
            private float PRICE;
            private int ROOT_ID;
            private int SALARY;
            private int SEX;
            private int MILES;
            /**
             * MOBILE and WECHAT are plain strings with no format checks; whatever was set is
             * returned unchanged.
             */
            private String MOBILE;
            private int GEAR_BOX;
            private int TRADE_TYPE;
            private int RENT_TYPE;
            private int SALARY_DESC;
            private String ADDRESS;
            private int IS_BONUS;
            private int SHOW_TIME;
            private String GAS_VOLUME;
            private String CAR_TYPE;
            private String GROUP_NAME;
            private String WECHAT;
            private int RENT_PRICE;
            private int JOB_TYPE;
            private String COMPANY_NAME;
            /**
             * BUY_TIME and WORK_TIME are strings, unlike the int time fields above, so no numeric
             * comparison or range applies to them.
             */
            private String BUY_TIME;
            private String EMAIL;
            private int DEGREE;
            private String MAJOR;
            private String GROUP_DESC;
            private String WORK_TIME;
            private int STORE_COUNT;

            /**
             * Raw image entries; getStrImgList reads this same list, so it must be set, with no
             * null elements, before that method is called.
             */
            private List<ImageListEntity> imgList;

            public List<ImageListEntity> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImageListEntity> imgList) {
                this.imgList = imgList;
            }


            /**
             * Builds a new ArrayList by walking imgList in order and adding each element's
             * getIMG_SRC() value, keeping duplicates and null sources. For example, three images
             * yield a three-string list in the same order, and an empty imgList yields an empty
             * list. A null imgList makes the for-each loop throw NullPointerException, as does a
             * null element. Changing the result doesn't touch imgList.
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

            public int getAGREE_COUNT() {
                return AGREE_COUNT;
            }

            public void setAGREE_COUNT(int AGREE_COUNT) {
                this.AGREE_COUNT = AGREE_COUNT;
            }

            public int getCATEGORY_ID() {
                return CATEGORY_ID;
            }

            public void setCATEGORY_ID(int CATEGORY_ID) {
                this.CATEGORY_ID = CATEGORY_ID;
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

            /**
             * IMG_SRC is a separate single value, not derived from imgList; getStrImgList never
             * reads it.
             */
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

            public int getJOB_TYPE() {
                return JOB_TYPE;
            }

            public void setJOB_TYPE(int JOB_TYPE) {
                this.JOB_TYPE = JOB_TYPE;
            }

            public int getLOCATION_CODE() {
                return LOCATION_CODE;
            }

            public void setLOCATION_CODE(int LOCATION_CODE) {
                this.LOCATION_CODE = LOCATION_CODE;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public void setMOBILE(String MOBILE) {
                this.MOBILE = MOBILE;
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

            public int getROOT_ID() {
                return ROOT_ID;
            }

            public void setROOT_ID(int ROOT_ID) {
                this.ROOT_ID = ROOT_ID;
            }

            public int getSALARY() {
                return SALARY;
            }

            public void setSALARY(int SALARY) {
                this.SALARY = SALARY;
            }

            public int getSALARY_DESC() {
                return SALARY_DESC;
            }

            public void setSALARY_DESC(int SALARY_DESC) {
                this.SALARY_DESC = SALARY_DESC;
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

            public int getRENT_PRICE() {
                return RENT_PRICE;
            }

            public void setRENT_PRICE(int RENT_PRICE) {
                this.RENT_PRICE = RENT_PRICE;
            }

            public String getWECHAT() {
                return WECHAT;
            }

            public void setWECHAT(String WECHAT) {
                this.WECHAT = WECHAT;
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

            /**
             * getNAME and setNAME use the NAME field declared at the bottom of this class; Java
             * allows a field to be declared after the methods that use it.
             */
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

            public int getRENT_TYPE() {
                return RENT_TYPE;
            }

            public void setRENT_TYPE(int RENT_TYPE) {
                this.RENT_TYPE = RENT_TYPE;
            }

            /**
             * Declared after its accessors but initialised like the other fields, to null, before
             * any method can run.
             */
            private String NAME;

        }
    }

}

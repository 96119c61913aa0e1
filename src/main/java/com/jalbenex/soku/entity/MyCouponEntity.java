/*
 * Holds a response made of a status code, an info code and a data object whose mygift list carries
 * one MygiftBean per record. Callers read the outer object, then getData().getMygift(), then each
 * bean's getters. Every level is a plain mutable holder with no checks, so data or mygift may be
 * null until set. Int fields start at 0 and String fields at null.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class MyCouponEntity {

    /**
     * Null until setData is called, and getData returns it as it is, so callers must check it
     * before reaching the list.
     */
    private DataBean data;
    private int status;
    private int info;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {
        /**
         * The getter hands back this same list object, not a copy, so adding or removing through
         * it changes the bean's contents; it stays null until setMygift is called.
         */
        private List<MygiftBean> mygift;

        public List<MygiftBean> getMygift() {
            return mygift;
        }

        public void setMygift(List<MygiftBean> mygift) {
            this.mygift = mygift;
        }

        /**
         * Each field has one getter and one setter that store or return the value unchanged.
         * Nothing here ties counts such as TOTAL_NUM and USED_NUM together, so any check between
         * them is up to the caller.
         */
        public static class MygiftBean {

            private int ID;
            private String PRESENT_CODE;
            private int REQUIRED;
            private int STATUS;
            private String TITLE;
            private int TOTAL_NUM;
            private int SINGLE;
            private String IMG_SRC;
            /**
             * Stored as an int, like REQUIRED and HAS_TAKE, so an unset value reads as 0 rather
             * than null and cannot be told apart from a real 0.
             */
            private int EXCHANGE_TIME;
            private int HAS_TAKE;
            private String PRESENT_DETAILS;
            private int USED_NUM;
            private String RECEIVE_ROLE;

            public String getPRESENT_CODE() {
                return PRESENT_CODE;
            }

            public void setPRESENT_CODE(String PRESENT_CODE) {
                this.PRESENT_CODE = PRESENT_CODE;
            }

            public int getHAS_TAKE() {
                return HAS_TAKE;
            }

            public void setHAS_TAKE(int HAS_TAKE) {
                this.HAS_TAKE = HAS_TAKE;
            }

            public int getUSED_NUM() {
                return USED_NUM;
            }

            public void setUSED_NUM(int USED_NUM) {
                this.USED_NUM = USED_NUM;
            }

            public String getRECEIVE_ROLE() {
                return RECEIVE_ROLE;
            }

            public void setRECEIVE_ROLE(String RECEIVE_ROLE) {
                this.RECEIVE_ROLE = RECEIVE_ROLE;
            }

            public String getIMG_SRC() {
                return IMG_SRC;
            }

            public void setIMG_SRC(String IMG_SRC) {
                this.IMG_SRC = IMG_SRC;
            }

            public int getSINGLE() {
                return SINGLE;
            }

            public void setSINGLE(int SINGLE) {
                this.SINGLE = SINGLE;
            }

            public int getEXCHANGE_TIME() {
                return EXCHANGE_TIME;
            }

            public void setEXCHANGE_TIME(int EXCHANGE_TIME) {
                this.EXCHANGE_TIME = EXCHANGE_TIME;
            }

            public int getREQUIRED() {
                return REQUIRED;
            }

            public void setREQUIRED(int REQUIRED) {
                this.REQUIRED = REQUIRED;
            }

            public String getPRESENT_DETAILS() {
                return PRESENT_DETAILS;
            }

            public void setPRESENT_DETAILS(String PRESENT_DETAILS) {
                this.PRESENT_DETAILS = PRESENT_DETAILS;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public int getTOTAL_NUM() {
                return TOTAL_NUM;
            }

            public void setTOTAL_NUM(int TOTAL_NUM) {
                this.TOTAL_NUM = TOTAL_NUM;
            }

            public String getTITLE() {
                return TITLE;
            }

            public void setTITLE(String TITLE) {
                this.TITLE = TITLE;
            }
        }
    }
}

/*
 * Holds a coupon detail result as three levels: a top object with status and info codes, a
 * DataBean, and that bean's list of GiftBean records. Each level is a plain holder whose accessors
 * store and return values unchanged, with ints 0 and references null until set. Unlike the comment
 * and chat holders, none of these classes implements Serializable or overrides toString, so
 * printing one gives the default class name and hash.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class CouponDetailEntity {

    private DataBean data;
    private int status;
    /**
     * info is an int here, not text, so only numeric values fit.
     */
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

    /**
     * Static nested class, so it can be created without a CouponDetailEntity instance. It holds
     * only the gift list.
     */
    public static class DataBean {
        private List<GiftBean> gift;

        public List<GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<GiftBean> gift) {
            this.gift = gift;
        }

        /**
         * Has the same ten fields as CouponListEntity.DataBean.GiftListBean, but the two are
         * separate types, so a field added to one is not picked up by the other.
         */
        public static class GiftBean {

            private String RECEIVE_ROLE;
            private String IMG_SRC;
            private int SINGLE;
            private int REQUIRED;
            private String PRESENT_DETAILS;
            private int ID;
            private int STATUS;
            private int TOTAL_NUM;
            private String TITLE;
            /**
             * USED_NUM and TOTAL_NUM are stored independently, and nothing here keeps USED_NUM at
             * or below TOTAL_NUM.
             */
            private int USED_NUM;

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

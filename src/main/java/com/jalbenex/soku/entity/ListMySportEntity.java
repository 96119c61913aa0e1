/*
 * Models a grouped result: integer status and info values plus a DataBean that keeps five separate
 * lists of AllBean records, named all, downpay, expired, unused and used. Each AllBean is a flat
 * record of ids, counts, a price, a reservation code, time values and several loosely typed Object
 * fields. All members are plain getters and setters with no validation or derived values. Nothing
 * links the five lists, so a record placed in one list is not added to or removed from another
 * automatically.
 */
package com.jalbenex.soku.entity;

import java.util.List;

/**
 * Unlike the request wrappers in this package, this class is not Serializable, and its nested
 * types are static, so DataBean and AllBean can be created without an outer instance.
 */
public class ListMySportEntity {

    /**
     * Null until setData is called, so callers reading getData().getAll() must first handle a null
     * DataBean.
     */
    private DataBean data;
    private int info;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    /**
     * Static nested holder. Each of the five list fields starts as null, which is not the same as
     * an empty list, so callers must check for null before iterating.
     */
    public static class DataBean {
        private List<AllBean> all;
        private List<AllBean> downpay;
        private List<AllBean> expired;
        private List<AllBean> unused;
        private List<AllBean> used;

        /**
         * Returns the stored list itself, not a copy, so adding to the returned list changes what
         * later calls see.
         */
        public List<AllBean> getAll() {
            return all;
        }

        public void setAll(List<AllBean> all) {
            this.all = all;
        }

        public List<AllBean> getDownpay() {
            return downpay;
        }

        public void setDownpay(List<AllBean> downpay) {
            this.downpay = downpay;
        }

        public List<AllBean> getExpired() {
            return expired;
        }

        public void setExpired(List<AllBean> expired) {
            this.expired = expired;
        }

        public List<AllBean> getUnused() {
            return unused;
        }

        public void setUnused(List<AllBean> unused) {
            this.unused = unused;
        }

        public List<AllBean> getUsed() {
            return used;
        }

        public void setUsed(List<AllBean> used) {
            this.used = used;
        }

        /**
         * One record with upper-case fields. Primitives default to 0 and references to null until
         * a setter runs, so an unset COUNT reads as 0 rather than as missing.
         */
        public static class AllBean {

            /**
             * CATEGORY_ROOT_ID, CATEGORY_ITEM_ID and F_INFO_ID are stored as ints and are never
             * checked against each other here.
             */
            private int CATEGORY_ROOT_ID;
            private int CATEGORY_ITEM_ID;
            private int F_INFO_ID;
            /**
             * START_TIME is the only long field. CREATE_TIME, PAY_TIME, USED_TIME and UPDATE_TIME
             * are int, so those four cannot hold values above 2,147,483,647 while START_TIME can.
             */
            private long START_TIME;
            /**
             * IMG_SRC, RESERVATION_CODE and TITLE_MSG are the only String fields besides ORDER_ID,
             * and each setter stores the reference as passed, including null or empty strings.
             */
            private String IMG_SRC;
            private int ID;
            private int USER_ID;
            private int TYPE;
            /**
             * TRADE_NO and the other Object-typed fields accept any value. Their getters return
             * Object, so a caller needs an instanceof check or a cast, and a wrong cast fails at
             * runtime with ClassCastException.
             */
            private Object TRADE_NO;
            private Object ADDRESS_CODE;
            /**
             * COUNT and USED_COUNT are independent ints. Nothing here keeps USED_COUNT at or below
             * COUNT, so any such rule must be enforced by the code that sets them.
             */
            private int COUNT;
            private int USED_COUNT;
            private String RESERVATION_CODE;
            /**
             * ORDER_PRICE is a binary double, so decimal amounts such as 0.1 are stored
             * approximately, and sums of many prices can drift by small fractions.
             */
            private double ORDER_PRICE;
            private Object MERCHANT_REF;
            private int PAY_TIME;
            private Object TXN_ID;
            private Object TXN_DATA;
            private Object RET_DATA;
            private int CREATE_TIME;
            private int USED_TIME;
            private int UPDATE_TIME;
            /**
             * STATUS and TYPE are plain ints with no range checks in their setters.
             */
            private int STATUS;
            private Object TRACKING_NUMBER;
            private Object DELIVERY_ID;
            private Object EMAIL;
            private Object CONTEXT;
            private String TITLE_MSG;
            private Object SUBJECT;
            /**
             * ORDER_ID is a String while ID and USER_ID are int, so its getter can return null,
             * and values must be compared with equals rather than ==.
             */
            private String ORDER_ID;

            public long getSTART_TIME() {
                return START_TIME;
            }

            public void setSTART_TIME(long START_TIME) {
                this.START_TIME = START_TIME;
            }

            public String getIMG_SRC() {
                return IMG_SRC;
            }

            public void setIMG_SRC(String IMG_SRC) {
                this.IMG_SRC = IMG_SRC;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getCATEGORY_ROOT_ID() {
                return CATEGORY_ROOT_ID;
            }

            public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
                this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
            }

            public int getCATEGORY_ITEM_ID() {
                return CATEGORY_ITEM_ID;
            }

            public void setCATEGORY_ITEM_ID(int CATEGORY_ITEM_ID) {
                this.CATEGORY_ITEM_ID = CATEGORY_ITEM_ID;
            }

            public int getF_INFO_ID() {
                return F_INFO_ID;
            }

            public void setF_INFO_ID(int F_INFO_ID) {
                this.F_INFO_ID = F_INFO_ID;
            }

            public int getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(int USER_ID) {
                this.USER_ID = USER_ID;
            }


            public String getORDER_ID() {
                return ORDER_ID;
            }

            public void setORDER_ID(String ORDER_ID) {
                this.ORDER_ID = ORDER_ID;
            }

            public Object getTRADE_NO() {
                return TRADE_NO;
            }

            public void setTRADE_NO(Object TRADE_NO) {
                this.TRADE_NO = TRADE_NO;
            }

            public Object getADDRESS_CODE() {
                return ADDRESS_CODE;
            }

            public void setADDRESS_CODE(Object ADDRESS_CODE) {
                this.ADDRESS_CODE = ADDRESS_CODE;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }

            public int getUSED_COUNT() {
                return USED_COUNT;
            }

            public void setUSED_COUNT(int USED_COUNT) {
                this.USED_COUNT = USED_COUNT;
            }

            public String getTITLE_MSG() {
                return TITLE_MSG;
            }

            public void setTITLE_MSG(String TITLE_MSG) {
                this.TITLE_MSG = TITLE_MSG;
            }

            public String getRESERVATION_CODE() {
                return RESERVATION_CODE;
            }

            public void setRESERVATION_CODE(String RESERVATION_CODE) {
                this.RESERVATION_CODE = RESERVATION_CODE;
            }

            /**
             * Returns the stored double unchanged, with no rounding, so format it when showing it,
             * for example to two places.
             */
            public double getORDER_PRICE() {
                return ORDER_PRICE;
            }

            public void setORDER_PRICE(double ORDER_PRICE) {
                this.ORDER_PRICE = ORDER_PRICE;
            }


            public Object getMERCHANT_REF() {
                return MERCHANT_REF;
            }

            public void setMERCHANT_REF(Object MERCHANT_REF) {
                this.MERCHANT_REF = MERCHANT_REF;
            }

            public Object getTXN_ID() {
                return TXN_ID;
            }

            public void setTXN_ID(Object TXN_ID) {
                this.TXN_ID = TXN_ID;
            }

            public Object getTXN_DATA() {
                return TXN_DATA;
            }

            public void setTXN_DATA(Object TXN_DATA) {
                this.TXN_DATA = TXN_DATA;
            }

            public Object getRET_DATA() {
                return RET_DATA;
            }

            public void setRET_DATA(Object RET_DATA) {
                this.RET_DATA = RET_DATA;
            }

            public int getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(int CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public int getUSED_TIME() {
                return USED_TIME;
            }

            public void setUSED_TIME(int USED_TIME) {
                this.USED_TIME = USED_TIME;
            }

            public int getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(int UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }

            public int getPAY_TIME() {
                return PAY_TIME;
            }

            public void setPAY_TIME(int PAY_TIME) {
                this.PAY_TIME = PAY_TIME;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public int getTYPE() {
                return TYPE;
            }

            public void setTYPE(int TYPE) {
                this.TYPE = TYPE;
            }

            public Object getTRACKING_NUMBER() {
                return TRACKING_NUMBER;
            }

            public void setTRACKING_NUMBER(Object TRACKING_NUMBER) {
                this.TRACKING_NUMBER = TRACKING_NUMBER;
            }

            public Object getDELIVERY_ID() {
                return DELIVERY_ID;
            }

            public void setDELIVERY_ID(Object DELIVERY_ID) {
                this.DELIVERY_ID = DELIVERY_ID;
            }

            public Object getCONTEXT() {
                return CONTEXT;
            }

            public void setCONTEXT(Object CONTEXT) {
                this.CONTEXT = CONTEXT;
            }

            public Object getSUBJECT() {
                return SUBJECT;
            }

            public void setSUBJECT(Object SUBJECT) {
                this.SUBJECT = SUBJECT;
            }

            public Object getEMAIL() {
                return EMAIL;
            }

            public void setEMAIL(Object EMAIL) {
                this.EMAIL = EMAIL;
            }
        }

    }
}

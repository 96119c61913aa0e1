/*
 * Models a response that wraps one order: a status code, an info value and a data object holding
 * the order's fields. The nesting is fixed as DetailMySportEntity, then DataBean, then OrderBean.
 * Code reads an order field by calling getData().getOrder() and then the field getter; each step
 * returns null if that level was never set. None of these three classes implements Serializable.
 * Every member is plain storage with no checks or conversions.
 */
package com.jalbenex.soku.entity;

public class DetailMySportEntity {

    /**
     * data stays null until set, so calling getData().getOrder() on an object whose data was never
     * filled throws NullPointerException.
     */
    private DataBean data;
    /**
     * status and info are both ints; an unset value reads as 0, which cannot be told apart from a
     * real 0.
     */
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

    /**
     * This is a static nested class, so it can be created with new DetailMySportEntity.DataBean()
     * without an enclosing instance.
     */
    public static class DataBean {
        /**
         * order is null until set, and DataBean holds only this single order, not a list.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Holds one order row. Its getters and setters appear in a different order from the field
         * declarations, so find an accessor by field name rather than by position.
         */
        public static class OrderBean {

            /**
             * Identifier fields are ints, while ORDER_ID, DP_ORDERID and TRADE_NO are Strings, so
             * those three are kept as text and any leading zeros survive.
             */
            private int ID;
            private int SIGN_ID;
            private int CATEGORY_ROOT_ID;
            private int CATEGORY_ITEM_ID;
            private int F_INFO_ID;
            private int USER_ID;
            private String ORDER_ID;
            private String DP_ORDERID;
            /**
             * Prices are floats, which hold about seven significant digits and store most decimal
             * fractions inexactly; for example, 0.1f is stored as slightly more than 0.1, so sums
             * of prices can drift by small amounts.
             */
            private float ORDER_PRICE;
            /**
             * COUNT and USED_COUNT are separate ints, and nothing here keeps USED_COUNT at or
             * below COUNT.
             */
            private int COUNT;
            /**
             * Fields typed Object, such as TXN_ID, CONTEXT and RET_DATA, accept any value, so
             * callers must check and cast what they read.
             */
            private Object TXN_ID;
            private int STATUS;
            private int TYPE;
            /**
             * Times here are ints, capped at 2147483647, while ADD_TIME is a String; the two kinds
             * cannot be compared without converting one of them.
             */
            private int CREATE_TIME;
            private int PAY_TIME;
            private int USED_TIME;
            private int USED_COUNT;
            private String NAME;
            /**
             * CONTEXT is an Object here but a String in DetailServiceDataItemEntity, so a value
             * cannot move between the two without a cast.
             */
            private Object CONTEXT;
            /**
             * MOBILE and EMAIL are plain Strings with no format check.
             */
            private String MOBILE;
            private String EMAIL;
            private Object DELIVERY_ID;
            private Object TRACKING_NUMBER;
            private String RESERVATION_CODE;
            private String ADD_TIME;
            private int UPDATE_TIME;
            private Object ADDRESS_CODE;
            private String ADD_IP;
            /**
             * IS_FREE is a raw int flag with no mapping to a boolean here.
             */
            private int IS_FREE;
            private Object MERCHANT_REF;
            private Object RET_DATA;
            private float TOTAL_PRICE;
            private String TITLE_MSG;
            private String USER_NAME;
            private String IMG_SRC;
            private String SUBJECT;
            /**
             * ORDER_STATUS is stored apart from STATUS, and nothing here keeps the two consistent.
             */
            private int ORDER_STATUS;
            private String REMARK;
            private int END_TIME;
            private Object TXN_DATA;
            private String TRADE_NO;

            public String getSUBJECT() {
                return SUBJECT;
            }

            public void setSUBJECT(String SUBJECT) {
                this.SUBJECT = SUBJECT;
            }

            /**
             * DELIVERY_ID is typed Object, so the getter hands back whatever was stored, with no
             * cast or copy.
             */
            public Object getDELIVERY_ID() {
                return DELIVERY_ID;
            }

            public void setDELIVERY_ID(Object DELIVERY_ID) {
                this.DELIVERY_ID = DELIVERY_ID;
            }

            public int getORDER_STATUS() {
                return ORDER_STATUS;
            }

            public void setORDER_STATUS(int ORDER_STATUS) {
                this.ORDER_STATUS = ORDER_STATUS;
            }

            /**
             * Returns the raw int; any conversion to a date is left to the caller.
             */
            public int getCREATE_TIME() {
                return CREATE_TIME;
            }

            public void setCREATE_TIME(int CREATE_TIME) {
                this.CREATE_TIME = CREATE_TIME;
            }

            public Object getTXN_DATA() {
                return TXN_DATA;
            }

            public void setTXN_DATA(Object TXN_DATA) {
                this.TXN_DATA = TXN_DATA;
            }

            public String getTRADE_NO() {
                return TRADE_NO;
            }

            public void setTRADE_NO(String TRADE_NO) {
                this.TRADE_NO = TRADE_NO;
            }

            public int getUSED_COUNT() {
                return USED_COUNT;
            }

            public void setUSED_COUNT(int USED_COUNT) {
                this.USED_COUNT = USED_COUNT;
            }

            public Object getTXN_ID() {
                return TXN_ID;
            }

            public void setTXN_ID(Object TXN_ID) {
                this.TXN_ID = TXN_ID;
            }

            public String getREMARK() {
                return REMARK;
            }

            public void setREMARK(String REMARK) {
                this.REMARK = REMARK;
            }

            public int getUSED_TIME() {
                return USED_TIME;
            }

            public void setUSED_TIME(int USED_TIME) {
                this.USED_TIME = USED_TIME;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public int getPAY_TIME() {
                return PAY_TIME;
            }

            public void setPAY_TIME(int PAY_TIME) {
                this.PAY_TIME = PAY_TIME;
            }

            public String getADD_IP() {
                return ADD_IP;
            }

            public void setADD_IP(String ADD_IP) {
                this.ADD_IP = ADD_IP;
            }

            public Object getADDRESS_CODE() {
                return ADDRESS_CODE;
            }

            public void setADDRESS_CODE(Object ADDRESS_CODE) {
                this.ADDRESS_CODE = ADDRESS_CODE;
            }

            public String getRESERVATION_CODE() {
                return RESERVATION_CODE;
            }

            public void setRESERVATION_CODE(String RESERVATION_CODE) {
                this.RESERVATION_CODE = RESERVATION_CODE;
            }

            public Object getMERCHANT_REF() {
                return MERCHANT_REF;
            }

            public void setMERCHANT_REF(Object MERCHANT_REF) {
                this.MERCHANT_REF = MERCHANT_REF;
            }

            public int getCOUNT() {
                return COUNT;
            }

            public void setCOUNT(int COUNT) {
                this.COUNT = COUNT;
            }

            public String getIMG_SRC() {
                return IMG_SRC;
            }

            public void setIMG_SRC(String IMG_SRC) {
                this.IMG_SRC = IMG_SRC;
            }

            public Object getRET_DATA() {
                return RET_DATA;
            }

            public void setRET_DATA(Object RET_DATA) {
                this.RET_DATA = RET_DATA;
            }

            public int getSIGN_ID() {
                return SIGN_ID;
            }

            public void setSIGN_ID(int SIGN_ID) {
                this.SIGN_ID = SIGN_ID;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getEMAIL() {
                return EMAIL;
            }

            public void setEMAIL(String EMAIL) {
                this.EMAIL = EMAIL;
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

            public Object getCONTEXT() {
                return CONTEXT;
            }

            public void setCONTEXT(Object CONTEXT) {
                this.CONTEXT = CONTEXT;
            }

            public int getTYPE() {
                return TYPE;
            }

            public void setTYPE(int TYPE) {
                this.TYPE = TYPE;
            }

            public String getNAME() {
                return NAME;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public int getUSER_ID() {
                return USER_ID;
            }

            public void setUSER_ID(int USER_ID) {
                this.USER_ID = USER_ID;
            }

            public String getTITLE_MSG() {
                return TITLE_MSG;
            }

            public void setTITLE_MSG(String TITLE_MSG) {
                this.TITLE_MSG = TITLE_MSG;
            }

            /**
             * Returns the float exactly as stored; no rounding to cents is applied.
             */
            public float getORDER_PRICE() {
                return ORDER_PRICE;
            }

            public void setORDER_PRICE(float ORDER_PRICE) {
                this.ORDER_PRICE = ORDER_PRICE;
            }

            public int getUPDATE_TIME() {
                return UPDATE_TIME;
            }

            public void setUPDATE_TIME(int UPDATE_TIME) {
                this.UPDATE_TIME = UPDATE_TIME;
            }

            public String getADD_TIME() {
                return ADD_TIME;
            }

            public void setADD_TIME(String ADD_TIME) {
                this.ADD_TIME = ADD_TIME;
            }

            public Object getTRACKING_NUMBER() {
                return TRACKING_NUMBER;
            }

            public void setTRACKING_NUMBER(Object TRACKING_NUMBER) {
                this.TRACKING_NUMBER = TRACKING_NUMBER;
            }

            public String getORDER_ID() {
                return ORDER_ID;
            }

            public void setORDER_ID(String ORDER_ID) {
                this.ORDER_ID = ORDER_ID;
            }

            public String getDP_ORDERID() {
                return DP_ORDERID;
            }

            public void setDP_ORDERID(String DP_ORDERID) {
                this.DP_ORDERID = DP_ORDERID;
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

            public int getCATEGORY_ROOT_ID() {
                return CATEGORY_ROOT_ID;
            }

            public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
                this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
            }

            /**
             * TOTAL_PRICE is set separately from ORDER_PRICE and COUNT, and nothing here computes
             * it from them; for example, a COUNT of 2 at 9.5 each is never checked against a total
             * of 19.0.
             */
            public float getTOTAL_PRICE() {
                return TOTAL_PRICE;
            }

            public void setTOTAL_PRICE(float TOTAL_PRICE) {
                this.TOTAL_PRICE = TOTAL_PRICE;
            }

            /**
             * END_TIME is an int like the other time fields and reads 0 when unset.
             */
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
        }
    }
}

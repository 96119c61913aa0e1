/*
 * Getter-only holder whose DataBean carries two code strings and one count; with no setters, a
 * missing code reads null.
 */
package com.jalbenex.soku.entity;

/**
 * 邀请码信息（info 22963）：我的邀请码、我填过的邀请码（没有时为空或 "0"）和礼物券个数。
 */
public class InviteGetEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //我的邀请码
        private String mycode;
        //我输入过的邀请码
        private String myInputcode;
        //礼物券个数
        private int giftCount;

        public String getMycode() {
            return mycode;
        }

        public String getMyInputcode() {
            return myInputcode;
        }

        /**
         * Reads 0 when the response has no count, which is the same as having no coupons.
         */
        public int getGiftCount() {
            return giftCount;
        }
    }
}

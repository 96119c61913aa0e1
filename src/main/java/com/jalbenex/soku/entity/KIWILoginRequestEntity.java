/*
 * Getter-only holder: data wraps the account uid and token, which read 0 and null when absent.
 */
package com.jalbenex.soku.entity;

/**
 * 云帆(KIWI)账号登录结果：signal 为 1 时 data 中带 KIWI 的用户ID和令牌。
 */
public class KIWILoginRequestEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int uid;
        private String token;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }
    }
}

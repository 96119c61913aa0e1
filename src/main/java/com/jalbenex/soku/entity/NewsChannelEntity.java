/*
 * Holds a response with status and info codes and a data object whose channel list has one
 * ChannelBean per entry, each with AUTH, GROUP_DESC, GROUP_NAME, ID, PARENT_ID, STATUS and URL.
 * Callers go from getData() to getChannel() to each bean. Nothing is checked, so data and channel
 * stay null until set.
 */
package com.jalbenex.soku.entity;

import java.util.List;

public class NewsChannelEntity {

    private DataBean data;
    private int info;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private List<ChannelBean> channel;

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this DataBean.
         */
        public List<ChannelBean> getChannel() {
            return channel;
        }

        public void setChannel(List<ChannelBean> channel) {
            this.channel = channel;
        }

        public static class ChannelBean {
            @Override
            public String toString() {
                // Prints all seven fields, and a String that is unset prints as null in quotes; an
                // empty bean gives ChannelBean{AUTH=0, GROUP_DESC='null', GROUP_NAME='null', ID=0,
                // PARENT_ID=0, STATUS=0, URL='null'}.
                return "ChannelBean{" +
                        "AUTH=" + AUTH +
                        ", GROUP_DESC='" + GROUP_DESC + '\'' +
                        ", GROUP_NAME='" + GROUP_NAME + '\'' +
                        ", ID=" + ID +
                        ", PARENT_ID=" + PARENT_ID +
                        ", STATUS=" + STATUS +
                        ", URL='" + URL + '\'' +
                        '}';
            }

            private int AUTH;
            private String GROUP_DESC;
            private String GROUP_NAME;
            private int ID;
            /**
             * Only stored here. Nothing in this class links PARENT_ID to another bean's ID, so
             * building any hierarchy from it is left to callers.
             */
            private int PARENT_ID;
            private int STATUS;
            private String URL;

            public int getAUTH() {
                return AUTH;
            }

            public void setAUTH(int AUTH) {
                this.AUTH = AUTH;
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

            public int getPARENT_ID() {
                return PARENT_ID;
            }

            public void setPARENT_ID(int PARENT_ID) {
                this.PARENT_ID = PARENT_ID;
            }

            public int getSTATUS() {
                return STATUS;
            }

            public void setSTATUS(int STATUS) {
                this.STATUS = STATUS;
            }

            public String getURL() {
                return URL;
            }

            public void setURL(String URL) {
                this.URL = URL;
            }
        }
    }
}

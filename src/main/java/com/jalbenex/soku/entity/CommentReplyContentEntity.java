/*
 * Plain data holder for one reply entry, carried in the data list of CommentReplyEntity. It keeps
 * its own ID, REPLY_ID and STATUS alongside COMMENT, COMMENT_ID and the replying user's id and
 * name, all set and read only through unchecked accessors.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class CommentReplyContentEntity implements Serializable  {
    /**
     * COMMENT and COMMENT_ID are declared above the accessors and the rest below. All nine fields
     * appear in toString.
     */
    private String COMMENT;
    private int COMMENT_ID;

    public String getCOMMENT() {
        return COMMENT;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }

    public int getCOMMENT_ID() {
        return COMMENT_ID;
    }

    public void setCOMMENT_ID(int COMMENT_ID) {
        this.COMMENT_ID = COMMENT_ID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getREPLY_ID() {
        return REPLY_ID;
    }

    public void setREPLY_ID(int REPLY_ID) {
        this.REPLY_ID = REPLY_ID;
    }

    public String getREPLY_IP() {
        return REPLY_IP;
    }

    public void setREPLY_IP(String REPLY_IP) {
        this.REPLY_IP = REPLY_IP;
    }

    public String getREPLY_TIME() {
        return REPLY_TIME;
    }

    public void setREPLY_TIME(String REPLY_TIME) {
        this.REPLY_TIME = REPLY_TIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    private int ID;
    private int REPLY_ID;
    private String REPLY_IP;
    /**
     * REPLY_TIME is stored as text, unlike the long time fields of DetailChatDataItemEntity, so
     * sorting these values compares strings rather than numbers.
     */
    private String REPLY_TIME;
    private int STATUS;
    private int USER_ID;
    private String USER_NAME;

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, strings in single quotes, and
        // unset ints as 0.
        return "CommentReplyEntity{" +
                "COMMENT='" + COMMENT + '\'' +
                ", COMMENT_ID=" + COMMENT_ID +
                ", REPLY_ID=" + REPLY_ID +
                ", USER_ID=" + USER_ID +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", REPLY_IP='" + REPLY_IP + '\'' +
                ", ID=" + ID +
                ", STATUS=" + STATUS +
                ", REPLY_TIME='" + REPLY_TIME + '\'' +
                '}';
    }
}

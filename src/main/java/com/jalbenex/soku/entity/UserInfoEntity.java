/*
 * Holds profile fields: GENDER as an int, and IMG_SRC, USER_NAME, COMMENT and HOBBY as strings,
 * each stored and returned exactly as set. It is not Serializable and is carried inside
 * UserInfoRequestEntity as its info part.
 */
package com.jalbenex.soku.entity;

public class UserInfoEntity {

    private int GENDER;

    private String IMG_SRC;

    private String USER_NAME;

    private String COMMENT;

    private String HOBBY;

    public String getCOMMENT() {
        return COMMENT;
    }

    public void setCOMMENT(String COMMENT) {
        this.COMMENT = COMMENT;
    }

    /**
     * No meaning is given to the int values here; an instance whose GENDER was never set reports
     * 0.
     */
    public int getGENDER() {
        return GENDER;
    }

    public void setGENDER(int GENDER) {
        this.GENDER = GENDER;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getHOBBY() {
        return HOBBY;
    }

    public void setHOBBY(String HOBBY) {
        this.HOBBY = HOBBY;
    }

    /**
     * String fields are single-quoted, so an unset HOBBY prints as HOBBY='null'.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "GENDER=" + GENDER +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", COMMENT='" + COMMENT + '\'' +
                ", HOBBY='" + HOBBY + '\'' +
                '}';
    }
}

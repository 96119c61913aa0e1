/*
 * Carries the fields of one job detail record and lets other code read and write them through
 * plain getters and setters. No method validates or converts anything: each setter stores its
 * argument as given and each getter returns the stored value. An unset field reads as 0 for int
 * and long fields and null for String fields. The class is Serializable, so an instance can pass
 * through Java serialization inside the DetailJobEntity that holds it, and toString prints every
 * field for logging.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and instances serialized before the change can then no longer be read back.
 */
public class DetailJobDataItemEntity implements Serializable {

    /**
     * Location and store figures are plain ints with no range check, so any int, negatives
     * included, is accepted.
     */
    private int LOCATION_CODE;
    private int STORE_COUNT;
    /**
     * @title 奖励
     */
    private int IS_BONUS;
    /**
     * @title 发布人(标示)
     */
    private int PUBLISHER;
    /**
     * Status is kept as a raw int; nothing in this class maps it to named states.
     */
    private int STATUS;
    /**
     * @tilte 上班时间
     */
    private String WORK_TIME;
    /**
     * @tilte 显示时间上下架
     */
    private long SHOW_TIME;


    /**
     * @tilte 图片地址
     */
    private String IMG_SRC;
    /**
     * @title 用户组
     */
    private String GROUP_NAME;
    /**
     * @title 性别
     */
    private int SEX;
    /**
     * @title id
     */
    private int ID;
    /**
     * @title email地址
     */
    private String EMAIL;
    /**
     * @title 分类
     */
    private int CATEGORY_ID;
    /**
     * @title 学历
     */
    private int DEGREE;
    /**
     * @title 微信
     */
    private String WECHAT;
    /**
     * @title 转发数量
     */
    private int SHARE_COUNT;
    /**
     * @title 手机号
     */
    private String MOBILE;
    /**
     * @title 用户名
     */
    private String USER_NAME;
    /**
     * @title 阅读数量
     */
    private int READ_COUNT;
    /**
     * @title 赞成数量
     */
    private int AGREE_COUNT;
    /**
     * @title 标题
     */
    private String TITLE;
    /**
     * @title 专业
     */
    private String MAJOR;
    /**
     * @title 数据更新时间
     */
    private long UPDATE_TIME;

    /**
     * UPDATE_TIME and SHOW_TIME are longs while WORK_TIME is free text, so only the two long
     * fields can be compared numerically.
     */
    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    public int getIS_BONUS() {
        return IS_BONUS;
    }

    public void setIS_BONUS(int IS_BONUS) {
        this.IS_BONUS = IS_BONUS;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getWORK_TIME() {
        return WORK_TIME;
    }

    public void setWORK_TIME(String WORK_TIME) {
        this.WORK_TIME = WORK_TIME;
    }

    public long getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(long SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    /**
     * ID is an int that defaults to 0, so a record whose ID was never set reads as ID 0 rather
     * than as missing.
     */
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

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public int getDEGREE() {
        return DEGREE;
    }

    public void setDEGREE(int DEGREE) {
        this.DEGREE = DEGREE;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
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

    /**
     * Read, share, agree and store counts are ints stored as given; nothing here increments them
     * or stops them from going below zero.
     */
    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getMAJOR() {
        return MAJOR;
    }

    public void setMAJOR(String MAJOR) {
        this.MAJOR = MAJOR;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation in field declaration order, ending with
        // UPDATE_TIME. String fields are wrapped in single quotes, null strings print as null, and
        // numbers print bare; for example, ID 7 and TITLE Cook yield the fragments ID=7 and
        // TITLE='Cook'.
        return "DetailJobDataItemEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", WORK_TIME='" + WORK_TIME + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", SEX=" + SEX +
                ", ID=" + ID +
                ", EMAIL='" + EMAIL + '\'' +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", DEGREE=" + DEGREE +
                ", WECHAT='" + WECHAT + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", TITLE='" + TITLE + '\'' +
                ", MAJOR='" + MAJOR + '\'' +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}

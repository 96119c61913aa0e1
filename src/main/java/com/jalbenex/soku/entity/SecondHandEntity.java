/*
 * Mutable draft bean that is built empty, filled through setters and read back through getters.
 * Free text, including price, is kept as Strings, while category, type and area are int codes.
 */
package com.jalbenex.soku.entity;

/**
 * 发布二手信息时保存的草稿，存在 addsecondhand 表中（见 SecondHandDao）。
 */
public class SecondHandEntity {

    //标题
    private String title;
    //分类
    private int cat;
    //类型
    private int type;
    //价格
    private String price;
    //区域
    private int location;
    //描述
    private String desc;
    //手机
    private String mobile;
    //微信
    private String wechat;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * cat, type and location stay 0 until their setters run, so a 0 cannot be told apart from a
     * choice that was never made.
     */
    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the price text as stored; nothing here checks that it is a number, so it may be
     * empty or non-numeric.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}

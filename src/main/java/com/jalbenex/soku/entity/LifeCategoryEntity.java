/*
 * Mutable bean with no constructor that takes values, so each entry is built empty and then filled
 * through setters. Which fields matter depends on type: id, name and imgResId for built-in
 * entries; adId, imgSrc and locationUrl for ads; index places an ad among the built-in entries.
 */
package com.jalbenex.soku.entity;

/**
 * 生活页分类入口：内置的分类(type 0，按 id 打开列表)或广告位 "on" 上的广告(type 1)。
 */
public class LifeCategoryEntity {

    //内置分类的ID，1-9
    private int id;
    //名称
    private String name;
    //内置分类的图标资源
    private int imgResId;
    //0 内置分类，1 广告
    private int type;
    //广告ID
    private int adId;
    //广告图标地址
    private String imgSrc;
    //广告跳转链接
    private String locationUrl;
    //是否显示"新"标签
    private boolean showNewTag;
    //广告插入的位置，从 0 开始
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    /**
     * No constants back type: 0 and 1 are the two values the field comment defines, and nothing
     * here rejects other values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    /**
     * False by default, so a new entry shows no tag until setShowNewTag(true) is called.
     */
    public boolean isShowNewTag() {
        return showNewTag;
    }

    public void setShowNewTag(boolean showNewTag) {
        this.showNewTag = showNewTag;
    }

    /**
     * Reads 0 when never set, which is the first position.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

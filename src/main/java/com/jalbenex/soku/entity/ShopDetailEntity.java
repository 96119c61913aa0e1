/*
 * Holds the shop detail payload: the ShopDetailDataItemEntity record plus the same description,
 * totals, two comment lists, user credit list and image list carried by the secondhand and spot
 * detail types. All fields start null and are filled only via setters. getImageList is the single
 * derived view, flattening dataImg into image source strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailEntity implements Serializable {

    private List<CommentEntity> dataClick;
    private DetailDescEntity dataText;
    private TotalEntity total;
    private List<CommentEntity> dataTime;
    private ShopDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;

    @Override
    public String toString() {
        // Unlike the sibling detail classes, this output wraps dataText and total in single
        // quotes, so a null value prints there as 'null'. The other fields print through their own
        // toString.
        return "ShopDetailEntity{" +
                "dataClick=" + dataClick +
                ", dataText='" + dataText + '\'' +
                ", total='" + total + '\'' +
                ", dataTime=" + dataTime +
                ", dataItem=" + dataItem +
                ", userCredit=" + userCredit +
                ", dataImg=" + dataImg +
                '}';
    }

    public ShopDetailEntity() {
    }

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Creates a new list on each call, with one IMG_SRC per dataImg entry in order. A null dataImg
     * throws NullPointerException, and an empty one gives an empty list.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        for (ImageListEntity entity : dataImg) {
            list.add(entity.getIMG_SRC());
        }
        return list;
    }

    public List<ImageListEntity> getDataImg() {
        return dataImg;
    }

    public void setDataImg(List<ImageListEntity> dataImg) {
        this.dataImg = dataImg;
    }

    public ShopDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(ShopDetailDataItemEntity dataItem) {
        this.dataItem = dataItem;
    }

    public DetailDescEntity getDataText() {
        return dataText;
    }

    public void setDataText(DetailDescEntity dataText) {
        this.dataText = dataText;
    }

    public List<CommentEntity> getDataTime() {
        return dataTime;
    }

    public void setDataTime(List<CommentEntity> dataTime) {
        this.dataTime = dataTime;
    }

    public TotalEntity getTotal() {
        return total;
    }

    public void setTotal(TotalEntity entity) {
        this.total = entity;
    }

    public List<UserCreditEntity> getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(List<UserCreditEntity> userCredit) {
        this.userCredit = userCredit;
    }

}

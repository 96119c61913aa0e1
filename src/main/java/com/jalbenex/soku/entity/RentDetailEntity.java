/*
 * Groups the data for one rental detail: a RentDetailDataItemEntity, description text, totals, two
 * comment lists, user credit entries and image entries. It mirrors RecuritDetailEntity except for
 * the type of dataItem. Its setters and getters pass references through unchanged, and
 * getImageList derives image source strings from dataImg.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RentDetailEntity implements Serializable {
    private List<CommentEntity> dataClick, dataTime;
    private DetailDescEntity dataText;
    private TotalEntity total;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;
    private RentDetailDataItemEntity dataItem;

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Creates a fresh list per call by copying getIMG_SRC of each dataImg entry in order, so three
     * entries give three strings. An empty dataImg yields an empty list, while a null dataImg
     * makes the loop throw NullPointerException.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        for (ImageListEntity entity : this.dataImg) {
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

    public RentDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(RentDetailDataItemEntity dataItem) {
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

    public void setTotal(TotalEntity total) {
        this.total = total;
    }

    public List<UserCreditEntity> getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(List<UserCreditEntity> userCredit) {
        this.userCredit = userCredit;
    }

    @Override
    public String toString() {
        return "DiscountDetailEntity{" +
                "dataClick=" + dataClick +
                ", dataText=" + dataText +
                ", total=" + total +
                ", dataTime=" + dataTime +
                ", dataItem=" + dataItem +
                ", userCredit=" + userCredit +
                ", dataImg=" + dataImg +
                '}';
    }
}

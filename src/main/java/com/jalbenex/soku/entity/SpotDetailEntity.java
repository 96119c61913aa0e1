/*
 * Holds the spot detail payload: a SpotDetailItemEntity record with the description, totals, two
 * CommentEntity lists, user credit list and image list that the shop and secondhand detail types
 * also carry. Fields start null and are filled through setters only, so code reading them must
 * allow for absent parts. getImageList turns dataImg into image source strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpotDetailEntity implements Serializable {

    private List<CommentEntity> dataClick;
    private DetailDescEntity dataText;
    private TotalEntity total;
    private List<CommentEntity> dataTime;
    /**
     * dataItem is the only field whose type differs from the sibling detail classes, so code
     * shared across them must not assume its type.
     */
    private SpotDetailItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;

    public SpotDetailEntity() {
    }

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Builds a new list on each call, with one IMG_SRC per dataImg entry in order. Empty input
     * gives an empty list, and a null dataImg throws NullPointerException.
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

    public SpotDetailItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(SpotDetailItemEntity dataItem) {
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

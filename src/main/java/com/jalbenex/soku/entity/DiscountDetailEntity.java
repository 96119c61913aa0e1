/*
 * Groups one detail response: a single DiscountDetailDataItemEntity, a DetailDescEntity, a
 * TotalEntity and five lists. Plain accessors store and return each of them by reference.
 * getImageList derives a new list of image source strings from dataImg. toString joins all fields
 * and relies on each nested type's own toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：优惠详情
 */

public class DiscountDetailEntity implements Serializable {

    private List<BonusEntity> BONUS_ITEM;
    private DetailDescEntity dataText;
    private TotalEntity total;
    /**
     * dataTime and dataClick share the element type CommentEntity but are separate lists, each set
     * and read independently.
     */
    private List<CommentEntity> dataTime;
    private DiscountDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;
    private List<CommentEntity> dataClick;

    public List<BonusEntity> getBONUS_ITEM() {
        return BONUS_ITEM;
    }

    public void setBONUS_ITEM(List<BonusEntity> BONUS_ITEM) {
        this.BONUS_ITEM = BONUS_ITEM;
    }

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Walks dataImg in order and copies each IMG_SRC into a fresh ArrayList, so three images give
     * a three-element list. An empty dataImg gives an empty list, a null dataImg throws
     * NullPointerException, and a null IMG_SRC stays as a null entry. Changing the returned list
     * does not affect dataImg.
     */
    public List<String> getImageList(){
        List<String> imgList = new ArrayList<>();
        for (ImageListEntity imageListEntity:dataImg){
            imgList.add(imageListEntity.getIMG_SRC());
        }
        return imgList;
    }
    public List<ImageListEntity> getDataImg() {
        return dataImg;
    }

    public void setDataImg(List<ImageListEntity> dataImg) {
        this.dataImg = dataImg;
    }

    public DiscountDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(DiscountDetailDataItemEntity dataItem) {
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

    /**
     * Concatenates every field in declaration order; a null list or entity prints as null.
     */
    @Override
    public String toString() {
        return "DiscountDetailEntity{" +
                "BONUS_ITEM=" + BONUS_ITEM +
                ", dataText=" + dataText +
                ", total=" + total +
                ", dataTime=" + dataTime +
                ", dataItem=" + dataItem +
                ", userCredit=" + userCredit +
                ", dataImg=" + dataImg +
                ", dataClick=" + dataClick +
                '}';
    }
}

/*
 * Groups everything for one recruitment detail: the RecuritDetailDataItemEntity record,
 * description text, totals, two comment lists, user credit entries and image entries. Setters
 * store the given references and getters return them unchanged, so a list from a getter is the
 * very object the entity holds. getImageList is the one derived view, turning dataImg into image
 * source strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecuritDetailEntity implements Serializable {
    /**
     * dataClick and dataTime share one declaration but are independent lists, each null until its
     * setter runs.
     */
    private List<CommentEntity> dataClick, dataTime;
    private DetailDescEntity dataText;
    private TotalEntity total;
    private RecuritDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Builds a new list on each call from getIMG_SRC of every dataImg entry in order, so two
     * entries give two strings and editing the result leaves dataImg untouched. An empty dataImg
     * gives an empty list, but if setDataImg was never called the loop dereferences null and
     * throws NullPointerException.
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

    public RecuritDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(RecuritDetailDataItemEntity dataItem) {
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

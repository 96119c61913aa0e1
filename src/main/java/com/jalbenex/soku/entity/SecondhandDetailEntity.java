/*
 * Holds one secondhand item's detail payload: the SecondhandDetailDataItemEntity record, a
 * description block, a totals block, two CommentEntity lists, user credit entries and image
 * entries. Every field starts null after the no-argument constructor and is filled only through
 * its setter, so readers must allow for any part being absent. getImageList is the one derived
 * view, flattening dataImg into plain image source strings. Serializing an instance also needs
 * each non-null referenced object to be serializable.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondhandDetailEntity implements Serializable {

    /**
     * dataClick and dataTime share the CommentEntity type, and nothing here sorts or tells them
     * apart, so each list keeps whatever order its setter was given.
     */
    private List<CommentEntity> dataClick;
    private DetailDescEntity dataText;
    private TotalEntity total;
    private List<CommentEntity> dataTime;
    private SecondhandDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;

    public SecondhandDetailEntity() {
    }

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Builds a new list on every call, with one IMG_SRC per dataImg entry in the same order. An
     * empty dataImg gives an empty list, and a null dataImg throws NullPointerException at the
     * loop.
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

    public SecondhandDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(SecondhandDetailDataItemEntity dataItem) {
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

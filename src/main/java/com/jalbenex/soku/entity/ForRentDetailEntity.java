/*
 * Gathers the parts of one rental listing detail into one object: the item record, a text part,
 * totals, two comment lists, credit entries and images. Each setter stores the reference it is
 * given, with no null check, so callers reading a list must allow for null. toString nests each
 * part's own toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ForRentDetailEntity implements Serializable {
    private DetailDescEntity dataText;
    private TotalEntity total;
    /**
     * dataTime and dataClick both hold CommentEntity elements but are separate lists. Nothing here
     * relates one to the other.
     */
    private List<CommentEntity> dataTime;
    private ForRentDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;
    private List<CommentEntity> dataClick;

    public DetailDescEntity getDataText() {
        return dataText;
    }

    public void setDataText(DetailDescEntity dataText) {
        this.dataText = dataText;
    }

    public TotalEntity getTotal() {
        return total;
    }

    public void setTotal(TotalEntity total) {
        this.total = total;
    }

    public List<CommentEntity> getDataTime() {
        return dataTime;
    }

    public void setDataTime(List<CommentEntity> dataTime) {
        this.dataTime = dataTime;
    }

    public ForRentDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(ForRentDetailDataItemEntity dataItem) {
        this.dataItem = dataItem;
    }

    public List<UserCreditEntity> getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(List<UserCreditEntity> userCredit) {
        this.userCredit = userCredit;
    }

    public List<ImageListEntity> getDataImg() {
        return dataImg;
    }

    public void setDataImg(List<ImageListEntity> dataImg) {
        this.dataImg = dataImg;
    }

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    @Override
    public String toString() {
        return "ForRentDetailEntity{" +
                "dataText=" + dataText +
                ", total=" + total +
                ", dataTime=" + dataTime +
                ", dataItem=" + dataItem +
                ", userCredit=" + userCredit +
                ", dataImg=" + dataImg +
                ", dataClick=" + dataClick +
                '}';
    }
}

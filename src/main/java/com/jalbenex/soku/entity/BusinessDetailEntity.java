/*
 * Groups the pieces of a business detail page into one serializable object: the item data,
 * description text, totals, image list, credit list and two comment lists. Setters keep the
 * references passed in, so later changes to a supplied list show through the matching getter.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: BusinessDetailEntity
 * @Description: 详情页面实体类
 */
public class BusinessDetailEntity  implements Serializable{
    /**
     * Serializing this object also writes every nested part, so each part's class and list
     * implementation must be serializable, or writing fails with NotSerializableException.
     */
    private DetailDescEntity dataText;
    private TotalEntity total;
    /**
     * dataTime and dataClick share the element type CommentEntity, so only the field a caller uses
     * tells the two lists apart.
     */
    private List<CommentEntity> dataTime;
    private BusinessDetailDataItemEntity dataItem;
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

    public BusinessDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(BusinessDetailDataItemEntity dataItem) {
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
        // Delegates to each part's own toString; lists print in brackets with their elements, and
        // any unset part prints as null.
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

/*
 * Groups the parts shown for one friend detail: a description, a total, the single
 * FriendsDetailDataItemEntity, and four lists of comments, credit entries and images. Fields are
 * only stored and returned, and the setters keep the caller's references, lists included, without
 * copying.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class FriendsDetailEntity implements Serializable {

    private DetailDescEntity dataText;
    private TotalEntity total;
    private FriendsDetailDataItemEntity dataItem;
    /**
     * dataTime and dataClick share the CommentEntity type, so the two lists are told apart only by
     * the field they sit in.
     */
    private List<CommentEntity> dataTime;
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

    public FriendsDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(FriendsDetailDataItemEntity dataItem) {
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
        // Builds its text from each component's own toString, so nested entities and lists print
        // in full and a missing part prints as null. Java serialization follows these same
        // references, so writing an instance succeeds only if every referenced object is
        // serializable.
        return "FriendsDetailEntity{" +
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

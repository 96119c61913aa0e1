/*
 * Groups everything shown for one job detail: header text, totals, the job record itself, user
 * credit entries, images and two comment lists. Each field is set and read through plain accessors
 * with no copying, so any list handed in stays shared with the caller.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class DetailJobEntity implements Serializable {
    /**
     * 顶部详情文字信息
     */
    private DetailDescEntity dataText;
    private TotalEntity total;
    /**
     * 评论信息
     */
    private List<CommentEntity> dataTime;
    /**
     * The job record is a DetailJobDataItemEntity; this member and all the others must also be
     * serializable at runtime for the whole object to serialize.
     */
    private DetailJobDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;
    /**
     * dataClick has the same element type as dataTime, but the two lists are independent and
     * nothing here keeps them in step.
     */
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

    public DetailJobDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(DetailJobDataItemEntity dataItem) {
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
        // The printed label is FriendsDetailEntity, so log lines from this object carry that name.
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

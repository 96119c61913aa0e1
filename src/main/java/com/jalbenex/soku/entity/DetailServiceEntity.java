/*
 * Groups one service detail: header text, totals, the service record, credit entries, images and
 * two comment lists. Besides plain accessors, it offers getImageList, which flattens the image
 * entries into their source strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailServiceEntity implements Serializable {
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
     * dataItem is the DetailServiceDataItemEntity, which carries its own imgList separate from
     * dataImg here.
     */
    private DetailServiceDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;
    private List<CommentEntity> dataClick;

    /**
     * Builds a new list on each call by reading getIMG_SRC from every dataImg entry in order; for
     * example, two entries with sources a and b give a list of a then b. An empty dataImg gives an
     * empty list. A null dataImg or a null entry throws NullPointerException, so setDataImg must
     * have been called first.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        for (ImageListEntity item : dataImg) {
            list.add(item.getIMG_SRC());
        }
        return list;
    }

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

    public DetailServiceDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(DetailServiceDataItemEntity dataItem) {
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
        // Log lines from this object carry the label FriendsDetailEntity.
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

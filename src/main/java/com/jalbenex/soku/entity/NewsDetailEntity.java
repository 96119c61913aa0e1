/*
 * Groups one detail view's parts: the item, two comment lists, user credits, images, description
 * text and totals, each stored by reference through its setter. The only derived value is
 * getImageList, which maps the image entries to their source strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailEntity implements Serializable {
    private List<CommentEntity> dataClick;
    private List<CommentEntity> dataTime;

    private NewsDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;

    private DetailDescEntity dataText;

    private TotalEntity total;

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Builds a new list on each call by taking getIMG_SRC from every dataImg entry in order; two
     * entries give a two-element list. An empty dataImg gives an empty list, a null one makes the
     * loop throw NullPointerException, and edits to the result leave dataImg unchanged.
     */
    public List<String> getImageList(){
        List<String> imageList = new ArrayList<>();
        for (ImageListEntity imageListEntity : dataImg) {
            imageList.add(imageListEntity.getIMG_SRC());
        }
        return imageList;
    }

    public List<ImageListEntity> getDataImg() {
        return dataImg;
    }

    public void setDataImg(List<ImageListEntity> dataImg) {
        this.dataImg = dataImg;
    }

    public NewsDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(NewsDetailDataItemEntity dataItem) {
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
     * The output starts with the label DiscountDetailEntity, not this class's name, so that label
     * is the text to look for in logs.
     */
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

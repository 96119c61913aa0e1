/*
 * Groups the parts of one detail response: a TotalEntity, the item record, a DetailDescEntity, two
 * CommentEntity lists, a UserCreditEntity list and an ImageListEntity list. Every getter returns
 * its stored reference unchanged except getImageList, which builds a fresh list holding only each
 * image's IMG_SRC. toString joins each part's own toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventDetailEntity implements Serializable {

    private TotalEntity total;
    private EventDetailDataItemEntity dataItem;
    private DetailDescEntity dataText;
    /**
     * dataClick and dataTime share the CommentEntity element type but are set separately, and
     * nothing here relates one to the other.
     */
    private List<CommentEntity> dataClick;
    private List<CommentEntity> dataTime;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;


    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * Requires dataImg to be set: if it is null the loop throws NullPointerException, while an
     * empty list gives an empty result. For two images the result holds their two IMG_SRC values
     * in list order. Changing the returned list never alters dataImg.
     */
    public List<String> getImageList() {
        List<String> imageList = new ArrayList<>();
        for(ImageListEntity e : dataImg){
            imageList.add(e.getIMG_SRC());
        }
        return imageList;
    }


    public List<ImageListEntity> getDataImg() {
        return dataImg;
    }

    public void setDataImg(List<ImageListEntity> dataImg) {
        this.dataImg = dataImg;
    }

    public EventDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(EventDetailDataItemEntity dataItem) {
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

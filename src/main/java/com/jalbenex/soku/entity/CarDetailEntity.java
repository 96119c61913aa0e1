/*
 * Groups the parts of a car detail page into one serializable object: the car item, description,
 * totals, images, credit list and two comment lists. Apart from getImageList, every method only
 * stores or returns one field. getImageList reads the image list that setDataImg supplied, so it
 * depends on that setter having run first.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CarDetailEntity
 * @Description: 车详情
 */
public class CarDetailEntity  implements Serializable{

    private List<CommentEntity> dataClick;
    private DetailDescEntity dataText;
    private TotalEntity total;
    private List<CommentEntity> dataTime;
    private CarDetailDataItemEntity dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;

    public List<CommentEntity> getDataClick() {
        return dataClick;
    }

    public void setDataClick(List<CommentEntity> dataClick) {
        this.dataClick = dataClick;
    }

    /**
     * 获取图片地址
     */
    public List<String> getImageList() {
        // Builds a fresh ArrayList on each call, so changes to the result never alter dataImg;
        // calling this while dataImg is still null throws NullPointerException.
        List<String> imageList = new ArrayList<String>();
        // Keeps list order and takes each IMG_SRC as is: two images give a two-element list in the
        // same order, an empty dataImg gives an empty list, and a null element throws
        // NullPointerException.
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

    public CarDetailDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(CarDetailDataItemEntity dataItem) {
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
        // Delegates to each part's toString, so unset parts print as null and lists print their
        // elements in brackets.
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

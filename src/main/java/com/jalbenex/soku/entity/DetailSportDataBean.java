/*
 * Groups one sport detail: header text, totals, the sport record, credit entries, images, one
 * comment list and an HAS_ACTV int. Unlike the job and service groupings, it has no dataTime list
 * and no toString. Printing it therefore shows only the class name and hash code inherited from
 * Object.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailSportDataBean implements Serializable{
    /** 运动报名详情页顶部文字信息 */
    private DetailDescEntity dataText;
    private TotalEntity total;
    private DetailSportDataItemBean dataItem;
    private List<UserCreditEntity> userCredit;
    private List<ImageListEntity> dataImg;
    private List<CommentEntity> dataClick;
    /**
     * HAS_ACTV is a raw int that reads 0 until set.
     */
    private int HAS_ACTV;

    public int getHAS_ACTV() {
        return HAS_ACTV;
    }

    public void setHAS_ACTV(int HAS_ACTV) {
        this.HAS_ACTV = HAS_ACTV;
    }

    /**
     * Flattens the images the same way as DetailServiceEntity: a new list of each dataImg entry's
     * source in order. The result is empty for an empty dataImg, and a null dataImg throws
     * NullPointerException.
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

    public DetailSportDataItemBean getDataItem() {
        return dataItem;
    }

    public void setDataItem(DetailSportDataItemBean dataItem) {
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
}

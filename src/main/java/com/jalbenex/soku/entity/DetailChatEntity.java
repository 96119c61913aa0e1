/*
 * Aggregates one chat detail: the main item, a total, lists of images, comments and user credits,
 * and a description. Besides plain accessors it offers getImageList, which flattens the image
 * entities into their address strings.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailChatEntity implements Serializable{
    private DetailChatDataItemEntity dataItem;
    /**
     * A single TotalEntity here, whereas CommentReplyEntity holds a list of them.
     */
    private TotalEntity total;
    private List<ImageListEntity> dataImg;
    private List<CommentEntity> dataClick;
    private List<UserCreditEntity> userCredit;
    private DetailDescEntity dataText;

    /**
     * Builds a new list on each call by reading IMG_SRC from every dataImg entry in order. For
     * example, two image entities give a two-string list and an empty dataImg gives an empty one.
     * dataImg must be set first, since a for-each over null throws NullPointerException. Changes
     * to the result never reach dataImg.
     */
    public List<String> getImageList() {
        List<String> it = new ArrayList<>();
        for (ImageListEntity dataEntity: dataImg) {
            it.add(dataEntity.getIMG_SRC());
        }

        return it;
    }

    public DetailChatDataItemEntity getDataItem() {
        return dataItem;
    }

    public void setDataItem(DetailChatDataItemEntity dataItem) {
        this.dataItem = dataItem;
    }

    public TotalEntity getTotal() {
        return total;
    }

    public void setTotal(TotalEntity total) {
        this.total = total;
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

    public List<UserCreditEntity> getUserCredit() {
        return userCredit;
    }

    public void setUserCredit(List<UserCreditEntity> userCredit) {
        this.userCredit = userCredit;
    }

    public DetailDescEntity getDataText() {
        return dataText;
    }

    public void setDataText(DetailDescEntity dataText) {
        this.dataText = dataText;
    }

    @Override
    public String toString() {
        return "DetailChatEntity{" +
                "dataItem=" + dataItem +
                ", total=" + total +
                ", dataImg=" + dataImg +
                ", dataClick=" + dataClick +
                ", userCredit=" + userCredit +
                ", dataText=" + dataText +
                '}';
    }
}

/*
 * Groups one front-page response into three lists: articles (news), ads (adv) and top entries
 * (top). None of them has a default, so a missing list is null and must be checked before
 * iterating. NewsFormatEntity has constructors for the news and adv element types.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class NewsFrontListEntity implements Serializable {

    private List<NewsFrontItemEntity> news;
    private List<NewsFrontAdsEntity> adv;
    private List<NewsFrontTopEntity> top;

    public List<NewsFrontItemEntity> getNews() {
        return news;
    }

    public void setNews(List<NewsFrontItemEntity> news) {
        this.news = news;
    }

    public List<NewsFrontAdsEntity> getAdv() {
        return adv;
    }

    public void setAdv(List<NewsFrontAdsEntity> adv) {
        this.adv = adv;
    }

    public List<NewsFrontTopEntity> getTop() {
        return top;
    }

    public void setTop(List<NewsFrontTopEntity> top) {
        this.top = top;
    }

    @Override
    public String toString() {
        return "NewsFrontListEntity{" +
                "news=" + news +
                ", adv=" + adv +
                ", top=" + top +
                '}';
    }
}

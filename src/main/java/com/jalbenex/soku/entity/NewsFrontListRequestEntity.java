/*
 * Wraps a single NewsFrontListEntity in its news field, so the article list is reached through
 * getNews().getNews(). That field is null until set.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class NewsFrontListRequestEntity implements Serializable {

    private NewsFrontListEntity news;

    public NewsFrontListEntity getNews() {
        return news;
    }

    public void setNews(NewsFrontListEntity news) {
        this.news = news;
    }

    @Override
    public String toString() {
        return "NewsFrontListRequestEntity{" +
                "news=" + news +
                '}';
    }
}

/*
 * Getter-only holder of four independent parts; each list is null when its key is missing, and
 * rate stays a String, so numeric use needs parsing and handling of a bad value.
 */
package com.jalbenex.soku.entity;

import java.util.List;

/**
 * 新闻推荐/加载更多返回的 data：顶部轮播(top)、新闻列表(news)、天气(weather)和汇率(rate)。
 */
public class NewsAllListEntity {

    private List<NewsFrontTopEntity> top;
    private List<NewsAllEntity> news;
    private List<WeatherEntity> weather;
    //汇率，数字字符串
    private String rate;

    public List<NewsFrontTopEntity> getTop() {
        return top;
    }

    public List<NewsAllEntity> getNews() {
        return news;
    }

    public List<WeatherEntity> getWeather() {
        return weather;
    }

    public String getRate() {
        return rate;
    }
}

/*
 * Getter-only wrapper whose data is a NewsCommonEntity, null when the response omits it.
 */
package com.jalbenex.soku.entity;

/**
 * 普通新闻详情的返回（info 31303）：data 为新闻内容、相关新闻、评论和广告。
 */
public class NewsCommonRequestEntity {

    private NewsCommonEntity data;

    public NewsCommonEntity getData() {
        return data;
    }
}

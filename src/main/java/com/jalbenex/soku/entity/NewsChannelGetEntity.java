/*
 * Getter-only holder: channel is one string that callers split on commas, and a null or empty
 * value yields no IDs.
 */
package com.jalbenex.soku.entity;

/**
 * 用户保存的新闻频道（/news/getchannel.do）：data.channel 是逗号分隔的频道ID。
 */
public class NewsChannelGetEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //逗号分隔的频道ID，如 "1,2,5"
        private String channel;

        public String getChannel() {
            return channel;
        }
    }
}

/*
 * Getter-only holder that reuses NewsCommonEntity.VoteDetailBean, so the vote data fetched again
 * after voting has the same shape as the vote data in the news detail.
 */
package com.jalbenex.soku.entity;

/**
 * 投票后重新取回的投票详情：data.voteDetail 为各选项和票数。
 */
public class NewsVoteDetailEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NewsCommonEntity.VoteDetailBean voteDetail;

        public NewsCommonEntity.VoteDetailBean getVoteDetail() {
            return voteDetail;
        }
    }
}

/*
 * Supplies sort type 0 and its tab title to the shared ranking comment list.
 */
package com.jalbenex.soku.fragments;

public class RankingFragment1 extends RankingBaseFragment{
    @Override
    protected int getSortType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "最新评论";
    }
}

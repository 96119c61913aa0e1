/*
 * Supplies sort type 2 and its tab title to the shared ranking comment list.
 */
package com.jalbenex.soku.fragments;

public class RankingFragment2  extends RankingBaseFragment{
    @Override
    protected int getSortType() {
        return 2;
    }


    @Override
    public String getTitle() {
        return "热门评论";
    }
}

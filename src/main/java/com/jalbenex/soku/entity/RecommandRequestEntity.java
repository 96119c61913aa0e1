/*
 * Wraps one RecommandEntity reference in a serializable holder. The setter stores that reference
 * and the getter returns the same one. toString embeds that object's toString, or null when unset.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecommandRequestEntity implements Serializable{
    private RecommandEntity recommendList;

    public RecommandEntity getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(RecommandEntity recommendList) {
        this.recommendList = recommendList;
    }

    @Override
    public String toString() {
        return "RecommandRequestEntity{" +
                "recommendList=" + recommendList +
                '}';
    }
}

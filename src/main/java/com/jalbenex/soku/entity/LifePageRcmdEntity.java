/*
 * Holds the life home page's recommendation lists: four lists, each with a different element type.
 * Each list is stored by reference and stays null until set, and toString prints them as MIDDLE,
 * BONUS, TOP, SHOP.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 生活首页
 */
public class LifePageRcmdEntity implements Serializable {
    private List<RecommandS3Entity> MIDDLE;
    private List<RecommandBonusEntity> BONUS;
    private List<RecommandS2Entity> TOP;
    /**
     * Reuses FoodListEntity as its element type rather than one of the Recommand types used by the
     * other three lists.
     */
    private List<FoodListEntity> SHOP;

    public List<RecommandS3Entity> getMIDDLE() {
        return MIDDLE;
    }

    public void setMIDDLE(List<RecommandS3Entity> MIDDLE) {
        this.MIDDLE = MIDDLE;
    }

    public List<RecommandBonusEntity> getBONUS() {
        return BONUS;
    }

    public void setBONUS(List<RecommandBonusEntity> BONUS) {
        this.BONUS = BONUS;
    }

    public List<RecommandS2Entity> getTOP() {
        return TOP;
    }

    public void setTOP(List<RecommandS2Entity> TOP) {
        this.TOP = TOP;
    }

    public List<FoodListEntity> getSHOP() {
        return SHOP;
    }

    public void setSHOP(List<FoodListEntity> SHOP) {
        this.SHOP = SHOP;
    }

    @Override
    public String toString() {
        return "LifePageRcmdEntity{" +
                "MIDDLE=" + MIDDLE +
                ", BONUS=" + BONUS +
                ", TOP=" + TOP +
                ", SHOP=" + SHOP +
                '}';
    }
}

/*
 * Holds five lists of GroupEntity, one per upper-case section name. Each list is a plain reference
 * that stays null until its setter runs and is returned without copying, and toString prints all
 * five in declaration order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 生活首页
 */
public class LifePageGroupEntity implements Serializable {
    private List<GroupEntity> TRIP;
    private List<GroupEntity> FOOD;
    private List<GroupEntity> LIFE;
    private List<GroupEntity> ENTERTAIN;
    /**
     * Holds GroupEntity like the other four lists, while BONUS in LifePageRcmdEntity holds
     * RecommandBonusEntity, so the two BONUS lists are not interchangeable.
     */
    private List<GroupEntity> BONUS;

    public List<GroupEntity> getTRIP() {
        return TRIP;
    }

    public void setTRIP(List<GroupEntity> TRIP) {
        this.TRIP = TRIP;
    }

    public List<GroupEntity> getFOOD() {
        return FOOD;
    }

    public void setFOOD(List<GroupEntity> FOOD) {
        this.FOOD = FOOD;
    }

    public List<GroupEntity> getLIFE() {
        return LIFE;
    }

    public void setLIFE(List<GroupEntity> LIFE) {
        this.LIFE = LIFE;
    }

    public List<GroupEntity> getENTERTAIN() {
        return ENTERTAIN;
    }

    public void setENTERTAIN(List<GroupEntity> ENTERTAIN) {
        this.ENTERTAIN = ENTERTAIN;
    }

    public List<GroupEntity> getBONUS() {
        return BONUS;
    }

    public void setBONUS(List<GroupEntity> BONUS) {
        this.BONUS = BONUS;
    }

    @Override
    public String toString() {
        return "LifePageGroupEntity{" +
                "TRIP=" + TRIP +
                ", FOOD=" + FOOD +
                ", LIFE=" + LIFE +
                ", ENTERTAIN=" + ENTERTAIN +
                ", BONUS=" + BONUS +
                '}';
    }
}

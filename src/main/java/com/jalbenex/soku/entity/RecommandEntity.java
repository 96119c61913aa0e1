/*
 * Groups several recommendation lists in one object: bonus records, news records,
 * SecondhandListEntity goods, four FoodListEntity lists named FOOD, ENTERTAIN, LIFE and TRIP, and
 * two lists typed RecommandS2Entity and RecommandS3Entity. Each list is stored and returned by
 * reference through its accessors and is null until set.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class RecommandEntity implements Serializable {

    private List<RecommandBonusEntity> BONUS;
    private List<RecommandNewsEntity> NEWS;
    private List<SecondhandListEntity> GOODS;
    private List<RecommandS2Entity> s2;
    /**
     * FOOD, ENTERTAIN, LIFE and TRIP share one element type but are separate references, so
     * setting one leaves the others untouched.
     */
    private List<FoodListEntity> FOOD;
    private List<FoodListEntity> ENTERTAIN;
    private List<FoodListEntity> LIFE;
    private List<FoodListEntity> TRIP;
    /**
     * Lower-case field name, while its accessors are getS3/setS3 and toString labels it s3; the
     * same holds for s2.
     */
    private List<RecommandS3Entity> s3;

    public List<RecommandBonusEntity> getBONUS() {
        return BONUS;
    }

    public void setBONUS(List<RecommandBonusEntity> BONUS) {
        this.BONUS = BONUS;
    }

    public List<FoodListEntity> getENTERTAIN() {
        return ENTERTAIN;
    }

    public void setENTERTAIN(List<FoodListEntity> ENTERTAIN) {
        this.ENTERTAIN = ENTERTAIN;
    }

    public List<FoodListEntity> getFOOD() {
        return FOOD;
    }

    public void setFOOD(List<FoodListEntity> FOOD) {
        this.FOOD = FOOD;
    }

    public List<SecondhandListEntity> getGOODS() {
        return GOODS;
    }

    public void setGOODS(List<SecondhandListEntity> GOODS) {
        this.GOODS = GOODS;
    }

    public List<FoodListEntity> getLIFE() {
        return LIFE;
    }

    public void setLIFE(List<FoodListEntity> LIFE) {
        this.LIFE = LIFE;
    }

    public List<RecommandNewsEntity> getNEWS() {
        return NEWS;
    }

    public void setNEWS(List<RecommandNewsEntity> NEWS) {
        this.NEWS = NEWS;
    }

    public List<RecommandS2Entity> getS2() {
        return s2;
    }

    public void setS2(List<RecommandS2Entity> s2) {
        this.s2 = s2;
    }

    public List<RecommandS3Entity> getS3() {
        return s3;
    }

    public void setS3(List<RecommandS3Entity> s3) {
        this.s3 = s3;
    }

    public List<FoodListEntity> getTRIP() {
        return TRIP;
    }

    public void setTRIP(List<FoodListEntity> TRIP) {
        this.TRIP = TRIP;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so an unset list shows as null and an empty
        // one as [], e.g. BONUS=null, NEWS=[].
        return "RecommandEntity{" +
                "BONUS=" + BONUS +
                ", NEWS=" + NEWS +
                ", GOODS=" + GOODS +
                ", s2=" + s2 +
                ", FOOD=" + FOOD +
                ", ENTERTAIN=" + ENTERTAIN +
                ", LIFE=" + LIFE +
                ", TRIP=" + TRIP +
                ", s3=" + s3 +
                '}';
    }
}

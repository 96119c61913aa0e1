/*
 * Holds one image entry: an id, an image path and a sort key. All three are set together through
 * the constructor and can be changed afterwards through setters, and toString prints all three.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 图片列表实体类
 */
public class ImageListEntity implements Serializable {
    /**
     * ID int
     * IMG_SRC string
     * SORT_ID int
     */
    private int ID;
    private String IMG_SRC;
    private int SORT_ID;

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so every
     * instance must be created with all three values.
     */
    public ImageListEntity(int ID, String IMG_SRC, int SORT_ID) {
        this.ID = ID;
        this.IMG_SRC = IMG_SRC;
        this.SORT_ID = SORT_ID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public int getSORT_ID() {
        return SORT_ID;
    }

    public void setSORT_ID(int SORT_ID) {
        this.SORT_ID = SORT_ID;
    }

    @Override
    public String toString() {
        return "ImageListEntity{" +
                "ID=" + ID +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", SORT_ID=" + SORT_ID +
                '}';
    }
}

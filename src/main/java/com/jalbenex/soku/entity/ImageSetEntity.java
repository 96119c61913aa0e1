/*
 * Holds one picture of an image set: text, name and image path strings plus two int keys,
 * f_info_id and f_index. Each field has a plain getter and setter, and toString prints all five
 * fields.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 图集实体类
 */
public class ImageSetEntity implements Serializable {
    private String f_text;
    private String f_name;
    private String f_image;
    private int f_info_id;
    /**
     * Stored exactly as given and 0 when unset. Nothing here checks its range or orders entries by
     * it.
     */
    private int f_index;

    public String getF_text() {
        return f_text;
    }

    public void setF_text(String f_text) {
        this.f_text = f_text;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getF_image() {
        return f_image;
    }

    public void setF_image(String f_image) {
        this.f_image = f_image;
    }

    public int getF_info_id() {
        return f_info_id;
    }

    public void setF_info_id(int f_info_id) {
        this.f_info_id = f_info_id;
    }

    public int getF_index() {
        return f_index;
    }

    public void setF_index(int f_index) {
        this.f_index = f_index;
    }

    @Override
    public String toString() {
        return "ImageSetEntity{" +
                "f_text='" + f_text + '\'' +
                ", f_name='" + f_name + '\'' +
                ", f_image='" + f_image + '\'' +
                ", f_info_id=" + f_info_id +
                ", f_index=" + f_index +
                '}';
    }
}

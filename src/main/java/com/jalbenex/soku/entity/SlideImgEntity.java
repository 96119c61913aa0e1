/*
 * Getter-only holder: the numeric from_id alone does not say what kind of item to open, so
 * from_idtype must be read with it.
 */
package com.jalbenex.soku.entity;

/**
 * 轮播图的一项：图片地址和点击后打开的信息（来源ID和来源类型）。
 */
public class SlideImgEntity {

    private String img;
    private int from_id;
    private String from_idtype;

    public String getImg() {
        return img;
    }

    public int getFrom_id() {
        return from_id;
    }

    public String getFrom_idtype() {
        return from_idtype;
    }
}

/*
 * Holds one front-page ad, the element type of NewsFrontListEntity's adv list. NewsFormatEntity's
 * front-ad constructor reads it, mapping f_adslot_id to a layout and collecting the three image
 * fields in order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class NewsFrontAdsEntity implements Serializable  {

    /**
     * Copied straight into NewsFormatEntity by its front-ad constructor.
     */
    private int f_is_vote;
    private int f_is_active;

    public int getF_is_vote() {
        return f_is_vote;
    }

    public void setF_is_vote(int f_is_vote) {
        this.f_is_vote = f_is_vote;
    }

    public int getF_is_active() {
        return f_is_active;
    }

    public void setF_is_active(int f_is_active) {
        this.f_is_active = f_is_active;
    }

    /**
     * The slot defaults to 0 and the name, text, url and script fields default to empty strings.
     * An ad that never sets them therefore yields an empty title, ad_url and ad_html in
     * NewsFormatEntity, and slot 0 maps to show_type 1.
     */
    private int f_adslot_id = 0;
    private String f_name = "";
    private String f_text = "";
    /**
     * The image fields start as null. NewsFormatEntity skips null or empty images and keeps the
     * order image, image1, image2.
     */
    private String f_image;
    private String f_image1;
    private String f_image2;
    /**
     * f_flash, like f_text, is not read by the NewsFormatEntity constructor.
     */
    private String f_flash;
    private String f_url = "";
    private String f_source;
    private String f_script = "";

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public int getF_adslot_id() {
        return f_adslot_id;
    }

    public void setF_adslot_id(int f_adslot_id) {
        this.f_adslot_id = f_adslot_id;
    }

    public String getF_text() {
        return f_text;
    }

    public void setF_text(String f_text) {
        this.f_text = f_text;
    }

    public String getF_image() {
        return f_image;
    }

    public void setF_image(String f_image) {
        this.f_image = f_image;
    }

    public String getF_image1() {
        return f_image1;
    }

    public void setF_image1(String f_image1) {
        this.f_image1 = f_image1;
    }

    public String getF_image2() {
        return f_image2;
    }

    public void setF_image2(String f_image2) {
        this.f_image2 = f_image2;
    }

    public String getF_flash() {
        return f_flash;
    }

    public void setF_flash(String f_flash) {
        this.f_flash = f_flash;
    }

    public String getF_url() {
        return f_url;
    }

    public void setF_url(String f_url) {
        this.f_url = f_url;
    }

    public String getF_source() {
        return f_source;
    }

    public void setF_source(String f_source) {
        this.f_source = f_source;
    }

    public String getF_script() {
        return f_script;
    }

    public void setF_script(String f_script) {
        this.f_script = f_script;
    }

    /**
     * Omits f_is_vote and f_is_active.
     */
    @Override
    public String toString() {
        return "NewsFrontAdsEntity{" +
                "f_adslot_id=" + f_adslot_id +
                ", f_name='" + f_name + '\'' +
                ", f_text='" + f_text + '\'' +
                ", f_image='" + f_image + '\'' +
                ", f_image1='" + f_image1 + '\'' +
                ", f_image2='" + f_image2 + '\'' +
                ", f_flash='" + f_flash + '\'' +
                ", f_url='" + f_url + '\'' +
                ", f_source='" + f_source + '\'' +
                ", f_script='" + f_script + '\'' +
                '}';
    }
}

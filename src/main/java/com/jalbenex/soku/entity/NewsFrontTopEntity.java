/*
 * Holds one top-of-feed entry whose fields cover both an article (modelid, title, images, info id,
 * keywords) and an ad (slot id, name, text, images, flash, url, source, script). One type can
 * therefore carry either kind, and which group is filled depends on the data. The type only stores
 * values and has nothing beyond getters, setters and toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class NewsFrontTopEntity implements Serializable {

    private int modelid;
    private String f_title;
    private String f_small_image;
    /**
     * f_show_image appears only in this type among the three front entity types.
     */
    private String f_show_image;
    /**
     * f_info_id defaults to 0, and f_url, f_source and f_script default to empty strings, while
     * the other strings start as null.
     */
    private int f_info_id = 0;
    private String keywords;
    /**
     * The slot id has no explicit default, so it starts at 0, like every unset int here.
     */
    private int f_adslot_id;
    private String f_name;
    private String f_text;
    private String f_image;
    private String f_image1;
    private String f_image2;
    private String f_flash;
    private String f_url = "";
    private String f_source = "";
    private String f_script = "";

    public int getF_is_active() {
        return f_is_active;
    }

    public void setF_is_active(int f_is_active) {
        this.f_is_active = f_is_active;
    }

    /**
     * The vote and active flags are declared apart from the other fields, but they are plain ints
     * that default to 0.
     */
    private int f_is_active;

    public int getF_is_vote() {
        return f_is_vote;
    }

    public void setF_is_vote(int f_is_vote) {
        this.f_is_vote = f_is_vote;
    }

    private int f_is_vote;

    public int getModelid() {
        return modelid;
    }

    public void setModelid(int modelid) {
        this.modelid = modelid;
    }

    public String getF_title() {
        return f_title;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public String getF_small_image() {
        return f_small_image;
    }

    public void setF_small_image(String f_small_image) {
        this.f_small_image = f_small_image;
    }

    public String getF_show_image() {
        return f_show_image;
    }

    public void setF_show_image(String f_show_image) {
        this.f_show_image = f_show_image;
    }

    public int getF_info_id() {
        return f_info_id;
    }

    public void setF_info_id(int f_info_id) {
        this.f_info_id = f_info_id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getF_adslot_id() {
        return f_adslot_id;
    }

    public void setF_adslot_id(int f_adslot_id) {
        this.f_adslot_id = f_adslot_id;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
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
     * Omits f_is_active and f_is_vote.
     */
    @Override
    public String toString() {
        return "NewsFrontTopEntity{" +
                "modelid=" + modelid +
                ", f_title='" + f_title + '\'' +
                ", f_small_image='" + f_small_image + '\'' +
                ", f_show_image='" + f_show_image + '\'' +
                ", f_info_id=" + f_info_id +
                ", keywords='" + keywords + '\'' +
                ", f_adslot_id=" + f_adslot_id +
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

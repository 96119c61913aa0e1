/*
 * Carries one flat record with a title, source, keywords, video and image links, view and comment
 * counts and an image list, plus a second group of f_name, f_text, image, flash, url and script
 * fields. Every field has a plain getter and setter, and toString is the only other method. It
 * implements Serializable, so an instance can go through Java serialization as long as every
 * non-null field it holds can too.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class NewsAllEntity implements Serializable {
    private int modelid;
    private int f_views;//浏览量
    private int f_is_active;

    /**
     * These accessors for f_is_vote and f_is_active sit above the field f_is_vote, which is
     * declared further down; Java allows this because methods may use instance fields declared
     * later.
     */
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

    private int f_is_vote;

    public int getF_views() {
        return f_views;
    }

    public void setF_views(int f_views) {
        this.f_views = f_views;
    }

    public int getModelid() {
        return modelid;
    }

    public void setModelid(int modelid) {
        this.modelid = modelid;
    }

    private String f_title;
    private String f_source_url;
    private String keywords;
    private String f_video_name;
    private String f_video_time;
    private String f_video;
    private String f_small_image;
    private int f_comments;//评论
    /**
     * This field starts at 0 and f_big_image starts as an empty string, so they read back as 0 and
     * "" when never set. f_small_image, f_source and the other uninitialized Strings read back as
     * null, so code that checks for emptiness must handle both.
     */
    private int f_info_id = 0;
    private String f_source;
    private String f_big_image = "";
    private int img_size;


    public String getF_title() {
        return f_title;
    }

    public void setF_title(String f_title) {
        this.f_title = f_title;
    }

    public String getF_source_url() {
        return f_source_url;
    }

    public void setF_source_url(String f_source_url) {
        this.f_source_url = f_source_url;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getF_video_name() {
        return f_video_name;
    }

    public void setF_video_name(String f_video_name) {
        this.f_video_name = f_video_name;
    }

    public String getF_video_time() {
        return f_video_time;
    }

    public void setF_video_time(String f_video_time) {
        this.f_video_time = f_video_time;
    }

    public String getF_video() {
        return f_video;
    }

    public void setF_video(String f_video) {
        this.f_video = f_video;
    }

    public String getF_small_image() {
        return f_small_image;
    }

    public void setF_small_image(String f_small_image) {
        this.f_small_image = f_small_image;
    }

    public int getF_comments() {
        return f_comments;
    }

    public void setF_comments(int f_comments) {
        this.f_comments = f_comments;
    }

    public int getF_info_id() {
        return f_info_id;
    }

    public void setF_info_id(int f_info_id) {
        this.f_info_id = f_info_id;
    }

    public String getF_source() {
        return f_source;
    }

    public void setF_source(String f_source) {
        this.f_source = f_source;
    }

    public String getF_big_image() {
        return f_big_image;
    }

    public void setF_big_image(String f_big_image) {
        this.f_big_image = f_big_image;
    }

    public int getImg_size() {
        return img_size;
    }

    public void setImg_size(int img_size) {
        this.img_size = img_size;
    }

    public String getF_attribute_id() {
        return f_attribute_id;
    }

    public void setF_attribute_id(String f_attribute_id) {
        this.f_attribute_id = f_attribute_id;
    }

    /**
     * Starts as an empty string rather than null, so getF_attribute_id returns null only if null
     * is passed to the setter.
     */
    private String f_attribute_id = "";

    public List<ImageSetEntity> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImageSetEntity> img_list) {
        this.img_list = img_list;
    }

    /**
     * Declared without private, so classes in com.jalbenex.soku.entity can read or replace
     * img_list directly, bypassing the accessors. The getter returns this same list object. When
     * the list is non-null and has elements, Java serialization of this entity succeeds only if
     * ImageSetEntity is Serializable as well.
     */
    List<ImageSetEntity> img_list;

    /**
     * f_adslot_id and the Strings f_name, f_text, f_url and f_script start at 0 or "", whereas
     * f_image, f_image1, f_image2 and f_flash start as null.
     */
    private int f_adslot_id = 0;
    private String f_name = "";
    private String f_text = "";
    private String f_image;
    private String f_image1;
    private String f_image2;
    private String f_flash;
    private String f_url = "";
    private String f_script = "";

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

    public String getF_script() {
        return f_script;
    }

    public void setF_script(String f_script) {
        this.f_script = f_script;
    }

    @Override
    public String toString() {
        // Concatenation turns a null String into the text null inside the quotes and calls
        // img_list's own toString. For example, modelid 3 with no title set starts as
        // NewsAllEntity{modelid=3, f_title='null', ... . The fields f_views, f_is_active and
        // f_is_vote are left out.
        return "NewsAllEntity{" +
                "modelid=" + modelid +
                ", f_title='" + f_title + '\'' +
                ", f_source_url='" + f_source_url + '\'' +
                ", keywords='" + keywords + '\'' +
                ", f_video_name='" + f_video_name + '\'' +
                ", f_video_time='" + f_video_time + '\'' +
                ", f_video='" + f_video + '\'' +
                ", f_small_image='" + f_small_image + '\'' +
                ", f_comments=" + f_comments +
                ", f_info_id=" + f_info_id +
                ", f_source='" + f_source + '\'' +
                ", f_big_image='" + f_big_image + '\'' +
                ", img_size=" + img_size +
                ", f_attribute_id='" + f_attribute_id + '\'' +
                ", img_list=" + img_list +
                ", f_adslot_id=" + f_adslot_id +
                ", f_name='" + f_name + '\'' +
                ", f_text='" + f_text + '\'' +
                ", f_image='" + f_image + '\'' +
                ", f_image1='" + f_image1 + '\'' +
                ", f_image2='" + f_image2 + '\'' +
                ", f_flash='" + f_flash + '\'' +
                ", f_url='" + f_url + '\'' +
                ", f_script='" + f_script + '\'' +
                '}';
    }
}

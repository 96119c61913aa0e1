/*
 * Holds one front-page article, the element type of NewsFrontListEntity's news list.
 * NewsFormatEntity reads modelid and f_attribute_id to choose a layout. It then takes the images
 * from img_list, f_small_image or f_big_image, depending on that layout, and copies the text and
 * count fields.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class NewsFrontItemEntity implements Serializable {

    /**
     * The vote and active flags pass unchanged into NewsFormatEntity.
     */
    private int f_is_vote;

    public int getF_is_active() {
        return f_is_active;
    }

    public void setF_is_active(int f_is_active) {
        this.f_is_active = f_is_active;
    }

    private int f_is_active;

    public int getF_is_vote() {
        return f_is_vote;
    }

    public void setF_is_vote(int f_is_vote) {
        this.f_is_vote = f_is_vote;
    }

    /**
     * NewsFormatEntity maps model values 3, 4 and 8 to layouts; any other value leaves its
     * show_type at 0.
     */
    private int modelid;
    private String f_title;
    /**
     * f_source_url and f_video_name are not read by the NewsFormatEntity constructor.
     */
    private String f_source_url;
    private String keywords;
    private String f_video_name;
    private String f_video_time;
    private String f_video;
    /**
     * Comma-separated image URLs. NewsFormatEntity splits the value on commas for the list
     * layouts, but passes the whole string as one entry for model 8.
     */
    private String f_small_image;
    private int f_comments;
    private int f_info_id;
    private String f_source;
    /**
     * Used as the single image only when model 3 comes with attribute "6".
     */
    private String f_big_image;
    /**
     * Copied into NewsFormatEntity's img_count, and nothing ties it to the size of img_list.
     */
    private int img_size;
    /**
     * Kept as a string and compared as text, so "06" or " 6" does not match "6".
     */
    private String f_attribute_id;
    /**
     * Package-private with no initial value. NewsFormatEntity iterates over it for model 4, so it
     * must be non-null there.
     */
    List<ImageSetEntity> img_list;
    private int f_views;

    public int getF_views() {
        return f_views;
    }

    public void setF_views(int f_views) {
        this.f_views = f_views;
    }

    public int getF_comments() {
        return f_comments;
    }

    public void setF_comments(int f_comments) {
        this.f_comments = f_comments;
    }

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

    public String getF_source_url() {
        return f_source_url;
    }

    public void setF_source_url(String f_source_url) {
        this.f_source_url = f_source_url;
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

    /**
     * An alias for f_comments, the same field that getF_comments and setF_comments use.
     * NewsFormatEntity reads the count through this getter.
     */
    public int getComment() {
        return f_comments;
    }

    public void setComment(int comment) {
        this.f_comments = comment;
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

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getF_attribute_id() {
        return f_attribute_id;
    }

    public void setF_attribute_id(String f_attribute_id) {
        this.f_attribute_id = f_attribute_id;
    }

    public List<ImageSetEntity> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<ImageSetEntity> img_list) {
        this.img_list = img_list;
    }

    /**
     * Prints f_comments under the name comment and omits f_views, f_is_vote and f_is_active.
     */
    @Override
    public String toString() {
        return "NewsFrontItemEntity{" +
                "modelid=" + modelid +
                ", f_title='" + f_title + '\'' +
                ", f_source_url='" + f_source_url + '\'' +
                ", keywords='" + keywords + '\'' +
                ", f_video_name='" + f_video_name + '\'' +
                ", f_video_time='" + f_video_time + '\'' +
                ", f_video='" + f_video + '\'' +
                ", f_small_image='" + f_small_image + '\'' +
                ", comment=" + f_comments +
                ", f_info_id=" + f_info_id +
                ", f_source='" + f_source + '\'' +
                ", f_big_image='" + f_big_image + '\'' +
                ", img_size=" + img_size +
                ", f_attribute_id='" + f_attribute_id + '\'' +
                ", img_list=" + img_list +
                '}';
    }
}

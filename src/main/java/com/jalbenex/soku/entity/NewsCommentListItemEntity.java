/*
 * Holds one comment as a Serializable value: user name, creation time, comment id, creator id,
 * score, text, a CommentReplyEntity of replies and an image list. Its only constructor takes every
 * field except the image list, which stays null until setImglist is called.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsCommentListItemEntity implements Serializable {
    private String user_name;
    private long f_creation_date;
    private int f_comment_id;

    /**
     * user_name is printed without quotes, unlike f_text, and imglist is left out; for example, a
     * null user_name prints as user_name=null.
     */
    @Override
    public String toString() {
        return "NewsCommentListItemEntity{" +
                "user_name=" + user_name +
                ", f_creation_date=" + f_creation_date +
                ", f_comment_id=" + f_comment_id +
                ", comment_list=" + comment_list +
                ", f_creator_id=" + f_creator_id +
                ", f_score=" + f_score +
                ", f_text='" + f_text + '\'' +
                '}';
    }

    /**
     * Java serialization of an instance with a non-null comment_list succeeds only if
     * CommentReplyEntity is Serializable. imglist, an ArrayList of Strings, serializes without
     * that condition.
     */
    private CommentReplyEntity comment_list;
    private int f_creator_id;
    private int f_score;
    private String f_text;


    /**
     * The parameter order is user_name, f_creation_date, f_comment_id, comment_list, f_creator_id,
     * f_score, f_text. Since f_comment_id, f_creator_id and f_score are all int, swapping two of
     * them still compiles.
     */
    public NewsCommentListItemEntity(String user_name, long f_creation_date, int f_comment_id, CommentReplyEntity comment_list, int f_creator_id, int f_score, String f_text) {
        this.user_name = user_name;
        this.f_creation_date = f_creation_date;
        this.f_comment_id = f_comment_id;
        this.comment_list = comment_list;
        this.f_creator_id = f_creator_id;
        this.f_score = f_score;
        this.f_text = f_text;

    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public long getF_creation_date() {
        return f_creation_date;
    }

    public void setF_creation_date(long f_creation_date) {
        this.f_creation_date = f_creation_date;
    }

    public int getF_comment_id() {
        return f_comment_id;
    }

    public void setF_comment_id(int f_comment_id) {
        this.f_comment_id = f_comment_id;
    }

    public CommentReplyEntity getComment_list() {
        return comment_list;
    }

    public void setComment_list(CommentReplyEntity comment_list) {
        this.comment_list = comment_list;
    }

    public int getF_creator_id() {
        return f_creator_id;
    }

    public void setF_creator_id(int f_creator_id) {
        this.f_creator_id = f_creator_id;
    }

    public int getF_score() {
        return f_score;
    }

    public void setF_score(int f_score) {
        this.f_score = f_score;
    }

    public String getF_text() {
        return f_text;
    }

    public void setF_text(String f_text) {
        this.f_text = f_text;
    }

    public ArrayList<String> getImglist() {
        return imglist;
    }

    public void setImglist(ArrayList<String> imglist) {
        this.imglist = imglist;
    }

    private ArrayList<String> imglist;
}

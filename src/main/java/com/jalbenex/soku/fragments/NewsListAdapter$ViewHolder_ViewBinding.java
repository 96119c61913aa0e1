/*
 * Binds every view field of NewsListAdapter.ViewHolder to its view inside one inflated row, and
 * clears those fields again on request. The constructor looks up each id under the given root
 * view, checks its type and stores it in the holder. unbind first drops its own reference to the
 * holder and then nulls each field, so it can run once per binding. ButterKnife.bind in
 * ViewHolder's constructor creates this binding, and both methods are meant for the UI thread.
 */
package com.jalbenex.soku.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The instance is the Unbinder for one holder, and target is the only state it keeps.
 */
public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private NewsListAdapter.ViewHolder target;

  /**
   * Each lookup is required: a missing id makes ButterKnife throw IllegalStateException with the
   * quoted field description, and a view of another class also throws. So the row layout must
   * contain all of these ids with these view classes, and a failure partway leaves the holder only
   * partly filled.
   */
  @UiThread
  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups follow the holder's field order; this first group fills the plain news block, ending
    // with its container llNews.
    target.ivImgNews = Utils.findRequiredViewAsType(source, R.id.iv_img_news, "field 'ivImgNews'", ImageView.class);
    target.tvTitleNews = Utils.findRequiredViewAsType(source, R.id.tv_title_news, "field 'tvTitleNews'", TextView.class);
    target.tvLabelNews = Utils.findRequiredViewAsType(source, R.id.tv_label_news, "field 'tvLabelNews'", TextView.class);
    target.tvLabelHotNews = Utils.findRequiredViewAsType(source, R.id.tv_label_hot_news, "field 'tvLabelHotNews'", TextView.class);
    target.llLabelNews = Utils.findRequiredViewAsType(source, R.id.ll_label_news, "field 'llLabelNews'", LinearLayout.class);
    target.tvSourceNews = Utils.findRequiredViewAsType(source, R.id.tv_source_news, "field 'tvSourceNews'", TextView.class);
    target.tvCommentCountNews = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_news, "field 'tvCommentCountNews'", TextView.class);
    target.ivCommentNews = Utils.findRequiredViewAsType(source, R.id.iv_comment_news, "field 'ivCommentNews'", ImageView.class);
    target.ivDislikeNews = Utils.findRequiredViewAsType(source, R.id.iv_dislike_news, "field 'ivDislikeNews'", ImageView.class);
    target.llCommentNews = Utils.findRequiredViewAsType(source, R.id.ll_comment_news, "field 'llCommentNews'", LinearLayout.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    // Gallery block: title, three image slots, the image-count info and the label, source and
    // comment views.
    target.tvTitleGallery = Utils.findRequiredViewAsType(source, R.id.tv_title_gallery, "field 'tvTitleGallery'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'ivImg3'", ImageView.class);
    target.llImgGallery = Utils.findRequiredViewAsType(source, R.id.ll_img_gallery, "field 'llImgGallery'", LinearLayout.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.llImgInfo = Utils.findRequiredViewAsType(source, R.id.ll_img_info, "field 'llImgInfo'", LinearLayout.class);
    target.tvLabelGallery = Utils.findRequiredViewAsType(source, R.id.tv_label_gallery, "field 'tvLabelGallery'", TextView.class);
    target.tvLabelHotGallery = Utils.findRequiredViewAsType(source, R.id.tv_label_hot_gallery, "field 'tvLabelHotGallery'", TextView.class);
    target.llLabelGallery = Utils.findRequiredViewAsType(source, R.id.ll_label_gallery, "field 'llLabelGallery'", LinearLayout.class);
    target.tvSourceGallery = Utils.findRequiredViewAsType(source, R.id.tv_source_gallery, "field 'tvSourceGallery'", TextView.class);
    target.ivCommentGallery = Utils.findRequiredViewAsType(source, R.id.iv_comment_gallery, "field 'ivCommentGallery'", ImageView.class);
    target.ivDislikeGallery = Utils.findRequiredViewAsType(source, R.id.iv_dislike_gallery, "field 'ivDislikeGallery'", ImageView.class);
    target.tvCommentCountGallery = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_gallery, "field 'tvCommentCountGallery'", TextView.class);
    target.llCommentGallery = Utils.findRequiredViewAsType(source, R.id.ll_comment_gallery, "field 'llCommentGallery'", LinearLayout.class);
    target.llGallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'llGallery'", LinearLayout.class);
    // Image block, which the adapter also uses for video rows: flVideo, videoplayer and tvItemTime
    // live here alongside the single image ivImgImg.
    target.tvTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_title_img, "field 'tvTitleImg'", TextView.class);
    target.tvLabelImg = Utils.findRequiredViewAsType(source, R.id.tv_label_img, "field 'tvLabelImg'", TextView.class);
    target.tvLabelHotImg = Utils.findRequiredViewAsType(source, R.id.tv_label_hot_img, "field 'tvLabelHotImg'", TextView.class);
    target.llLabelImg = Utils.findRequiredViewAsType(source, R.id.ll_label_img, "field 'llLabelImg'", LinearLayout.class);
    target.tvSourceImg = Utils.findRequiredViewAsType(source, R.id.tv_source_img, "field 'tvSourceImg'", TextView.class);
    target.tvCommentCountImg = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_img, "field 'tvCommentCountImg'", TextView.class);
    target.ivCommentImg = Utils.findRequiredViewAsType(source, R.id.iv_comment_img, "field 'ivCommentImg'", ImageView.class);
    target.ivDislikeImg = Utils.findRequiredViewAsType(source, R.id.iv_dislike_img, "field 'ivDislikeImg'", ImageView.class);
    target.ivImgImg = Utils.findRequiredViewAsType(source, R.id.iv_img_img, "field 'ivImgImg'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tvItemTime'", TextView.class);
    target.llCommentImg = Utils.findRequiredViewAsType(source, R.id.ll_comment_img, "field 'llCommentImg'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    // Long block; the description strings repeat the holder's field names as they stand, such as
    // getIvDislikeLong, so error messages name the real field.
    target.ivImgLong = Utils.findRequiredViewAsType(source, R.id.iv_img_long, "field 'ivImgLong'", ImageView.class);
    target.tvTitleLong = Utils.findRequiredViewAsType(source, R.id.tv_title_long, "field 'tvTitleLong'", TextView.class);
    target.tvLabelLong = Utils.findRequiredViewAsType(source, R.id.tv_label_long, "field 'tvLabelLong'", TextView.class);
    target.tvLabelHotLong = Utils.findRequiredViewAsType(source, R.id.tv_label_hot_long, "field 'tvLabelHotLong'", TextView.class);
    target.llLabelLong = Utils.findRequiredViewAsType(source, R.id.ll_label_long, "field 'llLabelLong'", LinearLayout.class);
    target.tvSourceLong = Utils.findRequiredViewAsType(source, R.id.tv_source_long, "field 'tvSourceLong'", TextView.class);
    target.tvCommentCountLong = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_long, "field 'tvCommentCountLong'", TextView.class);
    target.getIvDislikeLong = Utils.findRequiredViewAsType(source, R.id.iv_dislike_long, "field 'getIvDislikeLong'", ImageView.class);
    target.llCommentLong = Utils.findRequiredViewAsType(source, R.id.ll_comment_long, "field 'llCommentLong'", LinearLayout.class);
    target.llLong = Utils.findRequiredViewAsType(source, R.id.ll_long, "field 'llLong'", LinearLayout.class);
    // The browse-count containers are declared as plain View in the holder, so findRequiredView is
    // used with no type check; the paired TextViews still get one.
    target.vbrowsenews = Utils.findRequiredView(source, R.id.v_browse_news, "field 'vbrowsenews'");
    target.tvbrowsenews = Utils.findRequiredViewAsType(source, R.id.tv_browse_news, "field 'tvbrowsenews'", TextView.class);
    target.vbrowsegallery = Utils.findRequiredView(source, R.id.v_browse_gallery, "field 'vbrowsegallery'");
    target.tvbrowsegallery = Utils.findRequiredViewAsType(source, R.id.tv_browse_gallery, "field 'tvbrowsegallery'", TextView.class);
    target.vbrowseimg = Utils.findRequiredView(source, R.id.v_browse_img, "field 'vbrowseimg'");
    target.tvbrowseimg = Utils.findRequiredViewAsType(source, R.id.tv_browse_img, "field 'tvbrowseimg'", TextView.class);
    target.vbrowselong = Utils.findRequiredView(source, R.id.v_browse_long, "field 'vbrowselong'");
    target.tvbrowselong = Utils.findRequiredViewAsType(source, R.id.tv_browse_long, "field 'tvbrowselong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any field is nulled, so a repeated call
    // fails at the check below.
    NewsListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's references to the row's views; this list must mirror the
    // constructor's, so a field added to the holder needs a line in both places.
    target.ivImgNews = null;
    target.tvTitleNews = null;
    target.tvLabelNews = null;
    target.tvLabelHotNews = null;
    target.llLabelNews = null;
    target.tvSourceNews = null;
    target.tvCommentCountNews = null;
    target.ivCommentNews = null;
    target.ivDislikeNews = null;
    target.llCommentNews = null;
    target.llNews = null;
    target.tvTitleGallery = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.llImgGallery = null;
    target.tvImgCount = null;
    target.llImgInfo = null;
    target.tvLabelGallery = null;
    target.tvLabelHotGallery = null;
    target.llLabelGallery = null;
    target.tvSourceGallery = null;
    target.ivCommentGallery = null;
    target.ivDislikeGallery = null;
    target.tvCommentCountGallery = null;
    target.llCommentGallery = null;
    target.llGallery = null;
    target.tvTitleImg = null;
    target.tvLabelImg = null;
    target.tvLabelHotImg = null;
    target.llLabelImg = null;
    target.tvSourceImg = null;
    target.tvCommentCountImg = null;
    target.ivCommentImg = null;
    target.ivDislikeImg = null;
    target.ivImgImg = null;
    target.flVideo = null;
    target.videoplayer = null;
    target.tvItemTime = null;
    target.llCommentImg = null;
    target.llImg = null;
    target.ivImgLong = null;
    target.tvTitleLong = null;
    target.tvLabelLong = null;
    target.tvLabelHotLong = null;
    target.llLabelLong = null;
    target.tvSourceLong = null;
    target.tvCommentCountLong = null;
    target.getIvDislikeLong = null;
    target.llCommentLong = null;
    target.llLong = null;
    target.vbrowsenews = null;
    target.tvbrowsenews = null;
    target.vbrowsegallery = null;
    target.tvbrowsegallery = null;
    target.vbrowseimg = null;
    target.tvbrowseimg = null;
    target.vbrowselong = null;
    target.tvbrowselong = null;
  }
}

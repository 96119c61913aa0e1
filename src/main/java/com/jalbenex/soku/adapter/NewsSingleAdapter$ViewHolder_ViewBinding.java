/*
 * Butter Knife binding for NewsSingleAdapter.ViewHolder: the constructor looks up each annotated
 * view by id in an inflated row and stores it in the matching holder field, and unbind releases
 * those references. The lookups run once per row view, when the ViewHolder constructor calls
 * ButterKnife.bind. Each required lookup throws an exception naming the field if the layout lacks
 * that id or the view has the wrong type. The binding keeps the holder in its target field between
 * the two calls, and unbind can run only once because it empties that field first.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Every field assigned in the constructor has a matching null assignment in unbind. Adding a view
 * means editing both lists and the holder's annotation together.
 */
public class NewsSingleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set in the constructor and cleared in unbind, where null marks
     * a binding that has already been released.
     */
    private NewsSingleAdapter.ViewHolder target;

    /**
     * Must run on the main thread, because views may only be touched there. Each lookup reads
     * source on its own, so their order does not matter. The first missing or wrongly typed view
     * aborts the constructor, leaving the earlier fields set and the later ones untouched.
     */
    @UiThread
    public NewsSingleAdapter$ViewHolder_ViewBinding(NewsSingleAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted description is used only in the exception message, so it should match the
        // field name for the error to point at the right field.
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
        // The fields from here to llGallery belong to the gallery section. Like the img and long
        // sections, it is looked up even though the adapter only fills the news section.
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
        target.tvTitleImg = Utils.findRequiredViewAsType(source, R.id.tv_title_img, "field 'tvTitleImg'", TextView.class);
        target.tvLabelImg = Utils.findRequiredViewAsType(source, R.id.tv_label_img, "field 'tvLabelImg'", TextView.class);
        target.tvLabelHotImg = Utils.findRequiredViewAsType(source, R.id.tv_label_hot_img, "field 'tvLabelHotImg'", TextView.class);
        target.llLabelImg = Utils.findRequiredViewAsType(source, R.id.ll_label_img, "field 'llLabelImg'", LinearLayout.class);
        target.tvSourceImg = Utils.findRequiredViewAsType(source, R.id.tv_source_img, "field 'tvSourceImg'", TextView.class);
        target.tvCommentCountImg = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_img, "field 'tvCommentCountImg'", TextView.class);
        target.ivCommentImg = Utils.findRequiredViewAsType(source, R.id.iv_comment_img, "field 'ivCommentImg'", ImageView.class);
        target.ivDislikeImg = Utils.findRequiredViewAsType(source, R.id.iv_dislike_img, "field 'ivDislikeImg'", ImageView.class);
        target.ivImgImg = Utils.findRequiredViewAsType(source, R.id.iv_img_img, "field 'ivImgImg'", ImageView.class);
        // Casting to JCVideoPlayerStandard means the layout element with this id must be that
        // player widget or a subclass of it.
        target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
        target.llCommentImg = Utils.findRequiredViewAsType(source, R.id.ll_comment_img, "field 'llCommentImg'", LinearLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.ivImgLong = Utils.findRequiredViewAsType(source, R.id.iv_img_long, "field 'ivImgLong'", ImageView.class);
        target.tvTitleLong = Utils.findRequiredViewAsType(source, R.id.tv_title_long, "field 'tvTitleLong'", TextView.class);
        target.tvLabelLong = Utils.findRequiredViewAsType(source, R.id.tv_label_long, "field 'tvLabelLong'", TextView.class);
        target.tvLabelHotLong = Utils.findRequiredViewAsType(source, R.id.tv_label_hot_long, "field 'tvLabelHotLong'", TextView.class);
        target.llLabelLong = Utils.findRequiredViewAsType(source, R.id.ll_label_long, "field 'llLabelLong'", LinearLayout.class);
        target.tvSourceLong = Utils.findRequiredViewAsType(source, R.id.tv_source_long, "field 'tvSourceLong'", TextView.class);
        target.tvCommentCountLong = Utils.findRequiredViewAsType(source, R.id.tv_comment_count_long, "field 'tvCommentCountLong'", TextView.class);
        // The field is named getIvDislikeLong while the id is iv_dislike_long. The description
        // string must carry the field name so error messages match.
        target.getIvDislikeLong = Utils.findRequiredViewAsType(source, R.id.iv_dislike_long, "field 'getIvDislikeLong'", ImageView.class);
        target.llCommentLong = Utils.findRequiredViewAsType(source, R.id.ll_comment_long, "field 'llCommentLong'", LinearLayout.class);
        target.llLong = Utils.findRequiredViewAsType(source, R.id.ll_long, "field 'llLong'", LinearLayout.class);
        // The four browse containers are declared as plain View, so findRequiredView is used with
        // no cast. They are only shown or hidden.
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
        // Copies target to a local before clearing the field, so the nulling below still has the
        // holder to work on.
        NewsSingleAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before touching the fields makes a repeated call fail at the check
        // above rather than after partial work.
        this.target = null;

        // Setting each view field to null lets the holder outlive the row views without keeping
        // them, or the context they hold, reachable.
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
        target.videoplayer = null;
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
        // Fields are cleared in the same order the constructor set them. The order has no effect,
        // but it keeps the two lists easy to compare.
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

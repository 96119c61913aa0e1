/*
 * Fills a ListView of news entries from a list supplied by the caller, one row per
 * NewsFormatEntity. Each row inflates a layout with four sections. getView always shows the news
 * section, hides the other three, then sets the title, first image, label, source, comment count
 * and view count from the entity. Rows are recycled through a ViewHolder stored as the view's tag,
 * so getView must set each varying view on every call, because a recycled row still shows the
 * previous item's values. Ads skip the counts, and a click on the dislike icon is forwarded to the
 * listener with the row position.
 */
package com.jalbenex.soku.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsFormatEntity;
import com.jalbenex.soku.interface1.NoInterestClickListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class NewsSingleAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * Held by reference, not copied, so getCount and getView see changes the caller makes. The
     * caller must then call notifyDataSetChanged.
     */
    private List<NewsFormatEntity> newsList;
    LayoutInflater inflater = null;
    /**
     * May be null; getView checks it before wiring the dislike click.
     */
    private NoInterestClickListener noInterestClickListener;
    private NewsFormatEntity myNews;

    /**
     * A null listener is allowed, but the list must not be null because getCount reads its size.
     */
    public NewsSingleAdapter(Activity mContext, NoInterestClickListener noInterestClickListener, List<NewsFormatEntity> newsList) {
        this.mContext = mContext;
        this.newsList = newsList;
        this.noInterestClickListener = noInterestClickListener;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    /**
     * Uses the entity's news id instead of the position, so an id stays with its item when the
     * list order changes.
     */
    @Override
    public long getItemId(int position) {
        return newsList.get(position).getNews_id();
    }

    /**
     * newsPosition is final because the dislike click listener captures it.
     */
    @Override
    public View getView(final int newsPosition, View convertView, ViewGroup parent) {
        NewsFormatEntity news = newsList.get(newsPosition);
        final ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The code inflates one and builds
        // its holder, which runs every view lookup once. Recycled rows reuse the holder from the
        // tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the layout's root layout parameters are not
            // resolved against the parent ListView.
            convertView = layoutInflater.inflate(R.layout.list_item_news_all, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        news.getShow_type();
        // Only the news section is filled. The other sections are hidden on every call, so they
        // never show, whatever the layout's default is.
        viewHolder.llNews.setVisibility(View.VISIBLE);
        viewHolder.llImg.setVisibility(View.GONE);
        viewHolder.llGallery.setVisibility(View.GONE);
        viewHolder.llLong.setVisibility(View.GONE);
        viewHolder.tvTitleNews.setText(news.getTitle());
        // An empty image list throws IndexOutOfBoundsException here. It is caught, and the row
        // shows the placeholder instead of a previous item's picture.
        try {
            Glide.with(mContext)
                    .load(news.getImgs().get(0))
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.default640)
                    .into(viewHolder.ivImgNews);
        } catch (Exception e) {
            e.printStackTrace();
            Glide.clear(viewHolder.ivImgNews);
            viewHolder.ivImgNews.setImageResource(R.mipmap.default640);
        }
        // Label text is set only when present. Otherwise the view is hidden, so a recycled row
        // does not keep an older label.
        if (TextUtils.isEmpty(news.getLabel())) {
            viewHolder.tvLabelNews.setVisibility(View.GONE);
        } else {
            viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
            viewHolder.tvLabelNews.setText(news.getLabel());
        }
        // A source that is empty, or that reads "null" after trimming, shows as blank. For
        // example, " null " trims to "null" and is blanked. A null source stops at isEmpty, so
        // trim is never called on null.
        if (TextUtils.isEmpty(news.getSource()) || "null".equals(news.getSource().trim())) {
            viewHolder.tvSourceNews.setText("");
        } else {
            viewHolder.tvSourceNews.setText("" + news.getSource());
        }
        if (noInterestClickListener == null) {
            viewHolder.ivDislikeNews.setVisibility(View.GONE);
        } else {
            viewHolder.ivDislikeNews.setVisibility(View.GONE);
            // A new listener replaces any listener already set on the recycled icon, so the click
            // reports this bind's position and icon view.
            viewHolder.ivDislikeNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noInterestClickListener.noInterestclick(newsPosition, viewHolder.ivDislikeNews);
                }
            });
        }
        // Ads show neither comments nor views. Both containers are hidden here because a recycled
        // row may have shown them for a regular item.
        if (!news.isAd()) {
            if (news.getComment_count() > 0) {
                viewHolder.ivCommentNews.setVisibility(View.VISIBLE);
                viewHolder.tvCommentCountNews.setVisibility(View.VISIBLE);
                // Concatenating with "" passes a String. setText with an int would be read as a
                // string resource id.
                viewHolder.tvCommentCountNews.setText("" + news.getComment_count());
                viewHolder.llCommentNews.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCommentNews.setVisibility(View.GONE);
                viewHolder.tvCommentCountNews.setVisibility(View.GONE);
                viewHolder.llCommentNews.setVisibility(View.GONE);
            }

            // A view count of zero or less hides the browse container.
            if (news.getView_count() > 0) {
                viewHolder.vbrowsenews.setVisibility(View.VISIBLE);
                viewHolder.tvbrowsenews.setText("" + news.getView_count());
            } else {
                viewHolder.vbrowsenews.setVisibility(View.GONE);

            }
        } else {
            viewHolder.vbrowsenews.setVisibility(View.GONE);
            viewHolder.ivCommentNews.setVisibility(View.GONE);
            viewHolder.tvCommentCountNews.setVisibility(View.GONE);
            viewHolder.llCommentNews.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Holds one field per bound view of list_item_news_all. ButterKnife fills them in the
     * constructor through the generated binding class.
     */
    static class ViewHolder {


        @BindView(R.id.iv_img_news)
        ImageView ivImgNews;
        @BindView(R.id.tv_title_news)
        TextView tvTitleNews;
        @BindView(R.id.tv_label_news)
        TextView tvLabelNews;
        @BindView(R.id.tv_label_hot_news)
        TextView tvLabelHotNews;
        @BindView(R.id.ll_label_news)
        LinearLayout llLabelNews;
        @BindView(R.id.tv_source_news)
        TextView tvSourceNews;
        @BindView(R.id.tv_comment_count_news)
        TextView tvCommentCountNews;
        @BindView(R.id.iv_comment_news)
        ImageView ivCommentNews;
        @BindView(R.id.iv_dislike_news)
        ImageView ivDislikeNews;
        @BindView(R.id.ll_comment_news)
        LinearLayout llCommentNews;
        @BindView(R.id.ll_news)
        LinearLayout llNews;
        @BindView(R.id.tv_title_gallery)
        TextView tvTitleGallery;
        @BindView(R.id.iv_img_1)
        ImageView ivImg1;
        @BindView(R.id.iv_img_2)
        ImageView ivImg2;
        @BindView(R.id.iv_img_3)
        ImageView ivImg3;
        @BindView(R.id.ll_img_gallery)
        LinearLayout llImgGallery;
        @BindView(R.id.tv_img_count)
        TextView tvImgCount;
        @BindView(R.id.ll_img_info)
        LinearLayout llImgInfo;
        @BindView(R.id.tv_label_gallery)
        TextView tvLabelGallery;
        @BindView(R.id.tv_label_hot_gallery)
        TextView tvLabelHotGallery;
        @BindView(R.id.ll_label_gallery)
        LinearLayout llLabelGallery;
        @BindView(R.id.tv_source_gallery)
        TextView tvSourceGallery;
        @BindView(R.id.iv_comment_gallery)
        ImageView ivCommentGallery;
        @BindView(R.id.iv_dislike_gallery)
        ImageView ivDislikeGallery;
        @BindView(R.id.tv_comment_count_gallery)
        TextView tvCommentCountGallery;
        @BindView(R.id.ll_comment_gallery)
        LinearLayout llCommentGallery;
        @BindView(R.id.ll_gallery)
        LinearLayout llGallery;
        @BindView(R.id.tv_title_img)
        TextView tvTitleImg;
        @BindView(R.id.tv_label_img)
        TextView tvLabelImg;
        @BindView(R.id.tv_label_hot_img)
        TextView tvLabelHotImg;
        @BindView(R.id.ll_label_img)
        LinearLayout llLabelImg;
        @BindView(R.id.tv_source_img)
        TextView tvSourceImg;
        @BindView(R.id.tv_comment_count_img)
        TextView tvCommentCountImg;
        @BindView(R.id.iv_comment_img)
        ImageView ivCommentImg;
        @BindView(R.id.iv_dislike_img)
        ImageView ivDislikeImg;
        @BindView(R.id.iv_img_img)
        ImageView ivImgImg;
        @BindView(R.id.videoplayer)
        JCVideoPlayerStandard videoplayer;
        @BindView(R.id.ll_comment_img)
        LinearLayout llCommentImg;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.iv_img_long)
        ImageView ivImgLong;
        @BindView(R.id.tv_title_long)
        TextView tvTitleLong;
        @BindView(R.id.tv_label_long)
        TextView tvLabelLong;
        @BindView(R.id.tv_label_hot_long)
        TextView tvLabelHotLong;
        @BindView(R.id.ll_label_long)
        LinearLayout llLabelLong;
        @BindView(R.id.tv_source_long)
        TextView tvSourceLong;
        @BindView(R.id.tv_comment_count_long)
        TextView tvCommentCountLong;
        @BindView(R.id.iv_dislike_long)
        ImageView getIvDislikeLong;
        @BindView(R.id.ll_comment_long)
        LinearLayout llCommentLong;
        @BindView(R.id.ll_long)
        LinearLayout llLong;
        @BindView(R.id.v_browse_news)
        View vbrowsenews;
        @BindView(R.id.tv_browse_news)
        TextView tvbrowsenews;
        @BindView(R.id.v_browse_gallery)
        View vbrowsegallery;
        @BindView(R.id.tv_browse_gallery)
        TextView tvbrowsegallery;
        @BindView(R.id.v_browse_img)
        View vbrowseimg;
        @BindView(R.id.tv_browse_img)
        TextView tvbrowseimg;
        @BindView(R.id.v_browse_long)
        View vbrowselong;
        @BindView(R.id.tv_browse_long)
        TextView tvbrowselong;

        /**
         * Called only for freshly inflated rows, so the lookups run once per row rather than on
         * every bind.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

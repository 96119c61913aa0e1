/*
 * Supplies list rows for news entries: each row inflates one layout holding four blocks, and
 * show_type picks which block is shown and filled. getView inflates that layout only for a new row
 * and keeps a ViewHolder in its tag. A recycled row reuses its holder, so each branch resets the
 * visibility of views other types may have changed. After the type branch, a shared pass sets the
 * text, color and background of all four blocks' label views from the entry's active and vote
 * flags. When a NoInterestClickListener is supplied, the dislike icons pass the row position and
 * the icon back to it.
 */
package com.jalbenex.soku.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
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

public class NewsListAdapter extends BaseAdapter {
    /**
     * Stored exactly as passed in; a null list is allowed and yields zero rows.
     */
    private List<NewsFormatEntity> newsList;
    /**
     * Used both for the inflater service in getView and as the Glide.with argument, which ties
     * image requests to this Activity's lifecycle.
     */
    private Activity mContext;
    LayoutInflater inflater = null;
    /**
     * These strings go through Color.parseColor in getView, so they must stay in "#RRGGBB" form or
     * parseColor throws IllegalArgumentException.
     */
    private String colorred = "#FF9C00";
    private String colorgreen = "#EA5440";

    /**
     * May be null; then every dislike icon is hidden and no click handler is attached.
     */
    private NoInterestClickListener noInterestClickListener;
    private NewsFormatEntity myNews;


    /**
     * The adapter keeps the Activity, the optional listener and the list as given.
     */
    public NewsListAdapter(Activity mContext, NoInterestClickListener noInterestClickListener, List<NewsFormatEntity> newsList) {
        this.mContext = mContext;
        this.newsList = newsList;
        this.noInterestClickListener = noInterestClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Reporting zero for a null list means ListView never asks getItem or getView for a
        // position.
        if (newsList == null) {
            return 0;
        }
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the entry's news id rather than its position.
        return newsList.get(position).getNews_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder viewHolder;
        final NewsFormatEntity myNews = newsList.get(position);
        // Every convertView handed back must carry a ViewHolder tag; this holds because this
        // adapter builds all of its rows here.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.list_item_news_list, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ViewHolder) v.getTag();
        }
        // A null entry returns the view unchanged, so a recycled row keeps the previous entry's
        // content.
        if (myNews == null) return v;
        int show_type = myNews.getShow_type();
        int f_is_active = myNews.getF_is_active();//是否活动
        int f_is_vote = myNews.getF_is_vote();//是否投票
        // Defaults that the label pass at the end overwrites; with both flags zero it picks
        // "#999999" instead of colorred.
        String label = "推广";
        String color = colorred;
        int background = R.drawable.bg_label_darkgray_border;

        // Type 1: only the news block is visible, and each of the three other blocks is hidden in
        // case a recycled row showed it.
        if (1 == show_type) {
            viewHolder.llNews.setVisibility(View.VISIBLE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
            viewHolder.tvTitleNews.setText(myNews.getTitle());
            // The first image loads only when the list has at least one URL; otherwise ivImgNews
            // keeps whatever image it last had.
            if (myNews.getImgs() != null && myNews.getImgs().size() > 0)
                Glide.with(mContext).load(myNews.getImgs().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImgNews);

            // A blank source or the literal text "null" (after trimming) shows as empty text.
            if (TextUtils.isEmpty(myNews.getSource()) || "null".equals(myNews.getSource().trim())) {
                viewHolder.tvSourceNews.setText("");
            } else {
                viewHolder.tvSourceNews.setText("" + myNews.getSource());
            }
            if (noInterestClickListener == null) {
                viewHolder.ivDislikeNews.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeNews.setVisibility(View.GONE);
                // A new listener is attached on every bind and captures this call's position,
                // replacing the one from the row's previous entry, so a recycled row reports its
                // current position.
                viewHolder.ivDislikeNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder.ivDislikeNews);
                    }
                });
            }

            // For non-ad entries, the label visibility follows getLabel, and comment and view
            // counts appear only when greater than zero.
            if (!myNews.isAd()) {
                if (TextUtils.isEmpty(myNews.getLabel())) {
                    viewHolder.tvLabelNews.setVisibility(View.GONE);
                } else {
                    viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
                    // This text is replaced by the label pass at the end of getView; only the
                    // visibility chosen here can survive, and only when both flags are zero.
                    viewHolder.tvLabelNews.setText(myNews.getLabel());
                }
                if (myNews.getComment_count() > 0) {
                    viewHolder.ivCommentNews.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountNews.setVisibility(View.VISIBLE);
                    // Concatenating with "" makes a String, so setText takes a CharSequence rather
                    // than treating the int as a resource id.
                    viewHolder.tvCommentCountNews.setText("" + myNews.getComment_count());
                    viewHolder.llCommentNews.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivCommentNews.setVisibility(View.GONE);
                    viewHolder.tvCommentCountNews.setVisibility(View.GONE);
                    viewHolder.llCommentNews.setVisibility(View.GONE);
                }
                if (myNews.getView_count() > 0) {
                    viewHolder.vbrowsenews.setVisibility(View.VISIBLE);
                    // tvbrowsenews is updated only when the count is positive; otherwise its
                    // container is hidden and the old text stays inside it.
                    viewHolder.tvbrowsenews.setText(myNews.getView_count() + "");
                } else {
                    viewHolder.vbrowsenews.setVisibility(View.GONE);
                }
            } else {
                // Ad rows hide counts and comments but always show the label.
                viewHolder.vbrowsenews.setVisibility(View.GONE);
                viewHolder.ivCommentNews.setVisibility(View.GONE);
                viewHolder.tvCommentCountNews.setVisibility(View.GONE);
                viewHolder.llCommentNews.setVisibility(View.GONE);
                viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
            }

        } else if (2 == show_type) {

            // Type 2 shares llImg with type 6, so the still image is shown and the video frame
            // hidden here to undo a recycled video row.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.VISIBLE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
            viewHolder.ivImgImg.setVisibility(View.VISIBLE);
            viewHolder.flVideo.setVisibility(View.GONE);

            viewHolder.tvTitleImg.setText(myNews.getTitle());
            viewHolder.tvLabelHotImg.setVisibility(View.GONE);
            viewHolder.tvSourceImg.setText(myNews.getSource());
            // The label is hidden for non-ad rows here, though an active or vote flag shows it
            // again later.
            if (!myNews.isAd()) {
                viewHolder.tvLabelImg.setVisibility(View.GONE);
                if (myNews.getComment_count() > 0) {
                    viewHolder.ivCommentImg.setVisibility(View.VISIBLE);
                    viewHolder.llCommentImg.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountImg.setText("" + myNews.getComment_count());

                    viewHolder.tvCommentCountImg.setVisibility(View.VISIBLE);
                    viewHolder.llCommentImg.setVisibility(View.VISIBLE);
                } else {

                    viewHolder.tvCommentCountImg.setVisibility(View.GONE);
                    viewHolder.ivCommentImg.setVisibility(View.GONE);
                    viewHolder.llCommentImg.setVisibility(View.GONE);
                }
                if (myNews.getView_count() > 0) {
                    viewHolder.vbrowseimg.setVisibility(View.VISIBLE);
                    viewHolder.tvbrowseimg.setText(myNews.getView_count() + "");
                } else {
                    viewHolder.vbrowseimg.setVisibility(View.GONE);
                }
            } else {
                viewHolder.vbrowseimg.setVisibility(View.GONE);
                viewHolder.tvLabelImg.setVisibility(View.VISIBLE);
                viewHolder.llCommentImg.setVisibility(View.GONE);
            }

            if (noInterestClickListener == null) {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);
                viewHolder.ivDislikeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder.ivDislikeImg);
                    }
                });
            }

        } else if (3 == show_type) {
            // Type 3: gallery block without the image-count info, which type 4 shows.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.VISIBLE);
            viewHolder.llLong.setVisibility(View.GONE);
            if (noInterestClickListener == null) {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
                viewHolder.ivDislikeGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder.ivDislikeGallery);
                    }
                });
            }
            viewHolder.llImgInfo.setVisibility(View.GONE);
            // Each get throws if the image list is null or too short, and the exception is
            // swallowed. For example, with two URLs ivImg1 and ivImg2 are requested and ivImg3 is
            // not updated.
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg1);
                Glide.with(mContext).load(myNews.getImgs().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg2);
                Glide.with(mContext).load(myNews.getImgs().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg3);
            } catch (Exception e) {
            }
            viewHolder.tvTitleGallery.setText(myNews.getTitle());
            viewHolder.tvSourceGallery.setText(myNews.getSource());


            if (!myNews.isAd()) {
                if (myNews.getComment_count() > 0) {
                    viewHolder.ivCommentGallery.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountGallery.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountGallery.setText("" + myNews.getComment_count());

                    viewHolder.llCommentGallery.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivCommentGallery.setVisibility(View.GONE);
                    viewHolder.tvCommentCountGallery.setVisibility(View.GONE);
                    viewHolder.llCommentGallery.setVisibility(View.GONE);
                }

                // The dislike icon is hidden again here on the non-ad path, after the listener
                // choice above.
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
                viewHolder.tvLabelGallery.setVisibility(View.GONE);
                if (myNews.getView_count() > 0) {
                    viewHolder.vbrowsegallery.setVisibility(View.VISIBLE);
                    viewHolder.tvbrowsegallery.setText(myNews.getView_count() + "");
                } else {
                    viewHolder.vbrowsegallery.setVisibility(View.GONE);
                }
            } else {
                viewHolder.vbrowsegallery.setVisibility(View.GONE);
                viewHolder.llCommentGallery.setVisibility(View.GONE);
                viewHolder.tvLabelGallery.setVisibility(View.VISIBLE);
                // This text is replaced by the label pass below.
                viewHolder.tvLabelGallery.setText("推广");
            }
        } else if (4 == show_type) {
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.VISIBLE);
            viewHolder.llLong.setVisibility(View.GONE);
            if (noInterestClickListener == null) {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
                viewHolder.ivDislikeGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder.ivDislikeGallery);
                    }
                });
            }
            viewHolder.llImgInfo.setVisibility(View.VISIBLE);
            // img_count is turned into a String for the same reason as the counts: an int argument
            // would be read as a resource id.
            viewHolder.tvImgCount.setText(myNews.getImg_count() + "");
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg1);
                Glide.with(mContext).load(myNews.getImgs().get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg2);
                Glide.with(mContext).load(myNews.getImgs().get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg3);
            } catch (Exception e) {
            }

            viewHolder.tvTitleGallery.setText(myNews.getTitle());
            viewHolder.tvSourceGallery.setText(myNews.getSource());
            if (myNews.getComment_count() > 0) {
                viewHolder.ivCommentGallery.setVisibility(View.VISIBLE);

                viewHolder.tvCommentCountGallery.setVisibility(View.VISIBLE);
                viewHolder.tvCommentCountGallery.setText("" + myNews.getComment_count());
                viewHolder.llCommentGallery.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCommentGallery.setVisibility(View.GONE);
                viewHolder.tvCommentCountGallery.setVisibility(View.GONE);
                viewHolder.llCommentGallery.setVisibility(View.GONE);
            }
            if (myNews.getView_count() > 0) {
                viewHolder.vbrowsegallery.setVisibility(View.VISIBLE);
                viewHolder.tvbrowsegallery.setText(myNews.getView_count() + "");
            } else {
                viewHolder.vbrowsegallery.setVisibility(View.GONE);
            }

            viewHolder.tvLabelGallery.setVisibility(View.GONE);
        } else if (5 == show_type) {
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.VISIBLE);

            // Same guarded load as the gallery, but the exception is printed instead of ignored;
            // the image list must have at least one URL.
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImgLong);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The forced label text here is also overwritten by the label pass.
            viewHolder.tvLabelLong.setVisibility(View.VISIBLE);
            viewHolder.tvLabelLong.setText("推广");
            viewHolder.tvSourceLong.setText(myNews.getSource());
        } else if (6 == show_type) {//视频

            // Type 6 reuses the image block: the still image is hidden and the video frame and
            // player are shown.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.VISIBLE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
            viewHolder.ivImgImg.setVisibility(View.GONE);
            viewHolder.flVideo.setVisibility(View.VISIBLE);
            viewHolder.videoplayer.setVisibility(View.VISIBLE);
            // The player gets the video URL, the mode value 1 and the entry title for display.
            viewHolder.videoplayer.setUp(myNews.getVideo_url(), 1, myNews.getTitle());
            // The thumbnail loads only when the first URL is longer than 10 characters, which
            // treats short strings as no image. A null image list also skips the thumbnail.
            if (myNews.getImgs() != null && myNews.getImgs().size() > 0 && myNews.getImgs().get(0).length() > 10) {
                Glide.with(mContext).load(myNews.getImgs().get(0)).placeholder(R.mipmap.default640).into(viewHolder.videoplayer.thumbImageView);
            }


            // The duration is hidden when it is null or the literal text "null"; any other string
            // is shown as given.
            if (myNews.getVideo_length() != null && !myNews.getVideo_length().equals("null")) {
                viewHolder.tvItemTime.setText(myNews.getVideo_length());
                viewHolder.tvItemTime.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvItemTime.setVisibility(View.GONE);
            }
            viewHolder.tvTitleImg.setText(myNews.getTitle());
            viewHolder.tvLabelImg.setVisibility(View.GONE);
            viewHolder.tvLabelHotImg.setVisibility(View.GONE);
            viewHolder.tvSourceImg.setText(myNews.getSource());


            // Comment and view counts follow the same more-than-zero rule as type 2, without an ad
            // check.
            if (myNews.getComment_count() > 0) {
                viewHolder.ivCommentImg.setVisibility(View.VISIBLE);
                viewHolder.tvCommentCountImg.setText("" + myNews.getComment_count());

                viewHolder.tvCommentCountImg.setVisibility(View.VISIBLE);
                viewHolder.llCommentImg.setVisibility(View.VISIBLE);
            } else {

                viewHolder.ivCommentImg.setVisibility(View.GONE);
                viewHolder.tvCommentCountImg.setVisibility(View.GONE);
                viewHolder.llCommentImg.setVisibility(View.GONE);
            }
            if (myNews.getView_count() > 0) {
                viewHolder.vbrowseimg.setVisibility(View.VISIBLE);
                viewHolder.tvbrowseimg.setText(myNews.getView_count() + "");
            } else {
                viewHolder.vbrowseimg.setVisibility(View.GONE);
            }

            if (noInterestClickListener == null) {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);
                viewHolder.ivDislikeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder.ivDislikeImg);
                    }
                });
            }
        } else {
            // Unknown show_type values hide all four blocks; the label pass still runs on the
            // hidden views.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
        }
        // Active takes precedence over vote: an entry with both flags set to 1 gets the active
        // label, colorgreen and the green stroke drawable.
        if (f_is_active != 0) {
            label = "活动";
            color = colorgreen;
            background = R.drawable.stroggle_vote_enroll_green;

            //显示标签
            viewHolder.llLabelNews.setVisibility(View.VISIBLE);
            viewHolder.llLabelGallery.setVisibility(View.VISIBLE);
            viewHolder.llLabelImg.setVisibility(View.VISIBLE);
            viewHolder.llLabelLong.setVisibility(View.VISIBLE);

            viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
            viewHolder.tvLabelGallery.setVisibility(View.VISIBLE);
            viewHolder.tvLabelImg.setVisibility(View.VISIBLE);
            viewHolder.tvLabelLong.setVisibility(View.VISIBLE);
        } else if (f_is_vote != 0 && f_is_active == 0) {
            label = "投票";
            color = colorred;
            background = R.drawable.stroggle_vote_enroll_red;

            //显示标签
            viewHolder.llLabelNews.setVisibility(View.VISIBLE);
            viewHolder.llLabelGallery.setVisibility(View.VISIBLE);
            viewHolder.llLabelImg.setVisibility(View.VISIBLE);
            viewHolder.llLabelLong.setVisibility(View.VISIBLE);

            viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
            viewHolder.tvLabelGallery.setVisibility(View.VISIBLE);
            viewHolder.tvLabelImg.setVisibility(View.VISIBLE);
            viewHolder.tvLabelLong.setVisibility(View.VISIBLE);
        } else if (f_is_vote == 0 && f_is_active == 0) {
            label = "推广";
            color = "#999999";
            background = R.drawable.bg_label_darkgray_border;
        }
        // Applied to all four blocks, including hidden ones, and replaces any label text set
        // earlier in this call.
        viewHolder.tvLabelNews.setText(label);
        viewHolder.tvLabelGallery.setText(label);
        viewHolder.tvLabelImg.setText(label);
        viewHolder.tvLabelLong.setText(label);
        viewHolder.tvLabelNews.setTextColor(Color.parseColor(color));
        viewHolder.tvLabelGallery.setTextColor(Color.parseColor(color));
        viewHolder.tvLabelImg.setTextColor(Color.parseColor(color));
        viewHolder.tvLabelLong.setTextColor(Color.parseColor(color));
        // Background resources are set last, after the text and color, on the same four views.
        viewHolder.tvLabelNews.setBackgroundResource(background);
        viewHolder.tvLabelGallery.setBackgroundResource(background);
        viewHolder.tvLabelImg.setBackgroundResource(background);
        viewHolder.tvLabelLong.setBackgroundResource(background);
        return v;
    }

    /**
     * One holder per inflated row, stored in the row's tag so recycled rows skip the view lookups.
     */
    static class ViewHolder {

        /**
         * Fields for the plain news block.
         */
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

        /**
         * Fields for the gallery block, which types 3 and 4 share.
         */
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

        /**
         * Fields for the image block, which also hosts the video player for type 6.
         */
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
        @BindView(R.id.fl_video)
        FrameLayout flVideo;
        @BindView(R.id.videoplayer)
        JCVideoPlayerStandard videoplayer;
        @BindView(R.id.item_time)
        TextView tvItemTime;
        @BindView(R.id.ll_comment_img)
        LinearLayout llCommentImg;
        @BindView(R.id.ll_img)
        LinearLayout llImg;


        /**
         * Fields for the long block used by type 5.
         */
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
        /**
         * The field name as it stands is what the binding class assigns and reports in errors.
         */
        @BindView(R.id.iv_dislike_long)
        ImageView getIvDislikeLong;
        @BindView(R.id.ll_comment_long)
        LinearLayout llCommentLong;
        @BindView(R.id.ll_long)
        LinearLayout llLong;

        /**
         * Browse-count containers paired with their count text for each block; the containers are
         * typed as plain View.
         */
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
         * ButterKnife.bind locates NewsListAdapter$ViewHolder_ViewBinding for this class and runs
         * its constructor, filling every field above. It throws if the view lacks any bound id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

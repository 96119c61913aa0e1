/*
 * Fills a list with one row per NewsFormatEntity, choosing the row's section from the item's
 * show_type. getView reuses a recycled row through a ViewHolder stored as the row's tag. For types
 * 1 to 6 it shows exactly one of llNews, llImg, llGallery and llLong (none for other values) and
 * fills that section's title, source, images and comment and view counts. After the type branch,
 * one label text, color and background is computed from the activity and vote flags and written to
 * the label TextView of all four sections. When a listener is supplied, dislike clicks in types 1,
 * 2, 3, 4 and 6 are forwarded to the NoInterestClickListener with the row position.
 */
package com.jalbenex.soku.adapter;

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

public class NewsFrontAdapter extends BaseAdapter {

    /**
     * Read by index in getItem, getItemId and getView. Only getCount treats a null list as empty,
     * so the other methods assume the list is non-null and the position is in range.
     */
    private List<NewsFormatEntity> newsList;
    LayoutInflater inflater = null;
    private Activity mContext;
    private NewsFormatEntity myNews;

    /**
     * May be null, and getView then attaches no dislike click handlers. When set, it receives the
     * row position and the dislike ImageView that was tapped.
     */
    private NoInterestClickListener noInterestClickListener;

    /**
     * The Activity serves both as the Glide context and as the source of the inflater service in
     * getView. The list is kept as the same object the caller passed in.
     */
    public NewsFrontAdapter(Activity mContext, NoInterestClickListener noInterestClickListener, List<NewsFormatEntity> newsList) {
        this.mContext = mContext;
        this.newsList = newsList;
        this.noInterestClickListener = noInterestClickListener;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before any data is
        // supplied.
        if (null == newsList) {
            return 0;
        }
        return newsList.size();
    }

    @Override
    public Object getItem(int i) {
        return newsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row IDs come from the entity's news_id rather than from the row position.
        return newsList.get(i).getNews_id();
    }

    /**
     * Text color for vote labels. It is also the starting value of labelcolor in getView, which
     * the label chain overwrites in every case.
     */
    private String colorred = "#FF9C00";

    /**
     * Text color for activity labels.
     */
    private String colorgreen = "#EA5440";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsFormatEntity myNews = newsList.get(position);
        ViewHolder viewHolder;
        View item = convertView;
        // A new row is inflated without a parent and bound through ViewHolder. The holder is
        // stored as the row's tag so that later reuse skips the ID lookups.
        if (convertView == null) {
            item = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_news_all, null);
            viewHolder = new ViewHolder(item);
            item.setTag(viewHolder);
        } else {
            // A recycled row is expected to carry a ViewHolder tag set by the branch above. The
            // cast fails for any convertView that lacks one.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry returns the row unchanged, so a recycled row keeps whatever its previous
        // item left in it.
        if (myNews == null) {
            return item;
        }

        // The anonymous click listeners capture this final copy. The position they report is the
        // one bound during this call.
        final ViewHolder viewHolder1 = viewHolder;

        /**
         * 0种图片
         * 1单图
         * 2整图
         * 3三图
         * 4多图
         * 5长图
         * 6视频
         */
        final int show_type = myNews.getShow_type();
        // A non-zero flag selects the activity or vote label after the type branch, and zero means
        // the flag is not set.
        int f_is_active = myNews.getF_is_active();
        int f_is_vote = myNews.getF_is_vote();
        // Defaults for the shared label. The label chain always replaces the color and background,
        // but it replaces the text only when a flag is set.
        String labelcolor = colorred;//标签颜色
        int labelbg = 0;//标签背景色
        String labeltext = "推广";//标签文字
        // Single-image row: only llNews is shown, and the first image URL, if there is one, is
        // loaded centre-cropped into ivImgNews with default640 as placeholder.
        if (1 == show_type) {//单图
            viewHolder.llNews.setVisibility(View.VISIBLE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
            viewHolder.tvTitleNews.setText(myNews.getTitle());
            // The guard avoids indexing a null or empty image list. With no images, no load is
            // started.
            if (null != myNews.getImgs() && myNews.getImgs().size() > 0) {
                Glide.with(mContext).load(myNews.getImgs().get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImgNews);
            }
            //标签
            if (TextUtils.isEmpty(myNews.getLabel())) {
                viewHolder.tvLabelNews.setVisibility(View.GONE);
            } else {
                viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
                viewHolder.tvLabelNews.setText(myNews.getLabel());
            }
            //来源
            if ((TextUtils.isEmpty(myNews.getSource()) || "null".equals(myNews.getSource().trim()))) {
                // An empty source, or the literal text "null" with surrounding spaces ignored,
                // shows as blank. For example, " null " becomes "".
                viewHolder.tvSourceNews.setText("");
            } else {
                viewHolder.tvSourceNews.setText("" + myNews.getSource());
            }
            // Both branches hide the dislike icon. When a listener exists the click handler is
            // still attached, so making the icon visible would be enough to enable it.
            if (null == noInterestClickListener) {
                viewHolder.ivDislikeNews.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeNews.setVisibility(View.GONE);//暂时不展示不感兴趣了
                viewHolder1.ivDislikeNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder1.ivDislikeNews);
                    }
                });
            }

            // For ads, the comment and browse indicators are hidden entirely. For other items,
            // each indicator shows only when its count is above zero; for example, comment_count 0
            // hides the icon, the count text and the container.
            if (!myNews.isAd()) {
                if (myNews.getComment_count() > 0) {
                    viewHolder.ivCommentNews.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountNews.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountNews.setText("" + myNews.getComment_count());
                    viewHolder.llCommentNews.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivCommentNews.setVisibility(View.GONE);
                    viewHolder.tvCommentCountNews.setVisibility(View.GONE);
                    viewHolder.llCommentNews.setVisibility(View.GONE);
                }
                // vbrowsenews is the container that gets toggled. tvbrowsenews only receives text
                // and keeps its own visibility.
                if (myNews.getView_count() > 0) {//浏览量
                    viewHolder.vbrowsenews.setVisibility(View.VISIBLE);
                    viewHolder.tvbrowsenews.setText("" + myNews.getView_count());
                } else {
                    viewHolder.vbrowsenews.setVisibility(View.GONE);
                }
            } else {
                viewHolder.vbrowsenews.setVisibility(View.GONE);
                viewHolder.ivCommentNews.setVisibility(View.GONE);
                viewHolder.tvCommentCountNews.setVisibility(View.GONE);
                viewHolder.llCommentNews.setVisibility(View.GONE);
            }


        } else if (2 == show_type) {//整图
            // Full-image row: llImg is shown with the still image ivImgImg visible and the video
            // frame hidden. This is the reverse of type 6, which shares the section.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.VISIBLE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
            viewHolder.ivImgImg.setVisibility(View.VISIBLE);
            viewHolder.flVideo.setVisibility(View.GONE);
            //展示图
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImgImg);
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.tvTitleImg.setText(myNews.getTitle());//标题
            viewHolder.tvLabelHotImg.setVisibility(View.GONE);//热门
            // Unlike type 1, the source is set exactly as received, with no check for "null".
            viewHolder.tvSourceImg.setText(myNews.getSource());//来源
            // For non-ads, the section's own label is hidden and counts show when positive. For
            // ads, the label is shown and the comment container hidden. The shared label code at
            // the end may show the label again when a flag is set.
            if (!myNews.isAd()) {
                viewHolder.tvLabelImg.setVisibility(View.GONE);
                if (myNews.getComment_count() > 0) {//评论数量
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
                if (myNews.getView_count() > 0) {//浏览量
                    viewHolder.vbrowseimg.setVisibility(View.VISIBLE);
                    viewHolder.tvbrowseimg.setText("" + myNews.getView_count());
                } else {
                    viewHolder.vbrowseimg.setVisibility(View.GONE);
                }
            } else {
                viewHolder.vbrowseimg.setVisibility(View.GONE);
                viewHolder.tvLabelImg.setVisibility(View.VISIBLE);
                viewHolder.llCommentImg.setVisibility(View.GONE);
            }

            // Same listener pattern as type 1: the icon is hidden, and the handler is attached
            // only when a listener exists.
            if (null == noInterestClickListener) {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);//暂时不展示不感兴趣了
                viewHolder1.ivDislikeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder1.ivDislikeImg);
                    }
                });
            }

        } else if (3 == show_type) {//三图
            // Three-image row: it shares llGallery with type 4, with llImgInfo hidden because no
            // image count is shown.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.VISIBLE);
            viewHolder.llLong.setVisibility(View.GONE);

            if (null == noInterestClickListener) {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);//暂时不展示不感兴趣了
                viewHolder1.ivDislikeGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder1.ivDislikeGallery);
                    }
                });
            }

            viewHolder.llImgInfo.setVisibility(View.GONE);
            // Images load in the order 0, 1, 2. With a two-entry list, the first two loads start,
            // then get(2) throws and the empty catch ends the block, so ivImg3 gets no new load.
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImg1);
                Glide.with(mContext).load(myNews.getImgs().get(1))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImg2);
                Glide.with(mContext).load(myNews.getImgs().get(2))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImg3);
            } catch (Exception e) {
            }
            viewHolder.tvTitleGallery.setText(myNews.getTitle());
            viewHolder.tvSourceGallery.setText(myNews.getSource());
            // For ads, the comment container and the browse count are hidden and the label reads
            // "推广". The shared label code at the end rewrites that text in every case.
            if (!myNews.isAd()) {
                if (myNews.getComment_count() > 0) {//评论数量
                    viewHolder.ivCommentGallery.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountGallery.setVisibility(View.VISIBLE);
                    viewHolder.tvCommentCountGallery.setText("" + myNews.getComment_count());
                    viewHolder.llCommentGallery.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivCommentGallery.setVisibility(View.GONE);
                    viewHolder.tvCommentCountGallery.setVisibility(View.GONE);
                    viewHolder.llCommentGallery.setVisibility(View.GONE);
                }
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
                viewHolder.tvLabelGallery.setVisibility(View.GONE);
                if (myNews.getView_count() > 0) {//浏览量
                    viewHolder.vbrowsegallery.setVisibility(View.VISIBLE);
                    viewHolder.tvbrowsegallery.setText("" + myNews.getView_count());
                } else {
                    viewHolder.vbrowsegallery.setVisibility(View.GONE);

                }
            } else {
                viewHolder.vbrowsegallery.setVisibility(View.GONE);
                viewHolder.llCommentGallery.setVisibility(View.GONE);
                viewHolder.tvLabelGallery.setVisibility(View.VISIBLE);
                viewHolder.tvLabelGallery.setText("推广");
            }

        } else if (4 == show_type) {//多图
            // Multi-image row: same section as type 3, but with llImgInfo shown and img_count as
            // its text.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.VISIBLE);
            viewHolder.llLong.setVisibility(View.GONE);

            if (null == noInterestClickListener) {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeGallery.setVisibility(View.GONE);//暂时不展示不感兴趣了
                viewHolder1.ivDislikeGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder1.ivDislikeGallery);
                    }
                });
            }

            viewHolder.llImgInfo.setVisibility(View.VISIBLE);
            // img_count is shown as the entity reports it, independent of the image list's size,
            // so it can exceed the three thumbnails.
            viewHolder.tvImgCount.setText("" + myNews.getImg_count());
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImg1);
                Glide.with(mContext).load(myNews.getImgs().get(1))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImg2);
                Glide.with(mContext).load(myNews.getImgs().get(2))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImg3);
            } catch (Exception e) {
            }
            viewHolder.tvTitleGallery.setText(myNews.getTitle());
            viewHolder.tvSourceGallery.setText(myNews.getSource());
            // This type checks no ad flag: comment and view counts show whenever they are above
            // zero.
            if (myNews.getComment_count() > 0) {//评论数量
                viewHolder.ivCommentGallery.setVisibility(View.VISIBLE);
                viewHolder.tvCommentCountGallery.setVisibility(View.VISIBLE);
                viewHolder.tvCommentCountGallery.setText("" + myNews.getComment_count());
                viewHolder.llCommentGallery.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCommentGallery.setVisibility(View.GONE);
                viewHolder.tvCommentCountGallery.setVisibility(View.GONE);
                viewHolder.llCommentGallery.setVisibility(View.GONE);
            }
            if (myNews.getView_count() > 0) {//浏览量
                viewHolder.vbrowsegallery.setVisibility(View.VISIBLE);
                viewHolder.tvbrowsegallery.setText("" + myNews.getView_count());
            } else {
                viewHolder.vbrowsegallery.setVisibility(View.GONE);

            }
            viewHolder.tvLabelGallery.setVisibility(View.GONE);

        } else if (5 == show_type) {//长图
            // Long-image row: only llLong is shown, and this branch fills only its image, its
            // label and its source.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.VISIBLE);
            try {
                Glide.with(mContext).load(myNews.getImgs().get(0))
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640).into(viewHolder.ivImgLong);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label is always shown as "推广" for this type, before the shared label code may
            // change its text and styling.
            viewHolder.tvLabelLong.setVisibility(View.VISIBLE);//标签
            viewHolder.tvLabelLong.setText("推广");//标签
            viewHolder.tvSourceLong.setText(myNews.getSource());
        } else if (6 == show_type) {//视频
            // Video row: reuses the llImg section with ivImgImg hidden and flVideo shown, so the
            // text fields below are the same ones type 2 fills.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.VISIBLE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
            viewHolder.ivImgImg.setVisibility(View.GONE);
            viewHolder.flVideo.setVisibility(View.VISIBLE);

            // The player is then set up with the item's video URL and title. The cover is loaded
            // separately into the player's thumbImageView.
            viewHolder.videoplayer.setVisibility(View.VISIBLE);
            //视频设置资源路径
            viewHolder.videoplayer.setUp(myNews.getVideo_url(), 1, myNews.getTitle());
            //封面图
            if (null != myNews.getImgs() && myNews.getImgs().size() > 0 && myNews.getImgs().get(0).length() > 10) {
                // The cover loads only when the first image URL is longer than 10 characters. An
                // 8-character string, for instance, starts no load.
                Glide.with(mContext)
                        .load(myNews.getImgs().get(0))
                        .placeholder(R.mipmap.default640)
                        .into(viewHolder.videoplayer.thumbImageView);
            }

            //时长
            if (null == myNews.getVideo_length() || myNews.getVideo_length().equals("null")) {
                // A null video_length, or the literal string "null", hides the duration. Any other
                // value, including an empty string, is shown as it is.
                viewHolder.tvItemTime.setVisibility(View.GONE);//时长
            } else {
                viewHolder.tvItemTime.setText(myNews.getVideo_length());//时长
                viewHolder.tvItemTime.setVisibility(View.VISIBLE);//时长
            }
            viewHolder.tvTitleImg.setText(myNews.getTitle());//标题
            viewHolder.tvLabelImg.setVisibility(View.GONE);
            viewHolder.tvLabelHotImg.setVisibility(View.GONE);//热门
            viewHolder.tvSourceImg.setText(myNews.getSource());//来源

            // As in type 4, comment and view counts are shown regardless of the ad flag.
            if (myNews.getComment_count() > 0) {//评论数量
                viewHolder.ivCommentImg.setVisibility(View.VISIBLE);
                viewHolder.tvCommentCountImg.setText("" + myNews.getComment_count());
                viewHolder.tvCommentCountImg.setVisibility(View.VISIBLE);
                viewHolder.llCommentImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCommentImg.setVisibility(View.GONE);
                viewHolder.tvCommentCountImg.setVisibility(View.GONE);
                viewHolder.llCommentImg.setVisibility(View.GONE);
            }

            if (myNews.getView_count() > 0) {//浏览量
                viewHolder.vbrowseimg.setVisibility(View.VISIBLE);
                viewHolder.tvbrowseimg.setText("" + myNews.getView_count());
            } else {
                viewHolder.vbrowseimg.setVisibility(View.GONE);
            }

            if (null == noInterestClickListener) {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);
            } else {
                viewHolder.ivDislikeImg.setVisibility(View.GONE);//暂时不展示不感兴趣了
                viewHolder1.ivDislikeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInterestClickListener.noInterestclick(position, viewHolder1.ivDislikeImg);
                    }
                });
            }

        } else {
            // Type 0 and any unlisted value hide all four sections, leaving the row visually empty
            // while the label code below still runs.
            viewHolder.llNews.setVisibility(View.GONE);
            viewHolder.llImg.setVisibility(View.GONE);
            viewHolder.llGallery.setVisibility(View.GONE);
            viewHolder.llLong.setVisibility(View.GONE);
        }

        // Activity is checked before vote, so an item with both flags non-zero gets "活动",
        // colorgreen and the green background. With both flags zero, the text stays "推广" in
        // #999999 with the dark-gray border.
        if (f_is_active == 0 && f_is_vote == 0) {
            labelbg = R.drawable.bg_label_darkgray_border;
            labelcolor = "#999999";
        } else if (f_is_active != 0) {
            labeltext = "活动";
            labelbg = R.drawable.stroggle_vote_enroll_green;
            labelcolor = colorgreen;
        } else if (f_is_vote != 0) {
            labeltext = "投票";
            labelbg = R.drawable.stroggle_vote_enroll_red;
            labelcolor = colorred;
        }
        // Labels and their containers are forced visible only when a flag is set. With both flags
        // zero, each label keeps the visibility its type branch gave it.
        if (f_is_active != 0 || f_is_vote != 0) {
            viewHolder.llLabelNews.setVisibility(View.VISIBLE);
            viewHolder.llLabelGallery.setVisibility(View.VISIBLE);
            viewHolder.llLabelImg.setVisibility(View.VISIBLE);
            viewHolder.llLabelLong.setVisibility(View.VISIBLE);
            viewHolder.tvLabelNews.setVisibility(View.VISIBLE);
            viewHolder.tvLabelGallery.setVisibility(View.VISIBLE);
            viewHolder.tvLabelImg.setVisibility(View.VISIBLE);
            viewHolder.tvLabelLong.setVisibility(View.VISIBLE);

        }
        // All four sections' labels are written regardless of which section is visible.
        // Color.parseColor accepts each of the #RRGGBB strings used here.
        viewHolder.tvLabelNews.setText(labeltext);
        viewHolder.tvLabelGallery.setText(labeltext);
        viewHolder.tvLabelImg.setText(labeltext);
        viewHolder.tvLabelLong.setText(labeltext);
        viewHolder.tvLabelNews.setTextColor(Color.parseColor(labelcolor));
        viewHolder.tvLabelGallery.setTextColor(Color.parseColor(labelcolor));
        viewHolder.tvLabelImg.setTextColor(Color.parseColor(labelcolor));
        viewHolder.tvLabelLong.setTextColor(Color.parseColor(labelcolor));
        viewHolder.tvLabelNews.setBackgroundResource(labelbg);
        viewHolder.tvLabelGallery.setBackgroundResource(labelbg);
        viewHolder.tvLabelImg.setBackgroundResource(labelbg);
        viewHolder.tvLabelLong.setBackgroundResource(labelbg);
        // Returns the recycled convertView or the newly inflated row, holding the same ViewHolder
        // tag either way.
        return item;
    }

    /**
     * Holds one reference per child view of list_item_news_all, covering all four sections at
     * once. The fields are package-private so that the binding class in this package can assign
     * them.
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
         * Binds all annotated fields from the row view. Every bound ID must exist in the inflated
         * layout, or binding throws.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Binds a list of NewsFormatEntity items to rows of a single shared layout that holds several row
 * styles side by side. For each position, getView reuses or inflates the row, fetches its
 * ViewHolder from the tag, and picks one of five containers by show_type, hiding the others. It
 * then fills titles, images (through Glide, a WebView or a video player), source, comment and view
 * counts, and the not-interested click hook. A final step, run for every non-null item, sets the
 * label text, text color and background on all four label views according to the activity and vote
 * flags. The list and the listener are held for the adapter's lifetime.
 */
package com.jalbenex.soku.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.jalbenex.soku.util.WebViewUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
 * Because a single layout carries every style, a recycled row may still hold another style's
 * state. Each show_type branch resets the visibility of the four top containers, and most branches
 * also reset the sub-views they use.
 */
public class NewsListAdapter extends BaseAdapter {
    /**
     * Used both as the Glide request context and as the source of the inflater service in getView.
     */
    private Activity mContext;
    /**
     * The caller's list reference is kept as given. Later changes to that list are visible to
     * getCount and getView once the list view asks for data again.
     */
    private List<NewsFormatEntity> newsList;
    /**
     * May be null. Every branch that shows a dislike icon checks for null before attaching a click
     * handler.
     */
    private NoInterestClickListener noInterestClickListener;
    LayoutInflater inflater = null;

    /**
     * Both color strings are later passed to Color.parseColor, so they must stay in a hex format
     * that parseColor accepts, or the label step at the end of getView throws.
     */
    private String colorred = "#FF9C00";
    private String colorgreen = "#EA5440";
    private NewsFormatEntity myNews;

    /**
     * The inflater created here is kept in a field. getView obtains its own inflater from the
     * activity's system service when it has to inflate a row.
     */
    public NewsListAdapter(Activity mContext, NoInterestClickListener noInterestClickListener, List<NewsFormatEntity> newsList) {
        this.mContext = mContext;
        this.newsList = newsList;
        this.noInterestClickListener = noInterestClickListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows. This keeps getView, getItem and getItemId from being
        // called against it.
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Index checking is left to the list. A position outside it throws from List.get.
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's news id rather than the position, so the same item keeps
        // its id when rows shift.
        return newsList.get(position).getNews_id();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied against the list. The row is not attached here; the list view attaches the
            // returned view itself.
            convertView = inflater.inflate(R.layout.list_item_news_list, null);
            // The ViewHolder constructor runs the binding class, so all ids must exist in
            // list_item_news_list or this throws.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsFormatEntity newsFormatEntity = newsList.get(position);
        // A null entry returns the recycled row untouched. Such a row still shows whatever item it
        // last displayed, and a freshly inflated row shows the layout's defaults.
        if (newsFormatEntity == null) {
            return convertView;
        }
        // show_type chooses the row style: 1 uses the news container, 2 and 6 the img container, 3
        // and 4 the gallery container, and 5 the long container. Any other value hides all four,
        // leaving an empty row. The two flags read alongside it only drive the label step after
        // the branches.
        int show_type = newsFormatEntity.getShow_type();
        int f_is_active = newsFormatEntity.getF_is_active();
        int f_is_vote = newsFormatEntity.getF_is_vote();

        // Defaults used when the item is neither an activity nor a vote. The label text stays as
        // the ad tag unless a non-ad news row carries its own, and the color and background are
        // replaced further down.
        String label = "推广";
        String colorhighlight=colorred;
        int bgcolor=0;

        // Style 1 is the single-image news row. Its label text can replace the default label when
        // the item is not an ad and carries a non-empty label.
        if (1 == show_type) {
            holder.llNews.setVisibility(View.VISIBLE);
            holder.llImg.setVisibility(View.GONE);
            holder.llGallery.setVisibility(View.GONE);
            holder.llLong.setVisibility(View.GONE);
            holder.tvTitleNews.setText(newsFormatEntity.getTitle());

            // When there are no images, the placeholder is shown instead of the previous item's
            // picture.
            if (newsFormatEntity.getImgs() != null && newsFormatEntity.getImgs().size() > 0) {
                // Only the first image is used. centerCrop fills the view, and the placeholder
                // shows while the load is pending.
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImgNews);
            } else {
                // Clearing first cancels any Glide request still running for this recycled view,
                // so a late-finishing load from a previous item cannot overwrite the placeholder
                // set next.
                Glide.clear(holder.ivImgNews);
                holder.ivImgNews.setImageResource(R.mipmap.default640);
            }

            // A source that is empty, or that is the literal text null after trimming, gives an
            // empty source line. For example, a source of " null " shows nothing.
            if (!TextUtils.isEmpty(newsFormatEntity.getSource()) && !"null".equals(newsFormatEntity.getSource().trim())) {
                holder.tvSourceNews.setText(newsFormatEntity.getSource() + "");
            } else {
                holder.tvSourceNews.setText("");
            }
            // The icon ends up GONE in both branches. When a listener exists, a click handler is
            // still attached that reports the position and the icon view. The handler is replaced
            // on every bind, so a recycled row reports its current position.
            if (noInterestClickListener == null) {
                holder.ivDislikeNews.setVisibility(View.GONE);
            } else {
                holder.ivDislikeNews.setVisibility(View.GONE);
                holder.ivDislikeNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noInterestClickListener.noInterestclick(position, holder.ivDislikeNews);
                    }
                });
            }

            // Non-ad rows show the item's own label, comment count and view count. Each is shown
            // only when it is present, meaning a non-empty label or a count greater than zero.
            if (!newsFormatEntity.isAd()) {
                //广告标签
                if (TextUtils.isEmpty(newsFormatEntity.getLabel())) {
                    holder.tvLabelNews.setVisibility(View.GONE);
                } else {
                    holder.tvLabelNews.setVisibility(View.VISIBLE);
                    label = newsFormatEntity.getLabel();
                    holder.tvLabelNews.setText(label);
                }
                //评论数
                if (newsFormatEntity.getComment_count() > 0) {
                    holder.ivCommentNews.setVisibility(View.VISIBLE);
                    holder.tvCommentCountNews.setVisibility(View.VISIBLE);
                    holder.tvCommentCountNews.setText(newsFormatEntity.getComment_count() + "");
                    holder.llCommentNews.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCommentNews.setVisibility(View.GONE);
                    holder.tvCommentCountNews.setVisibility(View.GONE);
                    holder.llCommentNews.setVisibility(View.GONE);
                }
                //浏览数
                if (newsFormatEntity.getView_count() > 0) {
                    holder.vbrowsenews.setVisibility(View.VISIBLE);
                    holder.tvbrowsenews.setText(newsFormatEntity.getView_count() + "");
                } else {
                    holder.vbrowsenews.setVisibility(View.GONE);

                }
            } else {
                // Ad rows hide the comment and view counters and always show the label. The label
                // text stays at the default unless the activity or vote flag replaces it at the
                // end.
                holder.vbrowsenews.setVisibility(View.GONE);
                holder.ivCommentNews.setVisibility(View.GONE);
                holder.tvCommentCountNews.setVisibility(View.GONE);
                holder.llCommentNews.setVisibility(View.GONE);
                holder.tvLabelNews.setVisibility(View.VISIBLE);
            }
        } else if (2 == show_type) {
            // Style 2 is the large-image row. The image view and the WebView share the slot, and
            // the video frame is hidden because style 6 uses the same container.
            holder.llNews.setVisibility(View.GONE);
            holder.llImg.setVisibility(View.VISIBLE);
            holder.llGallery.setVisibility(View.GONE);
            holder.llLong.setVisibility(View.GONE);
            holder.ivImgImg.setVisibility(View.VISIBLE);
            holder.flVideo.setVisibility(View.GONE);

            try {
                // Only when getIshtml() returns 4 and the ad HTML is non-empty does the row switch
                // to the WebView. In that case the HTML, the item's width, height and ad id all go
                // to WebViewUtil.initWebView.
                if (newsFormatEntity.getIshtml() == 4 && !TextUtils.isEmpty(newsFormatEntity.getAd_html())) {
                    holder.wvimg.setVisibility(View.VISIBLE);
                    holder.ivImgImg.setVisibility(View.GONE);
                    WebViewUtil.initWebView(holder.wvimg,
                            newsFormatEntity.getAd_html(),
                            newsFormatEntity.getWidth(),
                            newsFormatEntity.getHeight(),
                            newsFormatEntity.getAdid());
                } else {
                    holder.wvimg.setVisibility(View.GONE);
                    holder.ivImgImg.setVisibility(View.VISIBLE);
                    // No null or size check is made here. A missing or empty image list throws,
                    // and the catch below absorbs it, so the image view keeps its previous bitmap.
                    Glide.with(mContext)
                            .load(newsFormatEntity.getImgs().get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.default640)
                            .into(holder.ivImgImg);
                }
            } catch (Exception e) {
                // The exception is only printed. Title, source and counters below are still bound,
                // because the try covers just the image part.
                e.printStackTrace();
            }
            holder.tvTitleImg.setText(newsFormatEntity.getTitle());
            holder.tvLabelHotImg.setVisibility(View.GONE);
            // The source is set without the null-text check used in style 1.
            holder.tvSourceImg.setText(newsFormatEntity.getSource());
            // The hot label is always hidden in this style. For non-ad items the normal label is
            // hidden too, though an activity or vote flag re-shows it at the end.
            if (!newsFormatEntity.isAd()) {
                //广告标签
                holder.tvLabelImg.setVisibility(View.GONE);
                //评论数
                if (newsFormatEntity.getComment_count() > 0) {

                    holder.ivCommentImg.setVisibility(View.VISIBLE);
                    holder.llCommentImg.setVisibility(View.VISIBLE);
                    holder.tvCommentCountImg.setText(newsFormatEntity.getComment_count() + "");
                    holder.tvCommentCountImg.setVisibility(View.VISIBLE);
                    holder.llCommentImg.setVisibility(View.VISIBLE);

                } else {
                    holder.tvCommentCountImg.setVisibility(View.GONE);
                    holder.ivCommentImg.setVisibility(View.GONE);
                    holder.llCommentImg.setVisibility(View.GONE);
                }
                //浏览数
                if (newsFormatEntity.getView_count() > 0) {
                    holder.vbrowseimg.setVisibility(View.VISIBLE);
                    holder.tvbrowseimg.setText(newsFormatEntity.getView_count() + "");
                } else {
                    holder.vbrowseimg.setVisibility(View.GONE);

                }
            } else {
                // Ad rows hide the whole comment container and the view counter, but the comment
                // icon and count views inside it keep their previous visibility.
                holder.vbrowseimg.setVisibility(View.GONE);
                holder.tvLabelImg.setVisibility(View.VISIBLE);
                holder.llCommentImg.setVisibility(View.GONE);
            }
            if (noInterestClickListener == null) {
                holder.ivDislikeImg.setVisibility(View.GONE);
            } else {
                holder.ivDislikeImg.setVisibility(View.GONE);
                holder.ivDislikeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noInterestClickListener.noInterestclick(position, holder.ivDislikeImg);
                    }
                });
            }

        } else if (3 == show_type) {
            // Style 3 is the three-image gallery without an image-count badge.
            holder.llNews.setVisibility(View.GONE);
            holder.llImg.setVisibility(View.GONE);
            holder.llGallery.setVisibility(View.VISIBLE);
            holder.llLong.setVisibility(View.GONE);
            if (noInterestClickListener == null) {
                holder.ivDislikeGallery.setVisibility(View.GONE);
            } else {
                holder.ivDislikeGallery.setVisibility(View.GONE);
                holder.ivDislikeGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noInterestClickListener.noInterestclick(position, holder.ivDislikeGallery);
                    }
                });
            }

            // Hiding the info strip matters because style 4 shows it on the same container. A
            // recycled style-4 row would otherwise keep its count badge.
            holder.llImgInfo.setVisibility(View.GONE);
            // The three loads run in order inside one try. If the list has fewer than three
            // entries, get throws at the first missing index, the rest are skipped, and the empty
            // catch discards the exception. Those slots keep their previous images. For example,
            // two images fill ivImg1 and ivImg2, and ivImg3 keeps its old picture.
            try {
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg1);

                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg2);
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg3);
            } catch (Exception e) {
            }
            holder.tvTitleGallery.setText(newsFormatEntity.getTitle());
            holder.tvSourceGallery.setText(newsFormatEntity.getSource());
            // For non-ad gallery rows the dislike icon and the label are hidden again here, after
            // the listener block. The view counter shows only when the count is above zero.
            if (!newsFormatEntity.isAd()) {
                //评论数
                if (newsFormatEntity.getComment_count() > 0) {
                    holder.ivCommentGallery.setVisibility(View.VISIBLE);
                    holder.tvCommentCountGallery.setVisibility(View.VISIBLE);
                    holder.tvCommentCountGallery.setText(newsFormatEntity.getComment_count() + "");
                    holder.llCommentGallery.setVisibility(View.VISIBLE);
                } else {
                    holder.ivCommentGallery.setVisibility(View.GONE);
                    holder.tvCommentCountGallery.setVisibility(View.GONE);
                    holder.llCommentGallery.setVisibility(View.GONE);
                }
                holder.ivDislikeGallery.setVisibility(View.GONE);
                holder.tvLabelGallery.setVisibility(View.GONE);
                //浏览数
                if (newsFormatEntity.getView_count() > 0) {
                    holder.vbrowsegallery.setVisibility(View.VISIBLE);
                    holder.tvbrowsegallery.setText(newsFormatEntity.getView_count() + "");
                } else {
                    holder.vbrowsegallery.setVisibility(View.GONE);

                }
            } else {
                // The label text set here is overwritten by the shared label step at the end,
                // which writes the label variable to all four label views.
                holder.vbrowsegallery.setVisibility(View.GONE);
                holder.llCommentGallery.setVisibility(View.GONE);
                holder.tvLabelGallery.setVisibility(View.VISIBLE);
                holder.tvLabelGallery.setText("推广");
            }

        } else if (4 == show_type) {
            // Style 4 uses the gallery container like style 3, but shows the image-count strip. It
            // binds comments and views without checking whether the item is an ad.
            holder.llNews.setVisibility(View.GONE);
            holder.llImg.setVisibility(View.GONE);
            holder.llGallery.setVisibility(View.VISIBLE);
            holder.llLong.setVisibility(View.GONE);
            if (noInterestClickListener == null) {
                holder.ivDislikeGallery.setVisibility(View.GONE);
            } else {
                holder.ivDislikeGallery.setVisibility(View.GONE);
                holder.ivDislikeGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noInterestClickListener.noInterestclick(position, holder.ivDislikeGallery);
                    }
                });
            }
            holder.llImgInfo.setVisibility(View.VISIBLE);
            // The count comes from the item's img_count field, not from the size of the image
            // list, so the badge can differ from the number of images loaded.
            holder.tvImgCount.setText(newsFormatEntity.getImg_count() + "");
            try {
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg1);

                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(1))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg2);
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(2))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg3);
            } catch (Exception e) {
            }
            holder.tvTitleGallery.setText(newsFormatEntity.getTitle());
            holder.tvSourceGallery.setText(newsFormatEntity.getSource());
            //评论数
            if (newsFormatEntity.getComment_count() > 0) {
                holder.ivCommentGallery.setVisibility(View.VISIBLE);
                holder.tvCommentCountGallery.setVisibility(View.VISIBLE);
                holder.tvCommentCountGallery.setText(newsFormatEntity.getComment_count() + "");
                holder.llCommentGallery.setVisibility(View.VISIBLE);
            } else {
                holder.ivCommentGallery.setVisibility(View.GONE);
                holder.tvCommentCountGallery.setVisibility(View.GONE);
                holder.llCommentGallery.setVisibility(View.GONE);
            }
            //浏览数
            if (newsFormatEntity.getView_count() > 0) {
                holder.vbrowsegallery.setVisibility(View.VISIBLE);
                holder.tvbrowsegallery.setText(newsFormatEntity.getView_count() + "");
            } else {
                holder.vbrowsegallery.setVisibility(View.GONE);
            }
            // The label is hidden here for every style-4 item. Only an activity or vote flag
            // brings it back at the end.
            holder.tvLabelGallery.setVisibility(View.GONE);

        } else if (5 == show_type) {
            // Style 5 is the long-image row. Only the image, label and source are bound, so its
            // title, comment and browse views keep whatever the layout or an earlier bind left.
            holder.llNews.setVisibility(View.GONE);
            holder.llImg.setVisibility(View.GONE);
            holder.llGallery.setVisibility(View.GONE);
            holder.llLong.setVisibility(View.VISIBLE);
            try {
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(0))
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImgLong);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The label is always visible in this style, and the text set here is replaced at the
            // end by the shared label value.
            holder.tvLabelLong.setVisibility(View.VISIBLE);
            holder.tvLabelLong.setText("推广");
            holder.tvSourceLong.setText(newsFormatEntity.getSource());

        } else if (6 == show_type) {
            // Style 6 reuses the img container for video. It hides both the image view and the
            // WebView, and shows the frame holding the video player.
            holder.llNews.setVisibility(View.GONE);
            holder.llImg.setVisibility(View.VISIBLE);
            holder.llGallery.setVisibility(View.GONE);
            holder.llLong.setVisibility(View.GONE);
            holder.ivImgImg.setVisibility(View.GONE);
            holder.wvimg.setVisibility(View.GONE);
            holder.flVideo.setVisibility(View.VISIBLE);
            holder.videoplayer.setVisibility(View.VISIBLE);
            // The player receives the video URL, the constant 1 and the item title. The same title
            // is also written to tvTitleImg below.
            holder.videoplayer.setUp(newsFormatEntity.getVideo_url(), 1, newsFormatEntity.getTitle());
            // A thumbnail URL of 10 characters or fewer is skipped, as is a null image list.
            if (newsFormatEntity.getImgs() != null && newsFormatEntity.getImgs().size() > 0 && newsFormatEntity.getImgs().get(0).length() > 10) {
                Glide.with(mContext)
                        .load(newsFormatEntity.getImgs().get(0))
                        .placeholder(R.mipmap.default640)
                        .into(holder.videoplayer.thumbImageView);
            }
            // A null length, or the literal text null, hides the duration. Any other string is
            // shown exactly as stored.
            if (newsFormatEntity.getVideo_length() == null || newsFormatEntity.getVideo_length().equals("null")) {
                holder.tvItemTime.setVisibility(View.GONE);
            } else {
                holder.tvItemTime.setText(newsFormatEntity.getVideo_length());
                holder.tvItemTime.setVisibility(View.VISIBLE);
            }
            holder.tvTitleImg.setText(newsFormatEntity.getTitle());
            // Both labels are hidden for video rows unless an activity or vote flag re-shows the
            // plain label at the end.
            holder.tvLabelImg.setVisibility(View.GONE);
            holder.tvLabelHotImg.setVisibility(View.GONE);
            holder.tvSourceImg.setText(newsFormatEntity.getSource());
            //评论数
            if (newsFormatEntity.getComment_count() > 0) {
                holder.ivCommentImg.setVisibility(View.VISIBLE);
                holder.tvCommentCountImg.setText(newsFormatEntity.getComment_count() + "");
                holder.tvCommentCountImg.setVisibility(View.VISIBLE);
                holder.llCommentImg.setVisibility(View.VISIBLE);
            } else {
                holder.ivCommentImg.setVisibility(View.GONE);
                holder.tvCommentCountImg.setVisibility(View.GONE);
                holder.llCommentImg.setVisibility(View.GONE);
            }
            //浏览数
            if (newsFormatEntity.getView_count() > 0) {
                holder.vbrowseimg.setVisibility(View.VISIBLE);
                holder.tvbrowseimg.setText(newsFormatEntity.getView_count() + "");
            } else {
                holder.vbrowseimg.setVisibility(View.GONE);

            }
            if (noInterestClickListener == null) {
                holder.ivDislikeImg.setVisibility(View.GONE);
            } else {
                holder.ivDislikeImg.setVisibility(View.GONE);
                holder.ivDislikeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        noInterestClickListener.noInterestclick(position, holder.ivDislikeImg);
                    }
                });
            }
        } else {
            // An unknown show_type hides every container, but the label step below still runs and
            // writes to the hidden label views.
            holder.llNews.setVisibility(View.GONE);
            holder.llImg.setVisibility(View.GONE);
            holder.llGallery.setVisibility(View.GONE);
            holder.llLong.setVisibility(View.GONE);
        }

        // Activity and vote items get a colored label; everything else a gray one
        if (f_is_active == 0 && f_is_vote == 0) {
            // Plain items keep their label text but get gray text on a dark gray bordered
            // background. Label visibility stays as the type branch set it.
            colorhighlight="#999999";
            // This case does not touch the label containers or the label views' visibility. A
            // recycled row keeps whatever visibility the type branch, or an earlier activity or
            // vote item, left on them.
            bgcolor=R.drawable.bg_label_darkgray_border;
        } else if (f_is_active != 0) {
            // Together with the first case, these branches cover every pair of flag values, so
            // colorhighlight and bgcolor are always assigned before use.
            label = "活动";
            colorhighlight = colorgreen;
            bgcolor=R.drawable.stroggle_vote_enroll_green;
            // All four label containers and label views are made visible, including those in the
            // containers that are hidden for this row. This keeps them consistent no matter which
            // style the recycled row shows next.
            holder.llLabelNews.setVisibility(View.VISIBLE);
            holder.llLabelGallery.setVisibility(View.VISIBLE);
            holder.llLabelImg.setVisibility(View.VISIBLE);
            holder.llLabelLong.setVisibility(View.VISIBLE);

            holder.tvLabelNews.setVisibility(View.VISIBLE);
            holder.tvLabelGallery.setVisibility(View.VISIBLE);
            holder.tvLabelImg.setVisibility(View.VISIBLE);
            holder.tvLabelLong.setVisibility(View.VISIBLE);
        } else if (f_is_vote != 0) {
            // Reached only when the activity flag is zero and the vote flag is not.
            label = "投票";
            colorhighlight = colorred;
            bgcolor=R.drawable.stroggle_vote_enroll_red;
            holder.llLabelNews.setVisibility(View.VISIBLE);
            holder.llLabelGallery.setVisibility(View.VISIBLE);
            holder.llLabelImg.setVisibility(View.VISIBLE);
            holder.llLabelLong.setVisibility(View.VISIBLE);

            holder.tvLabelNews.setVisibility(View.VISIBLE);
            holder.tvLabelGallery.setVisibility(View.VISIBLE);
            holder.tvLabelImg.setVisibility(View.VISIBLE);
            holder.tvLabelLong.setVisibility(View.VISIBLE);
        }
        // Written to all four label views whatever the show_type, so any label text set inside a
        // type branch is replaced by the label variable. For example, a style-3 ad that is neither
        // an activity nor a vote ends with the default label text in gray on the dark gray border.
        holder.tvLabelNews.setText(label);
        holder.tvLabelGallery.setText(label);
        holder.tvLabelImg.setText(label);
        holder.tvLabelLong.setText(label);

        // parseColor runs once per view for the chosen hex string, and throws if that string is
        // malformed.
        holder.tvLabelNews.setTextColor(Color.parseColor(colorhighlight));
        holder.tvLabelGallery.setTextColor(Color.parseColor(colorhighlight));
        holder.tvLabelImg.setTextColor(Color.parseColor(colorhighlight));
        holder.tvLabelLong.setTextColor(Color.parseColor(colorhighlight));

        // bgcolor is always a drawable id by this point, because the chain above sets it in every
        // case.
        holder.tvLabelNews.setBackgroundResource(bgcolor);
        holder.tvLabelGallery.setBackgroundResource(bgcolor);
        holder.tvLabelImg.setBackgroundResource(bgcolor);
        holder.tvLabelLong.setBackgroundResource(bgcolor);

        // The same row view is returned whether it was recycled or newly inflated, and its tag
        // still holds the holder.
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row so getView avoids repeated lookups. It is
     * stored in the row's tag and filled by the generated binding class.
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
        @BindView(R.id.wv_img)
        WebView wvimg;

        /**
         * ButterKnife.bind fills the annotated fields from view through the generated binding. The
         * returned Unbinder is not kept here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

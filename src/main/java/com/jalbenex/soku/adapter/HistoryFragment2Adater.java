/*
 * Shows a list of history entries in three row layouts chosen by each entry's ROOT_ID. Goods rows
 * show one image and a bonus price. Shop rows show a rating, group, certification and distance. A
 * default layout shows up to three thumbnails, a date, a user and either a rent price or a tag.
 * getItemViewType picks the layout and getViewTypeCount declares three, so ListView hands back
 * only a recycled row of the same kind, whose tag holds the matching holder. getView first
 * collects an entry's image URLs into one list, then fills the holder for its type, loading images
 * through Glide.
 */
package com.jalbenex.soku.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.entity.HistoryLifeEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment2Adater extends BaseAdapter {
    /**
     * Point that shop-row distances are measured from.
     */
    private final LatLng location;
    /**
     * Held as passed, without a copy; every count, id and row reads straight from this list.
     */
    private List<HistoryLifeEntity.DataBean.HistoryBean> history;

    public HistoryFragment2Adater(List<HistoryLifeEntity.DataBean.HistoryBean> history) {
        this.history = history;
        // Copied once here, so a later reassignment of MainActivity.mainLocation is not seen by
        // this adapter; a null value leaves every distance text blank.
        location = MainActivity.mainLocation;
    }

    /**
     * Holder for goods rows. Its fields are filled by ButterKnife.bind through the matching
     * ViewHolder0 binding class, which throws if the row lacks any of these ids.
     */
    static class ViewHolder0 {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_src)
        TextView tvSrc;
        @BindView(R.id.tv_price_coin)
        TextView tvPriceCoin;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;

        ViewHolder0(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for shop rows, bound the same way against item_historyfragment2_shop.
     */
    static class ViewHolder1 {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sys_ratingbar)
        RatingBar sysRatingbar;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.tv_src)
        TextView tvSrc;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_certified)
        TextView tvCertified;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.rl_info)
        RelativeLayout rlInfo;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the default layout, bound against item_search_secondhand.
     */
    static class ViewHolder2 {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.ll_img_list)
        LinearLayout llImgList;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_price_coin)
        TextView tvPriceCoin;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_n)
        TextView tvPriceN;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is the entry's own ID, not its position.
        return history.get(i).getID();
    }

    @Override
    public int getCount() {
        return history.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The type decides which layout and holder this row uses; a recycled view is taken to have
        // been built for the same type.
        int viewType = getItemViewType(position);

        ViewHolder0 holder0;
        ViewHolder1 holder1;
        ViewHolder2 holder2;

        HistoryLifeEntity.DataBean.HistoryBean history1 = history.get(position);

        // Image URLs for the row: the main IMG_SRC first, then every ImgList entry in order.
        ArrayList<String> pictureList = new ArrayList<>();
        String img_src = history1.getIMG_SRC();
        // A null main image, or one ending in "/", is skipped; ImgList entries are added without
        // that check.
        if (img_src != null && !img_src.endsWith("/")) {
            pictureList.add(img_src);
        }

        List<HistoryLifeEntity.DataBean.HistoryBean.ImgListBean> img_list = history1.getImgList();
        // A null or empty ImgList adds nothing, leaving only the main image, if any.
        if (img_list != null && img_list.size() > 0) {
            for (int i = 0; i < img_list.size(); i++) {
                pictureList.add(img_list.get(i).getIMG_SRC());
            }
        }

        switch (viewType) {
            case 0:
                if (view == null) {
                    view = View.inflate(viewGroup.getContext(), R.layout.item_historyfragment2_goods, null);
                    holder0 = new ViewHolder0(view);
                    view.setTag(holder0);
                } else {
                    // A recycled row already carries its ViewHolder0 as tag, so the views are not
                    // looked up again.
                    holder0 = (ViewHolder0) view.getTag();
                }

                // With no images the Glide call is skipped and the row is reset to the placeholder
                // image.
                if (pictureList.size() > 0) {
                    Glide.with(viewGroup.getContext())
                            .load(pictureList.get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.default640)
                            .into(holder0.ivImg);
                } else {
                    Glide.clear(holder0.ivImg);
                    holder0.ivImg.setImageResource(R.mipmap.default640);
                }

                // Goods rows set only image, title and price; the holder's other views keep
                // whatever the layout or an earlier binding put there.
                holder0.tvTitle.setText(history1.getTITLE());
                // Appending an empty string turns the bonus price into its text form.
                holder0.tvPrice.setText(history1.getBONUS_PRICE() + "");

                break;
            case 1:
                if (view == null) {
                    view = View.inflate(viewGroup.getContext(), R.layout.item_historyfragment2_shop, null);
                    holder1 = new ViewHolder1(view);
                    view.setTag(holder1);
                } else {
                    holder1 = (ViewHolder1) view.getTag();
                }


                if (pictureList.size() > 0) {
                    Glide.with(viewGroup.getContext())
                            .load(pictureList.get(0))
                            .asBitmap()
                            .centerCrop()
                            .placeholder(R.mipmap.default640)
                            .into(holder1.ivImg);
                } else {
                    Glide.clear(holder1.ivImg);
                    holder1.ivImg.setImageResource(R.mipmap.default640);
                }

                holder1.tvTitle.setText(history1.getTITLE());

                // The rating bar shows CREDIT_COUNT directly and is made an indicator, so the user
                // cannot change it by touch.
                holder1.sysRatingbar.setRating(history1.getCREDIT_COUNT());
                holder1.sysRatingbar.setIsIndicator(true);


                // A credit count of exactly zero shows a fixed no-rating text instead of a number.
                if (history1.getCREDIT_COUNT() == 0.0f) {
                    holder1.tvRate.setText("暂无评分");
                } else {
                    // Rounds to one decimal and adds the score suffix. For example, 4.26 gives
                    // round(42.6) = 43, then 43 / 10f = 4.3.
                    holder1.tvRate.setText((Math.round(history1.getCREDIT_COUNT() * 10) / 10f) + "分");
                }


                // TextUtils.isEmpty covers both null and empty group names; either one hides the
                // label.
                if (!TextUtils.isEmpty(history1.getGROUP_NAME())) {
                    holder1.tvSort.setText(history1.getGROUP_NAME());
                    holder1.tvSort.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvSort.setVisibility(View.GONE);
                }

                // Only STATUS 2 shows the certified label; every other status hides it.
                if (history1.getSTATUS() == 2) {
                    holder1.tvCertified.setVisibility(View.VISIBLE);
                } else {
                    holder1.tvCertified.setVisibility(View.GONE);
                }

                // A latitude or longitude equal to 0 means the entry has no position, so no
                // distance is shown. The distance in metres is divided by 1000 and printed with
                // one decimal place, for example 2345 m becomes "2.3km".
                if (location != null && history1.getLATITUDE() != 0 && history1.getLONGITUDE() != 0) {
                    // A new LatLng is built from the stored location's coordinates, and the
                    // distance is measured to the entry's own latitude and longitude.
                    LatLng locLatlng = new LatLng(location.latitude, location.longitude);
                    LatLng tempLatlng = new LatLng(history1.getLATITUDE(), history1.getLONGITUDE());
                    float meters = AMapUtils.calculateLineDistance(locLatlng, tempLatlng);
                    meters /= 1000f;
                    holder1.tvPrice.setText(String.format("%.1f", meters) + "km");
                } else {
                    // Clearing the text matters on recycled rows, which would otherwise keep a
                    // distance from another entry.
                    holder1.tvPrice.setText("");
                }

                break;
            case 2:
                if (view == null) {
                    view = View.inflate(viewGroup.getContext(), R.layout.item_search_secondhand, null);
                    holder2 = new ViewHolder2(view);
                    view.setTag(holder2);
                } else {
                    holder2 = (ViewHolder2) view.getTag();
                }

                // Up to three thumbnails are shown; any images beyond the third are dropped, and
                // with none the whole strip is hidden. Unused slots get a white background and
                // have any bitmap set earlier on a recycled row cleared.
                switch (pictureList.size()) {
                    case 3:
                        // Each filled slot uses centerCrop and shows default640 until its image
                        // arrives.
                        holder2.llImgList.setVisibility(View.VISIBLE);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(0))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv1);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(1))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv2);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(2))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv3);
                        break;
                    case 2:
                        holder2.llImgList.setVisibility(View.VISIBLE);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(0))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv1);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(1))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv2);
                        // Glide.clear cancels any load still aimed at this slot from a recycled
                        // row, so a late image cannot land in it after it is blanked.
                        Glide.clear(holder2.iv3);
                        holder2.iv3.setImageDrawable(null);
                        holder2.iv3.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), R.color.white));
                        break;
                    case 1:
                        holder2.llImgList.setVisibility(View.VISIBLE);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(0))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv1);
                        Glide.clear(holder2.iv2);
                        holder2.iv2.setImageDrawable(null);
                        holder2.iv2.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), R.color.white));
                        Glide.clear(holder2.iv3);
                        holder2.iv3.setImageDrawable(null);
                        holder2.iv3.setBackgroundColor(ContextCompat.getColor(viewGroup.getContext(), R.color.white));
                        break;
                    case 0:
                        // With no images only the strip is hidden; the slots keep any earlier
                        // bitmap but are not visible.
                        holder2.llImgList.setVisibility(View.GONE);
                        break;
                    // More than three images: the first three are loaded just as in case 3.
                    default:
                        holder2.llImgList.setVisibility(View.VISIBLE);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(0))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv1);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(1))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv2);
                        Glide.with(viewGroup.getContext())
                                .load(pictureList.get(2))
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.default640)
                                .into(holder2.iv3);
                        break;
                }

                // Title, user name, category and date are set for every type-2 row, whether it
                // shows a price or a tag.
                holder2.tvTitle.setText(history1.getTITLE());
                holder2.tvUsername.setText(history1.getUSER_NAME());
                holder2.tvType.setText(history1.getCATEGORY_DESC());
                long showTime = history1.getSHOW_TIME();
                holder2.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", showTime));

                int rID = history1.getROOT_ID();
                // ROOT_ID 18 and 20 fall into type 2 in getItemViewType. They show the group name
                // as a tag in place of the whole price block.
                if (rID == 18 || rID == 20) {
                    holder2.tvTag.setVisibility(View.VISIBLE);
                    holder2.llPrice.setVisibility(View.GONE);
                    holder2.tvTag.setText(history1.getGROUP_NAME());
                } else {
                    holder2.tvTag.setVisibility(View.GONE);
                    holder2.llPrice.setVisibility(View.VISIBLE);
                    // The rent price is turned into text and parsed back as a float to pick its
                    // display. Above zero shows the amount with the coin label; zero or below
                    // shows tvPriceN instead.
                    String rentPrice = history1.getRENT_PRICE() + "";
                    try {
                        if (Float.parseFloat(rentPrice) > 0f) {
                            holder2.tvPrice.setVisibility(View.VISIBLE);
                            holder2.tvPriceN.setVisibility(View.GONE);
                            holder2.tvPrice.setText(rentPrice + "");
                            holder2.tvPriceCoin.setVisibility(View.VISIBLE);
                        } else {
                            holder2.tvPrice.setVisibility(View.GONE);
                            holder2.tvPriceN.setVisibility(View.VISIBLE);
                            holder2.tvPriceCoin.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, here 0, 1 and 2, since
        // ListView keeps one recycle pool per type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, ROOT_ID 12 gives type 1 (shop), 2 gives type 0 (goods), and 7 or any other
        // unlisted id gives type 2.
        int rootID = history.get(position).getROOT_ID();
        switch (rootID) {
            case 11:
            case 12:
            case 13:
            case 5:
                return 1;
            case 2:
                return 0;
            default:
                return 2;

        }
    }
}

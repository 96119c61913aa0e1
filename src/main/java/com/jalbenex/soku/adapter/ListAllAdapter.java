/*
 * Turns one list of posting entities into ListView rows of eleven different layouts.
 * getItemViewType maps each entity's ROOT_ID, and for ROOT_ID 1 also its PUBLISHER value, to a
 * type from 0 to 10. getView switches on that type plus one to inflate or reuse the matching
 * layout and fill it from the entity. Type 0 rows use this file's own ButterKnife-bound ViewHolder
 * and show a distance from a location picked at construction by the from argument. The other types
 * borrow the ViewHolder classes of sibling adapters. The list is held by reference, so callers
 * change it and then call notifyDataSetChanged.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.instacart.library.truetime.TrueTime;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.NewsSearchActivity;
import com.jalbenex.soku.entity.ImageListEntity;
import com.jalbenex.soku.entity.ListFocusLife0Entity;
import com.jalbenex.soku.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有基本列表的adapter
 */

public class ListAllAdapter extends BaseAdapter {
    /**
     * Used for inflation, resources, colors and every Glide request.
     */
    private Context mContext;
    private RequestQueue queue;
    /**
     * The backing list, kept by reference rather than copied. Every count, item, id and view type
     * is read from it directly.
     */
    private List<ListFocusLife0Entity.DataBeanX.DataBean> foodList;
    /**
     * Read only by food-style rows. The pinned badge appears when this is true and the entity's
     * IS_TOP is 1.
     */
    private boolean isShow = false;
    /**
     * The user position used for the distance label. It stays null when no recognised from value
     * was given, and then the label is blanked.
     */
    private LatLng location;

    /**
     * Leaves location null, so food-style rows show no distance, and leaves isShow false, so no
     * pinned badge appears.
     */
    public ListAllAdapter(Context context, RequestQueue queue, List<ListFocusLife0Entity.DataBeanX.DataBean> foodList) {
        this.mContext = context;
        this.queue = queue;
        this.foodList = foodList;
    }

    /**
     * Picks the reference location from a static field of the screen named by from: "main",
     * "search" or "list". The reference is read once here, so a later reassignment of that static
     * field is not seen by this adapter. Only the "main" comparison tolerates null, so a null from
     * throws on the next test, and any other string leaves location null.
     */
    public ListAllAdapter(Context context, RequestQueue queue, List<ListFocusLife0Entity.DataBeanX.DataBean> foodList, String from) {
        this.mContext = context;
        this.queue = queue;
        this.foodList = foodList;
        if ("main".equals(from)) {
            this.location = MainActivity.mainLocation;
        } else if (from.equals("search")) {
            this.location = NewsSearchActivity.location;
        } else if (from.equals("list")) {
            location = ListFoodActivity.location;
        }
    }

    /**
     * Chooses the location the same way as the four-argument constructor, and also takes isShow,
     * which enables the pinned badge on food-style rows.
     */
    public ListAllAdapter(Context context, RequestQueue queue, List<ListFocusLife0Entity.DataBeanX.DataBean> foodList, String from, boolean isShow) {
        this.mContext = context;
        this.queue = queue;
        this.foodList = foodList;
        this.isShow = isShow;
        if ("main".equals(from)) {
            this.location = MainActivity.mainLocation;
        } else if (from.equals("search")) {
            this.location = NewsSearchActivity.location;
        } else if (from.equals("list")) {
            location = ListFoodActivity.location;
        }
    }

    @Override
    public int getCount() {
        // The row count is the current list size, so foodList must be non-null.
        return foodList.size();
    }

    @Override
    public Object getItem(int position) {

        return foodList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Uses the entity's own ID as the row id rather than its position.
        return foodList.get(position).getID();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the range returned by getItemViewType, 0 through 10. ListView requires every
        // type to be below this count, so adding a type means raising it.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps ROOT_ID to a layout type, and getView adds one before it switches. For example,
        // ROOT_ID 1 with PUBLISHER 1 gives type 1, which getView handles as case 2 with the
        // discount layout. ROOT_ID 1 with any other publisher gives 10, handled as case 11 with
        // the sport layout. Any unlisted ROOT_ID gives 0 and falls to the default food layout.
        switch (foodList.get(position).getROOT_ID()) {
            //美食
            case 1:
                if (foodList.get(position).getPUBLISHER() == 1) {
                    return 1;
                }
                return 10;
            // The remaining mappings, traced through getView: 4 goes to the car branch, 6 to
            // secondhand, 7 to rent, 8 to recruit, 16 to chat, 18 to for-rent, 19 to service and
            // 20 to job.
            case 4:
                return 3;
                //折扣
            case 6:
                return 2;
            //二手
            case 7:
                return 4;
            case 8:
                return 6;
            case 16:
                //服务
                return 9;
            case 18:
                return 5;
            case 19:
                return 8;
            case 20:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Builds the row for position. ListView hands back a convertView only from a row of the same
     * view type, which is why each branch can cast getTag() to its own holder class. Branches that
     * read the holder through getTag() must also store it with setTag. Branches 5, 6, 10 and 11
     * instead build a new holder over the view on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int viewType = getItemViewType(position);
        final ListFocusLife0Entity.DataBeanX.DataBean entity = foodList.get(position);
        // The switch is on viewType + 1, so type 0 reaches the default food branch and type 10
        // reaches case 11.
        switch (viewType + 1) {
            //折扣(限时)
            case 2:
                ListDiscountAdapter.ViewHolder holder2;
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null parent means the root element's layout_* attributes
                    // from the XML are not applied.
                    view = inflater.inflate(
                            R.layout.list_item_discount, null);
                    holder2 = new ListDiscountAdapter.ViewHolder(view);
                } else {
                    view = convertView;
                    holder2 = (ListDiscountAdapter.ViewHolder) view.getTag();
                }

                // When into() is called on a reused ImageView, Glide replaces any request still
                // pending for that view, so an earlier row's image cannot arrive late. The
                // placeholder shows until the new bitmap loads.
                Glide.with(mContext)
                        .load(entity.getIMG_SRC())
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder2.ivImg);
                holder2.tvTitle.setText(entity.getTITLE());
                // This row type never shows a price, so the field is blanked on every bind.
                holder2.tvPrice.setText("");

                // STATUS 0 takes priority and shows the withdrawn label whatever the time.
                // Otherwise the label depends on where the current time falls between start and
                // end.
                if (entity.getSTATUS() == 0) {
                    holder2.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_withdraw));
                    holder2.ivStatus.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // START_TIME and END_TIME are multiplied by 1000 to compare with
                        // millisecond clocks, so they are read as seconds: START_TIME 1000 becomes
                        // 1,000,000 ms. Before the start the not-started label shows, after the
                        // end the finished label shows, and inside the window the label is hidden,
                        // which also removes one left by a recycled row.
                        if (TrueTime.now().getTime() < Long.parseLong(String.valueOf(entity.getSTART_TIME())) * 1000) {
                            holder2.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_before_start));
                            holder2.ivStatus.setVisibility(View.VISIBLE);
                        } else if (TrueTime.now().getTime() > Long.parseLong(String.valueOf(entity.getEND_TIME())) * 1000) {
                            holder2.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_finished));
                            holder2.ivStatus.setVisibility(View.VISIBLE);
                        } else {
                            holder2.ivStatus.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // TrueTime.now() throws when TrueTime has not been initialised, and the
                        // same comparison is then made against the device clock. A non-numeric
                        // time fails in both blocks, and the second failure escapes getView.
                        if (System.currentTimeMillis() < Long.parseLong(String.valueOf(entity.getSTART_TIME())) * 1000) {
                            holder2.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_before_start));
                            holder2.ivStatus.setVisibility(View.VISIBLE);
                        } else if (System.currentTimeMillis() > Long.parseLong(String.valueOf(entity.getEND_TIME())) * 1000) {
                            holder2.ivStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.label_finished));
                            holder2.ivStatus.setVisibility(View.VISIBLE);
                        } else {
                            holder2.ivStatus.setVisibility(View.GONE);
                        }
                    }
                }
                // Stored after binding, for new and reused views alike, so the getTag() cast above
                // finds it next time.
                view.setTag(holder2);
                break;
            //二手
            case 3:
                ListSecondhandAdapter.ViewHolder holder3;
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_secondhand, null);
                    holder3 = new ListSecondhandAdapter.ViewHolder(view);
                    view.setTag(holder3);

                } else {
                    view = convertView;
                    holder3 = (ListSecondhandAdapter.ViewHolder) view.getTag();
                }

                holder3.tvTitle.setText(entity.getTITLE());

                // The image URLs start with IMG_SRC, followed by every string from getStrImgList.
                // Those are added only when getImgList is non-null and non-empty, so the list
                // always has at least one entry, even when IMG_SRC is null.
                List<String> imgListData1 = new ArrayList<>();
                imgListData1.clear();
                imgListData1.add(entity.getIMG_SRC());
                if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                    for (String string : entity.getStrImgList()) {
                        imgListData1.add(string);
                    }
                }
                // The three slots are emptied first, so a recycled row never shows the previous
                // item's pictures in slots this item does not fill.
                holder3.iv1.setImageDrawable(null);
                holder3.iv2.setImageDrawable(null);
                holder3.iv3.setImageDrawable(null);
                // At most three URLs are shown. One URL fills iv1 and paints iv2 and iv3 white,
                // two fill iv1 and iv2, and three or more fill every slot and ignore the rest.
                switch (imgListData1.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgListData1.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder3.iv1);
                        holder3.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder3.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgListData1.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder3.iv1);
                        Glide.with(mContext).load(imgListData1.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder3.iv2);
                        holder3.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgListData1.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder3.iv1);
                        Glide.with(mContext).load(imgListData1.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder3.iv2);
                        Glide.with(mContext).load(imgListData1.get(2)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder3.iv3);
                        break;
                }

                // The avatar URL is built from the publisher's id, and user_default shows until it
                // loads.
                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.user_default)
                        .into(holder3.ivUser);
                holder3.tvUsername.setText(entity.getUSER_NAME());
                long second2 = entity.getSHOW_TIME();
                holder3.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", second2));
                // PRICE is turned into text and then parsed. A value of 12.5 shows "12.5" with the
                // coin mark, while 0 or a negative value hides both and shows tvPriceN instead.
                String price31 = String.valueOf(entity.getPRICE());
                try {
                    if (Float.parseFloat(price31) > 0) {
                        holder3.tvPrice.setVisibility(View.VISIBLE);
                        holder3.tvPriceN.setVisibility(View.GONE);
                        holder3.tvPrice.setText("" + price31);
                        holder3.tvPriceCoin.setVisibility(View.VISIBLE);
                    } else {
                        holder3.tvPrice.setVisibility(View.GONE);
                        holder3.tvPriceN.setVisibility(View.VISIBLE);
                        holder3.tvPriceCoin.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case 4:
                ListCarAdapter.ViewHolder holder4;
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Car rows inflate the secondhand layout but bind it with the car adapter's
                    // holder. The image, avatar and price steps follow the secondhand branch.
                    view = inflater.inflate(
                            R.layout.list_item_secondhand, null);
                    holder4 = new ListCarAdapter.ViewHolder(view);
                    view.setTag(holder4);

                } else {
                    view = convertView;
                    holder4 = (ListCarAdapter.ViewHolder) view.getTag();
                }


                holder4.tvTitle.setText(entity.getTITLE());

                List<String> imgListData2 = new ArrayList<>();
                imgListData2.clear();
                imgListData2.add(entity.getIMG_SRC());
                if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                    for (String string : entity.getStrImgList()) {
                        imgListData2.add(string);
                    }
                }
                holder4.iv1.setImageDrawable(null);
                holder4.iv2.setImageDrawable(null);
                holder4.iv3.setImageDrawable(null);
                switch (imgListData2.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgListData2.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder4.iv1);
                        holder4.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder4.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgListData2.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder4.iv1);
                        Glide.with(mContext).load(imgListData2.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder4.iv2);
                        holder4.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgListData2.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder4.iv1);
                        Glide.with(mContext).load(imgListData2.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder4.iv2);
                        Glide.with(mContext).load(imgListData2.get(2)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder4.iv3);
                        break;
                }
                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.user_default)
                        .into(holder4.ivUser);
                holder4.tvUsername.setText(entity.getUSER_NAME());
                long second21 = entity.getSHOW_TIME();
                holder4.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", second21));

                String price41 = String.valueOf(entity.getPRICE());
                // A PRICE that is not a number makes parseFloat throw NumberFormatException here,
                // and nothing in this branch catches it.
                if (Float.parseFloat(price41) > 0) {
                    holder4.tvPrice.setVisibility(View.VISIBLE);
                    holder4.tvPriceN.setVisibility(View.GONE);
                    holder4.tvPrice.setText("" + price41);
                    holder4.tvPriceCoin.setVisibility(View.VISIBLE);
                } else {
                    holder4.tvPrice.setVisibility(View.GONE);
                    holder4.tvPriceN.setVisibility(View.VISIBLE);
                    holder4.tvPriceCoin.setVisibility(View.GONE);
                }

                view.setTag(holder4);
                break;
            case 5:
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_rent, null);

                } else {
                    view = convertView;
                }
                // A new holder is bound over the view on every call, reused or not, so this branch
                // never reads getTag().
                ListRentAdapter.ViewHolder holder5 = new ListRentAdapter.ViewHolder(view);
                holder5.tvTitle.setText(entity.getTITLE());

                List<String> imgListData3 = new ArrayList<>();
                imgListData3.clear();
                imgListData3.add(entity.getIMG_SRC());
                if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                    for (String string : entity.getStrImgList()) {
                        imgListData3.add(string);
                    }
                }
                holder5.iv1.setImageDrawable(null);
                holder5.iv2.setImageDrawable(null);
                holder5.iv3.setImageDrawable(null);
                switch (imgListData3.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgListData3.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder5.iv1);
                        holder5.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder5.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgListData3.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder5.iv1);
                        Glide.with(mContext).load(imgListData3.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder5.iv2);
                        holder5.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgListData3.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder5.iv1);
                        Glide.with(mContext).load(imgListData3.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder5.iv2);
                        Glide.with(mContext).load(imgListData3.get(2)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder5.iv3);
                        break;
                }

                // This avatar load leaves out asBitmap and centerCrop, so Glide's default handling
                // applies.
                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .placeholder(R.mipmap.user_default)
                        .into(holder5.ivUser);
                holder5.tvUsername.setText(entity.getUSER_NAME());
                long second3 = entity.getSHOW_TIME();
                holder5.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", second3));

                // Uses RENT_PRICE instead of PRICE and appends the per-week suffix, so 800 shows
                // "800/周". Zero or less shows tvPriceN instead.
                String price51 = String.valueOf(entity.getRENT_PRICE());
                if (Float.parseFloat(price51) > 0) {
                    holder5.tvPrice.setVisibility(View.VISIBLE);
                    holder5.tvPriceN.setVisibility(View.GONE);
                    holder5.tvPrice.setText(price51 + "/周");
                    holder5.tvPriceCoin.setVisibility(View.VISIBLE);
                } else {
                    holder5.tvPrice.setVisibility(View.GONE);
                    holder5.tvPriceN.setVisibility(View.VISIBLE);
                    holder5.tvPriceCoin.setVisibility(View.GONE);
                }

                view.setTag(holder5);
                break;
            case 6:
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_for_rent, null);

                } else {
                    view = convertView;
                }
                // Builds a new holder on each call, as in case 5. The image slot here shows the
                // publisher's avatar rather than an item picture.
                ListForRentAdapter.ViewHolder holder6 = new ListForRentAdapter.ViewHolder(view);
                holder6.tvTitle.setText(entity.getTITLE());

                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.user_default)
                        .into(holder6.ivImg);

                holder6.tvSort.setText(entity.getGROUP_NAME());
                long second4 = entity.getSHOW_TIME();
                holder6.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", second4));


                view.setTag(holder6);
                break;
            //招聘
            case 7:
                ListRecuritAdapter.ViewHolder holder7;
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_recruit, null);
                    holder7 = new ListRecuritAdapter.ViewHolder(view);

                } else {
                    view = convertView;
                    holder7 = (ListRecuritAdapter.ViewHolder) view.getTag();
                }

                holder7.tvTitle.setText(entity.getTITLE());
                long second7 = entity.getSHOW_TIME();
                holder7.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", second7));
                // Joins the company and group names with " - ". A null on either side appears as
                // the text null, because of string concatenation.
                holder7.tvDetail.setText(entity.getCOMPANY_NAME() + " - " + entity.getGROUP_NAME());
                // A positive SALARY shows the amount with its coin mark and unit. Zero or less
                // shows tvPriceN and hides all three.
                if (entity.getSALARY() > 0) {
                    holder7.tvPriceN.setVisibility(View.GONE);
                    holder7.tvPrice.setVisibility(View.VISIBLE);
                    holder7.tvPrice.setText("" + entity.getSALARY());
                    holder7.tvPriceCoin.setVisibility(View.VISIBLE);
                    holder7.tvPriceUnit.setVisibility(View.VISIBLE);
                } else {
                    holder7.tvPriceN.setVisibility(View.VISIBLE);
                    holder7.tvPrice.setVisibility(View.GONE);
                    holder7.tvPriceCoin.setVisibility(View.GONE);
                    holder7.tvPriceUnit.setVisibility(View.GONE);
                }

                // The tag is set on every bind, which also attaches the holder created for a newly
                // inflated view.
                view.setTag(holder7);
                break;
            //求职
            case 8:
                ListJobAdapter.ViewHolder holder8;
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_job, null);
                    holder8 = new ListJobAdapter.ViewHolder(view);
                    view.setTag(holder8);

                } else {
                    view = convertView;
                    holder8 = (ListJobAdapter.ViewHolder) view.getTag();
                }

                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.user_default)
                        .into(holder8.ivImg);
                holder8.tvTitle.setText(entity.getTITLE());

                holder8.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME()));
                Resources res8 = mContext.getResources();
                String[] sorts8 = res8.getStringArray(R.array.area_selection);
                // LOCATION_CODE is a 1-based index into the area_selection array, so code 1 reads
                // element 0. A code of 0, or one larger than the array length, throws
                // ArrayIndexOutOfBoundsException.
                holder8.tvSort.setText(sorts8[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());

                break;
            //家政
            case 9:
                ListServiceAdapter.ViewHolder holder9;
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_service, null);
                    holder9 = new ListServiceAdapter.ViewHolder(view);
                    view.setTag(holder9);

                } else {
                    view = convertView;
                    holder9 = (ListServiceAdapter.ViewHolder) view.getTag();
                }

                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.user_default)
                        .into(holder9.ivImg);
                holder9.tvTitle.setText(entity.getTITLE());


                holder9.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME()));
                Resources res9 = mContext.getResources();
                String[] sorts9 = res9.getStringArray(R.array.area_selection);
                // Uses the same 1-based area lookup as the job branch, with the same range rule
                // for LOCATION_CODE.
                holder9.tvSort.setText(sorts9[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());


                break;
            case 10:
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_chat, null);

                } else {
                    view = convertView;
                }
                ListChatAdapter.ViewHolder holder10 = new ListChatAdapter.ViewHolder(view);
                holder10.tvTitle.setText(entity.getTITLE());

                List<String> imgListData4 = new ArrayList<>();
                imgListData4.clear();
                imgListData4.add(entity.getIMG_SRC());
                if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                    // Unlike the other branches, the extra images come from each ImageListEntity's
                    // IMG_SRC, not from getStrImgList.
                    for (ImageListEntity imageListEntity : entity.getImgList()) {
                        imgListData4.add(imageListEntity.getIMG_SRC());
                    }
                }
                holder10.iv1.setImageDrawable(null);
                // Glide.clear cancels any load still pending for iv2 and iv3 from the row this
                // view last showed, so it cannot land after the slots are emptied.
                Glide.clear(holder10.iv2);
                Glide.clear(holder10.iv3);
                holder10.iv2.setImageDrawable(null);
                holder10.iv3.setImageDrawable(null);
                switch (imgListData4.size()) {
                    case 0:
                        break;
                    case 1:
                        Glide.with(mContext).load(imgListData4.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder10.iv1);
                        holder10.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        holder10.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    case 2:
                        Glide.with(mContext).load(imgListData4.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder10.iv1);
                        Glide.with(mContext).load(imgListData4.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder10.iv2);
                        holder10.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                        break;
                    default:
                        Glide.with(mContext).load(imgListData4.get(0)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder10.iv1);
                        Glide.with(mContext).load(imgListData4.get(1)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder10.iv2);
                        Glide.with(mContext).load(imgListData4.get(2)).asBitmap().centerCrop()
                                .placeholder(R.mipmap.default640).into(holder10.iv3);
                        break;
                }

                // ANONYMOUS 0 shows the publisher's avatar and name. Any other value shows the
                // default avatar and the anonymous-user label.
                if (entity.getANONYMOUS() == 0) {
                    Glide.with(mContext)
                            .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                            .asBitmap().centerCrop()
                            .placeholder(R.mipmap.user_default)
                            .into(holder10.ivUser);
                    holder10.tvUsername.setText(entity.getUSER_NAME());
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.user_default)
                            .into(holder10.ivUser);
                    holder10.tvUsername.setText("匿名用户");
                }
                // The counts are prefixed with an empty string so setText receives text. An int
                // passed on its own would be taken as a string resource id.
                holder10.tvBrowse.setText("" + entity.getREAD_COUNT());
                holder10.tvAgree.setText("" + entity.getAGREE_COUNT());
                holder10.tvComment.setText("" + entity.getCOMMENT_COUNT());


                view.setTag(holder10);
                break;


            //运动
            case 11:
                if (convertView == null) {

                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(
                            R.layout.list_item_sport, null);

                } else {
                    view = convertView;
                }
                // Builds a new holder on each call and never stores it as a tag, since this branch
                // does not read getTag().
                ListFocusSportAdapter.ViewHolder viewHolder11 = new ListFocusSportAdapter.ViewHolder(view);
                viewHolder11.itemtitle.setText(entity.getTITLE());

                List<String> list11 = new ArrayList<>();
                list11.clear();
                list11.add(entity.getIMG_SRC());
                if (entity.getImgList() != null && entity.getImgList().size() > 0) {
                    for (String string : entity.getStrImgList()) {
                        list11.add(string);
                    }
                }
                viewHolder11.itempic.setImageDrawable(null);
                // Only the first image URL is shown in this layout.
                if (list11.size() != 0) {
                    Glide.with(mContext).load(list11.get(0)).asBitmap().centerCrop()
                            .placeholder(R.mipmap.default640).into(viewHolder11.itempic);
                }

                Glide.with(mContext)
                        .load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                        .placeholder(R.mipmap.user_default)
                        .into(viewHolder11.itemhead);
                viewHolder11.itemname.setText(entity.getUSER_NAME());
                long second11 = entity.getSHOW_TIME();
                // This branch's date includes hours and minutes, unlike the other branches.
                viewHolder11.itemdate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", second11));

                String price11 = entity.getPRICE() + "";
                // Uses the same positive-price rule as elsewhere: a price above 0 shows itemtag
                // and itemnum, otherwise item0 shows. A PRICE that is not a number throws here.
                if (Float.parseFloat(price11) > 0) {
                    viewHolder11.itemtag.setVisibility(View.VISIBLE);
                    viewHolder11.item0.setVisibility(View.GONE);
                    viewHolder11.itemnum.setText(price11);
                    viewHolder11.itemnum.setVisibility(View.VISIBLE);
                } else {
                    viewHolder11.itemtag.setVisibility(View.GONE);
                    viewHolder11.item0.setVisibility(View.VISIBLE);
                    viewHolder11.itemnum.setVisibility(View.GONE);
                }
                viewHolder11.itemloca.setText(entity.getADDRESS());

                break;
            default:
                ViewHolder holder;
                // Food rows keep their ViewHolder in the tag. It is created, with its ButterKnife
                // lookups, only when a new view is inflated.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.list_item_food, null);
                    holder = new ViewHolder(view);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }

                // A distance needs a reference location and entity coordinates that are neither
                // empty nor "0". Otherwise the label is cleared, so a recycled row keeps no old
                // distance. The coordinates are strings parsed with parseDouble, so malformed text
                // throws.
                if (location != null &&
                        !TextUtils.isEmpty(entity.getLATITUDE()) &&
                        !TextUtils.isEmpty(entity.getLONGITUDE()) &&
                        !"0".equals(entity.getLATITUDE()) &&
                        !"0".equals(entity.getLONGITUDE())) {
                    float distance = AMapUtils.calculateLineDistance(new LatLng(location.latitude, location.longitude),
                            new LatLng(Double.parseDouble(entity.getLATITUDE()), Double.parseDouble(entity.getLONGITUDE())));
                    // calculateLineDistance returns metres. Dividing by 1000 and formatting to one
                    // decimal turns 1234 metres into "1.2km".
                    distance = distance / 1000;
                    holder.tvDistance.setText(String.format("%.1f", distance) + "km");
                } else {
                    holder.tvDistance.setText("");
                }

                //星星评分reting
                holder.sysRatingBar.setRating((float) entity.getCREDIT_COUNT());
                // Indicator mode makes the bar display-only, so a touch cannot change the shown
                // score.
                holder.sysRatingBar.setIsIndicator(true);
                // A score of 0 shows the no-rating text. Otherwise it is rounded to one decimal: a
                // fractional score of 3.67 becomes round(36.7) = 37, then 3.7, shown as "3.7分".
                if (entity.getCREDIT_COUNT() == 0) {
                    holder.tvRate.setText("暂无评分");
                } else {
                    holder.tvRate.setText(Math.round(entity.getCREDIT_COUNT() * 10) / 10f + "分");
                }

                Glide.with(mContext).load(entity.getIMG_SRC())
                        .asBitmap().centerCrop()
                        .placeholder(R.mipmap.default640)
                        .into(holder.ivImg);
                holder.tvTitle.setText(entity.getTITLE());

                // Each optional label below is set to VISIBLE or GONE on both paths, because a
                // recycled row may still carry the previous item's state.
                if (!TextUtils.isEmpty(entity.getGROUP_NAME())) {
                    holder.tvSort.setText(entity.getGROUP_NAME());
                    holder.tvSort.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSort.setVisibility(View.GONE);
                }

                // STATUS 2 shows the certified tag.
                if (entity.getSTATUS() == 2) {
                    holder.tvCertified.setVisibility(View.VISIBLE);
                } else {
                    holder.tvCertified.setVisibility(View.GONE);
                }

                // IS_BONUS 1 shows the welfare tag with its text.
                if (entity.getIS_BONUS() == 1) {
                    holder.tvDiscount.setText("福利");
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }

                //置顶
                if (isShow && entity.getIS_TOP() == 1) {
                    holder.ivTop.setVisibility(View.VISIBLE);
                } else {
                    holder.ivTop.setVisibility(View.GONE);
                }

                // The bonus and coupon texts count as absent when empty, null or the literal text
                // "null". If both are absent the whole llContent block is hidden. Otherwise each
                // line is shown or hidden on its own, so a single present text gives a block with
                // one line.
                boolean isNoBonus = false;
                boolean isNoCoupon = false;
                if (TextUtils.isEmpty(entity.getABOUT_BONUS()) || "null".equals(entity.getABOUT_BONUS())) {
                    isNoBonus = true;
                }
                if (TextUtils.isEmpty(entity.getABOUT_COUPON()) || "null".equals(entity.getABOUT_COUPON())) {
                    isNoCoupon = true;
                }

                if (isNoBonus && isNoCoupon) {
                    holder.llContent.setVisibility(View.GONE);
                } else {
                    holder.llContent.setVisibility(View.VISIBLE);

                    if (isNoBonus) {
                        holder.llDiscount.setVisibility(View.GONE);
                    } else {
                        holder.llDiscount.setVisibility(View.VISIBLE);
                        holder.tvDiscountContent.setText("" + entity.getABOUT_BONUS());
                    }

                    if (isNoCoupon) {
                        holder.llCoupon.setVisibility(View.GONE);
                    } else {
                        holder.llCoupon.setVisibility(View.VISIBLE);
                        holder.tvCouponContent.setText("" + entity.getABOUT_COUPON());
                    }
                }
                // Storing the holder lets the next reuse of this view skip the ButterKnife
                // lookups.
                view.setTag(holder);
                break;
        }


        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // Only delegates to BaseAdapter, which tells the attached observers to redraw from the
        // current foodList.
        super.notifyDataSetChanged();
    }

    /**
     * Holder for food-style rows. The constructor binds the annotated fields through the
     * ListAllAdapter$ViewHolder_ViewBinding class, which throws if any of the fourteen ids is
     * missing from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sys_ratingbar)
        RatingBar sysRatingBar;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_certified)
        TextView tvCertified;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.tv_discount_content)
        TextView tvDiscountContent;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.tv_coupon_content)
        TextView tvCouponContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_top)
        ImageView ivTop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Turns a list of FoodListEntity records into rows of a list widget, showing picture, title,
 * category, certified and welfare tags, rating, distance from the user, and optional bonus and
 * coupon texts. The user's position comes from one of three activities' static location fields,
 * picked once at construction by the where argument. Distance is drawn only when that position and
 * the entry's coordinates are both known. getView stores the ViewHolder in the row's tag and reads
 * it back for recycled views, so binding runs once per inflated row.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListFoodActivity;
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.activity.NewsSearchActivity;
import com.jalbenex.soku.entity.FoodListEntity;

import java.util.List;

/**
 * 饮食
 */
public class ListFoodAdapter extends BaseAdapter {
    private Context mContext;
    private RequestQueue queue;
    private List<FoodListEntity> foodList;
    /**
     * Stays null with the three-argument constructor or an unrecognised where value, which leaves
     * the distance text empty.
     */
    private LatLng location;
    /**
     * Defaults to false; only the five-argument constructor sets it, and it gates the top badge.
     */
    private boolean isShow = false;

    public ListFoodAdapter(Context context, RequestQueue queue, List<FoodListEntity> foodList) {
        this.mContext = context;
        this.queue = queue;
        this.foodList = foodList;
    }

    public ListFoodAdapter(Context context, RequestQueue queue, List<FoodListEntity> foodList, String where) {
        this.mContext = context;
        this.queue = queue;
        this.foodList = foodList;
        // where must not be null unless it is "main", because the later branches call equals on
        // it.
        if ("main".equals(where)) {
            location = MainActivity.mainLocation;
        } else if (where.equals("search")) {
            location = NewsSearchActivity.location;
        } else if (where.equals("list")) {
            location = ListFoodActivity.location;
        }
    }

    public ListFoodAdapter(Context context, RequestQueue queue, List<FoodListEntity> foodList, String where, boolean isShow) {
        this.mContext = context;
        this.queue = queue;
        this.foodList = foodList;
        this.isShow = isShow;
        if ("main".equals(where)) {
            location = MainActivity.mainLocation;
        } else if (where.equals("search")) {
            location = NewsSearchActivity.location;
        } else if (where.equals("list")) {
            location = ListFoodActivity.location;
        }
    }

    @Override
    public int getCount() {
        return foodList.size();
    }

    @Override
    public Object getItem(int position) {
        return foodList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return foodList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.list_item_food, null);
            viewHolder=new ViewHolder(convertView);
        }else{
            // A recycled row carries the holder that was stored in its tag when it was first built
            // below.
            viewHolder=(ViewHolder)convertView.getTag();
        }
        final FoodListEntity entity=foodList.get(position);
        // Distance needs a known user position and entry coordinates that are neither empty nor
        // "0". The coordinates are strings, so non-numeric text makes parseDouble throw.
        if (location != null && !TextUtils.isEmpty(entity.getLATITUDE()) && !TextUtils.isEmpty(entity.getLONGITUDE()) && !"0".equals(entity.getLATITUDE()) && !"0".equals(entity.getLONGITUDE())) {
            double latitude = location.latitude;
            double longitude = location.longitude;
            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                    new LatLng(Double.parseDouble(entity.getLATITUDE()), Double.parseDouble(entity.getLONGITUDE())));
            // calculateLineDistance returns meters, turned into kilometers with one decimal: 2360
            // m gives 2.36, shown as "2.4km".
            float result = distance / 1000;
            viewHolder.tvDistance.setText(String.format("%.1f", result) + "km");
        } else {
            // Cleared explicitly so a recycled row does not keep the previous entry's distance.
            viewHolder.tvDistance.setText("");
        }

        // 评分设置
        viewHolder.sysRatingBar.setRating(entity.getCREDIT_COUNT());
        // Indicator mode makes the bar display-only, so taps don't change the rating.
        viewHolder.sysRatingBar.setIsIndicator(true);
        if (entity.getCREDIT_COUNT() == 0) {
            viewHolder.tvRate.setText("暂无评分");
        } else {
            // Rounds to one decimal: a score of 4.26 becomes 42.6, rounds to 43, and divides to
            // 4.3, shown with the score suffix.
            viewHolder.tvRate.setText((Math.round(entity.getCREDIT_COUNT() * 10) / 10f) + "分");
        }

        Glide.with(mContext).load(entity.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(entity.getTITLE());
        // Every flag below sets visibility in both branches, since a recycled row keeps whatever
        // state the previous entry left.
        if (!TextUtils.isEmpty(entity.getGROUP_NAME())) {
            viewHolder.tvSort.setText(entity.getGROUP_NAME());
            viewHolder.tvSort.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSort.setVisibility(View.GONE);
        }
        // STATUS 2 is the only value that shows the certified tag.
        if (entity.getSTATUS() == 2) {
            viewHolder.tvCertified.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCertified.setVisibility(View.GONE);
        }
        if (entity.getIS_BONUS() == 1) {
            viewHolder.tvDiscount.setText("福利");
            viewHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDiscount.setVisibility(View.GONE);
        }
        if (isShow && entity.getIS_TOP() == 1) {
            viewHolder.ivTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTop.setVisibility(View.GONE);
        }

        // An empty string and the literal text "null" both count as absent, so a stored text of
        // "null" is never displayed.
        boolean isAboutBonusNull = TextUtils.isEmpty(entity.getABOUT_BONUS()) || "null".equals(entity.getABOUT_BONUS());
        boolean isAboutCouponNull = TextUtils.isEmpty(entity.getABOUT_COUPON()) || "null".equals(entity.getABOUT_COUPON());
        // The outer container hides when both texts are absent; otherwise the bonus and coupon
        // rows each show or hide on their own.
        if (isAboutBonusNull && isAboutCouponNull) {
            viewHolder.llContent.setVisibility(View.GONE);
        } else {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            if (isAboutBonusNull) {
                viewHolder.llDiscount.setVisibility(View.GONE);
            } else {
                viewHolder.llDiscount.setVisibility(View.VISIBLE);
                viewHolder.tvDiscountContent.setText(entity.getABOUT_BONUS() + "");
            }
            if (isAboutCouponNull) {
                viewHolder.llCoupon.setVisibility(View.GONE);
            } else {
                viewHolder.llCoupon.setVisibility(View.VISIBLE);
                viewHolder.tvCouponContent.setText(entity.getABOUT_COUPON() + "");
            }

        }
        // Stored so the next reuse of this row view can skip the ButterKnife lookup.
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * Holds the row's widgets, filled by ButterKnife from the inflated layout.
     */
    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        RatingBar sysRatingBar;
        TextView tvSort;
        TextView tvCertified;
        TextView tvDiscount;
        TextView tvDistance;
        TextView tvRate;
        LinearLayout llDiscount;
        TextView tvDiscountContent;
        LinearLayout llCoupon;
        TextView tvCouponContent;
        LinearLayout llContent;
        ImageView ivTop;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

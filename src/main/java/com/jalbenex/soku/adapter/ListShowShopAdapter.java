/*
 * Shows shop entries as list rows with a distance, a rating, tags and bonus or coupon text. The
 * caller passes a tag ("main", "search" or "list") that chooses which screen's static location is
 * used as the origin for distances; the shortest constructor sets no origin, so every distance is
 * blank. getView reuses the holder of a recycled row, then sets every view on each call. This
 * matters because a recycled row would otherwise keep the visibility and text left over from the
 * entry it showed before.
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

import butterknife.BindView;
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

public class ListShowShopAdapter extends BaseAdapter {
    private List<FoodListEntity> foodList;
    private Context mContext;
    private RequestQueue queue;
    private LatLng location;
    /**
     * Controls the top marker; only the five-argument constructor can set this to true.
     */
    private boolean isShow = false;

    public ListShowShopAdapter(Context context, RequestQueue volleyQueue,
                               List<FoodListEntity> list) {
        this.mContext = context;
        this.queue = volleyQueue;
        this.foodList = list;
    }

    /**
     * The location reference is read once here from the chosen screen's static field, so a later
     * reassignment of that field has no effect on this adapter. A tag that matches none of the
     * three values leaves location null, and distances stay blank.
     */
    public ListShowShopAdapter(Context context, RequestQueue volleyQueue,
                               List<FoodListEntity> list, String location) {
        this.mContext = context;
        this.queue = volleyQueue;
        this.foodList = list;
        if ("main".equals(location)) {
            this.location = MainActivity.mainLocation;
        } else if (location.equals("search")) {
            this.location = NewsSearchActivity.location;
        } else if (location.equals("list")) {
            this.location = ListFoodActivity.location;
        }
    }

    /**
     * Same as the four-argument constructor, and also sets isShow so that entries with IS_TOP
     * equal to 1 show the top marker.
     */
    public ListShowShopAdapter(Context context, RequestQueue volleyQueue,
                               List<FoodListEntity> list, String location, boolean isShow) {
        this.mContext = context;
        this.queue = volleyQueue;
        this.foodList = list;
        this.isShow = isShow;
        if ("main".equals(location)) {
            this.location = MainActivity.mainLocation;
        } else if (location.equals("search")) {
            this.location = NewsSearchActivity.location;
        } else if (location.equals("list")) {
            this.location = ListFoodActivity.location;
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
        // On a new row the holder is not tagged here; the setTag at the end of getView covers it,
        // so every row returned is tagged before it can come back as a recycled view.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_food, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FoodListEntity listEntity = foodList.get(position);
        // A distance is shown only when there is an origin and both coordinates are non-empty and
        // not the literal "0". These strings must parse as doubles.
        if (null != location && !TextUtils.isEmpty(listEntity.getLATITUDE()) && !TextUtils.isEmpty(listEntity.getLONGITUDE())
                && !"0".equals(listEntity.getLATITUDE()) && !"0".equals(listEntity.getLONGITUDE())) {
            // The straight-line distance comes back in metres and is divided by 1000. For example,
            // 1534 m becomes 1.534 and is shown as "1.5km".
            float distance = AMapUtils.calculateLineDistance(new LatLng(location.latitude, location.longitude),
                    new LatLng(Double.parseDouble(listEntity.getLATITUDE()), Double.parseDouble(listEntity.getLONGITUDE()))) / 1000;
            viewHolder.tvDistance.setText(String.format("%.1f", distance) + "km");
        } else {
            viewHolder.tvDistance.setText("");
        }

        // The rating bar is set to indicator mode so the user can see the score but cannot change
        // it.
        viewHolder.sysRatingBar.setRating(listEntity.getCREDIT_COUNT());
        viewHolder.sysRatingBar.setIsIndicator(true);
        // A score of exactly zero shows a fixed no-rating text instead of a number.
        if (listEntity.getCREDIT_COUNT() == 0) {
            viewHolder.tvRate.setText("暂无评分");
        } else {
            // The score is rounded to one decimal place: 4.26 times 10 is 42.6, which rounds to
            // 43, and 43 / 10f gives 4.3, so the text reads 4.3 followed by the unit character.
            viewHolder.tvRate.setText((Math.round(listEntity.getCREDIT_COUNT() * 10) / 10f) + "分");
        }
        Glide.with(mContext).load(listEntity.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(listEntity.getTITLE());
        // The group label is hidden when the group name is empty, so a recycled row does not keep
        // the previous entry's label.
        if (!TextUtils.isEmpty(listEntity.getGROUP_NAME())) {
            viewHolder.tvSort.setText(listEntity.getGROUP_NAME());
            viewHolder.tvSort.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSort.setVisibility(View.GONE);
        }
        // Only STATUS 2 shows the certified label; any other status hides it.
        if (listEntity.getSTATUS() == 2) {
            viewHolder.tvCertified.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCertified.setVisibility(View.GONE);
        }
        // When IS_BONUS is 1, the discount tag shows a fixed label.
        if (listEntity.getIS_BONUS() == 1) {
            viewHolder.tvDiscount.setText("福利");
            viewHolder.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDiscount.setVisibility(View.GONE);
        }
        // The top marker needs two things: the adapter was built with isShow set to true, and the
        // entry has IS_TOP equal to 1.
        if (isShow && listEntity.getIS_TOP() == 1) {
            viewHolder.ivTop.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivTop.setVisibility(View.GONE);
        }
        // Both texts count as empty when they are null, an empty string, or the literal text
        // "null".
        boolean isEmptyDiscount = TextUtils.isEmpty(listEntity.getABOUT_BONUS()) || "null".equals(listEntity.getABOUT_BONUS());
        boolean isEmptyCoupon = TextUtils.isEmpty(listEntity.getABOUT_COUPON()) || "null".equals(listEntity.getABOUT_COUPON());
        // The whole content block is hidden when both texts are empty. Otherwise each of the two
        // lines inside it is shown or hidden on its own.
        if (isEmptyDiscount && isEmptyCoupon) {
            //都为空
            viewHolder.llContent.setVisibility(View.GONE);
        } else {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            if (isEmptyDiscount) {
                viewHolder.llDiscount.setVisibility(View.GONE);
            } else {
                viewHolder.llDiscount.setVisibility(View.VISIBLE);
                viewHolder.tvDiscountContent.setText(listEntity.getABOUT_BONUS() + "");
            }
            if (isEmptyCoupon) {
                viewHolder.llCoupon.setVisibility(View.GONE);
            } else {
                viewHolder.llCoupon.setVisibility(View.VISIBLE);
                viewHolder.tvCouponContent.setText(listEntity.getABOUT_COUPON() + "");
            }
        }

        // The tag is set on every call, both for new rows and for recycled ones, which keeps the
        // holder tied to the view it was bound to.
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * This only calls the base class, so it behaves exactly like the inherited
     * notifyDataSetChanged.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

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

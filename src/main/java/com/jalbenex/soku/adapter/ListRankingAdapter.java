/*
 * Fills one row of a ranking list of FoodListEntity records: picture, title, rating, group tag,
 * certified and bonus badges, a medal for the top four places, distance from the user, and bonus
 * or coupon text. Unlike the post adapters, it extends BaseAdapter directly and reuses a row's
 * ViewHolder through the view tag, creating one only when a new row is inflated. All binding runs
 * inside one try block. A failure on one entity is printed, and the row keeps whatever was set
 * before the failure.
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
import com.jalbenex.soku.activity.MainActivity;
import com.jalbenex.soku.entity.FoodListEntity;

import java.util.List;

public class ListRankingAdapter extends BaseAdapter {

	private RequestQueue queue;
	private Context mContext;

	/**
	 * Copied from MainActivity.mainLocation when the adapter is built. When it is null, every
	 * distance stays blank.
	 */
	private LatLng location;

	List<FoodListEntity> foodList;

	public ListRankingAdapter(Context context, RequestQueue requestQueue, List<FoodListEntity> foodListEntities) {
		this.mContext = context;
		this.queue = requestQueue;
		this.foodList = foodListEntities;
		this.location = MainActivity.mainLocation;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.list_item_food, null);
			holder = new ViewHolder(convertView);
		} else {
			// A reused row carries the holder that setTag stored at the end of an earlier getView
			// call.
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			final FoodListEntity entity = foodList.get(position);

			//计算距离
			if (null == location || TextUtils.isEmpty(entity.getLATITUDE()) || TextUtils.isEmpty(entity.getLONGITUDE()) || "0".equals(entity.getLATITUDE()) || "0".equals(entity.getLONGITUDE())) {
				// Coordinates are strings here, and null, empty or exactly "0" mean unknown. A
				// value such as "0.0" does not match and goes on to be parsed.
				holder.tvDistance.setText("");
			} else {
				// Double.parseDouble throws on non-numeric text; the catch below only prints it,
				// leaving the distance text from before. The metres are shown in km with one
				// decimal. For example, 980 m becomes 0.98 and displays as "1.0km".
				float distance = AMapUtils.calculateLineDistance(new LatLng(location.latitude, location.longitude), new LatLng(Double.parseDouble(entity.getLATITUDE()), Double.parseDouble(entity.getLONGITUDE()))) / 1000;
				holder.tvDistance.setText(String.format("%.1f", distance) + "km");
			}

			Glide.with(mContext)
					.load(entity.getIMG_SRC())
					.asBitmap()
					.centerCrop()
					.placeholder(R.mipmap.default640)
					.into(holder.ivImg);

			holder.tvTitle.setText(entity.getTITLE());
			// CREDIT_COUNT is shown as the star rating, and setIsIndicator makes the bar
			// read-only.
			holder.ratingbar.setRating(entity.getCREDIT_COUNT());
			holder.ratingbar.setIsIndicator(true);

			if (!TextUtils.isEmpty(entity.getGROUP_NAME())) {
				holder.tvSort.setText(entity.getGROUP_NAME());
				holder.tvSort.setVisibility(View.VISIBLE);
			} else {
				holder.tvSort.setVisibility(View.GONE);
			}

			// Only status 2 shows the certified badge.
			if (entity.getSTATUS() == 2) {
				holder.tvCertified.setVisibility(View.VISIBLE);
			} else {
				holder.tvCertified.setVisibility(View.GONE);
			}

			if (entity.getIS_BONUS() == 1) {
				holder.tvDiscount.setText("福利");
				holder.tvDiscount.setVisibility(View.VISIBLE);
			} else {
				holder.tvDiscount.setVisibility(View.GONE);
			}
			//排名
			if (position == 0) {
				// The medal depends on the row position, not on any entity field. Positions 0 to 3
				// get icons 1 to 4 and later rows hide it, so the list must already be in rank
				// order.
				holder.ivMedal.setVisibility(View.VISIBLE);
				holder.ivMedal.setImageResource(R.mipmap.icon_ranking_1);
			} else if (1 == position) {
				holder.ivMedal.setVisibility(View.VISIBLE);
				holder.ivMedal.setImageResource(R.mipmap.icon_ranking_2);
			} else if (2 == position) {
				holder.ivMedal.setVisibility(View.VISIBLE);
				holder.ivMedal.setImageResource(R.mipmap.icon_ranking_3);
			} else if (3 == position) {
				holder.ivMedal.setVisibility(View.VISIBLE);
				holder.ivMedal.setImageResource(R.mipmap.icon_ranking_4);
			} else {
				holder.ivMedal.setVisibility(View.GONE);
			}
			//优惠信息
			boolean isNull1 = TextUtils.isEmpty(entity.getABOUT_BONUS()) || "null".equals(entity.getABOUT_BONUS());
			// Each text counts as absent when it is empty or the literal string "null". For
			// example, a bonus with no coupon shows llContent and llDiscount and hides llCoupon,
			// while both absent hide llContent entirely.
			boolean isNull2 = TextUtils.isEmpty(entity.getABOUT_COUPON()) || "null".equals(entity.getABOUT_COUPON());
			if (isNull1 && isNull2) {
				holder.llContent.setVisibility(View.GONE);
			} else {
				holder.llContent.setVisibility(View.VISIBLE);
				if (isNull1) {
					holder.llDiscount.setVisibility(View.GONE);
				} else {
					holder.llDiscount.setVisibility(View.VISIBLE);
					holder.tvDiscountContent.setText(entity.getABOUT_BONUS() + "");
				}
				if (isNull2) {
					holder.llCoupon.setVisibility(View.GONE);
				} else {
					holder.llCoupon.setVisibility(View.VISIBLE);
					holder.tvCouponContent.setText(entity.getABOUT_COUPON() + "");
				}
			}
		} catch (Exception e) {
			// The error is only printed, and the method still tags and returns the row.
			e.printStackTrace();
		}
		// Tagging the holder here lets the else branch above reuse it when this row is recycled.
		convertView.setTag(holder);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_img)
		ImageView ivImg;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.sys_ratingbar)
		RatingBar ratingbar;
		@BindView(R.id.tv_sort)
		TextView tvSort;
		@BindView(R.id.tv_certified)
		TextView tvCertified;
		@BindView(R.id.tv_discount)
		TextView tvDiscount;
		@BindView(R.id.tv_distance)
		TextView tvDistance;
		@BindView(R.id.iv_medal)
		ImageView ivMedal;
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

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

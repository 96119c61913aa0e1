/*
 * Fills one row of a list of spot posts from SpotListEntity records: title, up to three pictures,
 * publisher avatar and name, and the show date. getView binds a fresh ViewHolder to the recycled
 * or inflated list_item_spot row. It then merges the cover IMG_SRC with the entity's image list
 * and fills the three picture slots according to how many URLs there are.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.SpotListEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListPostSpotAdapter extends PPBaseAdapter {

	private Context mContext;
	private RequestQueue queue;
	private List<SpotListEntity> mList;

	public ListPostSpotAdapter(Context context, RequestQueue queue, List<SpotListEntity> list) {
		mContext = context;
		this.queue = queue;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return mList.get(i).getID();
	}

	@Override
	public View getView(int position, View itemView, ViewGroup parent) {
		if (itemView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = mInflater.inflate(R.layout.list_item_spot, null);
		}
		ViewHolder holder = new ViewHolder(itemView);
		final SpotListEntity entity = mList.get(position);

		holder.tvTitle.setText(entity.getTITLE());

		// The cover comes first, and getStrImgList is appended only when getImgList is non-empty.
		// For example, an entity with two extra images yields three URLs.
		List<String> strings = new ArrayList<>();
		strings.clear();
		strings.add(entity.getIMG_SRC());
		if (null != entity.getImgList() && entity.getImgList().size() > 0) {
			strings.addAll(entity.getStrImgList());
		}

		// All three slots are cleared first so a recycled row's images do not linger while the new
		// ones load.
		holder.iv1.setImageDrawable(null);
		holder.iv2.setImageDrawable(null);
		holder.iv3.setImageDrawable(null);

		// The URL count picks the slots. One URL fills iv1 and paints iv2 and iv3 white, and two
		// fill iv1 and iv2 and paint iv3 white. Three or more fill all three slots, and any URLs
		// past the third are not shown.
		switch (strings.size()) {
			case 0:
				break;
			case 1:
				Glide.with(mContext).load(strings.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
				holder.iv2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
				holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
				break;
			case 2:
				Glide.with(mContext).load(strings.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
				Glide.with(mContext).load(strings.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
				holder.iv3.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
				break;
			default:
				Glide.with(mContext).load(strings.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv1);
				Glide.with(mContext).load(strings.get(1)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv2);
				Glide.with(mContext).load(strings.get(2)).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(holder.iv3);
				break;
		}

		Glide.with(mContext)
				.load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
				.asBitmap()
				.centerCrop()
				.placeholder(R.mipmap.user_default)
				.into(holder.ivUser);

		holder.tvUsername.setText(entity.getUSER_NAME());
		// SHOW_TIME is a string here. Empty or null becomes "0" so Long.parseLong receives digits,
		// and any other value must also be a whole number or parseLong throws
		// NumberFormatException.
		String time = entity.getSHOW_TIME();
		if (TextUtils.isEmpty(time)) {
			time = "0";
		}
		long showTime = Long.parseLong(time);
		// Only the day is shown, whereas the sport list also shows hours and minutes.
		holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", showTime));

		itemView.setTag(holder);
		return itemView;
	}

	/**
	 * Holds one row's views, bound through the generated binding class. getView builds a new
	 * holder for every row it fills.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.ll_img_list)
		LinearLayout llImgList;
		@BindView(R.id.iv_1)
		ImageView iv1;
		@BindView(R.id.iv_2)
		ImageView iv2;
		@BindView(R.id.iv_3)
		ImageView iv3;
		@BindView(R.id.iv_user)
		CircleImageView ivUser;
		@BindView(R.id.tv_username)
		TextView tvUsername;
		@BindView(R.id.tv_date)
		TextView tvDate;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

/*
 * Fills one row of a list of posted sport items from PostListSportEntity.DataBeanX.DataBean
 * records: cover picture, publisher avatar and name, show time, price or free tag, distance from
 * the user and address. getView binds a fresh ViewHolder onto the recycled or newly inflated row
 * and reads the entity at that position. It wires two clicks: opening the item through
 * onPostItemClickListener and polishing through onPolishClickListener. The polish flag is a field
 * that is rewritten as each row binds, and its value is copied into that row's click at bind time.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.ListSportActivity;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.PostListSportEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListPostSportAdapter extends PPBaseAdapter {

	private Context mContext;
	private RequestQueue queue;
	private List<PostListSportEntity.DataBeanX.DataBean> mList;
	/**
	 * Copied once from ListSportActivity.location in the constructor, so a later reassignment of
	 * that static does not reach this adapter. When it is null, every distance is left blank.
	 */
	private final LatLng location;
	/**
	 * Set per row from the entity status in getView, then snapshotted into canPolish for that
	 * row's click.
	 */
	private boolean polish = false;

	public ListPostSportAdapter(Context context, RequestQueue queue, List<PostListSportEntity.DataBeanX.DataBean> list) {
		mContext = context;
		this.queue = queue;
		mList = list;
		location = ListSportActivity.location;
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
		// This entity ID is also what the polish click reports as its item id.
		return mList.get(i).getID();
	}

	@Override
	public View getView(final int position, View itemView, ViewGroup parent) {
		if (itemView == null) {
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = mInflater.inflate(R.layout.list_item_sport, null);
		}
		ViewHolder holder = new ViewHolder(itemView);
		final PostListSportEntity.DataBeanX.DataBean entity = mList.get(position);

		holder.itemtitle.setText(entity.getTITLE());

		List<String> strings = new ArrayList<>();
		strings.clear();
		strings.add(entity.getIMG_SRC());
		if (null != entity.getImgList() && entity.getImgList().size() > 0) {
			strings.addAll(entity.getStrImgList());

		}

		// The old drawable is cleared so a recycled row does not show the previous picture while
		// Glide loads. Only the first URL is displayed, which is always IMG_SRC.
		holder.itempic.setImageDrawable(null);
		if(strings.size() != 0){
			Glide.with(mContext)
					.load(strings.get(0))
					.asBitmap()
					.centerCrop()
					.placeholder(R.mipmap.default640)
					.into(holder.itempic);
		}
		Glide.with(mContext)
				.load("http://account.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
				.placeholder(R.mipmap.user_default)
				.into(holder.itemhead);
		holder.itemname.setText(entity.getUSER_NAME());
		long lookTime = entity.getSHOW_TIME();
		holder.itemdate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm",lookTime));

		// The price goes through its string form and Float.parseFloat. For example, 12.5 shows
		// itemtag and "12.5" in itemnum, while 0 or less hides both and shows item0 instead.
		String price = "" + entity.getPRICE();
		if (Float.parseFloat(price) > 0) {
			holder.itemtag.setVisibility(View.VISIBLE);
			holder.item0.setVisibility(View.GONE);
			holder.itemnum.setText(price);
			holder.itemnum.setVisibility(View.VISIBLE);
		} else {
			holder.itemtag.setVisibility(View.GONE);
			holder.item0.setVisibility(View.VISIBLE);
			holder.itemnum.setVisibility(View.GONE);
		}

		// 距离
		if (null == location || 0.0 == entity.getLATITUDE() || 0.0 == entity.getLONGITUDE()) {
			// A stored coordinate of exactly 0.0 counts as unknown and leaves the distance blank,
			// as does a missing user location.
			holder.itemway.setText("");
		} else {
			// calculateLineDistance returns metres, which are divided by 1000 and shown with one
			// decimal. For example, 2345 m gives 2.345 and the text "2.3km".
			float distance = AMapUtils.calculateLineDistance(new LatLng(location.latitude, location.longitude), new LatLng(entity.getLATITUDE(), entity.getLONGITUDE())) / 1000;
			holder.itemway.setText(String.format("%.1f", distance) + "km");
		}

		holder.itemloca.setText(entity.getADDRESS());

		holder.itemcontent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPostItemClickListener.onItemClick(position, entity.getID());
			}
		});

		// Status 1 allows polishing only when DateUtils.isBeforeADay is true for UPDATE_TIME, and
		// status 0 forbids it and shows the delete state. For any other status the field keeps the
		// value left by the previously bound row.
		if (1 == entity.getSTATUS()) {
			polish = DateUtils.isBeforeADay(entity.getUPDATE_TIME());
			setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
		} else if (entity.getSTATUS() == 0) {
			polish = false;
			setDelete(mContext, holder.tvPolish, holder.llPolish);
		}

		// The value is captured here because the field changes as other rows bind, and the click
		// must see this row's value.
		final boolean canPolish = this.polish;
		holder.tvPolish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (null != onPolishClickListener&&canPolish) {
					// Reports the row position, the constant 1 and the entity ID from getItemId.
					onPolishClickListener.onPolishClick(position, 1, getItemId(position));
				}
			}
		});
		itemView.setTag(holder);
		return itemView;
	}

	/**
	 * Holds one row's views. Its constructor binds them through the generated binding class, and
	 * getView creates a new holder on every call.
	 */
	static class ViewHolder {

		@BindView(R.id.itempic)
		ImageView itempic;
		@BindView(R.id.itemtitle)
		TextView itemtitle;
		@BindView(R.id.itemdate)
		TextView itemdate;
		@BindView(R.id.itemloca)
		TextView itemloca;
		@BindView(R.id.itemway)
		TextView itemway;
		@BindView(R.id.itemhead)
		CircleImageView itemhead;
		@BindView(R.id.itemname)
		TextView itemname;
		@BindView(R.id.itemtag)
		TextView itemtag;
		@BindView(R.id.itemnum)
		TextView itemnum;
		@BindView(R.id.item0)
		TextView item0;
		@BindView(R.id.itemcontent)
		View itemcontent;
		@BindView(R.id.tv_polish)
		TextView tvPolish;
		@BindView(R.id.ll_polish)
		LinearLayout llPolish;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}

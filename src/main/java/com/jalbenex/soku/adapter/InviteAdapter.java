/*
 * Lists gifts that can be exchanged for coupons, comparing each gift's required count with the
 * balance held in giftnum[0]. Rows are recycled through the holder stored as the view tag. When
 * the balance covers the cost, the button opens a confirmation dialog, and its right button
 * reports the row position to AdapterListener.exchange. Otherwise the button is greyed out and
 * made non-clickable.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.CouponListEntity;
import com.jalbenex.soku.view.CleanCacheDialog;

import java.util.List;

public class InviteAdapter  extends BaseAdapter {
	
	private List<CouponListEntity.DataBean.GiftListBean> giftList;
	/**
	 * Only element 0 is read, as the coupon balance. The array reference is kept, so changes the
	 * caller makes to it affect what later getView calls compare against.
	 */
	private int[] giftnum;
	private AdapterListener listener;

	public InviteAdapter(List<CouponListEntity.DataBean.GiftListBean> giftList, int[] giftnum, AdapterListener listener) {
		this.giftList = giftList;
		this.giftnum = giftnum;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return giftList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_invite, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CouponListEntity.DataBean.GiftListBean giftListBean = giftList.get(position);
		holder.itemtitle.setText(giftListBean.getTITLE());
		final int required = giftListBean.getREQUIRED();
		holder.itemnum.setText(required + "券");
		Glide.with(parent.getContext())
				.load(giftListBean.getIMG_SRC())
				.placeholder(R.mipmap.default640)
				.into(holder.itempic);
		// With required 5, a balance of 5 makes the row exchangeable, while a balance of 4 does
		// not.
		if (required <= giftnum[0]) {
			holder.itemget.setBackgroundResource(R.drawable.rect_vote_bt_red);
			holder.itemget.setText("可兑换");
			holder.itemget.setClickable(true);
			holder.itemget.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String s = required + "券";
					CleanCacheDialog cleanCacheDialog = new CleanCacheDialog(parent.getContext(), "确定花费" + s + "兑换?", new CleanCacheDialog.CleanCacheListener() {
						@Override
						public void rightClick() {
							// The position captured when this row was bound is the one reported.
							listener.exchange(position);
						}

						@Override
						public void leftClick() {
						}
					});
					cleanCacheDialog.show();
				}
			});
		} else {
			holder.itemget.setBackgroundResource(R.drawable.rect_invite_bt_gray);
			holder.itemget.setText("邀请好友后兑换");
			// Clearing clickable stops taps from reaching a listener left over from an earlier use
			// of this recycled row.
			holder.itemget.setClickable(false);
		}
		return convertView;
	}

	public interface AdapterListener {
		void exchange(int position);
	}


	static class ViewHolder {
		@BindView(R.id.itempic)
		ImageView itempic;
		@BindView(R.id.itemtitle)
		TextView itemtitle;
		@BindView(R.id.itemnum)
		TextView itemnum;
		@BindView(R.id.itemget)
		TextView itemget;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}

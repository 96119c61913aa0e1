/*
 * Shows a list of delivery addresses, each row giving name, salutation and phone on one line and
 * the full address on another. getView fills in placeholders for missing values, prefixes the
 * address with its region parts, and marks the default address with a coloured label. Tapping the
 * edit icon starts DetailAddrActivity for that entry. Tapping the address area passes the entry to
 * the callback set through setOnClickAddr, if there is one.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.jalbenex.soku.activity.DetailAddrActivity;
import com.jalbenex.soku.entity.AddrEntity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

public class ListAddrAdapter extends BaseAdapter {

	private onClick myClick;

	public interface onClick{
		void onClick(AddrEntity addr);
	}

	public void setOnClickAddr(onClick myClick){
		this.myClick = myClick;
	}

	private List<AddrEntity> addrList;
	private RequestQueue queue;
	private Context mContext;
	private boolean selectable = false;

	public ListAddrAdapter(Context mContext, RequestQueue queue,
						   List<AddrEntity> aList) {
		this.mContext = mContext;
		this.queue = queue;
		addrList = aList;
	}

	public ListAddrAdapter(Context mContext, RequestQueue queue,
						   List<AddrEntity> aList, boolean selectable) {
		this.mContext = mContext;
		this.queue = queue;
		addrList = aList;
		this.selectable = selectable;
	}

	@Override
	public int getCount() {
		return addrList.size();
	}

	@Override
	public Object getItem(int position) {
		return addrList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.list_item_addr, null);
		}
		// A new holder is bound on every call, even for a recycled row, and the tag is overwritten
		// with the position below.
		ViewHolder viewHolder = new ViewHolder(convertView);
		final AddrEntity addr = addrList.get(position);
		final String name;
		final String addrStr;
		String detailAddr;
		String phone;
		// A null or empty name gets a placeholder. Phone and address fall back only on null, so an
		// empty string stays empty.
		if (TextUtils.isEmpty(addr.getRECEIVE_NAME())){
			name = "未填写";
		}else {
			name = addr.getRECEIVE_NAME();
		}
		String sex;
		// Codes 0, 1 and 2 map to the three salutations; any other gender code shows nothing.
		switch (addr.getGENDER()){
			case 0 : sex = "保密"; break;
			case 1 : sex = "先生"; break;
			case 2 : sex = "女士"; break;
			default:
				sex = "";
		}
		if (addr.getMOBILE() != null){
			phone = addr.getMOBILE();
		} else {
			phone= "未填写";
		}

		if (addr.getADDRESS() != null){
			detailAddr = addr.getADDRESS();
		}else {
			detailAddr = "未填写";
		}

		// Region parts are prepended only when ADDRESS is present, and empty parts are skipped:
		// parts "A", "B", "", "D" with ADDRESS "E" give "ABDE".
		if (addr.getADDRESS() != null) {
			String big = addr.getLARGE();
			String middle = addr.getMEDIUM();
			String small = addr.getMINIMAL();
			String tiny = addr.getMICRO();
			detailAddr = ((TextUtils.isEmpty(big)) ? "" : big)
					+ (TextUtils.isEmpty(middle) ? "" : middle)
					+ (TextUtils.isEmpty(small) ? "" : small)
					+ (TextUtils.isEmpty(tiny) ? "" : tiny)
					+ detailAddr;
		}

		// STATUS 2 marks the default address. The spans below cover characters 0 to 3 (the leading
		// space, the two-character label word and one following space) and colour them white on
		// the theme red.
		if (2 == addr.getSTATUS()){ // 默认地址标记
			addrStr = " 默认   " + detailAddr;
		}else {
			addrStr = detailAddr;
		}
		SpannableString addrSpan = new SpannableString(addrStr);
		if (2 == addr.getSTATUS()) {
			addrSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)),
					0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			addrSpan.setSpan(new BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.theme_red)),
					0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		viewHolder.tvAddr.setText(addrSpan);

		viewHolder.tvName.setText(name + "  " + sex + "  " + phone);
		viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The entry is looked up by the captured position at tap time rather than taken
				// from addr.
				Intent toMe = DetailAddrActivity.getIntentToMe(mContext,addrList.get(position),1);
				mContext.startActivity(Utils.getMyIntent(toMe,120054));
			}
		});

		viewHolder.llAddr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps are ignored while no callback is set.
				if (myClick!= null) myClick.onClick(addr);
			}
		});

		convertView.setTag(position);
		return convertView;
	}
	public class ViewHolder {
		@BindView(R.id.iv_edit)
		ImageView ivEdit;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_addr)
		TextView tvAddr;
		@BindView(R.id.ll_addr)
		LinearLayout llAddr;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

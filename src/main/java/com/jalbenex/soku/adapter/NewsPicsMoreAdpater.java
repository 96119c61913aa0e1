/*
 * Fills the related-items grid with one image and caption per entry. Each getView call inflates a
 * new view without reusing convertView, and getItem and getItemId carry no data, so click handlers
 * can identify an item only by its position.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsPicsEntity;

import java.util.List;

public class NewsPicsMoreAdpater extends BaseAdapter{
	private List<NewsPicsEntity.DataBean.AboutBean.ImgListBean> imagelist;
	public NewsPicsMoreAdpater(List<NewsPicsEntity.DataBean.AboutBean.ImgListBean> imagelist) {
		this.imagelist = imagelist;
	}
	@Override
	public int getCount() {
		return imagelist.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so callers must index into the image list themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call; convertView is not used.
		View view = View.inflate(parent.getContext(), R.layout.item_newspicsmore, null);
		ImageView itempic = (ImageView) view.findViewById(R.id.itempic);
		TextView itemtitle = (TextView) view.findViewById(R.id.itemtitle);

		NewsPicsEntity.DataBean.AboutBean.ImgListBean listBean = imagelist.get(position);
		Glide.with(parent.getContext()).load(listBean.getF_image()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(itempic);
		itemtitle.setText(listBean.getF_text());

		return view;
	}
}

/*
 * Adapter for an immigration list whose getCount returns 0, so a list bound to it draws no rows.
 * The constructor keeps the context, a Volley request queue and default Universal Image Loader
 * display options. getView inflates list_item_immigration and fills a ViewHolder with the row's
 * title and date views.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ListImmigrationAdapter extends BaseAdapter {
	private Context mContext;
	private RequestQueue queue;
	private DisplayImageOptions options;

	public ListImmigrationAdapter(Context context,
			RequestQueue queue) {
		this.mContext = context;
		this.queue = queue;
		options = new DisplayImageOptions.Builder()
	    	.build();
		
	}

	@Override
	public int getCount() {
		return 0;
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
	public View getView(int position, View recycledView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View convertView = inflater.inflate(R.layout.list_item_immigration,
				null);
		ViewHolder holder = new ViewHolder();
		holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
		holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
		
		return null;
	}

	/**
	 * Holds the title and date TextViews looked up in the inflated list_item_immigration row.
	 */
	public class ViewHolder {
		TextView tv_title;
		TextView  tv_date;
	}
}

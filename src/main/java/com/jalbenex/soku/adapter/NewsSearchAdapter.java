/*
 * Lists search results and shows each title with the first search keyword highlighted in a red
 * font tag, rendered as HTML. Row ids come from each entry's ID, and the view holder caches the
 * single title view.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.SearchAllEntity;

import java.util.List;

/**
 * NewsSearchAdapter 适配器
 **/
public class NewsSearchAdapter extends BaseAdapter {

	private Context mContext;
	private RequestQueue queue;
	List<SearchAllEntity> sList;
	private String[] searchkey;

	public NewsSearchAdapter(Context mContext, RequestQueue queue, List<SearchAllEntity> sList, String[] searchkey) {
		this.mContext = mContext;
		this.queue = queue;
		this.sList = sList;
		this.searchkey = searchkey;
	}

	@Override
	public int getCount() {
		return sList.size();
	}

	@Override
	public Object getItem(int position) {
		return sList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The entity's ID serves as the row id.
		return sList.get(position).getID();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_more, null);
			viewHolder = new ViewHolder();
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String str= sList.get(position).getTITLE();
		// searchkey must have at least one element; only the first is highlighted.
		String title = "<font color='#F85959'>" + searchkey[0] + "</font>";
		// String.replace is literal and case-sensitive and replaces every occurrence; e.g. "Rain
		// in Rome" with key "Rain" becomes "<font color='#F85959'>Rain</font> in Rome".
		String replacekey = str.replace(searchkey[0], title);
		// Because the whole title is parsed as HTML, any markup already in the title is
		// interpreted as well.
		viewHolder.tvTitle.setText(Html.fromHtml(replacekey));
		return convertView;
	}

	static class ViewHolder {
		TextView tvTitle;
	}

}

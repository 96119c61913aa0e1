/*
 * Feeds a grid of drop-down choices and marks one of them as selected; each row shows a label, an
 * icon and an optional count. Labels come from either a string list or the group names of a
 * GroupEntity list, depending on which constructor filled them. Icons come from two parallel
 * resource arrays: imgN for unselected rows and imgS for the selected row. setCheckItem stores the
 * chosen position and redraws, while getView reuses row views through a ViewHolder kept in the
 * view tag and then lets fillValue fill and style them.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.GroupEntity;

import java.util.List;

public class DropDownGirdAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;
	private List<GroupEntity> gList;
	private int[] imgN, imgS;
	private int[] counts;
	/**
	 * A value of -1 makes fillValue skip all selection styling, and the default 0 marks the first
	 * row.
	 */
	private int checkItemPosition = 0;// 保存选中对象的position

	public DropDownGirdAdapter(Context context, List<String> list,
			int[] imgN, int[] imgS) {
		this.context = context;
		this.list = list;
		this.imgN = imgN;
		this.imgS = imgS;

	}

	public DropDownGirdAdapter(Context context, List<String> list,
			int[] imgN, int[] imgS, int[] counts) {
		this.context = context;
		this.list = list;
		this.imgN = imgN;
		this.imgS = imgS;
		this.counts = counts;
	}

	public DropDownGirdAdapter(Context context, int[] imgN, int[] imgS,
			List<GroupEntity> gList) {
		this.context = context;
		this.gList = gList;
		this.imgN = imgN;
		this.imgS = imgS;
	}

	public void setCheckItem(int position) {
		this.checkItemPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Counts the string list when one was given and the group list otherwise; imgN needs an entry
	 * for every position counted here.
	 */
	public int getCount() {
		if (list == null)
			return gList.size();
		else
			return list.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView != null) {
			vh = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_foodcat_drop_down, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		}
		fillValue(position, vh);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.text)
		TextView mText;
		@BindView(R.id.img)
		ImageView mImg;
		@BindView(R.id.count)
		TextView mCount;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	private void fillValue(int position, ViewHolder vh) {
		if (list != null) {
			vh.mText.setText(list.get(position));
		} else if (gList != null) {
			vh.mText.setText(gList.get(position).getGROUP_NAME());
		}
		vh.mImg.setImageDrawable(ContextCompat.getDrawable(context,
				imgN[position]));
		// counts is optional, and with no array or an empty one the text is blanked so a reused
		// row shows no old number. For example, counts[2] = 7 shows "7" on row 2.
		if (counts != null && counts.length > 0) {
			vh.mCount.setText(counts[position] + "");
		} else {
			vh.mCount.setText("");
		}

		if (checkItemPosition != -1) {
			if (checkItemPosition == position) {
				vh.mText.setTextColor(ContextCompat.getColor(context,
						R.color.drop_down_selected));
				vh.mImg.setImageDrawable(ContextCompat.getDrawable(context,
						imgS[position]));
				vh.mCount.setTextColor(ContextCompat.getColor(context,
						R.color.drop_down_selected));
			} else {
				vh.mText.setTextColor(ContextCompat.getColor(context,
						R.color.drop_down_unselected));
				vh.mImg.setImageDrawable(ContextCompat.getDrawable(context,
						imgN[position]));
				vh.mCount.setTextColor(ContextCompat.getColor(context,
						R.color.drop_down_unselected));
			}
		}
	}
}

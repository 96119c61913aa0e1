/*
 * Shows news rows of a title and a date drawn from one of two lists. The constructor with the
 * queue second stores regular news entities, and the one with the queue last stores recommended
 * ones. Every method picks the list by testing whether eList is null. getView inflates
 * list_item_news for new rows, reuses recycled rows through their tagged ViewHolder, and fills the
 * holder from the chosen entity, parsing its SHOW_TIME string into a long for DateUtils.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NewsListEntity;
import com.jalbenex.soku.entity.RecommandNewsEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

public class ListNewsAdapter extends BaseAdapter {
    private Context mContext;
    private RequestQueue queue;
    List<NewsListEntity> eList;
    List<RecommandNewsEntity> nList;

    /**
     * Leaves nList null, so this instance reads only from eList.
     */
    public ListNewsAdapter(Context mContext, RequestQueue queue, List<NewsListEntity> eList) {
        this.mContext = mContext;
        this.queue = queue;
        this.eList = eList;
    }

    /**
     * The same parameter types in a different order select this overload. eList stays null here,
     * which routes every method to nList.
     */
    public ListNewsAdapter(Context mContext, List<RecommandNewsEntity> nList, RequestQueue queue) {
        this.mContext = mContext;
        this.queue = queue;
        this.nList = nList;
    }

    @Override
    public int getCount() {
        return eList == null ? nList.size() : eList.size();
    }

    @Override
    public Object getItem(int position) {
        return eList == null ? nList.get(position) : eList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return eList == null ? nList.get(position).getID() : eList.get(position).getID();
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        ViewHolder holder;
        View convertView;
        if (recycledView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_news, null);
            // The holder is tagged near the end of getView, after the row is filled. This covers
            // new rows before they can come back as recycled views.
            holder = new ViewHolder(convertView);
        } else {
            convertView = recycledView;
            holder = (ViewHolder) convertView.getTag();
        }
        long date;
        if (eList == null) {
            RecommandNewsEntity entity = nList.get(position);
            // An empty or null SHOW_TIME becomes "0" so that parseLong gets a number. A
            // non-numeric string still throws NumberFormatException.
            date = Long.parseLong(TextUtils.isEmpty(entity.getSHOW_TIME()) ? "0" : entity.getSHOW_TIME());
            holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", date));
            holder.tvTitle.setText(entity.getTITLE());
        } else {
            NewsListEntity entity = eList.get(position);
            date = Long.parseLong(TextUtils.isEmpty(entity.getSHOW_TIME()) ? "0" : entity.getSHOW_TIME());
            holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", date));
            holder.tvTitle.setText(entity.getTITLE());
        }
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

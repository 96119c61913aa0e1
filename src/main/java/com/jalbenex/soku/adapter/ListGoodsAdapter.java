/*
 * Shows SecondhandListEntity records as rows of a list widget, each with picture, title and price,
 * using the list_item_event row layout. The ViewHolder is bound once per inflated row and kept in
 * its tag, so recycled rows skip the lookups.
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

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.SecondhandListEntity;

import java.util.List;

/**
 * 二手
 */
public class ListGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private RequestQueue queue;
    /**
     * Package-private and kept by reference, so the caller's edits show after
     * notifyDataSetChanged.
     */
    List<SecondhandListEntity> eList;

    public ListGoodsAdapter(Context context, RequestQueue queue, List<SecondhandListEntity> eList) {
        this.mContext = context;
        this.queue = queue;
        this.eList = eList;
    }

    @Override
    public int getCount() {
        return eList.size();
    }

    @Override
    public Object getItem(int position) {
        return eList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's own ID rather than its position.
        return eList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row layout is list_item_event; its date slot is repurposed below to hold the
            // currency sign.
            convertView = inflater.inflate(R.layout.list_item_event, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SecondhandListEntity entity = eList.get(position);
        Glide.with(mContext).load(entity.getIMG_SRC()).asBitmap().centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        // The date text view holds a "$" sign, drawn in the theme red color.
        viewHolder.tvDate.setText("$");
        viewHolder.tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.theme_red));
        viewHolder.tvPrice.setText(entity.getPRICE() + "");
        // Set visible on every call, so the price shows whatever state the inflated layout starts
        // it in.
        viewHolder.tvPrice.setVisibility(View.VISIBLE);
        viewHolder.tvTitle.setText(entity.getTITLE());

        // Stored so a recycled row can hand its holder back through getTag above.
        convertView.setTag(viewHolder);
        return convertView;
    }


    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvDate;
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

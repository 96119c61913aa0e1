/*
 * Shows events from a caller-owned list of EventListEntity. getView reuses a recycled row and its
 * tagged ViewHolder or inflates list_item_event, loads the cover with Glide, and formats the start
 * and end seconds into a date range. The arrow icon is always hidden and the right-hand text
 * always shown with the group name, and both are reset on every bind.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.EventListEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

/**
 * 活动列表: cover image, title, the event's start and end time, and its group on the right. The
 * list is held by reference, so the caller changes it and then calls notifyDataSetChanged.
 */
public class ListEventAdapter extends BaseAdapter {

    private Context mContext;
    private RequestQueue queue;
    private List<EventListEntity> eList;

    public ListEventAdapter(Context mContext, RequestQueue queue, List<EventListEntity> eList) {
        this.mContext = mContext;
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
        // Item ids are the event ids rather than list positions.
        return eList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row keeps its holder in the tag, so only new rows pay for inflation and the
        // ButterKnife lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_event, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final EventListEntity entity = eList.get(position);
        // Glide replaces any pending load on this ImageView, so a recycled row does not keep the
        // previous event's cover.
        Glide.with(mContext).load(entity.getIMG_SRC()).asBitmap()
                .centerCrop().placeholder(R.mipmap.default640).into(viewHolder.ivImg);
        viewHolder.tvTitle.setText(entity.getTITLE());

        // START_TIME and END_TIME are seconds as text; an empty value counts as 0.
        long start = Long.parseLong(TextUtils.isEmpty(entity.getSTART_TIME()) ? "0" : entity.getSTART_TIME());
        long end = Long.parseLong(TextUtils.isEmpty(entity.getEND_TIME()) ? "0" : entity.getEND_TIME());
        // Produces text of the form start ~ end, each part in yyyy-MM-dd HH:mm. A non-numeric time
        // has already thrown NumberFormatException from parseLong above.
        viewHolder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm", start)
                + " ~ " + DateUtils.getMyDateString("yyyy-MM-dd HH:mm", end));

        // Both visibilities are set on every bind, not just at inflation, so any reused row keeps
        // the arrow hidden and the group text shown.
        viewHolder.ivArrow.setVisibility(View.GONE);
        viewHolder.tvRight.setVisibility(View.VISIBLE);
        viewHolder.tvRight.setText(entity.getGROUP_NAME());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_right)
        TextView tvRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

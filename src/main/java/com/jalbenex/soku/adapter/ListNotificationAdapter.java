/*
 * Shows notifications in two row styles, chosen by the sign of each entity's ID. getItemViewType
 * maps negative IDs to type 1 and all others to type 0. getViewTypeCount reports two types, so
 * ListView hands back only recycled views of the matching style. getView inflates or reuses the
 * row for that style, sets the title, content and formatted creation time from the entity, and
 * tags the row with its holder.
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

import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.NotificationEntity;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

public class ListNotificationAdapter extends BaseAdapter {
    private Context mContext;
    private RequestQueue queue;
    List<NotificationEntity> notificationEntities;

    public ListNotificationAdapter(Context mContext, RequestQueue queue, List<NotificationEntity> notificationEntities) {
        this.mContext = mContext;
        this.queue = queue;
        this.notificationEntities = notificationEntities;
    }

    @Override
    public int getCount() {
        return notificationEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return notificationEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, so they change when the list is reordered and do not identify a
        // notification.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, 0 and 1, because
        // ListView keeps one recycle bin per type.
        return 2;
    }

    // entries with a negative ID use the alternate layout
    @Override
    public int getItemViewType(int position) {
        return notificationEntities.get(position).getID() < 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        View convertView;
        ViewHolder holder;
        // Type 1 rows, for example one with ID -5, use list_item_notification1. Their content is
        // hidden, and the image shows the avatar for the user id held by UserManager rather than
        // anything taken from the entity.
        if (getItemViewType(position) != 0) {
            if (recycledView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_notification1, null);
                holder = new ViewHolder(convertView);
            } else {
                convertView = recycledView;
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvContent.setVisibility(View.GONE);
            Glide.with(parent.getContext())
                    .load("http://account.service.example/user/profile/imgSrc.do?type=2&userid=" + UserManager.getInstance().getUid())
                    .placeholder(R.mipmap.default640)
                    .into(holder.ivImg);
        } else {
            if (recycledView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_item_notification,
                        null);
                holder = new ViewHolder(convertView);
            } else {
                convertView = recycledView;
                holder = (ViewHolder) convertView.getTag();
            }
        }

        NotificationEntity entity = notificationEntities.get(position);
        holder.tvTitle.setText(entity.getTITLE());
        // Content text is set for both types, and in type 1 rows it stays hidden.
        holder.tvContent.setText(entity.getCONTEXT());
        // With no CREATE_TIME the date view is left unchanged. Otherwise the string is parsed as a
        // long and formatted down to seconds.
        if (!TextUtils.isEmpty(entity.getCREATE_TIME())) {
            holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd HH:mm:ss", Long.parseLong(entity.getCREATE_TIME())));
        }
        // Tagging after filling gives new rows their holder, which the recycled branches above
        // read back.
        convertView.setTag(holder);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Turns a list of ListFriendsEntity into rows of list_item_friends for a ListView. getView
 * inflates a row only when no recycled view is offered, and keeps that row's ViewHolder in the
 * view tag. It then fills every field from the entity at the given position, so a reused row keeps
 * no value from its earlier item.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ListFriendsEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.List;

/**
 * 交友列表: photo, title, "name · age", "area - group" and date of each entry. The list is held
 * by reference, so the caller changes it and then calls notifyDataSetChanged.
 */
public class ListFriendsAdapter extends BaseAdapter {

    private Context mContext;
    private List<ListFriendsEntity> mList;

    public ListFriendsAdapter(Context context, List<ListFriendsEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entity's own ID, not its position in the list.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only for a row not built before. The holder created here is found
        // again through the tag each time the row is reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_friends, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ListFriendsEntity entity = mList.get(position);
        // The default640 placeholder shows until the picture at IMG_SRC loads, in a reused row as
        // well as a new one.
        Glide.with(mContext)
                .load(entity.getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(entity.getTITLE());
        // A NAME of X and an AGE of 25 give "X · 25岁".
        holder.tvInfo.setText(entity.getNAME() + " · " + entity.getAGE() + "岁");
        // LOCATION_CODE is 1-based against area_selection.
        String[] areas = mContext.getResources().getStringArray(R.array.area_selection);
        // A LOCATION_CODE of 1 picks areas[0]. A code of 0, or one above the array length, throws
        // ArrayIndexOutOfBoundsException.
        holder.tvSort.setText(areas[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());
        // Only the day is shown; the pattern drops the time of day.
        String time = DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME());
        // mark entries updated after they were first shown
        if (entity.getUPDATE_TIME() != entity.getSHOW_TIME()) {
            time = time + " ↑";
        }
        holder.tvDate.setText(time);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

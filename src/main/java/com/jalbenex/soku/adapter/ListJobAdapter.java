/*
 * Turns a list of job entities into list_item_job rows, each showing a publisher avatar, a title,
 * an area and group line, and a date. getView inflates a row only when no recycled view is passed
 * and stores its ViewHolder as the view's tag. On reuse it reads the holder back from that tag,
 * then fills it from mList at the given position. The list is held by reference, so the count and
 * the rows follow whatever the caller puts in it.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.entity.ListJobEntity;
import com.jalbenex.soku.util.DateUtils;
import com.jalbenex.soku.view.CircleImageView;

import java.util.List;

public class ListJobAdapter extends BaseAdapter {
    private Context mContext;
    private List<ListJobEntity> mList;

    public ListJobAdapter(Context context, List<ListJobEntity> list) {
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
        // The entity's own ID serves as the row id, not the position.
        return mList.get(position).getID();
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {

        View convertView;
        ViewHolder holder;
        // A new row gets its holder tagged here. Recycled rows arrive with that tag, because every
        // row this adapter returns was created by this branch.
        if (recycledView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_job,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            convertView = recycledView;
            holder = (ViewHolder) convertView.getTag();
        }

        ListJobEntity entity = mList.get(position);

        // The avatar URL carries the publisher id as userid. The placeholder fills the circle
        // image while the center-cropped bitmap loads.
        Glide.with(mContext)
                .load("http://account.service.example/user/profile/imgSrc.do?type=2&userid=" + entity.getPUBLISHER())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.user_default)
                .into(holder.ivImg);
        holder.tvTitle.setText(entity.getTITLE());
        String time = DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME());
        // mark entries updated after they were first shown
        if (entity.getUPDATE_TIME() != entity.getSHOW_TIME()) {
            time = time + " ↑";
        }

        holder.tvDate.setText(time);
        String[] locations = mContext.getResources().getStringArray(R.array.area_selection);
        // LOCATION_CODE is 1-based: code 1 picks locations[0] and code 3 picks locations[2],
        // giving text like "<area> - <group>". A code of 0, or one above the array length, throws
        // ArrayIndexOutOfBoundsException.
        holder.tvSort.setText(locations[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());
        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields from the row through
     * ListJobAdapter$ViewHolder_ViewBinding, so the fields must stay non-private.
     */
    static class ViewHolder {
        CircleImageView ivImg;
        TextView tvTitle;
        TextView tvSort;
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists 我的发布 friends posts as rows of list_item_friends with a polish bar. Taps go to the item and
 * polish listeners inherited from PPBaseAdapter. getView reads each entry's status first: status 1
 * sets the polish state from UPDATE_TIME, and status 0 shows the deleted bar, both through
 * PPBaseAdapter helpers. That state is copied into the row's click handler at bind time.
 * setItemPolished changes UPDATE_TIME and rebinds, so the handler gets the new state.
 */
package com.jalbenex.soku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ListFriendsEntity;
import com.jalbenex.soku.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 我的发布 - 交友. Shows the same row as ListFriendsAdapter plus the polish bar, with the recycling
 * and polish handling of ListPostServiceAdapter.
 */
public class ListPostFriendsAdapter extends PPBaseAdapter {

    private Context mContext;
    private List<ListFriendsEntity> mList;
    /**
     * Written on each bind of a status 0 or 1 row and copied into that row's click handler. Its
     * value between binds belongs to no row.
     */
    private boolean polish = false;

    public ListPostFriendsAdapter(Context mContext, List<ListFriendsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ListFriendsEntity getItem(int position) {
        // Returns the entity type, so getView and setItemPolished need no cast.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList.get(position).getID();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // New rows only; a reused row brings its ViewHolder in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_friends, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ListFriendsEntity entity = getItem(position);
        // Hidden first because a recycled row may still show the previous item's bar.
        holder.llPolish.setVisibility(View.GONE);
        if (1 == entity.getSTATUS()) {
            // Recomputed from UPDATE_TIME on every bind, which is what lets setItemPolished change
            // it.
            polish = DateUtils.isBeforeADay(entity.getUPDATE_TIME());
            setCanPolish(mContext, polish, holder.tvPolish, holder.llPolish);
        } else if (entity.getSTATUS() == 0) {//已经删除
            // A deleted entry cannot be polished, whatever its UPDATE_TIME.
            polish = false;
            setDelete(mContext, holder.tvPolish, holder.llPolish);
        }

        Glide.with(mContext)
                .load(entity.getIMG_SRC())
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.default640)
                .into(holder.ivImg);
        holder.tvTitle.setText(entity.getTITLE());
        holder.tvInfo.setText(entity.getNAME() + " · " + entity.getAGE() + "岁");
        // LOCATION_CODE is 1-based against area_selection.
        String[] areas = mContext.getResources().getStringArray(R.array.area_selection);
        // A LOCATION_CODE of 1 shows areas[0]. A code of 0, or one past the array's end, throws.
        holder.tvSort.setText(areas[entity.getLOCATION_CODE() - 1] + " - " + entity.getGROUP_NAME());
        holder.tvDate.setText(DateUtils.getMyDateString("yyyy-MM-dd", entity.getSHOW_TIME()));

        // Set on every bind, so a reused row reports its new position and ID.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPostItemClickListener != null) {
                    onPostItemClickListener.onItemClick(position, getItemId(position));
                }
            }
        });

        // polish state of this row, captured at bind time
        final boolean canPolish = polish;
        holder.tvPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With canPolish false the tap is ignored. The polish listener only hears of rows
                // that could be polished at bind time.
                if (canPolish && onPolishClickListener != null) {
                    // 15 is the root id of the friends list.
                    onPolishClickListener.onPolishClick(position, 15, getItemId(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Sets UPDATE_TIME to the current time in seconds and rebinds, so the polish state of that
     * row is recomputed.
     */
    @Override
    public void setItemPolished(int position) {
        // Integer division drops the milliseconds: 1,500,999 ms gives 1,500 s. Only the entity in
        // the caller's list is changed.
        getItem(position).setUPDATE_TIME(new Date().getTime() / 1000);
        // Rebinds the visible rows, so isBeforeADay runs again on the new UPDATE_TIME.
        notifyDataSetChanged();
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
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_polish)
        TextView tvPolish;
        @BindView(R.id.ll_polish)
        LinearLayout llPolish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
